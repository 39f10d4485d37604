/*
 * Pairs a codebase string with a ClassFTPClassLoader. The loader can be swapped later through its
 * setter. The codebase is fixed at construction and compared with equals, so it must be non-null.
 */
package jeus.util;

import jeus.util.cnet.classftp.ClassFTPClassLoader;

class RemoteEJBLoader {
    private ClassFTPClassLoader remoteLoader;
    private String codebase;
    
    public RemoteEJBLoader(String codebase, ClassFTPClassLoader remoteLoader) {
        this.remoteLoader = remoteLoader;
        this.codebase = codebase;
    }
    
    public ClassFTPClassLoader getRemoteLoader() {
        return remoteLoader;
    }
    
    public void setRemoteLoader(ClassFTPClassLoader remoteLoader) {
        this.remoteLoader = remoteLoader;
    }
    
    public String getCodebase() {
        return codebase;
    }
    
    public boolean isSameCodebase(String codebase) {
        return this.codebase.equals(codebase);
    }
}

package jeus.util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import jeus.util.cnet.classftp.ClassFTPClassLoader;
import jeus.util.cnet.classftp.Handler;

/**
 * There is one repository per context loader. The static map is accessed only under the class lock
 * and keeps repositories until removeRemoteClassLoaderRepository is called.
 */
public class RemoteClassLoaderRepository {
    // map from codebase prefix to RemoteEJBLoader (remoteLoader, codebase)
    private Hashtable remoteLoaderTable = new Hashtable();
    // map from context classloader to its repository
    private static java.util.HashMap jeusRootClassLoaderMap = new java.util.HashMap();

    /**
     * method for getting ClassFTPClassLoader by codebase
     */
    public ClassFTPClassLoader getRemoteLoader(String codebase, ClassLoader parentClassLoader) throws MalformedURLException {
        // loaders are keyed by the part of the codebase before the last "___"
        if (codebase.lastIndexOf("___") == -1)
            throw new IllegalArgumentException("Invalid codebase format");
        // For "x___1" the key is "x". A different codebase with the same key replaces the stored
        // loader.
        String key = codebase.substring(0, codebase.lastIndexOf("___"));
        RemoteEJBLoader remoteLoader = (RemoteEJBLoader) remoteLoaderTable.get(key);

        if (remoteLoader != null && remoteLoader.isSameCodebase(codebase)) {
            return remoteLoader.getRemoteLoader();
        } else {

            URL[] codebaseURL = new URL[1];
            // URL for codebase is created
            codebaseURL[0] = new URL(null, codebase, new Handler());
            // make new FTP ClassLoader using URL
            ClassFTPClassLoader loader = new ClassFTPClassLoader(codebaseURL[0], parentClassLoader, codebase);

            // keep pair of RemoteLoader and codebase,
            // replacing any previous one for the same key.
            RemoteEJBLoader newRemoteLoader = new RemoteEJBLoader(codebase, loader);
            // Hashtable.put replaces any earlier entry for this key.
            remoteLoaderTable.put(key, newRemoteLoader);
            return loader;
        }
    }

    public static synchronized RemoteClassLoaderRepository getRemoteClassLoaderRepository(ClassLoader contextLoader) {
        RemoteClassLoaderRepository loader = (RemoteClassLoaderRepository) jeusRootClassLoaderMap.get(contextLoader);
        if (loader == null) {
            loader = new RemoteClassLoaderRepository();
            jeusRootClassLoaderMap.put(contextLoader, loader);
        }
        return loader;
    }

    public static synchronized void removeRemoteClassLoaderRepository(ClassLoader contextLoader) {
        if(contextLoader != null) jeusRootClassLoaderMap.remove(contextLoader);
    }
}

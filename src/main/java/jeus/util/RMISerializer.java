/*
 * ObjectOutputStream that replaces remote objects with stubs. After each Remote class descriptor
 * it writes a codebase string, which RMIDeserializer reads when the receiver cannot load that
 * class locally. annotateClass takes the codebase from getCodeBase, then the configured
 * RMI_CODEBASE, then RMIClassLoader. replaceObject passes non-remote values, CORBA stubs and
 * existing proxies through and converts other Remote objects with ObjectTable.toStub.
 */
package jeus.util;

import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.server.RMIClassLoader;
import java.rmi.server.RemoteObjectInvocationHandler;

import javax.rmi.CORBA.Stub;

import jeus.ejb.bean.objectbase.JeusEJBObject;
import jeus.ejb.bean.rmi.RMIInterceptorProvider;
import jeus.ejb.bean.rmi.RMIStub;
import jeus.ejb.util.JeusRemoteClassLoader;
import jeus.rmi.impl.server.JeusProxyMarker;
import jeus.rmi.impl.transport.ObjectTable;
import java.rmi.server.RemoteStub;
import jeus.server.RootClassLoader;
import jeus.util.cnet.classftp.ClassFTPClassLoader;
import jeus.util.message.JeusMessage_Util;
import jeus.util.properties.JeusEJBProperties;

/**
 * This class is used for Serializing JeusRemoteObject
 * Interface through RMI. This Serializer
 * sends codebase of application through Object Stream if necessary.
 */
public class RMISerializer extends ObjectOutputStream {
    /**
     * Read once when the class initializes; used for every Remote class that has no per-module
     * codebase.
     */
    private static String codebase = JeusEJBProperties.RMI_CODEBASE;

    public RMISerializer(OutputStream out) throws IOException {
        super(out);
        // Flushing pushes the stream header out at once, so a peer building its ObjectInputStream
        // is not left waiting for it.
        flush();
        try {
            // enableReplaceObject throws SecurityException when a security manager refuses
            // substitution, and replaceObject is then never called.
            enableReplaceObject(true);
        } catch (SecurityException t) {
            // ignored: objects are then written without replacement
        }
    }

    protected void annotateClass(Class cl) throws IOException {
        // codebase information needed for remote interface.
        if (!Remote.class.isAssignableFrom(cl))
            return;

        String ejbcodebase = getCodeBase(cl);
        if (ejbcodebase != null) {
            writeUTF(ejbcodebase);
        } else if (codebase != null) {
            writeUTF(codebase);
        } else {
            // Get the codebase url from RMIClassLoader
            String codebase = RMIClassLoader.getClassAnnotation(cl);
            // When every source is null nothing is written, and the reader reports its EOF case.
            if (codebase != null)
                writeUTF(codebase);
        }
    }

    private String getCodeBase(Class cl) {
        try {
            // Per-module codebases are computed only when the root loader is a RootClassLoader;
            // otherwise annotateClass falls back.
            ClassLoader loader = JeusRootClassLoader.loader;
            if (!(loader instanceof RootClassLoader))
                return null;
            String moduleName;
            ClassLoader ejbArchiveLoader = cl.getClassLoader();
            if(ejbArchiveLoader instanceof JeusRemoteClassLoader){
                // Classes from a JeusRemoteClassLoader ask their own loader for the module path.
                moduleName = ((JeusRemoteClassLoader)ejbArchiveLoader).getCodeBasePath(cl.getName());
            }else if(ejbArchiveLoader instanceof ClassFTPClassLoader) {
                // class loaded remotely: reuse its own codebase
                return ((ClassFTPClassLoader)ejbArchiveLoader).getUrlString();
            } else { // otherwise ask the EJB root class loader
                loader = ((RootClassLoader) loader).getEJBRootClassLoader();
                if (!(loader instanceof JeusRemoteClassLoader))
                    return null;
                moduleName = ((JeusRemoteClassLoader) loader).getCodeBasePath(cl.getName());
            }

            if (moduleName == null)
                return null;

            // For a jar module, the jar path itself is the codebase.
            if (moduleName.endsWith(".jar")) {
                // A module path ending in ".jar" is itself the codebase, under the
                // jeus.ejb.codebase prefix.
                return System.getProperty("jeus.ejb.codebase") + moduleName;
            } else {
                // Otherwise the class file path is appended, e.g. module "m/" and class a.b.C give
                // prefix + "m/a/b/C.class" where the separator is '/'.
                return System.getProperty("jeus.ejb.codebase") + moduleName +
                        cl.getName().replace('.', File.separatorChar) + ".class";
            }
        } catch (Throwable t) {
            // Any failure yields null, so annotateClass moves on to the next codebase source.
            return null;
        }
    }

    protected Object replaceObject(Object obj) throws IOException {
        try {
            if (!(obj instanceof Remote) || (obj instanceof Stub)) {
                return obj;
            }

            if(obj instanceof RemoteObjectInvocationHandler) {
                return obj;
            }

            Object stub;
            if (obj instanceof JeusEJBObject ||
                    obj instanceof RemoteStub || obj instanceof JeusProxyMarker ||
                    obj instanceof jeus.rmi.spec.server.RemoteObjectInvocationHandler) {
                if ((obj instanceof RemoteStub) || (obj instanceof jeus.rmi.spec.server.RemoteObjectInvocationHandler) ||
                        obj instanceof JeusProxyMarker) {
                    // already a stub or proxy: written as is
                    stub = obj;
                } else {
                    // NoSuchObjectException here is not caught separately and becomes the
                    // IOException below.
                    stub = ObjectTable.toStub((Remote) obj);
                }
            } else {
                try {
                    stub = ObjectTable.toStub((Remote) obj);
                } catch (NoSuchObjectException ex) {
                    // When toStub reports NoSuchObjectException, the object itself is written.
                    return obj;
                }
            }

            // Pass the client interceptor on to the stub.
            if (stub instanceof RMIStub && obj instanceof RMIInterceptorProvider) {
                ((RMIStub) stub).setClientInterceptor(((RMIInterceptorProvider) obj).getClientInterceptor());
            }
            return stub;
        } catch (Throwable ex) {
            ex.printStackTrace();
            // The IOException aborts the writeObject call that reached this object.
            throw new IOException(ErrorMsgManager.getLocalizedString(JeusMessage_Util._15) + ex);
        }
    }
}

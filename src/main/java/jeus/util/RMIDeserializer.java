/*
 * ObjectInputStream that resolves each class through a chosen loader and, when local loading
 * fails, falls back to a codebase string that RMISerializer wrote into the class annotation.
 * resolveClass tries the explicit loader (or else the thread context loader, or else this class's
 * loader), then this class's own loader, and only then calls loadRemoteClass. loadRemoteClass
 * reads the codebase and loads the class through a loader from the RemoteClassLoaderRepository
 * kept for that parent loader. Array classes are rebuilt from their element class.
 */
package jeus.util;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Array;

import jeus.util.message.JeusMessage_Util;

/**
 * This class is DeSerializer for EJBObject & EJBHome Remote EJB
 * Interface. So it loads remote application classes through
 * codebase server specified in object stream if necessary.
 */
public class RMIDeserializer extends ObjectInputStream {

    /**
     * Null means the thread context loader is looked up at each resolveClass call.
     */
    private ClassLoader loader;

    public RMIDeserializer(InputStream in) throws IOException {
        this(in, null);
    }

    public RMIDeserializer(InputStream in, ClassLoader loader) throws IOException {
        super(in);
        enableResolveObject(true);
        this.loader = loader;
    }
    
    /**
     * When the flag is false the loader stays null, so this behaves like the one-argument
     * constructor.
     */
    public RMIDeserializer(InputStream in, boolean notUseContextLoader) throws IOException {
    	super(in);
        enableResolveObject(true);
        if(notUseContextLoader) {
        	loader = RMIDeserializer.class.getClassLoader();
        }
    }

    protected Class resolveClass(ObjectStreamClass classDesc) throws ClassNotFoundException {
        String cname = classDesc.getName();
        ClassLoader contextClassLoader;
        if (loader != null)
            contextClassLoader = loader;
        else {
            contextClassLoader = Thread.currentThread().getContextClassLoader();
            if (contextClassLoader == null){
                contextClassLoader = RMIDeserializer.class.getClassLoader();
            }
        }
        
        if (cname.startsWith("[")) {
            Class component;
            int dcount;
            // Counts the leading brackets: for "[[Ljava.lang.String;" dcount is 2, and the
            // character at index 2 is 'L'.
            for (dcount = 1; cname.charAt(dcount) == '['; dcount++) ;
            if (cname.charAt(dcount) == 'L') {
                // Strips the 'L' and the trailing ';', leaving "java.lang.String" in the example.
                String className = cname.substring(dcount + 1, cname.length() - 1);
                try {
                    component = contextClassLoader.loadClass(className);
                } catch (Throwable e) {
                    try {
                        component = RMIDeserializer.class.getClassLoader().loadClass(className);
                    } catch(Throwable t){
                        component = loadRemoteClass(this, className, contextClassLoader, e);
                    }
                }
            } else {
                // A primitive element must be a single code letter, so "[[I" is exactly dcount + 1
                // characters long.
                if (cname.length() != dcount + 1) {
                    throw new ClassNotFoundException(cname);
                }
                component = ObjectInputStreamWithLoader.primitiveType(cname.charAt(dcount));
            }
            int[] dim = new int[dcount];
            for (int i = 0; i < dcount; i++)
                dim[i] = 0;
            // A zero-length instance of the right dimensions exists only to obtain its class, e.g.
            // String[][] in the example.
            return Array.newInstance(component, dim).getClass();
        } else {
            try {
                return contextClassLoader.loadClass(cname);
            } catch (Throwable e) {
                try {
                    return RMIDeserializer.class.getClassLoader().loadClass(cname);
                }catch (Throwable t){
                    // Only loadRemoteClass reads from the stream; for classes loaded locally the
                    // annotation stays unread, and ObjectInputStream skips it when it finishes the
                    // descriptor.
                    return loadRemoteClass(this, cname, contextClassLoader, e);
                }
            }
        }
    }

    private static Class loadRemoteClass(ObjectInputStream ois, String className, ClassLoader parentClassLoader, Throwable e) throws ClassNotFoundException {
        String classdir = "";
        try {
            // read the codebase written by the sender's annotateClass
            classdir = ois.readUTF();
            if (classdir.equals(""))
                throw new ClassNotFoundException(ErrorMsgManager.getLocalizedString(JeusMessage_Util._13, className)+e);
        } catch (EOFException ex) {
            // Reaching the end of the annotation means the writer recorded no codebase, which
            // RMISerializer does for non-Remote classes.
            ClassNotFoundException e1 = new ClassNotFoundException("EOF detected for the name of remote class, maybe the class is not for EJB, please add the library for the class "+className+": context classloader="+parentClassLoader+", RMIDeserializer classloader="+RMIDeserializer.class.getClassLoader());
            throw e1;
        } catch (IOException ex) {
            ClassNotFoundException e1 = new ClassNotFoundException(ErrorMsgManager.getLocalizedString(JeusMessage_Util._14, new String[]{
                    classdir, className, parentClassLoader.toString()}), ex);
            throw e1;
        }

        try {
            // The repository reuses a cached loader for an identical codebase and rejects a
            // codebase without "___"; the catch below turns that failure into
            // ClassNotFoundException.
            RemoteClassLoaderRepository remoteClassLoaderRepository = RemoteClassLoaderRepository.getRemoteClassLoaderRepository(parentClassLoader);
            ClassLoader loader = remoteClassLoaderRepository.getRemoteLoader(classdir, parentClassLoader);
            return loader.loadClass(className);
        } catch (Throwable ex) {
            ClassNotFoundException e1 = new ClassNotFoundException(ErrorMsgManager.getLocalizedString(JeusMessage_Util._14, new String[]{
                    classdir, className, parentClassLoader.toString()}), ex);
            throw e1;
        }
    }

    /**
     * Returns every object unchanged, even though the constructors enable resolution.
     */
    protected Object resolveObject(Object obj) throws IOException {
        return obj;
    }
}

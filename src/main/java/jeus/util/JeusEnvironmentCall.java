/*
 * Routes two factory calls through one shared instance so that a richer implementation can replace
 * the defaults. The static block runs after call is set to a base instance; when isUpperJDK4
 * holds, it loads jeus.util.JeusServerEnvironmentCall by name and swaps it in. Any failure to
 * load, instantiate or cast keeps the base instance, whose CSI interceptor factory returns null.
 */
package jeus.util;

import java.util.Hashtable;

import javax.naming.Context;

import jeus.jndi.jns.url.java.JavaURLContext;

import org.omg.IOP.Codec;
import org.omg.PortableInterceptor.ServerRequestInterceptor;

public class JeusEnvironmentCall {
    private static JeusEnvironmentCall call = new JeusEnvironmentCall();

    static {
        try {
            //  use the server implementation when it can be loaded
            if (JeusBootstrapPropertyValues.isUpperJDK4()) {
                Class c = JeusEnvironmentCall.class;
                ClassLoader loader = c.getClassLoader();
                Class serverCall = loader.loadClass("jeus.util.JeusServerEnvironmentCall");
                call = (JeusEnvironmentCall) serverCall.newInstance();
            }
        } catch (Exception ex) {
        }
    }

    public static Context createJavaURLContext(Hashtable env) {
        return call.createJavaURLContextInternal(env);
    }

    protected Context createJavaURLContextInternal(Hashtable env) {
        return new JavaURLContext(env);
    }

    public static ServerRequestInterceptor createCSIServerRequestInterceptor(Codec codec) {
        return call.createCSIServerRequestInterceptorInternal(codec);
    }

    protected ServerRequestInterceptor createCSIServerRequestInterceptorInternal(Codec codec) {
        return null;
    }
}

/*
 * Publishes itself as a remote factory and builds naming contexts on request for remote callers.
 * export makes the object reachable on the default RMI port and binds it in the local naming
 * service under a host-specific name; unexport undoes both steps. getContext reads a nested
 * environment from the caller's Hashtable and creates a context with the InitialContextFactory
 * class named there. It returns that context as converted by
 * JEUSNamingManager.getTransportableInstance.
 */
package jeus.jndi.jns.delegate;

import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.NoInitialContextException;
import javax.naming.spi.InitialContextFactory;

import jeus.util.properties.JeusManagerPropertyValues;

public class RemoteContextFactoryImpl implements RemoteContextFactory {
    
    public void export(String hostname) throws NamingException {
      try {
        UnicastRemoteObject.exportObject(this, JeusManagerPropertyValues.getDefaultRMIPort());
        InitialContext ctx = new InitialContext();
        // For hostname node1 the bound name is _node1_jeus_RemoteContextFactory; rebind replaces
        // any earlier entry under that name.
        ctx.rebind("_" + hostname + "_jeus_RemoteContextFactory", this);
      } catch (Throwable te) {
        te.printStackTrace();
        throw new NamingException(te.toString());
      }
    }

    public void unexport(String hostname) throws NamingException {
      try {
        // Passing true unexports the object even while remote calls are still running.
        UnicastRemoteObject.unexportObject(this, true);
        InitialContext ctx = new InitialContext();
        ctx.unbind("_" + hostname + "_jeus_RemoteContextFactory");
      } catch (Throwable te) {
          te.printStackTrace();
          throw new NamingException(te.toString());
      }
    }

    public RemoteContext getContext(Hashtable env) throws NamingException {
        Context context;
        Hashtable delegate = null;

        // check to make sure environment's valid
        try {
            if (env != null) {
                // The real settings travel under this key as a Hashtable of their own; a value of
                // any other type raises the ClassCastException caught below.
                delegate = (Hashtable)env.get("jeus.jndi.delegate.environment");
            }
        } catch (ClassCastException ex) {
            throw new NoInitialContextException(
                "Property " + "jeus.jndi.delegate.environment" +
                 " (" + env.get("jeus.jndi.delegate.environment") + ") " +
                "is not an instance of Hashtable");
        }

        // A null env or an absent key leaves context null, and null is what is passed to
        // getTransportableInstance.
        if (delegate == null) {
            context = null;
        } else {
            String factory = (String)delegate.get(Context.INITIAL_CONTEXT_FACTORY);
            if (factory == null) {
                throw new NoInitialContextException(
                  "Property " + "jeus.jndi.delegate.environment" +
                  "." + Context.INITIAL_CONTEXT_FACTORY + " is null");
            }
            InitialContextFactory f = null;
            try {
                // Passing false loads the class without running its static initializer until
                // newInstance, and the class must be visible to this class's loader.
                Class factoryClass = Class.forName(factory, false, RemoteContextFactoryImpl.class.getClassLoader());
                if (!InitialContextFactory.class.isAssignableFrom(factoryClass)) {
                    // Thrown inside the try so that the ClassCastException catch below reports
                    // that the class does not implement InitialContextFactory.
                    throw new ClassCastException(factory);
                }
                f = (InitialContextFactory)factoryClass.newInstance();
            } catch (ClassNotFoundException ex) {
                throw new NoInitialContextException(
                  "Failed to find " + "jeus.jndi.delegate.environment" +
                  "." + Context.INITIAL_CONTEXT_FACTORY
                      + " (" + factory + ") " + "on server");
            } catch (ClassCastException ex) {
                throw new NoInitialContextException(
                  "Class specified by " + "jeus.jndi.delegate.environment" +
                  "." + Context.INITIAL_CONTEXT_FACTORY
                      + " (" + factory + ") " + "does not implement InitialContextFactory");
            } catch (Exception ex) {
                NoInitialContextException exception =
                    new NoInitialContextException(
                      "Failed to instantiate " + "jeus.jndi.delegate.environment" +
                      "." + Context.INITIAL_CONTEXT_FACTORY
                      + " (" + factory + ") " + "on server");
                exception.setRootCause(ex);
                throw exception;
            }
            // Outside the try, so a NamingException from the factory reaches the caller unchanged;
            // only the nested delegate table is passed, not the outer env.
            context = f.getInitialContext(delegate);
        }
        // The cast requires the converted result to implement RemoteContext; otherwise a
        // ClassCastException reaches the caller.
        return (RemoteContext)JEUSNamingManager.
            getTransportableInstance(context, null, null, delegate);
    }
}

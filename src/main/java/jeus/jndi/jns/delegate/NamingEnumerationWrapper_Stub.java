/*
 * Client-side proxy for a remote NamingEnumerationWrapper: each RemoteNamingEnumeration method
 * sends a call through the inherited RemoteRef and returns the unmarshalled result. The static
 * initializer picks one of two call protocols when the class loads. One is invoke with a reflected
 * Method and method hash, used when RemoteRef offers that overload; the other is the newCall,
 * invoke and done sequence keyed by operation index and interface hash. Both sets of keys must
 * match NamingEnumerationWrapper_Skel. RuntimeException, RemoteException and declared
 * NamingException pass through unchanged; other checked exceptions are wrapped in
 * UnexpectedException.
 */
package jeus.jndi.jns.delegate;

public final class NamingEnumerationWrapper_Stub
    extends java.rmi.server.RemoteStub
    implements jeus.jndi.jns.delegate.RemoteNamingEnumeration {
    
    /**
     * Leaves ref unset, so a stub built this way can make no calls until a RemoteRef has been
     * supplied.
     */
    public NamingEnumerationWrapper_Stub(){
        
    }
    /**
     * Binds the stub to the remote reference that carries every call.
     */
    public NamingEnumerationWrapper_Stub(java.rmi.server.RemoteRef remoteRef) {
        super(remoteRef);
    }

    public void close()
        throws java.rmi.RemoteException, javax.naming.NamingException {
        try {
            // close sends no arguments and reads no result, so the index-based path only invokes
            // and then calls done.
            if (useNewInvoke) {
                ref.invoke(this, closeMethod, null, -4742752445160157748L);
            } else {
                java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 0, 3750317419904036206L);
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            // These rethrows keep declared exceptions unwrapped; without them the final catch
            // would turn a NamingException from the server into an UnexpectedException.
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.naming.NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean hasMore() throws java.rmi.RemoteException, javax.naming.NamingException {
        try {
            if (useNewInvoke) {
                Object result = ref.invoke(this, hasMoreMethod, null, 5914199554748435280L);
                // The method-based invoke returns the boolean boxed as a Boolean.
                return ((Boolean)result).booleanValue();
            }
            
            // Index 1 is hasMore in the operations array, and the same index selects hasMore in
            // the skeleton's switch.
            java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 1, 3750317419904036206L);
            ref.invoke(call);
            boolean hasMore; 
            
            try {
                java.io.ObjectInput in = call.getInputStream();
                hasMore = in.readBoolean();
            }
            catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
            }
            finally {
                // done runs in finally, so the call is released even when reading the result
                // fails.
                ref.done(call);
            }
            
            return hasMore;
            
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.naming.NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Only RemoteException is declared here, so a NamingException reaching this method is not
     * rethrown as is; the final catch wraps it in an UnexpectedException.
     */
    public boolean hasMoreElements()
        throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                Object result = ref.invoke(this, hasMoreElementsMethod, null, 8033785339111879765L);
                return ((Boolean)result).booleanValue();
            }

            java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 2, 3750317419904036206L);
            ref.invoke(call);
            boolean hasMoreElements;
            
            try {
                java.io.ObjectInput in = call.getInputStream();
                hasMoreElements = in.readBoolean();
            }
            catch (java.io.IOException e) {
              throw new java.rmi.UnmarshalException("error unmarshalling return", e);
            }
            finally {
              ref.done(call);
            }
            
            return hasMoreElements;
        }
        catch (RuntimeException e) {
          throw e;
        }
        catch (java.rmi.RemoteException e) {
          throw e;
        }
        catch (Exception e) {
          throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    public Object next() throws java.rmi.RemoteException, javax.naming.NamingException {
        try {
            if (useNewInvoke) {
                Object result = ref.invoke(this, nextMethod, null, 3295034085224809097L);
                return result; 
            }
            
            java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 3, 3750317419904036206L);
            ref.invoke(call);
            Object next; 
            try {
                java.io.ObjectInput in = call.getInputStream();
                // The result is read by Java deserialization, so its class must be loadable on the
                // client; a missing class becomes an UnmarshalException.
                next = in.readObject();
            }
            catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
            }
            catch (ClassNotFoundException e)  {
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
            }
            finally {
                ref.done(call);
            }
            return next;
        }
        catch (RuntimeException e) {
          throw e;
        }
        catch (java.rmi.RemoteException e) {
          throw e;
        }
        catch (javax.naming.NamingException e) {
          throw e;
        }
        catch (Exception e) {
          throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * As with hasMoreElements, NamingException is not among the rethrown types here, so it ends up
     * wrapped in an UnexpectedException.
     */
    public Object nextElement() throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                Object result = ref.invoke(this, nextElementMethod, null, 2893960686814024609L);
                return result;
            }

            java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 4, 3750317419904036206L);
            ref.invoke(call);
            Object nextElement;
    
            try {
                java.io.ObjectInput in = call.getInputStream();
                nextElement = in.readObject();
            }
            catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
            }
            catch (ClassNotFoundException e)  {
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
            }
            finally {
                ref.done(call);
            }

            return nextElement;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (java.rmi.RemoteException e) {
            throw e;
        }
        catch (Exception e) {
          throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The order of this array defines indices 0 to 4 for the index-based calls and must stay in
     * step with the skeleton's array.
     */
    private static final java.rmi.server.Operation[] operations  =
    { new java.rmi.server.Operation("void close()"),
      new java.rmi.server.Operation("boolean hasMore()"),
      new java.rmi.server.Operation("boolean hasMoreElements()"),
      new java.rmi.server.Operation("java.lang.Object next()"),
      new java.rmi.server.Operation("java.lang.Object nextElement()") };

    private static final long interfaceHash = 3750317419904036206L;

    private static final long serialVersionUID = 2L;

    /**
     * False when RemoteRef lacks the four-argument invoke. The Method fields then stay null and
     * every call takes the index-based path.
     */
    private static boolean useNewInvoke;
    private static java.lang.reflect.Method closeMethod;
    private static java.lang.reflect.Method hasMoreMethod;
    private static java.lang.reflect.Method hasMoreElementsMethod;
    private static java.lang.reflect.Method nextMethod;
    private static java.lang.reflect.Method nextElementMethod;

    static {
        try {
            // A missing class throws NoClassDefFoundError from loadClass. The
            // NoSuchMethodException catch does not handle it, so class initialization fails.
            Class remoteNamingEnumerationClass = loadClass("jeus.jndi.jns.delegate.RemoteNamingEnumeration");

            Class remoteRefClass = loadClass("java.rmi.server.RemoteRef");

            // the method-based invoke is used only if RemoteRef provides it
            remoteRefClass.getMethod(
                "invoke", new Class[] {
                    java.rmi.Remote.class,
                    java.lang.reflect.Method.class,
                    java.lang.Object[].class,
                    Long.TYPE });
            // Set only after the probe for the RemoteRef overload succeeds; the Method lookups
            // follow.
            useNewInvoke = true;
            closeMethod = remoteNamingEnumerationClass.getMethod("close",
                new Class[0]);
            hasMoreMethod = remoteNamingEnumerationClass.getMethod("hasMore",
                new Class[0]);
            hasMoreElementsMethod = remoteNamingEnumerationClass.getMethod("hasMoreElements",
                new Class[0]);
            nextMethod = remoteNamingEnumerationClass.getMethod("next",
                new Class[0]);
            nextElementMethod = remoteNamingEnumerationClass.getMethod(
                "nextElement", new Class[0]);
        }
        catch (NoSuchMethodException e) {
            useNewInvoke = false;
        }
    }
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so the static initializer does not
     * need to catch it.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}

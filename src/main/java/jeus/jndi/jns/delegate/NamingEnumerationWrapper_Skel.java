/*
 * Dispatches remote calls to a NamingEnumerationWrapper. dispatch resolves which of the five
 * operations was called, either from a method hash (negative opnum) or from an operation index
 * checked against the interface hash. It then invokes that method on the wrapper and writes the
 * result to the call's result stream. The indices and hashes must match the ones
 * NamingEnumerationWrapper_Stub sends.
 */
package jeus.jndi.jns.delegate;

public final class NamingEnumerationWrapper_Skel implements java.rmi.server.Skeleton {

  /* (non-Javadoc)
   * @see java.rmi.server.Skeleton#dispatch(java.rmi.Remote, java.rmi.server.RemoteCall, int, long)
   */
  public void dispatch(java.rmi.Remote remote, java.rmi.server.RemoteCall call, int opnum, long hash)	throws java.lang.Exception {
    // a negative operation number means the method is identified by its hash
    if (opnum < 0) {
      // Each known method hash maps to that method's index in the operations array; for example,
      // the hash the stub sends for next resolves to index 3. An unknown hash is rejected before
      // any method runs.
      if (hash == 3295034085224809097L) {
        opnum = 3;
      } else if (hash == 5914199554748435280L) {
        opnum = 1;
      } else if (hash == 8033785339111879765L) {
        opnum = 2;
      } else if (hash == 2893960686814024609L) {
        opnum = 4;
      } else if (hash == -4742752445160157748L) {
        opnum = 0;
      } else {
        throw new java.rmi.UnmarshalException("invalid method hash");
      }
    } else {
      // For an index-based call the whole interface must match; this value is the same one the
      // stub passes to newCall.
      if (hash != 3750317419904036206L) {
        throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
      }
    }
    jeus.jndi.jns.delegate.NamingEnumerationWrapper wrapper = ( jeus.jndi.jns.delegate.NamingEnumerationWrapper) remote;
    switch (opnum) {
      case 0 :
        // None of the operations take arguments, so the input stream is released before the
        // wrapper method runs. An exception from the wrapper propagates out of dispatch before any
        // result stream is opened.
        call.releaseInputStream();
        ((jeus.jndi.jns.delegate.NamingEnumerationWrapper) wrapper).close();
        try {
        // getResultStream(true) marks a normal return; close has no value to write.
        call.getResultStream(true);
      } catch (java.io.IOException e) {
        throw new java.rmi.MarshalException("error marshalling return",e);
      }
      break;
      case 1 /*hasMore*/:
        call.releaseInputStream();
        boolean hasMore = ((NamingEnumerationWrapper) wrapper).hasMore();
        try {
          java.io.ObjectOutput out = call.getResultStream(true);
          out.writeBoolean(hasMore);
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return",e);
        }
        break;
      case 2 /*hasMoreElements*/:
        call.releaseInputStream();
        boolean hasMoreElements = ((NamingEnumerationWrapper) wrapper).hasMoreElements();
        try {
          java.io.ObjectOutput out = call.getResultStream(true);
          out.writeBoolean(hasMoreElements);
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return",e);
        }
        break;

      case 3 /*next*/:
        call.releaseInputStream();
        Object next = ((jeus.jndi.jns.delegate.NamingEnumerationWrapper) wrapper).next();
        try {
          java.io.ObjectOutput out = call.getResultStream(true);
          out.writeObject(next);
        }
        catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return",e);
        }
        break;

      case 4 /*nextElement*/:
        call.releaseInputStream();
        Object nextElement = ((jeus.jndi.jns.delegate.NamingEnumerationWrapper) wrapper).nextElement();
        try {
          java.io.ObjectOutput out = call.getResultStream(true);
          out.writeObject(nextElement);
        }
        catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return",e);
        }
        break;

      default :
        throw new java.rmi.UnmarshalException("invalid method number");
    }
  }

  /**
   * Returns a copy so callers cannot alter the shared operations array.
   */
  public java.rmi.server.Operation[] getOperations() {
    try {
      return (java.rmi.server.Operation[]) operations.clone();
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static final java.rmi.server.Operation[] operations  =
    { new java.rmi.server.Operation("void close()"),
      new java.rmi.server.Operation("boolean hasMore()"),
      new java.rmi.server.Operation("boolean hasMoreElements()"),
      new java.rmi.server.Operation("java.lang.Object next()"),
      new java.rmi.server.Operation("java.lang.Object nextElement()") };

  private static final long interfaceHash = 3750317419904036206L;

  /**
   * The unchecked cast lets any Throwable, checked or not, be rethrown without being declared or
   * wrapped. The RuntimeException return type only lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

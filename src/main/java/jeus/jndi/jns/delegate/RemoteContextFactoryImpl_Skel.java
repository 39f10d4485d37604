/*
 * Dispatches incoming RMI calls to a RemoteContextFactoryImpl, which offers one operation,
 * getContext(Hashtable). dispatch checks how the caller identified the method, reads the Hashtable
 * argument, releases the input stream, invokes the server and writes the returned RemoteContext to
 * the result stream.
 */
package jeus.jndi.jns.delegate;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Hashtable;

public final class RemoteContextFactoryImpl_Skel implements Skeleton
{
  private static final Operation[] operations = {
    new Operation("jeus.jndi.jns.delegate.RemoteContext getContext(java.util.Hashtable)")
  };
  private static final long interfaceHash = -7251453673466163366L;
  
  public Operation[] getOperations()
  {
    // Returns a clone so callers cannot change the shared static array.
    return (Operation[]) operations.clone();
  }
  
  public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
  throws Exception
  {
    // A negative opnum means the method is identified by its hash, which must equal the one known
    // hash and is then mapped to operation 0; otherwise the interface hash must match.
    if (opnum < 0) {
      if (hash == 565639658411616557L)
        opnum = 0;
      else {
        throw new UnmarshalException("invalid method hash");
      }
    } else {
      if (hash != -7251453673466163366L)
        throw new SkeletonMismatchException("interface hash mismatch");
    }
    
    RemoteContextFactoryImpl server = (RemoteContextFactoryImpl) obj;
    switch (opnum) {
      case 0: // getContext()
        Hashtable hashtable;
        try {
          ObjectInput in = call.getInputStream();
          hashtable = (Hashtable) in.readObject();
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } finally {
          // Released in finally so the input stream is freed even when reading the argument fails.
          call.releaseInputStream();
        }
        RemoteContext $result = server.getContext(hashtable);
        try {
          // true requests a stream for a normal return; an exception thrown by getContext above
          // propagates out of dispatch instead.
          ObjectOutput out = call.getResultStream(true);
          out.writeObject($result);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      default:
        throw new UnmarshalException("invalid method number");
    }
  }
}

package jeus.ejb.bean.rmi;

import java.io.DataInput;
import java.io.DataOutput;
import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.util.Map;

import javax.ejb.EJBException;

import jeus.rmi.spec.ClientInterceptor;
import jeus.rmi.spec.InterceptorContextProvider;
import jeus.security.base.ServiceException;
import jeus.security.spi.LoginService;
import jeus.transaction.ContextSenderReceiver;
import jeus.transaction.TMCommonService;
import jeus.transaction.client.TMContextCarrier;
import jeus.util.ByteUtil;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessageBundles;
import jeus.util.message.JeusMessage_EJB11;
import jeus.util.message.JeusMessage_EJB12;
import jeus.util.properties.JeusManagerProperties;
import jeus.util.trace.GID;
import jeus.util.trace.GIDException;

/**
 * The client interceptor to handle transaction contexts, gid, and GID/TX association.
 *
 */

public class EJBClientInterceptor implements ClientInterceptor {
    /**
     * this key indicates that the invoker thread is the owner of the transaction.
     */
    private static final String RETURN_TX_KEY = "RETURN_TX";

    private static final long serialVersionUID = 2254896728115055864L;

    /**
     * intercept remote method invoke operation.
     *
     * @param dout             the stream to write requested data
     * @param invoker            the invoker
     * @throws Exception
     */
    public void intercept(DataOutput dout, InterceptorContextProvider invoker)
            throws Exception {
        // The logger is looked up on every call; the message level is checked first so the
        // argument array is built only when that level is enabled.
        JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.ejb.client");
        if (logger.isLoggable(JeusMessage_EJB11._8201_LEVEL)) {
            logger.log(JeusMessage_EJB11._8201_LEVEL, JeusMessage_EJB11._8201,
                    new Object[]{Thread.currentThread(), Boolean.valueOf(Thread.currentThread().isInterrupted())});
        }
        // Thread.interrupted() clears the interrupt flag as it tests it, so after this check the
        // thread no longer reads as interrupted.
        if (JeusManagerProperties.CHECK_INTERRUPTED_STATUS && Thread.interrupted()) {
            // if the current thread has been interrupted, throw an EJBException
            throw new EJBException("the current thread is interrrupted");
        }

        Map context = invoker.getContext();

        byte[] auth = null;
        try {
            // The current subject goes into the request in serialized form; either security
            // failure stops the call before anything is written to the stream.
            auth = LoginService.getCurrentSubjectSerialized();
        } catch (ServiceException se) {
            throw new EJBException(se);
        } catch (jeus.security.base.SecurityException se) {
            throw new EJBException(se);
        }
        byte[] ctx = ContextSenderReceiver.getPropagationContext();
        // Checked before any byte is written, so a timed-out transaction never starts a request on
        // the wire.
        if (TMCommonService.isTxTimeout()) {
            throw new EJBException(JeusMessageBundles.getMessage(JeusMessage_EJB12._9104));
        }

        // A leading -2 or -3 in the propagation context marks this thread as owner of the
        // transaction; the flag tells afterIntercept to read a transaction context back from the
        // reply.
        if (ctx[0] == -2 || ctx[0] == -3) {
            // set RETURN_TX key to the context to indicate that the current
            // thread is the ownder of the TX context.
            context.put(RETURN_TX_KEY, RETURN_TX_KEY);
        }
        // Request layout: a zero byte, the auth length as an int, the auth bytes, the raw ctx
        // bytes, a 4-byte GID length, then the GID bytes only if that length is above zero.
        dout.writeByte(0);

        dout.writeInt(auth.length);
        dout.write(auth);

        // ctx is written with no length prefix, so the server has to find its end from its own
        // content.
        dout.write(ctx);

        byte[] gid = GID.getCurrentGIDBytes();

        // GID Association
        byte[] gidlenbuf = new byte[4];

        int gidlen = 0;

        // Each remote call advances the GID sequence; a thread without a GID gets one created
        // first. When GID use is off, the length stays 0 and no GID bytes follow.
        if (GID.useGID) {
            if (gid == null) {
                GID.createCurrentGID();
                GID.increaseSeqNumber();
                gid = GID.getCurrentGIDBytes();
            } else {
                GID.increaseSeqNumber();
                gid = GID.getCurrentGIDBytes();
            }

            gidlen = gid.length;
        }

        // The length is always written, even when it is 0, so the reader can always take exactly
        // four bytes.
        ByteUtil.putInt(gidlenbuf, 0, gidlen);
        dout.write(gidlenbuf);

        if (gidlen > 0) {
            dout.write(gid);
        }
    }

    /**
     * intercept after remote method invoke operation.
     *
     * @param  din             the stream to read requested data
     * @param  invoker            the invoker
     *
     * @throws Exception
     */
    public void afterIntercept(DataInput din, InterceptorContextProvider invoker)
            throws Exception {
        // This is the map that intercept filled for this call on the same thread; the reads below
        // must mirror the reply layout in the same order.
        Map context = invoker.getContext();

        // The transaction context is present only when intercept marked this thread as the
        // transaction owner.
        if (context.get(RETURN_TX_KEY) != null) {
            // the context propagated from the server when the owner is current thread.
            ContextSenderReceiver.readTMCtx(din);
        }

        // GID Association
        byte[] gidlenbuf = new byte[4];
        din.readFully(gidlenbuf);
        int gidlen = ByteUtil.convertToInt(gidlenbuf);

        // A length of 0 leaves the thread's current GID as it was.
        if (gidlen > 0) {
            byte[] gid = new byte[gidlen];
            din.readFully(gid);
            GID.setCurrentGID(gid);
        }
    }


    /**
     * called when an exception is thrown when the remote method is invoked.
     *
     * @param t                  the exception thrown during the remote method invocation.
     * @param interceptorContextProvider
     * @throws Throwable
     */
    public void exceptionOccurred(Throwable t, InterceptorContextProvider interceptorContextProvider)
            throws Throwable {
        // Wrappers are removed in this order: transaction carrier first, then GID, then
        // ServerException. Each outer wrapper hands its state back to the thread before the inner
        // exception is handled.
        if (t instanceof TMContextCarrier) {
            // set transaction context to the current thread.
            TMContextCarrier car = (TMContextCarrier) t;
            ContextSenderReceiver.contextPropagated(car.ctx, null);
            t = car.ex;
        }


        if (t instanceof GIDException) {
            GIDException gex = (GIDException) t;
            GID.setCurrentGID(gex.gidBytes);
            t = gex.ex;
        }

        // Only a RemoteException held inside a ServerException is taken out; any other detail
        // leaves the ServerException to be thrown as it is.
        if (t instanceof ServerException) {
            // rethrow the RemoteException wrapped in the ServerException
            ServerException e = (ServerException) t;
            if (e.detail != null && e.detail instanceof RemoteException) {
                throw (RemoteException) e.detail;
            }
        }

        throw t;
    }
}

/*
 * Carries the OTS transaction context across IIOP calls in both directions. On the client,
 * send_request encodes the context that the transaction service's Sender fills in, and
 * receive_reply hands the reply's context back to that Sender. On the server, receive_request
 * gives the incoming context to the Receiver and marks the request in a PICurrent slot. send_reply
 * and send_exception then ask the Receiver for the context to return, but only for marked
 * requests. Contexts are encoded through the codec as an Any holding a PropagationContext.
 */
package jeus.ejb.interop.transaction;

import jeus.ejb.interop.ORBReceiver;
import jeus.transaction.ThreadContexts;
import jeus.transaction.ots.TSIdentificationImpl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TSIdentification;
import org.omg.CosTransactions.PropagationContext;
import org.omg.CosTransactions.PropagationContextHelper;
import org.omg.CosTransactions.PropagationContextHolder;
import org.omg.IOP.Codec;
import org.omg.IOP.ServiceContext;
import org.omg.PortableInterceptor.ClientRequestInfo;
import org.omg.PortableInterceptor.ClientRequestInterceptor;
import org.omg.PortableInterceptor.Current;
import org.omg.PortableInterceptor.ForwardRequest;
import org.omg.PortableInterceptor.ServerRequestInfo;
import org.omg.PortableInterceptor.ServerRequestInterceptor;

/**
 * OTS context propagation on IIOP: the Sender and Receiver identified to the transaction
 * service's TSIdentification make and take the PropagationContext, carried in the
 * TransactionService service context (id 0). A server request that brought a context is marked
 * in the first PICurrent slot so the reply carries the context back.
 */
public class InterceptorImplFor5 extends LocalObject implements ClientRequestInterceptor, ServerRequestInterceptor, ORBReceiver {

	private static final int TRANSACTION_SERVICE = 0;

	private final Current pic;

	private final Codec codec;

	/**
	 * Only the first slot id is used, as the marker of server requests that brought a context.
	 */
	private final int[] slotIds;

	private final TSIdentificationImpl tsIdentification;

	private ORB orb;

	public InterceptorImplFor5(Current pic, Codec codec, int[] slotIds, TSIdentification tsIdentification) {
		this.pic = pic;
		this.codec = codec;
		this.slotIds = slotIds;
		// The cast requires the given TSIdentification to be a TSIdentificationImpl; any other
		// implementation fails here with a ClassCastException.
		this.tsIdentification = (TSIdentificationImpl) tsIdentification;
	}

	public void setORB(ORB orb) {
		this.orb = orb;
	}

	public String name() {
		return "OTSInterceptor";
	}

	public void destroy() {
	}

	private Any newAny() {
		// Until setORB is called, Anys come from the singleton ORB returned by ORB.init().
		return (orb != null ? orb : ORB.init()).create_any();
	}

	private byte[] encode(PropagationContext ctx) throws Exception {
		Any any = newAny();
		PropagationContextHelper.insert(any, ctx);
		return codec.encode_value(any);
	}

	private PropagationContext decode(byte[] data) throws Exception {
		return PropagationContextHelper.extract(codec.decode_value(data, PropagationContextHelper.type()));
	}

	// client side

	public void send_request(ClientRequestInfo ri) throws ForwardRequest {
		// A thread with no associated transaction sends its request with no context at all.
		if (ThreadContexts.getAssociatedTransactionID() == null)
			return;
		PropagationContextHolder holder = new PropagationContextHolder();
		tsIdentification.getSender().sending_request(ri.request_id(), holder);
		try {
			// With replace false, a context already added for this request makes the call throw,
			// and that exception is turned into INTERNAL below.
			ri.add_request_service_context(new ServiceContext(TRANSACTION_SERVICE, encode(holder.value)), false);
		} catch (Exception e) {
			throw new INTERNAL("transaction context not encoded: " + e);
		}
	}

	public void send_poll(ClientRequestInfo ri) {
	}

	public void receive_reply(ClientRequestInfo ri) {
		PropagationContext ctx;
		try {
			ctx = decode(ri.get_reply_service_context(TRANSACTION_SERVICE).context_data);
		} catch (BAD_PARAM e) {
			return; // the reply brought no transaction context
		} catch (Exception e) {
			throw new INTERNAL("transaction context not decoded: " + e);
		}
		try {
			tsIdentification.getSender().received_reply(ri.request_id(), ctx, null);
		} catch (org.omg.CORBA.WrongTransaction e) {
			// The Sender's checked WrongTransaction cannot leave an interceptor method, so it is
			// rethrown as the INVALID_TRANSACTION system exception.
			throw new org.omg.CORBA.INVALID_TRANSACTION(e.toString());
		}
	}

	public void receive_exception(ClientRequestInfo ri) throws ForwardRequest {
	}

	public void receive_other(ClientRequestInfo ri) throws ForwardRequest {
	}

	// server side

	public void receive_request_service_contexts(ServerRequestInfo ri) throws ForwardRequest {
	}

	public void receive_request(ServerRequestInfo ri) throws ForwardRequest {
		PropagationContext ctx;
		try {
			ctx = decode(ri.get_request_service_context(TRANSACTION_SERVICE).context_data);
		} catch (BAD_PARAM e) {
			return; // called outside a transaction
		} catch (Exception e) {
			throw new INTERNAL("transaction context not decoded: " + e);
		}
		tsIdentification.getReceiver().received_request(ri.request_id(), ctx);
		try {
			Any mark = newAny();
			mark.insert_boolean(true);
			// The marker lives in this request's slot table, so send_reply or send_exception for
			// the same request can read it.
			ri.set_slot(slotIds[0], mark);
		} catch (org.omg.PortableInterceptor.InvalidSlot e) {
			throw new INTERNAL(e.toString());
		}
	}

	private boolean carriesContext(ServerRequestInfo ri) {
		try {
			Any mark = ri.get_slot(slotIds[0]);
			// An unset slot holds an Any of kind tk_null, so requests that brought no context read
			// as false here.
			return mark != null && mark.type().kind() == org.omg.CORBA.TCKind.tk_boolean && mark.extract_boolean();
		} catch (org.omg.PortableInterceptor.InvalidSlot e) {
			return false;
		}
	}

	public void send_reply(ServerRequestInfo ri) {
		if (!carriesContext(ri))
			return;
		PropagationContextHolder holder = new PropagationContextHolder();
		tsIdentification.getReceiver().sending_reply(ri.request_id(), holder);
		try {
			// With replace true, this context takes the place of any transaction context already
			// on the reply.
			ri.add_reply_service_context(new ServiceContext(TRANSACTION_SERVICE, encode(holder.value)), true);
		} catch (Exception e) {
			throw new INTERNAL("transaction context not encoded: " + e);
		}
	}

	public void send_exception(ServerRequestInfo ri) throws ForwardRequest {
		if (!carriesContext(ri))
			return;
		try {
			// send_reply is reused so that a failed request still returns the transaction context
			// to the caller.
			send_reply(ri);
		} catch (RuntimeException e) {
			// the request already failed: its own exception goes back
		}
	}

	public void send_other(ServerRequestInfo ri) throws ForwardRequest {
	}
}

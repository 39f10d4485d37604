package jeus.transaction.ots;

import org.omg.CORBA.TSIdentification;
import org.omg.CORBA.TSIdentificationPackage.AlreadyIdentified;
import org.omg.CosTSPortability.Receiver;
import org.omg.CosTSPortability.Sender;

/**
 * Where the transaction service identifies the sender and receiver that the ORB's transaction
 * interceptor calls for every request: {@link SenderImpl} on the client side and
 * {@link ReceiverImpl} on the server side, unless others were identified first.
 */
public class TSIdentificationImpl implements TSIdentification {
	private Sender sender;
	private Receiver receiver;

	public synchronized void identify_sender(Sender sender) throws AlreadyIdentified {
		// Each side can be identified only once. A second call fails even with the same object.
		if (this.sender != null)
			throw new AlreadyIdentified();
		this.sender = sender;
	}

	public synchronized void identify_receiver(Receiver receiver) throws AlreadyIdentified {
		if (this.receiver != null)
			throw new AlreadyIdentified();
		this.receiver = receiver;
	}

	public synchronized Sender getSender() {
		// The default is created on first use and kept. After that, identify_sender throws
		// AlreadyIdentified because the field is set.
		if (sender == null)
			sender = new SenderImpl();
		return sender;
	}

	public synchronized Receiver getReceiver() {
		if (receiver == null)
			receiver = new ReceiverImpl();
		return receiver;
	}
}

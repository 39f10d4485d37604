/*
 * Installs the security (CSI) and transaction (OTS) portable interceptors while the ORB
 * initializes; pre_init does nothing. post_init builds one codec, asks InterceptorFactoryFor5 for
 * each interceptor and adds it to the ORB. Each interceptor except the OTS IOR interceptor is also
 * registered with ORBManager as an ORBReceiver, so the ORB reference can reach it later. Any
 * failure is logged and rethrown as a RuntimeException.
 */
package jeus.ejb.interop;

import jeus.corba.ORBManager;
import jeus.ejb.interop.transaction.OTSIORInterceptor;
import jeus.transaction.ots.TSIdentificationImpl;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_EJB11;

import org.omg.CORBA.LocalObject;
import org.omg.IOP.Codec;
import org.omg.IOP.Encoding;
import org.omg.PortableInterceptor.ClientRequestInterceptor;
import org.omg.PortableInterceptor.Current;
import org.omg.PortableInterceptor.IORInterceptor;
import org.omg.PortableInterceptor.Interceptor;
import org.omg.PortableInterceptor.ORBInitInfo;
import org.omg.PortableInterceptor.ORBInitializer;
import org.omg.PortableInterceptor.ServerRequestInterceptor;

public class EJBORBInitializer extends LocalObject implements ORBInitializer
	{
	private static final JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.ejb.interop.orb");

	public void pre_init(ORBInitInfo info)
	{
	}

	public void post_init(ORBInitInfo info)
	{
		try
		{
			// CDR encapsulation (format 0) at version 1.2, by the Encoding fields format, major
			// and minor; every interceptor shares this one codec.
			Encoding enc = new Encoding((short)0, (byte)1, (byte)2);
			Codec codec = info.codec_factory().create_codec(enc);

			InterceptorFactory factory = new InterceptorFactoryFor5();

			// ior intercpetor.
			IORInterceptor iorInterceptor = factory.createCSIIORInterceptor();
			// A null from the factory skips this interceptor; each non-null one must implement
			// ORBReceiver for the cast, or the ClassCastException lands in the catch below.
			if(iorInterceptor != null)
			{
				ORBManager.addORBReceiver((ORBReceiver)iorInterceptor);
				info.add_ior_interceptor(iorInterceptor);
			}

			// server request intercpetor .
			ServerRequestInterceptor serverInterceptor = factory.createCSIServerRequestInterceptor(codec);
			if(serverInterceptor != null)
			{
				ORBManager.addORBReceiver((ORBReceiver)serverInterceptor);
				info.add_server_request_interceptor(serverInterceptor);
			}

			// client request intercpetor.
			ClientRequestInterceptor clientInterceptor = factory.createCSIClientRequestInterceptor(codec);
			if(clientInterceptor != null)
			{
				ORBManager.addORBReceiver((ORBReceiver)clientInterceptor);
				info.add_client_request_interceptor(clientInterceptor);
			}

			// OTSIORInterceptor.
			OTSIORInterceptor otsIorInterceptor = new OTSIORInterceptor(codec);
			info.add_ior_interceptor(otsIorInterceptor);

			// transaction interceptor.
			Current pic = (Current)info.resolve_initial_references("PICurrent");

			// Slots can only be allocated through ORBInitInfo during initialization, so both are
			// reserved here and handed to the OTS interceptor.
			int[] slotIds = new int[2];
			slotIds[0] = info.allocate_slot_id();
			slotIds[1] = info.allocate_slot_id();

			// One object serves as both client and server interceptor, so it must implement both
			// interfaces as well as ORBReceiver.
			Interceptor interceptor = factory.createOTSInterceptor(pic, codec, slotIds, new TSIdentificationImpl());
			info.add_client_request_interceptor((ClientRequestInterceptor)interceptor);
			info.add_server_request_interceptor((ServerRequestInterceptor)interceptor);
			ORBManager.addORBReceiver((ORBReceiver)interceptor);
		}
		catch(Throwable t)
		{
			if (logger.isLoggable(JeusMessage_EJB11._7087_LEVEL))
			{
				logger.log(JeusMessage_EJB11._7087_LEVEL, JeusMessage_EJB11._7087, t);
			}

			// Only the message is carried on; the cause and its stack trace survive only in the
			// log entry above, when that level is enabled.
			throw new RuntimeException(t.getMessage());
		}
	}
}

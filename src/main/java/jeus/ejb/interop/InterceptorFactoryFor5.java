/*
 * Factory used by EJBORBInitializer: it builds the CSI IOR and client interceptors and the OTS
 * interceptor as new instances, and leaves the CSI server interceptor to JeusEnvironmentCall.
 */
package jeus.ejb.interop;

import jeus.ejb.interop.csi.CSIIORInterceptorFor5;
import jeus.ejb.interop.csi.ClientSideRequestInterceptorFor5;
import jeus.ejb.interop.transaction.InterceptorImplFor5;
import jeus.util.JeusEnvironmentCall;

import org.omg.CORBA.TSIdentification;
import org.omg.IOP.Codec;
import org.omg.PortableInterceptor.ClientRequestInterceptor;
import org.omg.PortableInterceptor.Current;
import org.omg.PortableInterceptor.IORInterceptor;
import org.omg.PortableInterceptor.Interceptor;
import org.omg.PortableInterceptor.ServerRequestInterceptor;

public class InterceptorFactoryFor5 implements InterceptorFactory
{
	public IORInterceptor createCSIIORInterceptor()
	{
		return new CSIIORInterceptorFor5();
	}

	public ServerRequestInterceptor createCSIServerRequestInterceptor(Codec codec)
	{
		// Whatever JeusEnvironmentCall returns, null included, is passed back as is;
		// EJBORBInitializer skips a null.
		return JeusEnvironmentCall.createCSIServerRequestInterceptor(codec);
	}

	public ClientRequestInterceptor createCSIClientRequestInterceptor(Codec codec)
	{
		return new ClientSideRequestInterceptorFor5(codec);
	}

	public Interceptor createOTSInterceptor(Current pic, Codec codec, int[] slotIds, TSIdentification tsIdentification)
	{
		// PICurrent, codec and slot array pass through unchanged, so the interceptor works on the
		// slots allocated in post_init.
		return new InterceptorImplFor5(pic, codec, slotIds, tsIdentification);
	}
}

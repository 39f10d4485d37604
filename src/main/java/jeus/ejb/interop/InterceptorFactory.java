/*
 * Creates the CSI IOR, server and client request interceptors and the OTS transaction interceptor
 * that EJBORBInitializer installs, from the codec, PICurrent and slot ids it prepares during ORB
 * initialization.
 */
package jeus.ejb.interop;

import org.omg.CORBA.TSIdentification;
import org.omg.IOP.Codec;
import org.omg.PortableInterceptor.ClientRequestInterceptor;
import org.omg.PortableInterceptor.Current;
import org.omg.PortableInterceptor.IORInterceptor;
import org.omg.PortableInterceptor.Interceptor;
import org.omg.PortableInterceptor.ServerRequestInterceptor;

public interface InterceptorFactory
{
	public IORInterceptor createCSIIORInterceptor();

	public ServerRequestInterceptor createCSIServerRequestInterceptor(Codec codec);

	public ClientRequestInterceptor createCSIClientRequestInterceptor(Codec codec);

	/**
	 * The result is added as both a client and a server interceptor, so it must implement both.
	 */
	public Interceptor createOTSInterceptor(Current pic, Codec codec, int[] slotIds, TSIdentification tsIdentification);
}

package jeus.ejb.interop;

import org.omg.CORBA.ORB;

/**
 * interceptor를 먼저 생성해 둔 다음에, ORB 레퍼런스를 나중에 전달받기 위한 인터페이스.
 * ORB Initializer 에서 ORBManager에 등록해 준다.
 */
public interface ORBReceiver
{
	/**
	 * Called by ORBManager once the ORB exists, after the interceptor was constructed.
	 */
	public void setORB(ORB orb);
}

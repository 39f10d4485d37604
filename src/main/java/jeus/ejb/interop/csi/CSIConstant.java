package jeus.ejb.interop.csi;

/**
 * EJB Security Interoperablity와 관련된 설정값들.
 */
public class CSIConstant
{
	/**
	 * Names of the SSL transport options used by the security interop settings.
	 */
	public final static String SSL = "SSL";
	public final static String SSL_MUTUALAUTH = "SSL_MUTUALAUTH";
}

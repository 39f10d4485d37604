/*
 * Works out once, at class load, which local address and host names the server uses. Candidates
 * come first from the addresses the local host name resolves to, kept only when isAddressMatch
 * accepts them. If none are kept, the network interfaces are scanned, and a matching loopback
 * address is the last resort; failing that, initialization throws. The first candidate becomes
 * LOCAL_INETADDRESS, the host names are derived from it or from the configured name, and the
 * lookup methods compare against these results.
 */
package jeus.util.properties;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class JeusNetPropertyValues {

	public static final String LOCAL_LOOPBACK_ADDRESS;
	public static String LOCAL_HOSTNAME;
	public static final String LOCAL_FULL_HOSTNAME;
	public static final String LOCAL_HOSTADDRESS;
	public static final InetAddress LOCAL_INETADDRESS;
	
	static {
		String loopback = null;
		try {
			loopback = InetAddress.getByName(null).getHostAddress();
		} catch(UnknownHostException e) { } // will not occur
		LOCAL_LOOPBACK_ADDRESS = loopback;
		
		List<InetAddress> selectedAddresses = new ArrayList<InetAddress>();
		try {
			InetAddress[] addresses = InetAddress.getAllByName(InetAddress.getLocalHost().getHostName());
			
			for (InetAddress address : addresses) {
				if (isAddressMatch(address)) {
					selectedAddresses.add(address);
				}
			}
			
		} catch (UnknownHostException e) {
			// A failed local lookup is only logged, and selection falls through to the interface
			// scan below.
			e.printStackTrace();
			System.out.println("[NetworkConfiguration] Fail to get local hostname");
		}

		if (selectedAddresses.size() == 0) {
			
			String detectedIP = "";
			InetAddress loopbackAddress = null;
			
			try {
				Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
				while (networkInterfaces.hasMoreElements()) {
					
					NetworkInterface networkInterface = networkInterfaces.nextElement();
					Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
					
					while(inetAddresses.hasMoreElements()) {
						InetAddress inetAddress = inetAddresses.nextElement();
						
						// The scan never selects a loopback address; it keeps the last one seen
						// for the final fallback.
						if(inetAddress.isLoopbackAddress()) {
							loopbackAddress = inetAddress;
							continue;
						}
						
						// With neither IP nor host name configured, each interface's first
						// non-loopback address is taken; break leaves only the inner loop, so
						// there is at most one address per interface and the first interface's
						// address wins.
						if(JeusNetProperties.DEFAULT_LOCAL_IP == null && JeusNetProperties.DEFAULT_LOCAL_HOSTNAME == null) {
							selectedAddresses.add(inetAddress);
							break;
						}
						
						if(isAddressMatch(inetAddress)) {
							selectedAddresses.add(inetAddress);
							break;
						} else {
							String localAddress = inetAddress.getHostAddress();
							String hostName = inetAddress.getHostName();
							// Rejected addresses are collected as name/address pairs joined by ",
							// " for the error message below.
							detectedIP += hostName + "/" + localAddress + ", ";
						}
					}
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			
			if (detectedIP.length() > 0) {
				// strip the trailing ", "
				detectedIP = detectedIP.substring(0, detectedIP.length() - 2);
			}
			
			if (selectedAddresses.size() == 0) {
				if (loopbackAddress != null && isAddressMatch(loopbackAddress)) {
					selectedAddresses.add(loopbackAddress);
				} else {
					throw new RuntimeException("No match local IP address : " + JeusNetProperties.DEFAULT_LOCAL_IP + ", detected ip : " + detectedIP);
				}
			}
		}

		String localHostName;
		if (JeusNetProperties.DEFAULT_LOCAL_HOSTNAME != null) {
			localHostName = JeusNetProperties.DEFAULT_LOCAL_HOSTNAME;
		} else {
			localHostName = selectedAddresses.get(0).getHostName();
		}

		LOCAL_INETADDRESS = selectedAddresses.get(0);
		LOCAL_HOSTADDRESS = LOCAL_INETADDRESS.getHostAddress();
		LOCAL_FULL_HOSTNAME = localHostName;

		// The short name is the text before the first dot, so web1.lan gives web1; a name without
		// a dot is kept whole.
		if (localHostName.indexOf('.') != -1) {
			LOCAL_HOSTNAME = localHostName.substring(0, localHostName.indexOf('.'));
		} else {
			LOCAL_HOSTNAME = localHostName;
		}
	}
	
	/** The address servers listen on: the configured local IP (jeus.net.localip), else every address. */
	public static InetAddress getBindAddress() {
		// When jeus.net.localip is set, every selection path accepted only addresses equal to it,
		// so the address returned is that configured one.
		return JeusNetProperties.DEFAULT_LOCAL_IP == null ? null : LOCAL_INETADDRESS;
	}

	private static boolean isAddressMatch(InetAddress inetAddress) {
		String hostName = inetAddress.getHostName();
		boolean result;
		
		try {
			// When no IP is configured, any address is accepted; when the configured IP cannot be
			// resolved, every address is rejected and no exception escapes.
			result = (JeusNetProperties.DEFAULT_LOCAL_IP == null || inetAddress.equals(InetAddress.getByName(JeusNetProperties.DEFAULT_LOCAL_IP)));
		} catch (UnknownHostException e) {
			result = false;
		}
		
		// A host-name mismatch only prints a warning and never changes the result.
		if (result && JeusNetProperties.DEFAULT_LOCAL_HOSTNAME != null) {
			if (!JeusNetProperties.DEFAULT_LOCAL_HOSTNAME.equals(hostName)) {
				System.out.println("[WARNING] The local IP is matched to the specified IP, but not for the host name"
						+ ", specified host name : " + JeusNetProperties.DEFAULT_LOCAL_HOSTNAME + ", the host name of the IP : " + hostName);
			}
		}
		
		return result;
	}

	public static InetAddress getLocalInetAddress() {
		return LOCAL_INETADDRESS;
	}

	public static InetAddress getByName(String host) throws UnknownHostException {
		// host must be non-null; the full host name and the literal "localhost" both map to the
		// selected service address, not to the loopback address.
		if (host.equals(LOCAL_FULL_HOSTNAME) || host.equals("localhost")) {
			return LOCAL_INETADDRESS;
		}
		
		return InetAddress.getByName(host);
	}

	public static boolean isLocalhost(String host) {
        try {
            InetAddress inetAddress = InetAddress.getByName(host);
            // Returns true for a loopback address, the selected address, or any address the local
            // host name resolves to; a failed lookup gives false.
            if (inetAddress.isLoopbackAddress() || inetAddress.equals(LOCAL_INETADDRESS)) {
                return true;
            }
            InetAddress[] localInetAddresses = InetAddress.getAllByName(InetAddress.getLocalHost().getHostName());
            for (InetAddress address : localInetAddresses) {
                if (inetAddress.equals(address)) {
                    return true;
                }
            }
            return false;
        } catch (UnknownHostException e) {
            return false;
        }
    }
}

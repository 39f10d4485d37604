/*
 * Picks the socket addresses the ORB connects to for an IOR. The CSIv2 mechanism lists in the
 * IOR's profile are read, and each TLS address of a mechanism with a TLS transport becomes one
 * entry. Its type is SSL_MUTUALAUTH when the target requires the client to establish trust, and
 * SSL otherwise. When no address comes out of them, the default implementation's answer is used
 * instead.
 */
package jeus.ejb.interop.csi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.sun.corba.ee.impl.encoding.CDRInputObject;
import com.sun.corba.ee.impl.encoding.EncapsInputStream;
import com.sun.corba.ee.impl.transport.DefaultIORToSocketInfoImpl;
import com.sun.corba.ee.org.omg.CSIIOP.CompoundSecMech;
import com.sun.corba.ee.org.omg.CSIIOP.CompoundSecMechListHelper;
import com.sun.corba.ee.org.omg.CSIIOP.EstablishTrustInClient;
import com.sun.corba.ee.org.omg.CSIIOP.TAG_CSI_SEC_MECH_LIST;
import com.sun.corba.ee.org.omg.CSIIOP.TAG_TLS_SEC_TRANS;
import com.sun.corba.ee.org.omg.CSIIOP.TLS_SEC_TRANS;
import com.sun.corba.ee.org.omg.CSIIOP.TLS_SEC_TRANSHelper;
import com.sun.corba.ee.org.omg.CSIIOP.TransportAddress;
import com.sun.corba.ee.spi.ior.IOR;
import com.sun.corba.ee.spi.ior.TaggedComponent;
import com.sun.corba.ee.spi.orb.ORB;
import com.sun.corba.ee.spi.transport.SocketInfo;

/**
 * Where the ORB connects for an IOR: the TLS addresses of its CSIv2 mechanism list (SSL, or
 * SSL_MUTUALAUTH when the target requires the client to authenticate), else the plain IIOP
 * address.
 */
public class CSIIORToSocketInfo extends DefaultIORToSocketInfoImpl {

	public List<? extends SocketInfo> getSocketInfo(IOR ior, List<? extends SocketInfo> previous) {
		// A non-empty list from an earlier call is returned as it is, and the IOR is not parsed
		// again.
		if (!previous.isEmpty())
			return previous;
		List<SocketInfo> result = new ArrayList<SocketInfo>();
		ORB orb = ior.getORB();
		Iterator<TaggedComponent> it = ior.getProfile().getTaggedProfileTemplate().iteratorById(TAG_CSI_SEC_MECH_LIST.value);
		while (it.hasNext()) {
			byte[] data = it.next().getIOPComponent(orb).component_data;
			CDRInputObject in = new EncapsInputStream(orb, data, data.length);
			// The list and each TLS component are CDR encapsulations, which open with a byte-order
			// flag that has to be consumed before any field is read.
			in.consumeEndian();
			for (CompoundSecMech mech : CompoundSecMechListHelper.read(in).mechanism_list) {
				// Mechanisms with any other transport tag give no address.
				if (mech.transport_mech.tag != TAG_TLS_SEC_TRANS.value)
					continue;
				byte[] tlsData = mech.transport_mech.component_data;
				CDRInputObject tin = new EncapsInputStream(orb, tlsData, tlsData.length);
				tin.consumeEndian();
				TLS_SEC_TRANS tls = TLS_SEC_TRANSHelper.read(tin);
				String type = (tls.target_requires & EstablishTrustInClient.value) != 0 ? "SSL_MUTUALAUTH" : "SSL";
				for (TransportAddress addr : tls.addresses) {
					// The port travels as a signed short, so 50000 arrives as -15536 and the mask
					// turns it back into 50000; port 0 gives no entry.
					int port = addr.port & 0xFFFF;
					if (port != 0)
						result.add(socketInfo(type, addr.host_name, port));
				}
			}
		}
		// With no usable TLS address, the superclass supplies the plain IIOP address.
		if (result.isEmpty())
			return super.getSocketInfo(ior, previous);
		return result;
	}

	private static SocketInfo socketInfo(final String type, final String host, final int port) {
		return new SocketInfo() {
			public String getType() {
				return type;
			}

			public String getHost() {
				return host;
			}

			public int getPort() {
				return port;
			}
		};
	}
}

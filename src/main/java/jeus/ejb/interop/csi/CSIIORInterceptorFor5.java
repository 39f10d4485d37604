/*
 * Adds a CSIv2 mechanism-list component to the IORs of objects whose POA carries the EJB CSI
 * policy. establish_components reads the policy value and looks up the matching security-interop
 * descriptor through ORBManager. From it, one CompoundSecMech is built from a TLS transport
 * component, an AS context and a SAS context, then CDR-encoded into the IOR. Each part maps
 * descriptor SUPPORTS or REQUIRES to target_supports bits and REQUIRES alone to target_requires
 * bits. The ORB must arrive through setORB before any IOR is built, since every encapsulation
 * stream is created from it.
 */
package jeus.ejb.interop.csi;

import com.sun.corba.ee.impl.encoding.CDROutputObject;
import com.sun.corba.ee.impl.encoding.EncapsOutputStream;

import java.io.IOException;

import jeus.corba.ORBManager;
import jeus.ejb.interop.ORBReceiver;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_EJB11;
import jeus.util.message.JeusMessage_Manager1;
import jeus.util.properties.JeusNetPropertyValues;
import jeus.xml.binding.jeusDD.SecurityInteropElementRestrictedType;
import jeus.xml.binding.jeusDD.SecurityInteropElementType;
import jeus.xml.binding.jeusDD.SecurityInteropType;

import org.omg.CORBA.INV_POLICY;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import com.sun.corba.ee.org.omg.CSIIOP.AS_ContextSec;
import com.sun.corba.ee.org.omg.CSIIOP.CompoundSecMech;
import com.sun.corba.ee.org.omg.CSIIOP.CompoundSecMechList;
import com.sun.corba.ee.org.omg.CSIIOP.CompoundSecMechListHelper;
import com.sun.corba.ee.org.omg.CSIIOP.Confidentiality;
import com.sun.corba.ee.org.omg.CSIIOP.EstablishTrustInClient;
import com.sun.corba.ee.org.omg.CSIIOP.EstablishTrustInTarget;
import com.sun.corba.ee.org.omg.CSIIOP.Integrity;
import com.sun.corba.ee.org.omg.CSIIOP.SAS_ContextSec;
import com.sun.corba.ee.org.omg.CSIIOP.ServiceConfiguration;
import com.sun.corba.ee.org.omg.CSIIOP.TAG_CSI_SEC_MECH_LIST;
import com.sun.corba.ee.org.omg.CSIIOP.TAG_NULL_TAG;
import com.sun.corba.ee.org.omg.CSIIOP.TAG_TLS_SEC_TRANS;
import com.sun.corba.ee.org.omg.CSIIOP.TLS_SEC_TRANS;
import com.sun.corba.ee.org.omg.CSIIOP.TLS_SEC_TRANSHelper;
import com.sun.corba.ee.org.omg.CSIIOP.TransportAddress;
import org.omg.IOP.TaggedComponent;
import org.omg.PortableInterceptor.IORInfo;
import org.omg.PortableInterceptor.IORInterceptor;

import sun.security.util.DerOutputStream;
import sun.security.util.ObjectIdentifier;

/**
 * Interceptor used to establish IOP Tagged Components that indicate up the
 * generic security mechanisms supported by the ORB.  These components are
 * <ol>
 *  <li> TAG_TLS_SEC_TRANS
 *  <li> TAG_COMPOUND_SEC_MECH_LIST 
 * </ol>
 *
 */
public final class CSIIORInterceptorFor5 extends LocalObject implements IORInterceptor, ORBReceiver
{
	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.ejb.interop.csi");

	private String name = "CSIIORInterceptor";

	/**
	 * Set through setORB after construction; the double cast at each stream needs it to be the
	 * implementation ORB at run time, or a ClassCastException follows.
	 */
	private ORB orb;
	/**
	 * Shared by every instance; stays null if the OID string fails to parse.
	 */
	private static ObjectIdentifier GSSUP_MECH_OID;
	private static String targetName;

	static
	{
		GSSUP_MECH_OID = null;
		try
		{
			// The substring after the first colon drops the "oid:" prefix, so "oid:2.23.130.1.1.1"
			// parses as 2.23.130.1.1.1, the CSIv2 GSSUP mechanism OID; an IOException is
			// swallowed.
			GSSUP_MECH_OID = ObjectIdentifier.of("oid:2.23.130.1.1.1".substring("oid:2.23.130.1.1.1".indexOf(':') + 1));
		}
		catch (IOException e)
		{
		}

		targetName = "default";
	}

	public String name()
	{
		return name;
	}

	public void destroy()
	{
	}

	public void setORB(ORB orb)
	{
		this.orb = orb;
	}

	/**
	 * POA에 설정된 CSI POLICY에 따라 TAG_COMPOUND_SEC_MECH_LIST 컴포넌트를 IOR에 추가한다.
	 * POLICY가 설정되어 있지 않으면 아무것도 추가하지 않는다.
	 */
	public void establish_components(IORInfo info)
	{
		try
		{
			// get this CSI Policy Impl.
			EJBCSIPolicyImpl pImpl;

			try
			{
				// Looks up policy type 9736 on the POA and casts it; a policy of another class
				// throws ClassCastException, which the outer catch turns into a SecurityException.
				pImpl = (EJBCSIPolicyImpl) info.get_effective_policy(9736);
			}
			catch (INV_POLICY t)
			{
				return;
			}

			if (pImpl == null)
			{
				if (logger.isLoggable(JeusMessage_Manager1._466_LEVEL))
				{
					logger.log(JeusMessage_Manager1._466_LEVEL, JeusMessage_Manager1._466);
				}

				return;
			}

			// CSIPolicyImpl에서 이름을 가져온다. 여기서 이름은 설정명과 동일한것임을 나타냄.
			String ejbName = pImpl.value();

			// configuration 정보를 가져온다.
			SecurityInteropType desc = ORBManager.getEJBCSIDescriptor(ejbName);

			//**** TAG_TLS_SEC_TRANS ****

			// transport layer의 기능
			int targetRequires = 0;
			// Same REQUIRES mapping as in createTransportMechanism, repeated because the
			// mechanism's overall target_requires must also cover the transport's requirements.
			if(desc.getIntegrityConfidentiality() == SecurityInteropElementType.REQUIRES)
			{
				targetRequires = targetRequires | Integrity.value | Confidentiality.value;
			}

			if(desc.getTrustInClient() == SecurityInteropElementType.REQUIRES)
			{
				targetRequires = targetRequires | EstablishTrustInClient.value;
			}

			TaggedComponent transportMech = createTransportMechanism(desc);

			//**** TAG_COMPOUND_SEC_MECH_LIST ****

			AS_ContextSec asContext = createASContextSec(desc);
			// The SAS context always reports target_requires 0, so only the transport and AS
			// requirements reach the mechanism.
			SAS_ContextSec sasContext = createSASContextSec(desc);

			// targetRequires value.
			targetRequires = targetRequires | asContext.target_requires | sasContext.target_requires;

			// create mech.
			CompoundSecMech[] mechList = new CompoundSecMech[1];
			// Example: integrity-confidentiality REQUIRES, trust in client SUPPORTS and client
			// auth REQUIRES give Integrity, Confidentiality and EstablishTrustInClient, the last
			// coming from the AS context and not the transport.
			mechList[0] = new CompoundSecMech((short)targetRequires,
											transportMech, asContext, sasContext);

			// create taggedcomponent.
			CDROutputObject out = new EncapsOutputStream((com.sun.corba.ee.spi.orb.ORB)(Object)orb);

			// The byte-order flag must come first so a reader can decode the encapsulation.
			out.putEndian();

			boolean stateful = false;
			CompoundSecMechList list = new CompoundSecMechList(stateful, mechList);
			CompoundSecMechListHelper.write(out, list);
			byte[] buf = out.toByteArray();

			TaggedComponent tc = new TaggedComponent(TAG_CSI_SEC_MECH_LIST.value, buf);

			info.add_ior_component(tc);
		}
		catch(Throwable t)
		{
			if (logger.isLoggable(JeusMessage_EJB11._7092_LEVEL))
			{
				logger.log(JeusMessage_EJB11._7092_LEVEL, JeusMessage_EJB11._7092, t);
			}

			// Every failure, including a NullPointerException when the descriptor lookup returns
			// null, is logged and rethrown as a SecurityException carrying only the message.
			throw new SecurityException(t.getMessage());
		}
	}

	/**
	 * Create SSL tagged component for interoperability with other ORBs.
	 * required, supports, support 옵션을 사용할 경우, TLS_SEC_TRANS을 채운다.
	 * none을 default값으로 설정했다면, TLS_SEC_TRANS를 사용하지 않는다는 의미에서,
	 * TaggedCompnent의 tag를 TAG_NULL_TAG로 설정한다.
	 * 
	 */
	private TaggedComponent createTransportMechanism(SecurityInteropType desc) throws Exception
	{
		// Supports takes SUPPORTS or REQUIRES and requires takes REQUIRES alone, so requires is
		// always a subset of supports before EstablishTrustInTarget is added.
		int targetSupports = 0;
		if (desc.getIntegrityConfidentiality() == SecurityInteropElementType.SUPPORTS ||
			desc.getIntegrityConfidentiality() == SecurityInteropElementType.REQUIRES)
		{
			targetSupports = targetSupports | Integrity.value | Confidentiality.value;
		}

		if (desc.getTrustInClient() == SecurityInteropElementType.SUPPORTS ||
			desc.getTrustInClient() == SecurityInteropElementType.REQUIRES)
		{
			targetSupports = targetSupports |
				EstablishTrustInClient.value;
		}

		int targetRequires = 0;
		if (desc.getIntegrityConfidentiality() == SecurityInteropElementType.REQUIRES)
		{
			targetRequires = targetRequires | Integrity.value | Confidentiality.value;
		}

		if (desc.getTrustInClient() == SecurityInteropElementType.REQUIRES)
		{
			targetRequires = targetRequires | EstablishTrustInClient.value;
		}

		// TAG_TLS_SEC_TRANS 인 경우에, 즉, 0이 아닌 경우에 SSL 사용된다는 내용.
		if(targetSupports == 0)
		{
			// Example: integrity-confidentiality and trust in client both other than SUPPORTS or
			// REQUIRES leave targetSupports at 0, which gives this empty TAG_NULL_TAG component.
			TaggedComponent tc = new TaggedComponent(TAG_NULL_TAG.value, new byte[0]);
			return tc;
		}

		// SSL을 사용하기 위해서는 transport_mech.target_supports 필드에 EstablishTrustInTarget이 설정되어 있어야 한다.
		targetSupports = targetSupports | EstablishTrustInTarget.value;

		// transport layer의 기능
		int port;
		// Trust in client REQUIRES selects the mutual-auth SSL port; any other value uses the
		// plain SSL port.
		if(desc.getTrustInClient() == SecurityInteropElementType.REQUIRES)
		{
			port = ORBManager.getORBSSLMutualAuthPort();
		}
		else
		{
			port = ORBManager.getORBSSLPort();
		}

		// One address, the local host name; the short cast keeps the port's low 16 bits, so a port
		// above 32767 turns negative in Java yet is marshalled as the same unsigned value.
		TransportAddress[] listTa = { new TransportAddress(JeusNetPropertyValues.LOCAL_HOSTNAME, (short)port) };
		// Example: integrity-confidentiality SUPPORTS and trust in client REQUIRES give supports
		// Integrity, Confidentiality, EstablishTrustInClient and EstablishTrustInTarget, and
		// requires EstablishTrustInClient, on the mutual-auth port.
		TLS_SEC_TRANS tls_sec = new TLS_SEC_TRANS((short)targetSupports, (short)targetRequires, listTa);

		// TLS_SEC_TRANS를 먼저 채운 다음, Helper의 write로 Marshalling 해서 TaggedComponent의 데이터를 만든다.
		CDROutputObject out = new EncapsOutputStream((com.sun.corba.ee.spi.orb.ORB)(Object)orb);
		out.putEndian();
		TLS_SEC_TRANSHelper.write(out, tls_sec);
		byte[] buf = out.toByteArray();

		TaggedComponent tc = new TaggedComponent(TAG_TLS_SEC_TRANS.value, buf);

		return tc;
	}

	/**
	 * Create Primary Authentiacation tagged component for interoperability with other ORBs
	 */
	public AS_ContextSec createASContextSec(SecurityInteropType desc) throws Exception
	{
		int target_supports = 0;

		if (desc.getClientAuth() == SecurityInteropElementType.SUPPORTS ||
			desc.getClientAuth() == SecurityInteropElementType.REQUIRES)
		{
			target_supports = target_supports | EstablishTrustInClient.value;
		}

		int target_requires = 0;

		if (desc.getClientAuth() == SecurityInteropElementType.REQUIRES)
		{
			target_requires = target_requires | EstablishTrustInClient.value;
		}

		byte[] client_authentication_mechanism;

		byte[] target_name;

		if (target_supports == 0)
		{
			client_authentication_mechanism = new byte[0];
			target_name = new byte[0];
		}
		else
		{
			// The mechanism is the DER encoding of the static GSSUP OID, and the target name is
			// exported from targetName with an empty second argument.
			DerOutputStream dos = new DerOutputStream();
			dos.putOID(GSSUP_MECH_OID);
			client_authentication_mechanism = dos.toByteArray();
			target_name = new GSSUPExportName(targetName, "").getExportedName();
		}

		return new AS_ContextSec((short) target_supports,
			(short) target_requires,
			client_authentication_mechanism,
			target_name);
	}

	/**
	 * Create Secondary (CSIv2) Authentiacation tagged component for interoperability with other
	 * ORBs
	 */
	public SAS_ContextSec createSASContextSec(SecurityInteropType desc) throws Exception
	{
		int target_supports = 0;

		// Only SUPPORTS sets this bit; any other identity-assertion value leaves the SAS context
		// empty.
		if (desc.getIdentityAssertion() == SecurityInteropElementRestrictedType.SUPPORTS)
		{
			// IdentityAssertion
			target_supports = target_supports | 0x400;
		}

		int target_requires = 0;

		// Privilege authorities are always empty, and naming mechanisms and identity types stay
		// empty unless identity assertion is supported.
		ServiceConfiguration[] privilege_authorities = new ServiceConfiguration[0];
		byte[][] supported_naming_mechanisms = new byte[0][];
		int supported_identity_type = 0;

		if (target_supports != 0)
		{
			supported_naming_mechanisms = new byte[1][];

			DerOutputStream dos = new DerOutputStream();
			dos.putOID(GSSUP_MECH_OID);
			// The single naming mechanism is the same DER-encoded GSSUP OID that the AS context
			// uses.
			supported_naming_mechanisms[0] = dos.toByteArray();

			// anonymous, principal name, X.509 cert chain, distinguished name
			supported_identity_type = 15;
		}

		return new SAS_ContextSec((short) target_supports,
			(short) target_requires,
			privilege_authorities,
			supported_naming_mechanisms,
			supported_identity_type);
	}
}

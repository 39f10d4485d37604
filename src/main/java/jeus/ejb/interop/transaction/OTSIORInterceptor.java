/*
 * An ORB IOR interceptor that adds two tagged components to each object reference whose effective
 * policy of type 56 is present. It fetches that policy, wraps a short value for each component in
 * an Any, turns it into bytes with the codec given to the constructor, and adds the result to the
 * IOR. name() returns the interceptor's name and destroy() does nothing.
 */
package jeus.ejb.interop.transaction;

import jeus.corba.ORBManager;
import jeus.ejb.container.OTSPolicyImpl;
import jeus.util.ErrorMsgManager;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_EJB11;

import org.omg.CORBA.Any;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.INV_POLICY;
import org.omg.CORBA.LocalObject;
import org.omg.IOP.Codec;
import org.omg.IOP.TaggedComponent;
import org.omg.PortableInterceptor.IORInfo;
import org.omg.PortableInterceptor.IORInterceptor;

public class OTSIORInterceptor extends LocalObject implements IORInterceptor  {
	
	private String name = "OTSIORInterceptor";
	private Codec codec = null;
	
	private static final JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.ejb.interop.tx");
	
	public OTSIORInterceptor( Codec codec) {
		this.codec = codec;	
	}
	
	public String name() {
		return name;
	}

	public void destroy() {}

	public void establish_components(IORInfo info) {
		
		OTSPolicyImpl otsPolicy = null;
		
		try {
			// OTS policy type
			otsPolicy = (OTSPolicyImpl)info.get_effective_policy(56);
		} catch ( INV_POLICY ex ) {
			// If the ORB rejects this policy type, no components are added and the reference is
			// built without them.
			return;
		}
		
		if (otsPolicy == null)
			return;

		try {
			// Both shorts are fixed. The fetched policy object is never read; it only decides
			// whether the components are added at all.
			short otsPolicyValue = 3;
			
			short invPolicyValue = 1;
			
			Any otsAny = ORBManager.getORB().create_any();
			Any invAny = ORBManager.getORB().create_any();
			
			otsAny.insert_short(otsPolicyValue);
			invAny.insert_short(invPolicyValue);
			
			// encode_value writes only the short's value, not its CORBA type code.
			byte[] otsCompValue = codec.encode_value(otsAny);
			byte[] invCompValue = codec.encode_value(invAny);

			// tagged components for the OTS policy (31) and the invocation policy (32)
			TaggedComponent otsComp = new TaggedComponent(31, otsCompValue);
			TaggedComponent invComp = new TaggedComponent(32, invCompValue);
			
			info.add_ior_component(otsComp);
			info.add_ior_component(invComp);

		} catch (Throwable t) {
			// Any failure while building or adding the components is logged when its level is
			// enabled. It then surfaces to the ORB as a CORBA INTERNAL system exception.
			if (logger.isLoggable(JeusMessage_EJB11._7113_LEVEL)) {
				logger.log(JeusMessage_EJB11._7113_LEVEL, JeusMessage_EJB11._7113, t);
			}
			throw new INTERNAL(ErrorMsgManager.getLocalizedString(JeusMessage_EJB11._7113));
		}
	}
}

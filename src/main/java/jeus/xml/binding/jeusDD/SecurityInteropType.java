/*
 * Read-only security interoperability settings: three of them take any of NONE, SUPPORTS and
 * REQUIRES, while identity assertion takes only NONE or SUPPORTS. The fields are protected, so a
 * subclass can set them directly; each is null when absent.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class SecurityInteropType implements Serializable {
	protected SecurityInteropElementType integrityConfidentiality;
	protected SecurityInteropElementType trustInClient;
	protected SecurityInteropElementType clientAuth;
	protected SecurityInteropElementRestrictedType identityAssertion;

	public SecurityInteropElementType getIntegrityConfidentiality() {
		return integrityConfidentiality;
	}

	public SecurityInteropElementType getTrustInClient() {
		return trustInClient;
	}

	public SecurityInteropElementType getClientAuth() {
		return clientAuth;
	}

	public SecurityInteropElementRestrictedType getIdentityAssertion() {
		return identityAssertion;
	}
}

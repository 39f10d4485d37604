/*
 * Credential factory that returns a new public Lock on each call. It reads no properties, and all
 * LockFactory instances are equal with hash code zero.
 */
package jeus.security.resource;

import java.util.Properties;

import jeus.security.base.CredentialFactory;
import jeus.security.base.CredentialFactoryException;

public class LockFactory extends Properties implements CredentialFactory {
	public Object getCredential() throws CredentialFactoryException {
		return new Lock();
	}

	public boolean isPublicCredential() {
		return true;
	}

	public boolean equals(Object another) {
		if (another == null || !(another instanceof LockFactory)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		return 0;
	}
}

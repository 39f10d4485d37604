/*
 * Checks a digest-style password proof in the form of an HTTP Digest response with qop. It first
 * computes MD5(username:realm:password) from the reference subject's plain passwords. It then
 * hashes that result with the nonce, nc, cnonce, qop and md5a2 taken from the proof subject's
 * credential factory, and compares the hex result with each proof password string. One static
 * MessageDigest is shared and locked around every digest call.
 */
package jeus.security.impl.verification;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Set;

import javax.management.ObjectName;

import jeus.security.base.CredentialFactory;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.resource.Password;
import jeus.security.spi.CredentialVerificationService;
import jeus.security.util.MD5Encoder;

public class PasswordWithMD5VerificationService extends CredentialVerificationService {
	private static final MD5Encoder md5Encoder = new MD5Encoder();
	/**
	 * Shared by all instances and created on first use. Each digest call locks on it because
	 * MessageDigest keeps internal state.
	 */
	private static MessageDigest md5Helper = null;

	protected void doVerifyCredentials(Subject refSub, Subject proofSub) throws ServiceException, jeus.security.base.SecurityException {
		if (md5Helper == null) {
			try {
				md5Helper = MessageDigest.getInstance("MD5");
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
				throw new IllegalStateException(e.getMessage());
			}
		}
		CredentialFactory credFactory = null;
		Set proofCredFactorys = proofSub.getCredentialFactories();
		Iterator iter = proofCredFactorys.iterator();
		// Only the first credential factory the Set iterator returns is used.
		if (iter.hasNext()) {
			credFactory = (CredentialFactory) iter.next();
		}
		if( credFactory == null ) {
			throw new jeus.security.base.SecurityException("failed to get the credential factory of proofSub("+proofSub+")");
		}
		String username = proofSub.getPrincipal().getName();
		String realm = credFactory.getProperty("realm");
		String nOnce = credFactory.getProperty("nonce");
		String nc = credFactory.getProperty("nc");
		String cnonce = credFactory.getProperty("cnonce");
		String qop = credFactory.getProperty("qop");
		String md5a2 = credFactory.getProperty("md5a2");
		
		// Every reference password is tried against every proof password, and the first match
		// returns.
		for(Iterator refs = refSub.getPrivateCredentials(Password.class).iterator(); refs.hasNext();) {
			Password ref = (Password)refs.next();
			for( Iterator proofs = proofSub.getPrivateCredentials(Password.class).iterator(); proofs.hasNext() ;) {
				Password proof = (Password)proofs.next();
				String clientDigest = proof.getPassword();
				String md5a1 = getDigest(username, realm, ref.getPlainPassword());
				if( md5a1 != null ){
					// For example, md5a1 "A", nonce "n", nc "00000001", cnonce "c", qop "auth" and
					// md5a2 "B" give "A:n:00000001:c:auth:B".
					String serverDigestValue = md5a1 + ":" + nOnce+ ":" + nc + ":" + cnonce + ":" + qop + ":" + md5a2;
					// getBytes uses the platform default charset.
					byte[] valueBytes = serverDigestValue.getBytes();
					String serverDigest = null;
					synchronized (md5Helper) {
			            serverDigest = md5Encoder.encode(md5Helper.digest(valueBytes));
			        }
					
			        if ( serverDigest.equals(clientDigest) ) {
			        	return;//success
			        }
				}
			}
		}
		// If no pair matches, this throws a SecurityException with no message.
		throw new jeus.security.base.SecurityException();
	}

	/**
	 * Applies only when both subjects hold at least one Password private credential.
	 */
	protected boolean handles(Subject refSubject, Subject proofSubject) {
		return
				refSubject != null &&
				refSubject.getPrivateCredentials(Password.class).size() > 0 
				&&
				proofSubject != null &&
				proofSubject.getPrivateCredentials(Password.class).size() > 0;
	}

	protected void doCreate() throws ServiceException, jeus.security.base.SecurityException {
	}

	protected void doDestroy() {
	}

	public void doRegisterMBean(ObjectName parent) {
	}



	/**
	 * Computes the first digest, for example "user:realm:secret" hashed and hex-encoded by
	 * MD5Encoder.
	 */
	private String getDigest(String username, String realmName, String refPassword) {
		if (md5Helper == null) {
			try {
				md5Helper = MessageDigest.getInstance("MD5");
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
				throw new IllegalStateException(e.getMessage());
			}
		}

		String digestValue = username + ":" + realmName + ":" + refPassword;

		byte[] valueBytes = digestValue.getBytes();
		byte[] digest = null;
		synchronized (md5Helper) {
			digest = md5Helper.digest(valueBytes);
		}
		return md5Encoder.encode(digest);
	}
}

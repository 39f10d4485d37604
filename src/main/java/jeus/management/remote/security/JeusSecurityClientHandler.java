/*
 * Client half of a single-round security handshake. The constructor resolves a subject from the
 * environment, produceMessage sends it serialized, and consumeMessage accepts only a reply flagged
 * authenticated, after which isComplete returns true. putSubject is a static helper that places a
 * subject into a JNDI environment table.
 */
package jeus.management.remote.security;

import com.sun.jmx.remote.generic.ProfileClient;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

import javax.management.remote.generic.MessageConnection;
import javax.management.remote.message.ProfileMessage;

import jeus.management.remote.message.JeusSecurityMessage;
import jeus.security.base.Subject;
import jeus.security.spi.LoginService;
import jeus.util.JeusRuntimeException;
import jeus.util.message.JeusMessage_JMXRemote;

public class JeusSecurityClientHandler implements ProfileClient {
	private Subject subject;

	private boolean completed = false;

	private String profile = null;

	public static final String JEUS_SUBJECT = "jeus.subject";

	public static final String JEUS_SUBJECT_PRINCIPAL = "jeus.subject.principal";
	public static final String JEUS_SUBJECT_CREDENTIAL = "jeus.subject.credential";
	public static final String USE_JNDI_SECURITY_KEY = "USE_SECURITY_FOR_MEJB_UTILITY";

	public JeusSecurityClientHandler(String profile, Map env) {
		this.profile = profile;
		subject = (Subject) env.get(JEUS_SUBJECT);
		// A ready-made subject under JEUS_SUBJECT takes precedence. Otherwise both the principal
		// and the credential strings are needed, and if either is missing, subject stays null.
		if (subject == null) {

			String principal = (String) env.get(JEUS_SUBJECT_PRINCIPAL);
			String credential = (String) env.get(JEUS_SUBJECT_CREDENTIAL);
			if (principal != null && credential != null) {
				subject = Subject.makeSubject(principal, credential);
			}
		}

	}

	public void initialize(MessageConnection mc) throws IOException {
	}

	public ProfileMessage produceMessage() throws IOException {
		try {
			// If the constructor found no subject, the resulting NullPointerException is caught
			// below and rethrown as JeusRuntimeException.
			return new JeusSecurityMessage(profile, subject.serialize());
		} catch (Exception e) {
			throw new JeusRuntimeException(e);
		}
	}

	public void consumeMessage(ProfileMessage pm) throws IOException {
		if (!(pm instanceof JeusSecurityMessage)) {
			throw new IOException("Unexpected profile message type: " + pm.getClass().getName());
		}

		JeusSecurityMessage challenge = (JeusSecurityMessage) pm;

		if (challenge.isAuthenticated()) {
			completed = true;
		} else {
			throw new IOException("This user is NOT allowed to connect JMX Connector");
		}
	}

	public boolean isComplete() {
		return completed;
	}

	public void activate() throws IOException {
	}

	public void terminate() throws IOException {
	}

	@Override
	public String getName() {
		return profile;
	}

	/**
	 * When USE_JNDI_SECURITY_KEY is present, the subject is built from the JNDI principal and
	 * credentials. Otherwise the current login subject is used. A non-null result is also stored
	 * under JEUS_SUBJECT, so later readers of the table find it.
	 */
	public static Subject putSubject(Hashtable jndiEnv) {
		Subject s;

		if (jndiEnv.get(USE_JNDI_SECURITY_KEY) != null) {
			String user = (String) jndiEnv.get(javax.naming.Context.SECURITY_PRINCIPAL);
			String password = (String) jndiEnv.get(javax.naming.Context.SECURITY_CREDENTIALS);
			s = Subject.makeSubject(user, password);
		} else {
			try {
				s = LoginService.getCurrentSubject();
			} catch (Exception e) {
				throw new JeusRuntimeException(JeusMessage_JMXRemote._74, e);
			}
		}

		try {
			if (s != null)
				jndiEnv.put(JEUS_SUBJECT, s);

		} catch (Exception e) {
			throw new JeusRuntimeException(e);
		}

		return s;
	}
}

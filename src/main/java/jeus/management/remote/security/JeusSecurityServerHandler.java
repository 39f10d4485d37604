/*
 * Server half of the handshake. consumeMessage deserializes the client's subject, refuses a
 * non-code subject using the code principal name, and checks it by logging in and out.
 * produceMessage then returns the received message, cleared and marked authenticated. The subject
 * is held so activate can convert it to a JAAS subject, and terminate drops it.
 */
package jeus.management.remote.security;

import com.sun.jmx.remote.generic.ProfileServer;

import java.io.IOException;
import java.util.Map;

import javax.management.remote.generic.MessageConnection;
import javax.management.remote.message.ProfileMessage;

import jeus.management.remote.message.JeusSecurityMessage;
import jeus.security.base.CodeSubject;
import jeus.security.base.Subject;
import jeus.security.spi.LoginService;
import jeus.util.JeusRuntimeException;
import jeus.util.message.JeusMessage_JMXRemote;

public class JeusSecurityServerHandler implements ProfileServer {
	private boolean completed;

	private JeusSecurityMessage response;

	private String profile;

	private Subject subject;

	public JeusSecurityServerHandler(String profile, Map env) {
		this.profile = profile;
	}

	public void initialize(MessageConnection mc, javax.security.auth.Subject s) throws IOException {
	}

	public ProfileMessage produceMessage() throws IOException {
		// Must follow consumeMessage, because response is null until a message has been consumed.
		response.init();
		response.setAuthenticated(true);
		return response;
	}

	public void consumeMessage(ProfileMessage pm) throws IOException {
		if (!(pm instanceof JeusSecurityMessage)) {
			throw new IOException("Unexpected profile message type: " + pm.getClass().getName());
		}

		this.response = (JeusSecurityMessage) pm;

		try {
			subject = Subject.deserialize(response.getSubjectSerialized());

			// Only an actual CodeSubject may carry the code principal name. Any other subject that
			// claims it is refused before login.
			if (!(subject instanceof CodeSubject) && subject.getPrincipal().getName()
					.equals(jeus.security.base.CodeSubject.CODE_PRINCIPAL_NAME)) {
				throw new JeusRuntimeException("The principal name should not be the same with " + "the name of code "
						+ "subject principal : " + jeus.security.base.CodeSubject.CODE_PRINCIPAL_NAME);
			}

			LoginService.login(subject);
			LoginService.logout();
		} catch (jeus.security.base.SecurityException e) {
			throw new JeusRuntimeException(JeusMessage_JMXRemote.JMX_45, e.getMessage());
		} catch (Throwable e) {
			throw new JeusRuntimeException("Exception occurred", e);
		}

		completed = true;
	}

	public boolean isComplete() {
		return completed;
	}

	public javax.security.auth.Subject activate() throws IOException {
		try {
			return subject.toJAASSubject();
		} catch (Exception e) {
			throw new JeusRuntimeException(e);
		}
	}

	public void terminate() throws IOException {
		this.subject = null;
	}

	@Override
	public String getName() {
		return profile;
	}
}

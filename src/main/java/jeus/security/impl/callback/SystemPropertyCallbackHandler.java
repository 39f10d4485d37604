package jeus.security.impl.callback;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * Answers the name and password callbacks from the system properties {@link #USERNAME_PROPERTY}
 * and {@link #PASSWORD_PROPERTY}. Callbacks whose property is not set, and all other callbacks,
 * are left unanswered for a subclass.
 */
public class SystemPropertyCallbackHandler implements CallbackHandler {
	public static final String USERNAME_PROPERTY = "jeus.security.username";
	public static final String PASSWORD_PROPERTY = "jeus.security.password";

	public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
		// Both properties are read again on each call, so changes take effect at the next handle.
		String name = System.getProperty(USERNAME_PROPERTY);
		String password = System.getProperty(PASSWORD_PROPERTY);
		for (int i = 0; i < callbacks.length; i++) {
			if (callbacks[i] instanceof NameCallback) {
				// An unset property leaves the callback untouched for a subclass. Other callback
				// types are ignored rather than raising UnsupportedCallbackException.
				if (name != null)
					((NameCallback) callbacks[i]).setName(name);
			} else if (callbacks[i] instanceof PasswordCallback) {
				if (password != null)
					((PasswordCallback) callbacks[i]).setPassword(password.toCharArray());
			}
		}
	}
}

/*
 * Represents a password as stored text, an optional algorithm and a plain form used for matching.
 * createPassword parses "{ALG}text" or bare text, checks the algorithm, and passes the parts to
 * the two-argument constructor, which decrypts reversible algorithms and leaves SHA hashes as they
 * are. equals and hashCode use only the stored text. implies is the match test: it re-hashes the
 * candidate for SHA and otherwise compares plain forms.
 */
package jeus.security.resource;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jeus.security.base.DecryptionException;
import jeus.security.base.EncryptionException;
import jeus.security.util.EncryptionUtil;
import jeus.security.util.LoggerUtil;
import jeus.util.message.JeusMessage_Security;

public class Password implements Serializable {
	static final long serialVersionUID = -4429278291333984214L;
	/**
	 * Group 2 is the optional algorithm inside braces and group 3 is the text; both accept only
	 * word characters, so text containing characters such as '+', '/' or '=' is rejected.
	 */
	static final Pattern pattern = Pattern.compile("(\\{([\\w]*)\\})?([\\w]+)");
	private String algorithm;
	private String password;
	private String plainPassword;

    public static Password createPassword(String expression) throws IllegalArgumentException {
        Matcher matcher = pattern.matcher(expression);
        // The whole expression must match. For example, "{DES}abc123" gives algorithm DES and text
        // abc123, while "abc123" gives a null algorithm.
        if (matcher.matches() && matcher.groupCount() >= 3) {
            String algorithm = matcher.group(2);
            String password = matcher.group(3);
            if (algorithm != null && !EncryptionUtil.checkAlgorithm(algorithm)) {
                throw new IllegalArgumentException("invalid encryption algorithm " + algorithm);
            }
            return new Password(algorithm, password);
        } else {
            throw new IllegalArgumentException("invalid password expression : " + expression);
        }
    }

	/**
	 * Leaves the algorithm null, so the stored text and the plain form are the same.
	 */
	public Password(String password) {
		this.password = password;
		this.plainPassword = password;
	}

	/**
	 * Creates a Password instance with given arguments.
	 * It also decrypts password to create plainPassword.
	 * If algorithm is SHA, the password is a one-way hash and is kept as is.
	 */
	public Password(String algorithm, String password) {
		this.algorithm = algorithm;
		this.password = password;
		if (algorithm == null || algorithm.equalsIgnoreCase("SHA")) {
			// SHA is just one-way password.
			this.plainPassword = password;
		} else {
			try {
				this.plainPassword = EncryptionUtil.decryptPassword(algorithm, password);
			} catch (DecryptionException e) {
				if (LoggerUtil.logger.isLoggable(JeusMessage_Security._62_LEVEL)) {
					LoggerUtil.logger.log(JeusMessage_Security._62_LEVEL, JeusMessage_Security._62,
							new Object[]{"decryption", "password instantiation"},
							e);
				}
				// A failed decryption leaves plainPassword null, and implies dereferences it for
				// non-SHA algorithms.
				this.plainPassword = null;
			}
		}
	}

	public String getPassword() {
		return password;
	}

	public String getPlainPassword() {
		return plainPassword;
	}

	public String getAlgorithm() {
		return algorithm;
	}

	/**
	 * Does not recompute plainPassword, although implies reads the algorithm again each time to
	 * choose how to compare.
	 */
	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	public boolean equals(Object another) {
		if (another == null || !(another instanceof Password)) {
			return false;
		}

		Password pw = (Password) another;

		// An instance with null stored text is unequal to everything, including itself.
		if (pw.password == null || password == null)
			return false;

		return password.equals(pw.password);
	}

	public int hashCode() {
		if (password == null)
			return 0;
		return password.hashCode();
	}

	/**
	 * Order matters here: this object is the stored credential and the argument is the candidate,
	 * because the parameter hides the field. For example, a stored SHA hash H implies a candidate
	 * with plain text p when encrypting p gives H. Non-SHA pairs match whenever their plain forms
	 * are equal, whatever their algorithms.
	 */
	public synchronized boolean implies(Password password) {
		// Check if the algorithm is one-way encryption.
		if (algorithm != null && algorithm.equalsIgnoreCase("SHA")) {
			try {
				/*
				 * To compare one way encryption
				 * It is different from two way encryption method, that is
				 * password.equals(another.plainPassword).
				 */
				String encodePassword = EncryptionUtil.encryptPassword(getAlgorithm(), password.plainPassword);
				return this.password.equals(encodePassword);
			} catch (EncryptionException e) {
				if (LoggerUtil.logger.isLoggable(JeusMessage_Security._62_LEVEL)) {
					LoggerUtil.logger.log(JeusMessage_Security._62_LEVEL, "[ERROR] {0} failed while {1}",
							new Object[]{"encryption", "equal check"});
				}
				return false;
			}
		} else {
			// Two ways password or simple password
			return plainPassword.equals(password.plainPassword);
		}
	}

	/**
	 * Prints the stored, possibly encrypted, text rather than the plain form.
	 */
	public String toString() {
		return "{algorithm="+algorithm + ", password="+password+"}";
	}
}

package jeus.security.resource;

import java.util.Set;

import jeus.security.base.CodeSubject;
import jeus.security.base.Subject;
import jeus.security.spi.SecurityInstaller;
import jeus.security.util.SetUtil;

/**
 * Keeps the system password within the runtime space in which the jeus module
 * runs. Storing the password as a private credential ensures that it is
 * encapsulated within the Subject that describes the server.
 * 
 */
@SuppressWarnings("serial")
public class SystemPassword extends Password {
	private static SystemPassword referencePassword;

	static {
		// Built once when the class loads, so the global password is read a single time and later
		// changes to it are not seen.
		referencePassword = new SystemPassword();
	}

	/*
	 * The following constructor is private, preventing direct invocation.
	 */
	private SystemPassword() {
		super(SecurityInstaller.getGlobalPassword());
	}

	/*
	 * A small utility method for extracting a SystemPassword object from the
	 * passed in Subject. @param sub the Subject that contains the private
	 * credential @return the reference password stored inside the subject, or
	 * return null if no such credential exists.
	 */
	private static SystemPassword getSystemPassword(Subject sub) {
		Set s = SetUtil.getMembers(SystemPassword.class, sub
				.getPrivateCredentials());
		// When several SystemPassword credentials are present, whichever the set's iterator yields
		// first is used.
		if (s.size() > 0)
			return (SystemPassword) s.iterator().next();

		return null;
	}

	/**
	 * Sets the private credentials in the passed in Subject to be a single
	 * system password.
	 * 
	 */
	public static void setSystemPassword(Subject sub) {
		// Every existing credential and credential factory is dropped first, leaving the reference
		// password as the subject's only credential.
		sub.getPrivateCredentials().clear();
		sub.getPublicCredentials().clear();
		sub.getCredentialFactories().clear();
		sub.getPrivateCredentials().add(referencePassword);
	}

	/**
	 * Compares a passed in subject with the reference subject. If the device
	 * trying to be authenticated is really an JEUS server, then it would have
	 * the same password as stored in the subject private credentials.
	 * 
	 * @param sub
	 *            the subject to be authenticated @return true if this is
	 *            another JEUS server running in the system, false otherwise.
	 */
	public static boolean checkSystemPassword(Subject sub) {
		SystemPassword proof = getSystemPassword(sub);

		if (proof == null)
			return false;

		return referencePassword.getPassword().equals(proof.getPassword());
	}

	/**
	 * Same as the former checkSystemPassword, but receives inside a CodeSubject
	 */
	public static boolean checkCodeSubjectPassword(CodeSubject sub) {
		// Assumes the first private credential is a SystemPassword; an empty set throws
		// NoSuchElementException and any other credential type throws ClassCastException.
		SystemPassword proof = (SystemPassword) sub.getPrivateCredentials()
				.iterator().next();
		return referencePassword.getPassword().equals(proof.getPassword());
	}

	/**
	 * This is the initialization routine that populates the private
	 * credentials of the passed in subject. @param sub the Subject to pour the
	 * system password in to.
	 * 
	 */
	public static void initialSystemPassword(Subject sub) {
		// Unlike setSystemPassword, this adds to the existing credentials without clearing them.
		sub.getPrivateCredentials().add(referencePassword);
	}

	/**
	 * Retrieve the system password as a string.
	 * 
	 */
	public static String getSystemPassword() {
		return referencePassword.getPassword();
	}
}

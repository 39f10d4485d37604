/*
 * Represents a security identity made of a domain name, a main principal, a set of principals,
 * public and private credential sets, credential factories that can regenerate credentials, and
 * optional raw password strings. Subjects are built by the constructors or the makeSubject
 * helpers. They are merged or trimmed with add and remove, and refreshed from their factories.
 * serialize and deserialize turn a subject into a type-tagged byte form. toJAASSubject and
 * fromJAASSubject carry that form inside a standard JAAS subject as a special principal, so the
 * subject can be restored on the other side. The merge, remove and refresh methods are
 * synchronized on the subject, while the getters hand out the live sets.
 */
package jeus.security.base;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.security.Principal;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import jeus.security.resource.DefaultPasswordFactory;
import jeus.security.resource.Password;
import jeus.security.resource.PrincipalImpl;
import jeus.security.resource.SystemPassword;
import jeus.security.spi.SecurityInstaller;
import jeus.security.util.Constants;
import jeus.security.util.CopyOnWriteHashSet;
import jeus.security.util.CopyOnWriteLinkedHashSet;
import jeus.security.util.EncryptionUtil;
import jeus.security.util.LoggerUtil;
import jeus.security.util.NetworkUtil;
import jeus.util.Serializer;
import jeus.util.message.JeusMessage_Security;

public class Subject implements Serializable {
	static final long serialVersionUID = 8477832514007533428L;

	/**
	 * Shared comparator that orders subjects by main principal name; SubjectNameComparator below
	 * shows how it treats failures.
	 */
	public static SubjectNameComparator SUBJECT_NAME_COMPARATOR = new SubjectNameComparator();

	/**
	 * The literal "No description" also serves as the unset marker: add skips copying it and
	 * remove(this) restores it.
	 */
	private String description;
	private String domainName;
	/**
	 * May be null when the subject is built with addMain false or from a domain name alone; equals
	 * treats two null main principals as matching, and hashCode then uses only the domain.
	 */
	private Principal mainPrincipal;
	private Set principals;
	private Set publicCredentials;
	private Set privateCredentials;
	/**
	 * Factories that refresh regenerates credentials from; getOriginPassword, and
	 * getPasswordObject as a fallback, consult only the first one the iterator returns.
	 */
	private Set credentialFactories;
	/**
	 * Login trace text, set and read only through setLoginTrace and getLoginTrace; the copy
	 * constructor does not copy it, and the type-3 serialized form does not include it.
	 */
	private String trace;
	/**
	 * Raw password strings, optionally prefixed with {algorithm}; addPasswordInfo or add create
	 * the set lazily, and remove and clearPasswordInfos put it back to null so isEmpty can test it
	 * with a null check.
	 */
	private Set passwordInfos;

	public Subject(String domainName) {
		this(domainName, null);
	}

	public Subject(Principal aPrincipal) {
		this(null, aPrincipal);
	}

	/**
	 * Resolves a null domain name through a fallback chain: the current domain's name, then the
	 * installer environment's default, then the application domain default when both lookups
	 * throw. A non-null principal becomes both the main principal and a member of the principal
	 * set.
	 */
	public Subject(String domainName, Principal aPrincipal) {
		description = "No description";

		principals = new CopyOnWriteLinkedHashSet();
		publicCredentials = new CopyOnWriteHashSet();
		privateCredentials = new CopyOnWriteHashSet();
		credentialFactories = new CopyOnWriteHashSet();

		if (domainName != null) {
			this.domainName = domainName;
		} else {
			try {
				this.domainName = Domain.getCurrentDomain().getName();
			} catch (Exception ex) {
				try {
					this.domainName = SecurityInstaller.getEnvironment().defaultDomainName;
				} catch (Exception ex2) {
					// if installer was not started yet then the system expects a default domain name
					// it should be DEFAULT_APPLICATION_DOMAIN_NAME
					this.domainName = Domain.DEFAULT_APPLICATION_DOMAIN_NAME;
				}
			}
		}

		if (aPrincipal != null) {
			mainPrincipal = aPrincipal;
			principals.add(aPrincipal);
		}
	}

	/**
	 * Resolves the domain the same way as the two-argument constructor; the principal always joins
	 * the principal set but becomes the main principal only when addMain is true, so getPrincipal
	 * can return null here.
	 */
	public Subject(String domainName, Principal aPrincipal, boolean addMain) {
		description = "No description";

		principals = new CopyOnWriteLinkedHashSet();
		publicCredentials = new CopyOnWriteHashSet();
		privateCredentials = new CopyOnWriteHashSet();
		credentialFactories = new CopyOnWriteHashSet();

		if (domainName != null) {
			this.domainName = domainName;
		} else {
			try {
				this.domainName = Domain.getCurrentDomain().getName();
			} catch (Exception ex) {
				try {
					this.domainName = SecurityInstaller.getEnvironment().defaultDomainName;
				} catch (Exception ex2) {
					// if installer was not started yet then the system expects a default domain name
					// it should be DEFAULT_APPLICATION_DOMAIN_NAME
					this.domainName = Domain.DEFAULT_APPLICATION_DOMAIN_NAME;
				}
			}
		}

		if (aPrincipal != null) {
			if (addMain)
				mainPrincipal = aPrincipal;
			principals.add(aPrincipal);
		}
	}

	/**
	 * Copies every field except the login trace; the casts rely on the source holding the concrete
	 * set types the constructors create, and passwordInfos stays null when the source's is null.
	 */
	public Subject(Subject copySubject) {
		description = copySubject.getDescription();
		domainName = copySubject.getDomainName();
		mainPrincipal = copySubject.getPrincipal();

		principals = (Set) ((CopyOnWriteLinkedHashSet) copySubject.getPrincipals()).clone();
		publicCredentials = (Set) ((CopyOnWriteHashSet) copySubject.getPublicCredentials()).clone();
		privateCredentials = (Set) ((CopyOnWriteHashSet) copySubject.getPrivateCredentials()).clone();
		credentialFactories = (Set) ((CopyOnWriteHashSet) copySubject.getCredentialFactories()).clone();

		if (copySubject.getPasswordInfos() != null) {
			passwordInfos = (Set) ((CopyOnWriteHashSet) copySubject.getPasswordInfos()).clone();
		}
	}

	public Principal getPrincipal() {
		return mainPrincipal;
	}

	public Set getPrincipals() {
		return principals;
	}

	/**
	 * Throws NullPointerException for a null class, and otherwise builds a fresh HashSet, so
	 * callers can modify the result without touching the subject.
	 */
	public Set getPrincipals(Class c) {
		if (c == null) {
			throw new NullPointerException("invalid null Class provided");
		}

		// always return an empty Set instead of null
		HashSet s = null;

		s = new HashSet();

		Iterator iterator_copy = principals.iterator();
		while (iterator_copy.hasNext()) {
			Object next = iterator_copy.next();
			if (!(next.getClass().equals(c))) {
				s.add(next);
			}
		}
		return s;
	}

	/**
	 * With no public credentials this returns the live private set itself, so changing the result
	 * then changes the subject; otherwise it returns a new HashSet that merges both sets.
	 */
	public Set getCredentials() {
		Set result = getPrivateCredentials();

		if (getPublicCredentials().size() > 0) {
			result = new HashSet();
			result.addAll(getPrivateCredentials());
			result.addAll(getPublicCredentials());
		}
		return result;
	}

	/**
	 * Filters with isAssignableFrom, so subclasses of type match too; a null type throws
	 * NullPointerException only once a credential is checked, and an empty subject returns an
	 * empty set.
	 */
	public Set getCredentials(Class type) {
		Iterator creds = getCredentials().iterator();
		Object cred;
		Set result = new HashSet();

		while (creds.hasNext()) {
			cred = creds.next();
			if (type.isAssignableFrom(cred.getClass())) {
				result.add(cred);
			}
		}
		return result;
	}

	/**
	 * Returns the first Password among the private credentials; when there are several, which one
	 * comes first depends on HashSet iteration order. Falls back to the literal "no_pass" and,
	 * unlike getPasswordObject, never consults the credential factories.
	 */
	public String getPassword() {
		Iterator iter = getPrivateCredentials(Password.class).iterator();
		if (iter.hasNext()) {
			Password password = (Password) iter.next();
			return password.getPassword();
		}

		return "no_pass";
	}

	/**
	 * Looks in the private credentials first and then asks only the first credential factory; a
	 * factory error, or neither source being available, yields a new Password holding "no_pass".
	 */
	public Password getPasswordObject() {
		Iterator iter = getPrivateCredentials(Password.class).iterator();
		if (iter.hasNext()) {
			return ((Password) iter.next());
		} else {
			Iterator credFactories = this.credentialFactories.iterator();

			if (credFactories.hasNext()) {
				CredentialFactory factory = (CredentialFactory) credFactories.next();
				try {
					// this might be problematic as it will retrieve the password using the factory
					// however, what if the factory is not of the PasswordFactory type?
					return ((Password) factory.getCredential());
				} catch (CredentialFactoryException cfe) {
					// cannot do much about it
					return new Password("no_pass");
				}
			}

		}

		return new Password("no_pass");
	}

	/**
	 * @return
	 *   the original password from the password factory.
	 *   the password may be encrpypted with a algorithm.
	 * @throws CredentialFactoryException 
	 */
	public String getOriginPassword() throws CredentialFactoryException {

		// Unlike getPasswordObject, this ignores the private credentials and reads from the first
		// credential factory, and factory errors propagate to the caller. Example: algorithm "alg"
		// and password "p" give "{alg}p", while a null algorithm gives just "p".
		Iterator credFactories = this.credentialFactories.iterator();

		// only using this credential factory obtain password.
		if (credFactories.hasNext()) {
			CredentialFactory factory = (CredentialFactory) credFactories.next();
			Password password = (Password) factory.getCredential();

			String alg = password.getAlgorithm();

			if (alg != null) {
				// return {algorithm}password
				return "{" + alg + "}" + password.getPassword();
			} else {
				return password.getPassword();
			}

		}
		return "no_pass";
	}

	/**
	 * Merges another subject into this one. Its main principal replaces ours only when non-null,
	 * and its description is taken only when it is not the default marker. Each non-empty set is
	 * added through a clone of the other subject's set. Null and this subject itself are ignored,
	 * so merging a subject into itself changes nothing.
	 */
	public synchronized void add(Subject subjectToAdd) {
		if (subjectToAdd == null) {
			return;
		}

		if (subjectToAdd == this) {
			return;
		}

		if (subjectToAdd.getPrincipal() != null) {
			this.mainPrincipal = subjectToAdd.getPrincipal();
		}

		if (!subjectToAdd.getDescription().equals("No description")) {
			setDescription(subjectToAdd.getDescription());
		}

		if (subjectToAdd.getPrincipals().size() > 0) {
			this.getPrincipals()
					.addAll((Set) ((CopyOnWriteLinkedHashSet) subjectToAdd.getPrincipals())
							.clone());
		}

		if (subjectToAdd.getPublicCredentials().size() > 0) {
			this.getPublicCredentials()
					.addAll((Set) ((CopyOnWriteHashSet) subjectToAdd.getPublicCredentials())
							.clone());
		}

		if (subjectToAdd.getPrivateCredentials().size() > 0) {
			this.getPrivateCredentials()
					.addAll((Set) ((CopyOnWriteHashSet) subjectToAdd.getPrivateCredentials())
							.clone());
		}

		if (subjectToAdd.getCredentialFactories().size() > 0) {
			this.getCredentialFactories()
					.addAll((Set) ((CopyOnWriteHashSet) subjectToAdd.getCredentialFactories())
							.clone());
		}

		// passwordInfos is created only when the source has entries, so an empty or null source
		// never turns this field from null into an empty set.
		Set tempSet = subjectToAdd.getPasswordInfos();
		if (tempSet != null && tempSet.size() > 0) {
			if (this.passwordInfos == null) {
				this.passwordInfos = new CopyOnWriteHashSet();
			}

			this.passwordInfos.addAll((Set) ((CopyOnWriteHashSet) tempSet)
					.clone());
		}

	}

	/**
	 * Passing this subject empties principals, credentials and factories and resets the main
	 * principal, description and password infos, while the domain name and login trace are kept.
	 * For any other subject, its principals and credentials are removed from ours and its
	 * description is taken over.
	 */
	public synchronized void remove(Subject subjectToRemove) {
		if (subjectToRemove == null) {
			return;
		}

		if (subjectToRemove == this) {
			this.principals.clear();
			this.privateCredentials.clear();
			this.publicCredentials.clear();
			this.credentialFactories.clear();
			this.mainPrincipal = null;
			this.description = "No description";
			this.clearPasswordInfos();
		} else {
			this.description = subjectToRemove.getDescription();

			// Principals are pruned only when more than one is held, and the main principal is
			// added back afterwards, so it stays in the set even if the other subject also held
			// it.
			if (this.principals.size() > 1) {
				this.getPrincipals()
						.removeAll(
								(Set) ((CopyOnWriteLinkedHashSet) subjectToRemove
										.getPrincipals()).clone());
				this.principals.add(this.mainPrincipal);
			}

			this.getPublicCredentials()
					.removeAll(
							(Set) ((CopyOnWriteHashSet) subjectToRemove
									.getPublicCredentials()).clone());

			this.getPrivateCredentials()
					.removeAll(
							(Set) ((CopyOnWriteHashSet) subjectToRemove
									.getPrivateCredentials()).clone());

			this.getCredentialFactories()
					.removeAll(
							(Set) ((CopyOnWriteHashSet) subjectToRemove
									.getCredentialFactories()).clone());

			Set tempSet = subjectToRemove.getPasswordInfos();
			if (tempSet != null && tempSet.size() > 0
					&& this.passwordInfos != null) {
				this.passwordInfos.removeAll((Set) ((CopyOnWriteHashSet) tempSet).clone());

				// An emptied set is reset to null to keep the null-means-none convention that
				// isEmpty depends on.
				if (this.passwordInfos.isEmpty()) {
					this.passwordInfos = null;
				}
			}
		}

	}

	/**
	 * Null is ignored, so this setter cannot make the description null; add and equals call
	 * methods on the description.
	 */
	public void setDescription(String desc) {
		if (desc != null) {
			description = desc;
		}
	}

	public String getDescription() {
		return description;
	}

	public Set getPrivateCredentials() {
		return privateCredentials;
	}

	public Set getPublicCredentials() {
		return publicCredentials;
	}

	// Methods that convert between JAAS Subjects and Subject objects

	public javax.security.auth.Subject toJAASSubject() throws SecurityException {
		// Builds a new JAAS subject whose principals start with a SerializedSubjectPrincipal
		// carrying the serialize() output, followed by this subject's principals and both
		// credential sets; credential factories are not added, and a serialization failure
		// surfaces as SecurityException.
		javax.security.auth.Subject sub = new javax.security.auth.Subject();

		// first a principal with the serialized subject data
		Principal p = new SerializedSubjectPrincipal(serialize());
		sub.getPrincipals().add(p);

		// followed by all principals
		sub.getPrincipals().addAll((CopyOnWriteLinkedHashSet) ((CopyOnWriteLinkedHashSet) getPrincipals()).clone());
		// followed by all private/public credentials
		sub.getPrivateCredentials().addAll((CopyOnWriteHashSet) ((CopyOnWriteHashSet) getPrivateCredentials()).clone());
		sub.getPublicCredentials().addAll((CopyOnWriteHashSet) ((CopyOnWriteHashSet) getPublicCredentials()).clone());
		// no credential factories here
		return sub;
	}

	/**
	 * When security is off, this returns the shared anonymous subject without looking at the JAAS
	 * subject.
	 */
	public static Subject fromJAASSubject(javax.security.auth.Subject jaasSubject) throws ServiceException {
		if (SecurityInstaller.isSecurityOff()) {
			return AnonymousSubject.DEFAULT_APPLICATION_DOMAIN_ANONYMOUSSUBJECT;
		}
		return fromJAASSubject(jaasSubject, null);
	}

	/**
	 * Restores a subject from the SerializedSubjectPrincipal that toJAASSubject adds, if one is
	 * present and deserializes to non-null. Otherwise it builds a new subject with domainName,
	 * where null falls back as in the constructor. The main principal is then the first principal
	 * the JAAS set's iterator returns. All JAAS principals are merged in and the serialized
	 * principals are then removed again, so they never stay in the result; both credential sets
	 * are merged last.
	 */
	public static Subject fromJAASSubject(javax.security.auth.Subject jaasSubject, String domainName)
			throws ServiceException {
		if (SecurityInstaller.isSecurityOff()) {
			return AnonymousSubject.DEFAULT_APPLICATION_DOMAIN_ANONYMOUSSUBJECT;
		}

		Subject subject = null;

		// first try to see whether it was a previously serialized subject
		Set serSubjects = jaasSubject.getPrincipals(SerializedSubjectPrincipal.class);
		if (serSubjects != null && serSubjects.size() > 0) {
			SerializedSubjectPrincipal s = (SerializedSubjectPrincipal) serSubjects.iterator().next();
			subject = deserialize(s.getBytes());
		}

		if (subject == null) {
			// it was not a previously serialized subject
			// but perhaps this was a local (user) subject that is not serialized
			if (jaasSubject.getPrincipals().size() > 0) {
				subject = new Subject(domainName, (Principal) jaasSubject.getPrincipals().iterator().next());
			} else {
				subject = new Subject(domainName);
			}
		}

		// add any remaining subject info
		subject.getPrincipals().addAll(jaasSubject.getPrincipals());
		// remove all previously found serialized subjects
		subject.getPrincipals().removeAll(serSubjects);

		subject.getPrivateCredentials().addAll(jaasSubject.getPrivateCredentials());
		subject.getPublicCredentials().addAll(jaasSubject.getPublicCredentials());
		return subject;
	}

	/**
	 * Delegates to the copy constructor, so the clone does not carry the login trace.
	 */
	public Object clone() {
		return new Subject(this);
	}

	/**
	 * Same as remove(this): empties all sets and resets the main principal, description and
	 * password infos, keeping the domain name.
	 */
	public void clear() {
		remove(this);
	}

	/**
	 * Main principals must both be null or be equal. Domain name and main principal are both
	 * compared here, and hashCode uses only those two, so subjects that are equal hash alike.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (o == null || !(o instanceof Subject))
			return false;

		Subject si = (Subject) o;

		// test only the name of the serialized subjects because bytearrays are there
		Set thisPrincipals = getPrincipals(SerializedSubjectPrincipal.class);
		Set otherPrincipals = si.getPrincipals(SerializedSubjectPrincipal.class);

		return (getDomainName().equals(si.getDomainName())
				&& getDescription().equals(si.getDescription())
				&& thisPrincipals.equals(otherPrincipals)
				&& getCredentialFactories().equals(si.getCredentialFactories())
				&& getPrivateCredentials().equals(si.getPrivateCredentials())
				&& getPublicCredentials().equals(si.getPublicCredentials()) &&
				(
				// single(equals)
				(getPrincipal() != null && getPrincipal().equals(si.getPrincipal())) ||
				// CodeSubject(either 'null' principal )
				(getPrincipal() == null && si.getPrincipal() == null)) || false);
	}

	public String getDomainName() {
		return domainName;
	}

	/**
	 * Null is ignored, so this setter cannot make domainName null.
	 */
	public void setDomainName(String domainName) {
		if (domainName == null) {
			return;
		}

		this.domainName = domainName;
	}

	/**
	 * Example: with main principal p, the hash is domain.hashCode() + p.hashCode(), and the int
	 * addition wraps on overflow.
	 */
	public int hashCode() {
		if (getPrincipal() != null) {
			return getDomainName().hashCode() + getPrincipal().hashCode();
		} else {
			return getDomainName().hashCode();
		}
	}

	public Set getCredentialFactories() {
		return credentialFactories;
	}

	/*
	 * Returns a string representation of Subject info.
	 */
	public String toString() {
		// Prints description, domain, main principal and each set on its own line, with private
		// credentials shown through their toString; password infos and the login trace are not
		// included.
		StringBuffer buf = new StringBuffer();

		buf.append("[SUBJECT]");
		buf.append(Constants.NEWLINE);

		// add description
		buf.append("Description: ");
		buf.append(getDescription());
		buf.append(Constants.NEWLINE);

		// add domain
		buf.append("Domain: ");
		buf.append(getDomainName());
		buf.append(Constants.NEWLINE);

		// add principal
		buf.append("Main principal: ");
		buf.append(getPrincipal());
		buf.append(Constants.NEWLINE);

		// add principals
		buf.append("Principals: ");
		setToStringBuffer(getPrincipals(), buf);
		buf.append(Constants.NEWLINE);

		// add public credentials
		buf.append("Public credentials: ");
		setToStringBuffer(getPublicCredentials(), buf);
		buf.append(Constants.NEWLINE);

		// add private credentials
		buf.append("Private credentials: ");
		setToStringBuffer(getPrivateCredentials(), buf);
		buf.append(Constants.NEWLINE);

		// add credential factories
		buf.append("Credential factories: ");
		setToStringBuffer(getCredentialFactories(), buf);
		buf.append(Constants.NEWLINE);

		return buf.toString();
	}

	/**
	 * Appends each element followed by a comma, then deletes the last comma in the buffer if any
	 * element was written. Example: elements a and b give "[a,b]", and an empty set gives "[]".
	 */
	private void setToStringBuffer(Set set, StringBuffer buf) {
		buf.append("[");

		Object[] obj = set.toArray();
		for (int i = 0; i < obj.length; i++) {

			buf.append(obj[i]);
			buf.append(",");
		}
		int j = buf.toString().lastIndexOf(",");
		if (obj.length > 0 && j > 0)
			buf.deleteCharAt(j);

		buf.append("]");
	}

	/**
	 * will refresh all credentials in private and public credential sets will
	 * cause the credential factories to generate new credentials.
	 */
	public synchronized void refresh() throws Exception {
		Iterator credFactories = this.credentialFactories.iterator();
		// Both credential sets are emptied first, so a credential that no factory produces is
		// dropped; if a factory throws, the exception propagates and the sets keep only what was
		// regenerated before it.
		this.privateCredentials.clear();
		this.publicCredentials.clear();
		while (credFactories.hasNext()) {
			CredentialFactory factory = (CredentialFactory) credFactories
					.next();

			if (factory.isPublicCredential()) {
				getPublicCredentials().add(factory.getCredential());
			} else {
				getPrivateCredentials().add(factory.getCredential());
			}
		}
	}

	/**
	 * add password to privateCredentials
	 */
	public synchronized void addPasswordToPrivateCredentials() {
		// Turns each password info string into a Password in the private credentials and requires
		// passwordInfos to be non-null. Example: "{alg}secret" with alg accepted by
		// EncryptionUtil.checkAlgorithm gives algorithm "alg" and password "secret", and "plain"
		// gives a null algorithm and "plain".
		Iterator refs = getPasswordInfos().iterator();

		while (refs.hasNext()) {
			String password = (String) refs.next();
			String onlyPassword = password;
			String algorithm = null;

			// check algorithm name
			// {XXX} ---> XXX
			if (password.startsWith("{")) {
				// Without a closing brace, indexOf returns -1 and substring throws; the exception
				// is caught, leaving the algorithm null and the whole string as the password.
				int endIdx = password.indexOf("}");
				try {
					algorithm = password.substring(1, endIdx);

					// remove description, remain only password
					if (EncryptionUtil.checkAlgorithm(algorithm)) {
						onlyPassword = password.substring(endIdx + 1);
					}
				} catch (StringIndexOutOfBoundsException se) {
					se.printStackTrace();
				}
			}

			getPrivateCredentials().add(new Password(algorithm, onlyPassword));
		}
	}

	public static Subject makeSubject(String username) {
		return makeSubject(username, null, false);
	}

	public static Subject makeSubject(String username, String password) {
		return makeSubject(username, password, false);
	}

	// FOR ANONYMOUS USER
	public static Subject makeAnonymousSubject() {
		return new AnonymousSubject();
	}

	public static Subject makeSubject(String domainName, String username, String password) {
		return makeSubject(domainName, username, password, false);
	}

	/**
	 * A null domain lets the constructor resolve one through its fallback chain.
	 */
	public static Subject makeSubject(String username, String password, boolean addInCredentialFactories) {
		return makeSubject(null, username, password, addInCredentialFactories);
	}

	/**
	 * Builds a subject whose main principal is a PrincipalImpl for username and, when a password
	 * is given, stores the Password a DefaultPasswordFactory produces. A factory failure is only
	 * logged and leaves no password credential. The factory is still kept when
	 * addInCredentialFactories is true, so refresh can call it again.
	 */
	public static Subject makeSubject(String domainName, String username, String password,
			boolean addInCredentialFactories) {
		Subject sub;
		sub = new Subject(domainName, new PrincipalImpl(username));

		if (password != null) {
			CredentialFactory fact = new DefaultPasswordFactory(password);
			try {
				sub.getPrivateCredentials().add(fact.getCredential());
			} catch (Exception e) {
				if (LoggerUtil.logger.isLoggable(JeusMessage_Security._9_LEVEL)) {
					LoggerUtil.logger.log(JeusMessage_Security._9_LEVEL, JeusMessage_Security._9, e);
				}
			}

			if (addInCredentialFactories) {
				sub.getCredentialFactories().add(fact);
			}
		}
		return sub;
	}

	/**
	 * An algorithm that EncryptionUtil.checkAlgorithm rejects falls back to the plain factory path
	 * with the factory kept, so the security-off shortcut below is reached only for accepted
	 * algorithms. With an accepted algorithm the factory is always stored for getOriginPassword
	 * and refresh.
	 */
	public static Subject makeSubject(String domainName, String username, String password, String algorithm) {

		if (!(EncryptionUtil.checkAlgorithm(algorithm))) {
			return makeSubject(domainName, username, password, true);
		}

		if (SecurityInstaller.isSecurityOff()) {
			return AnonymousSubject.DEFAULT_APPLICATION_DOMAIN_ANONYMOUSSUBJECT;
		}

		Subject sub = new Subject(domainName, new PrincipalImpl(username));

		if (password != null) {
			CredentialFactory fact = new DefaultPasswordFactory(algorithm, password);
			try {
				sub.getPrivateCredentials().add(fact.getCredential());
			} catch (Exception e) {
				if (LoggerUtil.logger.isLoggable(JeusMessage_Security._9_LEVEL)) {
					LoggerUtil.logger.log(JeusMessage_Security._9_LEVEL, JeusMessage_Security._9, e);
				}
			}
			sub.getCredentialFactories().add(fact);
		}
		return sub;
	}

	/**
	 * Writes one type byte and then a body. Type 3 is used when there are no public credentials.
	 * It stores domain, main principal name, an algorithm code, the password from
	 * getPasswordObject and a system-password flag. Each string is an int length followed by the
	 * low byte of each char, as DataOutputStream.writeBytes writes it. Type 4 stores the whole
	 * object through Serializer behind an int length. Any failure, including a missing main
	 * principal, is rethrown as SecurityException.
	 */
	public byte[] serialize() throws SecurityException {
		try {
			ByteArrayOutputStream bytesOutput = new ByteArrayOutputStream(4096);
			DataOutputStream output = new DataOutputStream(bytesOutput);

			// Simple identity
			if (getPublicCredentials().isEmpty()) {
				// Example: domain "d", user "u" and password "p" give the byte 3, int 1, 'd', int
				// 1, 'u', the algorithm code byte, int 1, 'p', then the flag byte.
				output.write(3);

				// Domain + (length) + (bytes)
				String domain = getDomainName();
				String principal = getPrincipal().getName();
				Password passwordObj = getPasswordObject();
				String password = passwordObj.getPassword();
				String algorithm = passwordObj.getAlgorithm();

				output.writeInt(domain.length());
				output.writeBytes(domain);

				// Username + (length) + (bytes)
				output.writeInt(principal.length());
				output.writeBytes(principal);

				// AlgorithmType + (byte)
				output.write(NetworkUtil.getAlgorithmType(algorithm));

				// Password + (length) + (bytes)
				output.writeInt(password.length());
				output.writeBytes(password);

				if (SystemPassword.getSystemPassword().equals(password)) {
					// SystemPasswordFlag + (boolean)
					output.writeBoolean(true);
				} else {
					// SystemPasswordFlag + (boolean)
					output.writeBoolean(false);
				}
			} else {
				output.writeByte(4);
				byte[] subjectSer = Serializer.serializeStatic(this);
				output.writeInt(subjectSer.length);
				output.write(subjectSer);
			}

			return bytesOutput.toByteArray();

		} catch (Throwable t) {
			throw new SecurityException("Exception occurred during serialization", t);
		}
	}

	/**
	 * Reads the type byte written by serialize: 1 yields the domain's anonymous subject, 2 the
	 * code subject of the stored domain name, 3 a new subject rebuilt from the stored fields, and
	 * 4 the object Serializer restores. Null or empty input returns the shared anonymous subject,
	 * and an unknown type byte returns null. IOException, including truncated input, becomes
	 * ServiceException. Strings are decoded with the platform default charset.
	 */
	public static Subject deserialize(byte[] bytes) throws ServiceException {
		if (bytes == null || bytes.length == 0) {
			return AnonymousSubject.DEFAULT_APPLICATION_DOMAIN_ANONYMOUSSUBJECT;
		}

		Subject subj = null;

		try {
			ByteArrayInputStream bytesInput = new ByteArrayInputStream(bytes);
			DataInputStream input = new DataInputStream(bytesInput);

			byte subjectType = input.readByte();

			// Anonymous identity
			if (subjectType == 1) {
				subj = Domain.getAnonymousSubject();
			}

			// Code identity
			else if (subjectType == 2) {
				// Domain name length
				int size = input.readInt();
				byte[] domain = new byte[size];

				// Read domain
				input.readFully(domain);

				subj = Domain.getCodeSubject(new String(domain));
			}

			// User identity
			else if (subjectType == 3) {
				// Domain name length
				int size = input.readInt();
				byte[] domain = new byte[size];

				// Read domain
				input.readFully(domain);

				// Username length
				size = input.readInt();
				byte[] username = new byte[size];

				// Read principal
				input.readFully(username);

				// Read AlgorithmType
				byte algorithmType = input.readByte();

				// Password length
				size = input.readInt();
				byte[] password = new byte[size];

				// Read password
				input.readFully(password);

				// Read SystemPasswordFlag
				boolean systemPasswordFlag = input.readBoolean();

				subj = new Subject(new String(domain), new PrincipalImpl(new String(username)));

				// With the flag set, the stored password bytes are not used; the subject is passed
				// to SystemPassword.initialSystemPassword instead.
				if (systemPasswordFlag) {
					SystemPassword.initialSystemPassword(subj);
				} else {
					subj.getPrivateCredentials().add(
							new Password(NetworkUtil.getAlgorithmType(algorithmType), new String(password)));
				}
			} else if (subjectType == 4) {
				// Subject length
				int size = input.readInt();
				byte[] subject = new byte[size];

				// Read subject
				input.readFully(subject);

				Subject newSubject = (Subject) Serializer.deserializeStatic(subject);

				subj = newSubject;
				return subj;
			}

			return subj;
		} catch (IOException ioe) {
			throw new ServiceException("Exception occurred during deserialization", ioe);
		}
	}

	public String getLoginTrace() {
		return trace;
	}

	public void setMainPrincipal(Principal jeusPrincipal) {
		mainPrincipal = jeusPrincipal;
	}

	/**
	 * Compares Subjects by name of Main Principal.
	 */
	private static class SubjectNameComparator implements Comparator {
		/**
		 * Compares main principal names with String.compareTo. Any exception, such as a null main
		 * principal or a non-Subject argument, returns -1, so compare(a, b) and compare(b, a) can
		 * both return -1.
		 */
		public int compare(Object o1, Object o2) {
			try {
				Subject s1 = (Subject) o1;
				Subject s2 = (Subject) o2;
				return s1.getPrincipal().getName()
						.compareTo(s2.getPrincipal().getName());
			} catch (Exception e) {
				// if anything goes wrong, treat the subjects as unequal
			}
			return -1;
		}
	}

	/**
	 * Carries serialize() bytes inside a JAAS subject so fromJAASSubject can find them by class;
	 * getName is constant, so every such principal reports the same name.
	 */
	private static class SerializedSubjectPrincipal implements Principal,
			Serializable {
		private byte[] bytes;

		private SerializedSubjectPrincipal(byte[] bytes) {
			this.bytes = bytes;
		}

		private byte[] getBytes() {
			return this.bytes;
		}

		public String getName() {
			return "SerializedSubject";
		}
	}

	public void setLoginTrace(String trace) {
		this.trace = trace;
	}

	/**
	 * Creates the set on first use; adding the same string twice keeps one entry.
	 */
	public void addPasswordInfo(String password) {
		if (passwordInfos == null) {
			passwordInfos = new CopyOnWriteHashSet();
		}

		passwordInfos.add(password);
	}

	public Set getPasswordInfos() {
		return this.passwordInfos;
	}

	public void clearPasswordInfos() {
		if (this.passwordInfos != null) {
			this.passwordInfos.clear();
			this.passwordInfos = null;
		}
	}

	/**
	 * Principals and the main principal are ignored, so a subject holding only principals counts
	 * as empty; passwordInfos is tested for null, not for emptiness.
	 */
	public synchronized boolean isEmpty() {
		if (publicCredentials.isEmpty() && privateCredentials.isEmpty()
				&& credentialFactories.isEmpty() && passwordInfos == null) {
			return true;
		} else {
			return false;
		}
	}

	public synchronized void removePrincipal(Principal p) {
		principals.remove(p);
	}

	/**
	 * Uses the same isAssignableFrom filter as getCredentials(Class), limited to the private set;
	 * returns a new set that is empty when nothing matches.
	 */
	public Set getPrivateCredentials(Class type) {
		Iterator creds = getPrivateCredentials().iterator();
		Object cred;
		Set result = new HashSet();

		while (creds.hasNext()) {
			cred = creds.next();
			if (type.isAssignableFrom(cred.getClass())) {
				result.add(cred);
			}
		}
		return result;
	}

	/**
	 * Uses the same filter over the public set only; returns a new set that is empty when nothing
	 * matches.
	 */
	public Set getPublicCredentials(Class type) {
		Iterator creds = getPublicCredentials().iterator();
		Object cred;
		Set result = new HashSet();

		while (creds.hasNext()) {
			cred = creds.next();
			if (type.isAssignableFrom(cred.getClass())) {
				result.add(cred);
			}
		}
		return result;
	}
}

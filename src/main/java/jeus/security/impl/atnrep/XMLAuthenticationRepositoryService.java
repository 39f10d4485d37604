/*
 * Keeps the users and groups of one domain in a SubjectManager loaded from the domain's
 * accounts.xml. Creation and refresh parse the file into a fresh manager and swap it in only once
 * the whole file has been read. Every lookup and change then works on the current manager in
 * memory, and nothing reaches the file until save rebuilds the whole document from that manager.
 * Passwords keep their algorithm as a "{algorithm}" prefix, so they round-trip through toPassword.
 */
package jeus.security.impl.atnrep;

import java.io.File;
import java.security.Principal;
import java.security.acl.Group;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;

import javax.management.MBeanInfo;
import javax.management.ObjectName;

import org.w3c.dom.Element;

import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.resource.GroupPrincipalImpl;
import jeus.security.resource.Password;
import jeus.security.resource.PrincipalImpl;
import jeus.security.spi.AuthenticationRepositoryService;
import jeus.security.spi.GroupNotExistsException;
import jeus.security.spi.SubjectNotExistsException;
import jeus.security.util.SecurityXMLUtil;
import jeus.security.util.SubjectManager;

/**
 * AuthenticationRepositoryService of a server VM over the file
 * <code>&lt;security configuration dir&gt;/&lt;domain&gt;/accounts.xml</code>:
 *
 * <pre>
 * &lt;accounts&gt;
 *   &lt;users&gt;
 *     &lt;user&gt;&lt;name&gt;..&lt;/name&gt;&lt;password&gt;{algorithm}..&lt;/password&gt;&lt;group&gt;..&lt;/group&gt;*&lt;/user&gt;
 *   &lt;/users&gt;
 *   &lt;groups&gt;
 *     &lt;group&gt;&lt;name&gt;..&lt;/name&gt;&lt;description&gt;..&lt;/description&gt;?&lt;/group&gt;
 *   &lt;/groups&gt;
 * &lt;/accounts&gt;
 * </pre>
 *
 * The password is plain text or "{algorithm}text" with an algorithm of EncryptionUtil. The users and
 * groups are read when the service is created and written back by save.
 */
public class XMLAuthenticationRepositoryService extends AuthenticationRepositoryService {
	public static final String FILE_NAME = "accounts.xml";

	/**
	 * Starts empty, so lookups work before doCreate; refresh replaces this manager instead of
	 * changing it in place.
	 */
	private SubjectManager manager = newManager();

	public Object getMBean() {
		return null;
	}

	protected MBeanInfo getMBeanInfo() {
		return null;
	}

	/**
	 * Gives one place for the manager's settings, so the initial and the refreshed managers are
	 * built alike.
	 */
	private static SubjectManager newManager() {
		return new SubjectManager(16, Integer.MAX_VALUE, -1);
	}

	/** The repository file of this service's domain. */
	public File getFile() {
		return SecurityXMLUtil.getDomainFile(getDomain(), FILE_NAME);
	}

	protected void doCreate() throws ServiceException {
		refreshRepositryService();
	}

	protected void doDestroy() {
		manager.stop();
	}

	public void doRegisterMBean(ObjectName parent) {
	}

	/**
	 * The file is parsed into a new manager that is assigned to the field only at the end. A parse
	 * or fill failure therefore throws ServiceException and leaves the previous users and groups
	 * in place. A file that does not exist is not an error: it yields an empty repository.
	 */
	protected void refreshRepositryService() throws ServiceException {
		SubjectManager m = newManager();
		File file = getFile();
		if (file.exists())
			fill(m, SecurityXMLUtil.parse(file));
		manager = m;
	}

	/**
	 * Groups are added before users, so each user's group elements can be added to groups the
	 * manager already holds.
	 */
	private void fill(SubjectManager m, Element accounts) throws ServiceException {
		String domainName = getDomain().getName();
		for (Iterator it = SecurityXMLUtil.children(SecurityXMLUtil.child(accounts, "groups"), "group").iterator(); it.hasNext();) {
			Element g = (Element) it.next();
			String description = SecurityXMLUtil.text(g, "description");
			String name = SecurityXMLUtil.text(g, "name");
			// A group without a description element uses the one-argument constructor instead of
			// passing null.
			m.addGroup(description == null ? new GroupPrincipalImpl(name) : new GroupPrincipalImpl(name, description));
		}
		for (Iterator it = SecurityXMLUtil.children(SecurityXMLUtil.child(accounts, "users"), "user").iterator(); it.hasNext();) {
			Element u = (Element) it.next();
			String name = SecurityXMLUtil.text(u, "name");
			// Every user gets this service's domain name, since the file holds no domain.
			Subject subject = new Subject(domainName, new PrincipalImpl(name));
			String password = SecurityXMLUtil.text(u, "password");
			// A user without a password element gets no Password credential at all.
			if (password != null)
				subject.getPrivateCredentials().add(toPassword(password));
			m.addSubject(subject);
			for (Iterator gs = SecurityXMLUtil.children(u, "group").iterator(); gs.hasNext();) {
				// Group names are trimmed, so whitespace around the text in the file is ignored.
				m.addUserToGroup(((Element) gs.next()).getTextContent().trim(), subject.getPrincipal());
			}
		}
	}

	/** "{algorithm}text" or plain text. */
	static Password toPassword(String expression) {
		// Example: in "{alg}xyz" the '}' is at index 4, giving algorithm "alg" and text "xyz". A
		// leading '{' with no '}' (indexOf gives -1), or any text that does not start with '{', is
		// kept whole as a plain password. "{}x" has end 1 and yields an empty algorithm with text
		// "x".
		if (expression.startsWith("{")) {
			int end = expression.indexOf('}');
			if (end > 0)
				return new Password(expression.substring(1, end), expression.substring(end + 1));
		}
		return new Password(expression);
	}

	protected void doSave() throws ServiceException {
		// Writes what the manager holds at this moment.
		writeSubjectsToRepository(manager);
	}

	protected Object readSubjectsInRepository() throws ServiceException {
		return manager.getSubjectsAsArray();
	}

	/** Writes the users and groups of the given SubjectManager (this service's when null) to the file. */
	protected void writeSubjectsToRepository(Object subjects) throws ServiceException {
		// Anything that is not a SubjectManager, null included, falls back to this service's
		// manager.
		SubjectManager m = (subjects instanceof SubjectManager) ? (SubjectManager) subjects : manager;
		// The document is built in full in memory before the single write call at the end, so
		// nothing is written if building it fails.
		StringBuffer buf = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<accounts>\n    <users>\n");
		Subject[] users = m.getSubjectsAsArray();
		for (int i = 0; i < users.length; i++) {
			buf.append("        <user>\n");
			SecurityXMLUtil.element(buf, 12, "name", users[i].getPrincipal().getName());
			// Only the first Password in the credential set's iteration order is written, and any
			// further Password credentials are not kept. An algorithm, when present, is written
			// back as the "{algorithm}" prefix that toPassword reads.
			Set passwords = users[i].getPrivateCredentials(Password.class);
			if (!passwords.isEmpty()) {
				Password p = (Password) passwords.iterator().next();
				SecurityXMLUtil.element(buf, 12, "password", p.getAlgorithm() == null ? p.getPassword() : "{" + p.getAlgorithm() + "}" + p.getPassword());
			}
			// Memberships are taken from the GroupPrincipalImpl principals carried by the user's
			// subject, not from the groups' member lists; other principal types are skipped.
			for (Iterator gs = users[i].getPrincipals().iterator(); gs.hasNext();) {
				Object p = gs.next();
				if (p instanceof GroupPrincipalImpl)
					SecurityXMLUtil.element(buf, 12, "group", ((Principal) p).getName());
			}
			buf.append("        </user>\n");
		}
		buf.append("    </users>\n    <groups>\n");
		GroupPrincipalImpl[] groups = m.getGroupList();
		for (int i = 0; i < groups.length; i++) {
			buf.append("        <group>\n");
			SecurityXMLUtil.element(buf, 12, "name", groups[i].getName());
			// The description comes from the manager, looked up by the group's name.
			SecurityXMLUtil.element(buf, 12, "description", m.getGroupDescriptor(groups[i].getName()));
			buf.append("        </group>\n");
		}
		buf.append("    </groups>\n</accounts>\n");
		SecurityXMLUtil.write(getFile(), buf.toString());
	}

	protected Subject doGetSubject(String name) throws SubjectNotExistsException, ServiceException {
		return manager.getSubject(name);
	}

	protected Subject doGetSubject(Subject subj) throws SubjectNotExistsException, ServiceException {
		// Lookup uses the principal's name alone, so subj must carry a principal; its domain and
		// credentials play no part.
		return manager.getSubject(subj.getPrincipal().getName());
	}

	protected Set doGetSubjectNames() {
		return manager.getSubjectNames();
	}

	protected Subject[] doGetSubjectsAsArray() {
		return manager.getSubjectsAsArray();
	}

	protected void doAddSubject(Subject subject, boolean localAdd) throws ServiceException {
		manager.addSubject(subject);
	}

	protected void doAddSubject(Subject subject) throws ServiceException {
		manager.addSubject(subject);
	}

	protected void doRemoveSubject(Subject subject, boolean localRemove) throws SubjectNotExistsException, ServiceException {
		manager.removeSubject(subject);
	}

	protected void doRemoveSubject(Subject subject) throws SubjectNotExistsException, ServiceException {
		manager.removeSubject(subject);
	}

	protected void doRemoveSubject(String name) throws SubjectNotExistsException, ServiceException {
		manager.removeSubject(name);
	}

	protected boolean doUserExists(String userName) {
		return manager.userExists(userName);
	}

	protected boolean doGroupExist(String groupName) {
		return manager.groupExist(groupName);
	}

	protected void doAddGroup(Group group) throws ServiceException {
		manager.addGroup(group);
	}

	protected void doAddUserToGroup(String groupName, Principal userName) throws GroupNotExistsException, ServiceException {
		manager.addUserToGroup(groupName, userName);
	}

	protected Group doGetGroup(String groupName) throws GroupNotExistsException, ServiceException {
		return manager.getGroup(groupName);
	}

	protected Set doGetGroupNames() {
		return manager.getGroupNames();
	}

	protected Group[] doGetGroupList() {
		return manager.getGroupList();
	}

	protected void doRemoveGroup(String groupName) throws GroupNotExistsException, ServiceException {
		manager.removeGroup(groupName);
	}

	protected void doRemoveUserFromGroup(String groupName, Principal userName) throws GroupNotExistsException, ServiceException {
		manager.removeUserToGroup(groupName, userName);
	}

	protected boolean doIsMember(String groupName, Principal principal) throws GroupNotExistsException, ServiceException {
		return manager.isMember(groupName, principal);
	}

	protected Enumeration doGetMembersFromGroup(String groupName) throws GroupNotExistsException, ServiceException {
		return manager.getMembersFromGroup(groupName);
	}
}

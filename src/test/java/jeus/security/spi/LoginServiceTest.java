/*
 * Installs server security from a temporary copy of the shipped account and policy files for the
 * system domain. It exercises login and logout, permission checks through groups, roles and role
 * principals, policy removal, saving and reinstalling accounts, console callback input, and the
 * network message encoding of a subject. One test starts client VMs that log in through the
 * security port on the one-port server. The copy lets a test save new accounts without changing
 * the shipped files. Tests share the installed security and the accounts that earlier tests add,
 * such as guest and operator.
 */
package jeus.security.spi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Principal;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jeus.security.base.AnonymousSubject;
import jeus.security.base.CustomJeusPolicy;
import jeus.security.base.Domain;
import jeus.security.base.Environment;
import jeus.security.base.NetworkMessage;
import jeus.security.base.Policy;
import jeus.security.base.SecurityException;
import jeus.security.base.Subject;
import jeus.security.impl.callback.CommandLineCallbackHandler;
import jeus.security.impl.network.AbstractNetworkService;
import jeus.security.resource.PrincipalImpl;
import jeus.security.resource.ResourcePermission;
import jeus.security.resource.RoleImpl;
import jeus.security.resource.RolePrincipalImpl;
import jeus.security.util.Constants;
import jeus.security.util.PolicyManager;
import jeus.util.oneport.OnePortServer;

/** Server security installed from (a copy of) the shipped files of config/node1/security. */
class LoginServiceTest {
	private static final String DOMAIN = Domain.SYSTEM_DOMAIN_NAME;
	private static int port;

	@TempDir
	static Path configDir;

	@BeforeAll
	static void exportAndInstall() throws Exception {
		// The shipped files of the domain's subdirectory, copied into the same layout under
		// configDir.
		Path shipped = Paths.get("config/node1/security", DOMAIN);
		Files.createDirectories(configDir.resolve(DOMAIN));
		for (String f : new String[] { "accounts.xml", "policies.xml" })
			Files.copy(shipped.resolve(f), configDir.resolve(DOMAIN).resolve(f));
		// the security port service registers with the one-port server
		ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		// Binding port 0 finds a free loopback port, which is freed for the one-port server; the
		// security port service registers there.
		port = free.getLocalPort();
		free.close();
		OnePortServer.export(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50, 0, 0, 0, 0);
		// Security must be installed after the one-port server is exported, because the security
		// port service registers with it.
		install();
	}

	private static void install() throws Exception {
		// Uninstalling first lets install() be called again, so a later call reads the accounts
		// back from the files.
		SecurityInstaller.uninstallSecurity();
		Environment env = Environment.getMasterConfiguration();
		// Points at the temporary copy, so that saves go there.
		env.baseSecurityConfigurationDirectory = configDir.toString();
		env.domains = new String[] { DOMAIN };
		env.defaultDomainName = DOMAIN;
		SecurityInstaller.installSecurity(env);
	}

	@AfterAll
	static void uninstall() {
		SecurityInstaller.uninstallSecurity();
		OnePortServer.unexport();
	}

	@Test
	void shippedUserLogsInAndAWrongPasswordIsRefused() throws Exception {
		// The shipped administrator account with password jeusadmin.
		LoginService.login(Subject.makeSubject(DOMAIN, "administrator", "jeusadmin"));
		assertEquals("administrator", LoginService.getCurrentPrincipal().getName());
		LoginService.logout();
		// After logout the current subject is anonymous again.
		assertTrue(AnonymousSubject.isAnonymous(LoginService.getCurrentSubject()));

		// A wrong password and an unknown user each throw SecurityException, and neither leaves a
		// subject logged in.
		assertThrows(SecurityException.class, () -> LoginService.login(Subject.makeSubject(DOMAIN, "administrator", "jeus")));
		assertThrows(SecurityException.class, () -> LoginService.login(Subject.makeSubject(DOMAIN, "nobody", "jeusadmin")));
		assertTrue(AnonymousSubject.isAnonymous(LoginService.getCurrentSubject()));
	}

	@Test
	void permissionIsGrantedThroughTheRoleOfTheGroupOnly() throws Exception {
		// Permission to look up names in the JNDI context.
		ResourcePermission lookup = new ResourcePermission("jeus.jndi.Context", "lookup");

		LoginService.login(Subject.makeSubject(DOMAIN, "administrator", "jeusadmin"));
		try {
			// The administrator passes, which the test name puts down to the role of its group.
			LoginService.checkPermission(lookup);
		} finally {
			LoginService.logout();
		}

		// a user outside the Administrators group, and nobody logged in, are refused
		LoginService.loginCodeSubject();
		try {
			// The new user is added while the code subject is logged in, and logged out in
			// finally.
			AuthenticationRepositoryService.addSubject(Subject.makeSubject(DOMAIN, "guest", "guestpw"));
		} finally {
			LoginService.logout();
		}
		LoginService.login(Subject.makeSubject(DOMAIN, "guest", "guestpw"));
		try {
			// guest belongs to no group, so the lookup permission is refused.
			assertThrows(SecurityException.class, () -> LoginService.checkPermission(lookup));
		} finally {
			LoginService.logout();
		}
		// With nobody logged in, the check is refused as well.
		assertThrows(SecurityException.class, () -> LoginService.checkPermission(lookup));
	}

	@Test
	void aRolePrincipalGrantsItsRoleForThatCheckOnly() throws Exception {
		CustomJeusPolicy policy = new CustomJeusPolicy();
		policy.setUserPrincipalClassName(Constants.DEFAULT_PRINCIPAL_IMPL_CLASSNAME);
		policy.setRolePrincipalClassName(Constants.DEFAULT_ROLE_PRINCIPAL_IMPL_CLASSNAME);
		ResourcePermission lookup = new ResourcePermission("jeus.jndi.Context", "lookup");
		// This policy grants lookup only to the role Administrator; no user principal is named.
		policy.getResourcePolicy(Policy.DEFAULT_CONTEXT_ID, true).addPermission(lookup,
				new Object[] { new RoleImpl("Administrator") }, false, false);
		Principal guest = new PrincipalImpl("guest");

		// A role principal named Administrator beside guest authorizes the check, while guest
		// alone is refused at 836.
		assertTrue(PolicyManager.authorize(Policy.DEFAULT_CONTEXT_ID, policy, lookup,
				new Principal[] { new RolePrincipalImpl("Administrator"), guest }));
		assertFalse(PolicyManager.authorize(Policy.DEFAULT_CONTEXT_ID, policy, lookup, new Principal[] { guest }));
	}

	@Test
	void aRemovedPolicyIsNoLongerFoundByItsContextId() throws Exception {
		Policy policy = new Policy();
		// Creating the resource policy under "removed" gives the policy that context id.
		policy.getResourcePolicy("removed", true);
		AuthorizationRepositoryService.addPolicy(policy);
		// The policy removed is the one fetched back by its id, so the id no longer finds anything
		// at 846.
		AuthorizationRepositoryService.removePolicy(AuthorizationRepositoryService.getPolicy("removed"));

		assertThrows(PolicyNotExistsException.class, () -> AuthorizationRepositoryService.getPolicy("removed"));
	}

	@Test
	void aPolicyRemovedFromThePolicyManagerIsNoLongerFoundByItsContextId() throws Exception {
		// The same removal done on a PolicyManager of its own instead of the repository service.
		PolicyManager manager = new PolicyManager(1, 10, -1);
		Policy policy = new Policy();
		policy.getResourcePolicy("removed", true);
		manager.addPolicy(policy);
		manager.removePolicy(manager.getPolicy("removed"));

		assertThrows(PolicyNotExistsException.class, () -> manager.getPolicy("removed"));
	}

	@Test
	void savedUsersAndGroupsAreReadBackAtTheNextInstall() throws Exception {
		// Accounts are changed and saved while the code subject is logged in.
		LoginService.loginCodeSubject();
		try {
			Subject operator = Subject.makeSubject(DOMAIN, "operator", "operatorpw");
			AuthenticationRepositoryService.addSubject(operator);
			// Membership of Administrators is what gives operator the lookup permission after the
			// reinstall.
			AuthenticationRepositoryService.addUserToGroup("Administrators", operator.getPrincipal());
			AuthenticationRepositoryService.save();
			// Both repositories are written to the temporary copy.
			AuthorizationRepositoryService.save();
		} finally {
			LoginService.logout();
		}

		// Reinstalling reads the saved files back.
		install();
		LoginService.login(Subject.makeSubject(DOMAIN, "operator", "operatorpw"));
		try {
			// Passes only if the new user and its group membership were read back.
			LoginService.checkPermission(new ResourcePermission("jeus.jndi.Context", "lookup"));
		} finally {
			LoginService.logout();
		}
		// The password saved was operatorpw, so "administrator" is refused.
		assertThrows(SecurityException.class, () -> LoginService.login(Subject.makeSubject(DOMAIN, "operator", "administrator")));
	}

	@Test
	void pipedNameAndPasswordAreReadLineByLine() throws Exception {
		NameCallback name = new NameCallback("name: ");
		// true makes the callback's input echo on, as PasswordCallback defines it.
		PasswordCallback password = new PasswordCallback("password: ", true);
		InputStream in = System.in;
		// Two lines fed through System.in: the name first, then the password. The real input is
		// restored in finally.
		System.setIn(new ByteArrayInputStream("administrator\njeusadmin\n".getBytes()));
		try {
			new CommandLineCallbackHandler().handle(new Callback[] { name, password });
		} finally {
			System.setIn(in);
		}
		// The name and password read from the piped lines must log in as the administrator.
		LoginService.login(Subject.makeSubject(DOMAIN, name.getName(), new String(password.getPassword())));
		assertEquals("administrator", LoginService.getCurrentPrincipal().getName());
		LoginService.logout();
	}

	@Test
	void clientVmLogsInOverTheSecurityPort() throws Exception {
		// On success the client prints that it logged in as administrator, that Administrators
		// exists and Nobody does not, and that the user administrator exists and nobody does not.
		assertEquals("logged in administrator, groups true false, users true false", runClient("jeusadmin"));
		// With a wrong password, the client's SecurityException handler prints "refused".
		assertEquals("refused", runClient("jeus"));
	}

	@Test
	void nonAsciiDomainNameAndPasswordOfTheMessageSubjectCrossTheSecurityPortWhole() throws Exception {
		// The domain name, user name and password hold non-ASCII characters, among them one beyond
		// the single-byte range. Each must come back unchanged after convertToStream and
		// convertFromStream.
		NetworkMessage sent = new NetworkMessage((byte) 13, Subject.makeSubject("d\u00f6main", "g\u00e4st\ud64d", "p\u00e4ss\ud64d"), null);
		Subject read = ((NetworkMessage) AbstractNetworkService.convertFromStream(AbstractNetworkService.convertToStream(sent))).getSubject();
		assertEquals("d\u00f6main", read.getDomainName());
		assertEquals("g\u00e4st\ud64d", read.getPrincipal().getName());
		assertEquals("p\u00e4ss\ud64d", read.getPasswordObject().getPassword());
	}

	/** Runs {@link Client} in a new VM against this server; returns its last output line. */
	private static String runClient(String password) throws Exception {
		java.util.List<String> cmd = new java.util.ArrayList<String>();
		cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		cmd.add("@bin/jvm.args");
		cmd.add("-cp");
		cmd.add(System.getProperty("java.class.path"));
		cmd.add(Client.class.getName());
		// The one-port address at which the client installs its security.
		cmd.add("127.0.0.1:" + port);
		cmd.add(password);
		// Standard error is merged into the output, so a failing client's last line shows the
		// error.
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		String last = null;
		java.io.BufferedReader r = new java.io.BufferedReader(new java.io.InputStreamReader(p.getInputStream()));
		// The output is read to the end before waiting, so the child never blocks on a full pipe;
		// only its last line is kept.
		for (String line; (line = r.readLine()) != null;)
			last = line;
		// The client must exit within 30 s after its output ends.
		assertTrue(p.waitFor(30, java.util.concurrent.TimeUnit.SECONDS));
		return last;
	}

	/** A client VM: installs client security for the given server, logs in as administrator, checks a permission and asks for users and groups. */
	public static class Client {
		public static void main(String[] args) throws Exception {
			// args[0] is the server's host:port, which client security is installed for.
			jeus.util.SecurityUtil.installClientSecurity(args[0]);
			try {
				// Logs in as administrator with the password given as args[1].
				LoginService.login(Subject.makeSubject(DOMAIN, "administrator", args[1]));
				// checked by the server
				LoginService.checkPermission(new ResourcePermission("jeus.jndi.Context", "lookup"));
				// and asks the server which users and groups exist
				System.out.println("logged in " + LoginService.getCurrentPrincipal().getName()
						+ ", groups " + AuthenticationRepositoryService.groupExist("Administrators") + " " + AuthenticationRepositoryService.groupExist("Nobody")
						+ ", users " + AuthenticationRepositoryService.userExist("administrator") + " " + AuthenticationRepositoryService.userExist("nobody"));
			} catch (SecurityException e) {
				// A SecurityException from the login, the check or the queries prints "refused"
				// instead of the success line.
				System.out.println("refused");
			}
			// Exits at once after the one result line.
			System.exit(0);
		}
	}
}

package jeus.security.util;

/**
 * Constants shared by the security classes: default implementation class names and the supported
 * password algorithms.
 */
public interface Constants {

	/**
	 * Falls back to "\n" when the property is absent.
	 */
	String NEWLINE = System.getProperty("line.separator", "\n");

	String FILE_SEPARATOR = System.getProperty("file.separator", "/");

	String DEFAULT_POLICY_IMPL_CLASSNAME = "jeus.security.base.Policy";

	String DEFAULT_PRINCIPAL_IMPL_CLASSNAME = "jeus.security.resource.PrincipalImpl";

	String DEFAULT_ROLE_PRINCIPAL_IMPL_CLASSNAME = "jeus.security.resource.RolePrincipalImpl";

	String DEFAULT_GROUP_PRINCIPAL_IMPL_CLASSNAME = "jeus.security.resource.GroupPrincipalImpl";

	String DEFAULT_PR_PERMISSION_CLASSNAME = "jeus.security.resource.RolePermission";

	String DEFAULT_CALLBACK_HANDLER_IMPL_CLASSNAME = "jeus.security.impl.callback.CommandLineCallbackHandler";

	/**
	 * The password algorithms, in the order of NetworkUtil's wire codes (base64 = 7 ... Blowfish =
	 * 13). SHA is one-way; the others can be decrypted.
	 */
	String[] DEFAULT_SUPPORT_ALGORITHM_VALUES = {"base64", "SHA", "DES", "DESede", "AES", "SEED", "Blowfish"};
}

package jeus.security.util;

import java.security.Permission;

/**
 * Creates a permission of a named class from its name and, if given, its actions.
 */
public class PermissionMaker {

	/**
	 * Needs a public (String) constructor when actions is null, else (String, String); loaded as
	 * InstanceMaker loads classes.
	 */
	public static Permission makePermission(String className, String name, String actions) throws Exception {
		Class clazz = Class.forName(className, true, InstanceMaker.getClassLoader());
		if (actions == null)
			return (Permission) clazz.getConstructor(new Class[]{String.class}).newInstance(new Object[]{name});
		return (Permission) clazz.getConstructor(new Class[]{String.class, String.class}).newInstance(new Object[]{name, actions});
	}
}

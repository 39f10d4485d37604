/*
 * Maps each role name to a Vector of user names. printDescriptor writes one line per role that has
 * at least one user.
 */
package jeus.servlet.deployment.descriptor;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class RoleMappingDescriptor implements Serializable
{
	private Hashtable roleMaps = new Hashtable();

	public RoleMappingDescriptor()
	{
	}

	public void addRoleMapping(String roleName, Vector users)
	{
		// A repeated role name replaces the earlier user list. The Vector is stored by reference.
		roleMaps.put(roleName, users);
	}

	public Vector getRoleMapping(String roleName)
	{
		return (Vector)roleMaps.get(roleName);
	}

	public Hashtable getRoleMappings()
	{
		return this.roleMaps;
	}

	public void printDescriptor(PrintWriter out)
	{
		out.println("  ++ role mapping ++");
		Enumeration roles = this.roleMaps.keys();
		while(roles.hasMoreElements())
		{
			String roleName = (String)roles.nextElement();
			Vector usernames = (Vector)this.roleMaps.get(roleName);
			// Roles with an empty user list are skipped. Each Vector element is cast to String.
			if(usernames.size() > 0)
			{
				out.print("  - role(" + roleName + ") : user(");
				for(int i = 0, size = usernames.size(); i < size; i++)
				{
					out.print((String)usernames.elementAt(i));
					if(i < size - 1)
						out.print(", ");
				}
				out.println(")");
			}
		}
	}
}

/*
 * Keeps the policies of one domain in a PolicyContainer loaded from the domain's policies.xml.
 * Refresh parses each policy element with toPolicy, turning principal, role and resource texts
 * into PrincipalImpl, RoleImpl, RolePermission and permissions made by PermissionMaker. The new
 * container is swapped in only after every policy is built. Lookups and changes work on that
 * container in memory, and save writes all its policies back through writePoliciesToRepository.
 * There, writeMap inverts each PermissionMap from owners to permissions, so the file lists each
 * permission once together with its owners.
 */
package jeus.security.impl.aznrep;

import java.io.File;
import java.security.Permission;
import java.security.Principal;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.management.MBeanInfo;
import javax.management.ObjectName;

import org.w3c.dom.Element;

import jeus.security.base.PermissionMap;
import jeus.security.base.Policy;
import jeus.security.base.Role;
import jeus.security.base.ServiceException;
import jeus.security.resource.PrincipalImpl;
import jeus.security.resource.RoleImpl;
import jeus.security.resource.RolePermission;
import jeus.security.spi.AuthorizationRepositoryService;
import jeus.security.spi.PolicyNotExistsException;
import jeus.security.util.PermissionMaker;
import jeus.security.util.PolicyContainer;
import jeus.security.util.SecurityXMLUtil;

/**
 * AuthorizationRepositoryService of a server VM over the file
 * <code>&lt;security configuration dir&gt;/&lt;domain&gt;/policies.xml</code>:
 *
 * <pre>
 * &lt;policies&gt;
 *   &lt;policy&gt;
 *     &lt;role-permissions&gt;
 *       &lt;role-permission&gt;&lt;principal&gt;..&lt;/principal&gt;*&lt;role&gt;..&lt;/role&gt;&lt;/role-permission&gt;*
 *     &lt;/role-permissions&gt;
 *     &lt;resource-permissions&gt;
 *       &lt;context-id&gt;..&lt;/context-id&gt;
 *       &lt;resource-permission&gt;&lt;role&gt;..&lt;/role&gt;*&lt;resource&gt;..&lt;/resource&gt;&lt;actions&gt;..&lt;/actions&gt;?
 *         &lt;classname&gt;..&lt;/classname&gt;?&lt;excluded/&gt;?&lt;unchecked/&gt;?&lt;/resource-permission&gt;*
 *     &lt;/resource-permissions&gt;*
 *   &lt;/policy&gt;*
 * &lt;/policies&gt;
 * </pre>
 *
 * A principal is granted the roles of its role-permissions; a role is granted the permissions
 * (by default {@link jeus.security.resource.ResourcePermission}) of the resource-permissions of
 * its context. The policies are read when the service is created and written back by save.
 */
public class XMLAuthorizationRepositoryService extends AuthorizationRepositoryService {
	public static final String FILE_NAME = "policies.xml";

	/**
	 * Permissions of this class are written without a classname element, and a resource-permission
	 * read without one gets this class.
	 */
	public static final String DEFAULT_PERMISSION_CLASSNAME = "jeus.security.resource.ResourcePermission";

	private PolicyContainer container = new PolicyContainer();

	public Object getMBean() {
		return null;
	}

	protected MBeanInfo getMBeanInfo() {
		return null;
	}

	/** The repository file of this service's domain. */
	public File getFile() {
		return SecurityXMLUtil.getDomainFile(getDomain(), FILE_NAME);
	}

	protected void doCreate() throws ServiceException {
		refreshRepositryService();
	}

	protected void doDestroy() {
	}

	public void doRegisterMBean(ObjectName parent) {
	}

	/**
	 * A failure to parse, or to make any permission, throws before the assignment at the end and
	 * leaves the previous policies in use; a file that does not exist gives an empty container.
	 */
	protected void refreshRepositryService() throws ServiceException {
		PolicyContainer c = new PolicyContainer();
		File file = getFile();
		if (file.exists()) {
			Iterator it = SecurityXMLUtil.children(SecurityXMLUtil.parse(file), "policy").iterator();
			while (it.hasNext())
				c.addPolicy(toPolicy((Element) it.next()));
		}
		container = c;
	}

	private Policy toPolicy(Element e) throws ServiceException {
		Policy policy = new Policy();
		// Each role-permission grants its role, as a RolePermission, to the listed principals and
		// carries over its excluded and unchecked marks.
		Iterator rps = SecurityXMLUtil.children(SecurityXMLUtil.child(e, "role-permissions"), "role-permission").iterator();
		while (rps.hasNext()) {
			Element rp = (Element) rps.next();
			Object[] owners = texts(rp, "principal", false);
			policy.getRolePolicy().addPermission(new RolePermission(SecurityXMLUtil.text(rp, "role")), owners,
					SecurityXMLUtil.child(rp, "excluded") != null, SecurityXMLUtil.child(rp, "unchecked") != null);
		}
		Iterator blocks = SecurityXMLUtil.children(e, "resource-permissions").iterator();
		// The call is made only for its effect and its return is discarded, so a policy with no
		// resource-permissions block still asks for the default context's map.
		if (!blocks.hasNext())
			policy.getResourcePolicy(Policy.DEFAULT_CONTEXT_ID, true);
		while (blocks.hasNext()) {
			Element block = (Element) blocks.next();
			String contextId = SecurityXMLUtil.text(block, "context-id");
			// A block without a context-id falls into the default context.
			PermissionMap map = policy.getResourcePolicy(contextId == null ? Policy.DEFAULT_CONTEXT_ID : contextId, true);
			Iterator ps = SecurityXMLUtil.children(block, "resource-permission").iterator();
			while (ps.hasNext()) {
				Element p = (Element) ps.next();
				String classname = SecurityXMLUtil.text(p, "classname");
				Permission permission;
				try {
					// Any exception while making the permission is wrapped in a ServiceException
					// naming the resource, which ends the whole refresh.
					permission = PermissionMaker.makePermission(classname == null ? DEFAULT_PERMISSION_CLASSNAME : classname,
							SecurityXMLUtil.text(p, "resource"), SecurityXMLUtil.text(p, "actions"));
				} catch (Exception ex) {
					throw new ServiceException("Failed to make the permission of " + SecurityXMLUtil.text(p, "resource"), ex);
				}
				map.addPermission(permission, texts(p, "role", true),
						SecurityXMLUtil.child(p, "excluded") != null, SecurityXMLUtil.child(p, "unchecked") != null);
			}
		}
		return policy;
	}

	/** The texts of the child elements as principals or roles. */
	private static Object[] texts(Element parent, String name, boolean roles) {
		// Texts are trimmed. Example: a principal element " admin " becomes
		// PrincipalImpl("admin"), and with roles true a role element becomes a RoleImpl instead.
		java.util.List l = SecurityXMLUtil.children(parent, name);
		Object[] result = new Object[l.size()];
		for (int i = 0; i < result.length; i++) {
			String text = ((Element) l.get(i)).getTextContent().trim();
			result[i] = roles ? (Object) new RoleImpl(text) : new PrincipalImpl(text);
		}
		return result;
	}

	protected void doSave() throws ServiceException {
		writePoliciesToRepository(container.getPoliciesAsArray());
	}

	protected Object readPoliciesInRepository() {
		return container.getPoliciesAsArray();
	}

	/** Writes the given policies (Policy[]) to the file. */
	protected void writePoliciesToRepository(Object policies) throws ServiceException {
		Policy[] all = (Policy[]) policies;
		// Identity, not equals, decides repeats: the same Policy object appearing more than once
		// in the array is written only once, while equal but distinct objects are each written.
		Map written = new IdentityHashMap();
		StringBuffer buf = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<policies>\n");
		for (int i = 0; i < all.length; i++) {
			if (written.put(all[i], all[i]) != null)
				continue;
			buf.append("    <policy>\n        <role-permissions>\n");
			writeMap(buf, all[i].getRolePolicy(), "role-permission", "principal", 16);
			buf.append("        </role-permissions>\n");
			// Writes one resource-permissions block per context id of the policy, each opening
			// with its context-id, which toPolicy reads back into that context.
			for (Iterator ids = all[i].getResourcePolicyIds().iterator(); ids.hasNext();) {
				String id = (String) ids.next();
				buf.append("        <resource-permissions>\n");
				SecurityXMLUtil.element(buf, 12, "context-id", id);
				writeMap(buf, all[i].getResourcePolicy(id), "resource-permission", "role", 16);
				buf.append("        </resource-permissions>\n");
			}
			buf.append("    </policy>\n");
		}
		buf.append("</policies>\n");
		SecurityXMLUtil.write(getFile(), buf.toString());
	}

	/** One element per permission with its owners, and its excluded/unchecked marks. */
	private static void writeMap(StringBuffer buf, PermissionMap map, String tag, String ownerTag, int indent) {
		// Inverts the map from owner-to-permissions into permission-to-owner-names. The linked
		// collections keep first-seen order, so the output follows the map's iteration order.
		// Example: principals u1 and u2 both holding RolePermission admin become one
		// role-permission with two principal elements and role admin.
		Map owners = new java.util.LinkedHashMap();
		for (Iterator os = map.getCheckedPermissionOwners().iterator(); os.hasNext();) {
			Object owner = os.next();
			for (Iterator ps = map.getCheckedPermissions(owner).iterator(); ps.hasNext();) {
				Object p = ps.next();
				Set s = (Set) owners.get(p);
				if (s == null)
					owners.put(p, s = new java.util.LinkedHashSet());
				// An owner that is a Role is written by its role name; any other owner is cast to
				// Principal and written by its name.
				s.add(owner instanceof Role ? ((Role) owner).getName() : ((Principal) owner).getName());
			}
		}
		// Excluded and unchecked permissions may have no owner, so they are added with an empty
		// owner set to be written with their marks.
		java.util.List marked = new java.util.ArrayList(map.getExcludedPermissions());
		marked.addAll(map.getUncheckedPermissions());
		for (Iterator ps = marked.iterator(); ps.hasNext();) {
			Object p = ps.next();
			if (!owners.containsKey(p))
				owners.put(p, new java.util.LinkedHashSet());
		}
		// The 12-space source is cut to indent - 4, so indent must be from 4 to 16. With the
		// indent of 16 used here, the tag lines get 12 spaces and the nested elements and marks
		// get 16.
		String pad = "            ".substring(0, indent - 4);
		for (Iterator ps = owners.keySet().iterator(); ps.hasNext();) {
			Permission p = (Permission) ps.next();
			buf.append(pad).append('<').append(tag).append(">\n");
			for (Iterator os = ((Set) owners.get(p)).iterator(); os.hasNext();)
				SecurityXMLUtil.element(buf, indent, ownerTag, (String) os.next());
			// A RolePermission is written by its name as the role. Any other permission is written
			// as resource and actions, plus its classname when it is not the default class,
			// matching what toPolicy reads.
			if (p instanceof RolePermission) {
				SecurityXMLUtil.element(buf, indent, "role", p.getName());
			} else {
				SecurityXMLUtil.element(buf, indent, "resource", p.getName());
				// Empty actions are passed as null, the same as no actions.
				SecurityXMLUtil.element(buf, indent, "actions", (p.getActions() == null || p.getActions().length() == 0) ? null : p.getActions());
				if (!DEFAULT_PERMISSION_CLASSNAME.equals(p.getClass().getName()))
					SecurityXMLUtil.element(buf, indent, "classname", p.getClass().getName());
			}
			// Each mark is checked on its own, so a permission in both sets gets both elements.
			if (map.getExcludedPermissions().contains(p))
				buf.append(pad).append("    <excluded/>\n");
			if (map.getUncheckedPermissions().contains(p))
				buf.append(pad).append("    <unchecked/>\n");
			buf.append(pad).append("</").append(tag).append(">\n");
		}
	}

	protected Policy doGetPolicy(String contextId) throws PolicyNotExistsException, ServiceException {
		return container.getPolicy(contextId);
	}

	protected Set doGetPolicyIds() {
		return container.getContextIds();
	}

	protected Policy[] doGetPoliciesAsArray() {
		return container.getPoliciesAsArray();
	}

	protected void doAddPolicy(Policy policy, boolean localAdd) throws ServiceException {
		container.addPolicy(policy);
	}

	protected void doRemovePolicy(Policy policy, boolean localRemove) throws PolicyNotExistsException, ServiceException {
		container.removePolicy(policy);
	}

	protected void doRemovePolicy(String contextId, boolean localRemove) throws PolicyNotExistsException, ServiceException {
		container.removePolicy(contextId);
	}
}

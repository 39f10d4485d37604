/*
 * A role principal that only forwards a name and optional description to the GroupPrincipalImpl
 * constructors.
 */
package jeus.security.resource;

@SuppressWarnings("serial")
        public class RolePrincipalImpl extends GroupPrincipalImpl {   
        public RolePrincipalImpl(String groupName) {
        super(groupName);
        }
        
        public RolePrincipalImpl(String groupName, String description) {
        super(groupName, description);
        }   
}

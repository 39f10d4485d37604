/*
 * Stand-in for java.security.acl.Group, which Java 14 removed from the JDK. It is compiled into the
 * java.base patch (see pom.xml) so that the security code's group principals keep their type.
 */
package java.security.acl;

import java.security.Principal;
import java.util.Enumeration;

public interface Group extends Principal {

    boolean addMember(Principal user);

    boolean removeMember(Principal user);

    boolean isMember(Principal member);

    Enumeration<? extends Principal> members();
}

/*
 * Describes a CosNaming entry as a JNDI Reference that CosNamingResourceFactory resolves. The
 * factory reads the URL at position 0 and the NAME at position 1, so that order must be kept.
 */
package jeus.jndi.objectfactory;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;

public class CosNamingResource implements Referenceable {
    private String url;
    private String name;

    public CosNamingResource(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public Reference getReference() throws NamingException {
        Reference ref = new Reference(CosNamingResource.class.getName(), "jeus.jndi.objectfactory.CosNamingResourceFactory", null);
        ref.add(0, new StringRefAddr("URL", url));
        ref.add(1, new StringRefAddr("NAME", name));
        return ref;
    }
}

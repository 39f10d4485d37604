/*
 * Turns a table of mail settings into a Reference that MailSessionResourceFactory turns back into
 * a mail Session.
 */
package jeus.jndi.objectfactory;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;

public class MailSessionResource implements Referenceable {
    private Hashtable envs;

    public MailSessionResource(Hashtable envs) {
        this.envs = envs;
    }

    public Reference getReference() throws NamingException {
        Reference ref = new Reference(MailSessionResource.class.getName(), "jeus.jndi.objectfactory.MailSessionResourceFactory", null);

        int i = 0;

        // Keys and values are walked side by side, which relies on both enumerations of the same
        // table having one order; a non-String key or value fails the cast.
        Enumeration values = envs.elements();
        Enumeration keys = envs.keys();
        while (keys.hasMoreElements()) {
            ref.add(i, new StringRefAddr((String) keys.nextElement(), (String) values.nextElement()));
            i++;
        }

        return ref;
    }
}

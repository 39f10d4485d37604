/*
 * Builds a mail Session from a Reference whose string addresses are mail properties.
 */
package jeus.jndi.objectfactory;

import java.util.Hashtable;
import java.util.Properties;

import javax.mail.Session;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.naming.spi.ObjectFactory;

import jeus.util.JeusException;
import jeus.util.message.JeusMessage_Util;

public class MailSessionResourceFactory implements ObjectFactory {
    public Object getObjectInstance(Object obj, Name name, Context ctx, Hashtable env) throws Exception {
        try {
            Properties prop;
            try {
                // System properties are only defaults, so each address set below overrides one of
                // the same name; if reading them is refused, an empty set is used.
                prop = new Properties(System.getProperties());
            } catch (SecurityException ex) {
                prop = new Properties();
            }

            Reference ref = (Reference) obj;
            StringRefAddr addr;
            for (int i=0;i<ref.size();i++) {
                // Every address must be a StringRefAddr; any other kind fails the cast and is
                // wrapped like the other errors below.
                addr = (StringRefAddr)ref.get(i);
                prop.put(addr.getType(), (String)addr.getContent());
            }

            return Session.getInstance(prop, null);
        } catch (Throwable t) {
            throw new JeusException(JeusMessage_Util._25, t);
        }
    }
}

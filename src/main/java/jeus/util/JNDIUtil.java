/*
 * Builds indented text reports about names in a JNDI server: getJndiInfo describes one bound
 * object, and getJndiListInfo lists a context's bindings sorted by name. Both open a context
 * through getJNSContext, write lines with StringUtil.writeStringBuffer at an indent level, and
 * pass Reference objects to writeReferenceInfo, which recurses into nested references.
 * makeNamingException turns any throwable into a NamingException.
 */
package jeus.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.naming.BinaryRefAddr;
import javax.naming.Context;
import javax.naming.LinkRef;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.StringRefAddr;

import jeus.jndi.JNSContext;
import jeus.jndi.JNSContextFactory;
import jeus.jndi.jns.common.DynamicLinkRef;
import jeus.jndi.jns.common.JeusNameClassPair;
import jeus.jndi.objectfactory.ReferenceRefAddr;
import jeus.jndi.objectfactory.SerializableRefAddr;
import jeus.util.logging.Utility;

public class JNDIUtil {

    public static String getJndiInfo(String jndiName, String providerUrl) throws NamingException {
        JNSContext context = getJNSContext(providerUrl);
        Object obj = context.lookupRawObject(jndiName);

        // A name with nothing bound yields null rather than an empty report.
        if (obj == null) {
            return null;
        }

        StringBuffer buffer = new StringBuffer();

        int level = 0;
        // The post-increment writes the header line at level 0 and every detail line below it at
        // level 1.
        StringUtil.writeStringBuffer(buffer, level++,
                "Class for the name " + jndiName + " in the server " + providerUrl + " : " + obj.getClass().getName());

        // LinkRef is a subclass of Reference, so it has to be tested before the generic Reference
        // branch, or it would be reported as a plain Reference.
        if (obj instanceof LinkRef) {
            StringUtil.writeStringBuffer(buffer, level, "LinkRef linkname : " + ((LinkRef) obj).getLinkName());
        } else if (obj instanceof DynamicLinkRef) {
            StringUtil.writeStringBuffer(buffer, level, "DynamicLinkRef links : ");
            DynamicLinkRef dynamicLinkRef = (DynamicLinkRef) obj;
            Vector links = dynamicLinkRef.getLinks();
            // Each link is written one level deeper than the links heading and numbered from 0.
            int linkLevel = level + 1;
            for (int i = 0; i < links.size(); i++) {
                String s = (String) links.elementAt(i);
                StringUtil.writeStringBuffer(buffer, linkLevel, "[" + i + "] : " + s);
            }
        } else if (obj instanceof Reference) {
            writeReferenceInfo(buffer, level, (Reference) obj);
        } else {
            StringUtil.writeStringBuffer(buffer, level, "object : " + obj);
        }

        return buffer.toString();
    }

    private static JNSContext getJNSContext(String providerUrl) throws NamingException {
        final Hashtable<String, String> t = new Hashtable<String, String>();
        // Hashtable rejects null values, so a null URL is left out and the environment carries no
        // provider URL.
        if (providerUrl != null)
            t.put(Context.PROVIDER_URL, providerUrl);
        return (JNSContext) (JNSContextFactory.getInternalInitialContext(t));
    }

    /**
     * Writes the class and factory names at level, then each address one level deeper, and ends
     * with a marker at that deeper level. A nested ReferenceRefAddr recurses two levels below
     * level, so the indent grows with nesting depth; BinaryRefAddr bytes are rendered through
     * Utility.getDump.
     */
    private static void writeReferenceInfo(StringBuffer buffer, int level, Reference ref) {
        StringUtil.writeStringBuffer(buffer, level, "Reference class name : " + ref.getClassName());
        StringUtil.writeStringBuffer(buffer, level, "Reference Factory class name : " + ref.getFactoryClassName());

        level++;
        Enumeration<RefAddr> e = ref.getAll();

        /* for display number, starting from 0 */
        int index = 0;
        while (e.hasMoreElements()) {
            RefAddr refAddr = e.nextElement();
            if (refAddr instanceof StringRefAddr) {
                StringUtil.writeStringBuffer(buffer, level, "[" + index + "] StringRefAddr : " + refAddr.getContent());
            } else if (refAddr instanceof BinaryRefAddr) {
                StringUtil.writeStringBuffer(buffer, level,
                        "[" + index + "] BinaryRefAddr : " + Utility.getDump((byte[]) refAddr.getContent()));
            } else if (refAddr instanceof ReferenceRefAddr) {
                StringUtil.writeStringBuffer(buffer, level, "[" + index + "] ReferenceRefAddr : ");
                // The content of a ReferenceRefAddr is cast to Reference; a null one prints a
                // marker instead of recursing.
                Reference refInAddr = (Reference) refAddr.getContent();
                if (refInAddr != null)
                    writeReferenceInfo(buffer, level + 1, refInAddr);
                else
                    StringUtil.writeStringBuffer(buffer, level + 1, "null Reference");
            } else if (refAddr instanceof SerializableRefAddr) {
                StringUtil.writeStringBuffer(buffer, level,
                        "[" + index + "] SerializableRefAddr : " + refAddr.getContent());
            } else {
                // Any other address type prints its type string and its content.
                StringUtil.writeStringBuffer(buffer, level,
                        "[" + index + "] RefAddr type : " + refAddr.getType() + ", content : " + refAddr.getContent());
            }
            index++;
        }
        StringUtil.writeStringBuffer(buffer, level, "end of RefAddr");
    }

    public static String getJndiListInfo(String jndiName, String providerUrl, boolean allInfos) throws NamingException {
        JNSContext context = getJNSContext(providerUrl);
        // Every element must be a JeusNameClassPair, or the cast fails.
        NamingEnumeration e = context.list(jndiName);
        NameClassComparator nameComparator = new NameClassComparator();
        ArrayList<JeusNameClassPair> nameClassPairList = new ArrayList<JeusNameClassPair>();
        while (e.hasMoreElements()) {
            JeusNameClassPair pair = (JeusNameClassPair) e.nextElement();
            nameClassPairList.add(pair);
        }
        // Example: names "b", "A", "c" come out as "A", "b", "c", because the comparator ignores
        // case.
        Collections.sort(nameClassPairList, nameComparator);

        StringBuffer buffer = new StringBuffer();
        StringUtil.writeStringBuffer(buffer, 0, "List of the context /" + jndiName);
        Iterator<JeusNameClassPair> itr = nameClassPairList.iterator();
        JeusNameClassPair pair;
        while (itr.hasNext()) {
            pair = itr.next();
            StringUtil.writeStringBuffer(buffer, 1, "name : " + pair.getName() + ", class : " + pair.getClassName());
            // With allInfos, each entry adds its local-binding flag, its Reference details when it
            // has one, and a blank separator line.
            if (allInfos) {
                StringUtil.writeStringBuffer(buffer, 1, "Is local binding? : " + pair.isLocalBinding());
                Reference reference = pair.getReference();
                if (reference != null)
                    writeReferenceInfo(buffer, 1, reference);
                StringUtil.writeStringBuffer(buffer, 0, "");
            }
        }

        StringUtil.writeStringBuffer(buffer, 1, "end of list");

        return buffer.toString();
    }

    // It is not serializable
    public static final class NameClassComparator implements Comparator {
        /**
         * Compares by name ignoring case, so names differing only in case compare equal, and the
         * stable Collections.sort keeps their listing order.
         */
        @Override
        public int compare(Object o1, Object o2) {
            return ((NameClassPair) o1).getName().compareToIgnoreCase(((NameClassPair) o2).getName());
        }
    }

    /**
     * Returns a NamingException unchanged; anything else is wrapped, with its toString as the
     * message and itself as the root cause. A null argument fails with NullPointerException at
     * e.toString().
     */
    public static NamingException makeNamingException(Throwable e) {
        if (e instanceof NamingException)
            return (NamingException) e;

        NamingException ne = new NamingException(e.toString());
        ne.setRootCause(e);
        return ne;
    }
}

package jeus.util;

import javax.naming.NamingException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.directory.Attribute;

/**
 * Defines interface for updating jndi entry.
 * When the object bound to some jndi context is updated, the entry's Reference should be updated also.
 */
public abstract class UpdatableReference extends Reference {

    /**
     * The key name used for a JMS broker address attribute.
     */
    public static final String JMS_FACTORY = "JMS_BROKER_ADDRESS";

    public UpdatableReference(String className) {
        super(className);
    }

    public UpdatableReference(String className, RefAddr addr) {
        super(className, addr);
    }

    public UpdatableReference(String className, String factory, String factoryLocation) {
        super(className, factory, factoryLocation);
    }

    public UpdatableReference(String className, RefAddr addr, String factory, String factoryLocation) {
        super(className, addr, factory, factoryLocation);
    }

    public abstract void addAttribute(Attribute attr) throws NamingException;

    public abstract void removeAttribute(Attribute attr) throws NamingException;

    public abstract void replaceAttribute(Attribute attr) throws NamingException;
}

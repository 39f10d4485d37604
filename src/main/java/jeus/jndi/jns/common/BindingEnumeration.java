/*
 * Turns an enumeration of name/class pairs into JNDI Bindings by looking up each name in the given
 * context as it is reached, so each next call costs one lookup.
 */
package jeus.jndi.jns.common;

import java.util.NoSuchElementException;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

public class BindingEnumeration implements NamingEnumeration {
    private Context ctx;
    private NameEnumerationImpl nameList;
    /**
     * Set only by close. Once true, hasMore reports false even if nameList still has entries, and
     * nameList itself is left as it is.
     */
    private boolean isClosed;

    public BindingEnumeration(Context ctx, NameEnumerationImpl nameList) {
        this.ctx = ctx;
        this.nameList = nameList;
    }

    public boolean hasMore() {
        if (isClosed)
            return false;
        
        return nameList.hasMore();
    }

    public boolean hasMoreElements() {
        return hasMore();
    }

    public Object next() throws NamingException {
        if (!hasMore()) {
            throw new NoSuchElementException();
        }

        NameClassPair ncp = (NameClassPair) nameList.next();
        Object object = ctx.lookup(ncp.getName());

        return new Binding(ncp.getName(), object);
    }

    /**
     * Enumeration methods cannot throw NamingException, so a lookup failure comes out as
     * NoSuchElementException and its cause is dropped.
     */
    public Object nextElement() {
        try {
            return next();
        } catch (NamingException e) {
            throw new NoSuchElementException("javax.naming.NamingException was thrown");
        }
    }

    public void close() {
        isClosed = true;
    }
}

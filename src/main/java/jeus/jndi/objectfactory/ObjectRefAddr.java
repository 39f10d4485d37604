/*
 * JNDI address carrying any object; the content is transient, so it reads as null after
 * serialization.
 */
package jeus.jndi.objectfactory;

import javax.naming.RefAddr;

public class ObjectRefAddr extends RefAddr {
    protected transient Object content;

    public ObjectRefAddr(String addrType, Object content) {
        super(addrType);
        this.content = content;
    }

    public Object getContent() {
        return content;
    }
}

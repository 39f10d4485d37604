/*
 * JNDI address whose content is a nested Reference, so one Reference can hold another as an
 * address.
 */
package jeus.jndi.objectfactory;

import javax.naming.RefAddr;
import javax.naming.Reference;

public class ReferenceRefAddr extends RefAddr {
    Reference content;

    public ReferenceRefAddr(String addrType, Reference ref) {
        super(addrType);
        this.content = ref;
    }

    public Object getContent() {
        return content;
    }
}

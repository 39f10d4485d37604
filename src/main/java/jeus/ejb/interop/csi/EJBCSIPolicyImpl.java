/*
 * Local CORBA policy object holding an EJB name as its value and reporting the EJB_POLICY_TYPE
 * code; copy makes a new policy with the same name, and value(String) replaces the name
 * afterwards.
 */
package jeus.ejb.interop.csi;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;

/**
 * EJB Policy implementation. Stores ejb name to be needed to CSI Security.
 */
public class EJBCSIPolicyImpl extends LocalObject
        implements EJBPolicy {
    private String ejbName;

    public EJBCSIPolicyImpl(String ejbName) {
        this.ejbName = ejbName;
    }

    public void value(String ejbName) {
        this.ejbName = ejbName;
    }

    public String value() {
        return ejbName;
    }

    public int policy_type() {
        return EJB_POLICY_TYPE.value;
    }

    public Policy copy() {
        return new EJBCSIPolicyImpl(ejbName);
    }

    public void destroy() {
    }
}

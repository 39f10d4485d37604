/*
 * Operations of the EJB policy: read and replace its string value.
 */
package jeus.ejb.interop.csi;

import org.omg.CORBA.PolicyOperations;

public interface EJBPolicyOperations extends PolicyOperations {
    String value();

    void value(String value);
}

/*
 * Combines the EJB policy operations with the CORBA Policy and IDL entity types.
 */
package jeus.ejb.interop.csi;

import org.omg.CORBA.Policy;
import org.omg.CORBA.portable.IDLEntity;

public interface EJBPolicy extends EJBPolicyOperations, Policy, IDLEntity {
}

/*
 * Holds the policy type code that EJBCSIPolicyImpl reports from policy_type.
 */
package jeus.ejb.interop.csi;

import org.omg.CORBA.portable.IDLEntity;

public interface EJB_POLICY_TYPE extends IDLEntity
{
    public static final int value = 0x2608;
}

/*
 * Holds a separate policy type code, distinct from the EJB_POLICY_TYPE value.
 */
package jeus.ejb.interop.csi;

import org.omg.CORBA.portable.IDLEntity;

public interface EJB_RUNAS_POLICY_TYPE extends IDLEntity
{
    public static final int value = 0x2609;
}

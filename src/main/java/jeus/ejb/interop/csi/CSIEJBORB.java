/*
 * Subclass of PIORB that declares no members and so behaves exactly like it.
 */
package jeus.ejb.interop.csi;

import com.sun.corba.ee.internal.Interceptors.PIORB;

public class CSIEJBORB extends PIORB
{
}

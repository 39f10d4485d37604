package jeus.ejb.interop.csi;

import com.sun.corba.ee.impl.orb.ORBImpl;

/**
 * The ORB class named in the interop ORB properties (org.omg.CORBA.ORBClass); the CSIv2 and OTS
 * work is done by the interceptors EJBORBInitializer registers, so the ORB itself is the
 * library's.
 */
public class CSIEJBORBFor5 extends ORBImpl {
}

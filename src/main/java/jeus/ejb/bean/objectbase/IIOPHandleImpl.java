/*
 * EJB handle for IIOP: each constructor turns the CORBA stub into a stringified IOR, which
 * survives serialization while the stub itself is transient, and getEJBObject turns the string
 * back into a stub on first use and caches it.
 */
package jeus.ejb.bean.objectbase;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.rmi.PortableRemoteObject;

import jeus.jndi.objectfactory.CosNamingResourceFactory;
import jeus.util.ErrorMsgManager;
import jeus.util.message.JeusMessage_EJB2;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Handle implementation
 */
public class IIOPHandleImpl implements Handle, Serializable {
    // stringified IOR of the EJB object stub
    String ejbObjectStub;
    String ejbObjectClassName;
    transient EJBObject ejbObject;
    public Serializable pkey;
    public String sessionID = null;

    public IIOPHandleImpl(EJBObject obj, String objInterfaceName, String sessionID) {
        this.sessionID = sessionID;
        this.ejbObject = obj;
        // Must follow the assignment of ejbObject, since setObj reads it; obj must be a CORBA
        // ObjectImpl or the cast fails.
        setObj();
        ejbObjectClassName = objInterfaceName;
    }

    IIOPHandleImpl(EJBObject obj, String objInterfaceName, Serializable pkey) {
        this.pkey = pkey;
        this.ejbObject = obj;
        setObj();
        ejbObjectClassName = objInterfaceName;
    }

    private void setObj() {
        ejbObjectStub = ((ObjectImpl) ejbObject)._orb().object_to_string((ObjectImpl) ejbObject);
    }

    private EJBObject getObj() throws RemoteException {
        try {
            ORB orb = CosNamingResourceFactory.getORB();
            // Uses the ORB from CosNamingResourceFactory, not the one that produced the string;
            // any failure here becomes a RemoteException with message _2063.
            Object stub = orb.string_to_object(ejbObjectStub);

            EJBObject ejbObj = (EJBObject) PortableRemoteObject.narrow(stub, EJBObject.class);

            return ejbObj;

        } catch (Throwable ex) {
            throw new RemoteException(ErrorMsgManager.getLocalizedString(JeusMessage_EJB2._2063), ex);
        }
    }

    /**
     * Returns EJBObject
     * 
     * @return ejb object stub
     */
    @Override
    public javax.ejb.EJBObject getEJBObject() throws RemoteException {
        if (ejbObject == null) {
            ejbObject = getObj();
        }
        return ejbObject;
    }
}

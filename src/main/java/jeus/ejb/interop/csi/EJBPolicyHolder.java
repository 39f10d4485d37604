/*
 * Streamable holder for an EJBPolicy that reads, writes and describes its value through
 * EJBPolicyHelper; value stays null until set or read from a stream.
 */
package jeus.ejb.interop.csi;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class EJBPolicyHolder implements Streamable {
    public EJBPolicy value = null;

    public EJBPolicyHolder() {
    }

    public EJBPolicyHolder(EJBPolicy initialValue) {
        value = initialValue;
    }

    public void _read(InputStream i) {
        value = EJBPolicyHelper.read(i);
    }

    public void _write(OutputStream o) {
        EJBPolicyHelper.write(o, value);
    }

    public TypeCode _type() {
        return EJBPolicyHelper.type();
    }
}

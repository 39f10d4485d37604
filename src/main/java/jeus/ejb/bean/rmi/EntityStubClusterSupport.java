/*
 * Resolves an entity bean's remote object from a home stub by reflectively calling its
 * findByPrimaryKey method with the key given to setKey. setKey must run before the lookup.
 */
package jeus.ejb.bean.rmi;

import java.lang.reflect.Method;

import jeus.util.JeusRuntimeException;

public class EntityStubClusterSupport extends StubClusterSupport {
    private Object key;
    static final long serialVersionUID = -1644829421207838016L;

    public EntityStubClusterSupport(Object stub) {
        super(stub);
    }

    public EntityStubClusterSupport() {
    }

    protected Object getActualStubFromHome(Object testStub) throws Exception {
        Method methods[] = testStub.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];
            // Any public method with this name matches, whatever its parameter list, and is
            // invoked with the single stored key. A home with no such method ends in a
            // JeusRuntimeException.
            if (method.getName().equals("findByPrimaryKey")) // NOI18N
                return method.invoke(testStub, key);
        }
        throw new JeusRuntimeException(" this home doesn't have findByPrimaryKey method : "
                + testStub.getClass().getName());

    }

    public void setKey(Object instanceKey) {
        this.key = instanceKey;
    }

}

/*
 * Keeps a remote stub as serialized bytes so that the wrapper itself can be serialized, and
 * rebuilds the stub on each call to getRMIStub. A cluster link and export name given through
 * __jeus_setCluster are passed on to every rebuilt stub.
 */
package jeus.jndi.jns.util;

import java.io.Serializable;
import java.lang.reflect.Proxy;

import jeus.ejb.bean.objectbase.JEUSClusterStub;
import jeus.jndi.jns.common.DynamicLinkRef;
import jeus.rmi.impl.server.JeusProxyMarker;
import jeus.rmi.spec.server.RemoteObjectInvocationHandler;

public class RMIStubWrapper implements Serializable, JEUSClusterStub {
    private byte[] serializedRMIStub;
    /**
     * Transient, so a wrapper that was serialized and read back has no link until
     * __jeus_setCluster is called again, while exportName is kept.
     */
    private transient DynamicLinkRef cluster;
    private String exportName;

    public RMIStubWrapper(Object rmiStub) throws Exception {
        try {
            serializedRMIStub = JNSSerializer.serialize(rmiStub);
        } catch (Exception e) {
            throw e;
        }
    }

    public RMIStubWrapper(byte[] serializedStub) {
        serializedRMIStub = serializedStub;
    }

    public Object getRMIStub() throws Exception {
        if (serializedRMIStub == null)
            return null;

        Object obj = JNSSerializer.deserialize(serializedRMIStub);
        // Without a link, or when the stub is neither a JEUSClusterStub nor a JeusProxyMarker
        // proxy, the stub is returned as deserialized.
        if (cluster != null) {
            if (obj instanceof JEUSClusterStub)
                ((JEUSClusterStub) obj).__jeus_setCluster(exportName, cluster);
            else if (obj instanceof JeusProxyMarker)
                ((RemoteObjectInvocationHandler) Proxy.getInvocationHandler(obj)).getClusterSupport().__jeus_setCluster(exportName, cluster);
        }
        return obj;
    }

    public void __jeus_setCluster(String exportName, DynamicLinkRef link) {
        this.exportName = exportName;
        cluster = link;
    }
}

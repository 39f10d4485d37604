/*
 * Resolves a JNDI PropertyReference into a DataSourceWrapper. The reference's first address
 * supplies the data source id, and ConnectionPoolManager turns that id into a pool. The
 * reference's properties set the shareable flag and authentication type that the wrapper carries.
 */
package jeus.jdbc.connectionpool;

import java.util.Hashtable;
import java.util.Properties;

import javax.annotation.Resource;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

import jeus.container.resource.ResourceRefHelper;
import jeus.jndi.jns.common.PropertyReference;

public class CPObjectFactory implements ObjectFactory {
	public Object getObjectInstance(Object obj, Name name, Context ctx,
			Hashtable env) throws Exception {
		// Any other reference type is rejected with a plain Exception instead of returning null.
		if (!(obj instanceof PropertyReference)) {
			throw new Exception("Invalid reference object - " + obj);
		}

		// first, get the ConnectionPool
		PropertyReference ref = (PropertyReference) obj;
		// The first address content is cast to String, so a non-String content fails here with
		// ClassCastException.
		String dataSourceId = (String) (ref.get(0)).getContent();
		ConnectionPoolImpl cp = ConnectionPoolManager.createConnectionPool(dataSourceId, env);
		
		Properties properties = ref.getProperties();
		boolean shareable = ResourceRefHelper.fetchShareable(properties);
		Resource.AuthenticationType resAuthType = ResourceRefHelper.fetchAppAuth(properties);
		
		return new DataSourceWrapper(cp, shareable, resAuthType);
	}
}

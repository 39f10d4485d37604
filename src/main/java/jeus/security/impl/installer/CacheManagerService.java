/*
 * A service with no behaviour of its own: it reports its own class as its type, exposes no MBean,
 * and does nothing on create, destroy or registration.
 */
package jeus.security.impl.installer;

import javax.management.MBeanInfo;
import javax.management.ObjectName;

import jeus.security.base.Service;
import jeus.security.base.ServiceException;

public class CacheManagerService extends Service {

	@Override
	public Object getMBean() {
		return null;
	}

	@Override
	protected MBeanInfo getMBeanInfo() {
		return null;
	}

	@Override
	public Class getType() {
		return CacheManagerService.class;
	}

	@Override
	public void doRegisterMBean(ObjectName parent) {
	}

	@Override
	protected void doCreate() throws ServiceException, jeus.security.base.SecurityException {
	}

	@Override
	protected void doDestroy() {
	}

}

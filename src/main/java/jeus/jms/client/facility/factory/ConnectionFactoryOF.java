package jeus.jms.client.facility.factory;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

/**
 * Makes the JMS connection factory a Reference describes. The JMS client that serves the factory
 * is named by the Reference's class name (a javax.jms connection factory class with a no-argument
 * constructor); each string address of the Reference sets the bean property of its type, e.g.
 * "brokerURL".
 */
public class ConnectionFactoryOF implements ObjectFactory {

	public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable<?, ?> environment)
			throws Exception {
		if (!(obj instanceof Reference))
			return null;
		Reference ref = (Reference) obj;
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		// No context loader on this thread: the factory's own loader is used.
		if (loader == null)
			loader = ConnectionFactoryOF.class.getClassLoader();
		Class<?> factoryClass = Class.forName(ref.getClassName(), true, loader);
		Object factory = factoryClass.getDeclaredConstructor().newInstance();

		BeanInfo info = Introspector.getBeanInfo(factoryClass);
		Enumeration<RefAddr> addrs = ref.getAll();
		while (addrs.hasMoreElements()) {
			RefAddr addr = addrs.nextElement();
			Method setter = findSetter(info, addr.getType());
			if (setter == null)
				throw new NamingException("no property " + addr.getType() + " in " + ref.getClassName());
			// Values are not trimmed here, so " 10" fails Integer.valueOf.
			setter.invoke(factory, convert((String) addr.getContent(), setter.getParameterTypes()[0]));
		}
		return factory;
	}

	private static Method findSetter(BeanInfo info, String property) {
		for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
			if (pd.getName().equals(property) && pd.getWriteMethod() != null)
				return pd.getWriteMethod();
		}
		return null;
	}

	private static Object convert(String value, Class<?> type) {
		if (type == int.class || type == Integer.class)
			return Integer.valueOf(value);
		if (type == long.class || type == Long.class)
			return Long.valueOf(value);
		if (type == boolean.class || type == Boolean.class)
			return Boolean.valueOf(value);
		// Other parameter types get the string as is.
		return value;
	}
}

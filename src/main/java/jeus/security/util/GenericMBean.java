/*
 * Exposes a service object over JMX by reflection. Attribute reads call a public getX or isX
 * method, writes call setX, and operations call a method of the same name, each found by name and
 * parameter count. Operations must also be declared in the MBeanInfo given at construction, while
 * attributes are not checked against it. String arguments are converted to the parameter type
 * before the call.
 */
package jeus.security.util;

import java.lang.reflect.Method;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.ReflectionException;

/**
 * A DynamicMBean over a service object: the attributes and operations its MBeanInfo names are the
 * service's getters, setters and methods, called by reflection.
 */
public class GenericMBean implements DynamicMBean {
	private final Object service;
	private final MBeanInfo info;

	public GenericMBean(Object service, MBeanInfo info) {
		this.service = service;
		this.info = info;
	}

	/**
	 * The attribute name is appended as given, so case matters: "Enabled" looks for getEnabled,
	 * then isEnabled, while "enabled" looks for getenabled.
	 */
	public Object getAttribute(String attribute) throws AttributeNotFoundException, MBeanException, ReflectionException {
		Method m = findMethod("get" + attribute, 0);
		if (m == null)
			m = findMethod("is" + attribute, 0);
		if (m == null)
			throw new AttributeNotFoundException(attribute);
		return call(m, new Object[0]);
	}

	public void setAttribute(Attribute attribute) throws AttributeNotFoundException, MBeanException, ReflectionException {
		Method m = findMethod("set" + attribute.getName(), 1);
		if (m == null)
			throw new AttributeNotFoundException(attribute.getName());
		call(m, new Object[] { attribute.getValue() });
	}

	public AttributeList getAttributes(String[] attributes) {
		AttributeList list = new AttributeList();
		// A failed read drops that name silently, so the list can be shorter than the request and
		// entries must be matched by name.
		for (int i = 0; i < attributes.length; i++) {
			try {
				list.add(new Attribute(attributes[i], getAttribute(attributes[i])));
			} catch (Exception e) {
				// attributes that cannot be read are left out of the list
			}
		}
		return list;
	}

	public AttributeList setAttributes(AttributeList attributes) {
		AttributeList list = new AttributeList();
		for (int i = 0; i < attributes.size(); i++) {
			Attribute a = (Attribute) attributes.get(i);
			try {
				setAttribute(a);
				list.add(a);
			} catch (Exception e) {
				// attributes that cannot be set are left out of the list
			}
		}
		return list;
	}

	public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException {
		int count = (params == null) ? 0 : params.length;
		MBeanOperationInfo[] ops = info.getOperations();
		for (int i = 0; ops != null && i < ops.length; i++) {
			MBeanParameterInfo[] sig = ops[i].getSignature();
			// Only the name and parameter count are compared, not the declared types; if no public
			// method fits, the loop goes on and ends in the ReflectionException below.
			if (ops[i].getName().equals(actionName) && sig.length == count) {
				Method m = findMethod(actionName, count);
				if (m != null)
					return call(m, (params == null) ? new Object[0] : params);
			}
		}
		throw new ReflectionException(new NoSuchMethodException(actionName), "No operation " + actionName);
	}

	public MBeanInfo getMBeanInfo() {
		return info;
	}

	private Method findMethod(String name, int paramCount) {
		Method[] methods = service.getClass().getMethods();
		// Inherited public methods count too; when overloads share name and count, the one used
		// follows getMethods order, which Java does not fix.
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equals(name) && methods[i].getParameterTypes().length == paramCount)
				return methods[i];
		}
		return null;
	}

	private Object call(Method m, Object[] args) throws MBeanException, ReflectionException {
		try {
			Class[] types = m.getParameterTypes();
			// Only String arguments are converted, and the result replaces the string in the array
			// passed in, which for invoke is the caller's params array.
			for (int i = 0; i < args.length; i++) {
				if (args[i] instanceof String && types[i] != String.class)
					args[i] = StringSerializer.fromString((String) args[i], types[i]);
			}
			return m.invoke(service, args);
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getTargetException();
			// An Error from the service is not an Exception, so the InvocationTargetException
			// itself is wrapped instead.
			throw new MBeanException((t instanceof Exception) ? (Exception) t : e);
		} catch (Exception e) {
			// Conversion failures from StringSerializer and access or argument errors of the
			// reflective call end up here.
			throw new ReflectionException(e);
		}
	}
}

package jeus.ejb.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The java.lang.Object methods of a client proxy that the handler does not answer itself are
 * answered by the handler object.
 */
public class InvocationHandlerUtil {

	public static Object invokeJavaObjectMethod(InvocationHandler self, Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(self, args);
		} catch (InvocationTargetException e) {
			// Unwrapped so the caller sees the method's own exception, not the reflection wrapper.
			throw e.getTargetException();
		}
	}
}

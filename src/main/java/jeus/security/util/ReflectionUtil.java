package jeus.security.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * Builds objects and calls public members by reflection. Public constructors and methods are tried
 * in array order, and the first that succeeds wins.
 */
public class ReflectionUtil {

	public static Object invokeConstructorWithStrings(String classname, Object[] stringArguments) throws Exception {

		return invokeConstructorWithStrings(Class.forName(classname), stringArguments);
	}

	public static Object invokeConstructorWithStrings(Class type, Object[] stringArguments) throws Exception {

		Constructor[] cons = type.getConstructors();
		// A null argument list counts as no arguments.
		Object[] args = (stringArguments == null) ? new Object[0] : stringArguments;
		Class[] types = null;
		Exception ex = null;
		int size = 0;

		for (int i = 0; i < cons.length; i++) {
			// only constructors with a matching parameter count are tried
			types = cons[i].getParameterTypes();
			size = types.length;

			if (size != args.length) continue;

			try {
				// The strings are converted against this constructor's parameter types. The call
				// then goes through invokeConstructor, which tries every public constructor with
				// the converted values, not just this one. With no arguments the converted array
				// is null.
				return invokeConstructor(type, getObjectsForStrings(args, types));
			}
			catch (Exception e) {
				// Only the last failure is kept as the cause.
				ex = e;
			}
		}

		throw new Exception("Failed to invoke constructor for class " + type.getName() + " in invokeConstructorWithStrings()", ex);
	}

	public static Object invokeConstructor(String classname) throws Exception {

		return invokeConstructor(Class.forName(classname), new Object[0]);
	}

	public static Object invokeConstructor(Class type) throws Exception {

		return invokeConstructor(type, new Object[0]);
	}

	public static Object invokeConstructor(String classname, Object[] arguments) throws Exception {

		return invokeConstructor(Class.forName(classname), arguments);
	}

	public static Object invokeConstructor(Class type, Object[] arguments) throws Exception {

		Constructor[] cons = type.getConstructors();

		for (int i = 0; i < cons.length; i++) {
			try {
				// Every failure is swallowed, so the final message gives no cause. The first
				// constructor that accepts the arguments is used.
				return cons[i].newInstance(arguments);
			}
			catch (Exception e) {
			}
		}

		throw new Exception("No constructor found for type " + type + " that matches the given arguments");
	}

	public static Object invokeMethodWithStrings(Object instance, String methodName, Object[] stringArguments) throws Exception {

		Method[] methods = instance.getClass().getMethods();
		Object[] args = (stringArguments == null) ? new Object[0] : stringArguments;
		Class[] types;
		int size = 0;
		String name = null;

		for (int i = 0; i < methods.length; i++) {
			// only methods with the given name and a matching parameter count are tried
			types = methods[i].getParameterTypes();
			size = types.length;
			name = methods[i].getName();

			// Overloads with a different name or parameter count are skipped before any
			// conversion.
			if (!name.equals(methodName) || size != args.length) continue;

			try {
				// The method is looked up again in invokeMethod with this method's declared
				// parameter types, so primitive parameters and null values still match.
				return invokeMethod(instance, methodName, getObjectsForStrings(args, types), types);
			}
			catch (Exception e) {
			}
		}

		throw new Exception("Failed to invoke method " + methodName + " in invokeMethodWithStrings");
	}

	/**
	 * Invokes a method on the given object, which must be public,
	 * with no arguments and returns the method return value.
	 * The result is converted to a String. If the result is an array,
	 * each element is converted to a String and the returning
	 * array is composed of the converted Strings.
	 *
	 * @param instance     object on which to invoke the method.
	 *                     May be a Class to denote a static method.
	 * @param methodName   name of the method to invoke. Method must
	 *                     be declared public and must have no args.
	 * @returns the result of the method call converted appropriately
	 *          to String or String[].
	 */
	public static Object invokeMethodForString(Object instance, String methodName)
			throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		return invokeMethodForString(instance, methodName, new Object[0]);
	}

	/**
	 * Invokes a method on the given object, which must be public,
	 * and returns the method return value. The result is converted to
	 * a String. If the result is an array, each element is converted
	 * to a String and the returning array is composed of the converted Strings.
	 *
	 * @param instance     object on which to invoke the method.
	 * @param methodName   name of the method to invoke.
	 * @param args         the parameters of the method to be called.
	 * @returns the result of the method call converted appropriately
	 *          to String or String[].
	 */
	public static Object invokeMethodForString(Object instance, String methodName, Object[] args)
			throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		return invokeMethodForString(instance, methodName, args, getTypes(args));
	}

	/**
	 * Invokes a method on the given object, which must be public, and returns the
	 * method return value.
	 *
	 * @param instance     object on which to invoke the method.
	 * @param methodName   name of the method to invoke.
	 * @param args         the parameters of the method to be called.
	 * @param types        the parameter types of the declared method.
	 * @returns the result of the  method call converted appropriately to the
	 *          String or String array.
	 * @throws InvocationTargetException The exception thrown by the invoked method.
	 */
	public static Object invokeMethodForString(Object instance, String methodName, Object[] args, Class[] types)
			throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		Object o = invokeMethod(instance, methodName, args, types);

		if (o != null) {
			// Only an Object array can be cast here. A primitive array return throws
			// ClassCastException.
			if (o.getClass().isArray()) {
				return StringSerializer.toStringFromArray((Object[]) o);
			}
			else {
				return StringSerializer.toString(o);
			}
		}

		return null;
	}

	public static Object invokeMethod(Object instance, String methodName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		return invokeMethod(instance, methodName, new Object[0]);
	}

	public static Object invokeMethod(Object instance, String methodName, Object[] args)
			throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		return invokeMethod(instance, methodName, args, getTypes(args));
	}

	public static Object invokeMethod(Object instance, String methodName, Object[] args, Class[] types)
			throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		// A Class instance stands for a static method on that class, not a method of
		// java.lang.Class.
		if (instance instanceof Class) { // static method
			Method m = ((Class) instance).getMethod(methodName, types);
			return m.invoke(null, args);
		}
		else {
			Method m = instance.getClass().getMethod(methodName, types);
			return m.invoke(instance, args);
		}
	}

	/**
	 * Returns the runtime classes of the given arguments.
	 * A null argument gets a null type.
	 */
	private static Class[] getTypes(Object[] arguments) {

		if (arguments == null || arguments.length == 0) return new Class[0];

		Class[] classes = new Class[arguments.length];

		for (int i = 0; i < arguments.length; i++) {
			if (arguments[i] == null) {
				// A null type is passed on to getMethod as is.
				classes[i] = null;
				continue;
			}

			classes[i] = arguments[i].getClass();
		}

		return classes;
	}

	/**
	 * Converts each String or String[] value into an object of the
	 * corresponding type with StringSerializer.
	 * Returns null if no values are given.
	 */
	private static Object[] getObjectsForStrings(Object[] stringValues, Class[] types) {

		// Returning null rather than an empty array; newInstance and invoke both treat a null
		// array as no arguments.
		if (stringValues == null || stringValues.length == 0) return null;

		Object[] result = new Object[stringValues.length];
		Object o = null;

		for (int i = 0; i < stringValues.length; i++) {
			o = stringValues[i];

			if (o == null) {
				result[i] = null;
				continue;
			}

			if (o instanceof String) {
				Object value = StringSerializer.fromString((String) o, types[i]);
				result[i] = value;
			}
			else if (o instanceof String[]) {
				Object[] values = StringSerializer.fromString((String[]) o, types[i]);
				result[i] = values;
			}
		}

		return result;
	}

	/**
	 * @param c the class object
	 * @return Map a Map containing the getter and setter methods of the
	 * class that come in pairs. The keys are the method names getX and setX
	 * and the values are the corresponding <code>Method</code> objects.
	 */
	public static Map getAttributeMethods(Class c) {
		Method[] methods = c.getMethods();
		Hashtable getters = new Hashtable();
		Hashtable setters = new Hashtable();
		Hashtable result = new Hashtable();
		String name;

		for (int i = 0; i < methods.length; i++) {
			if (isGetter(methods[i])) {
				// Strips the "get" or "set" prefix. For example, getPort and setPort both map to
				// the key "Port".
				name = methods[i].getName().substring(3);
				getters.put(name, methods[i]);
			}
			else if (isSetter(methods[i])) {
				name = methods[i].getName().substring(3);
				setters.put(name, methods[i]);
			}
		}

		// Only names that have both a getter and a setter are kept. With overloads, the last one
		// seen in getMethods order wins.
		for (Iterator getterNames = getters.keySet().iterator(); getterNames.hasNext();) {
			name = (String) getterNames.next();
			Object o = setters.get(name);

			if (o == null) continue;

			Method getter = (Method) getters.get(name);
			Method setter = (Method) o;

			result.put("get" + name, getter);
			result.put("set" + name, setter);
		}

		return result;
	}

	/**
	 * @param m method to check
	 * @return true if the method is a getter method and the return value
	 * is a wrapper class of the primitive type. That is, the method
	 * starts with "get", has no arguments, and its return value's type,
	 * returned by invoking the method, is a wrapper class.
	 * Returns false in other cases.
	 */
	public static boolean isGetter(Method m) {

		return m.getName().startsWith("get") && m.getParameterTypes().length == 0 && isWrapperType(m.getReturnType()) ? true : false;
	}

	/**
	 * @param m method to check
	 * @return true if the method is a setter method and its parameter
	 * is a wrapper class of the primitive type. That is, the method
	 * starts with "set", has only one arguments, and its argument's
	 * type is a wrapper class. Returns false in other cases.
	 */
	public static boolean isSetter(Method m) {

		return m.getName().startsWith("set") && m.getParameterTypes().length == 1 && isWrapperType(m.getParameterTypes()[0]) ? true : false;
	}

	/**
	 * @param c the class object
	 * @return true if the type is a wrapper class for the primitive type
	 */
	public static boolean isWrapperType(Class c) {
		// Arrays are judged by their component type, so String[] and Integer[] count as wrapper
		// types. String counts too, but primitive types do not.
		if (c.isArray()) c = c.getComponentType();

		return (c == String.class || c == Integer.class || c == Long.class || c == Boolean.class || c == Short.class || c == Byte.class || c == Character.class || c == Double.class || c == Float.class);
	}
}

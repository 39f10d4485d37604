/*
 * Stateless static helpers that render reflected methods and classes as text. getMethodTable and
 * getMethodDeclaration build comma-separated signatures such as run(int,java.lang.String[])
 * through getString. Both getMethodParamToken forms build space-separated tokens such as run int
 * java.lang.String[]; the Method form goes through translateToParamType and makeParameterType.
 * removeSlash strips every '/' and ':' from a string.
 */
package jeus.ejb.util;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Vector;

public class MethodConvertor {
    
    /**
     * Method 리스트를  method declaration 리스트로 변환한다.
     * 
     * @param cl the specified Class
     */
    public static Vector getMethodTable(Class cl) {
        // getDeclaredMethods returns the class's own methods, including non-public ones but not
        // inherited ones. Reflection promises no particular order for them, so the Vector's order
        // follows whatever order it returns.
        Method[] methods = cl.getDeclaredMethods();
        Vector name = new Vector(methods.length);
        for (int i = 0; i < methods.length; i++) {
            name.add(getMethodDeclaration(methods[i]));
        }
        return name;
    }
    
    /**
     * Method 를 method declaration 으로 변환한다.
     * 
     * @param m the specified Method
     */
    public static String getMethodDeclaration(Method m) {
        // A method with no parameters yields name(), for example ping().
        String name = m.getName() + "(";
        Class[] args = m.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            if (i != 0)
                name += ",";
            name += getString(args[i]);
        }
        return name + ")";
    }

    /**
     * Entries are appended exactly as given; for example run with [int, a.B] gives "run int a.B".
     * An empty list yields just the method name.
     */
    public static String getMethodParamToken(String methodName, List<String> paramList) {
    	StringBuffer name = new StringBuffer(methodName);
        for (int i = 0; i < paramList.size(); i++) {
            name.append(" ").append((String)paramList.get(i));
        }
        return name.toString();
    }
    
    /**
     * For example run(int[], String) gives "run int[] java.lang.String". Array parameters are
     * converted by translateToParamType, so they read as Java source text rather than JVM
     * descriptors.
     */
    public static String getMethodParamToken(Method m) {
        StringBuffer name = new StringBuffer(m.getName());
        Class[] params = m.getParameterTypes();
        for (int i = 0; i < params.length; i++) {
            name.append(" ").append(translateToParamType(params[i]));
        }
        return name.toString();
    }

    /**
     * Each loop pass peels one array level and adds one "[]", and then the element type's name is
     * put in front. For example, int[][].class gives "int[][]" and String[].class gives
     * "java.lang.String[]".
     */
    private static String getString(Class cl) {
        String st = new String();
        for (; cl.isArray(); cl = cl.getComponentType())
            st += "[]";
        if (cl.isPrimitive()) {
            if (cl == boolean.class)
                st = "boolean" + st;
            else if (cl == byte.class)
                st = "byte" + st;
            else if (cl == char.class)
                st = "char" + st;
            else if (cl == short.class)
                st = "short" + st;
            else if (cl == int.class)
                st = "int" + st;
            else if (cl == long.class)
                st = "long" + st;
            else if (cl == float.class)
                st = "float" + st;
            else if (cl == double.class)
                st = "double" + st;
        } else
            st = cl.getName() + st;
        return st;
    }

    /**
     * 스트링에서 / 와 :을 모두 제거한다.
     *
     * @param           name 인풋 문자열.
     * @return String   / 와 : 가 제거된 문자열.
     */

    public static String removeSlash(String name) {
        // Each pass removes whichever of the first '/' and the first ':' comes earlier, then scans
        // again until neither remains. For example, "a/b:c" becomes "ab:c" and then "abc". A null
        // name throws NullPointerException at the first indexOf.
        String result = name;
        while (true) {
            int idx1 = result.indexOf("/");
            int idx2 = result.indexOf(":");
            int idx;
            if (idx2 == -1)
                idx = idx1;
            else if (idx1 == -1)
                idx = idx2;
            else if (idx1 < idx2)
                idx = idx1;
            else
                idx = idx2;
            if (idx == -1)
                return result;
            // When the removed character is the last one, the tail is empty and only the prefix is
            // kept.
            result = result.substring(0, idx) + (result.length() - 1 == idx ? "" : result.substring(idx + 1));
        }
    }

	/**
	 * Translate to param type.
	 *
	 * @param paramClass the param class
	 *
	 * @return the string
	 */
	public static String translateToParamType(Class paramClass) {
        String classString = paramClass.getName();
        char[] className = classString.toCharArray();

        if (className[0] == '[') {
            int arrayCount = 1;
            for (int i = 1; i < className.length; i++) {
                char c = className[i];
                if (c == '[')
                    arrayCount++;
                else if (c == 'B')
                    return makeParameterType("byte", arrayCount);
                else if (c == 'C')
                    return makeParameterType("char", arrayCount);
                else if (c == 'D')
                    return makeParameterType("double", arrayCount);
                else if (c == 'F')
                    return makeParameterType("float", arrayCount);
                else if (c == 'I')
                    return makeParameterType("int", arrayCount);
                else if (c == 'J')
                    return makeParameterType("long", arrayCount);
                else if (c == 'L')
                    return makeParameterType(classString.substring(i + 1,
                            classString.length() - 1), arrayCount);
                else if (c == 'S')
                    return makeParameterType("short", arrayCount);
                else if (c == 'Z')
                    return makeParameterType("boolean", arrayCount);
            }
            throw new IllegalStateException("No V");
        }
        return classString;
    }

	/**
	 * Make parameter type.
	 *
	 * @param s the string of parameter
	 * @param arrayCount the array count
	 *
	 * @return the string
	 */
	private static String makeParameterType(String s, int arrayCount) {
        // Appends one "[]" per dimension; for example ("long", 3) gives "long[][][]". A count of
        // zero or less leaves s unchanged.
        StringBuffer type = new StringBuffer(s);
		for (; arrayCount > 0; arrayCount--){
			type.append("[]");
		}
        return type.toString();
    }
}

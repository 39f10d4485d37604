/*
 * Describes a remote method for call handling by reducing its return type to one of nineteen byte
 * codes. It also records whether every parameter is a simple type. Both results are fixed in the
 * constructor, so a later change to isStringSimple affects only MethodInfo objects created
 * afterwards.
 */
package jeus.rmi.impl.server;

import java.lang.reflect.Method;

import jeus.util.properties.JeusRMIProperties;

public final class MethodInfo {
    /**
     * Public and mutable. It decides whether String parameters count as simple, but not the return
     * codes, where String always maps to Return_String.
     */
    public static boolean isStringSimple = JeusRMIProperties.ENALBE_STRING_SIMPLE;

    public static final byte Return_Void = 0;
    public static final byte Return_Int = 1;
    public static final byte Return_Boolean = 2;
    public static final byte Return_Byte = 3;
    public static final byte Return_Char = 4;
    public static final byte Return_Short = 5;
    public static final byte Return_Long = 6;
    public static final byte Return_Float = 7;
    public static final byte Return_Double = 8;
    public static final byte Return_IntArray = 9;
    public static final byte Return_BooleanArray = 10;
    public static final byte Return_ByteArray = 11;
    public static final byte Return_CharArray = 12;
    public static final byte Return_ShortArray = 13;
    public static final byte Return_LongArray = 14;
    public static final byte Return_FloatArray = 15;
    public static final byte Return_DoubleArray = 16;
    public static final byte Return_String = 17;
    public static final byte Return_Object = 18;

    private Method method;
    private byte return_type_number;
    private boolean isSimpleParam;

    public MethodInfo(Method method) {
        this.method = method;
        return_type_number = getReturnTypeNumber(this.method);
        isSimpleParam = isSimpleParams(this.method);
    }


    /**
     * Checks void, then primitives, then one-dimensional primitive arrays, then String; everything
     * else is Return_Object. Examples: long gives 6 and byte[] gives 11, while int[][] and
     * String[] give 18 because their component type is not primitive.
     */
    public static byte getReturnTypeNumber(Method method) {
        Class rtype = method.getReturnType();

        if (rtype == void.class) {
            return Return_Void;
        } else if (rtype.isPrimitive()) {
            if (rtype == int.class) {
                return Return_Int;
            } else if (rtype == boolean.class) {
                return Return_Boolean;
            } else if (rtype == byte.class) {
                return Return_Byte;
            } else if (rtype == char.class) {
                return Return_Char;
            } else if (rtype == short.class) {
                return Return_Short;
            } else if (rtype == long.class) {
                return Return_Long;
            } else if (rtype == float.class) {
                return Return_Float;
            } else if (rtype == double.class) {
                return Return_Double;
            }
        }

        if (rtype.isArray()) {
            Class componentCl = rtype.getComponentType();
            if (componentCl.isPrimitive()) {
                if (componentCl == int.class) {
                    return Return_IntArray;
                } else if (componentCl == boolean.class) {
                    return Return_BooleanArray;
                } else if (componentCl == byte.class) {
                    return Return_ByteArray;
                } else if (componentCl == char.class) {
                    return Return_CharArray;
                } else if (componentCl == short.class) {
                    return Return_ShortArray;
                } else if (componentCl == long.class) {
                    return Return_LongArray;
                } else if (componentCl == float.class) {
                    return Return_FloatArray;
                } else if (componentCl == double.class) {
                    return Return_DoubleArray;
                }
            }
        } else {
            if (rtype == String.class) {
                return Return_String;
            }
        }

        return Return_Object;
    }


    /**
     * Simple means a primitive, an array of primitives, or String when isStringSimple is on;
     * Integer, int[][] and Object are not simple.
     */
    private static boolean isSimpleType(Class type) {
        if (type.isPrimitive()) {
            return true;
        }
        if (type.isArray()) {
            Class componentCl = type.getComponentType();
            if (componentCl.isPrimitive()) {
                return true;
            }
        } else {
            if (isStringSimple && type == String.class) {
                return true;
            }
        }
        return false;
    }


    /**
     * True for a method with no parameters, otherwise false at the first non-simple parameter.
     * Example: (int, byte[]) is simple, while (int, String) is simple only when isStringSimple is
     * true.
     */
    public static boolean isSimpleParams(Method method) {
        Class[] params = method.getParameterTypes();

        if (params == null || params.length == 0) {
            return true;
        }

        for (int i = 0; i < params.length; i++) {
            Class param = params[i];
            if (!isSimpleType(param)) {
                return false;
            }
        }
        return true;
    }


    public Method getMethod() {
        return method;
    }

    public byte getReturn_type_number() {
        return return_type_number;
    }

    public boolean isVoidReturn() {
        return return_type_number == Return_Void;
    }

    /**
     * Static form for callers that hold only a return code rather than a MethodInfo.
     */
    public static boolean isVoidReturn(byte _returnTypeNumber) {
        return _returnTypeNumber == Return_Void;
    }


    public boolean isSimpleParam() {
        return isSimpleParam;
    }
}

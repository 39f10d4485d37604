/*
 * Holds one process-wide mutable static flag, isClientTM, defaulting to false.
 */
package jeus.util.properties;

public class JeusTMPropertyValues {
	public static boolean isClientTM;
}

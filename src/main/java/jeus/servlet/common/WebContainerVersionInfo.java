/*
 * Carries the version string as a static field.
 */
package jeus.servlet.common;

public class WebContainerVersionInfo {
    public static String VERSION = "6.0.0.0";
}

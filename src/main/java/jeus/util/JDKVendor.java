package jeus.util;

/**
 * A utility class which tells the current jdk vendor name
 * 
 * @see java.lang.System#getProperty
 */
public class JDKVendor {
  /**
   * Read once at class load; the IBM check is case-insensitive.
   */
  private static String vendorName = System.getProperty("java.vm.vendor");

  private static boolean isIBM = vendorName.toLowerCase().contains("ibm");

  private JDKVendor() {

  }

  /**
   * whether this JDK vendor is IBM or not
   * 
   * @return the result of comparison in the case-insensitive fashion between the found JDK vendor name and
   * "ibm"
   */
  public static boolean isIBMJDK() {
    return isIBM;
  }
}

package jeus.server.util;

import jeus.server.JeusServerException;
import jeus.util.JeusBootstrapProperties;
import jeus.util.JeusProperties;
import jeus.util.message.JeusMessage_Manager;

/**
 * Resolves prefixed item names such as "jeus:config/jeus.conf" into absolute, platform-dependent
 * paths.
 */
public class ServerUtil {
	private static final String fileSeparator = System.getProperty("file.separator");
	private static final char fileSeparatorChar = fileSeparator.charAt(0);

    private static String jeusHome = JeusBootstrapProperties.JEUS_HOME;
	/**
	 * Fixed at class load from JEUS_HOME, so changes to that property afterwards are not seen
	 * here.
	 */
	private static String webHome = jeusHome + fileSeparator + "webhome";

    /** 
     * This method gives the absolute path of JEUS system dependent
     * item given various formats of item name. A valid item starts
     * with "jeus:", "abs:" or "web:" like "jeus:config/jeus.conf"
     *
     * @param itemName 		the item to get the absolute path
     * @return the absolute path
     * @exception jeus.server.JeusServerException thrown if errors
     */
    public static String getNodeDependentPath(String itemName)
            throws JeusServerException {
        // Every failure, including the two explicit JeusServerExceptions thrown below, is
        // rewrapped as message _237 by the catch at the end.
        try {
			String rootPath;
			String restPath;
			
			String usrConfigHome = JeusProperties.JEUS_CONFIG_HOME;
			
            // Only the first colon splits prefix from path, so "abs:C:/x" keeps "C:/x" as the
            // rest.
            int idx = itemName.indexOf(":");
            if (idx == -1)
                throw new JeusServerException(JeusMessage_Manager._235, itemName);
            rootPath = itemName.substring(0, idx);
            if (rootPath.equals("jeus")) {
				if(usrConfigHome != null){
					// Checks for "config" right after the prefix, optionally preceded by '/'.
					// For example, "jeus:/lib/config.jar" does not match and maps to JEUS_HOME +
					// "/lib/config.jar".
					if(itemName.startsWith("config", idx+1) || itemName.startsWith("/config", idx+1)){
						// Everything up to and including the first "config" is dropped. For
						// example, "jeus:config/jeus.conf" becomes CONFIG_HOME + "/jeus.conf" with
						// the separators converted.
						restPath = itemName.substring(itemName.indexOf("config")+"config".length());
						return JeusProperties.JEUS_CONFIG_HOME + restPath.replace('/', fileSeparatorChar);
					}
					else{
						restPath = itemName.substring(idx+1);
						return jeusHome + restPath.replace('/', fileSeparatorChar);
					}
				}
				else {
					rootPath = jeusHome;
				}
            }
            else if (rootPath.equals("abs")) {
                // With "abs" the rest of the name is already an absolute path, so no root is
                // prepended.
                rootPath = "";
            }
            else if (rootPath.equals("web")) {
				rootPath = webHome;
            }
            else {
                throw new JeusServerException(JeusMessage_Manager._236, rootPath);
            }
            restPath = itemName.substring(idx+1);
            // No separator is inserted here, so the rest of the name must start with '/'. For
            // example, "web:/a" becomes webHome + "/a".
            return rootPath + restPath.replace('/', fileSeparatorChar);
        }
        catch (Throwable th) {
            throw new JeusServerException(JeusMessage_Manager._237,itemName, th);
        }
    }
	
}

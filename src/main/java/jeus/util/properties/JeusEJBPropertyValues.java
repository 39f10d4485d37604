/*
 * Parses the NOT_RELOAD_CONTEXTS property into a map from module name to a list of container
 * names. The map is built once, into notReloadContextsMap, when the class initializes.
 */
package jeus.util.properties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class JeusEJBPropertyValues {
	public final static String CSI_REALM = "default";

	public static final Map notReloadContextsMap = getNotReloadContexts();
	
	public static Map getNotReloadContexts() {
		String propValue = JeusEJBProperties.NOT_RELOAD_CONTEXTS;
		// A null or empty property returns the shared immutable empty map; any other value returns
		// a mutable HashMap.
		if (propValue == null || propValue.equals(""))
			return Collections.EMPTY_MAP;

		StringTokenizer mainTokens = new StringTokenizer(propValue, ";");
		HashMap notReloadMap = new HashMap();

		while (mainTokens.hasMoreTokens()) {
			String mainToken = mainTokens.nextToken();
			String moduleName, cntName;
			int commaIndex = mainToken.indexOf(":");

			if (commaIndex > -1) {
				moduleName = mainToken.substring(0, commaIndex);
				cntName = mainToken.substring(commaIndex+1);
			} else {
				moduleName = mainToken;
				// A bare module name gets "*"; for example, "a:x;a:y;b" yields {a=[x, y], b=[*]}.
				cntName = new String("*");
			}

			if (moduleName.equals("*")) {
				// A "*" module stores a null value and stops parsing, so "a:x;*;b:z" yields
				// {a=[x], *=null}.
				notReloadMap.put("*",null);
				break;
			}
			ArrayList cntNameList = (ArrayList)notReloadMap.get(moduleName);
			if (cntNameList==null) {
				cntNameList = new ArrayList();
				notReloadMap.put(moduleName, cntNameList);
			}
			cntNameList.add(cntName);
		}
		return notReloadMap;
	}
}

/*
 * Splits the compiler option property into an argument array when the class initializes.
 */
package jeus.util.properties;

import jeus.util.StringUtil;

public class JeusAppPropertyValues {
    public static final String[] APP_COMPILE_ARGS = StringUtil.getTokenizedStringArray(JeusAppProperties.APP_COMPILER_OPTION);
}

/*
 * Holds log messages under the module tag "PROPS" about system properties that were replaced,
 * removed or deprecated, using the same number, _LEVEL and _MSG triples and the same static
 * ErrorMsgManager.init call as the converter catalog.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * This class declares no superclass, so it extends Object.
 */
public class JeusMessage_DeprecatedProperties {

    public final static String moduleName = "PROPS";

    public static int _1; // 1
    public static final Level _1_LEVEL = Level.SEVERE;
    public final static String _1_MSG = "The system property [{0}] is replaced to {1} in domain.xml. please check this.";


    public static int _2; // 2
    public static final Level _2_LEVEL = Level.SEVERE;
    public final static String _2_MSG = "The system property [{0}] is removed. please check this.";

	/**
	 * Entries 3 and 4 log at INFO while 1 and 2 use SEVERE; each puts the property name in {0},
	 * and 1 also names its replacement in {1}.
	 */
	public static int _3; //3
	public final static Level _3_LEVEL = Level.INFO;
	public final static String _3_MSG = "The system property [{0}] is deprecated, please set <auto-restart> below <node> or <engine-container> in JEUSMain.xml";
	
	public static int _4; //4
	public final static Level _4_LEVEL = Level.INFO;
	public final static String _4_MSG = "The system property [{0}] is deprecated, please use <use-dynamic-proxy-for-ejb2> in jeus-ejb-dd.xml";

    static {
        ErrorMsgManager.init(JeusMessage_DeprecatedProperties.class);
    }
}

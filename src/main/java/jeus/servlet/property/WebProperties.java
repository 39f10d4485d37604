/*
 * Defines the web container's tunable options as typed entries and works out their effective
 * values for one configuration level. Each entry carries a key, a scope, a default value, flags
 * and a description. initDefaultValue creates the defaults and registers them by key in an
 * instance map; the copying constructor fills the map from another map instead. init then binds
 * the public entry fields to those same map objects by reflection, applies the user key/value
 * pairs that each entry's scope allows for currentScope, and finally normalises a few dependent
 * values. Because fields and map share entry objects, an override made through the map shows
 * through the field.
 */
package jeus.servlet.property;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;

import jeus.util.JeusBootstrapPropertyValues;
import jeus.util.JeusProperties;
import jeus.util.VirtualDNS;
import jeus.util.logging.JeusLogger;
import jeus.xml.binding.jeusDD.PropertiesType;
import jeus.xml.binding.jeusDD.PropertyType;

/**
 * Abstract holder with no abstract methods, so the modifier only prevents direct instantiation.
 * Nothing in this class assigns currentScope, yet init reads it for each override check, so it
 * should hold the level being resolved before init runs. The map must also be filled, by
 * initDefaultValue or by the copying constructor, before init. Otherwise init binds the entry
 * fields to null and then fails when its last stage dereferences them.
 */
public abstract class WebProperties {
	/**
	 * Used only by init, and only at FINER. Each call is guarded by isLoggable, so the
	 * concatenated messages are not built when that level is off.
	 */
	static final private JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.servlet.property");

	/**
	 * Entries of this instance, keyed by option name, which is the text of the matching *_NAME
	 * constant. It starts empty; initDefaultValue fills it, and the copying constructor replaces
	 * it with cloned entries. Keys are unique, so putting a second entry under an existing name
	 * replaces the first. init looks user keys up here and binds the public fields to these same
	 * objects.
	 */
	public HashMap properties = new HashMap();
	/**
	 * Static map from a public field's identifier to the option key under which its entry sits in
	 * properties. It is shared by all instances, and this class only reads it, in init's binding
	 * loop. A field name with no mapping passes null to properties.get. That binds the field to
	 * null unless the map happens to hold a null key.
	 */
	public static HashMap nameKeyMap = new HashMap();

	/**
	 * Configuration level this instance resolves for. init hands it to each entry's
	 * scope.canOverride to decide whether a user value may replace the current one, and prints it
	 * in both FINER messages.
	 */
	protected PropertyScope currentScope;

	/**
	 * Instance entry fields like this one are null after construction. They are set either by
	 * initDefaultValue or by init's reflective binding, and each then points at the object stored
	 * in properties under its *_NAME key, so reading .value gives the resolved setting.
	 */
	public PropertyEntryBoolean URL_ENCODE_JSP_PARAM;
	/**
	 * Names are static constants so they can act as map keys and be used by the static
	 * initSystemProperty without an instance.
	 */
	static public final String URL_ENCODE_JSP_PARAM_NAME = "jeus.servlet.jsp.jspParam.urlEncode";

	/**
	 * init reads this flag after applying overrides, to decide whether the JSP writer's null text
	 * becomes empty.
	 */
	public PropertyEntryBoolean JSP_PRINT_NULL_AS_EMPTY_STRING;
	static public final String JSP_PRINT_NULL_AS_EMPTY_STRING_NAME = "jeus.servlet.jsp.print.null.as.emptystring";

	public PropertyEntryBoolean SERVLET23_CLASSLOADER_MODEL;
	static public final String SERVLET23_CLASSLOADER_MODEL_NAME = "jeus.servlet.classloader.spec23";

	public PropertyEntryBoolean ENFORCE_JSP_RECOMPILE;
	static public final String ENFORCE_JSP_RECOMPILE_NAME = "jeus.servlet.jsp.enforceJspRecompile";

	public PropertyEntryBoolean RESPONSE_HEADER_INCLUDE_SERVER_INFO;
	static public final String RESPONSE_HEADER_INCLUDE_SERVER_INFO_NAME = "jeus.servlet.response.header.serverInfo";

	public PropertyEntryBoolean FORCE_RESPONSE_HTTP_10;
	static public final String FORCE_RESPONSE_HTTP_10_NAME = "jeus.servlet.response.force-response-10";

	public PropertyEntryBoolean ALLOW_LOADING_SERVLET_API_CLASS;
	static public final String ALLOW_LOADING_SERVLET_API_CLASS_NAME = "jeus.servlet.classloader.allowServletAPI";

	public PropertyEntryBoolean JASPER;
	static public final String JASPER_NAME = "jeus.servlet.jsp.modern";

	public PropertyEntryBoolean DEFAULT_PAGE_DIRECTIVE;
	static public final String DEFAULT_PAGE_DIRECTIVE_NAME = "jeus.servlet.jsp.default-page-directive";

	public PropertyEntryBoolean EVALUATE_BODY;
	static public final String EVALUATE_BODY_NAME = "jeus.servlet.jsp.willing-to-evaluate-body";

	public PropertyEntryBoolean FORWARD_FILENOTFOUND;
	static public final String FORWARD_FILENOTFOUND_NAME = "jeus.webcontainer.j2ee.compatible.forward";

	public PropertyEntryBoolean JSP_NO_PACKAGE_PREFIX;
	static public final String JSP_NO_PACKAGE_PREFIX_NAME = "jeus.servlet.jsp.noPackagePrefix";

	public PropertyEntryBoolean OLD_POSTDATA_ENCODING;
	static public final String OLD_POSTDATA_ENCODING_NAME = "jeus.servlet.postdataEncoding.old";

	public PropertyEntryBoolean ENSURE_CONTENT_ORDER;
	static public final String ENSURE_CONTENT_ORDER_NAME = "jeus.servlet.out.ensureContentOrder";

	public PropertyEntryBoolean URLDECODE_COOKIE;
	static public final String URLDECODE_COOKIE_NAME = "jeus.servlet.urldecode.cookie";

	public PropertyEntryBoolean ENSURE_CONTENT_LENGTH;
	static public final String ENSURE_CONTENT_LENGTH_NAME = "jeus.servlet.ensure.contentlength";

	/**
	 * Static and free of instance state, so it can run before any WebProperties exists. Each
	 * listed name goes to JeusBootstrapPropertyValues.getSystemProperty and the returned value is
	 * thrown away, so any effect lies entirely inside that call. The list mixes the static
	 * J2EE_COMPATIBLE name with instance option names; adding an option means adding its name here
	 * if it should be looked up this way.
	 */
	static public void initSystemProperty() {
		// Reads every web property through the bootstrap property values
		JeusBootstrapPropertyValues.getSystemProperty(ENSURE_CONTENT_LENGTH_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(URL_ENCODE_JSP_PARAM_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(JSP_PRINT_NULL_AS_EMPTY_STRING_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(SERVLET23_CLASSLOADER_MODEL_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(ENFORCE_JSP_RECOMPILE_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(RESPONSE_HEADER_INCLUDE_SERVER_INFO_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(FORCE_RESPONSE_HTTP_10_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(ALLOW_LOADING_SERVLET_API_CLASS_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(JASPER_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(DEFAULT_PAGE_DIRECTIVE_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(EVALUATE_BODY_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(FORWARD_FILENOTFOUND_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(JSP_NO_PACKAGE_PREFIX_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(OLD_POSTDATA_ENCODING_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(ENSURE_CONTENT_ORDER_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(URL_ALLOW_DOTDOT_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(URL_ALLOW_NONSTANDARD_PERCENT_CHARACTER_USAGE_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(URLDECODE_COOKIE_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(J2EE_COMPATIBLE_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(ENFORCE_RELOADING_NATIVE_LIBRARIES_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(JSP_ENABLE_RELOAD_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(COOKIE_VERSION0_STYLE_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(JSP_INCLUDE_FLUSH_ENABLE_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(REQUEST_GET_REMOTE_HOST_ENABLE_DNS_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(WELCOMEFILE_SENDREDIRECT_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(PERSISTENT_CONTEXT_ATTRIBUTE_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(TOMCAT_COMPATIBLE_QUERY_STRING_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(PERSISTENT_REQUEST_URL_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(MAX_JSPCOUNT_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(JSP_COMPILE_RETRYCOUNT_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(STICKY_SESSION_IN_CENTRAL_SESSION_MANAGER_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(STICKY_SESSION_IN_STANDARD_SESSION_MANAGER_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(STICKY_SESSION_IN_DISTRIBUTED_SESSION_MANAGER_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(STICKY_SESSION_ROUTE_NAME_IN_CENTRAL_SESSION_MANAGER_NAME);
		// true : engine wide , false : default
		JeusBootstrapPropertyValues.getSystemProperty(ENGINE_WIDE_SESSION_SHARING_DEFAULT_SESSIONMANAGER_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(WEBTOB_SUSPEND_COMMAND_TIMEOUT_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(JSP_JSPWRITER_DEFAULT_NULL_STRING_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(REQUEST_COOKIE_ENCODING_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(DEFAULT_CONTENT_TYPE_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(RESPONSE_HEADER_ENCODING_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(RESPONSE_HEADER_INCLUDE_CONTENT_TYPE_CHARSET_NAME);
		// NIO connector properties
		JeusBootstrapPropertyValues.getSystemProperty(FILE_PERSISTENT_MESSAGE_LOWER_BOUND_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(FILE_PERSISTENT_MESSAGE_TEMP_DIRECTORY_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(FILE_SAVING_ADAPTOR_WRITE_BLOCK_SIZE_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(USE_RESOURCE_PROCESS_SEND_FILE_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(IGNORE_RESOURCE_FILENAME_CASE_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(JSP_FILENAME_CHARACTER_DISTINCTION_IGNORE_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(JSP_FILENAME_CHARACTER_DIRECTORY_SCAN_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(USE_JSF_LIB_ENFORCE_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(JSP_COMPILE_DELAY_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(CLASSLOADER_TYPE_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(URL_BLOCKING_PATTERN_FILE_PATH_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(USE_POSTDATA_PARSING_FOR_SPEC_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(ECLIPSE_COMPILER_PATH_FOR_JSP_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(ALLOW_RESPONSE_WRITE_AFTER_FORWARD_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(JSP_TAGLIB_CAPITAL_IGNORE_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(JSP_POOLING_ENABLED_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(GETQUERY_ENCODING_ENABLED_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(V6_COMPATIABLE_REQUEST_SET_CHARACTER_ENCODING_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(APPLY_CONTENT_LANGUAGE_HEADER_PROPERLY_WITH_SET_LOCALE_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(V6_COMPATIABLE_FORCED_RESPONSE_ENCODING_NAME);
		JeusBootstrapPropertyValues.getSystemProperty(V6_COMPATIABLE_RESPONSE_SET_CHARACTER_ENCODING_NAME);
	}

	/**
	 * Unlike the other entries this field is static, so one entry object is shared by all
	 * instances. initDefaultValue assigns a new entry to it on each call. init's reflective
	 * binding also writes it class-wide, because Field.set ignores the target object for a static
	 * field. The latest of those writes decides what init's J2EE check reads, whichever instance
	 * made it.
	 */
	public static PropertyEntryBoolean J2EE_COMPATIBLE = new PropertyEntryBoolean();
	static public final String J2EE_COMPATIBLE_NAME = "jeus.webcontainer.j2ee.compatible";
	static {
		// Gives the shared entry an explicit false at class load, before any instance has run
		// initDefaultValue. This entry has no key or scope assigned until initDefaultValue
		// replaces it.
		J2EE_COMPATIBLE.value = false;
	}

	public PropertyEntryBoolean ENFORCE_RELOADING_NATIVE_LIBRARIES;
	static public final String ENFORCE_RELOADING_NATIVE_LIBRARIES_NAME = "jeus.servlet.jsp.helpReloadNativeLibrariesByCallingSystemGC";

	public PropertyEntryBoolean JSP_ENABLE_RELOAD;
	static public final String JSP_ENABLE_RELOAD_NAME = "jeus.servlet.jsp.reload";

	public PropertyEntryBoolean COOKIE_VERSION0_STYLE;
	static public final String COOKIE_VERSION0_STYLE_NAME = "jeus.servlet.response.cookie.version0Style";

	public PropertyEntryBoolean JSP_INCLUDE_FLUSH_ENABLE;
	static public final String JSP_INCLUDE_FLUSH_ENABLE_NAME = "jeus.servlet.jsp.include.enableFlush";

	public PropertyEntryBoolean REQUEST_GET_REMOTE_HOST_ENABLE_DNS;
	static public final String REQUEST_GET_REMOTE_HOST_ENABLE_DNS_NAME = "jeus.servlet.request.enableDns";

	public PropertyEntryBoolean WELCOMEFILE_SENDREDIRECT;
	static public final String WELCOMEFILE_SENDREDIRECT_NAME = "jeus.servlet.welcomefile.sendRedirect";

	public PropertyEntryBoolean PERSISTENT_CONTEXT_ATTRIBUTE;
	static public final String PERSISTENT_CONTEXT_ATTRIBUTE_NAME = "jeus.servlet.context.attribute.serialize";

	public PropertyEntryBoolean TOMCAT_COMPATIBLE_QUERY_STRING;
	static public final String TOMCAT_COMPATIBLE_QUERY_STRING_NAME = "jeus.servlet.tomcat.compatible.querystring";

	/**
	 * One of two options given SCOPE_CONTEXT_GROUP rather than SCOPE_CONTEXT or SCOPE_CONTAINER in
	 * initDefaultValue; the other is MAX_JSPCOUNT.
	 */
	public PropertyEntryBoolean URL_ALLOW_DOTDOT;
	static public final String URL_ALLOW_DOTDOT_NAME = "jeus.servlet.request.url.allowDotDot";

	public PropertyEntryBoolean PERSISTENT_REQUEST_URL;
	static public final String PERSISTENT_REQUEST_URL_NAME = "jeus.servlet.request.url.persistent";

	/**
	 * Holds a file path as text. Its default is assembled in initDefaultValue from the
	 * configuration home and the local virtual name.
	 */
	public PropertyEntryString URL_BLOCKING_PATTERN_FILE_PATH;
	static public final String URL_BLOCKING_PATTERN_FILE_PATH_NAME = "jeus.servlet.url-blocking-properties";

	public PropertyEntryBoolean URL_ALLOW_NONSTANDARD_PERCENT_CHARACTER_USAGE;
	static public final String URL_ALLOW_NONSTANDARD_PERCENT_CHARACTER_USAGE_NAME = "jeus.servlet.request.url.allowNonStandardPercentCharacterUsage";

	/**
	 * Integer entry. init raises a negative resolved value to 0, so after init it is never below
	 * zero.
	 */
	public PropertyEntryInteger MAX_JSPCOUNT;
	static public final String MAX_JSPCOUNT_NAME = "jeus.servlet.loader.jspcount";

	/**
	 * Integer entry. init turns a negative resolved value into 1; 0 and positive values pass
	 * through unchanged.
	 */
	public PropertyEntryInteger JSP_COMPILE_RETRYCOUNT;
	static public final String JSP_COMPILE_RETRYCOUNT_NAME = "jeus.servlet.jsp.compile.retrycount";

	public PropertyEntryString CLASSLOADER_TYPE;
	static public final String CLASSLOADER_TYPE_NAME = "jeus.servlet.classloader.type";

	public PropertyEntryBoolean STICKY_SESSION_IN_STANDARD_SESSION_MANAGER;
	static public final String STICKY_SESSION_IN_STANDARD_SESSION_MANAGER_NAME = "jeus.servlet.session.standard.stickysession";

	public PropertyEntryBoolean STICKY_SESSION_IN_CENTRAL_SESSION_MANAGER;
	static public final String STICKY_SESSION_IN_CENTRAL_SESSION_MANAGER_NAME = "jeus.servlet.session.central.stickysession";

	public PropertyEntryBoolean STICKY_SESSION_IN_DISTRIBUTED_SESSION_MANAGER;
	static public final String STICKY_SESSION_IN_DISTRIBUTED_SESSION_MANAGER_NAME = "jeus.servlet.session.distributed.stickysession";

	public PropertyEntryBoolean SESSION_PING_ENABLE;
	static public final String SESSION_PING_ENABLE_NAME = "jeus.servlet.session.ping.enable";

	/**
	 * Integer entries for the session ping. Unlike the JSP counts, init applies no range check to
	 * them, so any value setStringValue accepts is kept.
	 */
	public PropertyEntryInteger SESSION_PING_PERIOD;
	static public final String SESSION_PING_PERIOD_NAME = "jeus.servlet.session.ping.period";

	public PropertyEntryInteger SESSION_PING_TIMEOUT;
	static public final String SESSION_PING_TIMEOUT_NAME = "jeus.servlet.session.ping.timeout";

	public PropertyEntryBoolean SESSION_PING_SYNC_WRITE;
	static public final String SESSION_PING_SYNC_WRITE_NAME = "jeus.servlet.session.ping.sync-write";

	public PropertyEntryBoolean ENGINE_WIDE_SESSION_SHARING_DEFAULT_SESSIONMANAGER;
	static public final String ENGINE_WIDE_SESSION_SHARING_DEFAULT_SESSIONMANAGER_NAME = "jeus.servlet.session.enginewideshare";

	public PropertyEntryBoolean USE_RESOURCE_PROCESS_SEND_FILE;
	static public final String USE_RESOURCE_PROCESS_SEND_FILE_NAME = "jeus.servlet.resource.processsendfile";

	public PropertyEntryBoolean IGNORE_RESOURCE_FILENAME_CASE;
	static public final String IGNORE_RESOURCE_FILENAME_CASE_NAME = "jeus.servlet.resource.ignore-filename-case";

	public PropertyEntryString STICKY_SESSION_ROUTE_NAME_IN_CENTRAL_SESSION_MANAGER;
	static public final String STICKY_SESSION_ROUTE_NAME_IN_CENTRAL_SESSION_MANAGER_NAME = "jeus.servlet.session.central.routename";

	public PropertyEntryLong WEBTOB_SUSPEND_COMMAND_TIMEOUT;
	static public final String WEBTOB_SUSPEND_COMMAND_TIMEOUT_NAME = "jeus.servlet.webadmin.suspendCmd.tmout";

	/**
	 * Text the JSP writer prints for null. Its final value is settled in init after user
	 * overrides: print-null-as-empty empties it, and J2EE compatibility then forces it back to
	 * "null".
	 */
	public PropertyEntryString JSP_JSPWRITER_DEFAULT_NULL_STRING;
	static public final String JSP_JSPWRITER_DEFAULT_NULL_STRING_NAME = "jeus.servlet.jsp.jspwriter.null";

	public PropertyEntryString REQUEST_COOKIE_ENCODING;
	static public final String REQUEST_COOKIE_ENCODING_NAME = "jeus.servlet.request.cookie.encoding";

	/**
	 * init converts an empty string or any letter case of "null" here into a real null.
	 */
	public PropertyEntryString DEFAULT_CONTENT_TYPE;
	static public final String DEFAULT_CONTENT_TYPE_NAME = "jeus.servlet.response.defaultContentType";

	public PropertyEntryString RESPONSE_HEADER_ENCODING;
	static public final String RESPONSE_HEADER_ENCODING_NAME = "jeus.servlet.response.header.encoding";

	public PropertyEntryBoolean RESPONSE_HEADER_INCLUDE_CONTENT_TYPE_CHARSET;
	static public final String RESPONSE_HEADER_INCLUDE_CONTENT_TYPE_CHARSET_NAME = "jeus.servlet.response.header.include-content-type-charset";

	/**
	 * Size settings are String entries, so values such as "64m" stay text and this class does no
	 * unit parsing.
	 */
	public PropertyEntryString FILE_PERSISTENT_MESSAGE_LOWER_BOUND;
	static public final String FILE_PERSISTENT_MESSAGE_LOWER_BOUND_NAME = "jeus.servlet.nio.messagetofile.lower.bound";

	public PropertyEntryString FILE_PERSISTENT_MESSAGE_TEMP_DIRECTORY;
	static public final String FILE_PERSISTENT_MESSAGE_TEMP_DIRECTORY_NAME = "jeus.servlet.nio.messagetofile.tempdir";

	public PropertyEntryString FILE_SAVING_ADAPTOR_WRITE_BLOCK_SIZE;
	static public final String FILE_SAVING_ADAPTOR_WRITE_BLOCK_SIZE_NAME = "jeus.servlet.filesaving.adaptor.write.block.size";

	public PropertyEntryBoolean JSP_FILENAME_CHARACTER_DISTINCTION_IGNORE;
	static public final String JSP_FILENAME_CHARACTER_DISTINCTION_IGNORE_NAME = "jeus.servlet.jsp.character.ignore";

	public PropertyEntryBoolean JSP_FILENAME_CHARACTER_DIRECTORY_SCAN;
	static public final String JSP_FILENAME_CHARACTER_DIRECTORY_SCAN_NAME = "jeus.servlet.jsp.character.scan";

	public PropertyEntryBoolean USE_JSF_LIB_ENFORCE;
	static public final String USE_JSF_LIB_ENFORCE_NAME = "jeus.servlet.enforce.jeusjsflib";

	public PropertyEntryLong JSP_COMPILE_DELAY;
	static public final String JSP_COMPILE_DELAY_NAME = "jeus.jsp.compile.delay";

	public PropertyEntryBoolean USE_POSTDATA_PARSING_FOR_SPEC;
	static public final String USE_POSTDATA_PARSING_FOR_SPEC_NAME = "jeus.servlet.postdataParsingForSPEC";

	public PropertyEntryString ECLIPSE_COMPILER_PATH_FOR_JSP;
	static public final String ECLIPSE_COMPILER_PATH_FOR_JSP_NAME = "jeus.servlet.jsp.eclipsecompilerPATH";

	public PropertyEntryBoolean ALLOW_RESPONSE_WRITE_AFTER_FORWARD;
	static public final String ALLOW_RESPONSE_WRITE_AFTER_FORWARD_NAME = "jeus.servlet.response.allow-write-after-forward";

	public PropertyEntryBoolean JSP_TAGLIB_CAPITAL_IGNORE;
	static public final String JSP_TAGLIB_CAPITAL_IGNORE_NAME = "jeus.servlet.jsp.taglib.capital.ignore";

	public PropertyEntryBoolean JSP_POOLING_ENABLED;
	static public final String JSP_POOLING_ENABLED_NAME = "jeus.servlet.jsp.isPooling.Enabled";

	public PropertyEntryBoolean GETQUERY_ENCODING_ENABLED;
	static public final String GETQUERY_ENCODING_ENABLED_NAME = "jeus.servlet.query.encoding.Enabled";

	public PropertyEntryBoolean V6_COMPATIABLE_REQUEST_SET_CHARACTER_ENCODING;
	static public final String V6_COMPATIABLE_REQUEST_SET_CHARACTER_ENCODING_NAME = "jeus.servlet.request.6CompatibleSetCharacterEncoding";

	public PropertyEntryBoolean APPLY_CONTENT_LANGUAGE_HEADER_PROPERLY_WITH_SET_LOCALE;
	static public final String APPLY_CONTENT_LANGUAGE_HEADER_PROPERLY_WITH_SET_LOCALE_NAME = "jeus.servlet.response.applyContentLanguageProperlyWithSetLocaleAPI";

	public PropertyEntryBoolean V6_COMPATIABLE_RESPONSE_FORCED_ENCODING;
	static public final String V6_COMPATIABLE_FORCED_RESPONSE_ENCODING_NAME = "jeus.servlet.response.6CompatibleForcedEncoding";

	public PropertyEntryBoolean V6_COMPATIABLE_RESPONSE_SET_CHARACTER_ENCODING;
	static public final String V6_COMPATIABLE_RESPONSE_SET_CHARACTER_ENCODING_NAME = "jeus.servlet.response.6CompatibleSetCharacterEncoding";

	/**
	 * Leaves properties empty and the instance entry fields null. initDefaultValue has to run
	 * before init, because init dereferences several entries once binding is done.
	 */
	public WebProperties() {
	}

	/**
	 * Builds an instance from another option map. For each key it stores whatever that entry's
	 * cloneEntry returns, so how much the new instance shares with the source depends on
	 * cloneEntry. Entry fields are not set here; init binds them later to the stored entries. A
	 * key that is not a String or a value that is not a PropertyEntry throws ClassCastException,
	 * and a null value throws NullPointerException at cloneEntry.
	 */
	public WebProperties(HashMap properties) {
		// Replaces the map made by the field initializer, so the copies never mix with entries put
		// into that discarded map.
		this.properties = new HashMap();
		Iterator iter = properties.keySet().iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
			PropertyEntry entry = (PropertyEntry) properties.get(key);
			// HashMap iteration order is unspecified, but it does not matter here: keys are unique
			// and each is copied exactly once.
			this.properties.put(key, entry.cloneEntry());
		}
	}

	/**
	 * Creates the default entry for each option and registers it in properties under its key.
	 * Every block follows the same steps: make an entry of the matching type, set its scope (which
	 * levels may override it), key and default value, set the open and deprecated flags and a
	 * description where given, then put it into the map. Blocks are independent of each other.
	 * Calling this again replaces the map entries and fields with fresh objects, including the
	 * shared static J2EE_COMPATIBLE.
	 */
	protected void initDefaultValue() {
		ENSURE_CONTENT_LENGTH = new PropertyEntryBoolean();
		// SCOPE_CONTAINER marks a container-level option. init only applies a user value when this
		// scope's canOverride accepts the instance's currentScope.
		ENSURE_CONTENT_LENGTH.scope = PropertyScope.SCOPE_CONTAINER;
		ENSURE_CONTENT_LENGTH.key = ENSURE_CONTENT_LENGTH_NAME ;
		ENSURE_CONTENT_LENGTH.value = false;
		// open, deprecated and description are plain data on the entry; no method in this class
		// reads them.
		ENSURE_CONTENT_LENGTH.open = false;
		ENSURE_CONTENT_LENGTH.deprecated = false;
		ENSURE_CONTENT_LENGTH.description = "HTTP 1.0 일 때, content-length를 항상 보내도록 설정";
		// The map key is the entry's own key, equal to ENSURE_CONTENT_LENGTH_NAME. A user property
		// with exactly this string is the one init applies to this entry.
		properties.put(ENSURE_CONTENT_LENGTH.key, ENSURE_CONTENT_LENGTH);

		ALLOW_RESPONSE_WRITE_AFTER_FORWARD = new PropertyEntryBoolean();
		ALLOW_RESPONSE_WRITE_AFTER_FORWARD.scope = PropertyScope.SCOPE_CONTAINER;
		ALLOW_RESPONSE_WRITE_AFTER_FORWARD.key = ALLOW_RESPONSE_WRITE_AFTER_FORWARD_NAME;
		ALLOW_RESPONSE_WRITE_AFTER_FORWARD.value = false;
		ALLOW_RESPONSE_WRITE_AFTER_FORWARD.open = false;
		ALLOW_RESPONSE_WRITE_AFTER_FORWARD.deprecated = false;
		ALLOW_RESPONSE_WRITE_AFTER_FORWARD.description = "forward 호출 후 response output을 닫아주어야 하나 하위 호환을 위하여 output을 쓸 수 있는 옵션 설정";
		properties.put(ALLOW_RESPONSE_WRITE_AFTER_FORWARD.key, ALLOW_RESPONSE_WRITE_AFTER_FORWARD);

		// String entry with default "modern". open is not assigned here, so it keeps whatever
		// PropertyEntryString starts with.
		CLASSLOADER_TYPE = new PropertyEntryString();
		CLASSLOADER_TYPE.scope = PropertyScope.SCOPE_CONTEXT;
		CLASSLOADER_TYPE.key = CLASSLOADER_TYPE_NAME;
		CLASSLOADER_TYPE.value = "modern";
		CLASSLOADER_TYPE.deprecated = false;
		CLASSLOADER_TYPE.description = "classic : 기존 ClassLoader, classic2 : check-on-demand 시 periodic checking과 동일하게 전체 class에 대해서 변경 여부 체크, modern : CommonClassLoader를 사용하지 않고 ContextLoader만을 사용";
		properties.put(CLASSLOADER_TYPE.key, CLASSLOADER_TYPE);

		URL_ENCODE_JSP_PARAM = new PropertyEntryBoolean();
		URL_ENCODE_JSP_PARAM.scope = PropertyScope.SCOPE_CONTEXT;
		URL_ENCODE_JSP_PARAM.key = URL_ENCODE_JSP_PARAM_NAME;
		URL_ENCODE_JSP_PARAM.value = true;
		URL_ENCODE_JSP_PARAM.deprecated = false;
		URL_ENCODE_JSP_PARAM.open = true;
		URL_ENCODE_JSP_PARAM.description = "URL의 파리미터에 대한 인코딩 여부 설정";
		properties.put(URL_ENCODE_JSP_PARAM.key, URL_ENCODE_JSP_PARAM);

		JSP_PRINT_NULL_AS_EMPTY_STRING = new PropertyEntryBoolean();
		JSP_PRINT_NULL_AS_EMPTY_STRING.scope = PropertyScope.SCOPE_CONTEXT;
		JSP_PRINT_NULL_AS_EMPTY_STRING.key = JSP_PRINT_NULL_AS_EMPTY_STRING_NAME;
		JSP_PRINT_NULL_AS_EMPTY_STRING.value = false;
		JSP_PRINT_NULL_AS_EMPTY_STRING.deprecated = false;
		JSP_PRINT_NULL_AS_EMPTY_STRING.open = true;
		JSP_PRINT_NULL_AS_EMPTY_STRING.description = "Jsp에서 null 출력시 공백문자 사용 여부 설정";
		properties.put(JSP_PRINT_NULL_AS_EMPTY_STRING.key, JSP_PRINT_NULL_AS_EMPTY_STRING);

		SERVLET23_CLASSLOADER_MODEL = new PropertyEntryBoolean();
		SERVLET23_CLASSLOADER_MODEL.scope = PropertyScope.SCOPE_CONTEXT;
		SERVLET23_CLASSLOADER_MODEL.key = SERVLET23_CLASSLOADER_MODEL_NAME;
		SERVLET23_CLASSLOADER_MODEL.value = false;
		SERVLET23_CLASSLOADER_MODEL.deprecated = false;
		SERVLET23_CLASSLOADER_MODEL.open = false;
		SERVLET23_CLASSLOADER_MODEL.description = "true로 설정하면 SRV.9.7.2의 권고대로 WEB-INF 아래의 클래스를 컨테이너 전체에 적용되는 클래스보다 먼저 로딩";
		properties.put(SERVLET23_CLASSLOADER_MODEL.key, SERVLET23_CLASSLOADER_MODEL);

		ENFORCE_JSP_RECOMPILE = new PropertyEntryBoolean();
		ENFORCE_JSP_RECOMPILE.scope = PropertyScope.SCOPE_CONTEXT;
		ENFORCE_JSP_RECOMPILE.key = ENFORCE_JSP_RECOMPILE_NAME;
		ENFORCE_JSP_RECOMPILE.value = false;
		ENFORCE_JSP_RECOMPILE.deprecated = false;
		ENFORCE_JSP_RECOMPILE.open = false;
		ENFORCE_JSP_RECOMPILE.description = "Jsp 변경 여부에 관계 없이 항상 재컴파일 여부 설정";
		properties.put(ENFORCE_JSP_RECOMPILE.key, ENFORCE_JSP_RECOMPILE);

		RESPONSE_HEADER_INCLUDE_SERVER_INFO = new PropertyEntryBoolean();
		RESPONSE_HEADER_INCLUDE_SERVER_INFO.scope = PropertyScope.SCOPE_CONTEXT;
		RESPONSE_HEADER_INCLUDE_SERVER_INFO.key = RESPONSE_HEADER_INCLUDE_SERVER_INFO_NAME;
		RESPONSE_HEADER_INCLUDE_SERVER_INFO.value = false;
		RESPONSE_HEADER_INCLUDE_SERVER_INFO.deprecated = false;
		RESPONSE_HEADER_INCLUDE_SERVER_INFO.open = true;
		RESPONSE_HEADER_INCLUDE_SERVER_INFO.description = "헤더에 JEUS 버전 정보 포함 여부 설정";
		properties.put(RESPONSE_HEADER_INCLUDE_SERVER_INFO.key, RESPONSE_HEADER_INCLUDE_SERVER_INFO);

		FORCE_RESPONSE_HTTP_10 = new PropertyEntryBoolean();
		FORCE_RESPONSE_HTTP_10.scope = PropertyScope.SCOPE_CONTEXT;
		FORCE_RESPONSE_HTTP_10.key = FORCE_RESPONSE_HTTP_10_NAME;
		FORCE_RESPONSE_HTTP_10.value = false;
		FORCE_RESPONSE_HTTP_10.deprecated = false;
		FORCE_RESPONSE_HTTP_10.open = true;
		FORCE_RESPONSE_HTTP_10.description = "response header를 HTTP/1.0 으로 보내줌";
		properties.put(FORCE_RESPONSE_HTTP_10.key, FORCE_RESPONSE_HTTP_10);

		ALLOW_LOADING_SERVLET_API_CLASS = new PropertyEntryBoolean();
		ALLOW_LOADING_SERVLET_API_CLASS.scope = PropertyScope.SCOPE_CONTEXT;
		ALLOW_LOADING_SERVLET_API_CLASS.key = ALLOW_LOADING_SERVLET_API_CLASS_NAME;
		ALLOW_LOADING_SERVLET_API_CLASS.value = false;
		ALLOW_LOADING_SERVLET_API_CLASS.deprecated = false;
		ALLOW_LOADING_SERVLET_API_CLASS.open = true;
		ALLOW_LOADING_SERVLET_API_CLASS.description = "application의 class중 servlet api관련 class를 loading할지의 여부 설정";
		properties.put(ALLOW_LOADING_SERVLET_API_CLASS.key, ALLOW_LOADING_SERVLET_API_CLASS);

		JASPER = new PropertyEntryBoolean();
		JASPER.scope = PropertyScope.SCOPE_CONTEXT;
		JASPER.key = JASPER_NAME;
		JASPER.value = true;
		JASPER.deprecated = false;
		JASPER.open = true;
		JASPER.description = "false로 설정하는 경우 JEUS 5.0 호환 JSP 엔진을 사용함. 이 경우 Servlet 2.4/JSP 2.0 버전만 지원됨. 기본값은 true임.";
		properties.put(JASPER.key, JASPER);

		DEFAULT_PAGE_DIRECTIVE = new PropertyEntryBoolean();
		DEFAULT_PAGE_DIRECTIVE.scope = PropertyScope.SCOPE_CONTEXT;
		DEFAULT_PAGE_DIRECTIVE.key = DEFAULT_PAGE_DIRECTIVE_NAME;
		DEFAULT_PAGE_DIRECTIVE.value = false;
		DEFAULT_PAGE_DIRECTIVE.deprecated = false;
		DEFAULT_PAGE_DIRECTIVE.open = true;
		DEFAULT_PAGE_DIRECTIVE.description = "true로 설정하는 경우 JEUS 4.X 호환을 위해 <%@page%>와 <%@import%>를 다른 line에 적어도 parsing 가능하도록 함. 기본값은 false임.";
		properties.put(DEFAULT_PAGE_DIRECTIVE.key, DEFAULT_PAGE_DIRECTIVE);

		EVALUATE_BODY = new PropertyEntryBoolean();
		EVALUATE_BODY.scope = PropertyScope.SCOPE_CONTEXT;
		EVALUATE_BODY.key = EVALUATE_BODY_NAME;
		EVALUATE_BODY.value = false;
		EVALUATE_BODY.deprecated = false;
		EVALUATE_BODY.open = true;
		EVALUATE_BODY.description = "true로 설정하는 경우 JEUS 4.X 호환을 위해 tag에 body가 없는 경우에도 body를 evaluate해주도록 함 (단, doStartTag()의 return 값이 EVAL_BODY_INCLUDE일 때만 해당됨). 기본값은 false임.";
		properties.put(EVALUATE_BODY.key, EVALUATE_BODY);

		FORWARD_FILENOTFOUND = new PropertyEntryBoolean();
		FORWARD_FILENOTFOUND.scope = PropertyScope.SCOPE_CONTEXT;
		FORWARD_FILENOTFOUND.key = FORWARD_FILENOTFOUND_NAME;
		// One of the boolean options that defaults to true, so a user value must be parsed to
		// false by setStringValue to turn it off.
		FORWARD_FILENOTFOUND.value = true;
		FORWARD_FILENOTFOUND.deprecated = false;
		FORWARD_FILENOTFOUND.open = true;
		FORWARD_FILENOTFOUND.description = "RequestDispatcher.doForward()에서 404 FileNotFoundException 발생시 HttpServletResponse.sendError() 사용 여부 설정. false 시 ServletException 처리";
		properties.put(FORWARD_FILENOTFOUND.key, FORWARD_FILENOTFOUND);

		JSP_NO_PACKAGE_PREFIX = new PropertyEntryBoolean();
		JSP_NO_PACKAGE_PREFIX.scope = PropertyScope.SCOPE_CONTEXT;
		JSP_NO_PACKAGE_PREFIX.key = JSP_NO_PACKAGE_PREFIX_NAME;
		JSP_NO_PACKAGE_PREFIX.value = false;
		JSP_NO_PACKAGE_PREFIX.deprecated = false;
		JSP_NO_PACKAGE_PREFIX.open = true;
		JSP_NO_PACKAGE_PREFIX.description = "Jsp에서 생성되는 Servlet 클래스에 패키지 추가 여부 설정. false면 jeus_jspwork 패키지가 적용됨";
		properties.put(JSP_NO_PACKAGE_PREFIX.key, JSP_NO_PACKAGE_PREFIX);

		OLD_POSTDATA_ENCODING = new PropertyEntryBoolean();
		OLD_POSTDATA_ENCODING.scope = PropertyScope.SCOPE_CONTEXT;
		OLD_POSTDATA_ENCODING.key = OLD_POSTDATA_ENCODING_NAME;
		OLD_POSTDATA_ENCODING.value = false;
		OLD_POSTDATA_ENCODING.deprecated = false;
		OLD_POSTDATA_ENCODING.open = true;
		OLD_POSTDATA_ENCODING.description = "true로 설정하면 WEBMain의 forced postdata-encoding을 사용하지 않는 JEUS2.x 호환 모드";
		properties.put(OLD_POSTDATA_ENCODING.key, OLD_POSTDATA_ENCODING);

		ENSURE_CONTENT_ORDER = new PropertyEntryBoolean();
		ENSURE_CONTENT_ORDER.scope = PropertyScope.SCOPE_CONTEXT;
		ENSURE_CONTENT_ORDER.key = ENSURE_CONTENT_ORDER_NAME;
		ENSURE_CONTENT_ORDER.value = false;
		ENSURE_CONTENT_ORDER.deprecated = false;
		ENSURE_CONTENT_ORDER.open = true;
		ENSURE_CONTENT_ORDER.description = "사용자가 출력하는 순서 유지 여부 설정";
		properties.put(ENSURE_CONTENT_ORDER.key, ENSURE_CONTENT_ORDER);

		URL_ALLOW_DOTDOT = new PropertyEntryBoolean();
		// SCOPE_CONTEXT_GROUP differs from the SCOPE_CONTEXT used by most options, so canOverride
		// decides separately which levels may change it.
		URL_ALLOW_DOTDOT.scope = PropertyScope.SCOPE_CONTEXT_GROUP;
		URL_ALLOW_DOTDOT.key = URL_ALLOW_DOTDOT_NAME;
		URL_ALLOW_DOTDOT.value = false;
		URL_ALLOW_DOTDOT.deprecated = false;
		URL_ALLOW_DOTDOT.open = true;
		URL_ALLOW_DOTDOT.description = "URL에 ..을 사용할 경우 서버에서 해당 URL에 매칭되는 리소스를 찾을때 웹 애플리케이션 루트 디렉토리를 벗어나는 경우도 허용함";
		properties.put(URL_ALLOW_DOTDOT.key, URL_ALLOW_DOTDOT);

		URL_ALLOW_NONSTANDARD_PERCENT_CHARACTER_USAGE = new PropertyEntryBoolean();
		URL_ALLOW_NONSTANDARD_PERCENT_CHARACTER_USAGE.scope = PropertyScope.SCOPE_CONTEXT;
		URL_ALLOW_NONSTANDARD_PERCENT_CHARACTER_USAGE.key = URL_ALLOW_NONSTANDARD_PERCENT_CHARACTER_USAGE_NAME;
		URL_ALLOW_NONSTANDARD_PERCENT_CHARACTER_USAGE.value = false;
		URL_ALLOW_NONSTANDARD_PERCENT_CHARACTER_USAGE.deprecated = false;
		URL_ALLOW_NONSTANDARD_PERCENT_CHARACTER_USAGE.open = true;
		URL_ALLOW_NONSTANDARD_PERCENT_CHARACTER_USAGE.description = "URL에 % 문자의 비표준적인 사용을 허용한다.";
		properties.put(URL_ALLOW_NONSTANDARD_PERCENT_CHARACTER_USAGE.key, URL_ALLOW_NONSTANDARD_PERCENT_CHARACTER_USAGE);
		
		URLDECODE_COOKIE = new PropertyEntryBoolean();
		URLDECODE_COOKIE.scope = PropertyScope.SCOPE_CONTEXT;
		URLDECODE_COOKIE.key = URLDECODE_COOKIE_NAME;
		URLDECODE_COOKIE.value = false;
		URLDECODE_COOKIE.deprecated = false;
		URLDECODE_COOKIE.open = true;
		URLDECODE_COOKIE.description = "Request의 쿠키에 대해서 디코딩 여부 설정";
		properties.put(URLDECODE_COOKIE.key, URLDECODE_COOKIE);

		// Assigns a new entry to the static field. Building defaults for one instance therefore
		// changes the J2EE_COMPATIBLE seen by all others, and the false set here resets any
		// earlier resolved true.
		J2EE_COMPATIBLE = new PropertyEntryBoolean();
		J2EE_COMPATIBLE.scope = PropertyScope.SCOPE_CONTAINER;
		J2EE_COMPATIBLE.key = J2EE_COMPATIBLE_NAME;
		J2EE_COMPATIBLE.value = false;
		J2EE_COMPATIBLE.deprecated = false;
		J2EE_COMPATIBLE.open = false;
		J2EE_COMPATIBLE.description = "Servlet 스펙을 엄격하게 적용함.";
		properties.put(J2EE_COMPATIBLE.key, J2EE_COMPATIBLE);

		ENFORCE_RELOADING_NATIVE_LIBRARIES = new PropertyEntryBoolean();
		ENFORCE_RELOADING_NATIVE_LIBRARIES.scope = PropertyScope.SCOPE_CONTEXT;
		ENFORCE_RELOADING_NATIVE_LIBRARIES.key = ENFORCE_RELOADING_NATIVE_LIBRARIES_NAME;
		ENFORCE_RELOADING_NATIVE_LIBRARIES.value = false;
		ENFORCE_RELOADING_NATIVE_LIBRARIES.deprecated = false;
		ENFORCE_RELOADING_NATIVE_LIBRARIES.open = false;
		ENFORCE_RELOADING_NATIVE_LIBRARIES.description = "jsp reload 시에 jsp class loader 가 사용한 native library 가 제대로 cleanup 되지 않는 문제를 해결하기 위한 방편이다.";
		properties.put(ENFORCE_RELOADING_NATIVE_LIBRARIES.key, ENFORCE_RELOADING_NATIVE_LIBRARIES);

		JSP_ENABLE_RELOAD = new PropertyEntryBoolean();
		JSP_ENABLE_RELOAD.scope = PropertyScope.SCOPE_CONTEXT;
		JSP_ENABLE_RELOAD.key = JSP_ENABLE_RELOAD_NAME;
		JSP_ENABLE_RELOAD.value = true;
		JSP_ENABLE_RELOAD.deprecated = false;
		JSP_ENABLE_RELOAD.open = true;
		JSP_ENABLE_RELOAD.description = "Jsp 변경 시 리로딩 지원 여부 설정";
		properties.put(JSP_ENABLE_RELOAD.key, JSP_ENABLE_RELOAD);

		COOKIE_VERSION0_STYLE = new PropertyEntryBoolean();
		COOKIE_VERSION0_STYLE.scope = PropertyScope.SCOPE_CONTEXT;
		COOKIE_VERSION0_STYLE.key = COOKIE_VERSION0_STYLE_NAME;
		COOKIE_VERSION0_STYLE.value = false;
		COOKIE_VERSION0_STYLE.deprecated = false;
		COOKIE_VERSION0_STYLE.open = true;
		COOKIE_VERSION0_STYLE.description = "version0 스타일의 쿠키 헤더 사용 여부 설정";
		properties.put(COOKIE_VERSION0_STYLE.key, COOKIE_VERSION0_STYLE);

		JSP_INCLUDE_FLUSH_ENABLE = new PropertyEntryBoolean();
		JSP_INCLUDE_FLUSH_ENABLE.scope = PropertyScope.SCOPE_CONTEXT;
		JSP_INCLUDE_FLUSH_ENABLE.key = JSP_INCLUDE_FLUSH_ENABLE_NAME;
		JSP_INCLUDE_FLUSH_ENABLE.value = false;
		JSP_INCLUDE_FLUSH_ENABLE.deprecated = false;
		JSP_INCLUDE_FLUSH_ENABLE.open = false;
		JSP_INCLUDE_FLUSH_ENABLE.description = "true로 설정하면 include 처리하기 전에 OutputStream을 flush 하는 sevlet spec을 적용함";
		properties.put(JSP_INCLUDE_FLUSH_ENABLE.key, JSP_INCLUDE_FLUSH_ENABLE);

		REQUEST_GET_REMOTE_HOST_ENABLE_DNS = new PropertyEntryBoolean();
		REQUEST_GET_REMOTE_HOST_ENABLE_DNS.scope = PropertyScope.SCOPE_CONTEXT;
		REQUEST_GET_REMOTE_HOST_ENABLE_DNS.key = REQUEST_GET_REMOTE_HOST_ENABLE_DNS_NAME;
		REQUEST_GET_REMOTE_HOST_ENABLE_DNS.value = true;
		REQUEST_GET_REMOTE_HOST_ENABLE_DNS.deprecated = false;
		REQUEST_GET_REMOTE_HOST_ENABLE_DNS.open = true;
		REQUEST_GET_REMOTE_HOST_ENABLE_DNS.description = "ServletReqeust.getRemoteHost() 호출 시 DNS를 통해서 호스트명을 얻어올지 여부 설정";
		properties.put(REQUEST_GET_REMOTE_HOST_ENABLE_DNS.key, REQUEST_GET_REMOTE_HOST_ENABLE_DNS);

		WELCOMEFILE_SENDREDIRECT = new PropertyEntryBoolean();
		WELCOMEFILE_SENDREDIRECT.scope = PropertyScope.SCOPE_CONTEXT;
		WELCOMEFILE_SENDREDIRECT.key = WELCOMEFILE_SENDREDIRECT_NAME;
		WELCOMEFILE_SENDREDIRECT.value = false;
		WELCOMEFILE_SENDREDIRECT.deprecated = false;
		WELCOMEFILE_SENDREDIRECT.open = true;
		WELCOMEFILE_SENDREDIRECT.description = "HttpServletResponse.sendRedirect()를 통해서 welcome 파일 전송 여부 설정. false일 경우 RequestDispatcher 사용";
		properties.put(WELCOMEFILE_SENDREDIRECT.key, WELCOMEFILE_SENDREDIRECT);

		PERSISTENT_CONTEXT_ATTRIBUTE = new PropertyEntryBoolean();
		PERSISTENT_CONTEXT_ATTRIBUTE.scope = PropertyScope.SCOPE_CONTEXT;
		PERSISTENT_CONTEXT_ATTRIBUTE.key = PERSISTENT_CONTEXT_ATTRIBUTE_NAME;
		PERSISTENT_CONTEXT_ATTRIBUTE.value = false;
		PERSISTENT_CONTEXT_ATTRIBUTE.deprecated = false;
		PERSISTENT_CONTEXT_ATTRIBUTE.open = false;
		PERSISTENT_CONTEXT_ATTRIBUTE.description = "reload시에도 context attribute를 serialize하여 유지할지에 대한 옵션.";
		properties.put(PERSISTENT_CONTEXT_ATTRIBUTE.key, PERSISTENT_CONTEXT_ATTRIBUTE);

		TOMCAT_COMPATIBLE_QUERY_STRING = new PropertyEntryBoolean();
		TOMCAT_COMPATIBLE_QUERY_STRING.scope = PropertyScope.SCOPE_CONTEXT;
		TOMCAT_COMPATIBLE_QUERY_STRING.key = TOMCAT_COMPATIBLE_QUERY_STRING_NAME;
		TOMCAT_COMPATIBLE_QUERY_STRING.value = false;
		TOMCAT_COMPATIBLE_QUERY_STRING.deprecated = false;
		TOMCAT_COMPATIBLE_QUERY_STRING.open = true;
		TOMCAT_COMPATIBLE_QUERY_STRING.description = "톰캣처럼 include 페이지의 query string을 설정하지 않고 메인 페이지의 query string 사용 여부 설정";
		properties.put(TOMCAT_COMPATIBLE_QUERY_STRING.key, TOMCAT_COMPATIBLE_QUERY_STRING);

		PERSISTENT_REQUEST_URL = new PropertyEntryBoolean();
		PERSISTENT_REQUEST_URL.scope = PropertyScope.SCOPE_CONTEXT;
		PERSISTENT_REQUEST_URL.key = PERSISTENT_REQUEST_URL_NAME;
		PERSISTENT_REQUEST_URL.value = false;
		PERSISTENT_REQUEST_URL.deprecated = false;
		PERSISTENT_REQUEST_URL.open = true;
		PERSISTENT_REQUEST_URL.description = "톰캣과 동일하게 Forward한 페이지의 URL을 Request에서 얻기 위한 옵션.";
		properties.put(PERSISTENT_REQUEST_URL.key, PERSISTENT_REQUEST_URL);

		MAX_JSPCOUNT = new PropertyEntryInteger();
		MAX_JSPCOUNT.scope = PropertyScope.SCOPE_CONTEXT_GROUP;
		MAX_JSPCOUNT.key = MAX_JSPCOUNT_NAME;
		// 0 is both the default and the floor that init enforces for negative values.
		MAX_JSPCOUNT.value = 0;
		MAX_JSPCOUNT.deprecated = false;
		MAX_JSPCOUNT.open = true;
		MAX_JSPCOUNT.description = "ContextGroup별로 동시에 로딩할 수 있는 있는 Jsp 개수";
		properties.put(MAX_JSPCOUNT.key, MAX_JSPCOUNT);

		JSP_COMPILE_RETRYCOUNT = new PropertyEntryInteger();
		JSP_COMPILE_RETRYCOUNT.scope = PropertyScope.SCOPE_CONTEXT;
		JSP_COMPILE_RETRYCOUNT.key = JSP_COMPILE_RETRYCOUNT_NAME;
		// Default of 2. init maps only negatives to 1, so this default passes through as is.
		JSP_COMPILE_RETRYCOUNT.value = 2;
		JSP_COMPILE_RETRYCOUNT.deprecated = false;
		JSP_COMPILE_RETRYCOUNT.open = true;
		JSP_COMPILE_RETRYCOUNT.description = "Jsp에서 생성된 Servlet을 로딩할 수 없을 때 재컴파일을 시도하는 회수";
		properties.put(JSP_COMPILE_RETRYCOUNT.key, JSP_COMPILE_RETRYCOUNT);

		STICKY_SESSION_IN_STANDARD_SESSION_MANAGER = new PropertyEntryBoolean();
		STICKY_SESSION_IN_STANDARD_SESSION_MANAGER.scope = PropertyScope.SCOPE_CONTAINER;
		STICKY_SESSION_IN_STANDARD_SESSION_MANAGER.key = STICKY_SESSION_IN_STANDARD_SESSION_MANAGER_NAME;
		STICKY_SESSION_IN_STANDARD_SESSION_MANAGER.value = true;
		STICKY_SESSION_IN_STANDARD_SESSION_MANAGER.deprecated = false;
		STICKY_SESSION_IN_STANDARD_SESSION_MANAGER.open = true;
		STICKY_SESSION_IN_STANDARD_SESSION_MANAGER.description = "DEFAULT 세션 매니저를 사용할때 sticky session을 할지의 여부";
		properties.put(STICKY_SESSION_IN_STANDARD_SESSION_MANAGER.key, STICKY_SESSION_IN_STANDARD_SESSION_MANAGER);

		STICKY_SESSION_IN_CENTRAL_SESSION_MANAGER = new PropertyEntryBoolean();
		STICKY_SESSION_IN_CENTRAL_SESSION_MANAGER.scope = PropertyScope.SCOPE_CONTAINER;
		STICKY_SESSION_IN_CENTRAL_SESSION_MANAGER.key = STICKY_SESSION_IN_CENTRAL_SESSION_MANAGER_NAME;
		STICKY_SESSION_IN_CENTRAL_SESSION_MANAGER.value = true;
		STICKY_SESSION_IN_CENTRAL_SESSION_MANAGER.deprecated = false;
		STICKY_SESSION_IN_CENTRAL_SESSION_MANAGER.open = true;
		STICKY_SESSION_IN_CENTRAL_SESSION_MANAGER.description = "중앙 세션 매니저를 사용할때 sticky session을 할지의 여부";
		properties.put(STICKY_SESSION_IN_CENTRAL_SESSION_MANAGER.key, STICKY_SESSION_IN_CENTRAL_SESSION_MANAGER);

		STICKY_SESSION_IN_DISTRIBUTED_SESSION_MANAGER = new PropertyEntryBoolean();
		STICKY_SESSION_IN_DISTRIBUTED_SESSION_MANAGER.scope = PropertyScope.SCOPE_CONTAINER;
		STICKY_SESSION_IN_DISTRIBUTED_SESSION_MANAGER.key = STICKY_SESSION_IN_DISTRIBUTED_SESSION_MANAGER_NAME;
		STICKY_SESSION_IN_DISTRIBUTED_SESSION_MANAGER.value = true;
		STICKY_SESSION_IN_DISTRIBUTED_SESSION_MANAGER.deprecated = false;
		STICKY_SESSION_IN_DISTRIBUTED_SESSION_MANAGER.open = true;
		STICKY_SESSION_IN_DISTRIBUTED_SESSION_MANAGER.description = "중앙 세션 매니저를 사용할때 sticky session을 할지의 여부";
		properties.put(STICKY_SESSION_IN_DISTRIBUTED_SESSION_MANAGER.key, STICKY_SESSION_IN_DISTRIBUTED_SESSION_MANAGER);

		STICKY_SESSION_ROUTE_NAME_IN_CENTRAL_SESSION_MANAGER = new PropertyEntryString();
		STICKY_SESSION_ROUTE_NAME_IN_CENTRAL_SESSION_MANAGER.scope = PropertyScope.SCOPE_CONTAINER;
		STICKY_SESSION_ROUTE_NAME_IN_CENTRAL_SESSION_MANAGER.key = STICKY_SESSION_ROUTE_NAME_IN_CENTRAL_SESSION_MANAGER_NAME;
		// The default is null, so readers of this value have to cope with null when no user route
		// name is supplied.
		STICKY_SESSION_ROUTE_NAME_IN_CENTRAL_SESSION_MANAGER.value = null;
		STICKY_SESSION_ROUTE_NAME_IN_CENTRAL_SESSION_MANAGER.deprecated = false;
		STICKY_SESSION_ROUTE_NAME_IN_CENTRAL_SESSION_MANAGER.open = true;
		STICKY_SESSION_ROUTE_NAME_IN_CENTRAL_SESSION_MANAGER.description = "중앙 세션 매니저를 사용할때 sticky session의 route name을 지정한다. 지정하지 않을 경우 내부적으로 engine name을 사용";
		properties.put(STICKY_SESSION_ROUTE_NAME_IN_CENTRAL_SESSION_MANAGER.key, STICKY_SESSION_ROUTE_NAME_IN_CENTRAL_SESSION_MANAGER);

		SESSION_PING_ENABLE = new PropertyEntryBoolean();
		SESSION_PING_ENABLE.scope = PropertyScope.SCOPE_CONTAINER;
		SESSION_PING_ENABLE.key = SESSION_PING_ENABLE_NAME;
		SESSION_PING_ENABLE.value = false;
		SESSION_PING_ENABLE.deprecated = false;
		SESSION_PING_ENABLE.open = true;
		SESSION_PING_ENABLE.description = "세션 서버로의 커넥션이 정상인지 확인하는 ping 작업의 사용 유무";
		properties.put(SESSION_PING_ENABLE.key, SESSION_PING_ENABLE);

		SESSION_PING_PERIOD = new PropertyEntryInteger();
		SESSION_PING_PERIOD.scope = PropertyScope.SCOPE_CONTAINER;
		SESSION_PING_PERIOD.key = SESSION_PING_PERIOD_NAME;
		// Default 300000. init enforces no bounds on the ping period.
		SESSION_PING_PERIOD.value = 300000;
		SESSION_PING_PERIOD.deprecated = false;
		SESSION_PING_PERIOD.open = true;
		SESSION_PING_PERIOD.description = "세션 서버로의 커넥션이 정상인지 확인하는 ping 작업의 주기";
		properties.put(SESSION_PING_PERIOD.key, SESSION_PING_PERIOD);

		SESSION_PING_TIMEOUT = new PropertyEntryInteger();
		SESSION_PING_TIMEOUT.scope = PropertyScope.SCOPE_CONTAINER;
		SESSION_PING_TIMEOUT.key = SESSION_PING_TIMEOUT_NAME;
		// Default 60000. init does not compare it with the ping period or check it in any other
		// way.
		SESSION_PING_TIMEOUT.value = 60000;
		SESSION_PING_TIMEOUT.deprecated = false;
		SESSION_PING_TIMEOUT.open = true;
		SESSION_PING_TIMEOUT.description = "세션 서버로의 커넥션이 정상인지 확인하는 ping을 보낸 후에 기다리는 시간. 응답이 이 시간 동안 오지 않으면 끊어진 것으로 판단한다.";
		properties.put(SESSION_PING_TIMEOUT.key, SESSION_PING_TIMEOUT);

		SESSION_PING_SYNC_WRITE = new PropertyEntryBoolean();
		SESSION_PING_SYNC_WRITE.scope = PropertyScope.SCOPE_CONTAINER;
		SESSION_PING_SYNC_WRITE.key = SESSION_PING_SYNC_WRITE_NAME;
		SESSION_PING_SYNC_WRITE.value = false;
		SESSION_PING_SYNC_WRITE.deprecated = false;
		SESSION_PING_SYNC_WRITE.open = true;
		SESSION_PING_SYNC_WRITE.description = "세션 서버로의 커넥션이 정상인지 확인하는 ping을 보내는 작업을 현재 쓰레드에서 보낼 지, 다른 쓰레드에 맡길 지 선택한다. true일 때 현재 쓰레드에서 작업한다.";
		properties.put(SESSION_PING_SYNC_WRITE.key, SESSION_PING_SYNC_WRITE);
		
		ENGINE_WIDE_SESSION_SHARING_DEFAULT_SESSIONMANAGER = new PropertyEntryBoolean();
		ENGINE_WIDE_SESSION_SHARING_DEFAULT_SESSIONMANAGER.scope = PropertyScope.SCOPE_CONTAINER;
		ENGINE_WIDE_SESSION_SHARING_DEFAULT_SESSIONMANAGER.key = ENGINE_WIDE_SESSION_SHARING_DEFAULT_SESSIONMANAGER_NAME;
		ENGINE_WIDE_SESSION_SHARING_DEFAULT_SESSIONMANAGER.value = false;
		ENGINE_WIDE_SESSION_SHARING_DEFAULT_SESSIONMANAGER.deprecated = false;
		ENGINE_WIDE_SESSION_SHARING_DEFAULT_SESSIONMANAGER.open = true;
		ENGINE_WIDE_SESSION_SHARING_DEFAULT_SESSIONMANAGER.description = "default 세션 설정시, 세션을 컨테이너에서 공유할 수 있도록 할지 여부";
		properties.put(ENGINE_WIDE_SESSION_SHARING_DEFAULT_SESSIONMANAGER.key, ENGINE_WIDE_SESSION_SHARING_DEFAULT_SESSIONMANAGER);
		
		WEBTOB_SUSPEND_COMMAND_TIMEOUT = new PropertyEntryLong();
		WEBTOB_SUSPEND_COMMAND_TIMEOUT.scope = PropertyScope.SCOPE_CONTEXT;
		WEBTOB_SUSPEND_COMMAND_TIMEOUT.key = WEBTOB_SUSPEND_COMMAND_TIMEOUT_NAME;
		// Long literal default; a user value replaces it through the Long entry's setStringValue.
		WEBTOB_SUSPEND_COMMAND_TIMEOUT.value = 120000L;
		WEBTOB_SUSPEND_COMMAND_TIMEOUT.deprecated = false;
		WEBTOB_SUSPEND_COMMAND_TIMEOUT.open = true;
		WEBTOB_SUSPEND_COMMAND_TIMEOUT.description = "webtob에 suspend 신호를 보낸후, 모든 webtob request processor들이 다시 webtob로 부터 suspend신호를 받고 suspend wait을 하게 될때까지 기다리는 최대 시간.";
		properties.put(WEBTOB_SUSPEND_COMMAND_TIMEOUT.key, WEBTOB_SUSPEND_COMMAND_TIMEOUT);

		JSP_JSPWRITER_DEFAULT_NULL_STRING = new PropertyEntryString();
		JSP_JSPWRITER_DEFAULT_NULL_STRING.scope = PropertyScope.SCOPE_CONTEXT;
		JSP_JSPWRITER_DEFAULT_NULL_STRING.key = JSP_JSPWRITER_DEFAULT_NULL_STRING_NAME;
		// Default text "null". init may change it to "" or force it back to "null" after user
		// overrides, so a user-set value here can be overruled.
		JSP_JSPWRITER_DEFAULT_NULL_STRING.value = "null";
		JSP_JSPWRITER_DEFAULT_NULL_STRING.deprecated = false;
		JSP_JSPWRITER_DEFAULT_NULL_STRING.open = false;
		JSP_JSPWRITER_DEFAULT_NULL_STRING.description = "Jsp에서 null 출력시 대체할 문자열";
		properties.put(JSP_JSPWRITER_DEFAULT_NULL_STRING.key, JSP_JSPWRITER_DEFAULT_NULL_STRING);

		REQUEST_COOKIE_ENCODING = new PropertyEntryString();
		REQUEST_COOKIE_ENCODING.scope = PropertyScope.SCOPE_CONTEXT;
		REQUEST_COOKIE_ENCODING.key = REQUEST_COOKIE_ENCODING_NAME;
		// A null default means this class chooses no cookie encoding; readers have to accept null.
		REQUEST_COOKIE_ENCODING.value = null;
		REQUEST_COOKIE_ENCODING.deprecated = false;
		REQUEST_COOKIE_ENCODING.open = true;
		REQUEST_COOKIE_ENCODING.description = "Request의 쿠키를 읽을 때 사용할 인코딩";
		properties.put(REQUEST_COOKIE_ENCODING.key, REQUEST_COOKIE_ENCODING);

		DEFAULT_CONTENT_TYPE = new PropertyEntryString();
		DEFAULT_CONTENT_TYPE.scope = PropertyScope.SCOPE_CONTEXT;
		DEFAULT_CONTENT_TYPE.key = DEFAULT_CONTENT_TYPE_NAME;
		// Default "text/plain". A user can clear it by supplying an empty string or the word null
		// in any case, which init converts to a real null.
		DEFAULT_CONTENT_TYPE.value = "text/plain";
		DEFAULT_CONTENT_TYPE.deprecated = false;
		DEFAULT_CONTENT_TYPE.open = true;
		DEFAULT_CONTENT_TYPE.description = "디폴트 ContentType. text/plain";
		properties.put(DEFAULT_CONTENT_TYPE.key, DEFAULT_CONTENT_TYPE);

		RESPONSE_HEADER_ENCODING = new PropertyEntryString();
		RESPONSE_HEADER_ENCODING.scope = PropertyScope.SCOPE_CONTEXT;
		RESPONSE_HEADER_ENCODING.key = RESPONSE_HEADER_ENCODING_NAME;
		RESPONSE_HEADER_ENCODING.value = null;
		RESPONSE_HEADER_ENCODING.deprecated = false;
		RESPONSE_HEADER_ENCODING.open = false;
		RESPONSE_HEADER_ENCODING.description = "Response의 헤더에 사용할 인코딩";
		properties.put(RESPONSE_HEADER_ENCODING.key, RESPONSE_HEADER_ENCODING);

		RESPONSE_HEADER_INCLUDE_CONTENT_TYPE_CHARSET = new PropertyEntryBoolean();
		RESPONSE_HEADER_INCLUDE_CONTENT_TYPE_CHARSET.scope = PropertyScope.SCOPE_CONTEXT;
		RESPONSE_HEADER_INCLUDE_CONTENT_TYPE_CHARSET.key = RESPONSE_HEADER_INCLUDE_CONTENT_TYPE_CHARSET_NAME;
		RESPONSE_HEADER_INCLUDE_CONTENT_TYPE_CHARSET.value = true;
		RESPONSE_HEADER_INCLUDE_CONTENT_TYPE_CHARSET.deprecated = false;
		RESPONSE_HEADER_INCLUDE_CONTENT_TYPE_CHARSET.open = false;
		RESPONSE_HEADER_INCLUDE_CONTENT_TYPE_CHARSET.description = "Response의 헤더의 Content-Type에 charset을 포함할지의 여부. JEUS4, 5와의 호환성을 위한 설정";
		properties.put(RESPONSE_HEADER_INCLUDE_CONTENT_TYPE_CHARSET.key, RESPONSE_HEADER_INCLUDE_CONTENT_TYPE_CHARSET);

		FILE_PERSISTENT_MESSAGE_LOWER_BOUND = new PropertyEntryString();
		FILE_PERSISTENT_MESSAGE_LOWER_BOUND.scope = PropertyScope.SCOPE_CONTAINER;
		FILE_PERSISTENT_MESSAGE_LOWER_BOUND.key = FILE_PERSISTENT_MESSAGE_LOWER_BOUND_NAME;
		// Stored as the text "64m". A String entry does no size parsing, so the suffix is
		// interpreted wherever the value is read.
		FILE_PERSISTENT_MESSAGE_LOWER_BOUND.value = "64m";
		FILE_PERSISTENT_MESSAGE_LOWER_BOUND.deprecated = false;
		FILE_PERSISTENT_MESSAGE_LOWER_BOUND.open = true;
		FILE_PERSISTENT_MESSAGE_LOWER_BOUND.description = "NIO connector에서 큰 사이즈의 데이타가 들어올때 파일에 저장하는 메시지 크기의 하한";
		properties.put(FILE_PERSISTENT_MESSAGE_LOWER_BOUND.key, FILE_PERSISTENT_MESSAGE_LOWER_BOUND);

		FILE_PERSISTENT_MESSAGE_TEMP_DIRECTORY = new PropertyEntryString();
		FILE_PERSISTENT_MESSAGE_TEMP_DIRECTORY.scope = PropertyScope.SCOPE_CONTAINER;
		FILE_PERSISTENT_MESSAGE_TEMP_DIRECTORY.key = FILE_PERSISTENT_MESSAGE_TEMP_DIRECTORY_NAME;
		// A null default: no temporary directory is chosen by this class.
		FILE_PERSISTENT_MESSAGE_TEMP_DIRECTORY.value = null;
		FILE_PERSISTENT_MESSAGE_TEMP_DIRECTORY.deprecated = false;
		FILE_PERSISTENT_MESSAGE_TEMP_DIRECTORY.open = true;
		FILE_PERSISTENT_MESSAGE_TEMP_DIRECTORY.description = "NIO connector에서 큰 사이즈의 데이타에 대해 IO작업을 할때 파일 메세지로 저장될 수 있다. 이때 파일이 저장될 디렉토리를 설정";
		properties.put(FILE_PERSISTENT_MESSAGE_TEMP_DIRECTORY.key, FILE_PERSISTENT_MESSAGE_TEMP_DIRECTORY);

		FILE_SAVING_ADAPTOR_WRITE_BLOCK_SIZE = new PropertyEntryString();
		FILE_SAVING_ADAPTOR_WRITE_BLOCK_SIZE.scope = PropertyScope.SCOPE_CONTAINER;
		FILE_SAVING_ADAPTOR_WRITE_BLOCK_SIZE.key = FILE_SAVING_ADAPTOR_WRITE_BLOCK_SIZE_NAME;
		// "64k" is kept as text, like the lower bound above.
		FILE_SAVING_ADAPTOR_WRITE_BLOCK_SIZE.value = "64k";
		FILE_SAVING_ADAPTOR_WRITE_BLOCK_SIZE.deprecated = false;
		FILE_SAVING_ADAPTOR_WRITE_BLOCK_SIZE.open = true;
		FILE_SAVING_ADAPTOR_WRITE_BLOCK_SIZE.description = "FileSavingAdaptor에서 한번에 write하는 block의 크기";
		properties.put(FILE_SAVING_ADAPTOR_WRITE_BLOCK_SIZE.key, FILE_SAVING_ADAPTOR_WRITE_BLOCK_SIZE);

		USE_RESOURCE_PROCESS_SEND_FILE = new PropertyEntryBoolean();
		USE_RESOURCE_PROCESS_SEND_FILE.scope = PropertyScope.SCOPE_CONTEXT;
		USE_RESOURCE_PROCESS_SEND_FILE.key = USE_RESOURCE_PROCESS_SEND_FILE_NAME;
		USE_RESOURCE_PROCESS_SEND_FILE.value = false;
		USE_RESOURCE_PROCESS_SEND_FILE.deprecated = false;
		USE_RESOURCE_PROCESS_SEND_FILE.open = true;
		USE_RESOURCE_PROCESS_SEND_FILE.description = "true 로 설정된 경우 process send file 기능을 사용함.";
		properties.put(USE_RESOURCE_PROCESS_SEND_FILE.key, USE_RESOURCE_PROCESS_SEND_FILE);

		IGNORE_RESOURCE_FILENAME_CASE = new PropertyEntryBoolean();
		IGNORE_RESOURCE_FILENAME_CASE.scope = PropertyScope.SCOPE_CONTEXT;
		IGNORE_RESOURCE_FILENAME_CASE.key = IGNORE_RESOURCE_FILENAME_CASE_NAME;
		IGNORE_RESOURCE_FILENAME_CASE.value = false;
		IGNORE_RESOURCE_FILENAME_CASE.deprecated = false;
		IGNORE_RESOURCE_FILENAME_CASE.open = true;
		IGNORE_RESOURCE_FILENAME_CASE.description = "ResourceServlet 경로 대소문자 무시하는 설정 (windows만 유효) ";
		properties.put(IGNORE_RESOURCE_FILENAME_CASE.key, IGNORE_RESOURCE_FILENAME_CASE);

		JSP_FILENAME_CHARACTER_DISTINCTION_IGNORE = new PropertyEntryBoolean();
		JSP_FILENAME_CHARACTER_DISTINCTION_IGNORE.scope = PropertyScope.SCOPE_CONTEXT;
		JSP_FILENAME_CHARACTER_DISTINCTION_IGNORE.key = JSP_FILENAME_CHARACTER_DISTINCTION_IGNORE_NAME;
		JSP_FILENAME_CHARACTER_DISTINCTION_IGNORE.value = false;
		JSP_FILENAME_CHARACTER_DISTINCTION_IGNORE.deprecated = false;
		// This block and the next assign no open flag, so it keeps the entry type's default.
		JSP_FILENAME_CHARACTER_DISTINCTION_IGNORE.description = "jsp, resource file의 대소문자 구별";
		properties.put(JSP_FILENAME_CHARACTER_DISTINCTION_IGNORE.key, JSP_FILENAME_CHARACTER_DISTINCTION_IGNORE);

		JSP_FILENAME_CHARACTER_DIRECTORY_SCAN = new PropertyEntryBoolean();
		JSP_FILENAME_CHARACTER_DIRECTORY_SCAN.scope = PropertyScope.SCOPE_CONTEXT;
		JSP_FILENAME_CHARACTER_DIRECTORY_SCAN.key = JSP_FILENAME_CHARACTER_DIRECTORY_SCAN_NAME;
		JSP_FILENAME_CHARACTER_DIRECTORY_SCAN.value = true;
		JSP_FILENAME_CHARACTER_DIRECTORY_SCAN.deprecated = false;
		JSP_FILENAME_CHARACTER_DIRECTORY_SCAN.description = "jsp, resource file의 대소문자 구별시 directory scan 수행.";
		properties.put(JSP_FILENAME_CHARACTER_DIRECTORY_SCAN.key, JSP_FILENAME_CHARACTER_DIRECTORY_SCAN);

		USE_JSF_LIB_ENFORCE = new PropertyEntryBoolean();
		USE_JSF_LIB_ENFORCE.scope = PropertyScope.SCOPE_CONTEXT;
		USE_JSF_LIB_ENFORCE.key = USE_JSF_LIB_ENFORCE_NAME;
		USE_JSF_LIB_ENFORCE.value = false;
		USE_JSF_LIB_ENFORCE.deprecated = false;
		USE_JSF_LIB_ENFORCE.open = true;
		USE_JSF_LIB_ENFORCE.description = "true인 경우 servlet version이 2.4인 경우에도 jsf1.2 lib를 loading 함.";
		properties.put(USE_JSF_LIB_ENFORCE.key, USE_JSF_LIB_ENFORCE);

		JSP_COMPILE_DELAY = new PropertyEntryLong();
		JSP_COMPILE_DELAY.scope = PropertyScope.SCOPE_CONTEXT;
		JSP_COMPILE_DELAY.key = JSP_COMPILE_DELAY_NAME;
		JSP_COMPILE_DELAY.value = 0L;
		JSP_COMPILE_DELAY.deprecated = false;
		// open is not assigned for the compile delay either.
		JSP_COMPILE_DELAY.description = "FTP 업로드시 jsp 지연 컴파일 시간 설정. millisecond 단위로 입력.";
		properties.put(JSP_COMPILE_DELAY.key, JSP_COMPILE_DELAY);

		URL_BLOCKING_PATTERN_FILE_PATH = new PropertyEntryString();
		URL_BLOCKING_PATTERN_FILE_PATH.scope = PropertyScope.SCOPE_CONTAINER;
		URL_BLOCKING_PATTERN_FILE_PATH.key = URL_BLOCKING_PATTERN_FILE_PATH_NAME;
		// Built as configuration home, separator, local virtual name, separator, file name. For
		// example, with home /cfg, virtual name node1 and '/' as separator, the default is
		// /cfg/node1/urlblocking.properties. The static values are read again each time defaults
		// are built.
		URL_BLOCKING_PATTERN_FILE_PATH.value = JeusProperties.JEUS_CONFIG_HOME + File.separator
				+ VirtualDNS.LOCAL_VIRTUALNAME + File.separator + "urlblocking.properties";
		URL_BLOCKING_PATTERN_FILE_PATH.deprecated = false;
		URL_BLOCKING_PATTERN_FILE_PATH.open = true;
		URL_BLOCKING_PATTERN_FILE_PATH.description = "URL로 들어오는 문자중 접근을 막고싶은 pattenrn을 적는 property file의 위치를 적는다";
		properties.put(URL_BLOCKING_PATTERN_FILE_PATH.key, URL_BLOCKING_PATTERN_FILE_PATH);

		USE_POSTDATA_PARSING_FOR_SPEC = new PropertyEntryBoolean();
		USE_POSTDATA_PARSING_FOR_SPEC.scope = PropertyScope.SCOPE_CONTEXT;
		USE_POSTDATA_PARSING_FOR_SPEC.key = USE_POSTDATA_PARSING_FOR_SPEC_NAME;
		USE_POSTDATA_PARSING_FOR_SPEC.value = false;
		USE_POSTDATA_PARSING_FOR_SPEC.deprecated = false;
		USE_POSTDATA_PARSING_FOR_SPEC.open = false;
		USE_POSTDATA_PARSING_FOR_SPEC.description = "POST DATA PARSING을  스펙에 따른다.";
		properties.put(USE_POSTDATA_PARSING_FOR_SPEC.key, USE_POSTDATA_PARSING_FOR_SPEC);

		ECLIPSE_COMPILER_PATH_FOR_JSP = new PropertyEntryString();
		ECLIPSE_COMPILER_PATH_FOR_JSP.scope = PropertyScope.SCOPE_CONTEXT;
		ECLIPSE_COMPILER_PATH_FOR_JSP.key = ECLIPSE_COMPILER_PATH_FOR_JSP_NAME;
		// Built from the install home, for example /opt/jeus/lib/compiler/ecj.jar when JEUS_HOME
		// is /opt/jeus and the separator is '/'.
		ECLIPSE_COMPILER_PATH_FOR_JSP.value = JeusProperties.JEUS_HOME + File.separator+"lib"+File.separator + "compiler" + File.separator+"ecj.jar";
		ECLIPSE_COMPILER_PATH_FOR_JSP.deprecated = false;
		ECLIPSE_COMPILER_PATH_FOR_JSP.open = false;
		ECLIPSE_COMPILER_PATH_FOR_JSP.description = "64kb넘는 jsp를 compile할때 사용하고자 하는 외부 compiler(eclipse compiler)의 위치를 지정한다";
		properties.put(ECLIPSE_COMPILER_PATH_FOR_JSP.key, ECLIPSE_COMPILER_PATH_FOR_JSP);

		JSP_TAGLIB_CAPITAL_IGNORE = new PropertyEntryBoolean();
		JSP_TAGLIB_CAPITAL_IGNORE.scope = PropertyScope.SCOPE_CONTEXT;
		JSP_TAGLIB_CAPITAL_IGNORE.key = JSP_TAGLIB_CAPITAL_IGNORE_NAME;
		JSP_TAGLIB_CAPITAL_IGNORE.value = false;
		JSP_TAGLIB_CAPITAL_IGNORE.deprecated = false;
		JSP_TAGLIB_CAPITAL_IGNORE.open = false;
		JSP_TAGLIB_CAPITAL_IGNORE.description = "true인 경우 TagLib에 사용된 Bean의 method의 대소문자를 무시한다.";
		properties.put(JSP_TAGLIB_CAPITAL_IGNORE.key, JSP_TAGLIB_CAPITAL_IGNORE);

		JSP_POOLING_ENABLED = new PropertyEntryBoolean();
		JSP_POOLING_ENABLED.scope = PropertyScope.SCOPE_CONTEXT;
		JSP_POOLING_ENABLED.key = JSP_POOLING_ENABLED_NAME;
		JSP_POOLING_ENABLED.value = true;
		// deprecated is not assigned in this block or the next.
		JSP_POOLING_ENABLED.open = false;
		JSP_POOLING_ENABLED.description = "pooling enable 설정";
		properties.put(JSP_POOLING_ENABLED.key, JSP_POOLING_ENABLED);

		GETQUERY_ENCODING_ENABLED = new PropertyEntryBoolean();
		GETQUERY_ENCODING_ENABLED.scope = PropertyScope.SCOPE_CONTEXT;
		GETQUERY_ENCODING_ENABLED.key = GETQUERY_ENCODING_ENABLED_NAME;
		GETQUERY_ENCODING_ENABLED.value = false;
		GETQUERY_ENCODING_ENABLED.open = false;
		GETQUERY_ENCODING_ENABLED.description = "HttpServletRequest#getQueryString() method의 return 값에 encoding을 적용할지를 결정한다.";
		properties.put(GETQUERY_ENCODING_ENABLED.key, GETQUERY_ENCODING_ENABLED);
		
		V6_COMPATIABLE_REQUEST_SET_CHARACTER_ENCODING = new PropertyEntryBoolean();
		V6_COMPATIABLE_REQUEST_SET_CHARACTER_ENCODING.scope = PropertyScope.SCOPE_CONTEXT;
		V6_COMPATIABLE_REQUEST_SET_CHARACTER_ENCODING.key = V6_COMPATIABLE_REQUEST_SET_CHARACTER_ENCODING_NAME;
		// These last four blocks set only scope, key and value, so open, deprecated and
		// description keep the entry type's defaults. All four default to true.
		V6_COMPATIABLE_REQUEST_SET_CHARACTER_ENCODING.value = true;
		properties.put(V6_COMPATIABLE_REQUEST_SET_CHARACTER_ENCODING.key, V6_COMPATIABLE_REQUEST_SET_CHARACTER_ENCODING);
		
		V6_COMPATIABLE_RESPONSE_FORCED_ENCODING = new PropertyEntryBoolean();
		V6_COMPATIABLE_RESPONSE_FORCED_ENCODING.scope = PropertyScope.SCOPE_CONTEXT;
		V6_COMPATIABLE_RESPONSE_FORCED_ENCODING.key = V6_COMPATIABLE_FORCED_RESPONSE_ENCODING_NAME;
		V6_COMPATIABLE_RESPONSE_FORCED_ENCODING.value = true;
		properties.put(V6_COMPATIABLE_RESPONSE_FORCED_ENCODING.key, V6_COMPATIABLE_RESPONSE_FORCED_ENCODING);
		
		APPLY_CONTENT_LANGUAGE_HEADER_PROPERLY_WITH_SET_LOCALE = new PropertyEntryBoolean();
		APPLY_CONTENT_LANGUAGE_HEADER_PROPERLY_WITH_SET_LOCALE.scope = PropertyScope.SCOPE_CONTEXT;
		APPLY_CONTENT_LANGUAGE_HEADER_PROPERLY_WITH_SET_LOCALE.key = APPLY_CONTENT_LANGUAGE_HEADER_PROPERLY_WITH_SET_LOCALE_NAME;
		APPLY_CONTENT_LANGUAGE_HEADER_PROPERLY_WITH_SET_LOCALE.value = true;
		properties.put(APPLY_CONTENT_LANGUAGE_HEADER_PROPERLY_WITH_SET_LOCALE.key, APPLY_CONTENT_LANGUAGE_HEADER_PROPERLY_WITH_SET_LOCALE);
		
		V6_COMPATIABLE_RESPONSE_SET_CHARACTER_ENCODING = new PropertyEntryBoolean();
		V6_COMPATIABLE_RESPONSE_SET_CHARACTER_ENCODING.scope = PropertyScope.SCOPE_CONTEXT;
		V6_COMPATIABLE_RESPONSE_SET_CHARACTER_ENCODING.key = V6_COMPATIABLE_RESPONSE_SET_CHARACTER_ENCODING_NAME;
		V6_COMPATIABLE_RESPONSE_SET_CHARACTER_ENCODING.value = true;
		properties.put(V6_COMPATIABLE_RESPONSE_SET_CHARACTER_ENCODING.key, V6_COMPATIABLE_RESPONSE_SET_CHARACTER_ENCODING);
	}

	/**
	 * Lists this instance's entries, one per line, after Object's identity string. For two entries
	 * A and B the result is the identity, a newline, A, a newline, B. An empty map yields the
	 * identity followed by one newline. Line order follows HashMap iteration and is therefore
	 * unspecified.
	 */
	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		Iterator iter = properties.values().iterator();
		while (iter.hasNext()) {
			buffer.append(iter.next());
			// The separator is added only while another entry follows, so the text has no trailing
			// newline.
			if (iter.hasNext())
				buffer.append('\n');
		}
		// super is Object here, so the prefix is the runtime class name, '@' and the hex hash
		// code.
		return super.toString() + '\n' + buffer.toString();
	}

	/**
	 * Works out this instance's settings in three stages: bind the public entry fields to map
	 * entries, apply the user overrides each scope allows, then derive dependent values. The last
	 * stage dereferences JSP_PRINT_NULL_AS_EMPTY_STRING, J2EE_COMPATIBLE,
	 * JSP_JSPWRITER_DEFAULT_NULL_STRING, JSP_COMPILE_RETRYCOUNT, MAX_JSPCOUNT and
	 * DEFAULT_CONTENT_TYPE. Binding must therefore leave those six non-null, which needs their
	 * entries in properties and their names in nameKeyMap. Calling init again reapplies overrides
	 * on top of values already resolved.
	 */
	public void init(PropertiesType userProperties) {
		Class clazz = getClass();
		// getFields returns public fields only, including static ones and those declared in
		// subclasses. Binding thus covers subclass entry fields and the static J2EE_COMPATIBLE,
		// while the protected currentScope and the private logger are never visited.
		Field[] fields = clazz.getFields();

		// bind each public entry field to the registered entry found by its field name
		for (int i = 0; i < fields.length; i++) {
			// The test uses the declared field type, so the HashMap fields properties and
			// nameKeyMap are skipped, and any field typed as PropertyEntry or a subtype is bound.
			if (PropertyEntry.class.isAssignableFrom(fields[i].getType()))
				try {
					// Field name maps through nameKeyMap to an option key, and the key through
					// properties to an entry. For example, if nameKeyMap maps "JASPER" to
					// "jeus.servlet.jsp.modern", the JASPER field receives the map's entry for
					// that key. A missing name or key binds null and overwrites any earlier value.
					fields[i].set(this, properties.get(nameKeyMap.get(fields[i].getName())));
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
		}

		// With no user properties only binding and the derived-value stage run, so the result
		// reflects the defaults or the copied entries.
		if (userProperties != null) {
			Iterator iter = userProperties.getProperty().iterator();
			while (iter.hasNext()) {
				// Pairs are applied in list order. When two pairs share a key and both are
				// allowed, the later one is applied last.
				PropertyType property = (PropertyType) iter.next();

				String key = property.getKey();
				String value = property.getValue();
				// Lookup is an exact, case-sensitive match against the *_NAME keys.
				PropertyEntry entry = (PropertyEntry) properties.get(key);

				// An unknown key is not an error: it is logged at FINER with the current scope and
				// skipped, so a misspelt name silently leaves the entry unchanged.
				if (entry == null) {
					if (logger.isLoggable(Level.FINER))
						logger.log(Level.FINER, "The key[" + key + "] does not have entry. Current scope is " + currentScope + '.');
					continue;
				}

				// canOverride receives the level being resolved. When it refuses, the pair is
				// logged at FINER and dropped, and the entry keeps its default or a value set by
				// an earlier allowed pair.
				if (!entry.scope.canOverride(currentScope)) {
					if (logger.isLoggable(Level.FINER))
						logger.log(Level.FINER, 
								"Cannot override option [" + key + 
								"] with value[" + value + "]. " +
								"option scope [" + entry.scope + 
								"], current scope [" + currentScope + "]");
					continue;
				}

				// Converts the text into the entry's typed value. The field was bound to this same
				// object, so the change is visible through the field with no further step.
				entry.setStringValue(value);
			}
		}

		// Derived values run after overrides so they see the final user choices. With
		// print-null-as-empty true the null text becomes empty, even over a user-set jspwriter
		// null value.
		if (JSP_PRINT_NULL_AS_EMPTY_STRING.value)
			JSP_JSPWRITER_DEFAULT_NULL_STRING.value = "";

		// Checked second so that J2EE compatibility wins: if both flags are true the text ends as
		// "null". This reads the shared static entry, which this call's binding has just set when
		// nameKeyMap maps its name.
		if (J2EE_COMPATIBLE.value)
			JSP_JSPWRITER_DEFAULT_NULL_STRING.value = "null";

		// Example: a resolved -3 becomes 1, while 0 and 5 are kept unchanged.
		if (JSP_COMPILE_RETRYCOUNT.value < 0) {
			JSP_COMPILE_RETRYCOUNT.value = 1;
		}

		// Example: -1 becomes 0; 0 stays 0 and 10 stays 10.
		if (MAX_JSPCOUNT.value < 0) {
			MAX_JSPCOUNT.value = 0;
		}

		// The null test comes first so that equalsIgnoreCase is never called on null. "NULL",
		// "null" and "" then all become a real null, while "text/html" is left as given. The value
		// is not trimmed, so " " is kept.
		if (DEFAULT_CONTENT_TYPE.value != null && (DEFAULT_CONTENT_TYPE.value.equalsIgnoreCase("null") || DEFAULT_CONTENT_TYPE.value.length() == 0))
			DEFAULT_CONTENT_TYPE.value = null;
	}

}

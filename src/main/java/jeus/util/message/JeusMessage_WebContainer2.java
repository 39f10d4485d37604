/*
 * Declares the web container's catalog of log messages, all as static fields. For each numeric
 * message id there is a mutable int named after the id, a java.util.logging Level giving its
 * severity, and a pattern string whose numbered slots {0}, {1} and so on are filled by arguments
 * supplied where the message is logged. The patterns cover worker thread pools, WebtoB and AJP13
 * connections, request and response streams, context and context-group lifecycle, header and
 * parameter limits, filters and tmax request processing. No instance state exists. The static
 * initializer sits after every field and passes the class object to ErrorMsgManager.init, so all
 * Level fields are already assigned when that call runs.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Final, so it cannot be subclassed. Every member declared here is static, so callers use the
 * class name and never need an instance. Ids are grouped roughly by topic rather than in strict
 * numeric order, for example _3613 sits between _3359 and _3360, so search for an id by its name
 * rather than by position.
 */
public final class JeusMessage_WebContainer2 extends JeusMessage{

	/**
	 * This is a compile-time constant String, so any class that reads it copies "WEB" into its own
	 * class file when compiled. Reading it therefore does not initialize this class.
	 */
	public static final String moduleName = "WEB";

/**
 * Like every _NNNN int in this class, it is neither final nor initialized here, so it reads as 0
 * until some code assigns it. Because it is not a constant, another class reading it goes through
 * this class at run time, and the first such read triggers class initialization, including the
 * static block at the end.
 */
public static int _3000;
/**
 * Each _LEVEL field is a static final reference but not a compile-time constant. It is assigned
 * during class initialization in textual order, which is why these fields must stay above the
 * static block that uses the class.
 */
public static final Level _3000_LEVEL = java.util.logging.Level.SEVERE;
/**
 * Each _MSG field is a compile-time constant, so callers compile its text into their own class
 * files, and an edit here reaches them only after they are recompiled. The two slots take two
 * arguments: with 12 and "done" the text reads "[t-12] done".
 */
public static final String _3000_MSG = "[t-{0}] {1}";
public static int _3058;
public static final Level _3058_LEVEL = java.util.logging.Level.SEVERE;
/**
 * Has no placeholder, so nothing the caller passes appears in this text.
 */
public static final String _3058_MSG = "Failed to create worker thread";
public static int _3059;
public static final Level _3059_LEVEL = java.util.logging.Level.SEVERE;
public static final String _3059_MSG = "Failed to initialize dispacher-config-class : {0}";
public static int _3150;
public static final Level _3150_LEVEL = java.util.logging.Level.WARNING;
public static final String _3150_MSG = "The web application has been suspended.";
public static int _3233;
public static final Level _3233_LEVEL = java.util.logging.Level.WARNING;
public static final String _3233_MSG = "Failed to get instance of {0}";
public static int _3249;
public static final Level _3249_LEVEL = java.util.logging.Level.INFO;
/**
 * Logged at INFO although it reports a precompile gap. A logger whose threshold is WARNING or
 * SEVERE drops it. Two arguments: {0} goes in the brackets and {1} names the item that exists.
 */
public static final String _3249_MSG = "[{0}] : {1} exists but check file doesn't exist; please confirm that all jsp files are successfully precompiled";
public static int _3250;
public static final Level _3250_LEVEL = java.util.logging.Level.INFO;
public static final String _3250_MSG = "worker thread pool created. id = {0}";
public static int _3251;
public static final Level _3251_LEVEL = java.util.logging.Level.CONFIG;
/**
 * CONFIG ranks below INFO, so this appears only when the logger accepts CONFIG or finer. Four
 * arguments in order: with 10, 20, 5 and 300 the text reads "min-thread = 10, max-thread = 20,
 * step = 5, max-idle-time = 300".
 */
public static final String _3251_MSG = "min-thread = {0}, max-thread = {1}, step = {2}, max-idle-time = {3}";
public static int _3252;
public static final Level _3252_LEVEL = java.util.logging.Level.INFO;
/**
 * The two literals join into one constant. The trailing space after "idle = {3}," keeps "blocked"
 * separated from the comma. Five arguments: with p, t1, 3, 2 and 0 it reads "(p) new thread
 * created (t1). pool info : active = 3, idle = 2, blocked = 0".
 */
public static final String _3252_MSG = "({0}) new thread created ({1}). pool info : active = {2}, idle = {3}, "
	+ "blocked = {4}";
public static int _3253;
public static final Level _3253_LEVEL = java.util.logging.Level.INFO;
/**
 * Six arguments. The uri takes {2}, which shifts the pool counts to {3}, {4} and {5}, unlike
 * _3252, where they start at {2}.
 */
public static final String _3253_MSG = "({0}) blocked thread ({1}) - uri : {2}. pool info : active = {3}, idle = {4}, "
	+ "blocked = {5}";
public static int _3254;
public static final Level _3254_LEVEL = java.util.logging.Level.INFO;
/**
 * Three arguments: the pool in parentheses, the number deleted and the blocked thread.
 */
public static final String _3254_MSG = "({0}) deleting all threads. deleted count = {1}. blocked thread = {2}";
public static int _3255;
public static final Level _3255_LEVEL = java.util.logging.Level.INFO;
/**
 * Four arguments. The pool counts occupy {1} to {3} because there is no thread name slot.
 */
public static final String _3255_MSG = "({0}) creating new threads. pool info : active = {1}, idle = {2}, "
	+ "blocked = {3}";
public static int _3256;
public static final Level _3256_LEVEL = java.util.logging.Level.INFO;
/**
 * Eight arguments, {0} to {7}. {1} is used twice, once for the thread being deleted and again in
 * the stack-trace label, so one value fills both spots. The "\n" breaks put the label and the
 * trace {7} on their own lines.
 */
public static final String _3256_MSG = "({0}) deleting long active thread ({1}), active time = {2}, uri = {3}. "
	+ "pool info : active = {4}, idle = {5}, blocked = {6},\n<<stackTrace({1})>>\n{7}";
public static int _3257;
public static final Level _3257_LEVEL = java.util.logging.Level.INFO;
/**
 * Six arguments. The idle time is {2}, followed by the three pool counts.
 */
public static final String _3257_MSG = "({0}) deleting idle thread ({1}), idle time = {2}. pool info : active = {3}, "
	+ "idle = {4}, blocked = {5}";
public static int _3258;
public static final Level _3258_LEVEL = java.util.logging.Level.WARNING;
/**
 * Seven arguments summarizing one pass: the two deletion counts, the creation count, then the pool
 * counts. Logged at WARNING, while the per-thread messages around it are INFO.
 */
public static final String _3258_MSG = "({0}) deleted threads: long active = {1}, idle = {2}, created threads: {3}. "
	+ "pool info : active = {4}, idle = {5}, blocked = {6}";
public static int _3259;
public static final Level _3259_LEVEL = java.util.logging.Level.WARNING;
/**
 * Carries no argument, so any exception detail has to be attached to the log record rather than
 * placed in the text.
 */
public static final String _3259_MSG = "unexpected runtime error when reading ajp13 request";
public static int _3260;
public static final Level _3260_LEVEL = java.util.logging.Level.FINEST;
/**
 * FINEST is the lowest named level, so this request dump and the FINEST dumps after it appear only
 * when the logger is set to FINEST or ALL.
 */
public static final String _3260_MSG = "<ajp13-request> {0}";
public static int _3262;
public static final Level _3262_LEVEL = java.util.logging.Level.FINEST;
public static final String _3262_MSG = "<post-data> {0}";
public static int _3263;
public static final Level _3263_LEVEL = java.util.logging.Level.FINEST;
public static final String _3263_MSG = "<http-request> {0}";
public static int _3264;
public static final Level _3264_LEVEL = java.util.logging.Level.FINEST;
public static final String _3264_MSG = "<webtob-request> {0}";
public static int _3265;
public static final Level _3265_LEVEL = java.util.logging.Level.FINER;
/**
 * FINER sits one step above FINEST, so this ping reply appears under FINER, FINEST or ALL, but not
 * under FINE.
 */
public static final String _3265_MSG = "webtob ping replied";
public static int _3270;
public static final Level _3270_LEVEL = java.util.logging.Level.FINEST;
public static final String _3270_MSG = "<ajp13-response> {0}";
public static int _3271;
public static final Level _3271_LEVEL = java.util.logging.Level.FINEST;
public static final String _3271_MSG = "<buffered-response> {0}";
public static int _3272;
public static final Level _3272_LEVEL = java.util.logging.Level.FINEST;
/**
 * Two arguments. The "\n\t" puts the header text {1} on a new, tab-indented line after the count
 * {0}.
 */
public static final String _3272_MSG = "<chunked-response> header count : {0}\n\theader : {1}";
public static int _3273;
public static final Level _3273_LEVEL = java.util.logging.Level.FINEST;
public static final String _3273_MSG = "<full-bufferd-response> {0}";
public static int _3274;
public static final Level _3274_LEVEL = java.util.logging.Level.FINER;
/**
 * One argument, the point at which the response was committed, appended after "at".
 */
public static final String _3274_MSG = "servlet response committed at {0}";
public static int _3275;
public static final Level _3275_LEVEL = java.util.logging.Level.CONFIG;
/**
 * Logged at CONFIG with no argument, so it only records that the error-response background thread
 * exists.
 */
public static final String _3275_MSG = "HttpBackgroundThread for error response";
public static int _3314;
public static final Level _3314_LEVEL = java.util.logging.Level.WARNING;
/**
 * Five arguments. The colon-joined prefix {0}:{1}:{2} takes three values, then the thread {3} and
 * the uri {4}. _3329 has identical text and level.
 */
public static final String _3314_MSG = "{0}:{1}:{2} blocked thread ({3}) - uri : {4}";
public static int _3319;
public static final Level _3319_LEVEL = java.util.logging.Level.SEVERE;
/**
 * Three arguments. The "\n " starts the report {2} on a new line after one space. _3973 has the
 * same text at INFO, so the id chosen decides whether the report is SEVERE.
 */
public static final String _3319_MSG = "({0}) ({1}) thread state reporting\n {2}";
public static int _3320;
public static final Level _3320_LEVEL = java.util.logging.Level.SEVERE;
/**
 * Same three slots as _3319. The "\n\n" leaves a blank line before the restart notice, which is
 * literal text and takes no argument.
 */
public static final String _3320_MSG = "({0}) ({1}) thread state reporting\n {2} \n\nNow engine restarting...";
public static int _3321;
public static final Level _3321_LEVEL = java.util.logging.Level.WARNING;
/**
 * Six arguments. This is the colon-prefixed form of the pass summary: it lacks the pool counts
 * that _3258 carries and has three prefix slots instead of one parenthesized id.
 */
public static final String _3321_MSG = "{0}:{1}:{2} deleted threads: long active = {3}, idle = {4}, "
	+ "created threads: {5}";
public static int _3322;
public static final Level _3322_LEVEL = java.util.logging.Level.WARNING;
/**
 * One-slot worker form. The cause {1} follows the worker id {0}, so two arguments in all.
 */
public static final String _3322_MSG = "worker({0}) : read request stopped. cause : {1}";
public static int _3323;
public static final Level _3323_LEVEL = java.util.logging.Level.WARNING;
public static final String _3323_MSG = "worker({0}) : servlet execution error";
public static int _3324;
public static final Level _3324_LEVEL = java.util.logging.Level.SEVERE;
/**
 * SEVERE with only the worker id, so the reason for the termination is not part of the text.
 */
public static final String _3324_MSG = "worker({0}) : terminated";
public static int _3325;
public static final Level _3325_LEVEL = java.util.logging.Level.INFO;
public static final String _3325_MSG = "end of stream reached";
public static int _3326;
public static final Level _3326_LEVEL = java.util.logging.Level.INFO;
public static final String _3326_MSG = "invalid header format. ignored";
/**
 * Two arguments: the worker id {0} and the rejected host {1}.
 */
public static int _3327;
public static final Level _3327_LEVEL = java.util.logging.Level.INFO;
public static final String _3327_MSG = "worker({0}) : {1} is not an allowed host";
public static int _3329;
public static final Level _3329_LEVEL = java.util.logging.Level.WARNING;
public static final String _3329_MSG = "{0}:{1}:{2} blocked thread ({3}) - uri : {4}";
public static int _3330;
public static final Level _3330_LEVEL = java.util.logging.Level.WARNING;
/**
 * Four arguments: three prefix values and the deleted count.
 */
public static final String _3330_MSG = "{0}:{1}:{2} deleting all threads. deleted count = {3}";
public static int _3331;
public static final Level _3331_LEVEL = java.util.logging.Level.INFO;
public static final String _3331_MSG = "{0}:{1}:{2} creating new threads. created count = {3}";
public static int _3332;
public static final Level _3332_LEVEL = java.util.logging.Level.WARNING;
public static final String _3332_MSG = "{0}:{1}:{2} deleting long active thread ({3}), active time = {4}, "
	+ "uri = {5}, \n<<stackTrace({3})>>\n{6}";
public static int _3333;
public static final Level _3333_LEVEL = java.util.logging.Level.INFO;
public static final String _3333_MSG = "{0}:{1}:{2} deleting idle thread ({3}), idle time = {4}";
public static int _3337;
public static final Level _3337_LEVEL = java.util.logging.Level.WARNING;
/**
 * Starts the two-slot worker messages, worker({0}:{1}), which need two values where the earlier
 * worker({0}) messages need one.
 */
public static final String _3337_MSG = "worker({0}:{1}) : socket error";
public static int _3338;
public static final Level _3338_LEVEL = java.util.logging.Level.WARNING;
public static final String _3338_MSG = "worker({0}:{1}) : read request error";
public static int _3339;
public static final Level _3339_LEVEL = java.util.logging.Level.WARNING;
public static final String _3339_MSG = "worker({0}:{1}) : servlet execution error - unexpected runtime error";
public static int _3340;
public static final Level _3340_LEVEL = java.util.logging.Level.SEVERE;
public static final String _3340_MSG = "worker({0}:{1}) : terminated";
public static int _3341;
public static final Level _3341_LEVEL = java.util.logging.Level.WARNING;
public static final String _3341_MSG = "worker({0}:{1}) : exception in writing to webtob";
public static int _3342;
public static final Level _3342_LEVEL = java.util.logging.Level.WARNING;
public static final String _3342_MSG = "worker({0}:{1}) : servlet execution postprocessing error - unexpected "
	+ "runtime error";
/**
 * Its text differs from _3342 only by the trailing "2", which is how the two can be told apart in
 * a log.
 */
public static int _3343;
public static final Level _3343_LEVEL = java.util.logging.Level.WARNING;
public static final String _3343_MSG = "worker({0}:{1}) : servlet execution postprocessing error - unexpected "
	+ "runtime error2";
public static int _3344;
public static final Level _3344_LEVEL = java.util.logging.Level.FINE;
/**
 * Logged at FINE, like _3345, so the reconnect steps are hidden at INFO, while the failure (_3346)
 * at WARNING and the success (_3347) at INFO stay visible.
 */
public static final String _3344_MSG = "worker({0}:{1}) : reconnecting...";
public static int _3345;
public static final Level _3345_LEVEL = java.util.logging.Level.FINE;
public static final String _3345_MSG = "worker({0}:{1}) : old socket closed";
public static int _3346;
public static final Level _3346_LEVEL = java.util.logging.Level.WARNING;
/**
 * Three arguments. The failure cause {2} is wrapped in square brackets after the worker id pair.
 */
public static final String _3346_MSG = "worker({0}:{1}) : failed to reconnect because of [{2}]";
public static int _3347;
public static final Level _3347_LEVEL = java.util.logging.Level.INFO;
public static final String _3347_MSG = "worker({0}:{1}) : reconnected successfully";
public static int _3348;
public static final Level _3348_LEVEL = java.util.logging.Level.WARNING;
public static final String _3348_MSG = "worker({0}:{1}) : failed to setup in/outout streams";
public static int _3349;
public static final Level _3349_LEVEL = java.util.logging.Level.WARNING;
/**
 * Three arguments. The network error {2} is in brackets, and the literal advice that follows takes
 * no value.
 */
public static final String _3349_MSG = "worker({0}:{1}) : Connecting to WebtoB failed because of network "
	+ "error [{2}]; Please check WebtoB, OS or network condition.";
public static int _3350;
public static final Level _3350_LEVEL = java.util.logging.Level.WARNING;
/**
 * Has no placeholder. Its text starts with "Or", reading as a continuation of _3349's advice about
 * the connection failure.
 */
public static final String _3350_MSG = "Or it can be the configuration error of secure communication. "
	+ "Please check trust-store and key-store properly.";
public static int _3352;
public static final Level _3352_LEVEL = java.util.logging.Level.WARNING;
public static final String _3352_MSG = "Failed to setup input stream";
public static int _3353;
public static final Level _3353_LEVEL = java.util.logging.Level.WARNING;
/**
 * One argument, the size that was rejected, after the dash.
 */
public static final String _3353_MSG = "Failed to parse webtob header. invalid message size - {0}";
public static int _3354;
public static final Level _3354_LEVEL = java.util.logging.Level.WARNING;
/**
 * Two arguments. The text does not label them, so the order the caller passes is the only thing
 * telling the read size from the message size.
 */
public static final String _3354_MSG = "read size not equal to message size ({0}, {1})";
public static int _3355;
public static final Level _3355_LEVEL = java.util.logging.Level.WARNING;
public static final String _3355_MSG = "invalid message size : {0}";
public static int _3356;
public static final Level _3356_LEVEL = java.util.logging.Level.WARNING;
public static final String _3356_MSG = "invalid field type : {0}";
public static int _3357;
public static final Level _3357_LEVEL = java.util.logging.Level.WARNING;
/**
 * Has no argument, so the amount by which the data overflowed does not appear in the text.
 */
public static final String _3357_MSG = "read data overflow";
public static int _3358;
public static final Level _3358_LEVEL = java.util.logging.Level.WARNING;
public static final String _3358_MSG = "bad request environment : {0}";
public static int _3359;
public static final Level _3359_LEVEL = java.util.logging.Level.WARNING;
public static final String _3359_MSG = "bad request header : {0}";
public static int _3613;
public static final Level _3613_LEVEL = java.util.logging.Level.WARNING;
public static final String _3613_MSG = "The encoding is not supported: {0}.";
public static int _3360;
public static final Level _3360_LEVEL = java.util.logging.Level.WARNING;
public static final String _3360_MSG = "Failed to read webtob header. size = {0}";
public static int _3361;
public static final Level _3361_LEVEL = java.util.logging.Level.WARNING;
/**
 * One argument, the magic value that was received, after the colon.
 */
public static final String _3361_MSG = "bad webtob magic number : {0}";
public static int _3368;
public static final Level _3368_LEVEL = java.util.logging.Level.WARNING;
public static final String _3368_MSG = "end of stream when receiving registration reply from webtob";
public static int _3370;
public static final Level _3370_LEVEL = java.util.logging.Level.WARNING;
public static final String _3370_MSG = "bad webtob registration reply type : {0}";
public static int _3373;
public static final Level _3373_LEVEL = java.util.logging.Level.WARNING;
public static final String _3373_MSG = "{0}:{1}:{2} deleting dead thread ({3}), uri = {4}";
public static int _3374;
public static final Level _3374_LEVEL = java.util.logging.Level.WARNING;
/**
 * Eight arguments. {3} is repeated in the stack-trace label, {6} reports the alive state and {7}
 * carries the trace after "\n". _3976 has the same fields without the trace.
 */
public static final String _3374_MSG = "{0}:{1}:{2} deleting long active thread ({3}), active time = {4}, "
	+ "uri = {5}, alive = {6}, \n<<stackTrace({3})>>\n{7}";
public static int _3375;
public static final Level _3375_LEVEL = java.util.logging.Level.WARNING;
public static final String _3375_MSG = "{0}:{1}:{2} deleting blocked dead thread ({3}), uri = {4}";
public static int _3376;
public static final Level _3376_LEVEL = java.util.logging.Level.WARNING;
/**
 * Six arguments, adding the alive state {5} to the fields of _3329.
 */
public static final String _3376_MSG = "{0}:{1}:{2} blocked thread ({3}) - uri : {4}, alive = {5}";
public static int _3379;
public static final Level _3379_LEVEL = java.util.logging.Level.INFO;
public static final String _3379_MSG = "{0}:{1}:{2} creating new thread ({3})";
public static int _3380;
public static final Level _3380_LEVEL = java.util.logging.Level.WARNING;
/**
 * Two arguments: the port {0} inside the parentheses and the cause {1} after the colon.
 */
public static final String _3380_MSG = "Failed to connect to webtob (port = {0}) : {1}";
public static int _3381;
public static final Level _3381_LEVEL = java.util.logging.Level.WARNING;
public static final String _3381_MSG = "{0}:{1}:{2} deleted threads: long active = {3}, killed dead threads = {4}, "
	+ "created threads: {5}";
public static int _3383;
public static final Level _3383_LEVEL = java.util.logging.Level.INFO;
/**
 * Same text and level as _3333, five arguments.
 */
public static final String _3383_MSG = "{0}:{1}:{2} deleting idle thread ({3}), idle time = {4}";
public static int _3384;
public static final Level _3384_LEVEL = java.util.logging.Level.INFO;
public static final String _3384_MSG = "WebtoB connection[{0}] established";
public static int _3387;
public static final Level _3387_LEVEL = java.util.logging.Level.INFO;
public static final String _3387_MSG = "client({0}) closed";
public static int _3388;
public static final Level _3388_LEVEL = java.util.logging.Level.SEVERE;
/**
 * SEVERE with no argument. The text states that the attribute must be present.
 */
public static final String _3388_MSG = "DispatcherConfigClass attribute must be specified";
public static int _3390;
public static final Level _3390_LEVEL = java.util.logging.Level.SEVERE;
public static final String _3390_MSG = "context descriptor is not set";
public static int _3391;
public static final Level _3391_LEVEL = java.util.logging.Level.SEVERE;
/**
 * Two arguments: the context {0} and the document base {1} that could not become a URL.
 */
public static final String _3391_MSG = "({0}) can't resolve context document base to URL : {1}";
public static int _3392;
public static final Level _3392_LEVEL = java.util.logging.Level.FINE;
public static final String _3392_MSG = "({0}) parsing {1}";
public static int _3395;
public static final Level _3395_LEVEL = java.util.logging.Level.INFO;
public static final String _3395_MSG = "({0}) web.xml has no servlet configuration";
public static int _3396;
public static final Level _3396_LEVEL = java.util.logging.Level.WARNING;
public static final String _3396_MSG = "({0}) Failed to restart servlet : {1}";
public static int _3397;
public static final Level _3397_LEVEL = java.util.logging.Level.WARNING;
/**
 * Text for a context path that does not start with '/'. One argument, the offending path.
 */
public static final String _3397_MSG = "context path must begin with '/' : {0}";
public static int _3402;
public static final Level _3402_LEVEL = java.util.logging.Level.FINE;
public static final String _3402_MSG = "context({0}) terminated";
public static int _3404;
public static final Level _3404_LEVEL = java.util.logging.Level.SEVERE;
public static final String _3404_MSG = "exception when creating worker pool";
public static int _3406;
public static final Level _3406_LEVEL = java.util.logging.Level.INFO;
public static final String _3406_MSG = "context ({0}) is initialized successfully";
public static int _3410;
public static final Level _3410_LEVEL = java.util.logging.Level.WARNING;
public static final String _3410_MSG = "ContextGroup({0}) Failed to restart context({1})";
public static int _3411;
public static final Level _3411_LEVEL = java.util.logging.Level.WARNING;
public static final String _3411_MSG = "({0}) Failed to deploy context({1})";
public static int _3413;
public static final Level _3413_LEVEL = java.util.logging.Level.INFO;
public static final String _3413_MSG = "({0}) ready to receive request";
public static int _3414;
public static final Level _3414_LEVEL = java.util.logging.Level.WARNING;
public static final String _3414_MSG = "({0}) Failed to initialize context({1})";
public static int _3415;
public static final Level _3415_LEVEL = java.util.logging.Level.INFO;
public static final String _3415_MSG = "ContextGroup({0}) successfully initialized";
public static int _3417;
public static final Level _3417_LEVEL = java.util.logging.Level.FINE;
public static final String _3417_MSG = "{0} not used";
public static int _3418;
public static final Level _3418_LEVEL = java.util.logging.Level.INFO;
/**
 * Paired with _3419. Both INFO and one-argument, reporting the total jsp class count and the
 * number unloaded.
 */
public static final String _3418_MSG = "total jsp class count = {0}";
public static int _3419;
public static final Level _3419_LEVEL = java.util.logging.Level.INFO;
public static final String _3419_MSG = "{0} jsp class unloaded";
public static int _3420;
public static final Level _3420_LEVEL = java.util.logging.Level.WARNING;
public static final String _3420_MSG = "Failed to setup input stream";
public static int _3421;
public static final Level _3421_LEVEL = java.util.logging.Level.WARNING;
/**
 * Two arguments: the header key {0} and the raw value {1} that failed date parsing.
 */
public static final String _3421_MSG = "getDateHeader error : key = {0}, value = {1}";
public static int _3422;
public static final Level _3422_LEVEL = java.util.logging.Level.WARNING;
/**
 * This message and the next three state the servlet API rule that a request body is read through
 * either a Reader or an InputStream, and a response is written through either a Writer or an
 * OutputStream, never both.
 */
public static final String _3422_MSG = "java.io.Reader already being used for this request";
public static int _3423;
public static final Level _3423_LEVEL = java.util.logging.Level.WARNING;
public static final String _3423_MSG = "java.io.InputStream already being used for this request";
public static int _3424;
public static final Level _3424_LEVEL = java.util.logging.Level.WARNING;
public static final String _3424_MSG = "Failed to setup output stream";
public static int _3425;
public static final Level _3425_LEVEL = java.util.logging.Level.WARNING;
public static final String _3425_MSG = "setting buffer after writing to the writer";
public static int _3426;
public static final Level _3426_LEVEL = java.util.logging.Level.WARNING;
public static final String _3426_MSG = "java.io.Writer already being used for this response";
public static int _3427;
public static final Level _3427_LEVEL = java.util.logging.Level.WARNING;
public static final String _3427_MSG = "java.io.OutputStream already being used for this response";
public static int _3428;
public static final Level _3428_LEVEL = java.util.logging.Level.WARNING;
/**
 * The \" escapes are Java string escapes, so the servlet path {0} appears between literal double
 * quotes. _3430 uses the same quoting.
 */
public static final String _3428_MSG = "forwarded servlet not found : \"{0}\"";
public static int _3429;
public static final Level _3429_LEVEL = java.util.logging.Level.WARNING;
public static final String _3429_MSG = "exception at forwarded servlet : {0}";
public static int _3430;
public static final Level _3430_LEVEL = java.util.logging.Level.WARNING;
public static final String _3430_MSG = "included servlet not found : \"{0}\"";
public static int _3431;
public static final Level _3431_LEVEL = java.util.logging.Level.WARNING;
public static final String _3431_MSG = "exception at included servlet : {0}";
public static int _3432;
public static final Level _3432_LEVEL = java.util.logging.Level.WARNING;
/**
 * One argument, the jsp_precompile value that was rejected.
 */
public static final String _3432_MSG = "invalid jsp_precompile value : {0}";
public static int _3434;
public static final Level _3434_LEVEL = java.util.logging.Level.INFO;
public static final String _3434_MSG = "unsupported charset for request encoding : {0}";
public static int _3440;
public static final Level _3440_LEVEL = java.util.logging.Level.WARNING;
public static final String _3440_MSG = "url decode error";
public static int _3441;
public static final Level _3441_LEVEL = java.util.logging.Level.WARNING;
/**
 * Two literals joined into one sentence pair with no argument.
 */
public static final String _3441_MSG = "stream broken; mainly this is because of network problem. "
	+ "Please check your network environment first.";
public static int _3447;
public static final Level _3447_LEVEL = java.util.logging.Level.WARNING;
public static final String _3447_MSG = "Failed to initialize servlet : {0}";
public static int _3450;
public static final Level _3450_LEVEL = java.util.logging.Level.WARNING;
/**
 * Has no argument, so the negative length itself does not appear.
 */
public static final String _3450_MSG = "write length can't be less than zero";
public static int _3452;
public static final Level _3452_LEVEL = java.util.logging.Level.WARNING;
/**
 * Starts the texts for operations refused once a response is committed, continued by _3469 through
 * _3473.
 */
public static final String _3452_MSG = "can't reset buffer after committed";
public static int _3456;
public static final Level _3456_LEVEL = java.util.logging.Level.WARNING;
public static final String _3456_MSG = "Failed to execute servlet : {0}";
public static int _3459;
public static final Level _3459_LEVEL = java.util.logging.Level.FINE;
public static final String _3459_MSG = "non-HTTP request or response";
public static int _3460;
public static final Level _3460_LEVEL = java.util.logging.Level.WARNING;
public static final String _3460_MSG = "({0}) jndi-name not found for {1}";
public static int _3461;
public static final Level _3461_LEVEL = java.util.logging.Level.WARNING;
public static final String _3461_MSG = "({0}) duplicate ref-name : {1}";
public static int _3462;
public static final Level _3462_LEVEL = java.util.logging.Level.WARNING;
public static final String _3462_MSG = "({0}) Failed to register environments : {1}";
public static int _3463;
public static final Level _3463_LEVEL = java.util.logging.Level.WARNING;
public static final String _3463_MSG = "({0}) Failed to get initial context";
public static int _3464;
public static final Level _3464_LEVEL = java.util.logging.Level.WARNING;
public static final String _3464_MSG = "({0}) Failed to unregister environments : {1}";
public static int _3467;
public static final Level _3467_LEVEL = java.util.logging.Level.INFO;
public static final String _3467_MSG = "({0}) web.xml not found. using default web configuration.";
public static int _3468;
public static final Level _3468_LEVEL = java.util.logging.Level.WARNING;
/**
 * Long, argument-free text split over two literals. The space at the end of the first literal
 * keeps "to" and "output" apart.
 */
public static final String _3468_MSG = "HTTP response body's buffer is null. It seems that data is written to "
	+ "output stream of servlet response object which was already used by other servlet thread.";
public static int _3469;
public static final Level _3469_LEVEL = java.util.logging.Level.WARNING;
public static final String _3469_MSG = "can't send redirect after committed";
public static int _3470;
public static final Level _3470_LEVEL = java.util.logging.Level.WARNING;
public static final String _3470_MSG = "can't send error after committed";
public static int _3471;
public static final Level _3471_LEVEL = java.util.logging.Level.WARNING;
public static final String _3471_MSG = "can't forward after committed";
public static int _3472;
public static final Level _3472_LEVEL = java.util.logging.Level.WARNING;
public static final String _3472_MSG = "can't set a buffer size after committed";
public static int _3473;
public static final Level _3473_LEVEL = java.util.logging.Level.WARNING;
public static final String _3473_MSG = "can't reset this response after committed";
public static int _3480;
public static final Level _3480_LEVEL = java.util.logging.Level.INFO;
public static final String _3480_MSG = "context ({0}) is started successfully";
public static int _3481;
public static final Level _3481_LEVEL = java.util.logging.Level.SEVERE;
public static final String _3481_MSG = "can not start context ({0})";
public static int _3482;
public static final Level _3482_LEVEL = java.util.logging.Level.INFO;
public static final String _3482_MSG = "reloading a context({0}) is completed successfully ";
public static int _3483;
public static final Level _3483_LEVEL = java.util.logging.Level.INFO;
public static final String _3483_MSG = "reloading a context({0}) failed";
public static int _3485;
public static final Level _3485_LEVEL = java.util.logging.Level.FINE;
/**
 * FINE with two arguments: the context {0} and the decreased thread count {1}.
 */
public static final String _3485_MSG = "context = {0}, num of execution thread (decreased) = {1}";
public static int _3487;
public static final Level _3487_LEVEL = java.util.logging.Level.SEVERE;
/**
 * SEVERE with one argument, the peer {0} whose connection is closed.
 */
public static final String _3487_MSG = "Licensed number of clients exceeds. The connection from {0} will be closed.";
public static int _3510;
public static final Level _3510_LEVEL = java.util.logging.Level.WARNING;
/**
 * This message and the next two cover buffer-clearing rules: no clearing with a zero-size buffer,
 * no clearing after a flush, and an overflow. None takes an argument.
 */
public static final String _3510_MSG = "illegal to clear when buffer size == 0";
public static int _3511;
public static final Level _3511_LEVEL = java.util.logging.Level.WARNING;
public static final String _3511_MSG = "illegal to clear buffer that is alreay flushed";
public static int _3512;
public static final Level _3512_LEVEL = java.util.logging.Level.WARNING;
public static final String _3512_MSG = "buffer overflow";
public static int _3513;
public static final Level _3513_LEVEL = java.util.logging.Level.WARNING;
/**
 * One argument, the Host header value that could not be parsed.
 */
public static final String _3513_MSG = "Failed to parse HTTP host header. : {0}";
public static int _3600;
public static final Level _3600_LEVEL = java.util.logging.Level.FINE;
public static final String _3600_MSG = "security error";
public static int _3601;
public static final Level _3601_LEVEL = java.util.logging.Level.FINER;
/**
 * FINER with the principal {0} as returned by request.getUserPrincipal(). The "p =" is literal
 * text.
 */
public static final String _3601_MSG = "request.getUserPrincipal() : p = {0}";
public static int _3602;
public static final Level _3602_LEVEL = java.util.logging.Level.FINER;
public static final String _3602_MSG = "request url encoding = {0}";
public static int _3603;
public static final Level _3603_LEVEL = java.util.logging.Level.FINER;
public static final String _3603_MSG = "request encoding = {0}";
public static int _3604;
public static final Level _3604_LEVEL = java.util.logging.Level.WARNING;
/**
 * The listener-failure messages from here to _3608 take no arguments, so the attribute or request
 * involved is not part of the text.
 */
public static final String _3604_MSG = "ServletRequestAttributeListener.attributeRemoved event failed";
public static int _3605;
public static final Level _3605_LEVEL = java.util.logging.Level.WARNING;
public static final String _3605_MSG = "ServletRequestAttributeListener.attributeReplaced event failed";
public static int _3606;
public static final Level _3606_LEVEL = java.util.logging.Level.WARNING;
public static final String _3606_MSG = "ServletRequestAttributeListener.attributeAdded event failed";
public static int _3607;
public static final Level _3607_LEVEL = java.util.logging.Level.WARNING;
public static final String _3607_MSG = "ServletRequestListener.requestInitialized event failed";
public static int _3608;
public static final Level _3608_LEVEL = java.util.logging.Level.WARNING;
public static final String _3608_MSG = "ServletRequestListener.requestDestroyed event failed";
public static int _3609;
public static final Level _3609_LEVEL = java.util.logging.Level.FINER;
public static final String _3609_MSG = "response encoding = {0}";
public static int _3610;
public static final Level _3610_LEVEL = java.util.logging.Level.INFO;
/**
 * INFO with one argument. With -1 it reads "Invalid argument value in
 * ServletResponse.setContentLength() : -1. Content-Length should be equal to or greater than 0.
 * The value is ignored."
 */
public static final String _3610_MSG = "Invalid argument value in ServletResponse.setContentLength() : {0}. "
	+ "Content-Length should be equal to or greater than 0. The value is ignored.";
public static int _3612;
public static final Level _3612_LEVEL = java.util.logging.Level.WARNING;
/**
 * Two joined literals, no argument.
 */
public static final String _3612_MSG = "No output adaptor is selected. It seems that the application did not "
	+ "write any data to OutputStream";
public static int _3625;
public static final Level _3625_LEVEL = java.util.logging.Level.FINE;
/**
 * The spaces inside the parentheses are literal, so a path /a prints as "( /a )".
 */
public static final String _3625_MSG = "Requested path ( {0} ) is not allowed.";
public static int _3650;
public static final Level _3650_LEVEL = java.util.logging.Level.FINE;
public static final String _3650_MSG = "include {0}";
public static int _3651;
public static final Level _3651_LEVEL = java.util.logging.Level.FINE;
public static final String _3651_MSG = "forward to {0}";
public static int _3700;
public static final Level _3700_LEVEL = java.util.logging.Level.WARNING;
public static final String _3700_MSG = "Failed to create jaxb web-dd element";
public static int _3703;
public static final Level _3703_LEVEL = java.util.logging.Level.WARNING;
/**
 * This message, _3708 and _3715 state the same at-most-once rule for login-config, session-config
 * and jsp-config, each as argument-free WARNING text.
 */
public static final String _3703_MSG = "web.xml : <login-config> element should occur at most once";
public static int _3704;
public static final Level _3704_LEVEL = java.util.logging.Level.WARNING;
public static final String _3704_MSG = "Failed to destroy WebModule MBean";
public static int _3705;
public static final Level _3705_LEVEL = java.util.logging.Level.WARNING;
public static final String _3705_MSG = "failed to init servlet. name = {0}";
public static int _3706;
public static final Level _3706_LEVEL = java.util.logging.Level.WARNING;
public static final String _3706_MSG = "suspending webtob... not-suspended threads count : {0}";
public static int _3708;
public static final Level _3708_LEVEL = java.util.logging.Level.WARNING;
public static final String _3708_MSG = "web.xml : <session-config> element should occur at most once";
public static int _3709;
public static final Level _3709_LEVEL = java.util.logging.Level.WARNING;
/**
 * Argument-free text for a url-pattern that contains a line break.
 */
public static final String _3709_MSG = "web.xml : <url-pattern> should not have line-breaking";
public static int _3711;
public static final Level _3711_LEVEL = java.util.logging.Level.WARNING;
public static final String _3711_MSG = "path argument should start with '/'";
public static int _3712;
public static final Level _3712_LEVEL = java.util.logging.Level.WARNING;
public static final String _3712_MSG = "Failed to initialize security environment with policy : {0}";
public static int _3713;
public static final Level _3713_LEVEL = java.util.logging.Level.WARNING;
/**
 * One argument, the policy {0}. The text adds that one of the two descriptors is null.
 */
public static final String _3713_MSG = "Failed to initialize security environment with policy : {0}. webapp "
	+ "descriptor or web-dd descriptor is null";
public static int _3714;
public static final Level _3714_LEVEL = java.util.logging.Level.FINER;
/**
 * FINER, below the WARNING used for the other security-policy messages, so a failed removal
 * appears only under FINER or finer.
 */
public static final String _3714_MSG = "Failed to remove servlet security policy with id : {0}";
public static int _3715;
public static final Level _3715_LEVEL = java.util.logging.Level.WARNING;
public static final String _3715_MSG = "web.xml : <jsp-config> element should occur at most once";
public static int _3716;
public static final Level _3716_LEVEL = java.util.logging.Level.WARNING;
public static final String _3716_MSG = "interrupted but we just progress undeployment of web module [{0}].";
public static int _3721;
public static final Level _3721_LEVEL = java.util.logging.Level.INFO;
/**
 * One argument, the cookie version name. The fallback "set to 0" is literal text.
 */
public static final String _3721_MSG = "invalid cookie version name : {0}. set to 0";
public static int _3730;
public static final Level _3730_LEVEL = java.util.logging.Level.WARNING;
public static final String _3730_MSG = "<ajp13-request> bad opcode : {0}";
public static int _3731;
public static final Level _3731_LEVEL = java.util.logging.Level.FINE;
public static final String _3731_MSG = "<ajp13-request> stream closed while reading header({0})";
public static int _3732;
public static final Level _3732_LEVEL = java.util.logging.Level.WARNING;
/**
 * The "0x" prefix is literal text. The pattern only places {0} after it and does no number
 * conversion itself.
 */
public static final String _3732_MSG = "<ajp13-request> magic number mismatch : 0x{0}";
public static int _3733;
public static final Level _3733_LEVEL = java.util.logging.Level.WARNING;
/**
 * One argument, the payload length that was rejected.
 */
public static final String _3733_MSG = "<ajp13-request> invalid payload length : {0}";
public static int _3734;
public static final Level _3734_LEVEL = java.util.logging.Level.WARNING;
public static final String _3734_MSG = "output buffer too small";
public static int _3735;
public static final Level _3735_LEVEL = java.util.logging.Level.WARNING;
public static final String _3735_MSG = "out is null";
public static int _3736;
public static final Level _3736_LEVEL = java.util.logging.Level.WARNING;
public static final String _3736_MSG = "stream closed";
public static int _3738;
public static final Level _3738_LEVEL = java.util.logging.Level.FINEST;
/**
 * Two arguments over three joined literals. The "\n" and the lines of equals signs set the dump
 * {1} apart on its own lines, below the request URI {0}.
 */
public static final String _3738_MSG = "webserver output stream dump : <requestURI = {0}>"
	+ "\n=========== \n"
	+ "{1}\n=========== ";
public static int _3739;
public static final Level _3739_LEVEL = java.util.logging.Level.FINEST;
public static final String _3739_MSG = "webserver output stream Debug : {0}";
public static int _3760;
public static final Level _3760_LEVEL = java.util.logging.Level.WARNING;
/**
 * Three arguments: the pair {0}, the full string {1} and the charset {2}.
 */
public static final String _3760_MSG = "failed to decode a query. pair={0}, string={1}, charset={2}";
public static int _3761;
public static final Level _3761_LEVEL = java.util.logging.Level.WARNING;
public static final String _3761_MSG = "failed to encode a query. string={0}, bytes's charset={1}, encoding={2}";
public static int _3762;
public static final Level _3762_LEVEL = java.util.logging.Level.FINEST;
/**
 * FINEST with three arguments. The method name in the text is literal.
 */
public static final String _3762_MSG = "RequestUtil#processQueryString(): query={0}, query charset={1}, encoding={2}";
public static int _3763;
public static final Level _3763_LEVEL = java.util.logging.Level.WARNING;
public static final String _3763_MSG = "Malformed URL : {0}";
public static int _3764;
public static final Level _3764_LEVEL = java.util.logging.Level.WARNING;
public static final String _3764_MSG = "Failed to get resource as stream : {0}";
public static int _3765;
public static final Level _3765_LEVEL = java.util.logging.Level.FINEST;
/**
 * Four arguments: protocol, host, port and file in that order.
 */
public static final String _3765_MSG = "malformed URL : protocol={0}, host={1}, port={2}, file={3}";
public static int _3801;
public static final Level _3801_LEVEL = java.util.logging.Level.INFO;
/**
 * Two arguments: the count limit {0} and the uri {1}. _3802 follows as argument-free advice naming
 * the max-header-count setting.
 */
public static final String _3801_MSG = "exceeded header count limit : {0}, uri={1}";
public static int _3802;
public static final Level _3802_LEVEL = java.util.logging.Level.INFO;
public static final String _3802_MSG = "More than the maximum number of request headers for a single "
	+ "request were counted. To change this limit, set the max-header-count config";
public static int _3803;
public static final Level _3803_LEVEL = java.util.logging.Level.INFO;
/**
 * Three arguments: the measured size {0}, the limit {1} and the uri {2}.
 */
public static final String _3803_MSG = "header size[{0}] exceeded header byte size limit[{1}], uri={2}";
public static int _3804;
public static final Level _3804_LEVEL = java.util.logging.Level.INFO;
public static final String _3804_MSG = "More than the maximum byte size of request headers for a single "
	+ "request were counted. To change this limit, set the max-header-size config";
public static int _3805;
public static final Level _3805_LEVEL = java.util.logging.Level.INFO;
/**
 * Three literals form one sentence, and the trailing spaces in each keep the words apart. It
 * differs from _3806 only in saying "chunked request" instead of "post request".
 */
public static final String _3805_MSG = "Parameters were not parsed because the size of "
	+ "the posted data was too big. Because "
	+ "this request was a chunked request, it could not be processed further. Use the max-post-size "
	+ "config to resolve this if the application should accept large POSTs.";
public static int _3806;
public static final Level _3806_LEVEL = java.util.logging.Level.INFO;
public static final String _3806_MSG = "Parameters were not parsed because the size of " 
    + "the posted data was too big. Because "
	+ "this request was a post request, it could not be processed further. Use the max-post-size "
	+ "config to resolve this if the application should accept large POSTs.";
public static int _3807;
public static final Level _3807_LEVEL = java.util.logging.Level.INFO;
/**
 * Argument-free text for multipart parameter data, excluding uploaded files, over max-post-size.
 */
public static final String _3807_MSG = "multi-part request contained parameter data (excluding " 
    + "uploaded files) that exceeded the limit for max-post-size";
public static int _3808;
public static final Level _3808_LEVEL = java.util.logging.Level.INFO;
/**
 * One argument, the limit, followed by the literal word "bytes".
 */
public static final String _3808_MSG = "chunked posted data size exceeded the limit for max-post-size[{0} bytes]";
public static int _3809;
public static final Level _3809_LEVEL = java.util.logging.Level.INFO;
/**
 * Two arguments: the posted size {0} and the limit {1}, both followed by "bytes".
 */
public static final String _3809_MSG = "posted data size[{0} bytes] exceeded the limit for max-post-size[{1} bytes]";
public static int _3810;
public static final Level _3810_LEVEL = java.util.logging.Level.INFO;
public static final String _3810_MSG = "multipart/form-data posted data size(excluded uploaded files) exceeded the "
	+ "limit for max-post-size[{0} bytes]";
public static int _3811;
public static final Level _3811_LEVEL = java.util.logging.Level.INFO;
/**
 * One argument inside the brackets, the parameter limit. The text says parameters past it were
 * ignored.
 */
public static final String _3811_MSG = "More than the maximum number of request parameters (GET plus POST) for "
	+ "a single request ([{0}]) were detected. Any parameters beyond this limit have been ignored. To change "
	+ "this limit, set the max-parameter-count config";
public static int _3812;
public static final Level _3812_LEVEL = java.util.logging.Level.INFO;
public static final String _3812_MSG = "parameter count exceeded the limit for max-parameter-count[{0}]";
public static int _3813;
public static final Level _3813_LEVEL = java.util.logging.Level.INFO;
/**
 * Three arguments: the query string size {0}, the limit {1} and the uri {2}.
 */
public static final String _3813_MSG = "Query string size[{0}] exceeded the query string size limit[{1}], uri={2}";
public static int _3814;
public static final Level _3814_LEVEL = java.util.logging.Level.INFO;
public static final String _3814_MSG = "Query string was not parsed because the size of the "
	+ "query string was too big. Use the max-querystring-size config to resolve this "
	+ "if the application should accept large query string";
public static int _3815;
public static final Level _3815_LEVEL = java.util.logging.Level.INFO;
/**
 * Two arguments. With 1200 and 1000 it reads "...count[1200] exceeded the limit for
 * max-parameter-count[1000]".
 */
public static final String _3815_MSG = "merged parameter(query string, post parameters, multipart/form-data "
	+ "parameter) count[{0}] exceeded the limit for max-parameter-count[{1}]";
public static int _3816;
public static final Level _3816_LEVEL = java.util.logging.Level.FINE;
/**
 * Three arguments. With X, Host and h1 it reads "X header info : [Host: h1]".
 */
public static final String _3816_MSG = "{0} header info : [{1}: {2}]";
public static int _3828;
public static final Level _3828_LEVEL = java.util.logging.Level.WARNING;
public static final String _3828_MSG = "failed to make java.security.cert.X509Certificate chain from web server, context path={0}";
public static int _3829;
public static final Level _3829_LEVEL = java.util.logging.Level.WARNING;
public static final String _3829_MSG = "Failed to execute sendError";
public static int _3850;
public static final Level _3850_LEVEL = java.util.logging.Level.FINE;
/**
 * The whole pattern is {0}, so the logged text is exactly the caller's single argument, at FINE.
 */
public static final String _3850_MSG = "{0}";
public static int _3851;
public static final Level _3851_LEVEL = java.util.logging.Level.WARNING;
/**
 * One argument, the context group name inside the angle-bracket tag.
 */
public static final String _3851_MSG = "<ContextGroup({0})> Failed to init context group level access log";
public static int _3852;
public static final Level _3852_LEVEL = java.util.logging.Level.WARNING;
public static final String _3852_MSG = "<ContextGroup({0})> Failed to init context group level user log";
public static int _3853;
public static final Level _3853_LEVEL = java.util.logging.Level.WARNING;
public static final String _3853_MSG = "<Context({0})> Failed to init context level user log";
public static int _3854;
public static final Level _3854_LEVEL = java.util.logging.Level.WARNING;
public static final String _3854_MSG = "Failed to create ContextGroup({0}) MBean";
public static int _3855;
public static final Level _3855_LEVEL = java.util.logging.Level.WARNING;
public static final String _3855_MSG = "ContextGroup({0}) Failed to resume";
public static int _3856;
public static final Level _3856_LEVEL = java.util.logging.Level.WARNING;
public static final String _3856_MSG = "ContextGroup({0}) Failed to suspend";
public static int _3857;
public static final Level _3857_LEVEL = java.util.logging.Level.INFO;
/**
 * INFO with two arguments. The "\n" puts the body {1} below the context tag.
 */
public static final String _3857_MSG = "<Context({0})>\n{1}";
public static int _3900;
public static final Level _3900_LEVEL = java.util.logging.Level.FINE;
/**
 * Same text as _3901. The id chosen decides whether the line is FINE or WARNING.
 */
public static final String _3900_MSG = "<tmax-request-processor> {0}";
public static int _3901;
public static final Level _3901_LEVEL = java.util.logging.Level.WARNING;
public static final String _3901_MSG = "<tmax-request-processor> {0}";
public static int _3902;
public static final Level _3902_LEVEL = java.util.logging.Level.WARNING;
/**
 * Reports a successful registration at WARNING, so it shows even when INFO is filtered out. Three
 * arguments: the name {0}, port {1} and local port {2}.
 */
public static final String _3902_MSG = "<tmax-request-processor> {0} CLH register successful. port = {1}, localPort = {2}";
public static int _3903;
public static final Level _3903_LEVEL = java.util.logging.Level.FINE;
/**
 * This message, _3904 and _3905 each take two arguments, differ only in level and literal wording,
 * and share the same {0}, {1} order.
 */
public static final String _3903_MSG = "<tmax-request-processor> reconnecting {0}, {1}";
public static int _3904;
public static final Level _3904_LEVEL = java.util.logging.Level.WARNING;
public static final String _3904_MSG = "<tmax-request-processor> reconnecting = false {0}, {1}";
public static int _3905;
public static final Level _3905_LEVEL = java.util.logging.Level.WARNING;
public static final String _3905_MSG = "<tmax-request-processor> IOException {0}, {1}";
public static int _3906;
public static final Level _3906_LEVEL = java.util.logging.Level.FINE;
public static final String _3906_MSG = "<tmax-request-processor> {0} transaction recovering";
public static int _3907;
public static final Level _3907_LEVEL = java.util.logging.Level.FINE;
public static final String _3907_MSG = "<tmax-request-processor> Transaction ID [{0}] {1}";
public static int _3908;
public static final Level _3908_LEVEL = java.util.logging.Level.FINE;
public static final String _3908_MSG = "<tmax-request-processor> {0} send notify";
public static int _3909;
public static final Level _3909_LEVEL = java.util.logging.Level.WARNING;
/**
 * Two arguments: the processor {0} and the gid {1} in brackets.
 */
public static final String _3909_MSG = "<tmax-request-processor> {0} gid [{1}] not found";
public static int _3950;
public static final Level _3950_LEVEL = java.util.logging.Level.WARNING;
/**
 * One argument, the unknown filter name.
 */
public static final String _3950_MSG = "filter mapping specifies an unknown filter name {0}";
public static int _3951;
public static final Level _3951_LEVEL = java.util.logging.Level.WARNING;
/**
 * Argument-free text stating that a filter mapping needs a url-pattern or a servlet-name.
 */
public static final String _3951_MSG = "filter mapping must specify either a <url-pattern> or a <servlet-name>";
public static int _3952;
public static final Level _3952_LEVEL = java.util.logging.Level.WARNING;
public static final String _3952_MSG = "invalid <url-pattern> {0} in filter mapping";
public static int _3953;
public static final Level _3953_LEVEL = java.util.logging.Level.FINE;
public static final String _3953_MSG = "starting filter '{0}'";
public static int _3954;
public static final Level _3954_LEVEL = java.util.logging.Level.WARNING;
public static final String _3954_MSG = "exception starting filter {0}";
public static int _3955;
public static final Level _3955_LEVEL = java.util.logging.Level.FINE;
public static final String _3955_MSG = "stopping filters";
public static int _3956;
public static final Level _3956_LEVEL = java.util.logging.Level.FINE;
public static final String _3956_MSG = "stopping filter '{0}'";
public static int _3957;
public static final Level _3957_LEVEL = java.util.logging.Level.FINE;
public static final String _3957_MSG = "starting filters";
public static int _3958;
public static final Level _3958_LEVEL = java.util.logging.Level.SEVERE;
public static final String _3958_MSG = "Filter execution threw an exception";
public static int _3960;
public static final Level _3960_LEVEL = java.util.logging.Level.WARNING;
/**
 * One-slot worker form for a rollback failure. _3961 uses the same slot for a transaction still
 * open when the service ends.
 */
public static final String _3960_MSG = "worker({0}) : failed to do a transaction rollback";
public static int _3961;
public static final Level _3961_LEVEL = java.util.logging.Level.INFO;
public static final String _3961_MSG = "worker({0}) : transaction remained until service terminates. rollback this transaction.";
public static int _3962;
public static final Level _3962_LEVEL = java.util.logging.Level.FINE;
/**
 * Three joined literals with "\n" between lines. Five arguments: with 50, 70, 90, 75 and 40 the
 * second line reads "Safe : 50, Warning : 70, Fatal : 90" and the third "CPU RATE : 75, Current
 * Max Thread Num : 40".
 */
public static final String _3962_MSG = "########## CHECK CPU RATE ##########\n" + 
	"Safe : {0}, Warning : {1}, Fatal : {2}\n" +
	"CPU RATE : {3}, Current Max Thread Num : {4}";
public static int _3963;
public static final Level _3963_LEVEL = java.util.logging.Level.FINE;
/**
 * Four arguments: the message {0}, the condition {1}, then the old and the current thread size.
 */
public static final String _3963_MSG = "Msg : {0}, Condition : {1}, Old ThreadSize : {2}, Current ThreadSize : {3}";
public static int _3964;
public static final Level _3964_LEVEL = java.util.logging.Level.SEVERE;
/**
 * SEVERE and argument-free, like _3965. Both texts end in a space after the literal prefix.
 */
public static final String _3964_MSG = "[AbstractAsyncServlet] Exception occurred while executing doRequest() ";
public static int _3965;
public static final Level _3965_LEVEL = java.util.logging.Level.SEVERE;
public static final String _3965_MSG = "[AbstractAsyncServlet] Exception occurred during post processing ";
public static int _3966;
public static final Level _3966_LEVEL = java.util.logging.Level.INFO;
public static final String _3966_MSG = "Execution wrapper is null, request = {0}";
public static int _3967;
public static final Level _3967_LEVEL = java.util.logging.Level.WARNING;
public static final String _3967_MSG = "Failed to read webcommon.xml from the path {0}";
public static int _3968;
public static final Level _3968_LEVEL = java.util.logging.Level.INFO;
public static final String _3968_MSG = "Response is already finished. streamHandler is null.";
public static int _3969;
public static final Level _3969_LEVEL = java.util.logging.Level.WARNING;
/**
 * Three arguments, with the report {2} on the next line after "\n ".
 */
public static final String _3969_MSG = "({0}) ({1}) active timeout reporting\n {2}";
public static int _3970;
public static final Level _3970_LEVEL = java.util.logging.Level.WARNING;
/**
 * Paired with _3971. Each is a WARNING with one argument, the thread name.
 */
public static final String _3970_MSG = "Thread [{0}] is suspended";
public static int _3971;
public static final Level _3971_LEVEL = java.util.logging.Level.WARNING;
public static final String _3971_MSG = "Thread [{0}] is resumed";
public static int _3972;
public static final Level _3972_LEVEL = java.util.logging.Level.INFO;
/**
 * Six arguments in the colon-prefixed form, without the stack trace or the alive flag.
 */
public static final String _3972_MSG = "{0}:{1}:{2} notifying long active thread ({3}), active time = {4}, "
	+ "uri = {5}";
public static int _3973;
public static final Level _3973_LEVEL = java.util.logging.Level.INFO;
public static final String _3973_MSG = "({0}) ({1}) thread state reporting\n {2}";
public static int _3974;
public static final Level _3974_LEVEL = java.util.logging.Level.INFO;
/**
 * Two arguments. The "\n " puts the report {1} on the next line.
 */
public static final String _3974_MSG = "({0}) : Too many threads blocked\n {1}";
public static int _3975;
public static final Level _3975_LEVEL = java.util.logging.Level.INFO;
/**
 * Seven arguments: the parenthesized id, the thread, the active time, the uri, then the three pool
 * counts.
 */
public static final String _3975_MSG = "({0}) notifying long active thread ({1}), active time = {2}, "
	+ "uri = {3}. pool info : active = {4}, idle = {5}, blocked = {6}";
public static int _3976;
public static final Level _3976_LEVEL = java.util.logging.Level.WARNING;
/**
 * Seven arguments. This is _3374 without the stack trace, so {3} appears once.
 */
public static final String _3976_MSG = "{0}:{1}:{2} deleting long active thread ({3}), active time = {4}, "
	+ "uri = {5}, alive = {6}";
public static int _3977;
public static final Level _3977_LEVEL = java.util.logging.Level.FINE;
public static final String _3977_MSG = "({0}) thread state reporting\n {1}";
public static int _3978;
public static final Level _3978_LEVEL = java.util.logging.Level.FINE;
/**
 * One argument after the colon.
 */
public static final String _3978_MSG = "no remainig threads : {0}";
public static int _3979;
public static final Level _3979_LEVEL = java.util.logging.Level.FINE;
/**
 * Two arguments: the connector {0} in brackets and the text {1} after "shutdown".
 */
public static final String _3979_MSG = "starting web connector [{0}] shutdown {1}";
public static int _3980;
public static final Level _3980_LEVEL = java.util.logging.Level.FINE;
public static final String _3980_MSG = "block new requests from web connector [{0}]";
public static int _3981;
public static final Level _3981_LEVEL = java.util.logging.Level.FINE;
/**
 * Two arguments: the context group {0} and the remaining time {1}, shown with the literal unit
 * msec.
 */
public static final String _3981_MSG = "web listener shutdown of context group[{0}] finished : remained time = {1} msec";
public static int _3982;
public static final Level _3982_LEVEL = java.util.logging.Level.INFO;
/**
 * One argument in brackets. The rest is literal text split over two literals.
 */
public static final String _3982_MSG = "shutdown timeout occurred while destroying web connector[{0}]; "
	+ "we don't wait for workers any more";
public static int _3990;
public static final Level _3990_LEVEL = java.util.logging.Level.FINE;
/**
 * One argument in brackets. The wait mentioned is literal text only, and nothing in this class
 * enforces it.
 */
public static final String _3990_MSG = "<tmax-request-processor : [{0}]> failed to reconnect. "
	+ "We will check the WebtoB's status for 5 seconds.";

	static {
		// Runs once, during class initialization, after every field initializer above. The Level
		// fields are already assigned by then, while the ints are still 0 unless something else
		// sets them. Reading an int or a Level field from elsewhere triggers this block; reading a
		// _MSG constant or moduleName does not. If init throws, the first use gets
		// ExceptionInInitializerError and later uses get NoClassDefFoundError.
		ErrorMsgManager.init(JeusMessage_WebContainer2.class);
	}

}

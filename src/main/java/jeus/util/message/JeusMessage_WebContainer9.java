package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Holds the log message codes for the WEB module, numbers 9700 to 9758. Each code is a public
 * static int plus a _LEVEL and a _MSG constant that share its suffix. The int fields are not final
 * and start at zero; the static block passes this class to ErrorMsgManager.init, so any value they
 * hold at runtime comes from that call. Renaming a field or breaking the _NNNN / _NNNN_LEVEL /
 * _NNNN_MSG pattern can therefore break the lookup silently instead of at compile time.
 */
public final class JeusMessage_WebContainer9 extends JeusMessage {
    /**
     * Caches the Class object for this type. The static block fills it on first use, so
     * Class.forName runs at most once per load of this class.
     */
    static Class class$jeus$util$message$JeusMessage_WebContainer9;

    /**
     * Module tag for every code in this class. It is the "WEB" that appears in the documented form
     * "[JEUS>WEB-9700]".
     */
    public static final String moduleName = "WEB";

    /**
     * [JEUS>WEB-9700] fail to get sid and serial number : sessionId = {0}<BR>
     * <B>Cause byApplication : </B> tried to handle invalid session.<BR>
     * <B>Action : </B> Check if tried to handle invalid session.
     */
    public static int _9700;
    /**
     * The level decides whether the message is logged at all. WARNING shows under a default INFO
     * threshold, while FINE codes such as 9710 only show once the logger is set to FINE or lower.
     */
    public static final Level _9700_LEVEL = Level.WARNING;
    /**
     * The {0} placeholders follow java.text.MessageFormat style. Callers must pass arguments in
     * index order, and an argument with no matching index is simply not shown.
     */
    public static final String _9700_MSG = "fail to get sid and serial number : sessionId = {0}";

    /**
     * [JEUS>WEB-9703] DBConnectionPool({0}) initialization successful<BR>
     * <B>Action : </B> do nothing
     */
    public static int _9703;
    public static final Level _9703_LEVEL = Level.INFO;
    public static final String _9703_MSG = "DBConnectionPool({0}) initialization successful";

    /**
     * [JEUS>WEB-9704] fail to initialize DBConnectionPool({0})<BR>
     * <B>Cause byApplication : </B> Server error or DB information is invalid.<BR>
     * <B>Action : </B> Check whether DB server is started.<BR>
     * Check url, userId, password of DBConnectionFactory.<BR>
     * driverClassName should be matched with the life-cycle status of connection pool.
     */
    public static int _9704;
    public static final Level _9704_LEVEL = Level.WARNING;
    public static final String _9704_MSG = "fail to initialize DBConnectionPool({0})";

    /**
     * [JEUS>WEB-9705] invalid DBConnectionPool ID : {0}<BR>
     * <B>Cause byApplication : </B> checked more than "-" in the connection pool NMAE.<BR>
     * <B>Action : </B> Check ID with "-", if contain more than 2 times<BR>
     * If not cause, send error report.
     */
    public static int _9705;
    public static final Level _9705_LEVEL = Level.WARNING;
    public static final String _9705_MSG = "invalid DBConnectionPool ID : {0}";

    /**
     * [JEUS>WEB-9706] bad url : {0}<BR>
     * <B>Cause byApplication : </B> wrong DB information not satisfying JDBC driver.<BR>
     * <B>Action : </B> Check DB URL of DBConnectionFactory.<BR>
     * DB URL should be matched with the life-cycle status of connection pool.
     */
    public static int _9706;
    public static final Level _9706_LEVEL = Level.WARNING;
    public static final String _9706_MSG = "bad url : {0}";

    /**
     * [JEUS>WEB-9707] DBConnectionPool ID is null<BR>
     * <B>Cause byApplication : </B> trying to create physical DBConnection without connection pool name.<BR>
     * <B>Action : </B> check the connection pool name.<BR>
     * if not yours, send error log.
     */
    public static int _9707;
    public static final Level _9707_LEVEL = Level.WARNING;
    public static final String _9707_MSG = "DBConnectionPool ID is null";

    /**
     * [JEUS>WEB-9708] DBConnection({0}:{1}) deleting closed connection<BR>
     * <B>Cause byApplication : </B> wrong connection released to pool<BR>
     * <B>Action : </B> nothing. if not yours, send error report
     */
    public static int _9708;
    public static final Level _9708_LEVEL = Level.INFO;
    public static final String _9708_MSG = "DBConnection({0}:{1}) deleting closed connection";

    /**
     * [JEUS>WEB-9709] DBConnection({0}:{1}) refreshed<BR>
     * <B>Cause byApplication : </B> application behavior<BR>
     * <B>Action : </B> application behavior
     */
    public static int _9709;
    public static final Level _9709_LEVEL = Level.INFO;
    public static final String _9709_MSG = "DBConnection({0}:{1}) refreshed";

    /**
     * [JEUS>WEB-9710] DBConnection({0}:{1}) getting connectoin : {2} ms<BR>
     * <B>Cause byApplication : </B> application behavior<BR>
     * <B>Action : </B> application behavior
     */
    public static int _9710;
    public static final Level _9710_LEVEL = Level.FINE;
    /**
     * The misspelling "connectoin" is part of the emitted text. Keep it unchanged so existing log
     * searches still match, and note that {2} is the elapsed time in milliseconds.
     */
    public static final String _9710_MSG = "DBConnection({0}:{1}) getting connectoin : {2} ms";

    /**
     * [JEUS>WEB-9711] DBConnection({0}:{1}) creating DB connection successful<BR>
     * <B>Cause byApplication : </B> creating connection using DriverManager<BR>
     * public DBConnection(final DBConnectionPool pool, final long connectionId, final String sessionId)<BR>
     * <B>Action : </B> nothing
     */
    public static int _9711;
    public static final Level _9711_LEVEL = Level.INFO;
    public static final String _9711_MSG = "DBConnection({0}:{1}) creating DB connection successful";

    /**
     * [JEUS>WEB-9712] DBConnection({0}:{1}) put connection into pool<BR>
     * <B>Cause byApplication : </B> generated from application while releasing connection into pool<BR>
     * <B>Action : </B> nothing. if not yours, send error report.
     */
    public static int _9712;
    public static final Level _9712_LEVEL = Level.FINE;
    public static final String _9712_MSG = "DBConnection({0}:{1}) put connection into pool";

    /**
     * [JEUS>WEB-9713] DBConnection({0}:{1}) closing active connection start : uri = {2}<BR>
     * <B>Cause byApplication : </B> application behavior<BR>
     * <B>Action : </B> application behavior
     */
    public static int _9713;
    public static final Level _9713_LEVEL = Level.INFO;
    public static final String _9713_MSG = "DBConnection({0}:{1}) closing active connection start : uri = {2}";

    /**
     * [JEUS>WEB-9714] DBConnection({0}:{1}) {2}, sessionId = {3}<BR>
     * <B>Cause byApplication : </B> string parameters represent list as follows.<BR>
     * "closing lock connection start : uri = {3}"<BR>
     * "generating session failed while http request came"<BR>
     * "get session failed"<BR>
     * "disposableConnection is not applicable"<BR>
     * <B>Action : </B> nothing
     */
    public static int _9714;
    public static final Level _9714_LEVEL = Level.INFO;
    /**
     * {2} is free text chosen by the caller, and the javadoc above lists the expected phrases.
     * Because the text is inserted as a value and not parsed as a pattern, a "{3}" inside it
     * prints literally.
     */
    public static final String _9714_MSG = "DBConnection({0}:{1}) {2}, sessionId = {3}";

    /**
     * [JEUS>WEB-9715] DBConnection({0}:{1}) deleting locked connection : sessionId = {2}<BR>
     * <B>Cause byApplication : </B> in case of timeout-invald = "true" and session is deleted due to session invalidation<BR>
     * <B>Action : </B> If the application is not like this, send error report.
     */
    public static int _9715;
    public static final Level _9715_LEVEL = Level.INFO;
    public static final String _9715_MSG = "DBConnection({0}:{1}) deleting locked connection : sessionId = {2}";

    /**
     * [JEUS>WEB-9716] DBConnection({0}:{1}) {2}<BR>
     * <B>Cause byApplication : </B> string parameter indicates each case. (connection status)<BR>
     * <B>Action : </B> If the application is not like this, send error report.
     */
    public static int _9716;
    public static final Level _9716_LEVEL = Level.INFO;
    /**
     * Generic status line. {2} carries the connection status text, so one code serves several
     * different states.
     */
    public static final String _9716_MSG = "DBConnection({0}:{1}) {2}";

    /**
     * [JEUS>WEB-9717] DBConnectionPool({0}) fail to connect DBAConnection<BR>
     * <B>Cause byApplication : </B> DB is down.<BR>
     * <B>Action : </B> Check current DB status.<BR>
     * DB URL should be matched with the life-cycle status of connection pool.
     */
    public static int _9717;
    public static final Level _9717_LEVEL = Level.WARNING;
    public static final String _9717_MSG = "DBConnectionPool({0}) fail to connect DBAConnection";

    /**
     * [JEUS>WEB-9718] DBConnection({0}:{1}:{2}) connection(id = {3}) create OK, sessionId = {4}<BR>
     * <B>Caused by Application : </B> trying to create connection.<BR>
     * but connection pool started being destroyed. or destroyed.<BR>
     * created connection should be closed.<BR>
     * <B>Action : </B> nothing
     */
    public static int _9718;
    public static final Level _9718_LEVEL = Level.INFO;
    /**
     * Differs from 9719 only by the trailing sessionId. Use this code when a session is known, so
     * that the argument count matches the placeholders: five here against four in 9719.
     */
    public static final String _9718_MSG = "DBConnection({0}:{1}:{2}) connection(id = {3}) create OK, sessionId = {4}";

    /**
     * [JEUS>WEB-9719] DBConnection({0}:{1}:{2}) connection(id = {3}) create OK<BR>
     * <B>Caused by Application : </B> trying to create connection.<BR>
     * but connection pool started being destroyed. or destroyed.<BR>
     * created connection should be closed.<BR>
     * <B>Action : </B> nothing
     */
    public static int _9719;
    public static final Level _9719_LEVEL = Level.INFO;
    public static final String _9719_MSG = "DBConnection({0}:{1}:{2}) connection(id = {3}) create OK";

    /**
     * [JEUS>WEB-9720] ({0}:{1}:{2}) fail to create connection : created = {3}<BR>
     * <B>Caused by Application : </B> exception generated while creating connection.<BR>
     * Usually DB server, driver class, etc is not prepared.<BR>
     * <B>Action : </B> Check DB server, driver class, etc.<BR>
     * driverClassName should be matched with the life-cycle status of connection pool.
     */
    public static int _9720;
    public static final Level _9720_LEVEL = Level.INFO;
    /**
     * Logged at INFO even though it reports a failure. Operators filtering on WARNING will not see
     * failed connection creation under this code.
     */
    public static final String _9720_MSG = "({0}:{1}:{2}) fail to create connection : created = {3}";

    /**
     * [JEUS>WEB-9721] DBConnection({0}:{1}:{2}:{3}) refreshed<BR>
     * <B>Caused by Application : </B> connection is refreshed by application code calling DBConnection#refresh()<BR>
     * <B>Action : </B> If the application is not like this, send error report.
     */
    public static int _9721;
    public static final Level _9721_LEVEL = Level.INFO;
    public static final String _9721_MSG = "DBConnection({0}:{1}:{2}:{3}) refreshed";

    /**
     * [JEUS>WEB-9722] DBConnection({0}:{1}:{2}:{3}:{4}) get connection (illegal state) : uri = {5}<BR>
     * <B>Caused by Application : </B> illegal state. : state is not free or shared.<BR>
     * then, connection should be closed.<BR>
     * <B>Action : </B> nothing
     */
    public static int _9722;
    public static final Level _9722_LEVEL = Level.FINE;
    public static final String _9722_MSG = "DBConnection({0}:{1}:{2}:{3}:{4}) get connection (illegal state) : uri = {5}";
    /**
     * The only code in this range with no javadoc. 9723, 9731 and 9737 have no constants at all,
     * so a lookup by those numbers finds nothing.
     */
    public static int _9724;
    public static final Level _9724_LEVEL = Level.FINE;
    /**
     * {4} describes the illegal state. At FINE, this message is hidden by a default INFO logger.
     */
    public static final String _9724_MSG = "DBConnectionPool({0}:{1}:{2}) put connection({3}) illegal state : {4}";

    /**
     * [JEUS>WEB-9725] DBConnectionPool({0}:{1}:{2}) put connection({3}) : {4}, {5}<BR>
     * <B>Caused by Application : </B> generated while releasing connection to connection pool.<BR>
     * actually, it happens in multithread situation.<BR>
     * it will be ignored, because of conflict between releasing and destroying.<BR>
     * <B>Action : </B> nothing
     */
    public static int _9725;
    public static final Level _9725_LEVEL = Level.FINE;
    /**
     * Six arguments, {0} to {5}. According to the javadoc, this logs a release that races with
     * pool destruction, and it is kept at FINE because that case is ignored.
     */
    public static final String _9725_MSG = "DBConnectionPool({0}:{1}:{2}) put connection({3}) : {4}, {5}";

    /**
     * [JEUS>WEB-9726] DBConnectionPool({0}:{1}:{2}) close free connection({3}) success<BR>
     * <B>Caused by Application : </B> generated while closing free connections in connection pool<BR>
     * while shrink or destroying.<BR>
     * <B>Action : </B> nothing
     */
    public static int _9726;
    public static final Level _9726_LEVEL = Level.INFO;
    public static final String _9726_MSG = "DBConnectionPool({0}:{1}:{2}) close free connection({3}) success";

    /**
     * [JEUS>WEB-9727] DBConnectionPool({0}:{1}:{2}) fail to close free connection({3})<BR>
     * <B>Caused by Application : </B> generated while closing free connections in connection pool<BR>
     * while shrink or destroying.<BR>
     * <B>Action : </B> nothing if not yours, send error report.
     */
    public static int _9727;
    public static final Level _9727_LEVEL = Level.INFO;
    public static final String _9727_MSG = "DBConnectionPool({0}:{1}:{2}) fail to close free connection({3})";

    /**
     * [JEUS>WEB-9728] DBConnectionPool({0}:{1}:{2}) close active connection({3}) start : uri = {4}<BR>
     * <B>Caused by Application : </B> generated while closing active connections in connection pool<BR>
     * while shrink or destroying.<BR>
     * <B>Action : </B> nothing
     */
    public static int _9728;
    public static final Level _9728_LEVEL = Level.INFO;
    public static final String _9728_MSG = "DBConnectionPool({0}:{1}:{2}) close active connection({3}) start : uri = {4}";

    /**
     * [JEUS>WEB-9729] DBConnectionPool({0}:{1}:{2}) close active connection({3}) end : sessionId = {4}, uri = {5}<BR>
     * <B>Caused by Application : </B> generated while closing active connections in connection pool<BR>
     * while destroying<BR>
     * <B>Action : </B> nothing
     */
    public static int _9729;
    public static final Level _9729_LEVEL = Level.INFO;
    public static final String _9729_MSG = "DBConnectionPool({0}:{1}:{2}) close active connection({3}) end : sessionId = {4}, uri = {5}";

    /**
     * [JEUS>WEB-9730] DBConnectionPool({0}:{1}:{2}) fail to delete locked connection({3}) : sessionId = {4}, uri = {5}<BR>
     * <B>Caused by Application : </B> generated while closing locked connection<BR>
     * usually, timeout-invalidate option of session manger is "true".<BR>
     * when destroying connection pool, session is also invalidated,<BR>
     * then failed to remove from active connection.<BR>
     * <B>Action : </B> nothing
     */
    public static int _9730;
    public static final Level _9730_LEVEL = Level.WARNING;
    /**
     * Has the same argument layout as 9729, which is the pool triple, the connection, the
     * sessionId and the uri. Callers that reuse argument arrays between the two codes depend on
     * that order staying the same.
     */
    public static final String _9730_MSG = "DBConnectionPool({0}:{1}:{2}) fail to delete locked connection({3}) : sessionId = {4}, uri = {5}";

    /**
     * [JEUS>WEB-9732] DBConnectionPool({0}:{1}:{2}) deleting idle connection({3})<BR>
     * <B>Caused by Application : </B> generated while closing idle connection<BR>
     * which exceeded idle-timeout while saving connections<BR>
     * or while keeping the minimum connections<BR>
     * <B>Action : </B> nothing
     */
    public static int _9732;
    public static final Level _9732_LEVEL = Level.INFO;
    public static final String _9732_MSG = "DBConnectionPool({0}:{1}:{2}) deleting idle connection({3})";

    /**
     * [JEUS>WEB-9733] DBConnectionPool({0}) long active connection({1}) already invalidated : uri = {2}<BR>
     * <B>Caused by Application : </B> generated while closing active invalidated connection which exceeded maxActive-timeout.<BR>
     * usually, timeout-invalidate option of session manger is "true".<BR>
     * when destroying connection pool, session is also invalidated,<BR>
     * then failed to remove from active connection.<BR>
     * <B>Action : </B> nothing
     */
    public static int _9733;
    public static final Level _9733_LEVEL = Level.INFO;
    /**
     * Takes three arguments, pool, connection and uri, unlike the three-part pool id used by the
     * codes around it.
     */
    public static final String _9733_MSG = "DBConnectionPool({0}) long active connection({1}) already invalidated : uri = {2}";

    /**
     * [JEUS>WEB-9734] DBConnectionPool({0}) forcely deleted connections = {1}, deleted connections = {2}<BR>
     * <B>Caused by Application : </B> generated while closing idle connection, perhaps in case of over-max-pool-size<BR>
     * <B>Action : </B> If the application is not like this, send error report.
     */
    public static int _9734;
    public static final Level _9734_LEVEL = Level.INFO;
    /**
     * {1} counts forced deletions and {2} counts all deletions. For example, 2 forced out of 5
     * total gives "forcely deleted connections = 2, deleted connections = 5".
     */
    public static final String _9734_MSG = "DBConnectionPool({0}) forcely deleted connections = {1}, deleted connections = {2}";

    /**
     * [JEUS>WEB-9735] DBConnectionPool({0}) current connection = {1}, active connections = {2}, free connections = {3}<BR>
     * <B>Caused by Application : </B> actually this logging is for debugging<BR>
     * <B>Action : </B> do nothing, if not yours, send error report
     */
    public static int _9735;
    public static final Level _9735_LEVEL = Level.INFO;
    /**
     * {1} should equal {2} plus {3} when the pool counts agree. For example, 3 active and 7 free
     * gives "current connection = 10".
     */
    public static final String _9735_MSG = "DBConnectionPool({0}) current connection = {1}, active connections = {2}, free connections = {3}";

    /**
     * [JEUS>WEB-9736] DBConnectionPool({0}) fail to get connection : timed out<BR>
     * <B>Caused by Application : </B> generated while making application ask connection to pool<BR>
     * usually, the size of connection pool is small<BR>
     * or content-length of the request was not correct (big)<BR>
     * <B>Action : </B> If the application is not like this, send error report.
     */
    public static int _9736;
    public static final Level _9736_LEVEL = Level.WARNING;
    public static final String _9736_MSG = "DBConnectionPool({0}) fail to get connection : timed out";

    /**
     * [JEUS>WEB-9738] fail to close connection({0}) : sessionID = {1}<BR>
     * <B>Caused by Application : </B> physical connection close failed<BR>
     * <B>Action : </B> check the exception message<BR>
     * change exception-log and if not yours, send error report
     */
    public static int _9738;
    public static final Level _9738_LEVEL = Level.WARNING;
    public static final String _9738_MSG = "fail to close connection({0}) : sessionID = {1}";

    /**
     * [JEUS>WEB-9739] DBConnection({0}:{1}) fail to get session ID<BR>
     * <B>Caused by Application : </B> generated while getting session ID<BR>
     * usually, retrieving session ID in free connection<BR>
     * <B>Action : </B> If the application is not like this, send error report.
     */
    public static int _9739;
    public static final Level _9739_LEVEL = Level.WARNING;
    public static final String _9739_MSG = "DBConnection({0}:{1}) fail to get session ID";

    /**
     * [JEUS>WEB-9740] DBConnectionPool({0}) fail to get physical connection<BR>
     * <B>Caused by Application : </B> generated while getting physical connection<BR>
     * usually, physical connection is not exist<BR>
     * <B>Action : </B> If the application is not like this, send error report.
     */
    public static int _9740;
    public static final Level _9740_LEVEL = Level.WARNING;
    public static final String _9740_MSG = "DBConnectionPool({0}) fail to get physical connection";

    /**
     * [JEUS>WEB-9741] DBConnection({0}:{1}) refresh({2} ms). new session ID({3})<BR>
     * <B>Caused by Application : </B> Application behavior<BR>
     * <B>Action : </B> If the application is not like this, send error report.
     */
    public static int _9741;
    public static final Level _9741_LEVEL = Level.FINE;
    public static final String _9741_MSG = "DBConnection({0}:{1}) refresh({2} ms). new session ID({3})";

    /**
     * [JEUS>WEB-9742] DBConnection({0}:{1}) refreshing connection canceled due to error<BR>
     * <B>Caused by Application : </B> Application behavior<BR>
     * while refreshing, remote-error causes it.<BR>
     * <B>Action : </B> If the application is not like this, send error report.
     */
    public static int _9742;
    public static final Level _9742_LEVEL = Level.INFO;
    public static final String _9742_MSG = "DBConnection({0}:{1}) refreshing connection canceled due to error";

    /**
     * [JEUS>WEB-9743] ({0}) DBAConnection connect successful<BR>
     * <B>Caused by Application : </B> generated while initializing connection pool.<BR>
     * <B>Action : </B> nothing
     */
    public static int _9743;
    public static final Level _9743_LEVEL = Level.INFO;
    public static final String _9743_MSG = "({0}) DBAConnection connect successful";

    /**
     * [JEUS>WEB-9744] ({0}:{1}:{2}) maximum pool size reached. created = {3}<BR>
     * <B>Caused by Application : </B> application try to create more connections<BR>
     * than maximum pool size.<BR>
     * then creating connection failed. connection might not be created more.<BR>
     * or, adjust maximun pool size.<BR>
     * <B>Action : </B> nothing
     */
    public static int _9744;
    public static final Level _9744_LEVEL = Level.FINE;
    public static final String _9744_MSG = "({0}:{1}:{2}) maximum pool size reached. created = {3}";

    /**
     * [JEUS>WEB-9745] DBConnectionPool({0}:{1}:{2}) connection({3}) isClosed exception <BR>
     * <B>Caused by Application : </B> probably core failure has occurred.<BR>
     * <B>Action : </B> if not yours, send error report
     */
    public static int _9745;
    public static final Level _9745_LEVEL = Level.INFO;
    public static final String _9745_MSG = "DBConnectionPool({0}:{1}:{2}) connection({3}) isClosed exception ";

    /**
     * [JEUS>WEB-9746] DBConnectionPool({0}:{1}:{2}) put connection({3}) - already released : [{4}] [{5}]<BR>
     * <B>Caused by Application : </B> generated when releasing connection to pool after already released<BR>
     * but it is ignorable, if you're not worried<BR>
     * <B>Action : </B> you may check inuse, internalStatus and active.equals, free.contains in<BR>
     * putConnection() of DBConnectionPool.java.
     */
    public static int _9746;
    public static final Level _9746_LEVEL = Level.FINE;
    public static final String _9746_MSG = "DBConnectionPool({0}:{1}:{2}) put connection({3}) - already released : [{4}] [{5}]";

    /**
     * [JEUS>WEB-9747] DBConnectionPool({0}) exception when increasing connection<BR>
     * <B>Caused by Application : </B> exception while sizeup in<BR>
     * getObject() of DBConnectionPool.java<BR>
     * <B>Action : </B> if not yours, send error report.
     */
    public static int _9747;
    public static final Level _9747_LEVEL = Level.WARNING;
    public static final String _9747_MSG = "DBConnectionPool({0}) exception when increasing connection";

    /**
     * [JEUS>WEB-9748] DBConnectionPool({0}) terminated<BR>
     * <B>Caused by Application : </B> if DBConnectionPool.run() has stopped abnormally<BR>
     * <B>Action : </B> if not yours, send error report.
     */
    public static int _9748;
    public static final Level _9748_LEVEL = Level.SEVERE;
    /**
     * The only SEVERE level in this class. It marks DBConnectionPool.run() ending abnormally, so
     * it is the code to alert on.
     */
    public static final String _9748_MSG = "DBConnectionPool({0}) terminated";

    /**
     * [JEUS>WEB-9749] not allowed listener-id : {0}<BR>
     * <B>Caused by Application : </B> unexpected listener id is contained in fdl file for<BR>
     * connection pool. possible listner-id are refresh, incremenet, destroy,<BR>
     * shrink, shrinkIdleTime, shrinkActiveTime or disposableConnectionClose.<BR>
     * <B>Action : </B> check fdl file.
     */
    public static int _9749;
    public static final Level _9749_LEVEL = Level.WARNING;
    /**
     * The allowed listener ids are listed in the javadoc above. If a new listener type is added,
     * that list has to be updated by hand because nothing here enforces it.
     */
    public static final String _9749_MSG = "not allowed listener-id : {0}";

    /**
     * [JEUS>WEB-9750] DBConnection({0}:{1}) is already released to pool or destroyed<BR>
     * <B>Caused by Application : </B> generated while releasing connection to pool or invalidating.<BR>
     * <B>Action : </B> nothing
     */
    public static int _9750;
    public static final Level _9750_LEVEL = Level.WARNING;
    /**
     * WARNING for a double release or a destroyed connection, whereas 9746 reports an
     * already-released put at FINE.
     */
    public static final String _9750_MSG = "DBConnection({0}:{1}) is already released to pool or destroyed";

    /**
     * [JEUS>WEB-9751] <DummyDBPool> init. id = {0}, url = {1}<BR>
     * <B>Caused by Application : </B> logging generated while proceeding init of DummyDriver and DummyDBPool<BR>
     * <B>Action : </B> do nothing.
     */
    public static int _9751;
    public static final Level _9751_LEVEL = Level.FINE;
    /**
     * The angle brackets are literal text. Codes 9751 to 9756 all use FINE, so the
     * DummyDriver/DummyDBPool trace appears only with FINE logging on.
     */
    public static final String _9751_MSG = "<DummyDBPool> init. id = {0}, url = {1}";

    /**
     * [JEUS>WEB-9752] <DummyDBPool> driver class instantiated. class name = {0}<BR>
     * <B>Caused by Application : </B> logging generated while proceeding init of DummyDriver and DummyDBPool<BR>
     * <B>Action : </B> do nothing.
     */
    public static int _9752;
    public static final Level _9752_LEVEL = Level.FINE;
    public static final String _9752_MSG = "<DummyDBPool> driver class instantiated. class name = {0}";

    /**
     * [JEUS>WEB-9753] <DummyDBPool> getConnection with url = {0} props = {1}<BR>
     * <B>Caused by Application : </B> logging generated while proceeding init of DummyDriver and DummyDBPool<BR>
     * <B>Action : </B> do nothing.
     */
    public static int _9753;
    public static final Level _9753_LEVEL = Level.FINE;
    public static final String _9753_MSG = "<DummyDBPool> getConnection with url = {0} props = {1}";

    /**
     * [JEUS>WEB-9754] <DummyDriver> init. url = {0}<BR>
     * <B>Caused by Application : </B> logging generated while proceeding init of DummyDriver and DummyDBPool<BR>
     * <B>Action : </B> do nothing.
     */
    public static int _9754;
    public static final Level _9754_LEVEL = Level.FINE;
    public static final String _9754_MSG = "<DummyDriver> init. url = {0}";

    /**
     * [JEUS>WEB-9755] <DummyDriver> connect. url = {0} props = {1}<BR>
     * <B>Caused by Application : </B> logging generated while proceeding init of DummyDriver and DummyDBPool<BR>
     * <B>Action : </B> do nothing.
     */
    public static int _9755;
    public static final Level _9755_LEVEL = Level.FINE;
    public static final String _9755_MSG = "<DummyDriver> connect. url = {0} props = {1}";

    /**
     * [JEUS>WEB-9756] <DummyDriver> acceptsURL ? {0}<BR>
     * <B>Caused by Application : </B> logging generated while proceeding init of DummyDriver and DummyDBPool<BR>
     * <B>Action : </B> do nothing.
     */
    public static int _9756;
    public static final Level _9756_LEVEL = Level.FINE;
    public static final String _9756_MSG = "<DummyDriver> acceptsURL ? {0}";

    /**
     * [JEUS>WEB-9757] DBConnectionPool({0}:{1}:{2}) [{3}] [{4}] getConnection return immediately [{5}]<BR>
     * <B>Caused by Application : </B> generated when return connection without adding to queue to notify waiting thread, and it is ignorable<BR>
     * <B>Action : </B> do nothing.
     */
    public static int _9757;
    public static final Level _9757_LEVEL = Level.FINE;
    /**
     * 9757 and 9758 take the same six arguments. They differ only in whether the connection was
     * handed over directly or taken from the wait queue.
     */
    public static final String _9757_MSG = "DBConnectionPool({0}:{1}:{2}) [{3}] [{4}] getConnection return immediately [{5}]";

    /**
     * [JEUS>WEB-9758] DBConnectionPool({0}:{1}:{2}) [{3}] [{4}] getConnection return from queue [{5}]<BR>
     * <B>Caused by Application : </B> generated when return connection added to queue to notify waiting thread, and it is ignorable<BR>
     * <B>Action : </B> do nothing.
     */
    public static int _9758;
    public static final Level _9758_LEVEL = Level.FINE;
    public static final String _9758_MSG = "DBConnectionPool({0}:{1}:{2}) [{3}] [{4}] getConnection return from queue [{5}]";


    static {
        // Runs once when the class initialises, registering every code in this class with
        // ErrorMsgManager. If initialisation fails here, the class cannot be used and later access
        // fails with NoClassDefFoundError.
        ErrorMsgManager.init((class$jeus$util$message$JeusMessage_WebContainer9 == null)
                ? (class$jeus$util$message$JeusMessage_WebContainer9 =
                        class$("jeus.util.message.JeusMessage_WebContainer9"))
                : class$jeus$util$message$JeusMessage_WebContainer9);
    }

    /**
     * Resolves a class by name through Class.forName. The checked ClassNotFoundException is turned
     * into a NoClassDefFoundError so the static initialiser needs no throws clause, and the
     * original exception is kept as the cause.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // initCause returns Throwable, so the cast is needed to throw the result as an Error.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}

/*
 * Declares the log message catalogue for the web request worker and a connector. It has the same
 * per-number triple of template, level and int as the cache catalogue. Templates in the 4000 range
 * start with "worker({0})", so the worker identifier is always the first argument. Templates in
 * the 4050 to 4073 range cover connecting, registering, recovery and shutdown. Those from 4401
 * upward trace output header building at FINER. The static block passes this class to
 * ErrorMsgManager.init when the class is first initialised.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Declared final, so unlike the cache catalogue it cannot be subclassed. Any new messages have to
 * be added here directly.
 */
public final class JeusMessage_WebContainer4 extends JeusMessage
{
	/**
	 * Module label WEB, distinct from the cache catalogue's CACHE.
	 */
	public static final String moduleName = "WEB";


	/**
	 * {0} is the worker identifier and {1} is the cause, typically an exception or its text.
	 */
	public static final String _4000_MSG = "worker({0}) : read request stopped in keep-alive state. cause : {1}";
	public static int _4000;
	public static final Level _4000_LEVEL = Level.FINE;

	public static final String _4001_MSG = "worker({0}) : keep-alive state will be stopped. cause : max keep-alive request reached or lack of thread resources";
	public static int _4001;
	public static final Level _4001_LEVEL = Level.FINE;

	/**
	 * Takes three values: worker, busy thread count, then total thread count. For 8 busy of 10,
	 * the arguments are worker, 8, 10.
	 */
	public static final String _4002_MSG = "worker({0}) : lack of thread resources is detected. busy threads num = {1}, total threads num = {2}";
	public static int _4002;
	public static final Level _4002_LEVEL = Level.FINE;

	public static final String _4005_MSG = "worker({0}) : failed to prepare a request";
	public static int _4005;
	public static final Level _4005_LEVEL = Level.FINE;

	public static final String _4007_MSG = "worker({0}) : failed to cleanup data source connections";
	public static int _4007;
	public static final Level _4007_LEVEL = Level.WARNING;

	public static final String _4008_MSG = "worker({0}) : failed to process a post-session";
	public static int _4008;
	public static final Level _4008_LEVEL = Level.WARNING;

	/**
	 * The socket is the second argument. Its string form is whatever that object prints.
	 */
	public static final String _4009_MSG = "worker({0}) : failed to finish a request or response. a received socket = {1}";
	public static int _4009;
	public static final Level _4009_LEVEL = Level.WARNING;

	/**
	 * The text announces that the thread will be stopped. Stopping it is left to the code that
	 * logs this message.
	 */
	public static final String _4010_MSG = "worker({0}) : failed to finish a request or response because of unpredictable exception. we will stop this request processor thread forcefully. a received socket = {1}";
	public static int _4010;
	public static final Level _4010_LEVEL = Level.WARNING;

	public static final String _4011_MSG = "worker({0}) : failed to log a access because of unpredictable exception. we will stop this request processor thread forcefully. a received socket = {1}";
	public static int _4011;
	public static final Level _4011_LEVEL = Level.WARNING;

	/**
	 * FINE, since a missing Host header concerns a single request rather than the worker as a
	 * whole.
	 */
	public static final String _4012_MSG = "worker({0}) : the Host request-header is missing from an HTTP/1.1 request";
	public static int _4012;
	public static final Level _4012_LEVEL = Level.FINE;

	public static final String _4013_MSG = "worker({0}) : unsupported protocol is received";
	public static int _4013;
	public static final Level _4013_LEVEL = Level.FINE;

	public static final String _4014_MSG = "worker({0}) : failed to clear this request";
	public static int _4014;
	public static final Level _4014_LEVEL = Level.WARNING;

	public static final String _4015_MSG = "worker({0}) : failed to clear this response";
	public static int _4015;
	public static final Level _4015_LEVEL = Level.WARNING;

	public static final String _4016_MSG = "worker({0}) : failed to cleanup the login stack";
	public static int _4016;
	public static final Level _4016_LEVEL = Level.WARNING;

	/**
	 * WARNING, though the text says processing carries on for the remaining request.
	 */
	public static final String _4017_MSG = "worker({0}) : interrupted during reading request by web container shutdown. But this is cleared to process the remaining request.";
	public static int _4017;
	public static final Level _4017_LEVEL = Level.WARNING;


	/**
	 * No placeholder, SEVERE. The first of the connection and handler messages.
	 */
	public static final String _4050_MSG = "tmm connect failed";
	public static int _4050;
	public static final Level _4050_LEVEL = Level.SEVERE;

	/**
	 * {0} names the connector instance. The template ends in a trailing space.
	 */
	public static final String _4051_MSG = "<TmaxConnector({0})> Failed to handle tmm request. ";
	public static int _4051;
	public static final Level _4051_LEVEL = Level.SEVERE;

	public static final String _4052_MSG = "<TmaxConnector({0})> Unknown error tmm request";
	public static int _4052;
	public static final Level _4052_LEVEL = Level.SEVERE;

	public static final String _4053_MSG = "reconnectTMM.reconnecting!";
	public static int _4053;
	public static final Level _4053_LEVEL = Level.FINE;

	public static final String _4054_MSG = "reconnectTMM.running = {0}";
	public static int _4054;
	public static final Level _4054_LEVEL = Level.FINE;

	public static final String _4057_MSG = "reconnectTMM.tmmHandler.connect";
	public static int _4057;
	public static final Level _4057_LEVEL = Level.FINE;

	public static final String _4058_MSG = "Failed to connect to tmm";
	public static int _4058;
	public static final Level _4058_LEVEL = Level.SEVERE;

	public static final String _4059_MSG = "tpdown request failed. shutdown forced";
	public static int _4059;
	public static final Level _4059_LEVEL = Level.SEVERE;

	public static final String _4060_MSG = "destroyThreadPoolManager";
	public static int _4060;
	public static final Level _4060_LEVEL = Level.FINE;

	/**
	 * Four placeholders filled in order; all four values must be passed for the line to be
	 * complete.
	 */
	public static final String _4061_MSG = "TMM register successful - spri = {0}, clh count = {1}, cpc = {2}, procType = {3}";
	public static int _4061;
	public static final Level _4061_LEVEL = Level.INFO;

	public static final String _4062_MSG = "TmmHandler : TM_TPDOWN_REQ issued";
	public static int _4062;
	public static final Level _4062_LEVEL = Level.INFO;

	/**
	 * {0} is the XAResource whose recovery call raised XAException.
	 */
	public static final String _4063_MSG = "TmmHandler : XAException occurred while calling recovery : XAResource = {0}";
	public static int _4063;
	public static final Level _4063_LEVEL = Level.WARNING;

	/**
	 * Covers the case where recovery returned a null xid array, as distinct from the count
	 * reported by 4065.
	 */
	public static final String _4064_MSG = "TmmHandler : There does not exist any Xid to recover. The array of xids to recovery is null.";
	public static int _4064;
	public static final Level _4064_LEVEL = Level.WARNING;

	/**
	 * {0} is the number of xids returned, for example 3, which prints as "There are 3 xid(s)". The
	 * double space after the colon is part of the text.
	 */
	public static final String _4065_MSG = "TmmHandler :  There are {0} xid(s) to recover which are returned from XAResource.";
	public static int _4065;
	public static final Level _4065_LEVEL = Level.WARNING;

	public static final String _4066_MSG = "TMMHandler successfully unregistered";
	public static int _4066;
	public static final Level _4066_LEVEL = Level.WARNING;

	public static final String _4067_MSG = "Failed to shutdown tmm connection. shutdown forced";
	public static int _4067;
	public static final Level _4067_LEVEL = Level.WARNING;

	/**
	 * {0} identifies the handler that received the down request.
	 */
	public static final String _4068_MSG = "[TMMHandler: {0}] TMDOWN_REQ message received";
	public static int _4068;
	public static final Level _4068_LEVEL = Level.INFO;

	public static final String _4069_MSG = "[TMMHandler: {0}] ping message received";
	public static int _4069;
	public static final Level _4069_LEVEL = Level.FINE;

	public static final String _4070_MSG = "TMMHandler : Failed to add new CLH";
	public static int _4070;
	public static final Level _4070_LEVEL = Level.WARNING;

	/**
	 * Prints the message type first and the result code second, both taken from the unrecognised
	 * message.
	 */
	public static final String _4071_MSG = "TMMHandler : unknown message type from TMM : msgtype = {0}, rcode = {1}";
	public static int _4071;
	public static final Level _4071_LEVEL = Level.WARNING;

	/**
	 * {0} is the handler and {1} the CLH being announced.
	 */
	public static final String _4072_MSG = "[TMMHandler: {0}] TM_CLH_REG_NOTIFY message for CLH {1} has been received.";
	public static int _4072;
	public static final Level _4072_LEVEL = Level.INFO;

	/**
	 * Logged when a registration notice arrives for a CLH whose thread pool already exists. Only
	 * the handler placeholder is used.
	 */
	public static final String _4073_MSG = "[TMMHandler: {0}] TM_CLH_REG_NOTIFY arrived but there already exists its thread pool.";
	public static int _4073;
	public static final Level _4073_LEVEL = Level.INFO;


	// TmaxConnector
	public static final String _4401_MSG = "TmaxOutputAdaptor : headerSize = {0}";
	/**
	 * FINER, one level below FINE, so these header trace lines need a more verbose logger level
	 * than the worker messages.
	 */
	public static int _4401;
	public static final Level _4401_LEVEL = Level.FINER;

	public static final String _4402_MSG = "TmaxOutputAdaptor : metadata length = {0}";
	public static int _4402;
	public static final Level _4402_LEVEL = Level.FINER;

	public static final String _4501_MSG = "TmaxOutputStream : metadata length = {0}";
	public static int _4501;
	public static final Level _4501_LEVEL = Level.FINER;

	/**
	 * The two header length messages, 4502 and 4503, separate the single-header case from the
	 * combined one.
	 */
	public static final String _4502_MSG = "TmaxOutputStream : TmaxGW : header length = {0}";
	public static int _4502;
	public static final Level _4502_LEVEL = Level.FINER;

	public static final String _4503_MSG = "TmaxOutputStream : TmaxGW + HttpGW : header length = {0}";
	public static int _4503;
	public static final Level _4503_LEVEL = Level.FINER;

	/**
	 * Together with 4505, these cover the two outcomes of the header check. Both log the data size
	 * in {0}.
	 */
	public static final String _4504_MSG = "Not HttpG/W -- finish making header! : dataSize = {0}";
	public static int _4504;
	public static final Level _4504_LEVEL = Level.FINER;

	public static final String _4505_MSG = "IS HttpG/W -- continue making header! : dataSize = {0}";
	public static int _4505;
	public static final Level _4505_LEVEL = Level.FINER;

	/**
	 * Logs one header per call, with key first and value second.
	 */
	public static final String _4507_MSG = "TmaxOutputStream : Header key = {0}, value = {1}";
	public static int _4507;
	public static final Level _4507_LEVEL = Level.FINER;

	/**
	 * {0} is the response status code, for example 200.
	 */
	public static final String _4508_MSG = "TmaxOutputStream : status code = {0}";
	public static int _4508;
	public static final Level _4508_LEVEL = Level.FINER;


	static
	{
		// Runs once when the class is initialised, handing this class object to
		// ErrorMsgManager.init.
		ErrorMsgManager.init(JeusMessage_WebContainer4.class);
	}
}

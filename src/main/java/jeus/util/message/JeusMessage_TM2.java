/*
 * Builds the transaction manager's table of log messages. Each message is three public static
 * fields sharing one numeric suffix: an int id, a java.util.logging Level and a text with indexed
 * placeholders. Suffixes rise within each commented group, and the levels run from FINEST for
 * routine tracing up to WARNING for failed or refused operations. Once every field is set during
 * class initialization, the class object goes to ErrorMsgManager.init.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Messages of the transaction manager: coordinator resources, external transactions, local resources, GTIDs, propagation contexts and resource recovery.
 */
public final class JeusMessage_TM2 extends JeusMessage {
	/**
	 * This module name is "TM", while the sibling scheduler table uses "Scheduler".
	 */
	public static final String moduleName = "TM";

	// CoordinatorResource and SubCoordinatorProxy

	public static int _4001;
	/**
	 * The coordinator messages come in pairs: the odd suffix announces a request with the sub
	 * transaction manager as {0} and the transaction as {1}, and the next even suffix confirms the
	 * send with no arguments, for example 4003 then 4004 for prepare.
	 */
	public static final Level _4001_LEVEL = Level.FINE;
	public static final String _4001_MSG = "created the coordinator resource for the sub transaction manager {0} of transaction {1}";

	public static int _4002;
	/**
	 * FINEST is the lowest level used here. With the usual INFO threshold of java.util.logging,
	 * this entry and every FINE or FINER one appear only when the logger is set lower.
	 */
	public static final Level _4002_LEVEL = Level.FINEST;
	public static final String _4002_MSG = "the sub transaction manager of this coordinator resource is {0}";

	public static int _4003;
	public static final Level _4003_LEVEL = Level.FINE;
	public static final String _4003_MSG = "sending prepare to the sub transaction manager {0} for transaction {1}";

	public static int _4004;
	public static final Level _4004_LEVEL = Level.FINE;
	public static final String _4004_MSG = "prepare request was sent to the sub transaction manager";

	public static int _4005;
	public static final Level _4005_LEVEL = Level.FINE;
	public static final String _4005_MSG = "sending commit to the sub transaction manager {0} for transaction {1}";

	public static int _4006;
	public static final Level _4006_LEVEL = Level.FINE;
	public static final String _4006_MSG = "commit request was sent to the sub transaction manager";

	public static int _4007;
	public static final Level _4007_LEVEL = Level.FINE;
	public static final String _4007_MSG = "sending rollback to the sub transaction manager {0} for transaction {1}";

	public static int _4008;
	public static final Level _4008_LEVEL = Level.FINE;
	public static final String _4008_MSG = "rollback request was sent to the sub transaction manager";

	public static int _4009;
	public static final Level _4009_LEVEL = Level.FINE;
	/**
	 * One phase commit follows the same pair pattern: 4009 names the target and transaction, and
	 * 4010 confirms the send.
	 */
	public static final String _4009_MSG = "sending one phase commit to the sub transaction manager {0} for transaction {1}";

	public static int _4010;
	public static final Level _4010_LEVEL = Level.FINE;
	public static final String _4010_MSG = "one phase commit request was sent to the sub transaction manager";

	public static int _4011;
	public static final Level _4011_LEVEL = Level.FINE;
	public static final String _4011_MSG = "sending the registration result to the sub transaction manager {0} for transaction {1}";

	public static int _4012;
	public static final Level _4012_LEVEL = Level.FINE;
	public static final String _4012_MSG = "registration result was sent to the sub transaction manager";

	public static int _4013;
	public static final Level _4013_LEVEL = Level.FINE;
	/**
	 * This request differs from the plain commit pair 4005 and 4006 only by naming the local XA
	 * resources in its text.
	 */
	public static final String _4013_MSG = "sending commit of the local XA resources to the sub transaction manager {0} for transaction {1}";

	public static int _4014;
	public static final Level _4014_LEVEL = Level.FINE;
	public static final String _4014_MSG = "local XA resource commit request was sent to the sub transaction manager";

	public static int _4015;
	public static final Level _4015_LEVEL = Level.FINE;
	public static final String _4015_MSG = "sending beforeCompletion to the sub transaction manager {0} for transaction {1}";

	public static int _4016;
	public static final Level _4016_LEVEL = Level.FINE;
	public static final String _4016_MSG = "beforeCompletion request was sent to the sub transaction manager";

	public static int _4017;
	public static final Level _4017_LEVEL = Level.FINE;
	public static final String _4017_MSG = "sending flush to the sub transaction manager {0} for transaction {1}";

	public static int _4018;
	public static final Level _4018_LEVEL = Level.FINE;
	public static final String _4018_MSG = "flush request was sent to the sub transaction manager";

	// ExternalXid

	public static int _4101;
	public static final Level _4101_LEVEL = Level.FINEST;
	public static final String _4101_MSG = "external xid created from {0}";

	// ExternalTransactionManager

	public static int _4201;
	public static final Level _4201_LEVEL = Level.FINER;
	/**
	 * The external transaction manager messages use FINER for normal steps and WARNING for
	 * failures, so a FINER threshold shows the whole begin, prepare, commit and rollback trail.
	 */
	public static final String _4201_MSG = "initiating the external transaction manager";

	public static int _4202;
	public static final Level _4202_LEVEL = Level.FINER;
	public static final String _4202_MSG = "clearing the external transaction manager by request";

	public static int _4203;
	public static final Level _4203_LEVEL = Level.FINER;
	/**
	 * {1} is a timeout given in milliseconds, as the text states, so the value logged should be
	 * that unit.
	 */
	public static final String _4203_MSG = "try to begin the transaction of external xid {0} with timeout {1} msec";

	public static int _4204;
	public static final Level _4204_LEVEL = Level.FINER;
	/**
	 * This text has no placeholder, so the entry carries no xid; the preceding 4203 entry is what
	 * identifies the transaction.
	 */
	public static final String _4204_MSG = "no transaction is mapped to the external xid; the current transaction is joined or a new one is made";

	public static int _4205;
	public static final Level _4205_LEVEL = Level.FINER;
	public static final String _4205_MSG = "the transaction of external xid {0} already exists; associating the current thread with it";

	public static int _4206;
	public static final Level _4206_LEVEL = Level.WARNING;
	/**
	 * This failure text also names no xid, so the entry alone does not show which external xid
	 * could not begin.
	 */
	public static final String _4206_MSG = "failed to begin the transaction of the external xid";

	public static int _4207;
	public static final Level _4207_LEVEL = Level.FINER;
	/**
	 * 4207 through 4210 repeat the texts and levels of 4203 through 4206 exactly, so only the id
	 * tells the two sets of entries apart.
	 */
	public static final String _4207_MSG = "try to begin the transaction of external xid {0} with timeout {1} msec";

	public static int _4208;
	public static final Level _4208_LEVEL = Level.FINER;
	public static final String _4208_MSG = "no transaction is mapped to the external xid; the current transaction is joined or a new one is made";

	public static int _4209;
	public static final Level _4209_LEVEL = Level.FINER;
	public static final String _4209_MSG = "the transaction of external xid {0} already exists; associating the current thread with it";

	public static int _4210;
	public static final Level _4210_LEVEL = Level.WARNING;
	public static final String _4210_MSG = "failed to begin the transaction of the external xid";

	public static int _4211;
	public static final Level _4211_LEVEL = Level.FINER;
	public static final String _4211_MSG = "prepare was requested for the transaction of external xid {0}";

	public static int _4212;
	public static final Level _4212_LEVEL = Level.WARNING;
	/**
	 * The texts of 4212, 4221 and 4225 are identical, and each is logged at WARNING. They are told
	 * apart by id, and their position between the prepare, commit and rollback request messages.
	 */
	public static final String _4212_MSG = "there is no transaction for the external xid {0}";

	public static int _4213;
	public static final Level _4213_LEVEL = Level.FINER;
	public static final String _4213_MSG = "preparing transaction {0} of external xid {1}";

	public static int _4214;
	public static final Level _4214_LEVEL = Level.FINER;
	/**
	 * The active timeout rollback is traced at FINER, not WARNING, so an expired transaction met
	 * at prepare is treated as a normal outcome here.
	 */
	public static final String _4214_MSG = "the transaction of external xid {0} was already rolled back by the active timeout";

	public static int _4215;
	public static final Level _4215_LEVEL = Level.FINER;
	public static final String _4215_MSG = "transaction {0} of external xid {1} is marked rollback only; it is rolled back";

	public static int _4217;
	public static final Level _4217_LEVEL = Level.FINER;
	/**
	 * Three arguments: {0} the transaction, {1} the external xid and {2} the prepare result.
	 */
	public static final String _4217_MSG = "transaction {0} of external xid {1} was prepared with the result {2}";

	public static int _4218;
	public static final Level _4218_LEVEL = Level.FINER;
	/**
	 * A read only transaction ends at prepare, so no commit message is expected for it afterwards.
	 */
	public static final String _4218_MSG = "transaction {0} of external xid {1} is read only; it is completed at prepare";

	public static int _4219;
	public static final Level _4219_LEVEL = Level.WARNING;
	public static final String _4219_MSG = "failed to prepare the transaction of external xid {0}";

	public static int _4220;
	public static final Level _4220_LEVEL = Level.FINER;
	public static final String _4220_MSG = "commit was requested for the transaction of external xid {0}";

	public static int _4221;
	public static final Level _4221_LEVEL = Level.WARNING;
	public static final String _4221_MSG = "there is no transaction for the external xid {0}";

	public static int _4222;
	public static final Level _4222_LEVEL = Level.WARNING;
	/**
	 * This WARNING covers two cases in one text, not prepared and already completed, so the entry
	 * does not say which of the two held.
	 */
	public static final String _4222_MSG = "the transaction of external xid {0} was not prepared or was already completed";

	public static int _4223;
	public static final Level _4223_LEVEL = Level.WARNING;
	public static final String _4223_MSG = "failed to commit the transaction of external xid {0}";

	public static int _4224;
	public static final Level _4224_LEVEL = Level.FINER;
	public static final String _4224_MSG = "rollback was requested for the transaction of external xid {0}";

	public static int _4225;
	public static final Level _4225_LEVEL = Level.WARNING;
	public static final String _4225_MSG = "there is no transaction for the external xid {0}";

	public static int _4226;
	public static final Level _4226_LEVEL = Level.WARNING;
	public static final String _4226_MSG = "the transaction of external xid {0} was already completed";

	public static int _4227;
	public static final Level _4227_LEVEL = Level.FINER;
	/**
	 * Unlike 4214, this text names the transaction in {0} and no external xid.
	 */
	public static final String _4227_MSG = "transaction {0} was already rolled back by the active timeout";

	public static int _4228;
	public static final Level _4228_LEVEL = Level.FINER;
	public static final String _4228_MSG = "rolling back transaction {0} of external xid {1}";

	public static int _4229;
	public static final Level _4229_LEVEL = Level.WARNING;
	public static final String _4229_MSG = "failed to roll back the transaction of external xid {0}";

	public static int _4230;
	public static final Level _4230_LEVEL = Level.WARNING;
	/**
	 * The coordinator lookup failing is reported together with the possible timeout cause named in
	 * its text.
	 */
	public static final String _4230_MSG = "there is no coordinator for transaction {0}; it may have been completed by a timeout";

	// LocalXAResourceWrapper

	public static int _4231;
	public static final Level _4231_LEVEL = Level.WARNING;
	/**
	 * All seven local resource wrapper messages are WARNING with no placeholders; each names one
	 * XA operation that a local transaction resource refuses.
	 */
	public static final String _4231_MSG = "end is not supported by a local transaction resource";

	public static int _4232;
	public static final Level _4232_LEVEL = Level.WARNING;
	public static final String _4232_MSG = "forget is not supported by a local transaction resource";

	public static int _4233;
	public static final Level _4233_LEVEL = Level.WARNING;
	public static final String _4233_MSG = "getTransactionTimeout is not supported by a local transaction resource";

	public static int _4234;
	public static final Level _4234_LEVEL = Level.WARNING;
	public static final String _4234_MSG = "isSameRM is not supported by a local transaction resource";

	public static int _4235;
	public static final Level _4235_LEVEL = Level.WARNING;
	public static final String _4235_MSG = "prepare is not supported by a local transaction resource";

	public static int _4236;
	public static final Level _4236_LEVEL = Level.WARNING;
	public static final String _4236_MSG = "recover is not supported by a local transaction resource";

	public static int _4237;
	public static final Level _4237_LEVEL = Level.WARNING;
	/**
	 * This refusal text covers both joining and resuming a transaction branch.
	 */
	public static final String _4237_MSG = "a local transaction resource cannot join or resume a transaction branch";

	// GTID

	public static int _4301;
	public static final Level _4301_LEVEL = Level.FINEST;
	/**
	 * Every GTID message is FINEST, so GTID creation and byte conversion show only at the finest
	 * trace level. This one takes no arguments.
	 */
	public static final String _4301_MSG = "creating a GTID from an external xid";

	public static int _4303;
	public static final Level _4303_LEVEL = Level.FINEST;
	public static final String _4303_MSG = "GTID created : {0}";

	public static int _4304;
	public static final Level _4304_LEVEL = Level.FINEST;
	public static final String _4304_MSG = "GTID created from bytes : {0}";

	public static int _4305;
	public static final Level _4305_LEVEL = Level.FINEST;
	public static final String _4305_MSG = "GTID bytes set : {0}";

	public static int _4306;
	public static final Level _4306_LEVEL = Level.FINEST;
	public static final String _4306_MSG = "the TMInfo of this GTID is {0}";

	public static int _4308;
	public static final Level _4308_LEVEL = Level.FINEST;
	public static final String _4308_MSG = "GTID {0} is marked as local";

	public static int _4315;
	public static final Level _4315_LEVEL = Level.FINEST;
	public static final String _4315_MSG = "GTID as bytes : {0}";

	// LocalResource

	public static int _4401;
	public static final Level _4401_LEVEL = Level.FINER;
	/**
	 * Three arguments: {0} the local resource, {1} the xid and {2} a further value whose meaning
	 * the text does not state.
	 */
	public static final String _4401_MSG = "local resource {0} created for xid {1} {2}";

	public static int _4402;
	public static final Level _4402_LEVEL = Level.FINEST;
	public static final String _4402_MSG = "XA resource of the local resource set : {0}";

	public static int _4403;
	public static final Level _4403_LEVEL = Level.FINEST;
	public static final String _4403_MSG = "XA resource of the local resource : {0}";

	public static int _4404;
	public static final Level _4404_LEVEL = Level.FINER;
	/**
	 * Enforcing end is traced here; 4423 is the entry for the case where end is not enforced
	 * because the resource is of another type.
	 */
	public static final String _4404_MSG = "enforcing end of the XA resource {0}";

	public static int _4405;
	public static final Level _4405_LEVEL = Level.FINER;
	public static final String _4405_MSG = "preparing the XA resource {0} for xid {1}";

	public static int _4406;
	public static final Level _4406_LEVEL = Level.FINER;
	/**
	 * This text states that a local XA resource skips prepare and is committed in one phase later,
	 * so an XA_OK or XA_RDONLY vote entry is not expected for it.
	 */
	public static final String _4406_MSG = "the local XA resource is not prepared; it is committed in one phase later";

	public static int _4407;
	public static final Level _4407_LEVEL = Level.WARNING;
	/**
	 * Failure messages pair up: the first of each pair puts an error in {0} ahead of the resource
	 * {1} and xid {2}, and the second drops the error to leave resource {0} and xid {1}. For
	 * example, 4407 and 4408 for prepare.
	 */
	public static final String _4407_MSG = "prepare failed with {0} on the XA resource {1} for xid {2}";

	public static int _4408;
	public static final Level _4408_LEVEL = Level.WARNING;
	public static final String _4408_MSG = "prepare failed on the XA resource {0} for xid {1}";

	public static int _4409;
	public static final Level _4409_LEVEL = Level.FINER;
	/**
	 * 4409 and 4410 trace the XA_OK and XA_RDONLY votes. Any other vote value goes to 4424.
	 */
	public static final String _4409_MSG = "the XA resource {0} voted XA_OK";

	public static int _4410;
	public static final Level _4410_LEVEL = Level.FINER;
	public static final String _4410_MSG = "the XA resource {0} voted XA_RDONLY";

	public static int _4411;
	public static final Level _4411_LEVEL = Level.FINER;
	public static final String _4411_MSG = "committing the XA resource {0} for xid {1}";

	public static int _4412;
	public static final Level _4412_LEVEL = Level.FINER;
	public static final String _4412_MSG = "the XA resource {0} committed";

	public static int _4413;
	public static final Level _4413_LEVEL = Level.WARNING;
	public static final String _4413_MSG = "commit failed with {0} on the XA resource {1} for xid {2}";

	public static int _4414;
	public static final Level _4414_LEVEL = Level.WARNING;
	public static final String _4414_MSG = "commit failed on the XA resource {0} for xid {1}";

	public static int _4415;
	public static final Level _4415_LEVEL = Level.FINER;
	public static final String _4415_MSG = "rolling back the XA resource {0} for xid {1}";

	public static int _4416;
	public static final Level _4416_LEVEL = Level.FINER;
	public static final String _4416_MSG = "the XA resource {0} rolled back";

	public static int _4417;
	public static final Level _4417_LEVEL = Level.WARNING;
	public static final String _4417_MSG = "rollback failed with {0} on the XA resource {1} for xid {2}";

	public static int _4418;
	public static final Level _4418_LEVEL = Level.WARNING;
	public static final String _4418_MSG = "rollback failed on the XA resource {0} for xid {1}";

	public static int _4419;
	public static final Level _4419_LEVEL = Level.FINER;
	/**
	 * The one phase commit messages 4419 to 4422 repeat the commit pattern of 4411 to 4414 with
	 * "in one phase" in the text.
	 */
	public static final String _4419_MSG = "committing the XA resource {0} for xid {1} in one phase";

	public static int _4420;
	public static final Level _4420_LEVEL = Level.FINER;
	public static final String _4420_MSG = "the XA resource {0} committed in one phase";

	public static int _4421;
	public static final Level _4421_LEVEL = Level.WARNING;
	public static final String _4421_MSG = "one phase commit failed with {0} on the XA resource {1} for xid {2}";

	public static int _4422;
	public static final Level _4422_LEVEL = Level.WARNING;
	public static final String _4422_MSG = "one phase commit failed on the XA resource {0} for xid {1}";

	public static int _4423;
	public static final Level _4423_LEVEL = Level.FINER;
	/**
	 * The placeholders appear out of order here: {1} is the resource and {0} its type. With
	 * indexed placeholders the index, not the position in the text, selects the argument, so the
	 * resource is the second argument.
	 */
	public static final String _4423_MSG = "the XA resource {1} of type {0} is not a JEUS XA resource; end is not enforced";

	public static int _4424;
	public static final Level _4424_LEVEL = Level.WARNING;
	/**
	 * {0} is the unrecognized prepare vote value. This is the one WARNING in the local resource
	 * group without a resource or xid argument.
	 */
	public static final String _4424_MSG = "the XA resource answered prepare with the unknown vote {0}";

	// PropagationContext

	public static int _4701;
	public static final Level _4701_LEVEL = Level.FINEST;
	/**
	 * Both propagation context messages are FINEST: 4701 traces reading from bytes, and 4702
	 * traces creation with {0} the target and {1} its timeout.
	 */
	public static final String _4701_MSG = "propagation context read from bytes : {0}";

	public static int _4702;
	public static final Level _4702_LEVEL = Level.FINEST;
	public static final String _4702_MSG = "propagation context created for {0} with timeout {1}";

	// RecoveryInfo

	public static int _4801;
	public static final Level _4801_LEVEL = Level.FINEST;
	/**
	 * All recovery information messages are FINEST. They come in set and get pairs, such as 4802
	 * and 4803 for the start time, or 4810 and 4811 for the data source log file.
	 */
	public static final String _4801_MSG = "recovery information created";

	public static int _4802;
	public static final Level _4802_LEVEL = Level.FINEST;
	public static final String _4802_MSG = "recovery start time set : {0}";

	public static int _4803;
	public static final Level _4803_LEVEL = Level.FINEST;
	public static final String _4803_MSG = "recovery start time : {0}";

	public static int _4804;
	public static final Level _4804_LEVEL = Level.FINEST;
	/**
	 * {0} is a count of uncompleted transactions, not a list.
	 */
	public static final String _4804_MSG = "{0} uncompleted transactions set";

	public static int _4805;
	public static final Level _4805_LEVEL = Level.FINEST;
	public static final String _4805_MSG = "getting the uncompleted transaction list";

	public static int _4806;
	public static final Level _4806_LEVEL = Level.FINEST;
	public static final String _4806_MSG = "data source information added : {0}";

	public static int _4807;
	public static final Level _4807_LEVEL = Level.FINEST;
	public static final String _4807_MSG = "getting the data source list";

	public static int _4808;
	public static final Level _4808_LEVEL = Level.FINEST;
	public static final String _4808_MSG = "log file added : {0}";

	public static int _4809;
	public static final Level _4809_LEVEL = Level.FINEST;
	public static final String _4809_MSG = "getting the log files";

	public static int _4810;
	public static final Level _4810_LEVEL = Level.FINEST;
	public static final String _4810_MSG = "data source log file set : {0}";

	public static int _4811;
	public static final Level _4811_LEVEL = Level.FINEST;
	public static final String _4811_MSG = "data source log file : {0}";

	// RecoveryThread

	public static int _4901;
	public static final Level _4901_LEVEL = Level.FINE;
	/**
	 * {0} is the export name and {1} the XA resource factory.
	 */
	public static final String _4901_MSG = "recovery thread created for the export name {0} and the XA resource factory {1}";

	public static int _4903;
	/**
	 * This is the one INFO message in the table, so it passes the usual INFO threshold without any
	 * logger change. Its text says the recovery will be retried, unlike the WARNING in 4904.
	 */
	public static final Level _4903_LEVEL = Level.INFO;
	public static final String _4903_MSG = "the recovery of the XA resource did not complete; it will be retried";

	public static int _4904;
	public static final Level _4904_LEVEL = Level.WARNING;
	public static final String _4904_MSG = "recovery of the XA resource failed";

	static {
		// Placed after every field, so each Level constant is assigned before the class object is
		// handed on.
		ErrorMsgManager.init(JeusMessage_TM2.class);
	}
}

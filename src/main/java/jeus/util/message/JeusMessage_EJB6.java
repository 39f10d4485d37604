/*
 * Holds a catalog of EJB container log entries numbered in the 4xxx range. Each entry is three
 * public static fields that share a numeric suffix: a mutable int, a java.util.logging Level and a
 * message text. The Level and text fields are fixed while the class is initialized. The int fields
 * start at 0 and are declared without final, so code may assign them. After every field
 * initializer has run, the static block at the end hands this class's Class object to
 * ErrorMsgManager.init, the only method call in the class.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * This class define JeusMessage key & level & msg for 
 * module name : EJB
 * 
 * 4xxx error code
 */
public final class JeusMessage_EJB6 extends JeusMessage {

   /**
    * A static final String with a literal initializer is a compile-time constant, so classes that
    * read it take in the literal "EJB" when they are compiled and see a changed value only after
    * they are recompiled. Reading it from another class does not start this class's
    * initialization, so the static block below need not have run.
    */
   public static final String moduleName = "EJB";

   /**
    * Like each bare int field here, _4004 has neither an initializer nor final, so the language
    * sets it to 0 when the class is prepared. Nothing in this class writes it, so it reads 0 until
    * some code assigns it. Reading or writing it from another class triggers class initialization,
    * which runs the static block first.
    */
   public static int _4004;
   /**
    * Level is an object, so this field is not a compile-time constant: it is assigned in textual
    * order during class initialization and callers read it at run time. WARNING has intValue 900,
    * the highest rank used in this class, above INFO 800, CONFIG 700, FINE 500 and FINER 400.
    */
   public final static Level _4004_LEVEL = Level.WARNING;
   /**
    * Each _MSG text is a compile-time constant like moduleName, so callers keep their own copy of
    * the literal, and editing it here changes nothing in a caller until that caller is recompiled.
    * The suffix 4004 ties this text to _4004 and _4004_LEVEL, the triple pattern that each entry
    * in this class follows.
    */
   public final static String _4004_MSG = "exception occurred while initializing message driven ejb";

   public static int _4007;
   /**
    * FINER ranks at 400, one step below FINE at 500, so this try-to-undeploy entry sits below
    * _4017, whose text reports the same undeploy as finished at FINE. _4421 and _4426 repeat this
    * start and finish text pair under other keys.
    */
   public final static Level _4007_LEVEL = Level.FINER;
   public final static String _4007_MSG = "try to undeploy current ejb component";

   public static int _4008;
   public final static Level _4008_LEVEL = Level.FINER;
   /**
    * The text opens the endpoint deactivation step at FINER 400, and _4009 reports that step as
    * finished at FINE 500, one rank higher.
    */
   public final static String _4008_MSG = "try to deactivate current message endpoint for resource adapter";

   public static int _4009;
   public final static Level _4009_LEVEL = Level.FINE;
   public final static String _4009_MSG = "current message endpoint is deactivated";

   public static int _4010;
   /**
    * Unlike the undeploy and deactivation start entries, this try-to-close start entry uses FINE,
    * the same rank as its completion entry _4011. Both have intValue 500, so any level comparison
    * treats the two alike.
    */
   public final static Level _4010_LEVEL = Level.FINE;
   public final static String _4010_MSG = "try to close message consumer of current ejb component";

   public static int _4011;
   public final static Level _4011_LEVEL = Level.FINE;
   public final static String _4011_MSG = "message consumer of current ejb component is closed";

   public static int _4012;
   /**
    * The failure case of the consumer close that _4010 starts and _4011 completes is raised to
    * WARNING, so its 900 stands 400 above their 500.
    */
   public final static Level _4012_LEVEL = Level.WARNING;
   public final static String _4012_MSG = "exception occurred while closing message consumer of current ejb component";

   public static int _4014;
   /**
    * The JMS connection close follows a start, done and failure shape across _4014, _4015 and
    * _4016, at FINER 400, FINE 500 and WARNING 900.
    */
   public final static Level _4014_LEVEL = Level.FINER;
   public final static String _4014_MSG = "try to close JMS connection of current ejb component";

   public static int _4015;
   public final static Level _4015_LEVEL = Level.FINE;
   public final static String _4015_MSG = "JMS connection of current ejb component is closed";

   public static int _4016;
   public final static Level _4016_LEVEL = Level.WARNING;
   /**
    * The text leaves out the phrase "of current ejb component" that _4014 and _4015 carry, so a
    * search for that full phrase does not match this failure entry.
    */
   public final static String _4016_MSG = "exception occurred while closing JMS connection";

   public static int _4017;
   public final static Level _4017_LEVEL = Level.FINE;
   public final static String _4017_MSG = "current ejb component is undeployed";

   public static int _4018;
   public final static Level _4018_LEVEL = Level.FINE;
   public final static String _4018_MSG = "prepare message listener method invocation";

   public static int _4019;
   /**
    * The same text appears under _4039, _4248 and _4437, and all four use FINE, so only the int
    * field and the suffix tell these keys apart.
    */
   public final static Level _4019_LEVEL = Level.FINE;
   public final static String _4019_MSG = "ejb server is down. exception will be thrown";

   public static int _4021;
   public final static Level _4021_LEVEL = Level.WARNING;
   public final static String _4021_MSG = "exception occurred while registering ejb synchronization";

   public static int _4022;
   /**
    * _4021 and _4022 split synchronization registration into a WARNING failure and a FINE success,
    * with no FINER start entry declared before them.
    */
   public final static Level _4022_LEVEL = Level.FINE;
   public final static String _4022_MSG = "ejb synchronization is registered for current transaction";

   public static int _4023;
   public final static Level _4023_LEVEL = Level.FINE;
   public final static String _4023_MSG = "restore ejb state for next use";

   public static int _4024;
   public final static Level _4024_LEVEL = Level.WARNING;
   public final static String _4024_MSG = "exception occurred while checking transaction state and exception";

   public static int _4025;
   /**
    * The text is identical to _4440, and both entries are FINE.
    */
   public final static Level _4025_LEVEL = Level.FINE;
   public final static String _4025_MSG = "exception is stored for the caller. proceed to remaining process";

   public static int _4027;
   /**
    * _4027 and _4029 describe pool shrinking and statistics synchronization, both at FINE and
    * neither with a placeholder.
    */
   public final static Level _4027_LEVEL = Level.FINE;
   public final static String _4027_MSG = "shrink ejb bean pool";

   public static int _4029;
   public final static Level _4029_LEVEL = Level.FINE;
   public final static String _4029_MSG = "synchronize statistics information";

   public static int _4030;
   public final static Level _4030_LEVEL = Level.FINER;
   public final static String _4030_MSG = "try to change transaction context as configured method transaction attribute";

   public static int _4031;
   /**
    * The text holds a single placeholder, {0}. _4040 and _4212 carry the same text and level, and
    * _4288 has the same shape with "requested" changed to "executed".
    */
   public final static Level _4031_LEVEL = Level.FINE;
   public final static String _4031_MSG = "transaction attribute of requested procedure is {0}";

   public static int _4032;
   public final static Level _4032_LEVEL = Level.FINE;
   public final static String _4032_MSG = "caller transaction is not exist. start new transaction";

   public static int _4033;
   public final static Level _4033_LEVEL = Level.FINE;
   public final static String _4033_MSG = "propagate caller transaction for method invocation";

   public static int _4034;
   /**
    * One placeholder, {0}, stands where the attribute name goes. The same text and FINE level
    * recur at _4044 and _4065, while _4224 and _4301 use the session bean wording.
    */
   public final static Level _4034_LEVEL = Level.FINE;
   public final static String _4034_MSG = "invalid transaction attribute {0} for message driven bean. exception will be thrown";

   public static int _4035;
   public final static Level _4035_LEVEL = Level.WARNING;
   public final static String _4035_MSG = "exception occurred while validating transaction context for invocation";

   public static int _4036;
   /**
    * The text matches _4035 and _4045 word for word, each at WARNING, so the three entries differ
    * only in their suffix and int field.
    */
   public final static Level _4036_LEVEL = Level.WARNING;
   public final static String _4036_MSG = "exception occurred while validating transaction context for invocation";

   public static int _4037;
   public final static Level _4037_LEVEL = Level.FINE;
   public final static String _4037_MSG = "transaction context is validated for method invocation";

   public static int _4038;
   /**
    * _4038 repeats the text of _4030 at the same FINER rank, just as _4040, _4042, _4043, _4044
    * and _4045 repeat _4031 to _4035 in order.
    */
   public final static Level _4038_LEVEL = Level.FINER;
   public final static String _4038_MSG = "try to change transaction context as configured method transaction attribute";

   public static int _4039;
   public final static Level _4039_LEVEL = Level.FINE;
   public final static String _4039_MSG = "ejb server is down. exception will be thrown";

   public static int _4040;
   public final static Level _4040_LEVEL = Level.FINE;
   public final static String _4040_MSG = "transaction attribute of requested procedure is {0}";

   public static int _4041;
   public final static Level _4041_LEVEL = Level.FINE;
   public final static String _4041_MSG = "caller transaction is exist. suspend the transaction";

   public static int _4042;
   public final static Level _4042_LEVEL = Level.FINE;
   public final static String _4042_MSG = "caller transaction is not exist. start new transaction";

   public static int _4043;
   public final static Level _4043_LEVEL = Level.FINE;
   public final static String _4043_MSG = "propagate caller transaction for method invocation";

   public static int _4044;
   public final static Level _4044_LEVEL = Level.FINE;
   public final static String _4044_MSG = "invalid transaction attribute {0} for message driven bean. exception will be thrown";

   public static int _4045;
   public final static Level _4045_LEVEL = Level.WARNING;
   public final static String _4045_MSG = "exception occurred while validating transaction context for invocation";

   public static int _4046;
   public final static Level _4046_LEVEL = Level.FINER;
   public final static String _4046_MSG = "try to handle user transaction context after invocation";

   public static int _4047;
   public final static Level _4047_LEVEL = Level.FINE;
   public final static String _4047_MSG = "check pending user transaction after method invocation";

   public static int _4049;
   /**
    * _4047 and _4049 cover the pending user transaction check, and _4049 adds that a rollback
    * succeeded and the exception is recorded, both at FINE.
    */
   public final static Level _4049_LEVEL = Level.FINE;
   public final static String _4049_MSG = "current pending transaction is rolled back successfully. record exception for client";

   public static int _4050;
   public final static Level _4050_LEVEL = Level.WARNING;
   public final static String _4050_MSG = "exception occurred while handling user transaction context after invocation";

   public static int _4051;
   public final static Level _4051_LEVEL = Level.FINER;
   public final static String _4051_MSG = "try to handle transaction context for the caller after invocation";

   public static int _4052;
   /**
    * _4052 and _4055 split the after-invocation path by transaction kind, user versus container
    * managed. The same pair of texts recurs as _4262 and _4267.
    */
   public final static Level _4052_LEVEL = Level.FINE;
   public final static String _4052_MSG = "exception is occurred in user transaction context.";

   public static int _4054;
   public final static Level _4054_LEVEL = Level.FINE;
   public final static String _4054_MSG = "rollback for current transaction context";

   public static int _4055;
   public final static Level _4055_LEVEL = Level.FINE;
   public final static String _4055_MSG = "exception is occurred in container managed transaction context.";

   public static int _4056;
   public final static Level _4056_LEVEL = Level.FINE;
   public final static String _4056_MSG = "exception is occurred before method invocation. ignored.";

   public static int _4057;
   public final static Level _4057_LEVEL = Level.FINE;
   public final static String _4057_MSG = "exception is occurred on container transaction context";

   public static int _4059;
   /**
    * The bare text "rollback success" is shared by _4059, _4062 and _4080, all FINE, and "commit
    * success" by _4064 and _4082. None of them names the transaction, unlike _4277, _4279 and
    * _4281, which take it as {0}.
    */
   public final static Level _4059_LEVEL = Level.FINE;
   public final static String _4059_MSG = "rollback success";

   public static int _4060;
   public final static Level _4060_LEVEL = Level.FINE;
   public final static String _4060_MSG = "exception is not occurred in container managed transaction context.";

   public static int _4062;
   public final static Level _4062_LEVEL = Level.FINE;
   public final static String _4062_MSG = "rollback success";

   public static int _4064;
   public final static Level _4064_LEVEL = Level.FINE;
   public final static String _4064_MSG = "commit success";

   public static int _4065;
   /**
    * This is the third key with this invalid-attribute text, after _4034 and _4044, and each of
    * the three is at FINE.
    */
   public final static Level _4065_LEVEL = Level.FINE;
   public final static String _4065_MSG = "invalid transaction attribute {0} for message driven bean. exception will be thrown";

   public static int _4066;
   public final static Level _4066_LEVEL = Level.WARNING;
   public final static String _4066_MSG = "exception occurred while handling transaction context after invocation";

   public static int _4067;
   public final static Level _4067_LEVEL = Level.FINE;
   public final static String _4067_MSG = "transaction context is validated for the caller after invocation";

   public static int _4068;
   public final static Level _4068_LEVEL = Level.FINE;
   public final static String _4068_MSG = "prepare message driven bean for timout";

   public static int _4070;
   /**
    * _4070 at FINER opens the timeout-method call and _4071 at FINE reports it done; _4068 comes
    * before both at FINE.
    */
   public final static Level _4070_LEVEL = Level.FINER;
   public final static String _4070_MSG = "try to invoke timeout method of ejb bean";

   public static int _4071;
   public final static Level _4071_LEVEL = Level.FINE;
   public final static String _4071_MSG = "timeout method of ejb bean is invoked";

   public static int _4076;
   /**
    * One placeholder, {0}, sits in the method position. At FINE 500 this entry ranks below the
    * WARNING entries even though its text reports a method absent from the listener interface.
    */
   public final static Level _4076_LEVEL = Level.FINE;
   public final static String _4076_MSG = "method {0} is not specified in message listener interface";

   public static int _4078;
   public final static Level _4078_LEVEL = Level.FINER;
   public final static String _4078_MSG = "try to handle transaction context for the caller after invocation";

   public static int _4080;
   public final static Level _4080_LEVEL = Level.FINE;
   public final static String _4080_MSG = "rollback success";

   public static int _4082;
   public final static Level _4082_LEVEL = Level.FINE;
   public final static String _4082_MSG = "commit success";

   public static int _4083;
   /**
    * _4083 at FINER is the only entry here whose text speaks of marking the caller transaction
    * rollback only; _4274 marks the current context instead, at FINE and with a {0}.
    */
   public final static Level _4083_LEVEL = Level.FINER;
   public final static String _4083_MSG = "try to mark caller transaction rollback only";

   public static int _4084;
   /**
    * _4084 takes one argument slot, {0}, like the invalid-attribute entries, but its text names
    * inflow messages instead of a bean kind.
    */
   public final static Level _4084_LEVEL = Level.FINE;
   public final static String _4084_MSG = "not allowed transaction attribute {0} for inflow message";

   public static int _4085;
   /**
    * INFO has intValue 800, between CONFIG 700 and WARNING 900. _4085, _4491 and _4493 are the
    * only INFO entries, and each text ends by saying the exception will be ignored.
    */
   public final static Level _4085_LEVEL = Level.INFO;
   public final static String _4085_MSG = "exception occurred while handling transaction context for the caller after invocation. exception will be ignored";

   public static int _4086;
   public final static Level _4086_LEVEL = Level.FINE;
   public final static String _4086_MSG = "transaction context is validated for the caller after invocation";

   public static int _4152;
   /**
    * _4152 and _4153 form a failure and success pair for relation manager setup, at WARNING and
    * FINE.
    */
   public final static Level _4152_LEVEL = Level.WARNING;
   public final static String _4152_MSG = "exception occurred while initiating relation manager";

   public static int _4153;
   public final static Level _4153_LEVEL = Level.FINE;
   public final static String _4153_MSG = "relation manager is initiated successfully";

   public static int _4166;
   /**
    * _4166, _4170 and _4180 share this text and FINE level. _4181 follows with a {0} in the place
    * of the invalid target.
    */
   public final static Level _4166_LEVEL = Level.FINE;
   public final static String _4166_MSG = "status of target object is invalid. exception will be thrown";

   public static int _4170;
   public final static Level _4170_LEVEL = Level.FINE;
   public final static String _4170_MSG = "status of target object is invalid. exception will be thrown";

   public static int _4173;
   /**
    * _4173 and _4177 carry identical text at WARNING.
    */
   public final static Level _4173_LEVEL = Level.WARNING;
   public final static String _4173_MSG = "exception occurred while checking validaity of argument";

   public static int _4177;
   public final static Level _4177_LEVEL = Level.WARNING;
   public final static String _4177_MSG = "exception occurred while checking validaity of argument";

   public static int _4180;
   public final static Level _4180_LEVEL = Level.FINE;
   public final static String _4180_MSG = "status of target object is invalid. exception will be thrown";

   public static int _4181;
   public final static Level _4181_LEVEL = Level.FINE;
   public final static String _4181_MSG = "invalid target object {0} in target relation set";

   public static int _4202;
   public final static Level _4202_LEVEL = Level.WARNING;
   public final static String _4202_MSG = "exception occurred while initiating session container";

   public static int _4205;
   /**
    * The text holds one placeholder, {0}. It is FINE although it announces a thrown exception,
    * whereas _4221 and _4223, which also announce thrown exceptions, are WARNING.
    */
   public final static Level _4205_LEVEL = Level.FINE;
   public final static String _4205_MSG = "transaction attribute {0} is not applicable to incoming OTS transaction. exception will be thrown";

   public static int _4207;
   public final static Level _4207_LEVEL = Level.FINER;
   public final static String _4207_MSG = "try to handle transaction context for the caller as configured method transaction attribute";

   public static int _4210;
   public final static Level _4210_LEVEL = Level.WARNING;
   public final static String _4210_MSG = "exception occurred while acquiring the caller transaction";

   public static int _4211;
   public final static Level _4211_LEVEL = Level.FINER;
   public final static String _4211_MSG = "try to change transaction context for container managed transaction demarcation";

   public static int _4212;
   public final static Level _4212_LEVEL = Level.FINE;
   public final static String _4212_MSG = "transaction attribute of requested procedure is {0}";

   public static int _4213;
   /**
    * The bracketed prefix in this run, _4213 to _4223, is literal text and not a placeholder: only
    * {0} is a slot. _4214, _4215, _4218, _4220 and _4221 have no placeholder at all.
    */
   public final static Level _4213_LEVEL = Level.FINE;
   public final static String _4213_MSG = "[Container Managed Transaction/ REQUIRES_NEW] suspending caller transaction [{0}].";

   public static int _4214;
   public final static Level _4214_LEVEL = Level.FINE;
   public final static String _4214_MSG = "[Container Managed Transaction/ NOT_SUPPORTED] caller transaction is not exist.";

   public static int _4215;
   public final static Level _4215_LEVEL = Level.FINE;
   public final static String _4215_MSG = "[Container Managed Transaction/ REQUIRED] caller transaction is not exist. starting new transaction.";

   public static int _4216;
   public final static Level _4216_LEVEL = Level.FINE;
   public final static String _4216_MSG = "[Container Managed Transaction/ REQUIRED] caller transaction [{0}] is propagated.";

   public static int _4217;
   public final static Level _4217_LEVEL = Level.FINE;
   public final static String _4217_MSG = "[Container Managed Transaction/ SUPPORTS] caller transaction [{0}] is propagated.";

   public static int _4218;
   public final static Level _4218_LEVEL = Level.FINE;
   public final static String _4218_MSG = "[Container Managed Transaction/ SUPPORTS] caller transaction is not exist.";

   public static int _4219;
   public final static Level _4219_LEVEL = Level.FINE;
   public final static String _4219_MSG = "[Container Managed Transaction/NOT_SUPPORTED] suspending caller transaction [{0}].";

   public static int _4220;
   public final static Level _4220_LEVEL = Level.FINE;
   public final static String _4220_MSG = "[Container Managed Transaction/ REQUIRES_NEW] starting new transaction.";

   public static int _4221;
   /**
    * _4221 and _4223 are the two WARNING entries in this transaction-attribute run and the rest
    * are FINE. The cases whose text says an exception will be thrown therefore rank 400 above the
    * propagation and start cases.
    */
   public final static Level _4221_LEVEL = Level.WARNING;
   public final static String _4221_MSG = "[Container Managed Transaction/ MANDATORY] caller transaction is not exist. exception will be thrown.";

   public static int _4222;
   public final static Level _4222_LEVEL = Level.FINE;
   public final static String _4222_MSG = "[Container Managed Transaction/ MANDATORY] caller transaction [{0}] is propagated.";

   public static int _4223;
   public final static Level _4223_LEVEL = Level.WARNING;
   public final static String _4223_MSG = "[Container Managed Transaction/ NEVER] caller transaction [{0}] is not allowed. exception will be thrown.";

   public static int _4224;
   /**
    * This is the session bean counterpart of _4034, and _4301 repeats it word for word.
    */
   public final static Level _4224_LEVEL = Level.FINE;
   public final static String _4224_MSG = "invalid transaction attribute {0} for session bean. exception will be thrown";

   public static int _4225;
   public final static Level _4225_LEVEL = Level.WARNING;
   public final static String _4225_MSG = "exception occurred while changing transaction context for invocation";

   public static int _4226;
   /**
    * _4225 and _4226 have identical text at WARNING.
    */
   public final static Level _4226_LEVEL = Level.WARNING;
   public final static String _4226_MSG = "exception occurred while changing transaction context for invocation";

   public static int _4227;
   public final static Level _4227_LEVEL = Level.FINE;
   public final static String _4227_MSG = "transaction context is validated for method invocation";

   public static int _4229;
   /**
    * _4229, _4230 and _4244 describe acquiring, returning and clearing thread tickets, all at FINE
    * 500.
    */
   public final static Level _4229_LEVEL = Level.FINE;
   public final static String _4229_MSG = "thread ticket is acquired";

   public static int _4230;
   public final static Level _4230_LEVEL = Level.FINE;
   public final static String _4230_MSG = "return thread ticket to pool";

   public static int _4241;
   /**
    * Two placeholders, {0} and {1}, sit inside one pair of brackets, split by a literal slash. A
    * text change that drops either index leaves no slot for that index.
    */
   public final static Level _4241_LEVEL = Level.WARNING;
   public final static String _4241_MSG = "[{0}/{1}] failed to create bean instance";

   public static int _4244;
   public final static Level _4244_LEVEL = Level.FINE;
   public final static String _4244_MSG = "clear thread ticket pool";

   public static int _4246;
   /**
    * _4246 has {0} in the place of the principal, and _4247 is its no-principal counterpart with
    * no placeholder.
    */
   public final static Level _4246_LEVEL = Level.FINE;
   public final static String _4246_MSG = "security principal {0} is propagated from client";

   public static int _4247;
   public final static Level _4247_LEVEL = Level.FINE;
   public final static String _4247_MSG = "security principal is not handed from client";

   public static int _4248;
   public final static Level _4248_LEVEL = Level.FINE;
   public final static String _4248_MSG = "ejb server is down. exception will be thrown";

   public static int _4251;
   /**
    * _4251 at FINER opens the exception-wrapping step. _4252 to _4256 are FINE branches of it, and
    * _4257 at WARNING is the failure case.
    */
   public final static Level _4251_LEVEL = Level.FINER;
   public final static String _4251_MSG = "try to check exceptions occurred in invocation and wrap it for client exception";

   public static int _4252;
   public final static Level _4252_LEVEL = Level.FINE;
   public final static String _4252_MSG = "ejb server is already down. skip further actions.";

   public static int _4253;
   /**
    * The text is the same as _4056 and _4268.
    */
   public final static Level _4253_LEVEL = Level.FINE;
   public final static String _4253_MSG = "exception is occurred before method invocation. ignored.";

   public static int _4254;
   public final static Level _4254_LEVEL = Level.FINE;
   public final static String _4254_MSG = "exception is occurred on unspecified transaction context";

   public static int _4255;
   public final static Level _4255_LEVEL = Level.FINE;
   public final static String _4255_MSG = "exception is occurred on caller transaction context";

   public static int _4256;
   public final static Level _4256_LEVEL = Level.FINE;
   public final static String _4256_MSG = "exception is occurred on container transaction context";

   public static int _4257;
   public final static Level _4257_LEVEL = Level.WARNING;
   public final static String _4257_MSG = "exception occurred while dealing exceptions occurred in invocation";

   public static int _4261;
   public final static Level _4261_LEVEL = Level.FINER;
   public final static String _4261_MSG = "try to handle transaction context for the caller after invocation";

   public static int _4262;
   public final static Level _4262_LEVEL = Level.FINE;
   public final static String _4262_MSG = "exception is occurred in user transaction context.";

   public static int _4264;
   /**
    * CONFIG has intValue 700, above FINE 500 and below INFO 800. _4264, _4265, _4277, _4279 and
    * _4468 are the CONFIG entries here, each a rollback, suspension or removal notice.
    */
   public final static Level _4264_LEVEL = Level.CONFIG;
   public final static String _4264_MSG = "[Bean Managed Transaction] rolling back current transaction [{0}] because exception has been occured";

   public static int _4265;
   /**
    * One placeholder, {0}, sits inside literal brackets. _4266 is the FINE resume counterpart with
    * the same shape.
    */
   public final static Level _4265_LEVEL = Level.CONFIG;
   public final static String _4265_MSG = "[Stateful/Bean Managed Transaction] suspending concurrent tx [{0}] because the method has completed without commiting or rolling back the tx.";

   public static int _4266;
   public final static Level _4266_LEVEL = Level.FINE;
   public final static String _4266_MSG = "[Stateful/Bean Managed Transaction] resuming suspended caller transaction [{0}].";

   public static int _4267;
   public final static Level _4267_LEVEL = Level.FINE;
   public final static String _4267_MSG = "exception is occurred in container managed transaction context.";

   public static int _4268;
   public final static Level _4268_LEVEL = Level.FINE;
   public final static String _4268_MSG = "exception is occurred before method invocation. ignored.";

   public static int _4269;
   public final static Level _4269_LEVEL = Level.FINE;
   public final static String _4269_MSG = "exception is occurred on unspecified transaction context";

   public static int _4272;
   /**
    * _4272, _4274 and _4275 add a bracketed {0} where the texts of _4255 and _4256 have none.
    * _4269 repeats _4254 without a slot.
    */
   public final static Level _4272_LEVEL = Level.FINE;
   public final static String _4272_MSG = "exception is occurred on caller transaction context [{0}].";

   public static int _4274;
   public final static Level _4274_LEVEL = Level.FINE;
   public final static String _4274_MSG = "marking RollbackOnly for current transaction context [{0}].";

   public static int _4275;
   public final static Level _4275_LEVEL = Level.FINE;
   public final static String _4275_MSG = "exception is occurred on container transaction context [{0}].";

   public static int _4277;
   /**
    * _4277 and _4279 roll back at CONFIG, while _4281, the commit case, is FINE. Each takes one
    * {0} inside brackets.
    */
   public final static Level _4277_LEVEL = Level.CONFIG;
   public final static String _4277_MSG = "[Container Managed Transaction] rolling back current transaction [{0}] because one of rollback exceptions has been occured.";

   public static int _4279;
   public final static Level _4279_LEVEL = Level.CONFIG;
   public final static String _4279_MSG = "[Container Managed Transaction] rolling back current transaction [{0}] because it is marked RollbackOnly.";

   public static int _4281;
   public final static Level _4281_LEVEL = Level.FINE;
   public final static String _4281_MSG = "[Container Managed Transaction] committing current transaction [{0}] because occured exception is no one of rollback exceptions.";

   public static int _4284;
   public final static Level _4284_LEVEL = Level.FINE;
   public final static String _4284_MSG = "exception is not occurred in user transaction context.";

   public static int _4287;
   public final static Level _4287_LEVEL = Level.FINE;
   public final static String _4287_MSG = "exception is not occurred in container managed transaction context.";

   public static int _4288;
   /**
    * This is the past-tense twin of _4031, _4040 and _4212, also with one {0}.
    */
   public final static Level _4288_LEVEL = Level.FINE;
   public final static String _4288_MSG = "transaction attribute of executed procedure is {0}";

   public static int _4301;
   public final static Level _4301_LEVEL = Level.FINE;
   public final static String _4301_MSG = "invalid transaction attribute {0} for session bean. exception will be thrown";

   public static int _4302;
   public final static Level _4302_LEVEL = Level.WARNING;
   public final static String _4302_MSG = "exception occurred while handling transaction context after invocation";

   public static int _4303;
   public final static Level _4303_LEVEL = Level.FINE;
   public final static String _4303_MSG = "transaction context is validated for the caller after invocation";

   public static int _4304;
   /**
    * _4304 opens at FINER, _4305 to _4307 are WARNING failures, and _4310 at FINE reports
    * completion.
    */
   public final static Level _4304_LEVEL = Level.FINER;
   public final static String _4304_MSG = "try to prepare result of method invocation and clear used bean resource";

   public static int _4305;
   public final static Level _4305_LEVEL = Level.WARNING;
   public final static String _4305_MSG = "exception occurred while checking transaction state and exception";

   public static int _4306;
   public final static Level _4306_LEVEL = Level.WARNING;
   public final static String _4306_MSG = "exception occurred while restoring reusable objects to pool";

   public static int _4307;
   public final static Level _4307_LEVEL = Level.WARNING;
   public final static String _4307_MSG = "exception occurred while changing transaction context for the caller";

   public static int _4310;
   public final static Level _4310_LEVEL = Level.FINE;
   public final static String _4310_MSG = "invocation is completed";

   public static int _4351;
   /**
    * _4351 takes one placeholder, {0}, in the place of the removed element.
    */
   public final static Level _4351_LEVEL = Level.FINE;
   public final static String _4351_MSG = "remove current element {0}";

   public static int _4401;
   public final static Level _4401_LEVEL = Level.WARNING;
   public final static String _4401_MSG = "exception occurred while initiating stateful session container";

   public static int _4404;
   /**
    * _4404 at FINER opens sessionManager setup and _4407 at FINE closes it.
    */
   public final static Level _4404_LEVEL = Level.FINER;
   public final static String _4404_MSG = "try to initialize sessionManager for passiving and activating stateful ejbs";

   public static int _4407;
   public final static Level _4407_LEVEL = Level.FINE;
   public final static String _4407_MSG = "sessionManager is initialized";

   public static int _4408;
   /**
    * _4408 at FINE comes before _4409 and _4410, which take two placeholders and one: {0} and {1}
    * for the start and end of the range in the clustered case, and {0} alone otherwise.
    */
   public final static Level _4408_LEVEL = Level.FINE;
   public final static String _4408_MSG = "initialize session id for current stateful ejb component";

   public static int _4409;
   public final static Level _4409_LEVEL = Level.FINE;
   public final static String _4409_MSG = "session id will be started from {0} to {1} for current clustered stateful ejb";

   public static int _4410;
   public final static Level _4410_LEVEL = Level.FINE;
   public final static String _4410_MSG = "session id will be started from {0} for current stateful ejb component";

   public static int _4412;
   public final static Level _4412_LEVEL = Level.WARNING;
   public final static String _4412_MSG = "exception occurred while creating ejb object";

   public static int _4421;
   public final static Level _4421_LEVEL = Level.FINER;
   public final static String _4421_MSG = "try to undeploy current ejb component";

   public static int _4422;
   public final static Level _4422_LEVEL = Level.FINE;
   public final static String _4422_MSG = "clear ejb bean pool";

   public static int _4423;
   /**
    * _4422 to _4425 are FINE steps of the undeploy that _4421 opens and _4426 closes. Only _4425
    * takes a placeholder, {0}, placed before the literal word Container.
    */
   public final static Level _4423_LEVEL = Level.FINE;
   public final static String _4423_MSG = "ungegister all ejb objects";

   public static int _4424;
   public final static Level _4424_LEVEL = Level.FINE;
   public final static String _4424_MSG = "remove all ejb objects";

   public static int _4425;
   public final static Level _4425_LEVEL = Level.FINE;
   public final static String _4425_MSG = "destroy session manager for {0} Container";

   public static int _4426;
   public final static Level _4426_LEVEL = Level.FINE;
   public final static String _4426_MSG = "current ejb component is undeployed";

   public static int _4427;
   public final static Level _4427_LEVEL = Level.FINER;
   public final static String _4427_MSG = "try to check ejb state and exclude concurrent access";

   public static int _4428;
   public final static Level _4428_LEVEL = Level.FINE;
   public final static String _4428_MSG = "current EJB instance is already removed";

   public static int _4429;
   /**
    * Three placeholders, {0}, {1} and {2}, fill the module, bean and session id slots of the
    * bracketed prefix. _4431, _4433, _4493 and _4495 to _4499 share this prefix.
    */
   public final static Level _4429_LEVEL = Level.FINE;
   public final static String _4429_MSG = "[module name : {0}, bean name : {1}, session id : {2}] concurrent access of same stateful session bean method is not allowed";

   public static int _4430;
   public final static Level _4430_LEVEL = Level.FINE;
   public final static String _4430_MSG = "current EJB instance is associated with new transaction context";

   public static int _4431;
   /**
    * _4431 and _4433 report a lock held and released, both FINE, with the same three-slot prefix
    * as _4429.
    */
   public final static Level _4431_LEVEL = Level.FINE;
   public final static String _4431_MSG = "[module name : {0}, bean name : {1}, session id : {2}] held a lock for stateful session bean to access.";

   public static int _4432;
   public final static Level _4432_LEVEL = Level.FINE;
   public final static String _4432_MSG = "the caller is approved to invoke current method";

   public static int _4433;
   public final static Level _4433_LEVEL = Level.FINE;
   public final static String _4433_MSG = "[module name : {0}, bean name : {1}, session id : {2}] released the lock for stateful session bean to access.";

   public static int _4435;
   public final static Level _4435_LEVEL = Level.FINE;
   public final static String _4435_MSG = "stateful session bean is restored to pool";

   public static int _4436;
   public final static Level _4436_LEVEL = Level.FINER;
   public final static String _4436_MSG = "try to prepare all prerequisits to invoke home method";

   public static int _4437;
   public final static Level _4437_LEVEL = Level.FINE;
   public final static String _4437_MSG = "ejb server is down. exception will be thrown";

   public static int _4438;
   public final static Level _4438_LEVEL = Level.FINE;
   public final static String _4438_MSG = "prepared to call requested home method";

   public static int _4439;
   public final static Level _4439_LEVEL = Level.FINE;
   public final static String _4439_MSG = "restore state to before home method invocation";

   public static int _4440;
   public final static Level _4440_LEVEL = Level.FINE;
   public final static String _4440_MSG = "exception is stored for the caller. proceed to remaining process";

   public static int _4443;
   /**
    * _4443 is the only entry whose whole text is the two words "exception occurred", with no
    * further context and no placeholder.
    */
   public final static Level _4443_LEVEL = Level.WARNING;
   public final static String _4443_MSG = "exception occurred";

   public static int _4444;
   public final static Level _4444_LEVEL = Level.WARNING;
   public final static String _4444_MSG = "exception occurred while changing transaction context for the caller";

   public static int _4449;
   /**
    * _4449 and _4451 to _4455 concern session lookup and removal by key, and each of _4451 to
    * _4455 takes one {0}.
    */
   public final static Level _4449_LEVEL = Level.FINE;
   public final static String _4449_MSG = "unable to find ejb context from persistent layer";

   public static int _4451;
   public final static Level _4451_LEVEL = Level.FINE;
   public final static String _4451_MSG = "invalid session key value {0}";

   public static int _4452;
   public final static Level _4452_LEVEL = Level.WARNING;
   public final static String _4452_MSG = "exception occurred while retrieving a session with session id {0}";

   public static int _4453;
   public final static Level _4453_LEVEL = Level.FINER;
   public final static String _4453_MSG = "try to remove ejb object associated witch handle {0}";

   public static int _4454;
   public final static Level _4454_LEVEL = Level.FINE;
   public final static String _4454_MSG = "handle is associated with session key {0}";

   public static int _4455;
   public final static Level _4455_LEVEL = Level.FINE;
   public final static String _4455_MSG = "unable to find active ejb object associate with session key {0}. exception will be thrown";

   public static int _4456;
   public final static Level _4456_LEVEL = Level.FINER;
   public final static String _4456_MSG = "try to remove ejb object";

   public static int _4457;
   public final static Level _4457_LEVEL = Level.FINE;
   public final static String _4457_MSG = "requested ejb object is removed successfully";

   public static int _4458;
   public final static Level _4458_LEVEL = Level.WARNING;
   public final static String _4458_MSG = "exception occurred while removing ejb object";

   public static int _4459;
   /**
    * _4458, _4459, _4460 and _4461 share this text and WARNING level, four keys for one wording.
    */
   public final static Level _4459_LEVEL = Level.WARNING;
   public final static String _4459_MSG = "exception occurred while removing ejb object";

   public static int _4460;
   public final static Level _4460_LEVEL = Level.WARNING;
   public final static String _4460_MSG = "exception occurred while removing ejb object";

   public static int _4461;
   public final static Level _4461_LEVEL = Level.WARNING;
   public final static String _4461_MSG = "exception occurred while removing ejb object";

   public static int _4462;
   public final static Level _4462_LEVEL = Level.FINER;
   public final static String _4462_MSG = "try to remove ejb bean instance associated with ejb object {0}";

   public static int _4465;
   public final static Level _4465_LEVEL = Level.FINE;
   public final static String _4465_MSG = "ejb bean instance associated is successfully removed";

   public static int _4466;
   /**
    * _4466, _4467 and _4476 share this text at WARNING.
    */
   public final static Level _4466_LEVEL = Level.WARNING;
   public final static String _4466_MSG = "exception occurred while calling ejb remove method";

   public static int _4467;
   public final static Level _4467_LEVEL = Level.WARNING;
   public final static String _4467_MSG = "exception occurred while calling ejb remove method";

   public static int _4468;
   /**
    * This is one of five CONFIG entries, and its {0} follows a literal colon and space.
    */
   public final static Level _4468_LEVEL = Level.CONFIG;
   public final static String _4468_MSG = "Removed the interface objects associated the stateful bean : {0}";

   public static int _4469;
   public final static Level _4469_LEVEL = Level.WARNING;
   public final static String _4469_MSG = "exception occurred while restoring ejb instance";

   public static int _4470;
   public final static Level _4470_LEVEL = Level.FINE;
   public final static String _4470_MSG = "ejb associated with ejb object is in passivated state. just remove from persistent layer";

   public static int _4476;
   public final static Level _4476_LEVEL = Level.WARNING;
   public final static String _4476_MSG = "exception occurred while calling ejb remove method";

   public static int _4478;
   /**
    * _4478 and _4480 at FINER open activation and the persistent-layer lookup. _4479 has the
    * session key as {0}, _4481 reports success, and _4482 at WARNING again takes the key as {0} on
    * failure.
    */
   public final static Level _4478_LEVEL = Level.FINER;
   public final static String _4478_MSG = "try to activate ejb context associate with ejb object";

   public static int _4479;
   public final static Level _4479_LEVEL = Level.FINE;
   public final static String _4479_MSG = "session key value of required ejb context is {0}";

   public static int _4480;
   public final static Level _4480_LEVEL = Level.FINER;
   public final static String _4480_MSG = "try to get ejb context from persistent layer";

   public static int _4481;
   public final static Level _4481_LEVEL = Level.FINE;
   public final static String _4481_MSG = "ejb context is acquired successfully from persistent layer";

   public static int _4482;
   public final static Level _4482_LEVEL = Level.WARNING;
   public final static String _4482_MSG = "exception occurred while acquiring ejb context of session key {0}";

   public static int _4487;
   public final static Level _4487_LEVEL = Level.WARNING;
   public final static String _4487_MSG = "exception occurred while calling POST ACTIVATE method";

   public static int _4488;
   /**
    * The text places msec after {0}, so a value of 600000 put there reads as 600000 msec; _4492
    * does the same for the passivation timeout.
    */
   public final static Level _4488_LEVEL = Level.FINE;
   public final static String _4488_MSG = "try to remove ejb object not used over disconnection timeout {0} msec";

   public static int _4489;
   public final static Level _4489_LEVEL = Level.FINER;
   public final static String _4489_MSG = "try to remove ejb object not used over disconnection time";

   public static int _4490;
   public final static Level _4490_LEVEL = Level.FINE;
   public final static String _4490_MSG = "disconnected ejb object is removed";

   public static int _4491;
   public final static Level _4491_LEVEL = Level.INFO;
   public final static String _4491_MSG = "exception occurred while removing disconnected ejb object. exception will be ignored";

   public static int _4492;
   public final static Level _4492_LEVEL = Level.FINER;
   public final static String _4492_MSG = "try to passivate ejb object not used over passivation timeout {0} msec";

   public static int _4493;
   /**
    * This is one of three INFO entries and uses the three-slot prefix of _4429.
    */
   public final static Level _4493_LEVEL = Level.INFO;
   public final static String _4493_MSG = "[module name : {0}, bean name : {1}, session id : {2}] exception occurred while passivating ejb object. exception will be ignored";

   public static int _4494;
   public final static Level _4494_LEVEL = Level.FINER;
   public final static String _4494_MSG = "try to passivate ejb context not used over passivation time";

   public static int _4495;
   /**
    * _4495 at FINER, _4496 and _4498 at FINE, and _4497 at WARNING trace one passivation attempt
    * for a given module, bean and session id; _4499 reuses the prefix for remove.
    */
   public final static Level _4495_LEVEL = Level.FINER;
   public final static String _4495_MSG = "[module name : {0}, bean name : {1}, session id : {2}] try to call ejb passivate method of ejb bean";

   public static int _4496;
   public final static Level _4496_LEVEL = Level.FINE;
   public final static String _4496_MSG = "[module name : {0}, bean name : {1}, session id : {2}] ejb passivate method is called successfully";

   public static int _4497;
   public final static Level _4497_LEVEL = Level.WARNING;
   public final static String _4497_MSG = "[module name : {0}, bean name : {1}, session id : {2}] exception occurred while passivating ejb context not used over passivation time";

   public static int _4498;
   public final static Level _4498_LEVEL = Level.FINE;
   public final static String _4498_MSG = "[module name : {0}, bean name : {1}, session id : {2}] ejb context is passivated";

   public static int _4499;
   public final static Level _4499_LEVEL = Level.FINE;
   public final static String _4499_MSG = "[module name : {0}, bean name : {1}, session id : {2}] remove method is called.";

   static {
      // Java runs static initializers in textual order, so placing this block after the last field
      // means each _LEVEL field is already set when the Class object is passed; above them those
      // fields would still be null. The constant _MSG fields and moduleName are set earlier still.
      // The block runs once, on first use such as reading an int or Level field, and reading only
      // a _MSG constant does not trigger it. If init throws, the JVM raises
      // ExceptionInInitializerError and later uses of the class fail with NoClassDefFoundError.
      ErrorMsgManager.init(JeusMessage_EJB6.class);
   }
}

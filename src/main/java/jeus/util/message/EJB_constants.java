/*
 * Holds only string constants that pair runtime class names with the names of their methods,
 * grouped under numbered identifiers. Each base field such as EJB_1000 carries a simple class
 * name, and each field with a two-digit suffix, such as EJB_1000_04, carries one method name of
 * that class. The class declares no methods and no instance state; other code reads the fields
 * directly. Every field is a static final String set from a literal, so the compiler copies each
 * value into the classes that use it, and a changed value reaches those callers only after they
 * are recompiled too. Several method names recur across groups and some recur inside one group, so
 * the field, not the string, is what identifies a pair.
 */
package jeus.util.message;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one, yet an instance
 * would hold nothing because every field is static. Code reaches the values through the class
 * name, for example EJB_constants.EJB_1000_04.
 */
public class EJB_constants {
	// Identifier of the message
	public final static String EJB_1000 = "EJBContextImpl";
	/**
	 * '<init>' is the name the JVM gives to constructors, the same form stack traces print, so
	 * this entry stands for the EJBContextImpl constructor rather than an ordinary method. The
	 * same literal opens many later groups, and because identical string literals are interned,
	 * EJB_1000_01 == EJB_1100_01 is true. Neither == nor equals can tell such entries apart.
	 */
	public final static String EJB_1000_01 = "<init>";
	/**
	 * Suffixes count up from _01 with two digits, and the group head supplies the class. This
	 * field pairs with EJB_1000 to give EJBContextImpl and setEJBObject, and EJB_1000_15 pairs
	 * with the same head to give EJBContextImpl and getTimerService.
	 */
	public final static String EJB_1000_02 = "setEJBObject";
	public final static String EJB_1000_03 = "setContainer";
	/**
	 * getCallerIdentity occurs only in this group. The getCallerPrincipal entry on the next line
	 * is repeated by the EntityContextImpl, MessageDrivenContextImpl and SessionContextImpl
	 * groups, each under its own field.
	 */
	public final static String EJB_1000_04 = "getCallerIdentity";
	public final static String EJB_1000_05 = "getCallerPrincipal";
	public final static String EJB_1000_06 = "getEJBHome";
	public final static String EJB_1000_07 = "getEJBLocalHome";
	public final static String EJB_1000_08 = "getEnvironment";
	/**
	 * getRollbackOnly and setRollbackOnly recur in the MessageDrivenContextImpl and
	 * SessionContextImpl groups at other suffixes: _03 and _04 there, _07 and _08 in the session
	 * group. The suffix number alone never carries the method name from one group to the next.
	 */
	public final static String EJB_1000_09 = "getRollbackOnly";
	public final static String EJB_1000_10 = "getUserTransaction";
	public final static String EJB_1000_11 = "isCallerInRole";
	public final static String EJB_1000_12 = "setRollbackOnly";
	public final static String EJB_1000_13 = "getContainer";
	/**
	 * checkTimerServiceMethodAccess appears nowhere else in the class. Its neighbour
	 * getTimerService closes this group at _15, after which the next head restarts the count at
	 * _01.
	 */
	public final static String EJB_1000_14 = "checkTimerServiceMethodAccess";
	public final static String EJB_1000_15 = "getTimerService";

	// Identifier of the message

	public final static String EJB_1100 = "EntityContextImpl";
	/**
	 * Like EJB_1000_01, this names a constructor. Paired with its head it gives EntityContextImpl
	 * and <init>.
	 */
	public final static String EJB_1100_01 = "<init>";
	public final static String EJB_1100_02 = "getEJBObject";
	public final static String EJB_1100_03 = "getEJBLocalObject";
	public final static String EJB_1100_04 = "getPrimaryKey";
	/**
	 * Same text as EJB_1000_05 and EJB_1300_05. A caller that must know which class was meant has
	 * to keep the field or its group head, since the string is the same in all three.
	 */
	public final static String EJB_1100_05 = "getCallerPrincipal";
	public final static String EJB_1100_06 = "isCallerInRole";
	public final static String EJB_1100_07 = "isModified";
	public final static String EJB_1100_08 = "setIsModified";
	public final static String EJB_1100_09 = "getLastAccessTime";
	public final static String EJB_1100_10 = "setLastAccessTime";
	/**
	 * isInvoking, setIsInvoking and resetIsInvoking on this and the next two lines repeat, in the
	 * same order, as EJB_2000_22 to EJB_2000_24 under EJBObjectImpl.
	 */
	public final static String EJB_1100_11 = "isInvoking";
	public final static String EJB_1100_12 = "setIsInvoking";
	public final static String EJB_1100_13 = "resetIsInvoking";
	public final static String EJB_1100_14 = "getUserTransaction";
	/**
	 * setCommitting and isCommitting also appear as EJB_2000_28 and EJB_2000_29, there in the same
	 * order as here.
	 */
	public final static String EJB_1100_15 = "setCommitting";
	public final static String EJB_1100_16 = "isCommitting";
	public final static String EJB_1100_17 = "setPrimaryKey";
	/**
	 * getIdentity and isSame on this and the next line form a pair that recurs under
	 * EJBEntityObjectImpl (_17, _18) and EJBStatefulSessionObjectImpl (_11, _12).
	 */
	public final static String EJB_1100_18 = "getIdentity";
	public final static String EJB_1100_19 = "isSame";
	/**
	 * isTimerServiceNotAvailable recurs as EJB_1200_05 and EJB_1300_09. It is the last entry of
	 * the EntityContextImpl group, which runs to _20.
	 */
	public final static String EJB_1100_20 = "isTimerServiceNotAvailable";

	// Identifier of the message

	public final static String EJB_1200 = "MessageDrivenContextImpl";
	/**
	 * Constructor entry for MessageDrivenContextImpl. The value is interned with every other
	 * '<init>' literal in the class.
	 */
	public final static String EJB_1200_01 = "<init>";
	/**
	 * setSession is listed only here. The server-session pair on EJB_1200_10 and EJB_1200_11 uses
	 * a different name, so the two kinds of entry do not share a value.
	 */
	public final static String EJB_1200_02 = "setSession";
	public final static String EJB_1200_03 = "getRollbackOnly";
	public final static String EJB_1200_04 = "setRollbackOnly";
	public final static String EJB_1200_05 = "isTimerServiceNotAvailable";
	public final static String EJB_1200_06 = "getUserTransaction";
	public final static String EJB_1200_07 = "getEJBHome";
	public final static String EJB_1200_08 = "getCallerPrincipal";
	public final static String EJB_1200_09 = "isCallerInRole";
	/**
	 * setServerSession and getServerSession differ from EJB_8000_01 getServerSession only by
	 * group. EJB_1200_11 and EJB_8000_01 hold equal strings under different heads.
	 */
	public final static String EJB_1200_10 = "setServerSession";
	public final static String EJB_1200_11 = "getServerSession";

	// Identifier of the message

	public final static String EJB_1300 = "SessionContextImpl";
	/**
	 * SessionContextImpl opens with '<init>' like the other context groups. It has ten entries,
	 * ending with getUserTransaction at _10.
	 */
	public final static String EJB_1300_01 = "<init>";
	public final static String EJB_1300_02 = "getEJBObject";
	/**
	 * getMessageContext occurs only in this group. It sits between the object accessors at _02 and
	 * _04.
	 */
	public final static String EJB_1300_03 = "getMessageContext";
	public final static String EJB_1300_04 = "getEJBLocalObject";
	public final static String EJB_1300_05 = "getCallerPrincipal";
	public final static String EJB_1300_06 = "isCallerInRole";
	public final static String EJB_1300_07 = "getRollbackOnly";
	public final static String EJB_1300_08 = "setRollbackOnly";
	public final static String EJB_1300_09 = "isTimerServiceNotAvailable";
	public final static String EJB_1300_10 = "getUserTransaction";

	// Identifier of the message

	public final static String EJB_1400 = "HandleDelegateImpl";
	/**
	 * The HandleDelegateImpl entries come in write and read pairs for EJBObject and EJBHome.
	 * writeStub at _05 is the only entry in the group with no read counterpart.
	 */
	public final static String EJB_1400_01 = "writeEJBObject";
	public final static String EJB_1400_02 = "readEJBObject";
	public final static String EJB_1400_03 = "writeEJBHome";
	public final static String EJB_1400_04 = "readEJBHome";
	public final static String EJB_1400_05 = "writeStub";

	// Identifier of the message

	public final static String EJB_1500 = "EJBEntityMObjectImpl";
	/**
	 * setContext also appears as EJB_2000_08, and disconnectContext and checkContext here recur as
	 * EJB_2000_10 and EJB_2000_11. The suffixes differ between the two groups for each of these
	 * names.
	 */
	public final static String EJB_1500_01 = "setContext";
	public final static String EJB_1500_02 = "passivateContext";
	/**
	 * isDiamondCase is the first entry of EJBEntityObjectImpl (EJB_1600_01) as well as the third
	 * entry here.
	 */
	public final static String EJB_1500_03 = "isDiamondCase";
	public final static String EJB_1500_04 = "setContextWithTx";
	public final static String EJB_1500_05 = "checkContext";
	public final static String EJB_1500_06 = "disconnectContext";
	/**
	 * inTx and setTransaction here are also EJB_2000_27 and EJB_2000_26, in the reverse order.
	 */
	public final static String EJB_1500_07 = "inTx";
	public final static String EJB_1500_08 = "setTransaction";

	// Identifier of the message

	public final static String EJB_1600 = "EJBEntityObjectImpl";
	public final static String EJB_1600_01 = "isDiamondCase";
	public final static String EJB_1600_02 = "isCreatedInTx";
	public final static String EJB_1600_03 = "setCreatedInTx";
	public final static String EJB_1600_04 = "setKey";
	public final static String EJB_1600_05 = "isIdentified";
	public final static String EJB_1600_06 = "initialize";
	public final static String EJB_1600_07 = "setPrimaryKey";
	public final static String EJB_1600_08 = "getPrimaryKey";
	/**
	 * The two leading underscores are part of the value. "__getPrimaryKey".equals("getPrimaryKey")
	 * is false, so this entry stays distinct from EJB_1600_08.
	 */
	public final static String EJB_1600_09 = "__getPrimaryKey";
	public final static String EJB_1600_10 = "isIdentical";
	/**
	 * The __isIdentical value follows the same pattern as EJB_1600_09. The prefixed and unprefixed
	 * forms also recur in both session object groups.
	 */
	public final static String EJB_1600_11 = "__isIdentical";
	/**
	 * getRMIHandle and getIIOPHandle here repeat in EJBStatefulSessionObjectImpl (_09, _10) and
	 * EJBStatelessSessionObjectImpl (_05, _06).
	 */
	public final static String EJB_1600_12 = "getRMIHandle";
	public final static String EJB_1600_13 = "getIIOPHandle";
	/**
	 * waitLock, notifyLock and isWaiting on this and the next two lines occur only in this group.
	 */
	public final static String EJB_1600_14 = "waitLock";
	public final static String EJB_1600_15 = "notifyLock";
	public final static String EJB_1600_16 = "isWaiting";
	public final static String EJB_1600_17 = "getIdentity";
	public final static String EJB_1600_18 = "isSame";
	public final static String EJB_1600_19 = "isUnexported";
	public final static String EJB_1600_20 = "setUnexported";
	public final static String EJB_1600_21 = "isCreateException";
	public final static String EJB_1600_22 = "setCreateException";

	// Identifier of the message

	public final static String EJB_1700 = "EJBHomeImpl";
	/**
	 * getRMIStub and getIIOPStub are also EJB_2000_02 and EJB_2000_03 under EJBObjectImpl.
	 */
	public final static String EJB_1700_01 = "getRMIStub";
	public final static String EJB_1700_02 = "getIIOPStub";
	public final static String EJB_1700_03 = "writeReplace";
	/**
	 * export and unexport recur as EJB_12900_02 and EJB_12900_03 under WebServer. unexport alone
	 * recurs as EJB_2000_04.
	 */
	public final static String EJB_1700_04 = "export";
	public final static String EJB_1700_05 = "unexport";
	public final static String EJB_1700_06 = "setContainer";
	public final static String EJB_1700_07 = "getContainer";
	public final static String EJB_1700_08 = "setEJBLocalHomeImpl";
	public final static String EJB_1700_09 = "getEJBMetaData";
	public final static String EJB_1700_10 = "getHomeHandle";
	/**
	 * findWithInstantQL also appears as EJB_6300_36 under CMEntityContainer. The
	 * underscore-prefixed form on the next line occurs only here.
	 */
	public final static String EJB_1700_11 = "findWithInstantQL";
	public final static String EJB_1700_12 = "__findWithInstantQL";
	public final static String EJB_1700_13 = "setRemoteEJBHome";
	public final static String EJB_1700_14 = "getRemoteEJBHome";

	// Identifier of the message

	public final static String EJB_1800 = "EJBLocalObjectImpl";
	/**
	 * Unlike the double-underscore entries elsewhere, the relation entries _createRelation,
	 * _removeRelation and _getRelation carry one leading underscore.
	 */
	public final static String EJB_1800_01 = "_createRelation";
	public final static String EJB_1800_02 = "getFieldAccessorBean";
	public final static String EJB_1800_03 = "_removeRelation";
	public final static String EJB_1800_04 = "_getRelation";

	// Identifier of the message

	public final static String EJB_1900 = "EJBMessageDrivenObjectImpl";
	/**
	 * EJBMessageDrivenObjectImpl has three entries. getEjbContext keeps its lower-case 'jb', so it
	 * does not equal a string spelled getEJBContext.
	 */
	public final static String EJB_1900_01 = "<init>";
	public final static String EJB_1900_02 = "onMessage";
	public final static String EJB_1900_03 = "getEjbContext";

	// Identifier of the message

	public final static String EJB_2000 = "EJBObjectImpl";
	/**
	 * EJBObjectImpl is one of the larger groups, running _01 to _31 without a break. Many of its
	 * values repeat in the entity, context and container groups above and below.
	 */
	public final static String EJB_2000_01 = "getEJBLocalObjectImpl";
	public final static String EJB_2000_02 = "getRMIStub";
	public final static String EJB_2000_03 = "getIIOPStub";
	public final static String EJB_2000_04 = "unexport";
	public final static String EJB_2000_05 = "writeReplace";
	public final static String EJB_2000_06 = "setContainer";
	public final static String EJB_2000_07 = "getContainer";
	public final static String EJB_2000_08 = "setContext";
	public final static String EJB_2000_09 = "getContext";
	public final static String EJB_2000_10 = "disconnectContext";
	public final static String EJB_2000_11 = "checkContext";
	public final static String EJB_2000_12 = "getEJBHome";
	public final static String EJB_2000_13 = "innerRemove";
	public final static String EJB_2000_14 = "getHandle";
	/**
	 * The value __getEJBLocalHome keeps its double underscore. It therefore differs from
	 * EJB_1000_07 getEJBLocalHome.
	 */
	public final static String EJB_2000_15 = "__getEJBLocalHome";
	public final static String EJB_2000_16 = "getBean";
	public final static String EJB_2000_17 = "isPassivated";
	public final static String EJB_2000_18 = "isRemoved";
	public final static String EJB_2000_19 = "setIsRemoved";
	public final static String EJB_2000_20 = "getLastAccessTime";
	public final static String EJB_2000_21 = "setLastAccessTime";
	public final static String EJB_2000_22 = "isInvoking";
	public final static String EJB_2000_23 = "setIsInvoking";
	public final static String EJB_2000_24 = "resetIsInvoking";
	/**
	 * getTransaction, setTransaction and inTx run as _25, _26 and _27 here, while
	 * EJBEntityMObjectImpl lists inTx before setTransaction.
	 */
	public final static String EJB_2000_25 = "getTransaction";
	public final static String EJB_2000_26 = "setTransaction";
	public final static String EJB_2000_27 = "inTx";
	public final static String EJB_2000_28 = "setCommitting";
	public final static String EJB_2000_29 = "isCommitting";
	/**
	 * setInContainerMethod and clearInContainerMethod close the group at _30 and _31. Neither name
	 * occurs elsewhere in the class.
	 */
	public final static String EJB_2000_30 = "setInContainerMethod";
	public final static String EJB_2000_31 = "clearInContainerMethod";

	// Identifier of the message

	public final static String EJB_2200 = "EJBStatefulSessionObjectImpl";
	public final static String EJB_2200_01 = "setKey";
	public final static String EJB_2200_02 = "getInstanceKey";
	public final static String EJB_2200_03 = "setInstanceKey";
	/**
	 * The value is the text "equals". Like every entry it is compared by the characters of the
	 * string, and it has no tie to the equals method of the String holding it.
	 */
	public final static String EJB_2200_04 = "equals";
	public final static String EJB_2200_05 = "getPrimaryKey";
	public final static String EJB_2200_06 = "__getPrimaryKey";
	public final static String EJB_2200_07 = "isIdentical";
	public final static String EJB_2200_08 = "__isIdentical";
	public final static String EJB_2200_09 = "getRMIHandle";
	public final static String EJB_2200_10 = "getIIOPHandle";
	public final static String EJB_2200_11 = "getIdentity";
	public final static String EJB_2200_12 = "isSame";

	// Identifier of the message

	public final static String EJB_2300 = "EJBStatelessSessionObjectImpl";
	/**
	 * EJBStatelessSessionObjectImpl repeats six names from EJBStatefulSessionObjectImpl at
	 * different suffixes. getPrimaryKey is _01 here but EJB_2200_05 there, so a suffix never maps
	 * across groups.
	 */
	public final static String EJB_2300_01 = "getPrimaryKey";
	public final static String EJB_2300_02 = "__getPrimaryKey";
	public final static String EJB_2300_03 = "isIdentical";
	public final static String EJB_2300_04 = "__isIdentical";
	public final static String EJB_2300_05 = "getRMIHandle";
	public final static String EJB_2300_06 = "getIIOPHandle";

	// Identifier of the message

	public final static String EJB_2400 = "IIOPEJBMetaDataImpl";
	/**
	 * IIOPEJBMetaDataImpl and RMIEJBMetaDataImpl hold the same six values in the same order from
	 * _01 to _06. Only the head and the field names tell the two groups apart.
	 */
	public final static String EJB_2400_01 = "<init>";
	public final static String EJB_2400_02 = "getHomeInterfaceClass";
	public final static String EJB_2400_03 = "getRemoteInterfaceClass";
	public final static String EJB_2400_04 = "getEJBHome";
	public final static String EJB_2400_05 = "getPrimaryKeyClass";
	public final static String EJB_2400_06 = "innerGetEJBHome";

	// Identifier of the message

	public final static String EJB_2500 = "IIOPHandleImpl";
	public final static String EJB_2500_01 = "<init>";
	/**
	 * getObj occurs only in IIOPHandleImpl. Apart from it, this group matches RMIHandleImpl, which
	 * has just <init> and getEJBObject.
	 */
	public final static String EJB_2500_02 = "getObj";
	public final static String EJB_2500_03 = "getEJBObject";

	// Identifier of the message

	public final static String EJB_2600 = "IIOPHomeHandleImpl";
	public final static String EJB_2600_01 = "<init>";
	/**
	 * IIOPHomeHandleImpl and RMIHomeHandleImpl each hold exactly <init> and getEJBHome, at _01 and
	 * _02.
	 */
	public final static String EJB_2600_02 = "getEJBHome";

	// Identifier of the message

	public final static String EJB_2700 = "RMIEJBMetaDataImpl";
	public final static String EJB_2700_01 = "<init>";
	public final static String EJB_2700_02 = "getHomeInterfaceClass";
	public final static String EJB_2700_03 = "getRemoteInterfaceClass";
	public final static String EJB_2700_04 = "getEJBHome";
	public final static String EJB_2700_05 = "getPrimaryKeyClass";
	public final static String EJB_2700_06 = "innerGetEJBHome";

	// Identifier of the message

	public final static String EJB_2800 = "RMIHandleImpl";
	public final static String EJB_2800_01 = "<init>";
	public final static String EJB_2800_02 = "getEJBObject";

	// Identifier of the message

	public final static String EJB_2900 = "RMIHomeHandleImpl";
	public final static String EJB_2900_01 = "<init>";
	public final static String EJB_2900_02 = "getEJBHome";

	// Identifier of the message

	public final static String EJB_3000 = "TimerHandleImpl";
	/**
	 * TimerHandleImpl has a single entry, its constructor.
	 */
	public final static String EJB_3000_01 = "<init>";

	// Identifier of the message

	public final static String EJB_3100 = "TimerImpl";
	public final static String EJB_3100_01 = "<init>";
	/**
	 * cancel, getTimeRemaining and getHandle under TimerImpl. getHandle also appears as
	 * EJB_2000_14.
	 */
	public final static String EJB_3100_02 = "cancel";
	public final static String EJB_3100_03 = "getTimeRemaining";
	public final static String EJB_3100_04 = "getHandle";

	// Identifier of the message

	public final static String EJB_3200 = "TimerServiceImpl";
	public final static String EJB_3200_01 = "<init>";
	public final static String EJB_3200_02 = "createTimer";
	/**
	 * getPrimaryKey here is a sixth field carrying this text. The others are EJB_1100_04,
	 * EJB_1600_08, EJB_2200_05, EJB_2300_01 and EJB_6300_27.
	 */
	public final static String EJB_3200_03 = "getPrimaryKey";

	// Identifier of the message

	public final static String EJB_3300 = "EJBSourceGenerator";
	/**
	 * EJBSourceGenerator and EJBMessageEndpointFactory each have one method entry,
	 * generateCMPBaseClass and createMessageEndpointFactory respectively.
	 */
	public final static String EJB_3300_01 = "generateCMPBaseClass";

	// Identifier of the message

	public final static String EJB_3400 = "EJBMessageEndpointFactory";
	public final static String EJB_3400_01 = "createMessageEndpointFactory";

	// Identifier of the message

	public final static String EJB_6100 = "BMEntityContainer";
	/**
	 * Apart from <init> and getEJBObjectsOf, every BMEntityContainer value also appears under
	 * CMEntityContainer, at other suffixes. For example, setContextStatus is _02 here and
	 * EJB_6300_34 there.
	 */
	public final static String EJB_6100_01 = "<init>";
	public final static String EJB_6100_02 = "setContextStatus";
	public final static String EJB_6100_03 = "registerEJBBean";
	public final static String EJB_6100_04 = "isReentrantNotAvailable";
	public final static String EJB_6100_05 = "setTxToObject";
	public final static String EJB_6100_06 = "handleObjectAfterInvokeHome";
	public final static String EJB_6100_07 = "getEJBObjectsOf";
	public final static String EJB_6100_08 = "processExceptionInClientTx";
	public final static String EJB_6100_09 = "setContextToRequest";

	// Identifier of the message

	public final static String EJB_6200 = "ClassLoaderStacks";
	/**
	 * ClassLoaderStacks has two entries, update and restore.
	 */
	public final static String EJB_6200_01 = "update";
	public final static String EJB_6200_02 = "restore";

	// Identifier of the message

	public final static String EJB_6300 = "CMEntityContainer";
	public final static String EJB_6300_01 = "<init>";
	public final static String EJB_6300_02 = "makePersistentLayer";
	public final static String EJB_6300_03 = "initializeDBInformation";
	public final static String EJB_6300_04 = "readEJBDBInfo";
	public final static String EJB_6300_05 = "getEngineType";
	public final static String EJB_6300_06 = "isLocalIntfForManagement";
	public final static String EJB_6300_07 = "getCMPVersion";
	public final static String EJB_6300_08 = "beforeExportHome";
	public final static String EJB_6300_09 = "afterGetEJBObjectImpl";
	public final static String EJB_6300_10 = "registerEJBBean";
	public final static String EJB_6300_11 = "undeployPerContainer";
	public final static String EJB_6300_12 = "isReentrantNotAvailable";
	public final static String EJB_6300_13 = "setTxToObject";
	public final static String EJB_6300_14 = "initCMFields";
	public final static String EJB_6300_15 = "handleObjectAfterInvokeHome";
	public final static String EJB_6300_16 = "findEntities";
	public final static String EJB_6300_17 = "findByPrimaryKeys";
	public final static String EJB_6300_18 = "processExceptionInClientTx";
	public final static String EJB_6300_19 = "processExceptionInNullTx";
	public final static String EJB_6300_20 = "createTable";
	public final static String EJB_6300_21 = "closeConnection";
	public final static String EJB_6300_22 = "deleteTable";
	public final static String EJB_6300_23 = "checkTable";
	public final static String EJB_6300_24 = "getAllEntities";
	/**
	 * Same text as EJB_6300_31. Because both are compile-time constants with equal values, using
	 * both as case labels in one switch on a String is a compile error.
	 */
	public final static String EJB_6300_25 = "cmEJBPostLoad";
	public final static String EJB_6300_26 = "cmEJBCreate";
	public final static String EJB_6300_27 = "getPrimaryKey";
	/**
	 * getConnection recurs as EJB_11300_08, and closeConnection at EJB_6300_21 has no partner of
	 * that name in other groups.
	 */
	public final static String EJB_6300_28 = "getConnection";
	public final static String EJB_6300_29 = "cmEJBRemove";
	public final static String EJB_6300_30 = "cmEJBLoad";
	public final static String EJB_6300_31 = "cmEJBPostLoad";
	public final static String EJB_6300_32 = "cmEJBStore";
	/**
	 * The cm-prefixed names from _25 to _35 (cmEJBCreate, cmEJBLoad, cmEJBStore and so on) occur
	 * only in this group.
	 */
	public final static String EJB_6300_33 = "cmEJBActivate";
	public final static String EJB_6300_34 = "setContextStatus";
	public final static String EJB_6300_35 = "cmEJBSelect";
	public final static String EJB_6300_36 = "findWithInstantQL";
	/**
	 * setContextToRequest also closes the BMEntityContainer group at EJB_6100_09. Here it closes
	 * CMEntityContainer at _37.
	 */
	public final static String EJB_6300_37 = "setContextToRequest";

	// Identifier of the message

	public final static String EJB_6500 = "Container";
	public final static String EJB_6500_01 = "<init>";
	/**
	 * Container is the group other container groups overlap with most. startService, undeploy and
	 * getContainerInfo here recur under EntityContainer, MessageDrivenContainer and others.
	 */
	public final static String EJB_6500_02 = "initPOA";
	public final static String EJB_6500_03 = "initEJBBeanInfo";
	public final static String EJB_6500_04 = "initEJBHomeInfo";
	public final static String EJB_6500_05 = "getExportURL";
	public final static String EJB_6500_06 = "initEJBObjectInfo";
	public final static String EJB_6500_07 = "registerEnviroments";
	public final static String EJB_6500_08 = "bindResourceEnvRef";
	public final static String EJB_6500_09 = "bindMessageDestinationRef";
	public final static String EJB_6500_10 = "bindResourceRef";
	public final static String EJB_6500_11 = "bindEjbRef";
	public final static String EJB_6500_12 = "bindEjbLocalRef";
	public final static String EJB_6500_13 = "bindEnvEntry";
	public final static String EJB_6500_14 = "bindServiceRef";
	public final static String EJB_6500_15 = "unregisterEnvironments";
	public final static String EJB_6500_16 = "registerSecurities";
	public final static String EJB_6500_17 = "registerEJBHome";
	public final static String EJB_6500_18 = "setEJBServer";
	public final static String EJB_6500_19 = "getContainerName";
	public final static String EJB_6500_20 = "getModuledBeanName";
	public final static String EJB_6500_21 = "suspend";
	public final static String EJB_6500_22 = "resume";
	public final static String EJB_6500_23 = "startService";
	/**
	 * initDurableTimers also appears as EJB_9400_15 under TimerContainer.
	 */
	public final static String EJB_6500_24 = "initDurableTimers";
	public final static String EJB_6500_25 = "getEJBHome";
	public final static String EJB_6500_26 = "getEJBLocalHome";
	public final static String EJB_6500_27 = "getEJBMetaData";
	public final static String EJB_6500_28 = "getHomeHandle";
	public final static String EJB_6500_29 = "getContainerInfo";
	public final static String EJB_6500_30 = "undeploy";
	public final static String EJB_6500_31 = "isUndeployed";
	public final static String EJB_6500_32 = "isIIOP";
	public final static String EJB_6500_33 = "isLocalInvocationOptimized";
	public final static String EJB_6500_34 = "initializeMetaData";
	public final static String EJB_6500_35 = "getModuleName";
	public final static String EJB_6500_36 = "getSecurityPolicyID";
	public final static String EJB_6500_37 = "getBeanName";
	/**
	 * addTimerId and getTimerIds occur only in this group. Timer creation and delivery names live
	 * under TimerContainer.
	 */
	public final static String EJB_6500_38 = "addTimerId";
	public final static String EJB_6500_39 = "getTimerIds";
	public final static String EJB_6500_40 = "remove";
	public final static String EJB_6500_41 = "destoryTimers";
	public final static String EJB_6500_42 = "invokeEJBTimeout";
	public final static String EJB_6500_43 = "createMethodCalled";
	public final static String EJB_6500_44 = "getContextMap";

	// Identifier of the message

	public final static String EJB_6900 = "EntityCache";
	/**
	 * EntityCache has four entries. remove here shares its text with EJB_6500_40, the RemoteFileDB
	 * and LocalFileDB remove entries, and EJB_12100_02.
	 */
	public final static String EJB_6900_01 = "<init>";
	public final static String EJB_6900_02 = "remove";
	public final static String EJB_6900_03 = "rearrangeCache";
	public final static String EJB_6900_04 = "clearEJBBean";

	// Identifier of the message

	public final static String EJB_7000 = "EntityContainer";
	public final static String EJB_7000_01 = "<init>";
	public final static String EJB_7000_02 = "initializePool";
	public final static String EJB_7000_03 = "loadPkeyClass";
	public final static String EJB_7000_04 = "startService";
	public final static String EJB_7000_05 = "getEJBObjectInstance";
	public final static String EJB_7000_06 = "getInitializedObject";
	public final static String EJB_7000_07 = "connectObjectWithNewContext";
	public final static String EJB_7000_08 = "getEJBObjectWithPkey";
	public final static String EJB_7000_09 = "internalRegisterEJBBean";
	public final static String EJB_7000_10 = "undeploy";
	/**
	 * preTxFilter, preCheckOTSTx and preInvokeTx also head the transaction entries of
	 * SessionContainer, but at _03, _02 and _09 there.
	 */
	public final static String EJB_7000_11 = "preTxFilter";
	public final static String EJB_7000_12 = "preCheckOTSTx";
	public final static String EJB_7000_13 = "preInvokeTx";
	public final static String EJB_7000_14 = "ejbLoad";
	public final static String EJB_7000_15 = "preInvoke";
	public final static String EJB_7000_16 = "throwMappedException";
	public final static String EJB_7000_17 = "restoreResources";
	public final static String EJB_7000_18 = "removeEJBBean";
	/**
	 * Same text as EJB_7000_31. Equal values mean a lookup from string back to field cannot choose
	 * between the two.
	 */
	public final static String EJB_7000_19 = "disconnectEJBBean";
	public final static String EJB_7000_20 = "callUnsetEntityContext";
	public final static String EJB_7000_21 = "removeWithPrimaryKey";
	public final static String EJB_7000_22 = "destroyInstance";
	public final static String EJB_7000_23 = "getEJBObjectOfInternal";
	public final static String EJB_7000_24 = "checkValidObjectImpl";
	public final static String EJB_7000_25 = "connectContext";
	public final static String EJB_7000_26 = "callEjbActivate";
	public final static String EJB_7000_27 = "passivateEJB";
	public final static String EJB_7000_28 = "callEjbPassivate";
	public final static String EJB_7000_29 = "passivateEJBs";
	/**
	 * passivator also appears under MessageDrivenContainer (_15), StatefulSessionContainer (_21)
	 * and StatelessSessionContainer (_11).
	 */
	public final static String EJB_7000_30 = "passivator";
	public final static String EJB_7000_31 = "disconnectEJBBean";
	public final static String EJB_7000_32 = "getContainerInfo";
	public final static String EJB_7000_33 = "beforeStatistic";
	/**
	 * Same text as EJB_7000_40. As with other equal pairs, the two fields cannot both serve as
	 * case labels of one String switch.
	 */
	public final static String EJB_7000_36 = "afterCompletion";
	public final static String EJB_7000_37 = "releaseSingleObject";
	public final static String EJB_7000_38 = "postInvokeTx";
	public final static String EJB_7000_39 = "postTxFilter";
	public final static String EJB_7000_40 = "afterCompletion";
	public final static String EJB_7000_41 = "postInvoke";
	public final static String EJB_7000_42 = "preInvokeHome";
	public final static String EJB_7000_43 = "postInvokeHome";
	public final static String EJB_7000_44 = "beforeCompletion";
	/**
	 * initInvokeTimer and timeoutMethodInvoke on this and the next line recur, in this order, in
	 * MessageDrivenContainer, StatefulSessionContainer and StatelessSessionContainer.
	 */
	public final static String EJB_7000_45 = "initInvokeTimer";
	public final static String EJB_7000_46 = "timeoutMethodInvoke";
	public final static String EJB_7000_47 = "throwException";

	// Identifier of the message

	public final static String EJB_7600 = "EntitySessionManager";
	/**
	 * EntitySessionManager lists only its constructor.
	 */
	public final static String EJB_7600_01 = "<init>";

	// Identifier of the message

	public final static String EJB_7700 = "LocalFileDB";
	/**
	 * LocalFileDB and RemoteFileDB share store, load and remove at _02 to _04. They differ only in
	 * the first entry: makeDBFile here, <init> in RemoteFileDB.
	 */
	public final static String EJB_7700_01 = "makeDBFile";
	public final static String EJB_7700_02 = "store";
	public final static String EJB_7700_03 = "load";
	public final static String EJB_7700_04 = "remove";

	// Identifier of the message

	public final static String EJB_7800 = "RemoteFileDB";
	public final static String EJB_7800_01 = "<init>";
	public final static String EJB_7800_02 = "store";
	public final static String EJB_7800_03 = "load";
	public final static String EJB_7800_04 = "remove";

	// Identifier of the message

	public final static String EJB_7900 = "InstantRecycler";
	public final static String EJB_7900_01 = "<init>";
	/**
	 * InstantRecycler lists putObject and putObjectAtInit as separate entries, along with
	 * getObject, checkCleared, removeOneElement and clear.
	 */
	public final static String EJB_7900_02 = "putObject";
	public final static String EJB_7900_03 = "putObjectAtInit";
	public final static String EJB_7900_04 = "getObject";
	public final static String EJB_7900_05 = "checkCleared";
	public final static String EJB_7900_06 = "removeOneElement";
	public final static String EJB_7900_07 = "clear";

	// Identifier of the message

	public final static String EJB_8000 = "MDServerSessionPoolImpl";
	public final static String EJB_8000_01 = "getServerSession";

	// Identifier of the message

	public final static String EJB_8100 = "MDServerSessionThread";
	/**
	 * run here has the same text as EJB_9900_01 and EJB_12800_02.
	 */
	public final static String EJB_8100_01 = "run";

	// Identifier of the message

	public final static String EJB_8200 = "MessageDrivenContainer";
	public final static String EJB_8200_01 = "<init>";
	public final static String EJB_8200_02 = "initMessageListenerInfo";
	public final static String EJB_8200_03 = "getTxAttr";
	public final static String EJB_8200_04 = "startService";
	public final static String EJB_8200_05 = "activateEndpoint";
	public final static String EJB_8200_06 = "initializeConnection";
	public final static String EJB_8200_07 = "createServerSessionPool";
	public final static String EJB_8200_08 = "createServerSession";
	public final static String EJB_8200_09 = "createEJBBean";
	public final static String EJB_8200_10 = "undeploy";
	public final static String EJB_8200_11 = "preInvoke";
	/**
	 * Same text as EJB_8200_20. Both fields name preInvokeTx under MessageDrivenContainer.
	 */
	public final static String EJB_8200_12 = "preInvokeTx";
	public final static String EJB_8200_13 = "postInvoke";
	public final static String EJB_8200_14 = "leaveUserLog";
	public final static String EJB_8200_15 = "passivator";
	public final static String EJB_8200_16 = "getContainerInfo";
	public final static String EJB_8200_17 = "beforeStatistic";
	public final static String EJB_8200_18 = "preTxFilter";
	/**
	 * beforeDelivery at _19 and afterDelivery at _27 occur only in this group.
	 */
	public final static String EJB_8200_19 = "beforeDelivery";
	public final static String EJB_8200_20 = "preInvokeTx";
	public final static String EJB_8200_21 = "postInvokeTx";
	public final static String EJB_8200_22 = "postTxFilter";
	public final static String EJB_8200_23 = "initInvokeTimer";
	public final static String EJB_8200_24 = "timeoutMethodInvoke";
	public final static String EJB_8200_25 = "isTransactedMethod";
	public final static String EJB_8200_26 = "getTxAttrForMethod";
	public final static String EJB_8200_27 = "afterDelivery";

	// Identifier of the message

	public final static String EJB_8500 = "RelationManager";
	public final static String EJB_8500_01 = "<init>";
	public final static String EJB_8500_02 = "setContainer";
	public final static String EJB_8500_03 = "createRelationFromPair";
	public final static String EJB_8500_04 = "removeRelationFromPair";
	public final static String EJB_8500_05 = "addRelation";
	public final static String EJB_8500_06 = "removeRelation";
	/**
	 * RelationManager lists its methods from _01 to _11. cascadeRemove and
	 * getFieldValuesForCascadeRemove occur nowhere else.
	 */
	public final static String EJB_8500_07 = "manageRelation";
	public final static String EJB_8500_08 = "checkIllegalArgument";
	public final static String EJB_8500_09 = "removeRelations";
	public final static String EJB_8500_10 = "getFieldValuesForCascadeRemove";
	public final static String EJB_8500_11 = "cascadeRemove";

	// Identifier of the message

	public final static String EJB_8600 = "SessionContainer";
	public final static String EJB_8600_01 = "<init>";
	public final static String EJB_8600_02 = "preCheckOTSTx";
	public final static String EJB_8600_03 = "preTxFilter";
	public final static String EJB_8600_06 = "throwMappedException";
	public final static String EJB_8600_07 = "startService";
	public final static String EJB_8600_08 = "undeploy";
	public final static String EJB_8600_09 = "preInvoke";
	/**
	 * Same text as EJB_8600_17, just as EJB_8600_11 and EJB_8600_14 share
	 * processExceptionInNullTx. Two pairs in this group hold equal values.
	 */
	public final static String EJB_8600_10 = "postInvokeTx";
	public final static String EJB_8600_11 = "processExceptionInNullTx";
	public final static String EJB_8600_12 = "restoreResource";
	public final static String EJB_8600_13 = "processExceptionInClientTx";
	public final static String EJB_8600_14 = "processExceptionInNullTx";
	public final static String EJB_8600_15 = "postTxFilter";
	public final static String EJB_8600_16 = "postInvoke";
	public final static String EJB_8600_17 = "postInvokeTx";

	// Identifier of the message

	public final static String EJB_8800 = "SessionManager";
	/**
	 * SessionManager has a single entry, removeCurrent.
	 */
	public final static String EJB_8800_01 = "removeCurrent";

	// Identifier of the message

	public final static String EJB_8900 = "StatefulSessionContainer";
	public final static String EJB_8900_01 = "<init>";
	public final static String EJB_8900_02 = "initializePool";
	public final static String EJB_8900_03 = "initializeFileDB";
	public final static String EJB_8900_04 = "initializeSessionID";
	public final static String EJB_8900_05 = "printDDadditionalPerContainer";
	public final static String EJB_8900_06 = "getEJBObjectInstance";
	public final static String EJB_8900_07 = "getInitializedObject";
	public final static String EJB_8900_08 = "undeploy";
	public final static String EJB_8900_09 = "prepareProcessingRequest";
	public final static String EJB_8900_10 = "finishProcessingRequest";
	public final static String EJB_8900_11 = "preInvokeHome";
	public final static String EJB_8900_12 = "postInvokeHome";
	public final static String EJB_8900_13 = "findByInstanceKey";
	public final static String EJB_8900_14 = "removeWithInstanceKey";
	public final static String EJB_8900_15 = "removeEJBBean";
	public final static String EJB_8900_16 = "restoreResource";
	/**
	 * Same text as EJB_8900_19. Only the field distinguishes the two reuseContext entries.
	 */
	public final static String EJB_8900_17 = "reuseContext";
	public final static String EJB_8900_18 = "internalRemoveEJBBean";
	public final static String EJB_8900_19 = "reuseContext";
	public final static String EJB_8900_20 = "connectContext";
	public final static String EJB_8900_21 = "passivator";
	public final static String EJB_8900_22 = "passivateEJB";
	public final static String EJB_8900_23 = "getContainerInfo";
	public final static String EJB_8900_24 = "beforeStatistic";
	public final static String EJB_8900_25 = "preCheckRemoveTx";
	public final static String EJB_8900_26 = "prevTx";
	/**
	 * The preTxFilter variants from _27 to _33 occur only here, apart from preTxFilterBeanManaged,
	 * which recurs as EJB_9200_12.
	 */
	public final static String EJB_8900_27 = "preTxFilterBeanManaged";
	public final static String EJB_8900_28 = "preTxFilterNever";
	public final static String EJB_8900_29 = "preTxFilterMandatory";
	public final static String EJB_8900_30 = "preTxFilterRequiresNew";
	public final static String EJB_8900_31 = "preTxFilterSuports";
	public final static String EJB_8900_32 = "preTxFilterRequired";
	public final static String EJB_8900_33 = "preTxFilterNotSupported";
	public final static String EJB_8900_34 = "preInvokeTx";
	/**
	 * postHandleTx also appears as EJB_9200_13.
	 */
	public final static String EJB_8900_35 = "postHandleTx";
	public final static String EJB_8900_36 = "beforeCompletion";
	public final static String EJB_8900_37 = "afterCompletion";
	public final static String EJB_8900_38 = "initInvokeTimer";
	public final static String EJB_8900_39 = "timeoutMethodInvoke";
	/**
	 * createPoolElement closes the StatefulSessionContainer group at _40 and appears in no other
	 * group.
	 */
	public final static String EJB_8900_40 = "createPoolElement";

	// Identifier of the message

	public final static String EJB_9200 = "StatelessSessionContainer";
	public final static String EJB_9200_01 = "<init>";
	public final static String EJB_9200_02 = "initEJBEndpointInfo";
	public final static String EJB_9200_03 = "initializePool";
	/**
	 * createEJB and callEjbCreate occur only under StatelessSessionContainer. beforeRemove at _16
	 * closes the group.
	 */
	public final static String EJB_9200_04 = "createEJB";
	public final static String EJB_9200_05 = "callEjbCreate";
	public final static String EJB_9200_06 = "getEJBObjectInstance";
	public final static String EJB_9200_07 = "undeploy";
	public final static String EJB_9200_08 = "prepareProcessingRequest";
	public final static String EJB_9200_09 = "preInvokeTx";
	public final static String EJB_9200_10 = "finishProcessingRequest";
	public final static String EJB_9200_11 = "passivator";
	public final static String EJB_9200_12 = "preTxFilterBeanManaged";
	public final static String EJB_9200_13 = "postHandleTx";
	public final static String EJB_9200_14 = "initInvokeTimer";
	public final static String EJB_9200_15 = "timeoutMethodInvoke";
	public final static String EJB_9200_16 = "beforeRemove";

	// Identifier of the message

	public final static String EJB_9400 = "TimerContainer";
	public final static String EJB_9400_01 = "<init>";
	public final static String EJB_9400_02 = "deployTimerBean";
	public final static String EJB_9400_03 = "setTimerBeanDDFile";
	public final static String EJB_9400_04 = "destroyTimers";
	public final static String EJB_9400_05 = "scheduleTask";
	public final static String EJB_9400_06 = "cancelTimer";
	public final static String EJB_9400_07 = "getInfo";
	public final static String EJB_9400_08 = "expungeTimer";
	/**
	 * Same text as EJB_9400_16, and also as EJB_3200_02 under TimerServiceImpl.
	 */
	public final static String EJB_9400_09 = "createTimer";
	public final static String EJB_9400_10 = "deliverTimeout";
	public final static String EJB_9400_11 = "tryRedeliverTimeout";
	public final static String EJB_9400_12 = "prepareNextPeriodicTimeout";
	public final static String EJB_9400_13 = "timerExists";
	public final static String EJB_9400_14 = "setLastExpiration";
	public final static String EJB_9400_15 = "initDurableTimers";
	public final static String EJB_9400_16 = "createTimer";

	// Identifier of the message

	public final static String EJB_9900 = "ActiveManager";
	/**
	 * ActiveManager has run and restart.
	 */
	public final static String EJB_9900_01 = "run";
	public final static String EJB_9900_02 = "restart";

	// Identifier of the message

	public final static String EJB_10000 = "EJBModule";
	/**
	 * EJBModule lists only startService. The same text appears under Container, EntityContainer,
	 * MessageDrivenContainer, SessionContainer and TimerContainer's neighbours by other fields.
	 */
	public final static String EJB_10000_01 = "startService";

	// Identifier of the message

	public final static String EJB_10100 = "EJBORBManager";
	public final static String EJB_10100_01 = "init";
	/**
	 * EJBORBManager holds init and createClientORB. The init value has no angle brackets, so it
	 * does not equal '<init>'.
	 */
	public final static String EJB_10100_02 = "createClientORB";

	// Identifier of the message

	public final static String EJB_10200 = "EJBServer";
	public final static String EJB_10200_01 = "<init>";
	public final static String EJB_10200_02 = "initEnvironment";
	public final static String EJB_10200_03 = "convertLoggingType";
	public final static String EJB_10200_04 = "getContainer";
	public final static String EJB_10200_05 = "initRootClassLoader";
	public final static String EJB_10200_06 = "invokeAppMethod";
	public final static String EJB_10200_07 = "getClassFromString";
	/**
	 * getObjectFromString, getArgumentObjectsFromString and getArrayObjectFromString on this and
	 * the next two lines follow getClassFromString at _07. They occur only in EJBServer.
	 */
	public final static String EJB_10200_08 = "getObjectFromString";
	public final static String EJB_10200_09 = "getArgumentObjectsFromString";
	public final static String EJB_10200_10 = "getArrayObjectFromString";
	public final static String EJB_10200_11 = "checkPrimaryKeyClass";
	public final static String EJB_10200_12 = "getMethodFullName";
	public final static String EJB_10200_13 = "suspend";
	public final static String EJB_10200_14 = "resume";
	public final static String EJB_10200_15 = "undeploy";
	public final static String EJB_10200_16 = "reloadWebContainer";
	public final static String EJB_10200_17 = "undeployContainers";
	public final static String EJB_10200_18 = "getModuleList";
	public final static String EJB_10200_19 = "getBeanList";
	public final static String EJB_10200_20 = "down";
	public final static String EJB_10200_21 = "deployBean";
	public final static String EJB_10200_22 = "undeployBean";
	/**
	 * main is one of EJBServer's 25 entries, which run from _01 to _25 without a gap.
	 */
	public final static String EJB_10200_23 = "main";
	public final static String EJB_10200_24 = "initTimerContainer";
	public final static String EJB_10200_25 = "exportController";

	// Identifier of the message

	public final static String EJB_10800 = "BeanSchema";
	public final static String EJB_10800_01 = "sortRelations";
	/**
	 * BeanSchema has sortRelations and setCMRFieldName. CMRFieldRW below holds setPairContainer
	 * and read.
	 */
	public final static String EJB_10800_02 = "setCMRFieldName";

	// Identifier of the message

	public final static String EJB_10900 = "EJBCreatorForCMP20";
	public final static String EJB_10900_01 = "create";

	// Identifier of the message

	public final static String EJB_11000 = "CMRFieldRW";
	public final static String EJB_11000_01 = "setPairContainer";
	public final static String EJB_11000_02 = "read";

	// Identifier of the message

	public final static String EJB_11100 = "EJBCreator";
	public final static String EJB_11100_01 = "initCreator";
	/**
	 * createBLOBCLOB here and storeBLOBCLOB under EJBStorer (EJB_11600_01) share the BLOBCLOB
	 * ending.
	 */
	public final static String EJB_11100_02 = "createBLOBCLOB";

	// Identifier of the message

	public final static String EJB_11200 = "EJBFinder";
	public final static String EJB_11200_01 = "checkForPrimaryKeyExistence";

	// Identifier of the message

	public final static String EJB_11300 = "EJBKeyGenerator";
	public final static String EJB_11300_01 = "<init>";
	public final static String EJB_11300_02 = "initKeyGenerator";
	public final static String EJB_11300_03 = "getNextKey";
	public final static String EJB_11300_04 = "getKeyUpdateAndQuery";
	public final static String EJB_11300_05 = "getKeyQuery";
	/**
	 * createDefaultSequenceTable and checkExistSequenceTable occur only in EJBKeyGenerator.
	 * releaseResource at _09 closes the group.
	 */
	public final static String EJB_11300_06 = "createDefaultSequenceTable";
	public final static String EJB_11300_07 = "checkExistSequenceTable";
	public final static String EJB_11300_08 = "getConnection";
	public final static String EJB_11300_09 = "releaseResource";

	// Identifier of the message

	public final static String EJB_11400 = "EJBSQLGenerator";
	public final static String EJB_11400_01 = "<init>";
	public final static String EJB_11400_02 = "getPkeyFieldInfo";
	public final static String EJB_11400_03 = "analyzeDataSchema";
	public final static String EJB_11400_04 = "generateSQLs";
	public final static String EJB_11400_05 = "initClassInfo";
	/**
	 * getTableName also appears as EJB_11800_06 under ModuleSchema.
	 */
	public final static String EJB_11400_06 = "getTableName";
	public final static String EJB_11400_07 = "removeMark";
	public final static String EJB_11400_08 = "getEJBBeanCMFields";
	public final static String EJB_11400_09 = "makeDBColumnName";
	public final static String EJB_11400_10 = "getJDBCTypesForFields";
	public final static String EJB_11400_11 = "getPkeyClassFields";
	public final static String EJB_11400_12 = "getFindMethods";
	public final static String EJB_11400_13 = "getMethodArgs";
	public final static String EJB_11400_14 = "checkColumnSharing";
	/**
	 * The generate entries from _15 to _23 name separate SQL builders within EJBSQLGenerator. None
	 * of their values appears in another group.
	 */
	public final static String EJB_11400_15 = "generateCreateTableSQL";
	public final static String EJB_11400_16 = "generateDeleteTableSQL";
	public final static String EJB_11400_17 = "generateEJBLoadSQL";
	public final static String EJB_11400_18 = "generateEJBStoreSQL";
	public final static String EJB_11400_19 = "generateEJBCreateSQL";
	public final static String EJB_11400_20 = "generateEJBRemoveSQL";
	public final static String EJB_11400_21 = "generateEJBFindSQLs";
	public final static String EJB_11400_22 = "generateCachingSQL";
	public final static String EJB_11400_23 = "generateEJBTableCheckSQL";

	// Identifier of the message

	public final static String EJB_11600 = "EJBStorer";
	public final static String EJB_11600_01 = "storeBLOBCLOB";

	// Identifier of the message

	public final static String EJB_11700 = "EJBTableChecker";
	/**
	 * EJBTableChecker has one entry. checkTable (EJB_6300_23) is a different string.
	 */
	public final static String EJB_11700_01 = "checkExistenceOfTable";

	// Identifier of the message

	public final static String EJB_11800 = "ModuleSchema";
	public final static String EJB_11800_01 = "<init>";
	public final static String EJB_11800_02 = "generateModuleSchema";
	public final static String EJB_11800_03 = "initRelationSchema";
	public final static String EJB_11800_04 = "makeCMRFields";
	public final static String EJB_11800_05 = "initCMRFieldRW";
	public final static String EJB_11800_06 = "getTableName";

	// Identifier of the message

	public final static String EJB_11900 = "Cloner";
	public final static String EJB_11900_01 = "<init>";
	/**
	 * Cloner has its constructor and cloneObject. EJBRMISocketFactory below has only a
	 * constructor.
	 */
	public final static String EJB_11900_02 = "cloneObject";

	// Identifier of the message

	public final static String EJB_12000 = "EJBRMISocketFactory";
	public final static String EJB_12000_01 = "<init>";

	// Identifier of the message

	public final static String EJB_12100 = "EJBRootClassLoader";
	public final static String EJB_12100_01 = "<init>";
	public final static String EJB_12100_02 = "remove";
	/**
	 * get and load follow remove under EJBRootClassLoader.
	 */
	public final static String EJB_12100_03 = "get";
	public final static String EJB_12100_04 = "load";

	// Identifier of the message

	public final static String EJB_12200 = "FileUtil";
	public final static String EJB_12200_01 = "copyFile";

	// Identifier of the message

	public final static String EJB_12300 = "IIOPCompiler";
	/**
	 * checkUsingFile is the sole entry of both IIOPCompiler and JavaCompiler, so EJB_12300_01 and
	 * EJB_12400_01 are equal strings.
	 */
	public final static String EJB_12300_01 = "checkUsingFile";

	// Identifier of the message

	public final static String EJB_12400 = "JavaCompiler";
	public final static String EJB_12400_01 = "checkUsingFile";

	// Identifier of the message

	public final static String EJB_12500 = "RemoteThreadManager";
	public final static String EJB_12500_01 = "getThread";

	// Identifier of the message

	public final static String EJB_12600 = "HandlerThread";
	/**
	 * resumeNew is HandlerThread's only entry, and getThread is RemoteThreadManager's only entry.
	 */
	public final static String EJB_12600_01 = "resumeNew";

	// Identifier of the message

	public final static String EJB_12700 = "HttpRequestHandler";
	public final static String EJB_12700_01 = "setSocket";
	public final static String EJB_12700_02 = "processRequest";
	/**
	 * processRequest and innerProcessRequest are both listed under HttpRequestHandler with
	 * setSocket. The inner form is a separate string.
	 */
	public final static String EJB_12700_03 = "innerProcessRequest";

	// Identifier of the message

	public final static String EJB_12800 = "WebLinkManager";
	public final static String EJB_12800_01 = "<init>";
	public final static String EJB_12800_02 = "run";

	// Identifier of the message

	public final static String EJB_12900 = "WebServer";
	public final static String EJB_12900_01 = "<init>";
	/**
	 * export and unexport under WebServer hold the same text as EJB_1700_04 and EJB_1700_05. They
	 * close the last group in the class.
	 */
	public final static String EJB_12900_02 = "export";
	public final static String EJB_12900_03 = "unexport";

}

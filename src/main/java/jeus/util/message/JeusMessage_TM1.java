/*
 * Holds the log catalogue of the TM module: for each numeric code, from 3001 up to 3811 with gaps,
 * it declares a non-final int, a java.util.logging.Level and a message pattern, all public static
 * and all sharing the _NNNN prefix. The patterns carry numbered placeholders such as {0} and {1},
 * and a caller supplies values in the order the text expects them. Field initializers run in
 * textual order during class initialization, so every _LEVEL field is set before the closing
 * static block passes the class object to ErrorMsgManager.init. Reading only a String constant
 * does not initialize the class, because the compiler copies that constant into the reading class.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Message codes, log levels and texts of the TM module.
 */
public final class JeusMessage_TM1 extends JeusMessage
{
	/**
	 * As a static final String set from a literal, this is a compile-time constant: its value is
	 * copied into every class that reads it, so a change here reaches only callers that are
	 * recompiled. A read of this field alone also does not initialize the class, so it does not
	 * run the static block at the end.
	 */
	public final static String moduleName="TM";
	/**
	 * Each code is spread over three members with one prefix: this non-final int, its _LEVEL and
	 * its _MSG. The int is never assigned in this class, so it holds Java's default 0 unless other
	 * code writes it. Because it is neither final nor a constant, it is read at run time, and the
	 * first such read, like the first read of any _LEVEL field, initializes this class and runs
	 * ErrorMsgManager.init.
	 */
	public static int _3001;
	/**
	 * FINEST is the lowest standard level (intValue 300). A logger and handler publish it only at
	 * FINEST or ALL, so at the usual INFO threshold (800) this record is dropped. Level objects
	 * are not compile-time constants, so unlike the _MSG strings they are read from this class at
	 * run time and are not copied into callers.
	 */
	public static final Level _3001_LEVEL=Level.FINEST;
	/**
	 * With one placeholder, the pattern takes a single value, the transaction manager id, in slot
	 * {0}.
	 */
	public static final String _3001_MSG="initiating link instance of transaction manager id {0}";

	public static int _3002;
	public static final Level _3002_LEVEL=Level.FINEST;
	/**
	 * {0} names the peer. At FINEST this line is hidden at the usual INFO threshold, while failure
	 * texts nearby (_3004, _3005, _3008) are SEVERE. A log kept at INFO can therefore show a link
	 * failure without this attempt line.
	 */
	public static final String _3002_MSG="transaction manager tries to make link with {0}";

	public static int _3003;
	public static final Level _3003_LEVEL=Level.FINEST;
	/**
	 * {0} stands directly before the literal "th", so the value should be the bare retry count,
	 * not an ordinal word: a count of 3 reads "try to reconnect 3th".
	 */
	public static final String _3003_MSG="connection failed. try to reconnect {0}th";

	public static int _3004;
	/**
	 * SEVERE (intValue 1000) is the highest standard level, so this record passes every threshold
	 * except OFF. The per-retry line _3003 is FINEST, so at INFO only this final report appears,
	 * with {0} being the number of tries made.
	 */
	public static final Level _3004_LEVEL=Level.SEVERE;
	public static final String _3004_MSG="connection failed and tried {0}th as specified. throws exception.";

	public static int _3005;
	public static final Level _3005_LEVEL=Level.SEVERE;
	/**
	 * No placeholder: the text names neither the peer nor the stage, so at SEVERE the code itself
	 * is what tells this record apart from the other link failures.
	 */
	public static final String _3005_MSG="EOF occurred while negotiation. throws exception.";

	public static int _3006;
	public static final Level _3006_LEVEL=Level.FINEST;
	/**
	 * The words are almost the same as _3014, which says "link" where this says "connection". Both
	 * are FINEST and have no placeholders, so in output only the code tells them apart.
	 */
	public static final String _3006_MSG="drops this connection as a result of negotiation. peer will establish link.";

	public static int _3007;
	public static final Level _3007_LEVEL=Level.FINEST;
	public static final String _3007_MSG="go on establishing link with {0} as a result of negotiation";

	public static int _3008;
	public static final Level _3008_LEVEL=Level.SEVERE;
	/**
	 * {0} is the peer. _3015 carries the same words at INFO, so searching a log by text alone
	 * mixes the two; a SEVERE filter keeps only this one.
	 */
	public static final String _3008_MSG="exception occurred while linking with {0}";

	public static int _3009;
	public static final Level _3009_LEVEL=Level.FINEST;
	public static final String _3009_MSG="link is established successfully.";

	public static int _3010;
	public static final Level _3010_LEVEL=Level.SEVERE;
	/**
	 * No placeholder, so the text never names the socket or peer. At SEVERE it passes every
	 * threshold short of OFF.
	 */
	public static final String _3010_MSG="exception occurred while using accepted socket";

	public static int _3011;
	public static final Level _3011_LEVEL=Level.FINEST;
	/**
	 * At FINEST, a rejected connection leaves no trace at the usual INFO threshold; the logger
	 * must be lowered to FINEST or ALL for this line to appear.
	 */
	public static final String _3011_MSG="magic number mismatch. wait next connection.";

	public static int _3012;
	public static final Level _3012_LEVEL=Level.FINEST;
	public static final String _3012_MSG="current link manager will establish link with peer {0} as a result of negotiation";

	public static int _3013;
	public static final Level _3013_LEVEL=Level.FINEST;
	/**
	 * Paired with _3012: both put the peer in {0} and both are FINEST. Their texts state opposite
	 * outcomes of one negotiation, so in a FINEST log the code that appears tells which side
	 * builds the link.
	 */
	public static final String _3013_MSG="peer link manager {0} will establish link as a result of negotiation";

	public static int _3014;
	public static final Level _3014_LEVEL=Level.FINEST;
	public static final String _3014_MSG="drops this link as a result of negotiation. peer will establish link.";

	public static int _3015;
	public static final Level _3015_LEVEL=Level.INFO;
	/**
	 * Same words as _3008, but at INFO (800) rather than SEVERE (1000). A logger set to WARNING
	 * (900) publishes _3008 and drops this one.
	 */
	public static final String _3015_MSG="exception occurred while linking with {0}";

	public static int _3016;
	public static final Level _3016_LEVEL=Level.FINEST;
	public static final String _3016_MSG="reader thread start";

	public static int _3017;
	public static final Level _3017_LEVEL=Level.FINEST;
	/**
	 * {0} is the peer. At FINEST this EOF line is hidden at INFO, while _3018, with the same kind
	 * of value in {0}, is at INFO and shows at the usual threshold.
	 */
	public static final String _3017_MSG="EOF occurred while execution. {0} may have disconnected the link.";

	public static int _3018;
	public static final Level _3018_LEVEL=Level.INFO;
	public static final String _3018_MSG="exception occurred while execution. link failed to {0}";

	public static int _3019;
	public static final Level _3019_LEVEL=Level.FINEST;
	/**
	 * {0} is the transaction. This FINEST line pairs with _3020 at SEVERE, so at INFO only the
	 * failure text of the pair is published.
	 */
	public static final String _3019_MSG="try to register current sub coordinator to root coordinator associated with transaction {0}";

	public static int _3020;
	public static final Level _3020_LEVEL=Level.SEVERE;
	public static final String _3020_MSG="failed to send register message to root coordinator associated with transaction {0}";

	public static int _3021;
	public static final Level _3021_LEVEL=Level.FINEST;
	public static final String _3021_MSG="try to send prepare message to sub coordinator {0} associated with transaction {1}";

	public static int _3022;
	public static final Level _3022_LEVEL=Level.SEVERE;
	/**
	 * Two slots, in this order: {0} the sub coordinator, {1} the transaction. Passing ("S1", "T9")
	 * reads "sub coordinator S1 associated with transaction T9"; swapped values would put each
	 * value in the other's place.
	 */
	public static final String _3022_MSG="failed to send prepare message to sub coordinator {0} associated with transaction {1}";

	public static int _3023;
	public static final Level _3023_LEVEL=Level.FINEST;
	/**
	 * {0} comes first and is the acknowledgement value, {1} the transaction. Passing ("X", "T1")
	 * reads "prepare acknowlege as X to root coordinator associated with transaction T1".
	 */
	public static final String _3023_MSG="try to send prepare acknowlege as {0} to root coordinator associated with transaction {1}";

	public static int _3024;
	public static final Level _3024_LEVEL=Level.SEVERE;
	public static final String _3024_MSG="failed to send prepare acknowlege as {0} to root coordinator associated with transaction {1}";

	public static int _3025;
	public static final Level _3025_LEVEL=Level.FINE;
	/**
	 * FINE (500) is the highest of the three fine levels. This query line is published at a FINE
	 * threshold, where its FINEST neighbours are still dropped.
	 */
	public static final String _3025_MSG="try to query global decision of sub transactions to root transaction manager {0}";

	public static int _3026;
	public static final Level _3026_LEVEL=Level.SEVERE;
	/**
	 * Only one slot here, the transaction in {0}. Unlike _3025, no root transaction manager value
	 * is placed in the text.
	 */
	public static final String _3026_MSG="failed to send query global decision of transaction {0} to root transaction manager";

	public static int _3027;
	public static final Level _3027_LEVEL=Level.FINEST;
	/**
	 * Three slots: {0} the acknowledgement value, {1} the sub coordinator, {2} the transaction.
	 * For example ("A", "S2", "T4") reads "query acknowlege as A to sub coordinator S2 associated
	 * with transaction T4".
	 */
	public static final String _3027_MSG="try to send query acknowlege as {0} to sub coordinator {1} associated with transaction {2}";

	public static int _3028;
	public static final Level _3028_LEVEL=Level.SEVERE;
	public static final String _3028_MSG="failed to send query acknowlege as {0} to sub coordinator {1} associated with transaction {2}";

	public static int _3029;
	public static final Level _3029_LEVEL=Level.FINEST;
	public static final String _3029_MSG="try to send commit message to sub coordinator {0} associated with transaction {1}";

	public static int _3030;
	/**
	 * Among the failures to send to a sub coordinator, this commit one is at INFO (800), while
	 * prepare (_3022) and rollback (_3034) are SEVERE. A logger at WARNING or SEVERE shows those
	 * two and drops this one.
	 */
	public static final Level _3030_LEVEL=Level.INFO;
	public static final String _3030_MSG="failed to send commit message to sub coordinator {0} associated with transaction {1}";

	public static int _3031;
	public static final Level _3031_LEVEL=Level.FINEST;
	/**
	 * {0} is the acknowledgement value and {1} the transaction, the same order as the prepare
	 * acknowledgement pair _3023 and _3024.
	 */
	public static final String _3031_MSG="try to send commit acknowlege as {0} to root coordiantor asscoiated with transaction {1}";

	public static int _3032;
	public static final Level _3032_LEVEL=Level.SEVERE;
	public static final String _3032_MSG="failed to send commit acknowlege as {0} to root coordiantor asscoiated with transaction {1}";

	public static int _3033;
	public static final Level _3033_LEVEL=Level.FINEST;
	public static final String _3033_MSG="try to send rollback message to sub coordinator {0} associated with transaction {1}";

	public static int _3034;
	public static final Level _3034_LEVEL=Level.SEVERE;
	public static final String _3034_MSG="failed to send rollback message to sub coordinator {0} associated with transaction {1}";

	public static int _3035;
	public static final Level _3035_LEVEL=Level.FINEST;
	/**
	 * Two slots, sub coordinator then transaction, as in the other messages to a sub coordinator;
	 * the SEVERE partner is _3036.
	 */
	public static final String _3035_MSG="try to send one phase commit message to sub coordinator {0} associated with transaction {1}";

	public static int _3036;
	public static final Level _3036_LEVEL=Level.SEVERE;
	public static final String _3036_MSG="failed to send one phase commit message to sub coordinator {0} associated with transaction {1}";

	public static int _3037;
	public static final Level _3037_LEVEL=Level.FINEST;
	/**
	 * {0} is the acknowledgement value, {1} the transaction; _3038 uses the same slots at SEVERE.
	 */
	public static final String _3037_MSG="try to send one phase commit acknowlege as {0} to root coordiantor asscoiated with transaction {1}";

	public static int _3038;
	public static final Level _3038_LEVEL=Level.SEVERE;
	public static final String _3038_MSG="failed to send one phase commit acknowlege as {0} to root coordiantor asscoiated with transaction {1}";

	public static int _3039;
	public static final Level _3039_LEVEL=Level.FINEST;
	public static final String _3039_MSG="try to close link by request";

	public static int _3040;
	/**
	 * CONFIG is intValue 700. Of the three close texts (_3039, _3040, _3041), only this one is
	 * published at a CONFIG threshold; the other two are FINEST and need the threshold lowered to
	 * FINEST.
	 */
	public static final Level _3040_LEVEL=Level.CONFIG;
	public static final String _3040_MSG="link is already closed";

	public static int _3041;
	public static final Level _3041_LEVEL=Level.FINEST;
	public static final String _3041_MSG="link closed";

	public static int _3042;
	public static final Level _3042_LEVEL=Level.FINEST;
	public static final String _3042_MSG="try to send {0} message to root coordinator associated with transaction {1}";

	public static int _3043;
	public static final Level _3043_LEVEL=Level.SEVERE;
	/**
	 * The words match _3042; only the level differs, SEVERE instead of FINEST. The same words can
	 * therefore appear at very different thresholds, depending on which code a caller passes. {0}
	 * is the message kind and {1} the transaction.
	 */
	public static final String _3043_MSG="try to send {0} message to root coordinator associated with transaction {1}";

	public static int _3044;
	public static final Level _3044_LEVEL=Level.FINEST;
	/**
	 * Two slots: {0} the decision value, {1} the transaction; _3045 holds the SEVERE failure text
	 * with the same slots.
	 */
	public static final String _3044_MSG="try to send decision acknowlege as {0} to client coordinator associated with transaction {1}";

	public static int _3045;
	public static final Level _3045_LEVEL=Level.SEVERE;
	public static final String _3045_MSG="failed to send decision acknowlege as {0} to client coordinator associated with transaction {1}";

	public static int _3046;
	public static final Level _3046_LEVEL=Level.FINEST;
	/**
	 * {0} is the sub coordinator, {1} the transaction, the same order as the other messages
	 * addressed to a sub coordinator.
	 */
	public static final String _3046_MSG="try to send register acknowlege message to sub coordinator {0} associated with transaction {1}";

	public static int _3047;
	public static final Level _3047_LEVEL=Level.SEVERE;
	public static final String _3047_MSG="failed to send register acknowlege message to sub coordinator {0} associated with transaction {1}";

	public static int _3048;
	public static final Level _3048_LEVEL=Level.FINEST;
	public static final String _3048_MSG="try to send commit for local transaction resource in sub coordinator {0} associated with transaction {1}";

	public static int _3049;
	public static final Level _3049_LEVEL=Level.SEVERE;
	/**
	 * SEVERE partner of _3048 with the same two slots: the sub coordinator in {0}, the transaction
	 * in {1}.
	 */
	public static final String _3049_MSG="failed to send commit for local transaction resource in sub coordinator {0} associated with transaction {1}";

	public static int _3050;
	public static final Level _3050_LEVEL=Level.FINEST;
	public static final String _3050_MSG="try to send decision {0} to root coordinator associated with transaction {1}";

	public static int _3051;
	public static final Level _3051_LEVEL=Level.SEVERE;
	/**
	 * {0} is the decision and {1} the transaction. The sentence after the second placeholder is
	 * fixed text, so it is printed whatever values are passed.
	 */
	public static final String _3051_MSG="failed to send decision {0} to root coordinator associated with transaction {1}. transaction would be rolled back after timeout.";

	public static int _3052;
	public static final Level _3052_LEVEL=Level.FINEST;
	public static final String _3052_MSG="try to send before completion message to sub coordinator {0} associated with transaction {1}";

	public static int _3053;
	public static final Level _3053_LEVEL=Level.SEVERE;
	public static final String _3053_MSG="failed to send before completion message to sub coordinator {0} associated with transaction {1}";

	public static int _3054;
	public static final Level _3054_LEVEL=Level.FINEST;
	public static final String _3054_MSG="try to send before completion acknowlege as {0} to root coordinator associated with transaction {1}";

	public static int _3055;
	public static final Level _3055_LEVEL=Level.SEVERE;
	public static final String _3055_MSG="failed to send before completion acknowlege as {0} to root coordinator associated with transaction {1}";

	public static int _3056;
	public static final Level _3056_LEVEL=Level.FINEST;
	/**
	 * No placeholder; FINEST, so this line is visible only when the logger is at FINEST or ALL.
	 */
	public static final String _3056_MSG="try to disconnect socket by request";

	public static int _3057;
	public static final Level _3057_LEVEL=Level.FINEST;
	public static final String _3057_MSG="try to send flush message to sub coordinator {0} associated with transaction {1}";

	public static int _3058;
	public static final Level _3058_LEVEL=Level.SEVERE;
	public static final String _3058_MSG="failed to send flush message to sub coordinator {0} associated with transaction {1}";

	public static int _3059;
	public static final Level _3059_LEVEL=Level.FINEST;
	/**
	 * Only the transaction, in {0}: a message to the root coordinator does not name the
	 * coordinator, unlike the sub coordinator flush texts _3057 and _3058.
	 */
	public static final String _3059_MSG="try to send flush message to root coordinator associated with transaction {0}";

	public static int _3060;
	public static final Level _3060_LEVEL=Level.SEVERE;
	public static final String _3060_MSG="failed to send flush message to root coordinator associated with transaction {0}";

	public static int _3061;
	public static final Level _3061_LEVEL=Level.FINEST;
	/**
	 * {0} is the acknowledgement value and {1} the transaction; _3062 has the same slots at
	 * SEVERE.
	 */
	public static final String _3061_MSG="try to send flush acknowlege as {0} to root coordinator associated with transaction {1}";

	public static int _3062;
	public static final Level _3062_LEVEL=Level.SEVERE;
	public static final String _3062_MSG="failed to send flush acknowlege as {0} to root coordinator associated with transaction {1}";

	public static int _3063;
	public static final Level _3063_LEVEL=Level.FINEST;
	/**
	 * Three slots: acknowledgement value {0}, sub coordinator {1}, transaction {2}. The SEVERE
	 * partner _3064 expects the same three values in the same order.
	 */
	public static final String _3063_MSG="try to send flush acknowlege as {0} to sub coordinator {1} associated with transaction {2}";

	public static int _3064;
	public static final Level _3064_LEVEL=Level.SEVERE;
	public static final String _3064_MSG="failed to send flush acknowlege a {0} to sub coordinator {1} associated with transaction {2}";

	public static int _3065;
	public static final Level _3065_LEVEL=Level.FINE;
	/**
	 * FINE (500): a peer-closed connection is shown at a FINE threshold, above the FINEST link
	 * detail around it.
	 */
	public static final String _3065_MSG="connection is closed by peer";

	public static int _3066;
	public static final Level _3066_LEVEL=Level.FINEST;
	public static final String _3066_MSG="";

	public static int _3067;
	public static final Level _3067_LEVEL=Level.SEVERE;
	public static final String _3067_MSG="";

	public static int _3068;
	public static final Level _3068_LEVEL=Level.FINEST;
	public static final String _3068_MSG="";

	public static int _3069;
	public static final Level _3069_LEVEL=Level.SEVERE;
	public static final String _3069_MSG="";

	/**
	 * Numbering jumps from 3069 to 3201, and no members exist for the codes in between. Codes from
	 * here through 3244 have link-manager wording.
	 */
	public static int _3201;
	public static final Level _3201_LEVEL=Level.FINEST;
	public static final String _3201_MSG="initiating link manager for current transaction manager";

	public static int _3202;
	public static final Level _3202_LEVEL=Level.FINEST;
	/**
	 * {0} is placed before "link manager", so the value is a label for the manager being
	 * initialized.
	 */
	public static final String _3202_MSG="initializing {0} link manager.";

	public static int _3203;
	public static final Level _3203_LEVEL=Level.CONFIG;
	/**
	 * Four slots, in order: listen port, initial worker size, max worker size, resizing period.
	 * Passing (9000, 5, 20, 60) reads "listen port 9000. initial worker size 5. max worker size
	 * 20. resizing period 60". Logged at CONFIG (700).
	 */
	public static final String _3203_MSG="initializing link manager with listen port {0}. initial worker size {1}. max worker size {2}. resizing period {3}";

	public static int _3204;
	public static final Level _3204_LEVEL=Level.SEVERE;
	public static final String _3204_MSG="exception occurred while initializing link listener port {0}.";

	public static int _3205;
	public static final Level _3205_LEVEL=Level.FINEST;
	/**
	 * {0} is the port the search starts from; at FINEST, the search is visible only at the finest
	 * threshold.
	 */
	public static final String _3205_MSG="try to acquire available socket port based on startPort {0}";

	public static int _3206;
	public static final Level _3206_LEVEL=Level.CONFIG;
	/**
	 * CONFIG (700), so a port found busy is reported at a CONFIG threshold. {0} is that port.
	 */
	public static final String _3206_MSG="maybe the socket port {0} has been already used. we will try to find another available port for listening again";

	public static int _3207;
	public static final Level _3207_LEVEL=Level.SEVERE;
	/**
	 * Two slots bound the searched range: with {0}=9000 and {1}=9010 the text reads "no availiable
	 * socket port from 9000 to 9010". SEVERE, so it passes any threshold except OFF.
	 */
	public static final String _3207_MSG="no availiable socket port from {0} to {1}. change JEUS base port number.";

	public static int _3208;
	public static final Level _3208_LEVEL=Level.FINEST;
	/**
	 * {0} is the port returned. FINEST, unlike the CONFIG and SEVERE lines for busy or exhausted
	 * ports.
	 */
	public static final String _3208_MSG="return availiable socket port {0}";

	public static int _3209;
	public static final Level _3209_LEVEL=Level.FINE;
	/**
	 * FINE (500); {0} is whatever info value the caller passes, placed after "info = ".
	 */
	public static final String _3209_MSG="link manager exported. info = {0}";

	public static int _3210;
	public static final Level _3210_LEVEL=Level.FINEST;
	public static final String _3210_MSG="link manager unexported by request";

	public static int _3211;
	public static final Level _3211_LEVEL=Level.FINEST;
	public static final String _3211_MSG="link manager listener started";

	public static int _3212;
	public static final Level _3212_LEVEL=Level.FINEST;
	/**
	 * No placeholder; FINEST, so a socket closed at this point is invisible at INFO.
	 */
	public static final String _3212_MSG="socket accepted. but link manager is not exported. so socket close and return.";

	public static int _3213;
	public static final Level _3213_LEVEL=Level.FINEST;
	public static final String _3213_MSG="socket accepted. proceed to negotiation step";

	public static int _3214;
	public static final Level _3214_LEVEL=Level.FINER;
	/**
	 * FINER is intValue 400, between FINE (500) and FINEST (300). This link-process exception text
	 * is therefore hidden at the usual INFO threshold.
	 */
	public static final String _3214_MSG="exception occurred in link process";

	public static int _3215;
	public static final Level _3215_LEVEL=Level.FINEST;
	public static final String _3215_MSG="try to get link for remote transaction manager {0}";

	public static int _3216;
	public static final Level _3216_LEVEL=Level.FINEST;
	/**
	 * {0} is the remote transaction manager. FINEST, as are the other steps of getting a link in
	 * this range.
	 */
	public static final String _3216_MSG="link to {0} is not yet established. try to connect.";

	public static int _3217;
	public static final Level _3217_LEVEL=Level.SEVERE;
	/**
	 * SEVERE partner of the get-link steps: {0} is the peer whose connection failed.
	 */
	public static final String _3217_MSG="failed to make connection with {0}. throwing exception";

	public static int _3218;
	public static final Level _3218_LEVEL=Level.FINEST;
	/**
	 * No placeholder, even though _3215 names the remote transaction manager in {0}; the returned
	 * link is not named in this text.
	 */
	public static final String _3218_MSG="return link for remote transaction manager";

	public static int _3219;
	public static final Level _3219_LEVEL=Level.FINEST;
	public static final String _3219_MSG="try to connect to {0}.";

	public static int _3220;
	public static final Level _3220_LEVEL=Level.FINEST;
	/**
	 * The texts of _3220 to _3224 name the outcomes of several threads trying to build the same
	 * link. All are FINEST, so this handling can be followed only at the finest threshold.
	 */
	public static final String _3220_MSG="link to {0} established already by other thread";

	public static int _3221;
	public static final Level _3221_LEVEL=Level.FINEST;
	public static final String _3221_MSG="other thread is trying to establish link to {0}";

	public static int _3222;
	public static final Level _3222_LEVEL=Level.FINEST;
	/**
	 * {0} is the peer of the link this thread registers to build.
	 */
	public static final String _3222_MSG="register current thread as a establisher of link to {0}";

	public static int _3223;
	public static final Level _3223_LEVEL=Level.FINEST;
	public static final String _3223_MSG="other thread is tring to establish same link. wait for the result.";

	public static int _3224;
	public static final Level _3224_LEVEL=Level.FINEST;
	public static final String _3224_MSG="no one is trying to establish same link. go on link procedure.";

	public static int _3225;
	public static final Level _3225_LEVEL=Level.INFO;
	/**
	 * {0} is the peer. _3227 carries the same words at SEVERE, so a WARNING threshold keeps that
	 * one and drops this INFO one.
	 */
	public static final String _3225_MSG="failed to establish link to {0}";

	public static int _3226;
	public static final Level _3226_LEVEL=Level.FINEST;
	public static final String _3226_MSG="unregister current thread";

	public static int _3227;
	public static final Level _3227_LEVEL=Level.SEVERE;
	public static final String _3227_MSG="failed to establish link to {0}";

	public static int _3228;
	public static final Level _3228_LEVEL=Level.FINER;
	/**
	 * FINER (400), one step above the FINEST text _3229 for the opposite negotiation result. A
	 * FINER threshold shows only the validated case.
	 */
	public static final String _3228_MSG="connection is validated as a result of negotiation. register current link and notify all.";

	public static int _3229;
	public static final Level _3229_LEVEL=Level.FINEST;
	public static final String _3229_MSG="connection is invalidated as a result of negotiation. just wait peer to eshtablish link.";

	public static int _3230;
	public static final Level _3230_LEVEL=Level.FINEST;
	/**
	 * Two slots: {0} is this side and {1} the peer, printed as "this(A)" and "that(B)" for values
	 * A and B.
	 */
	public static final String _3230_MSG="negotiation process starts between this({0}) and that({1})";

	public static int _3231;
	public static final Level _3231_LEVEL=Level.FINEST;
	public static final String _3231_MSG="connection of peer is invalidated as a result of negotiation";

	public static int _3232;
	public static final Level _3232_LEVEL=Level.FINEST;
	public static final String _3232_MSG="connection of peer is validated as a result of negotiation";

	public static int _3233;
	public static final Level _3233_LEVEL=Level.FINEST;
	/**
	 * {0} is this side, printed inside "this(...)" as in _3230.
	 */
	public static final String _3233_MSG="no thread on this({0}) process is trying to link. skip negotiation and just accept link.";

	public static int _3234;
	public static final Level _3234_LEVEL=Level.FINEST;
	public static final String _3234_MSG="register link established by peer.";

	public static int _3235;
	public static final Level _3235_LEVEL=Level.FINEST;
	/**
	 * {0} is the peer of the link being unregistered; FINEST.
	 */
	public static final String _3235_MSG="unregister link to {0}";

	public static int _3238;
	public static final Level _3238_LEVEL=Level.FINEST;
	/**
	 * Codes 3236 and 3237 have no members; the numbering goes from 3235 to 3238.
	 */
	public static final String _3238_MSG="initiating InstanceRecyclerController";

	public static int _3239;
	public static final Level _3239_LEVEL=Level.FINEST;
	public static final String _3239_MSG="create new element";

	public static int _3240;
	public static final Level _3240_LEVEL=Level.FINEST;
	public static final String _3240_MSG="clear element for pooling";

	public static int _3241;
	public static final Level _3241_LEVEL=Level.FINEST;
	public static final String _3241_MSG="clear element for remove";

	public static int _3244;
	public static final Level _3244_LEVEL=Level.WARNING;
	/**
	 * WARNING is intValue 900, so this passes an INFO threshold. Codes 3242 and 3243 have no
	 * members. {0} is the TMInfo value.
	 */
	public static final String _3244_MSG="failed to find an available port for initializing the TMLinkManager. it seems that the server information is not valid currently: TMInfo = {0}";

	public static int _3301;
	public static final Level _3301_LEVEL=Level.FINEST;
	/**
	 * Codes from 3301 through 3314 have link-worker wording.
	 */
	public static final String _3301_MSG="initiating link worker";

	public static int _3302;
	public static final Level _3302_LEVEL=Level.FINEST;
	public static final String _3302_MSG="worker started";

	public static int _3303;
	public static final Level _3303_LEVEL=Level.FINEST;
	/**
	 * Same words as _3305, both FINEST and without placeholders; only the code separates the two
	 * in output.
	 */
	public static final String _3303_MSG="worker is cleared.";

	public static int _3304;
	public static final Level _3304_LEVEL=Level.SEVERE;
	/**
	 * Same words as _3306 and _3308, which are FINER. This one is SEVERE, so at INFO or above only
	 * this code of the three appears.
	 */
	public static final String _3304_MSG="exception occurred while handling request.";

	public static int _3305;
	public static final Level _3305_LEVEL=Level.FINEST;
	public static final String _3305_MSG="worker is cleared.";

	public static int _3306;
	public static final Level _3306_LEVEL=Level.FINER;
	public static final String _3306_MSG="exception occurred while handling request.";

	public static int _3307;
	public static final Level _3307_LEVEL=Level.FINEST;
	public static final String _3307_MSG="handle request for peer {0}";

	public static int _3308;
	public static final Level _3308_LEVEL=Level.FINER;
	public static final String _3308_MSG="exception occurred while handling request.";

	public static int _3309;
	public static final Level _3309_LEVEL=Level.FINE;
	/**
	 * FINE (500). Two slots: {0} the request and {1} the TM it came from.
	 */
	public static final String _3309_MSG="worker accepted request {0} from TM {1}";

	public static int _3310;
	public static final Level _3310_LEVEL=Level.FINEST;
	/**
	 * {0} is the ltid value taken from the request; _3311 logs the extracted time the same way.
	 * Both are FINEST.
	 */
	public static final String _3310_MSG="extracted ltid {0} from request";

	public static int _3311;
	public static final Level _3311_LEVEL=Level.FINEST;
	public static final String _3311_MSG="extracted time {0} from request";

	public static int _3312;
	public static final Level _3312_LEVEL=Level.FINEST;
	public static final String _3312_MSG="worker cleared by request";

	public static int _3313;
	public static final Level _3313_LEVEL=Level.SEVERE;
	/**
	 * SEVERE, with no placeholder: the text covers both setting the global decision and writing
	 * the reply, without saying which of the two failed.
	 */
	public static final String _3313_MSG="error while setting global decision for sub tx or writing reply";

	public static int _3314;
	public static final Level _3314_LEVEL=Level.WARNING;
	/**
	 * WARNING (900), so it passes an INFO threshold. {0} is the socket id.
	 */
	public static final String _3314_MSG="failed to obtain the TMInfo of the root coordinator from the packet, but ignore it. socketId = {0}";

	public static int _3401;
	public static final Level _3401_LEVEL=Level.FINER;
	/**
	 * Codes 3401 through 3437 have xa-terminator wording; most use FINER (400), and the INFO and
	 * WARNING ones stand out at the usual threshold.
	 */
	public static final String _3401_MSG="initiating xa terminator for connector";

	public static int _3402;
	public static final Level _3402_LEVEL=Level.FINER;
	public static final String _3402_MSG="clear xa terminator by request";

	public static int _3403;
	public static final Level _3403_LEVEL=Level.FINER;
	public static final String _3403_MSG="transaction context associated with external transaction id {0} is active state. try to join if possible";

	public static int _3404;
	public static final Level _3404_LEVEL=Level.INFO;
	/**
	 * INFO, so a refused concurrent use of one transaction context shows at the usual threshold.
	 * {0} is the context's external id.
	 */
	public static final String _3404_MSG="transaction context associated with {0} is occupied another worker. concurrent work in a same transaction is not allowed.";

	public static int _3405;
	public static final Level _3405_LEVEL=Level.FINER;
	public static final String _3405_MSG="associate current thread with transaction associated with external transaction id {0}";

	public static int _3406;
	public static final Level _3406_LEVEL=Level.FINER;
	public static final String _3406_MSG="make new transaction context and associated with current thread";

	public static int _3407;
	public static final Level _3407_LEVEL=Level.INFO;
	public static final String _3407_MSG="current thread is already associated with transaction. exception would be thrown";

	public static int _3408;
	public static final Level _3408_LEVEL=Level.FINER;
	/**
	 * Two slots: {0} the external transaction id, {1} the timeout placed before "msec". The value
	 * is read as milliseconds, so a 30-second timeout should be passed as 30000.
	 */
	public static final String _3408_MSG="try to begin transaction of external transaction id {0} with transaction timeout value {1} msec";

	public static int _3409;
	public static final Level _3409_LEVEL=Level.FINER;
	public static final String _3409_MSG="dissociate current thread from external transaction id {0}";

	public static int _3410;
	public static final Level _3410_LEVEL=Level.FINER;
	public static final String _3410_MSG="resource adapter requested to prepare transaction associated with external transaction id {0}";

	public static int _3411;
	public static final Level _3411_LEVEL=Level.INFO;
	/**
	 * INFO (800): a rollback by active timeout is published at the usual threshold, unlike the
	 * FINER request lines around it.
	 */
	public static final String _3411_MSG="transaction associated with external transaction id {0} is rollbacked by active timeout.";

	public static int _3412;
	public static final Level _3412_LEVEL=Level.FINER;
	public static final String _3412_MSG="transaction associated with external transaction id {0} is already prepared.";

	public static int _3413;
	public static final Level _3413_LEVEL=Level.INFO;
	/**
	 * INFO, the same level as _3411, and also taking only the external transaction id in {0}.
	 */
	public static final String _3413_MSG="transaction associated with external transaction id {0} has no coordinator at prepare; it was rollbacked by active timeout.";

	public static int _3414;
	public static final Level _3414_LEVEL=Level.FINER;
	public static final String _3414_MSG="coordinator {0} associated with external transaction id {1} started to prepare";

	public static int _3415;
	public static final Level _3415_LEVEL=Level.FINE;
	/**
	 * FINE, two slots: {0} the xid, {1} the status.
	 */
	public static final String _3415_MSG="current transaction's status is wrong, so prepare operation is aborted. xid = {0}, status = {1}";

	public static int _3416;
	public static final Level _3416_LEVEL=Level.FINE;
	public static final String _3416_MSG="coordinator {0} associated with external transaction id {1} is set rollback only";

	public static int _3417;
	public static final Level _3417_LEVEL=Level.FINE;
	public static final String _3417_MSG="coordinator {0} associated with external transaction id {1} has no transactional resource";

	public static int _3418;
	public static final Level _3418_LEVEL=Level.FINER;
	/**
	 * Three slots: coordinator {0}, external transaction id {1}, prepare result {2}.
	 */
	public static final String _3418_MSG="coordinator {0} associated with external transaction id {1} has prepared. result is {2}";

	public static int _3419;
	public static final Level _3419_LEVEL=Level.FINE;
	public static final String _3419_MSG="coordinator {0} associated with external transaction id {1} is read only";

	public static int _3420;
	public static final Level _3420_LEVEL=Level.WARNING;
	/**
	 * WARNING (900): a prepare exception is the only record in this prepare range above INFO.
	 */
	public static final String _3420_MSG="exception occurred while prepareing transaction associated with external transaction id {0}";

	public static int _3421;
	public static final Level _3421_LEVEL=Level.FINER;
	/**
	 * {0} sits directly against "commit" with no space, so any text passed must carry its own
	 * trailing space: a value of "X " yields "to X commit". {1} is the external transaction id.
	 */
	public static final String _3421_MSG="resource adapter requested to {0}commit transaction associated with external transaction id {1}";

	public static int _3422;
	public static final Level _3422_LEVEL=Level.INFO;
	/**
	 * Same words as _3429, both at INFO; the code is what tells the commit case from the rollback
	 * case.
	 */
	public static final String _3422_MSG="transaction associated with external transaction id {0} is not exist. possible for transaction manager reboot";

	public static int _3423;
	public static final Level _3423_LEVEL=Level.FINER;
	public static final String _3423_MSG="try to log decision as commit for transaction associated with external transaction id {0}";

	public static int _3424;
	public static final Level _3424_LEVEL=Level.INFO;
	public static final String _3424_MSG="transaction associated with external transaction id {0} is not prepared";

	public static int _3425;
	public static final Level _3425_LEVEL=Level.INFO;
	/**
	 * Same words as _3431, but at INFO rather than WARNING; a WARNING threshold keeps only _3431.
	 */
	public static final String _3425_MSG="transaction associated with external transaction id {0} is decided heuristic.";

	public static int _3426;
	public static final Level _3426_LEVEL=Level.FINER;
	public static final String _3426_MSG="coordinator {0} starts commit transaction associated with external transaction id {1}";

	public static int _3427;
	public static final Level _3427_LEVEL=Level.INFO;
	public static final String _3427_MSG="exception occurred while commiting transaction associated with external transaction id {0}";

	public static int _3428;
	public static final Level _3428_LEVEL=Level.FINER;
	public static final String _3428_MSG="resource adapter requested to rollback transaction associated with external transaction id {0}";

	public static int _3429;
	public static final Level _3429_LEVEL=Level.INFO;
	public static final String _3429_MSG="transaction associated with external transaction id {0} is not exist. possible for transaction manager reboot";

	public static int _3430;
	public static final Level _3430_LEVEL=Level.FINER;
	public static final String _3430_MSG="try to log decision as rollback for transaction associated with external transaction id {0}";

	public static int _3431;
	public static final Level _3431_LEVEL=Level.WARNING;
	public static final String _3431_MSG="transaction associated with external transaction id {0} is decided heuristic.";

	public static int _3432;
	public static final Level _3432_LEVEL=Level.FINE;
	/**
	 * Two slots, gtid then status. _3415 uses the same layout, with "xid" in place of "gtid".
	 */
	public static final String _3432_MSG="current transaction's status is wrong, so rollback operation is aborted. gtid = {0}, status = {1}";

	public static int _3433;
	public static final Level _3433_LEVEL=Level.FINER;
	public static final String _3433_MSG="coordinator {0} starts rollback transaction associated with external transaction id {1}";

	public static int _3434;
	public static final Level _3434_LEVEL=Level.INFO;
	public static final String _3434_MSG="exception occurred while rolling back transaction associated with external transaction id {0}";

	public static int _3435;
	public static final Level _3435_LEVEL=Level.FINER;
	public static final String _3435_MSG="resource adapter requested to forget transaction associated with external transaction id {0}";

	public static int _3436;
	public static final Level _3436_LEVEL=Level.FINER;
	public static final String _3436_MSG="resource adapter requested to recover in-doubt transactions";

	public static int _3437;
	public static final Level _3437_LEVEL=Level.INFO;
	/**
	 * {0} is a count; passing 2 reads "return 2 pending transaction(s)". INFO, so it shows at the
	 * usual threshold.
	 */
	public static final String _3437_MSG="return {0} pending transaction(s)";

	public static int _3501;
	public static final Level _3501_LEVEL=Level.FINEST;
	/**
	 * Codes 3501 through 3520 have propagation-context wording, and most of them are FINEST.
	 */
	public static final String _3501_MSG="transaction context {0} is propagated";

	public static int _3502;
	public static final Level _3502_LEVEL=Level.FINEST;
	public static final String _3502_MSG="JEUS transaction manager is ready to handle global tranaction initiated by current client";

	public static int _3503;
	public static final Level _3503_LEVEL=Level.FINEST;
	/**
	 * Same words as _3512, but FINEST rather than FINER; at a FINER threshold only _3512 is
	 * published.
	 */
	public static final String _3503_MSG="current JEUS transaction manager is not yet ready";

	public static int _3504;
	public static final Level _3504_LEVEL=Level.FINEST;
	public static final String _3504_MSG="null transaction context is propagated";

	public static int _3505;
	public static final Level _3505_LEVEL=Level.FINEST;
	public static final String _3505_MSG="client initiated global transacion. prepare to handle client transaction.";

	public static int _3506;
	public static final Level _3506_LEVEL=Level.FINEST;
	public static final String _3506_MSG="transaction context from remote JEUS transaction manager is propagated";

	public static int _3507;
	public static final Level _3507_LEVEL=Level.FINEST;
	public static final String _3507_MSG="unknown transaction context is propagatd. ignore.";

	public static int _3508;
	public static final Level _3508_LEVEL=Level.FINEST;
	/**
	 * {0} is the thread. _3510 and _3511 use the same thread value, with _3511 taking the context
	 * in {0} and the thread in {1}.
	 */
	public static final String _3508_MSG="try to get propagation context of current transaction manager for transaction associated with thread {0}";

	public static int _3509;
	public static final Level _3509_LEVEL=Level.FINER;
	public static final String _3509_MSG="current client transaction manager is not yet ready";

	public static int _3510;
	public static final Level _3510_LEVEL=Level.FINEST;
	public static final String _3510_MSG="thread {0} is not associated with any transaction context";

	public static int _3511;
	public static final Level _3511_LEVEL=Level.FINEST;
	/**
	 * Slot order: context {0} first, thread {1} second. _3515 below repeats this text and order.
	 */
	public static final String _3511_MSG="return transaction context {0} associated with thread {1}";

	public static int _3512;
	public static final Level _3512_LEVEL=Level.FINER;
	public static final String _3512_MSG="current JEUS transaction manager is not yet ready";

	public static int _3513;
	public static final Level _3513_LEVEL=Level.FINER;
	public static final String _3513_MSG="transaction associated with thread {0} is already timed out";

	public static int _3514;
	public static final Level _3514_LEVEL=Level.FINEST;
	public static final String _3514_MSG="thread {0} is not associated with any transaction context";

	public static int _3515;
	public static final Level _3515_LEVEL=Level.FINEST;
	public static final String _3515_MSG="return transaction context {0} associated with thread {1}";

	public static int _3516;
	public static final Level _3516_LEVEL=Level.FINEST;
	public static final String _3516_MSG="try to checking whether current sub coordinator is registered to root coordinator";

	public static int _3517;
	public static final Level _3517_LEVEL=Level.FINER;
	/**
	 * FINER; no placeholder. The property name and value are fixed text.
	 */
	public static final String _3517_MSG="bypass by unreliable registration setting(jeus.tm.checkReg=false)";

	public static int _3518;
	public static final Level _3518_LEVEL=Level.FINEST;
	public static final String _3518_MSG="transaction associated with thread {0} is already timed out";

	public static int _3519;
	public static final Level _3519_LEVEL=Level.FINEST;
	public static final String _3519_MSG="thread {0} is not associated with any transaction context";

	public static int _3520;
	public static final Level _3520_LEVEL=Level.FINEST;
	public static final String _3520_MSG="wait for acknowlege message from root coordinator";

	public static int _3601;
	public static final Level _3601_LEVEL=Level.FINE;
	/**
	 * Three slots: {0} is placed before "coordinator", {1} is what the coordinator belongs to, {2}
	 * is the timeout in msec. A 60-second timeout is passed as 60000.
	 */
	public static final String _3601_MSG="initiating {0} coordinator of {1} with active state timeout value {2} msec";

	public static int _3602;
	public static final Level _3602_LEVEL=Level.FINER;
	public static final String _3602_MSG="try to register current sub coordinator to root coordinator {0} associated with transaction {1}";

	public static int _3603;
	public static final Level _3603_LEVEL=Level.FINER;
	public static final String _3603_MSG="ensure to be registered to root coordinator {0} before proceeding transactional work by reliable registration setting(jeus.tm.checkReg=true)";

	public static int _3604;
	public static final Level _3604_LEVEL=Level.WARNING;
	public static final String _3604_MSG="exception occurred while sending register message to root coordinator {0}. postpone until next trial.";

	public static int _3605;
	public static final Level _3605_LEVEL=Level.FINE;
	public static final String _3605_MSG="resource {0} registration started to current coordinator associated with transaction {1}";

	public static int _3606;
	public static final Level _3606_LEVEL=Level.FINE;
	public static final String _3606_MSG="register current coordinator to root coordinator {0} associated with transaction {1}";

	public static int _3607;
	public static final Level _3607_LEVEL=Level.FINER;
	public static final String _3607_MSG="try to register sub coordinator {0} to current coordinator associated with transaction {1}";

	public static int _3609;
	public static final Level _3609_LEVEL=Level.FINE;
	/**
	 * Code 3608 has no members. Three slots: sub coordinator {0}, local transaction ID {1}, result
	 * {2}.
	 */
	public static final String _3609_MSG="send register ack msg to sub coordinator {0} associated with local transaction ID {1}, result : {2}";

	public static int _3610;
	public static final Level _3610_LEVEL=Level.WARNING;
	/**
	 * WARNING partner of _3609: it takes the same first two values but has no result slot.
	 */
	public static final String _3610_MSG="exception occurred while sending register acknowledge to sub coordinator {0} associated with local transaction ID {1}";

	public static int _3611;
	public static final Level _3611_LEVEL=Level.FINE;
	public static final String _3611_MSG="sub coordinator {0} is registered to current coordinator associated with transaction {1}";

	public static int _3612;
	public static final Level _3612_LEVEL=Level.SEVERE;
	/**
	 * SEVERE; {0} the transaction and {1} its state at the refused registration.
	 */
	public static final String _3612_MSG="can not register resource to transaction {0} in state of {1}";

	public static int _3613;
	public static final Level _3613_LEVEL=Level.FINE;
	public static final String _3613_MSG="local resource {0} is registered to current coordinator associated with transaction {1}";

	public static int _3614;
	public static final Level _3614_LEVEL=Level.FINER;
	public static final String _3614_MSG="try to register synchronization {0} to current coordinator associated with transaction {1}";

	public static int _3615;
	public static final Level _3615_LEVEL=Level.FINER;
	public static final String _3615_MSG="try to register current coordinator to root coordinator {0} associated with transaction {1}";

	public static int _3616;
	public static final Level _3616_LEVEL=Level.INFO;
	/**
	 * INFO, one level below the SEVERE resource text _3612, with the same two slots: transaction,
	 * then state.
	 */
	public static final String _3616_MSG="can not register synchronization to transaction {0} in state of {1}";

	public static int _3617;
	public static final Level _3617_LEVEL=Level.INFO;
	public static final String _3617_MSG="failed to register ejb synchronization. reset transaction.";

	public static int _3618;
	public static final Level _3618_LEVEL=Level.SEVERE;
	public static final String _3618_MSG="failed to register synchronization to current coordinator associated with transaction {0}.";

	public static int _3619;
	public static final Level _3619_LEVEL=Level.FINE;
	public static final String _3619_MSG="synchronization {0} is registered to current coordinator associated with transaction {1}";

	public static int _3620;
	public static final Level _3620_LEVEL=Level.FINER;
	public static final String _3620_MSG="checking whether current coordinator is registered to root coordinator {0}";

	public static int _3621;
	public static final Level _3621_LEVEL=Level.FINE;
	/**
	 * {0} is the wait in msec and {1} the root coordinator: a 5000 value reads "wait register
	 * acknowledge for 5000 msec".
	 */
	public static final String _3621_MSG="wait register acknowledge for {0} msec from root coordinator {1} by reliable registration setting";

	public static int _3622;
	public static final Level _3622_LEVEL=Level.FINE;
	public static final String _3622_MSG="confirmed registration to root coordinator {0} with result {1}";

	public static int _3623;
	public static final Level _3623_LEVEL=Level.FINE;
	public static final String _3623_MSG="ignores register acknowledge by unreliable registration setting(jeus.tm.checkReg)";

	public static int _3624;
	public static final Level _3624_LEVEL=Level.FINER;
	public static final String _3624_MSG="register acknowledge message arrived from root coordinator {0}";

	public static int _3625;
	public static final Level _3625_LEVEL=Level.FINER;
	/**
	 * {1} is the check's result and is printed after "return".
	 */
	public static final String _3625_MSG="checking whether current coordinator is needed to be registered to root coordinator {0}. return {1}";

	public static int _3626;
	public static final Level _3626_LEVEL=Level.FINER;
	public static final String _3626_MSG="try to disable active state timeout timer for current coordinator associated with transaction {0}";

	public static int _3627;
	public static final Level _3627_LEVEL=Level.FINE;
	public static final String _3627_MSG="current coordinator associated with transaction {0} is already active state timed-out";

	public static int _3628;
	public static final Level _3628_LEVEL=Level.FINE;
	public static final String _3628_MSG="disabled active state timeout timer for current coordinator associated with transaction {0}";

	public static int _3629;
	public static final Level _3629_LEVEL=Level.FINE;
	public static final String _3629_MSG="trying to activate active state timeout for current coordinator associated with transaction {0}";

	public static int _3630;
	public static final Level _3630_LEVEL=Level.SEVERE;
	/**
	 * SEVERE; {0} is the transaction. _3631 follows it at INFO, with the root coordinator in {0}.
	 */
	public static final String _3630_MSG="SubCoordinator associated with transaction {0} failed to register to RootCoordinator. transaction must be rolled back";

	public static int _3631;
	public static final Level _3631_LEVEL=Level.INFO;
	public static final String _3631_MSG="please check your network interfaces and their IP configurations of RootCoordinator[{0}]";

	public static int _3632;
	public static final Level _3632_LEVEL=Level.WARNING;
	/**
	 * WARNING, while _3629, about trying the same activation, is FINE; at INFO only this one
	 * shows.
	 */
	public static final String _3632_MSG="activate active state timeout for current coordinator associated with transaction {0}";

	public static int _3633;
	public static final Level _3633_LEVEL=Level.FINER;
	public static final String _3633_MSG="start before completion for all synchronization(s) registered to current transaction {0}";

	public static int _3634;
	public static final Level _3634_LEVEL=Level.FINE;
	public static final String _3634_MSG="current root coordinator starts before completion for all sub coordinators associated with transaction {0}";

	public static int _3635;
	public static final Level _3635_LEVEL=Level.FINE;
	public static final String _3635_MSG="start before completion for sub coordinator {0} associated with transaction {1}";

	public static int _3636;
	public static final Level _3636_LEVEL=Level.WARNING;
	public static final String _3636_MSG="failed to send before completion messsage to sub coordinator {0} registered current root coordinator associated with transaction {1}. set transaction rollback only";

	public static int _3637;
	public static final Level _3637_LEVEL=Level.FINE;
	public static final String _3637_MSG="start before completion for local synchronization(s) associated with transaction {0}";

	public static int _3638;
	public static final Level _3638_LEVEL=Level.FINER;
	public static final String _3638_MSG="start before completion for synchronization {0} associated with transaction {1}";

	public static int _3639;
	public static final Level _3639_LEVEL=Level.WARNING;
	public static final String _3639_MSG="exception occurred while before completion action for synchronization {0} registered to current root coordinator. set transaction {1} rollback only";

	public static int _3640;
	public static final Level _3640_LEVEL=Level.WARNING;
	public static final String _3640_MSG="exception occurred while before completion action for synchronization {0} registered to current sub coordinator. set transaction {1} rollback only";

	public static int _3641;
	public static final Level _3641_LEVEL=Level.FINEST;
	/**
	 * FINEST even though it logs a wait; {0} is msec and {1} the transaction. The similar text
	 * _3656 is FINER.
	 */
	public static final String _3641_MSG="wait prepare acknowledge for {0} msec from sub coordinators registered to current coordinator associated with transaction {1}";

	public static int _3642;
	public static final Level _3642_LEVEL=Level.INFO;
	public static final String _3642_MSG="one of sub coordinator registered current coordinator reported error in before completion. set transaction {0} rollback only";

	public static int _3643;
	public static final Level _3643_LEVEL=Level.WARNING;
	/**
	 * WARNING: a reply timeout during before completion shows at the usual INFO threshold; {0} is
	 * the transaction.
	 */
	public static final String _3643_MSG="timeout occurred while waiting sub coordinator(s) registered to current root coordinator to reply.set transaction {0} rollback only";

	public static int _3644;
	public static final Level _3644_LEVEL=Level.FINE;
	public static final String _3644_MSG="before completion completed for synchronization(s) associated with transaction {0}";

	public static int _3645;
	public static final Level _3645_LEVEL=Level.FINER;
	public static final String _3645_MSG="trying to prepare for current coordinator associated with transaction {0}. status = {1}";

	public static int _3646;
	public static final Level _3646_LEVEL=Level.FINE;
	public static final String _3646_MSG="start distributing prepare msg to all sub coordinators associated with transaction {0}";

	public static int _3647;
	public static final Level _3647_LEVEL=Level.FINE;
	public static final String _3647_MSG="send prepare msg to sub coordinator {0} associated with transaction {1}";

	public static int _3648;
	public static final Level _3648_LEVEL=Level.WARNING;
	public static final String _3648_MSG="failed to send prepare messsage to sub coordinator {0} registered current root coordinator associated with transaction {1}. transaction would be rollbacked";

	public static int _3649;
	public static final Level _3649_LEVEL=Level.FINE;
	public static final String _3649_MSG="start to prepare all local resources associated with transaction {0}";

	public static int _3650;
	public static final Level _3650_LEVEL=Level.FINER;
	public static final String _3650_MSG="close local resource {0} associated with transaction {1}";

	public static int _3651;
	public static final Level _3651_LEVEL=Level.FINE;
	public static final String _3651_MSG="start prepare for resource {0} associated with transaction {1}";

	public static int _3652;
	public static final Level _3652_LEVEL=Level.FINE;
	public static final String _3652_MSG="resource {0} associated with transaction {1} is prepared";

	public static int _3653;
	public static final Level _3653_LEVEL=Level.FINE;
	public static final String _3653_MSG="failed to prepare resource {0} associated with transaction {1}. transaction would be rolled-back";

	public static int _3654;
	public static final Level _3654_LEVEL=Level.FINE;
	public static final String _3654_MSG="resource {0} associated with transaction {1} is read only. ignored from decision";

	public static int _3655;
	public static final Level _3655_LEVEL=Level.FINE;
	public static final String _3655_MSG="local transaction resource {0} is included in current coordinator associated with transaction {1}";

	public static int _3656;
	public static final Level _3656_LEVEL=Level.FINER;
	public static final String _3656_MSG="wait prepare acknowledge for {0} msec from sub coordinators associated with transaction {1}";

	public static int _3657;
	public static final Level _3657_LEVEL=Level.INFO;
	public static final String _3657_MSG="one of sub coordinator reported error in prepare. transaction {0} would be rolled-back";

	public static int _3658;
	public static final Level _3658_LEVEL=Level.WARNING;
	/**
	 * WARNING; {0} is the transaction. The error-report text _3657 is INFO, so both pass an INFO
	 * threshold.
	 */
	public static final String _3658_MSG="timeout occurred while waiting sub coordinator(s)' prepare ack. transaction {0} would be rolled-back";

	public static int _3659;
	public static final Level _3659_LEVEL=Level.FINE;
	public static final String _3659_MSG="start checking whether current transaction {0} is accord to commit condition";

	public static int _3660;
	public static final Level _3660_LEVEL=Level.FINE;
	/**
	 * FINE; {0} is the transaction. _3661 and _3666 report the single-resource case at the same
	 * level.
	 */
	public static final String _3660_MSG="more than one local transaction resource is included in current transaction {0}. transaction would be rolled-back";

	public static int _3661;
	public static final Level _3661_LEVEL=Level.FINE;
	public static final String _3661_MSG="one local transaction resource is included in transaction {0}";

	public static int _3662;
	public static final Level _3662_LEVEL=Level.FINE;
	public static final String _3662_MSG="commit local transaction resource registered to sub coordinator {0} assciated with transaction {1}";

	public static int _3663;
	public static final Level _3663_LEVEL=Level.INFO;
	public static final String _3663_MSG="sub coordinator {0} reported error in commit. transaction {1} would be rolled-back";

	public static int _3664;
	public static final Level _3664_LEVEL=Level.WARNING;
	public static final String _3664_MSG="timeout occurred while waiting sub coordinator {0} to reply. transaction would be {1} rollbacked";

	public static int _3665;
	public static final Level _3665_LEVEL=Level.FINER;
	public static final String _3665_MSG="global decision of transaction {0} is decided {1} by local transaction resource in sub coordinator {1}";

	public static int _3666;
	public static final Level _3666_LEVEL=Level.FINE;
	public static final String _3666_MSG="one local transaction resource is included in current transaction {0}";

	public static int _3667;
	public static final Level _3667_LEVEL=Level.FINE;
	public static final String _3667_MSG="commit local transaction resource {0} registered to current root coordinator assciated with transaction {1}";

	public static int _3668;
	public static final Level _3668_LEVEL=Level.INFO;
	public static final String _3668_MSG="local resource {0} reported error in commit. transaction {1} would be rolled-back";

	public static int _3669;
	public static final Level _3669_LEVEL=Level.INFO;
	/**
	 * INFO; two slots, the local resource {0} and the transaction {1}.
	 */
	public static final String _3669_MSG="exception occurred while local resource {0} registered current root coordinator. transaction would be {1} rollbacked";

	public static int _3670;
	public static final Level _3670_LEVEL=Level.FINE;
	public static final String _3670_MSG="local resource {0} associated with transactoin {1} completed with result {2}";

	public static int _3671;
	public static final Level _3671_LEVEL=Level.FINE;
	public static final String _3671_MSG="current coordinator associated with transaction {0} is decided to rollback";

	public static int _3672;
	public static final Level _3672_LEVEL=Level.FINE;
	public static final String _3672_MSG="current coordinator associated with transaction {0} is decided to {1}";

	public static int _3673;
	public static final Level _3673_LEVEL=Level.FINE;
	public static final String _3673_MSG="current sub coordinator associated with transaction {0} coordinated global decision to commit";

	public static int _3674;
	public static final Level _3674_LEVEL=Level.FINE;
	public static final String _3674_MSG="current {0} coordinator associated with transaction {1} is decided to commit";

	public static int _3675;
	public static final Level _3675_LEVEL=Level.WARNING;
	/**
	 * WARNING with no placeholder, so the text names no transaction or log.
	 */
	public static final String _3675_MSG="exception occurrecd while transaction logging. current transaction would be rollbacked. all transaction might be rollbacked from current time.";

	public static int _3676;
	public static final Level _3676_LEVEL=Level.WARNING;
	public static final String _3676_MSG="exception occurrecd while preparing current root coordinator associated with transaction {0}. transaction would be rollbacked";

	public static int _3677;
	public static final Level _3677_LEVEL=Level.WARNING;
	public static final String _3677_MSG="exception occurrecd while preparing current sub coordinator associated with transaction {0}. transaction would be rollbacked";

	public static int _3678;
	public static final Level _3678_LEVEL=Level.FINE;
	public static final String _3678_MSG="transaction {0} is decided to {1} in prepare process";

	public static int _3679;
	public static final Level _3679_LEVEL=Level.FINE;
	public static final String _3679_MSG="response for prepare message is arrived as {0} from sub coordinator {1} registered to current coordinator";

	public static int _3680;
	public static final Level _3680_LEVEL=Level.FINE;
	public static final String _3680_MSG="try to activate prepare state timer for current coordinator associated with transaction {0}";

	public static int _3681;
	public static final Level _3681_LEVEL=Level.FINE;
	/**
	 * Two slots: the prepare-state timeout value {0} and the transaction {1}.
	 */
	public static final String _3681_MSG="activate prepare state timer with timeout value {0} for current coordinator associated with transaction {1}";

	public static int _3682;
	public static final Level _3682_LEVEL=Level.FINE;
	public static final String _3682_MSG="current transaction {0} is not prepared. ignore";

	public static int _3683;
	public static final Level _3683_LEVEL=Level.FINE;
	public static final String _3683_MSG="trying to disable prepare state timer for current coordinator associated with transaction {0}";

	public static int _3684;
	public static final Level _3684_LEVEL=Level.FINE;
	public static final String _3684_MSG="current coordinator associated with transaction {0} is heuristically decided by other.";

	/**
	 * Code 3685 has no members; the numbering goes from 3684 to 3686.
	 */
	public static int _3686;
	public static final Level _3686_LEVEL=Level.FINE;
	public static final String _3686_MSG="current coordinator associated with transaction {0} is heuristic decided to rollback by prepare state timer.";

	public static int _3687;
	public static final Level _3687_LEVEL=Level.FINE;
	public static final String _3687_MSG="disabled prepare state timer for current coordinator associated with transaction {0}";

	public static int _3688;
	public static final Level _3688_LEVEL=Level.FINER;
	public static final String _3688_MSG="try to activate prepare state timeout for current sub coordinator associated with transaction {0}";

	public static int _3689;
	public static final Level _3689_LEVEL=Level.FINE;
	public static final String _3689_MSG="current coordinator associated with transaction {0} is already decided or timed out. ignore.";

	public static int _3690;
	public static final Level _3690_LEVEL=Level.FINE;
	public static final String _3690_MSG="activate prepare state timeout for current sub coordinator associated with transaction {0}";

	public static int _3691;
	public static final Level _3691_LEVEL=Level.FINE;
	/**
	 * Four slots: transaction {0}, root coordinator {1}, current trial {2}, max trial count {3}.
	 * Values (T1, R1, 2, 5) give "2 th trial for max trial count 5".
	 */
	public static final String _3691_MSG="try to query global decision of transaction {0} to root coordinator {1}. {2} th trial for max trial count {3}";

	public static int _3692;
	public static final Level _3692_LEVEL=Level.INFO;
	/**
	 * INFO; {0} is the root coordinator and {1} the transaction, the reverse of the order in
	 * _3691.
	 */
	public static final String _3692_MSG="failed to send query messsage to root coordinator {0} associated with transaction {1}. retry after a while";

	public static int _3693;
	public static final Level _3693_LEVEL=Level.FINE;
	public static final String _3693_MSG="current sub coordinator asociated with current transaction {0} decided to heuristic rollback";

	public static int _3694;
	public static final Level _3694_LEVEL=Level.FINE;
	public static final String _3694_MSG="current sub coordinator associated with transaction {0} is already decided by other.";

	public static int _3695;
	public static final Level _3695_LEVEL=Level.FINE;
	public static final String _3695_MSG="return global decision of current transaction {0}. global decision is {1}";

	public static int _3696;
	public static final Level _3696_LEVEL=Level.FINER;
	public static final String _3696_MSG="trying to commit for current coordinator associated with transaction {0}. status = {1}";

	public static int _3697;
	public static final Level _3697_LEVEL=Level.FINE;
	public static final String _3697_MSG="start distributing commit msg to all sub coordinators associated with transaction {0}";

	public static int _3698;
	public static final Level _3698_LEVEL=Level.FINE;
	public static final String _3698_MSG="send commit msg to sub coordinator {0} associated with transaction {1}";

	public static int _3699;
	public static final Level _3699_LEVEL=Level.WARNING;
	/**
	 * WARNING, the level of the other sub coordinator send failures from 3600 on (_3636, _3648,
	 * _3718).
	 */
	public static final String _3699_MSG="failed to send commit messsage to sub coordinator {0} associated with transaction {1}. result may be heuristic mixed";

	public static int _3700;
	public static final Level _3700_LEVEL=Level.FINE;
	public static final String _3700_MSG="start to commit all local resources associated with transaction {0}";

	public static int _3701;
	public static final Level _3701_LEVEL=Level.FINE;
	public static final String _3701_MSG="start to commit for resource {0} associated with transaction {1}";

	public static int _3702;
	public static final Level _3702_LEVEL=Level.INFO;
	public static final String _3702_MSG="exception occurred while commit for resource {0} associated with transaction {1}. result may be heuristic mixed";

	public static int _3703;
	public static final Level _3703_LEVEL=Level.FINE;
	public static final String _3703_MSG="current transaction {0} is officially completed as commit. try to after completion for synchronization(s)";

	public static int _3704;
	public static final Level _3704_LEVEL=Level.FINER;
	/**
	 * FINER; {0} msec, {1} the transaction. The other "wait ... acknowledge for {0} msec" texts
	 * are FINEST (_3641) or FINE (_3777, _3781).
	 */
	public static final String _3704_MSG="wait commit acknowledge for {0} msec from sub coordinators associated with transaction {1}";

	public static int _3705;
	public static final Level _3705_LEVEL=Level.FINE;
	public static final String _3705_MSG="one of the sub coordinator(s) reported error in commit. result might be heuristic mixed";

	public static int _3706;
	public static final Level _3706_LEVEL=Level.WARNING;
	public static final String _3706_MSG="timeout occurred while waiting commit ack msg from sub coordinator(s)";

	public static int _3707;
	public static final Level _3707_LEVEL=Level.FINER;
	public static final String _3707_MSG="start checking whether current transaction {0} completed through all the participants";

	public static int _3708;
	public static final Level _3708_LEVEL=Level.FINE;
	public static final String _3708_MSG="current transaction {0} is completed through all the participants";

	public static int _3709;
	public static final Level _3709_LEVEL=Level.INFO;
	/**
	 * INFO, so a partly completed transaction is reported at the usual threshold; {0} is the
	 * transaction.
	 */
	public static final String _3709_MSG="current transaction {0} is not completed partially. sustain global decision for replay";

	public static int _3710;
	public static final Level _3710_LEVEL=Level.WARNING;
	public static final String _3710_MSG="exception occurred in root coordiantor while commiting transaction {0}";

	public static int _3711;
	public static final Level _3711_LEVEL=Level.WARNING;
	public static final String _3711_MSG="exception occurred in sub coordinator while commiting transaction {0}";

	public static int _3712;
	public static final Level _3712_LEVEL=Level.FINE;
	public static final String _3712_MSG="committed for current coordinator associated with transaction {0}. status = {1}";

	public static int _3713;
	public static final Level _3713_LEVEL=Level.FINE;
	public static final String _3713_MSG="response for commit message is arrived as {0} from sub coordinator registered to current coordinator associated with transaction {1}";

	public static int _3714;
	public static final Level _3714_LEVEL=Level.FINE;
	public static final String _3714_MSG="response for before completion message is arrived as {0} from sub coordinator registered to current coordinator associated with transaction {1}";

	public static int _3715;
	public static final Level _3715_LEVEL=Level.FINER;
	public static final String _3715_MSG="trying to rollback for current coordinator associated with transaction {0}. status = {1}";

	public static int _3716;
	public static final Level _3716_LEVEL=Level.FINE;
	/**
	 * Two slots: {0} is placed before "coordinators", {1} is the transaction.
	 */
	public static final String _3716_MSG="as a root coordinator, distribute rollback message to all {0} coordinators associated with transaction {1}";

	public static int _3717;
	public static final Level _3717_LEVEL=Level.FINE;
	public static final String _3717_MSG="try to send rollback messsage to sub coordinator {0} registered current root coordinator associated with transaction {1}";

	public static int _3718;
	public static final Level _3718_LEVEL=Level.WARNING;
	public static final String _3718_MSG="failed to send rollback messsage to sub coordinator {0} registered current root coordinator associated with transaction {1}";

	public static int _3719;
	public static final Level _3719_LEVEL=Level.FINE;
	public static final String _3719_MSG="current coordinator tries to rollback {0} local resources associated with transaction {1}";

	public static int _3720;
	public static final Level _3720_LEVEL=Level.FINE;
	public static final String _3720_MSG="current coordinator tries to rollback local resource {0} associated with transaction {1}";

	public static int _3721;
	public static final Level _3721_LEVEL=Level.FINE;
	public static final String _3721_MSG="current coordinator tries to rollback local resource {0} associated with transaction {1}";

	public static int _3722;
	public static final Level _3722_LEVEL=Level.FINE;
	public static final String _3722_MSG="current coordinator tries to close local resource {0} associated with transaction {1}";

	public static int _3723;
	public static final Level _3723_LEVEL=Level.FINE;
	public static final String _3723_MSG="current coordinator tries to rollback local resource {0} registered to associated with transaction {1}";

	public static int _3724;
	public static final Level _3724_LEVEL=Level.WARNING;
	public static final String _3724_MSG="exception occurred while rolling back current root coordinator associated with transaction {0}.";

	public static int _3725;
	public static final Level _3725_LEVEL=Level.WARNING;
	public static final String _3725_MSG="exception occurred while rolling back current sub coordinator associated with transaction {0}.";

	public static int _3726;
	public static final Level _3726_LEVEL=Level.FINE;
	public static final String _3726_MSG="rolled back for current coordinator associated with transaction {0}. status = {1}";

	public static int _3727;
	public static final Level _3727_LEVEL=Level.FINER;
	/**
	 * FINER; two slots, transaction then status. _3810 has the same words with "starting to" and
	 * is at FINE.
	 */
	public static final String _3727_MSG="trying to commit(one phase) current root coordinator only have one local resource and no sub coordinator associated with transaction {0}. status = {1}";

	public static int _3728;
	public static final Level _3728_LEVEL=Level.FINE;
	public static final String _3728_MSG="current root coordinator tries to close local resource {0} associated with transaction {1}";

	public static int _3729;
	public static final Level _3729_LEVEL=Level.FINE;
	public static final String _3729_MSG="current root coordinator tries to one phase commit local resource {0} associated with transaction {1}";

	public static int _3730;
	public static final Level _3730_LEVEL=Level.WARNING;
	public static final String _3730_MSG="exception occurred while one phase committing current root coordinator associated with transaction {0}.";

	public static int _3731;
	public static final Level _3731_LEVEL=Level.FINE;
	public static final String _3731_MSG="current root coordinator associated with transaction {0} is committed";

	public static int _3732;
	public static final Level _3732_LEVEL=Level.FINE;
	public static final String _3732_MSG="current root coordinator associated with transaction {0} is rolled back";

	public static int _3733;
	public static final Level _3733_LEVEL=Level.FINE;
	public static final String _3733_MSG="current root coordinator associated with transaction {0} is rolled back heuristic";

	public static int _3734;
	public static final Level _3734_LEVEL=Level.FINE;
	public static final String _3734_MSG="current transaction {0} is completed as commit. try to after completion for synchronization(s). status = {1}";

	public static int _3735;
	public static final Level _3735_LEVEL=Level.FINE;
	public static final String _3735_MSG="response for before completion message is arrived as {0} from sub coordinator registered to current coordinator associated with transaction {1}";

	public static int _3736;
	public static final Level _3736_LEVEL=Level.FINE;
	public static final String _3736_MSG="current coordinator tries to do after completion for all local synchronizations associated with transaction {0} state of {1}";

	public static int _3737;
	public static final Level _3737_LEVEL=Level.FINE;
	/**
	 * Three slots: synchronization {0}, transaction {1}, state {2}; _3736 uses only the last two,
	 * as {0} and {1}.
	 */
	public static final String _3737_MSG="current coordinator tries to do after completion for local synchronization {0} associated with transaction {1} state of {2}";

	public static int _3738;
	public static final Level _3738_LEVEL=Level.WARNING;
	/**
	 * WARNING; the same three slots as _3737. _3739 gives the sub coordinator case with the same
	 * layout.
	 */
	public static final String _3738_MSG="exception occurred while after completion action for synchronization {0} registered to current root coordinator associated with transaction {1} state of {2}";

	public static int _3739;
	public static final Level _3739_LEVEL=Level.WARNING;
	public static final String _3739_MSG="exception occurred while after completion action for synchronization {0} registered to current sub coordinator associated with transaction {1} state of {2}";

	public static int _3740;
	public static final Level _3740_LEVEL=Level.FINE;
	public static final String _3740_MSG="all of the local synchronizations associated with transaction {0} ended after completion action";

	public static int _3741;
	public static final Level _3741_LEVEL=Level.FINE;
	public static final String _3741_MSG="try to commit local transaction resource {0} registered to current sub coordinator associated with transaction {1}";

	/**
	 * Code 3742 has no members; the numbering goes from 3741 to 3743.
	 */
	public static int _3743;
	public static final Level _3743_LEVEL=Level.FINE;
	public static final String _3743_MSG="local transaction resource {0} registered to current sub coordinator associated with transaction {1} is committed. global decision is decide to commit.";

	public static int _3744;
	public static final Level _3744_LEVEL=Level.FINE;
	public static final String _3744_MSG="failed to commit local transaction resource {0} registered to current sub coordinator associated with transaction {1}. global decision is decide to rollback.";

	public static int _3745;
	public static final Level _3745_LEVEL=Level.WARNING;
	public static final String _3745_MSG="exception occurred while commit local transaction resource {0} registered current sub coordinator associated with transaction {0}. global decision is decide to rollback.";

	public static int _3746;
	public static final Level _3746_LEVEL=Level.FINER;
	public static final String _3746_MSG="local transaction resource decided global decision to {0} associated with transaction {1}";

	public static int _3747;
	public static final Level _3747_LEVEL=Level.FINER;
	public static final String _3747_MSG="one or more of sub coordinator is registered to current root coordinator associated with transaction {0}";

	public static int _3748;
	public static final Level _3748_LEVEL=Level.FINER;
	public static final String _3748_MSG="{0} local resource is registered to current root coordinator associated with transaction {1}";

	public static int _3749;
	public static final Level _3749_LEVEL=Level.FINE;
	/**
	 * {0} sits directly against "decision", so a label passed there needs its own trailing space.
	 * {1} is the transaction and {2} the decision.
	 */
	public static final String _3749_MSG="{0}decision of current coordinator associated with transaction {1} is decided to {2}";

	public static int _3750;
	public static final Level _3750_LEVEL=Level.FINE;
	public static final String _3750_MSG="log global decision 'commit' of current transaction {0}";

	public static int _3751;
	public static final Level _3751_LEVEL=Level.SEVERE;
	/**
	 * SEVERE with no placeholder; _3752 covers runtime exceptions at the same level.
	 */
	public static final String _3751_MSG="io exception occurrecd while logging global decision 'commit'";

	public static int _3752;
	public static final Level _3752_LEVEL=Level.SEVERE;
	public static final String _3752_MSG="runtime exception occurrecd while logging global decision 'commit'";

	public static int _3753;
	public static final Level _3753_LEVEL=Level.FINE;
	public static final String _3753_MSG="transaction {0} is completed";

	public static int _3754;
	public static final Level _3754_LEVEL=Level.FINE;
	public static final String _3754_MSG="log transaction {0} is completed";

	public static int _3755;
	public static final Level _3755_LEVEL=Level.WARNING;
	/**
	 * WARNING, one level below the SEVERE commit-logging failures _3751 and _3752.
	 */
	public static final String _3755_MSG="io exception occurrecd while logging transaction completion";

	public static int _3756;
	public static final Level _3756_LEVEL=Level.WARNING;
	public static final String _3756_MSG="runtime exception occurrecd while logging transaction completion";

	public static int _3757;
	public static final Level _3757_LEVEL=Level.FINE;
	public static final String _3757_MSG="global decision of curren transaction {0} is {1}";

	public static int _3758;
	public static final Level _3758_LEVEL=Level.FINE;
	public static final String _3758_MSG="mark current coordinator associated with transaction {0} to rollback only";

	public static int _3759;
	public static final Level _3759_LEVEL=Level.FINEST;
	/**
	 * {1} sits directly against "rollback only", so a value must carry its own trailing space.
	 * FINEST.
	 */
	public static final String _3759_MSG="current coordinator associated with transaction {0} is {1}rollback only";

	public static int _3760;
	public static final Level _3760_LEVEL=Level.FINE;
	public static final String _3760_MSG="state of current coordinator associated with transaction {0} is {1}";

	public static int _3761;
	public static final Level _3761_LEVEL=Level.FINEST;
	public static final String _3761_MSG="return transaction instance associated with transaction {0}";

	public static int _3762;
	public static final Level _3762_LEVEL=Level.FINE;
	public static final String _3762_MSG="return local transaction id {0} of current coordinator associated with transaction {1}";

	public static int _3763;
	public static final Level _3763_LEVEL=Level.FINE;
	public static final String _3763_MSG="return global transaction id {0} of current transaction";

	public static int _3764;
	public static final Level _3764_LEVEL=Level.FINE;
	/**
	 * Two slots: the new branch {0} and the transaction {1}.
	 */
	public static final String _3764_MSG="return xid instance for new branch {0} associated with transaction {1}";

	public static int _3765;
	public static final Level _3765_LEVEL=Level.FINE;
	public static final String _3765_MSG="return local resource corresponding to xa resource {0} associated with transaction {1}";

	public static int _3766;
	public static final Level _3766_LEVEL=Level.FINE;
	public static final String _3766_MSG="return propagation context {0} associated with transaction {1}";

	public static int _3767;
	public static final Level _3767_LEVEL=Level.FINEST;
	/**
	 * _3767 to _3771 are FINEST, and the closing _3772 is FINE, so at a FINE threshold only the
	 * final destroyed line shows.
	 */
	public static final String _3767_MSG="trying to destroy current coordinator associated with transaction {0}";

	public static int _3768;
	public static final Level _3768_LEVEL=Level.FINEST;
	public static final String _3768_MSG="remove coordinator from transaction manager";

	public static int _3769;
	public static final Level _3769_LEVEL=Level.FINEST;
	public static final String _3769_MSG="clear transaction instance";

	public static int _3770;
	public static final Level _3770_LEVEL=Level.FINEST;
	public static final String _3770_MSG="clear transactional resources used in current coordinator";

	public static int _3771;
	public static final Level _3771_LEVEL=Level.FINEST;
	public static final String _3771_MSG="clear message collectors";

	public static int _3772;
	public static final Level _3772_LEVEL=Level.FINE;
	public static final String _3772_MSG="current coordinator associated with transaction {0} is destroyed";

	public static int _3773;
	public static final Level _3773_LEVEL=Level.FINE;
	public static final String _3773_MSG="ensure thread is associated with transaction {0} to do flush";

	public static int _3774;
	public static final Level _3774_LEVEL=Level.FINE;
	public static final String _3774_MSG="current root coordinator tries to flush all synchronizaions associated with transaction {0}";

	public static int _3775;
	public static final Level _3775_LEVEL=Level.FINE;
	public static final String _3775_MSG="try to flush sub coordinator {0} registered to current root coordinator associated with transaction {1}";

	public static int _3776;
	public static final Level _3776_LEVEL=Level.WARNING;
	public static final String _3776_MSG="exception occurred while flushing sub coordinator {0} registered to current root coordinator associated with transaction {1}.";

	public static int _3777;
	public static final Level _3777_LEVEL=Level.FINE;
	public static final String _3777_MSG="wait flush acknowledge for {0} msec from sub coordinators registered to current root coordinator associated with transaction {1}";

	public static int _3778;
	public static final Level _3778_LEVEL=Level.SEVERE;
	public static final String _3778_MSG="timeout occurred while waiting sub coordinator(s)' flush acknowlege registered to current coordinator associated with transaction {0}";

	public static int _3779;
	public static final Level _3779_LEVEL=Level.SEVERE;
	public static final String _3779_MSG="one of the sub coordinator(s) registered to current root coordinator reported error in flush.";

	public static int _3780;
	public static final Level _3780_LEVEL=Level.FINE;
	public static final String _3780_MSG="current sub coordinator informs root coordinator {0} associated with transaction {1} to flush";

	public static int _3781;
	public static final Level _3781_LEVEL=Level.FINE;
	/**
	 * Three slots: msec {0}, root coordinator {1}, transaction {2}.
	 */
	public static final String _3781_MSG="wait flush acknowledge for {0} msec from root coordinators {1} associated with transaction {2}";

	public static int _3782;
	public static final Level _3782_LEVEL=Level.WARNING;
	public static final String _3782_MSG="timeout occurred while waiting root coordinator {0}'s flush acknowlege associated with transaction {1}";

	public static int _3783;
	public static final Level _3783_LEVEL=Level.SEVERE;
	public static final String _3783_MSG="root coordinator {0} associated with transaction {1} reported error in flush.";

	public static int _3784;
	public static final Level _3784_LEVEL=Level.FINE;
	public static final String _3784_MSG="current coordinator tries to do flush all local synchronizations associated with transaction {0}";

	public static int _3785;
	public static final Level _3785_LEVEL=Level.FINE;
	public static final String _3785_MSG="current coordinator tries to flush local synchronization {0} associated with transaction {1}";

	public static int _3786;
	public static final Level _3786_LEVEL=Level.SEVERE;
	public static final String _3786_MSG="exception occurred while flushing synchronization {0} registered to current coordinator associated with transaction {1}";

	public static int _3787;
	public static final Level _3787_LEVEL=Level.FINE;
	public static final String _3787_MSG="all of the local synchronizations associated with transaction {0} completed flush";

	public static int _3788;
	public static final Level _3788_LEVEL=Level.FINE;
	public static final String _3788_MSG="response for flush message is arrived as {0} from sub coordinator registered current root coordinator";

	public static int _3789;
	public static final Level _3789_LEVEL=Level.FINE;
	public static final String _3789_MSG="response for flush message is arrived as {0} from root coordinator registered current sub coordinator";

	public static int _3790;
	public static final Level _3790_LEVEL=Level.FINE;
	public static final String _3790_MSG="current coordinator associated with transaction {0} is propagated from external transanction id {1}";

	public static int _3791;
	public static final Level _3791_LEVEL=Level.FINE;
	public static final String _3791_MSG="return exernal xid {0} for logging";

	public static int _3792;
	public static final Level _3792_LEVEL=Level.FINE;
	public static final String _3792_MSG="try to query global decision of transaction {0} to root coordinator {1}";

	public static int _3793;
	public static final Level _3793_LEVEL=Level.SEVERE;
	/**
	 * SEVERE; {0} is the gtid.
	 */
	public static final String _3793_MSG="Local XA Resource cannot be used with external transaction, rollback, gtid : {0}";

	public static int _3794;
	public static final Level _3794_LEVEL=Level.SEVERE;
	public static final String _3794_MSG="Unkown exception on TM logging, please fix this.";

	public static int _3795;
	public static final Level _3795_LEVEL=Level.FINER;
	/**
	 * The three translation texts rise in level: FINER for the attempt, FINE for success, INFO for
	 * failure. Each takes the source {0} and target {1}.
	 */
	public static final String _3795_MSG="{0} will be translated as {1}";

    public static int _3796;
    public static final Level _3796_LEVEL=Level.FINE;
    public static final String _3796_MSG="{0} is translated as {1} successfully";

    public static int _3797;
    public static final Level _3797_LEVEL=Level.INFO;
    public static final String _3797_MSG="failed to translate {0} as {1}";

	/**
	 * Codes 3798 and 3799 have no members. Two slots, transaction then status.
	 */
	public static int _3800;
	public static final Level _3800_LEVEL=Level.FINE;
	public static final String _3800_MSG="prepared for current coordinator associated with transaction {0}. status = {1}";

	public static int _3801;
	public static final Level _3801_LEVEL=Level.FINER;
	public static final String _3801_MSG="current transaction is rollback-only, so we will ignore before completion. gtid = {0}";

	public static int _3802;
	public static final Level _3802_LEVEL=Level.WARNING;
	/**
	 * WARNING; three slots: gtid {0}, current state {1}, new state {2}. _3803 and _3806 use the
	 * same order.
	 */
	public static final String _3802_MSG="IllegalState occurred, but we will update the current state of coordinator forcefully. gtid = {0}, current state = {1}, new state = {2}";

	public static int _3803;
	public static final Level _3803_LEVEL=Level.WARNING;
	public static final String _3803_MSG="IllegalState(duplicated state) occurred when we try to update the current state of coordinator, but most of cases ignore it. gtid = {0}, current state = {1}, new state = {2}";

	public static int _3804;
	public static final Level _3804_LEVEL=Level.INFO;
	public static final String _3804_MSG="failed to set rollback-only because tx state was wrong. gtid = {0}, status = {1}";

	public static int _3805;
	public static final Level _3805_LEVEL=Level.FINE;
	/**
	 * The slot order differs from _3802: here {0} is the current state, {1} the new state and {2}
	 * the gtid, so values must be passed in this order.
	 */
	public static final String _3805_MSG="the current state({0}) of coordinator will be changed into the new state({1}). gtid = {2}";

	public static int _3806;
	public static final Level _3806_LEVEL=Level.FINE;
	public static final String _3806_MSG="IllegalState occurred when we try to update the current state of coordinator. gtid = {0}, current state = {1}, new state = {2}";

	public static int _3807;
	public static final Level _3807_LEVEL=Level.FINE;
	/**
	 * The three "starting to" texts, _3807 to _3809, are FINE, while the matching "trying to"
	 * texts (_3645, _3696, _3715) are FINER.
	 */
	public static final String _3807_MSG="starting to prepare for current coordinator associated with transaction {0}. status = {1}";

	public static int _3808;
	public static final Level _3808_LEVEL=Level.FINE;
	public static final String _3808_MSG="starting to commit for current coordinator associated with transaction {0}. status = {1}";

	public static int _3809;
	public static final Level _3809_LEVEL=Level.FINE;
	public static final String _3809_MSG="starting to rollback for current coordinator associated with transaction {0}. status = {1}";

	public static int _3810;
	public static final Level _3810_LEVEL=Level.FINE;
	public static final String _3810_MSG="starting to commit(one phase) current root coordinator only have one local resource and no sub coordinator associated with transaction {0}. status = {1}";

	public static int _3811;
	public static final Level _3811_LEVEL=Level.WARNING;
	/**
	 * The escaped quotes print as literal double quotes around end(). Three slots: gtid {0},
	 * resource {1}, and a third value {2}.
	 */
	public static final String _3811_MSG="failed to execute the resource's \"end()\" forcefully. gtid = {0}, resource = {1}, {2}";

	/**
	 * Runs after every field initializer above, because class initialization follows textual
	 * order. Moving this block above the fields would run the call while every _LEVEL field is
	 * still null.
	 */
	static
	{
		// Passes the class object, not an instance, so ErrorMsgManager.init receives the class
		// whose _NNNN members are declared above.
		ErrorMsgManager.init(JeusMessage_TM1.class);
	}
}

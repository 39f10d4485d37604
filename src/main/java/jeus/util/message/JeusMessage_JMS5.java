/*
 * Defines a catalog of log messages for the JMS module. Each entry is three static fields that
 * share a numeric suffix: an int code, a java.util.logging Level and a text pattern with numbered
 * placeholders such as {0} and {1}. The text and level fields are final and set by their
 * initializers. The int codes have no initializer, so they hold 0 until the static block at the
 * end hands the class to ErrorMsgManager.init. Nothing is stored per instance, so code elsewhere
 * reads the fields through the class name.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Module : JMS
 */
public final class JeusMessage_JMS5 extends JeusMessage {
    /**
     * The public no-argument constructor only chains to JeusMessage, and the class declares no
     * instance fields. A new instance therefore carries no data of its own and adds nothing beyond
     * what the superclass constructor sets up.
     */
    public JeusMessage_JMS5() {
        // Makes the implicit call to the JeusMessage no-argument constructor explicit. The
        // superclass must keep an accessible no-argument constructor or this line stops compiling.
        super();
    }

    /**
     * Names the module that every code in this class belongs to. Being a compile-time constant
     * String, it is inlined into classes that read it, so a change here only reaches them when
     * they are recompiled.
     */
    public static final String moduleName = "JMS";

    /**
     * Non-final and left without an initializer, so it reads 0 until ErrorMsgManager.init runs in
     * the static block. Codes begin at 5001 and advance by one inside a block, then jump to the
     * next block (5012 to 5051 to 5081), so the numbers are not contiguous across the class.
     */
    public static int _5001;

    /**
     * Level values order records: SEVERE 1000, WARNING 900, INFO 800, CONFIG 700, FINE 500, FINER
     * 400, FINEST 300. With a logger threshold of INFO (800), a FINE (500) entry like this one
     * falls below the bar and is dropped, while _5003 at INFO passes.
     */
    public static final Level _5001_LEVEL = Level.FINE;

    /**
     * Placeholders are numbered from zero and filled by argument position. Given the argument
     * "session-1", {0} is replaced and the text reads "committing local transaction in session-1".
     */
    public static final String _5001_MSG = "committing local transaction in {0}";

    public static int _5002;

    public static final Level _5002_LEVEL = Level.FINE;

    public static final String _5002_MSG = "rollbacking local transaction in {0}";

    /**
     * The only INFO entry among the first twelve codes; the others are FINE, WARNING or SEVERE.
     * Under an INFO threshold this rejection is published while the commit, rollback and closing
     * entries around it are not.
     */
    public static int _5003;

    public static final Level _5003_LEVEL = Level.INFO;

    public static final String _5003_MSG = "rejected creating extra consumer for {0}: exceeding consumer limit";

    public static int _5004;

    public static final Level _5004_LEVEL = Level.FINE;

    public static final String _5004_MSG = "closing {0}";

    /**
     * Codes 5005 through 5012 take the name of an operation as {0} and, except for _5012, its
     * context as {1}. Arguments must follow that order, because swapping them swaps the names in
     * the rendered text.
     */
    public static int _5005;

    public static final Level _5005_LEVEL = Level.FINE;

    public static final String _5005_MSG = "exception occurred while executing {0} in {1}";

    public static int _5006;

    public static final Level _5006_LEVEL = Level.INFO;

    public static final String _5006_MSG = "failed to executing {0} in {1}";

    public static int _5007;

    public static final Level _5007_LEVEL = Level.WARNING;

    public static final String _5007_MSG = "exception occurred while sending failed reply of {0} in {1}";

    public static int _5008;

    public static final Level _5008_LEVEL = Level.SEVERE;

    public static final String _5008_MSG = "internal error occurred while executing {0} in {1}";

    /**
     * Carries the same text as _5007 at a higher level (SEVERE instead of WARNING). Only the code
     * and the level tell the two apart, so a search by text alone finds both.
     */
    public static int _5009;

    public static final Level _5009_LEVEL = Level.SEVERE;

    public static final String _5009_MSG = "exception occurred while sending failed reply of {0} in {1}";

    public static int _5010;

    public static final Level _5010_LEVEL = Level.FINE;

    public static final String _5010_MSG = "handling {0} in {1}";

    public static int _5011;

    public static final Level _5011_LEVEL = Level.WARNING;

    public static final String _5011_MSG = "handling exception occurred while executing {0} in {1}";

    public static int _5012;

    public static final Level _5012_LEVEL = Level.WARNING;

    public static final String _5012_MSG = "exception occurred while sending reply of {0}";

    /**
     * A single-code block between 5012 and 5081. Its one placeholder takes the created factory,
     * rendered into the text after the colon.
     */
    public static int _5051;

    public static final Level _5051_LEVEL = Level.FINE;

    public static final String _5051_MSG = "connection factory created: {0}";

    /**
     * Codes 5081 through 5101 cover cluster peer connections and request handling. _5081 is
     * WARNING, while the rest of the block is FINE or FINEST.
     */
    public static int _5081;

    public static final Level _5081_LEVEL = Level.WARNING;

    public static final String _5081_MSG = "exception occurred while connecting to cluster peer: {0}";

    /**
     * No placeholder and a trailing colon, so the pattern has no slot for detail. Any arguments
     * passed with this code are never substituted into the text.
     */
    public static int _5082;

    public static final Level _5082_LEVEL = Level.FINEST;

    public static final String _5082_MSG = "occurred exception:";

    public static int _5083;

    public static final Level _5083_LEVEL = Level.FINE;

    public static final String _5083_MSG = "connection connected to cluster peer with {0}";

    public static int _5084;

    public static final Level _5084_LEVEL = Level.FINE;

    public static final String _5084_MSG = "connection accepted to cluster peer with {0}";

    public static int _5085;

    public static final Level _5085_LEVEL = Level.FINE;

    public static final String _5085_MSG = "connection established to cluster peer with {0}";

    public static int _5086;

    public static final Level _5086_LEVEL = Level.FINE;

    public static final String _5086_MSG = "connection allowed to cluster peer with {0}";

    /**
     * Shares its text with _5088 at the same FINE level. The two differ only in their codes, so a
     * reader must use the code to tell which one was emitted.
     */
    public static int _5087;

    public static final Level _5087_LEVEL = Level.FINE;

    public static final String _5087_MSG = "connection closed from cluster peer with {0}";

    public static int _5088;

    public static final Level _5088_LEVEL = Level.FINE;

    public static final String _5088_MSG = "connection closed from cluster peer with {0}";

    public static int _5089;

    public static final Level _5089_LEVEL = Level.FINE;

    public static final String _5089_MSG = "starting {0}";

    public static int _5090;

    public static final Level _5090_LEVEL = Level.FINE;

    public static final String _5090_MSG = "preparing for shutdown of {0}";

    /**
     * FINEST is the lowest of the standard named levels, so this entry is published only under a
     * FINEST or ALL threshold.
     */
    public static int _5091;

    public static final Level _5091_LEVEL = Level.FINEST;

    public static final String _5091_MSG = "decided not to route in SAF engine";

    public static int _5092;

    public static final Level _5092_LEVEL = Level.FINE;

    public static final String _5092_MSG = "sending {0} through {1}";

    public static int _5093;

    public static final Level _5093_LEVEL = Level.FINE;

    public static final String _5093_MSG = "received {0} through {1}";

    public static int _5094;

    public static final Level _5094_LEVEL = Level.FINE;

    public static final String _5094_MSG = "exception occurred while sending reply for missing {0}: {1}";

    public static int _5095;

    public static final Level _5095_LEVEL = Level.FINE;

    public static final String _5095_MSG = "handling request of {0}";

    public static int _5096;

    public static final Level _5096_LEVEL = Level.FINE;

    public static final String _5096_MSG = "handling consumer callback of {0}";

    /**
     * Takes two arguments in order: the registered object as {0} and its consumer ID as {1}. With
     * "c1" and 7 the text reads "registering c1 as consumerID 7".
     */
    public static int _5097;

    public static final Level _5097_LEVEL = Level.FINE;

    public static final String _5097_MSG = "registering {0} as consumerID {1}";

    public static int _5098;

    public static final Level _5098_LEVEL = Level.FINE;

    public static final String _5098_MSG = "registering consumer callback of {0}";

    public static int _5099;

    public static final Level _5099_LEVEL = Level.FINE;

    public static final String _5099_MSG = "consumer[id={0} closed";

    public static int _5100;

    public static final Level _5100_LEVEL = Level.FINE;

    public static final String _5100_MSG = "executing {0} through {1}";

    public static int _5101;

    public static final Level _5101_LEVEL = Level.FINE;

    public static final String _5101_MSG = "handling exception occurred while executing {0} through {1}";

    /**
     * Codes 5151 through 5156 are FINEST apart from two SEVERE entries. _5152 and _5153 consist
     * only of "{0}", so their whole rendered text is the argument.
     */
    public static int _5151;

    public static final Level _5151_LEVEL = Level.FINEST;

    /**
     * Two named values in parentheses. With 3 and 1500 the text reads "flushing trashes
     * (trashes=3, timeover=1500)"; no unit is attached to either value.
     */
    public static final String _5151_MSG = "flushing trashes (trashes={0}, timeover={1})";

    public static int _5152;

    public static final Level _5152_LEVEL = Level.SEVERE;

    public static final String _5152_MSG = "{0}";

    public static int _5153;

    public static final Level _5153_LEVEL = Level.SEVERE;

    public static final String _5153_MSG = "{0}";

    /**
     * Same text and level as _5156; the codes are the only difference between them.
     */
    public static int _5154;

    public static final Level _5154_LEVEL = Level.FINEST;

    public static final String _5154_MSG = "transaction not assoicated";

    public static int _5155;

    public static final Level _5155_LEVEL = Level.FINEST;

    public static final String _5155_MSG = "throw message id {0}";

    public static int _5156;

    public static final Level _5156_LEVEL = Level.FINEST;

    public static final String _5156_MSG = "transaction not assoicated";

    /**
     * Codes 5181 through 5187 at FINE and FINEST. Every one from _5182 on is exactly "{0}", so the
     * argument supplies all of the text.
     */
    public static int _5181;

    public static final Level _5181_LEVEL = Level.FINE;

    /**
     * The boolean argument follows the equals sign, so true renders as "connection.isClosed=true".
     */
    public static final String _5181_MSG = "connection.isClosed={0}";

    public static int _5182;

    public static final Level _5182_LEVEL = Level.FINEST;

    public static final String _5182_MSG = "{0}";

    public static int _5183;

    public static final Level _5183_LEVEL = Level.FINE;

    public static final String _5183_MSG = "{0}";

    public static int _5184;

    public static final Level _5184_LEVEL = Level.FINE;

    public static final String _5184_MSG = "{0}";

    public static int _5185;

    public static final Level _5185_LEVEL = Level.FINE;

    public static final String _5185_MSG = "{0}";

    public static int _5186;

    public static final Level _5186_LEVEL = Level.FINE;

    public static final String _5186_MSG = "{0}";

    public static int _5187;

    public static final Level _5187_LEVEL = Level.FINE;

    public static final String _5187_MSG = "{0}";

    /**
     * Codes 5211 through 5227 report storage setup: table creation at INFO with each statement at
     * FINEST. Create and SQL entries alternate in pairs from 5213 to 5224, so each create code has
     * the next code as its SQL partner.
     */
    public static int _5211;

    public static final Level _5211_LEVEL = Level.INFO;

    /**
     * Takes four arguments in order: product, version, driver and driver version. Given "DB",
     * "1.0", "drv" and "2.0" the parenthesised part reads "(product=DB, version=1.0, driver=drv,
     * driver-version:2.0)"; the last pair joins name and value with a colon rather than an equals
     * sign.
     */
    public static final String _5211_MSG = "JMS engine'll use database storage (product={0}, version={1}, driver={2}, driver-version:{3})";

    public static int _5212;

    public static final Level _5212_LEVEL = Level.SEVERE;

    public static final String _5212_MSG = "{0}";

    /**
     * Pairs with _5214: this INFO line names the table through {0}, and the FINEST partner carries
     * the SQL text. Under an INFO threshold only the table name is published.
     */
    public static int _5213;

    public static final Level _5213_LEVEL = Level.INFO;

    public static final String _5213_MSG = "create {0} table";

    public static int _5214;

    public static final Level _5214_LEVEL = Level.FINEST;

    public static final String _5214_MSG = "SQL: {0}";

    public static int _5215;

    public static final Level _5215_LEVEL = Level.INFO;

    public static final String _5215_MSG = "create {0} table";

    public static int _5216;

    public static final Level _5216_LEVEL = Level.FINEST;

    public static final String _5216_MSG = "SQL: {0}";

    public static int _5217;

    public static final Level _5217_LEVEL = Level.INFO;

    public static final String _5217_MSG = "create {0} table";

    public static int _5218;

    public static final Level _5218_LEVEL = Level.FINEST;

    public static final String _5218_MSG = "SQL: {0}";

    public static int _5219;

    public static final Level _5219_LEVEL = Level.INFO;

    public static final String _5219_MSG = "create {0} table";

    public static int _5220;

    public static final Level _5220_LEVEL = Level.FINEST;

    public static final String _5220_MSG = "SQL: {0}";

    public static int _5221;

    public static final Level _5221_LEVEL = Level.INFO;

    public static final String _5221_MSG = "create {0} table";

    public static int _5222;

    public static final Level _5222_LEVEL = Level.FINEST;

    public static final String _5222_MSG = "SQL: {0}";

    public static int _5223;

    public static final Level _5223_LEVEL = Level.INFO;

    public static final String _5223_MSG = "create {0} table";

    public static int _5224;

    public static final Level _5224_LEVEL = Level.FINEST;

    public static final String _5224_MSG = "SQL: {0}";

    public static int _5225;

    public static final Level _5225_LEVEL = Level.FINEST;

    public static final String _5225_MSG = "{0}";

    public static int _5226;

    public static final Level _5226_LEVEL = Level.INFO;

    public static final String _5226_MSG = "JMS storage will use Embedded Derby instance.";

    /**
     * CONFIG sits between INFO and FINE. It is the only entry in the class at this level, so a
     * CONFIG threshold publishes it together with everything at INFO and above.
     */
    public static int _5227;

    public static final Level _5227_LEVEL = Level.CONFIG;

    public static final String _5227_MSG = "The Embedded Derby database location = {0}";

    /**
     * A lone SEVERE entry with no placeholder, placed between the storage block and the XA entries
     * at 5291.
     */
    public static int _5261;

    public static final Level _5261_LEVEL = Level.SEVERE;

    public static final String _5261_MSG = "failed to load in-doubt xids from database";

    /**
     * Takes the XA error as {0} and a second value as {1}, joined by ", ". With 5 and "x" the text
     * reads "XAError=5, x".
     */
    public static int _5291;

    public static final Level _5291_LEVEL = Level.FINE;

    public static final String _5291_MSG = "XAError={0}, {1}";

    public static int _5292;

    public static final Level _5292_LEVEL = Level.FINE;

    public static final String _5292_MSG = "failed to set debug";

    /**
     * Shares its text with _5471 at the same FINE level; only the code separates them. The count
     * follows the equals sign directly.
     */
    public static int _5321;

    public static final Level _5321_LEVEL = Level.FINE;

    public static final String _5321_MSG = "affected rows={0}";

    /**
     * _5351 and _5381 both take a bracketed name as {0} and a count as {1}, and differ in the case
     * of "The". With "Q1" and 4, _5351 reads "[Q1] the number of stale messages is 4".
     */
    public static int _5351;

    public static final Level _5351_LEVEL = Level.INFO;

    public static final String _5351_MSG = "[{0}] the number of stale messages is {1}";

    public static int _5381;

    public static final Level _5381_LEVEL = Level.INFO;

    public static final String _5381_MSG = "[{0}] The number of stale messages is {1}";

    public static int _5411;

    public static final Level _5411_LEVEL = Level.SEVERE;

    public static final String _5411_MSG = "failed to get destination";

    /**
     * _5441 and _5442 share the bracketed prefix layout and differ in the prefix word. The first
     * argument goes inside the brackets after the slash and the second follows the colon.
     */
    public static int _5441;

    public static final Level _5441_LEVEL = Level.FINE;

    public static final String _5441_MSG = "[SQL/{0}]:{1}";

    public static int _5442;

    public static final Level _5442_LEVEL = Level.FINE;

    public static final String _5442_MSG = "[PARAMETERS/{0}]:{1}";

    public static int _5471;

    public static final Level _5471_LEVEL = Level.FINE;

    public static final String _5471_MSG = "affected rows={0}";

    /**
     * Both codes in this block are FINEST. _5501 has no colon after the bracket, unlike _5441, so
     * the second argument is rendered right after "]".
     */
    public static int _5501;

    public static final Level _5501_LEVEL = Level.FINEST;

    public static final String _5501_MSG = "[SQL/{0}]{1}";

    public static int _5502;

    public static final Level _5502_LEVEL = Level.FINEST;

    public static final String _5502_MSG = "recover trashes";

    /**
     * Codes 5531 through 5539 cover statement execution. Severity is mixed: FINEST and FINE for
     * progress, INFO for _5538, and SEVERE for each failure.
     */
    public static int _5531;

    public static final Level _5531_LEVEL = Level.FINEST;

    public static final String _5531_MSG = "dequeued command : {0}";

    public static int _5532;

    public static final Level _5532_LEVEL = Level.SEVERE;

    public static final String _5532_MSG = "failed to execute sql[{0}]";

    public static int _5533;

    public static final Level _5533_LEVEL = Level.SEVERE;

    public static final String _5533_MSG = "failed to execute statement";

    public static int _5534;

    public static final Level _5534_LEVEL = Level.FINE;

    public static final String _5534_MSG = "idle state";

    public static int _5535;

    public static final Level _5535_LEVEL = Level.SEVERE;

    public static final String _5535_MSG = "failed to rollback";

    public static int _5536;

    public static final Level _5536_LEVEL = Level.FINE;

    public static final String _5536_MSG = "retry SQLCommand={0}";

    public static int _5537;

    public static final Level _5537_LEVEL = Level.SEVERE;

    public static final String _5537_MSG = "failed to close storageConnection";

    public static int _5538;

    public static final Level _5538_LEVEL = Level.INFO;

    public static final String _5538_MSG = "wait until SQLExecutor thread'll wait until works completed";

    public static int _5539;

    public static final Level _5539_LEVEL = Level.SEVERE;

    public static final String _5539_MSG = "failed to wait SQLExecutor thread";

    /**
     * _5562 and _5563 share the same text and level, so only the codes distinguish the two failure
     * points.
     */
    public static int _5561;

    public static final Level _5561_LEVEL = Level.FINEST;

    public static final String _5561_MSG = "reliability level is {0}";

    public static int _5562;

    public static final Level _5562_LEVEL = Level.SEVERE;

    public static final String _5562_MSG = "failed to execute sql command {0}";

    public static int _5563;

    public static final Level _5563_LEVEL = Level.SEVERE;

    public static final String _5563_MSG = "failed to execute sql command {0}";

    /**
     * Codes 5591 through 5595 cover message recovery. _5595 at INFO marks the start and _5594 at
     * INFO reports the totals, while each failure is SEVERE.
     */
    public static int _5591;

    public static final Level _5591_LEVEL = Level.SEVERE;

    public static final String _5591_MSG = "unable to recover message";

    public static int _5592;

    public static final Level _5592_LEVEL = Level.SEVERE;

    public static final String _5592_MSG = "unable to find message {0}";

    public static int _5593;

    public static final Level _5593_LEVEL = Level.SEVERE;

    public static final String _5593_MSG = "unable to recover durable message";

    public static int _5594;

    public static final Level _5594_LEVEL = Level.INFO;

    /**
     * Takes six arguments in order. With "JMS", 10, 8, 1, 1 and 42 the text reads "module=JMS,
     * total=10, succeed=8, stale=1, failed=1: elapsed time=42ms". The "ms" suffix is fixed, so {5}
     * must already be a millisecond count.
     */
    public static final String _5594_MSG = "module={0}, total={1}, succeed={2}, stale={3}, failed={4}: elapsed time={5}ms";

    public static int _5595;

    public static final Level _5595_LEVEL = Level.INFO;

    public static final String _5595_MSG = "begin recovering messages";

    /**
     * Codes 5621 through 5626: four FINE entries consisting only of "{0}", one SEVERE entry naming
     * a destination and one SEVERE entry with no placeholder.
     */
    public static int _5621;

    public static final Level _5621_LEVEL = Level.FINE;

    public static final String _5621_MSG = "{0}";

    public static int _5622;

    public static final Level _5622_LEVEL = Level.SEVERE;

    public static final String _5622_MSG = "unable to recover destination {0}";

    public static int _5623;

    public static final Level _5623_LEVEL = Level.FINE;

    public static final String _5623_MSG = "{0}";

    public static int _5624;

    public static final Level _5624_LEVEL = Level.FINE;

    public static final String _5624_MSG = "{0}";

    public static int _5625;

    public static final Level _5625_LEVEL = Level.FINE;

    public static final String _5625_MSG = "{0}";

    public static int _5626;

    public static final Level _5626_LEVEL = Level.SEVERE;

    public static final String _5626_MSG = "failed to delete";

    /**
     * Laid out like the 5621 block: "{0}"-only FINE entries, one entry naming a durable
     * subscriber, and a SEVERE entry with no placeholder at _5656.
     */
    public static int _5651;

    public static final Level _5651_LEVEL = Level.FINE;

    public static final String _5651_MSG = "{0}";

    public static int _5652;

    public static final Level _5652_LEVEL = Level.FINE;

    public static final String _5652_MSG = "unable to recover durable subscriber {0}";

    public static int _5653;

    public static final Level _5653_LEVEL = Level.FINE;

    public static final String _5653_MSG = "{0}";

    public static int _5654;

    public static final Level _5654_LEVEL = Level.FINE;

    public static final String _5654_MSG = "{0}";

    public static int _5655;

    public static final Level _5655_LEVEL = Level.FINE;

    public static final String _5655_MSG = "{0}";

    public static int _5656;

    public static final Level _5656_LEVEL = Level.SEVERE;

    public static final String _5656_MSG = "failed to remove";

    /**
     * _5681 and _5682 share their text and level; only the codes tell them apart.
     */
    public static int _5681;

    public static final Level _5681_LEVEL = Level.SEVERE;

    public static final String _5681_MSG = "failed to shutdown {0}";

    public static int _5682;

    public static final Level _5682_LEVEL = Level.SEVERE;

    public static final String _5682_MSG = "failed to shutdown {0}";

    public static int _5683;

    public static final Level _5683_LEVEL = Level.FINE;

    public static final String _5683_MSG = "received {0} through {1}";

    public static int _5684;

    public static final Level _5684_LEVEL = Level.FINE;

    public static final String _5684_MSG = "exception occurred while creating destination";

    public static int _5685;

    public static final Level _5685_LEVEL = Level.INFO;

    public static final String _5685_MSG = "failed";

    public static int _5686;

    public static final Level _5686_LEVEL = Level.SEVERE;

    public static final String _5686_MSG = "internal error occurred";

    /**
     * Codes 5711 through 5718 track the life of a processed item. WARNING is used for the two
     * handling failures, SEVERE for internal errors and the failed reply.
     */
    public static int _5711;

    public static final Level _5711_LEVEL = Level.FINE;

    public static final String _5711_MSG = "initialized {0}";

    public static int _5712;

    public static final Level _5712_LEVEL = Level.FINE;

    public static final String _5712_MSG = "closing {0}";

    public static int _5713;

    public static final Level _5713_LEVEL = Level.INFO;

    public static final String _5713_MSG = "exception occurred while processing {0}";

    public static int _5714;

    public static final Level _5714_LEVEL = Level.SEVERE;

    public static final String _5714_MSG = "internal error occurred while processing {0}";

    public static int _5715;

    public static final Level _5715_LEVEL = Level.SEVERE;

    public static final String _5715_MSG = "failed to send failed reply";

    public static int _5716;

    public static final Level _5716_LEVEL = Level.FINE;

    public static final String _5716_MSG = "handling {0}";

    public static int _5717;

    public static final Level _5717_LEVEL = Level.WARNING;

    /**
     * Takes the handled item as {0} and the connection as {1}, in that order.
     */
    public static final String _5717_MSG = "exception occurred while handling {0} in connection {1}";

    public static int _5718;

    public static final Level _5718_LEVEL = Level.WARNING;

    public static final String _5718_MSG = "failed to handle exception";

    public static int _5741;

    public static final Level _5741_LEVEL = Level.SEVERE;

    public static final String _5741_MSG = "failed to process {0}";

    public static int _5742;

    public static final Level _5742_LEVEL = Level.WARNING;

    public static final String _5742_MSG = "exception occurred while nacknowledging {0}";

    /**
     * Takes the target as {0} and a second value as {1}, joined by a colon. With "host" and 9000
     * the text reads "connecting to host:9000".
     */
    public static int _5771;

    public static final Level _5771_LEVEL = Level.FINE;

    public static final String _5771_MSG = "connecting to {0}:{1}";

    public static int _5772;

    public static final Level _5772_LEVEL = Level.FINE;

    public static final String _5772_MSG = "failed to connect by {0} for {1}";

    public static int _5773;

    public static final Level _5773_LEVEL = Level.FINE;

    public static final String _5773_MSG = "finished connecting by {0}";

    public static int _5801;

    public static final Level _5801_LEVEL = Level.FINEST;

    public static final String _5801_MSG = "initialized service[name={0}]";

    public static int _5802;

    public static final Level _5802_LEVEL = Level.FINE;

    public static final String _5802_MSG = "canceled connection to client through {0}";

    /**
     * Codes 5831 through 5842 cover peer connections and state. All are FINE except _5833 at
     * WARNING.
     */
    public static int _5831;

    public static final Level _5831_LEVEL = Level.FINE;

    public static final String _5831_MSG = "registering {0} to {1}";

    public static int _5832;

    public static final Level _5832_LEVEL = Level.FINE;

    public static final String _5832_MSG = "connection established to {0}";

    public static int _5833;

    public static final Level _5833_LEVEL = Level.WARNING;

    public static final String _5833_MSG = "failed to creating clustered subscription for {0}";

    public static int _5834;

    public static final Level _5834_LEVEL = Level.FINE;

    public static final String _5834_MSG = "connection closed: {0}";

    public static int _5835;

    public static final Level _5835_LEVEL = Level.FINE;

    public static final String _5835_MSG = "processing shutdown of {0}";

    public static int _5836;

    public static final Level _5836_LEVEL = Level.FINE;

    public static final String _5836_MSG = "connection connected to {0}";

    public static int _5837;

    public static final Level _5837_LEVEL = Level.FINE;

    public static final String _5837_MSG = "connection accepted from {0}";

    public static int _5838;

    public static final Level _5838_LEVEL = Level.FINE;

    public static final String _5838_MSG = "succeeded in connecting to {0}";

    public static int _5839;

    public static final Level _5839_LEVEL = Level.FINE;

    public static final String _5839_MSG = "succeeded in accepting connetion from {0}";

    public static int _5840;

    public static final Level _5840_LEVEL = Level.FINE;

    public static final String _5840_MSG = "failed to connect to {0}";

    public static int _5841;

    public static final Level _5841_LEVEL = Level.FINE;

    public static final String _5841_MSG = "failed to accept connection from {0}";

    public static int _5842;

    public static final Level _5842_LEVEL = Level.FINE;

    /**
     * Takes the old state as {0} and the new state as {1}. With "A" and "B" the text reads
     * "changing peer state from A to B".
     */
    public static final String _5842_MSG = "changing peer state from {0} to {1}";

    /**
     * Codes 5881 through 5888 are all FINE. Each recovery and recreation entry takes an id or name
     * as {0}, and most take a channel as {1}.
     */
    public static int _5881;

    public static final Level _5881_LEVEL = Level.FINE;

    public static final String _5881_MSG = "connection established with {0}";

    public static int _5882;

    public static final Level _5882_LEVEL = Level.FINE;

    public static final String _5882_MSG = "connection allowed with {0}";

    public static int _5883;

    public static final Level _5883_LEVEL = Level.FINE;

    public static final String _5883_MSG = "trying to recover connection[id={0}] to client";

    public static int _5884;

    public static final Level _5884_LEVEL = Level.FINE;

    public static final String _5884_MSG = "recovering connection[id={0}] to client through {1}";

    public static int _5885;

    public static final Level _5885_LEVEL = Level.FINE;

    public static final String _5885_MSG = "recreating connection[id={0}] to client through {1}";

    public static int _5886;

    public static final Level _5886_LEVEL = Level.FINE;

    public static final String _5886_MSG = "creating connection to relaying client[name={0}] through {1}";

    public static int _5887;

    public static final Level _5887_LEVEL = Level.FINE;

    public static final String _5887_MSG = "recreating connection to cluster peer[{0}] through {1}";

    public static int _5888;

    public static final Level _5888_LEVEL = Level.FINE;

    public static final String _5888_MSG = "closing obsolete connection for {0}";

    /**
     * Standalone codes 5911, 5941 and 5971 follow. _5911 shares its text with _7161, both at INFO.
     */
    public static int _5911;

    public static final Level _5911_LEVEL = Level.INFO;

    public static final String _5911_MSG = "handling exception for {0}";

    /**
     * Takes the acknowledge kind as {0} and the message id as {1}; {1} lands inside the brackets
     * after "id=".
     */
    public static int _5941;

    public static final Level _5941_LEVEL = Level.FINE;

    public static final String _5941_MSG = "handling {0} acknowledge for message[id={1}]";

    public static int _5971;

    public static final Level _5971_LEVEL = Level.FINE;

    public static final String _5971_MSG = "created {0}";

    /**
     * Codes 6001 through 6010 are FINE except _6010 at SEVERE, which carries the same text and
     * level as _6363.
     */
    public static int _6001;

    public static final Level _6001_LEVEL = Level.FINE;

    public static final String _6001_MSG = "triggering {0}";

    public static int _6002;

    public static final Level _6002_LEVEL = Level.FINE;

    public static final String _6002_MSG = "activating {0} by {1}";

    public static int _6003;

    public static final Level _6003_LEVEL = Level.FINE;

    public static final String _6003_MSG = "message not distributed in {0}: {1}";

    public static int _6004;

    public static final Level _6004_LEVEL = Level.FINE;

    public static final String _6004_MSG = "message not distributed locally in {0}: {1}";

    public static int _6005;

    public static final Level _6005_LEVEL = Level.FINE;

    /**
     * The size argument lands inside the brackets. With "Q1" and 12 the text reads "browsing
     * Q1[size=12]".
     */
    public static final String _6005_MSG = "browsing {0}[size={1}]";

    public static int _6006;

    public static final Level _6006_LEVEL = Level.FINE;

    /**
     * _6006 and _6007 share their text, as do _6008 and _6009 apart from the plural
     * "acknowledgements".
     */
    public static final String _6006_MSG = "messages recovering in {0}: {1}";

    public static int _6007;

    public static final Level _6007_LEVEL = Level.FINE;

    public static final String _6007_MSG = "messages recovering in {0}: {1}";

    public static int _6008;

    public static final Level _6008_LEVEL = Level.FINE;

    public static final String _6008_MSG = "acknowledgement recovering in {0}: {1}";

    public static int _6009;

    public static final Level _6009_LEVEL = Level.FINE;

    public static final String _6009_MSG = "acknowledgements recovering in {0}: {1}";

    public static int _6010;

    public static final Level _6010_LEVEL = Level.SEVERE;

    public static final String _6010_MSG = "failed to delete all messages in persistence";

    /**
     * Codes 6051 through 6054 cover subscriber registration and distribution, all at FINE.
     */
    public static int _6051;

    public static final Level _6051_LEVEL = Level.FINE;

    /**
     * Takes three arguments. With "m1", 5 and 2 the text reads "distributing m1 to 5 subscribers
     * including 2 durable subscribers"; nothing in the pattern ties {2} to {1}, so the caller
     * supplies both counts.
     */
    public static final String _6051_MSG = "distributing {0} to {1} subscribers including {2} durable subscribers";

    public static int _6052;

    public static final Level _6052_LEVEL = Level.FINE;

    public static final String _6052_MSG = "registered subscriber to {0}: {1}";

    public static int _6053;

    public static final Level _6053_LEVEL = Level.FINE;

    public static final String _6053_MSG = "removed subscriber[id={0}] from {1}";

    public static int _6054;

    public static final Level _6054_LEVEL = Level.FINE;

    public static final String _6054_MSG = "registering durable subscriber to {0}: {1}";

    /**
     * Codes 6081 through 6091 follow consumption of a message, all at FINE. Most take the message
     * or consumer as {0} and the target as {1}.
     */
    public static int _6081;

    public static final Level _6081_LEVEL = Level.FINE;

    public static final String _6081_MSG = "activating {0} with {1}";

    public static int _6082;

    public static final Level _6082_LEVEL = Level.FINE;

    public static final String _6082_MSG = "acknowledging {0} to {1}";

    public static int _6083;

    public static final Level _6083_LEVEL = Level.FINE;

    public static final String _6083_MSG = "nacknowledging {0} to {1}";

    public static int _6084;

    public static final Level _6084_LEVEL = Level.FINE;

    public static final String _6084_MSG = "consuming {0} to {1}";

    public static int _6085;

    public static final Level _6085_LEVEL = Level.FINE;

    public static final String _6085_MSG = "preparing to consume {0}";

    public static int _6086;

    public static final Level _6086_LEVEL = Level.FINE;

    public static final String _6086_MSG = "committing consumed message of {0}";

    public static int _6087;

    public static final Level _6087_LEVEL = Level.FINE;

    public static final String _6087_MSG = "rollbacking consumed message of {0}";

    public static int _6088;

    public static final Level _6088_LEVEL = Level.FINE;

    public static final String _6088_MSG = "message poinsoned: {0}";

    public static int _6089;

    public static final Level _6089_LEVEL = Level.FINE;

    /**
     * Takes three arguments: the event type as {0}, the message as {1} and the target as {2}.
     */
    public static final String _6089_MSG = "message event[type={0}, message={1}] occurred to {2}";

    public static int _6090;

    public static final Level _6090_LEVEL = Level.FINE;

    public static final String _6090_MSG = "consumer closed for {0}";

    public static int _6091;

    public static final Level _6091_LEVEL = Level.FINE;

    public static final String _6091_MSG = "processing shutdown of {0}";

    /**
     * Codes 6131 through 6138 cover production. Only _6131 is SEVERE; the rest are FINE.
     */
    public static int _6131;

    public static final Level _6131_LEVEL = Level.SEVERE;

    public static final String _6131_MSG = "exception occurred while enqueueing {0} into {1}: {2}";

    public static int _6132;

    public static final Level _6132_LEVEL = Level.FINE;

    public static final String _6132_MSG = "producing {0} to {1}";

    public static int _6133;

    public static final Level _6133_LEVEL = Level.FINE;

    /**
     * No space separates "produce" from {0}, so the argument is rendered right against the word.
     * With "m1" the text reads "preparing to producem1".
     */
    public static final String _6133_MSG = "preparing to produce{0}";

    public static int _6134;

    public static final Level _6134_LEVEL = Level.FINE;

    public static final String _6134_MSG = "committing produced message of {0}";

    public static int _6135;

    public static final Level _6135_LEVEL = Level.FINE;

    public static final String _6135_MSG = "rollbacking produced message of {0}";

    public static int _6136;

    public static final Level _6136_LEVEL = Level.FINE;

    public static final String _6136_MSG = "recovering produced message of {0} (life cycle={1}";

    public static int _6137;

    public static final Level _6137_LEVEL = Level.FINE;

    public static final String _6137_MSG = "message event[type={0}, id={1}] occurred to {2}";

    public static int _6138;

    public static final Level _6138_LEVEL = Level.FINE;

    /**
     * Takes three arguments: the owner as {0}, a name as {1} and a value as {2}. With "Q1", "used"
     * and 1024 the text reads "changing memory usage of Q1: used = 1024".
     */
    public static final String _6138_MSG = "changing memory usage of {0}: {1} = {2}";

    /**
     * _6162 and _6163 share the "processing shutdown of {0}" text used by several other FINE
     * codes, including _5835, _6091, _6644, _6887 and _7291.
     */
    public static int _6161;

    public static final Level _6161_LEVEL = Level.FINE;

    public static final String _6161_MSG = "initializing {0}";

    public static int _6162;

    public static final Level _6162_LEVEL = Level.FINE;

    public static final String _6162_MSG = "processing shutdown of {0}";

    public static int _6163;

    public static final Level _6163_LEVEL = Level.FINE;

    public static final String _6163_MSG = "processing shutdown of {0}";

    /**
     * Codes 6191 through 6197 cover engine creation and storage recovery at FINE. _6197 covers the
     * case where recovery is skipped.
     */
    public static int _6191;

    public static final Level _6191_LEVEL = Level.FINE;

    public static final String _6191_MSG = "creating {0} using {1}";

    public static int _6192;

    public static final Level _6192_LEVEL = Level.FINE;

    public static final String _6192_MSG = "initializing destinations";

    public static int _6193;

    public static final Level _6193_LEVEL = Level.FINE;

    public static final String _6193_MSG = "initializing subscriptions";

    public static int _6194;

    public static final Level _6194_LEVEL = Level.FINE;

    public static final String _6194_MSG = "starting to recover messages from foreign storage";

    public static int _6195;

    public static final Level _6195_LEVEL = Level.FINE;

    public static final String _6195_MSG = "starting to recover messages from storage";

    public static int _6196;

    public static final Level _6196_LEVEL = Level.FINE;

    public static final String _6196_MSG = "completed recovering messages from storage";

    public static int _6197;

    public static final Level _6197_LEVEL = Level.FINE;

    public static final String _6197_MSG = "skipping recovering messages from storage: no table exists";

    /**
     * Codes 6221 through 6235 cover sync requests, acknowledgements and queued messages, all at
     * FINE. _6221 and _6222 share their text.
     */
    public static int _6221;

    public static final Level _6221_LEVEL = Level.FINE;

    public static final String _6221_MSG = "handling sync request of {0}";

    public static int _6222;

    public static final Level _6222_LEVEL = Level.FINE;

    public static final String _6222_MSG = "handling sync request of {0}";

    public static int _6223;

    public static final Level _6223_LEVEL = Level.FINE;

    public static final String _6223_MSG = "acquiring sync requests of {0}";

    public static int _6224;

    public static final Level _6224_LEVEL = Level.FINE;

    public static final String _6224_MSG = "added sync request of {0}: {1}";

    public static int _6225;

    public static final Level _6225_LEVEL = Level.FINE;

    public static final String _6225_MSG = "enqueueing acknowledgement for {0}";

    public static int _6226;

    public static final Level _6226_LEVEL = Level.FINE;

    public static final String _6226_MSG = "recovering acknowledgement for {0}";

    public static int _6227;

    public static final Level _6227_LEVEL = Level.FINE;

    public static final String _6227_MSG = "finding acknowledgement for {0}";

    public static int _6228;

    public static final Level _6228_LEVEL = Level.FINE;

    public static final String _6228_MSG = "removing acknowledgement for {0}";

    public static int _6229;

    public static final Level _6229_LEVEL = Level.FINE;

    /**
     * _6229 reports a finished dequeue in the past tense and _6230 one in progress; both take the
     * message as {0}.
     */
    public static final String _6229_MSG = "dequeued oldest message: {0}";

    public static int _6230;

    public static final Level _6230_LEVEL = Level.FINE;

    public static final String _6230_MSG = "dequeueing oldest message: {0}";

    public static int _6231;

    public static final Level _6231_LEVEL = Level.FINE;

    public static final String _6231_MSG = "enqueueing message of {0}";

    public static int _6232;

    public static final Level _6232_LEVEL = Level.FINE;

    public static final String _6232_MSG = "recovering message of {0}";

    public static int _6233;

    public static final Level _6233_LEVEL = Level.FINE;

    public static final String _6233_MSG = "removing message of {0}";

    public static int _6234;

    public static final Level _6234_LEVEL = Level.FINE;

    /**
     * Takes the checker as {0} and the result as {1}.
     */
    public static final String _6234_MSG = "checking executor by {0}: {1}";

    public static int _6235;

    public static final Level _6235_LEVEL = Level.FINE;

    public static final String _6235_MSG = "clearing all acknowledgements";

    /**
     * A single FINE code for cluster peer initialization.
     */
    public static int _6271;

    public static final Level _6271_LEVEL = Level.FINE;

    public static final String _6271_MSG = "initialized cluster peer of {0}";

    /**
     * Codes 6301 through 6304. Only _6301 is SEVERE, and it has no placeholder.
     */
    public static int _6301;

    public static final Level _6301_LEVEL = Level.SEVERE;

    public static final String _6301_MSG = "exception occurred while removing subscription: opponent might be closed";

    public static int _6302;

    public static final Level _6302_LEVEL = Level.FINE;

    public static final String _6302_MSG = "distributing {0}";

    public static int _6303;

    public static final Level _6303_LEVEL = Level.FINE;

    public static final String _6303_MSG = "registering cluster subscription of {0}";

    public static int _6304;

    public static final Level _6304_LEVEL = Level.FINE;

    public static final String _6304_MSG = "registering subscription of {0}";

    /**
     * Codes 6331 through 6333 cover client ID registration. _6331 is SEVERE and takes the client
     * ID as {0} and its current holder as {1}.
     */
    public static int _6331;

    public static final Level _6331_LEVEL = Level.SEVERE;

    public static final String _6331_MSG = "failed to register client ID: client ID[{0}] is already registered to {1}";

    public static int _6332;

    public static final Level _6332_LEVEL = Level.FINE;

    public static final String _6332_MSG = "registering client ID[{0}] to {1}";

    public static int _6333;

    public static final Level _6333_LEVEL = Level.FINE;

    public static final String _6333_MSG = "unregistering client ID[{0}]";

    /**
     * Codes 6361 through 6363. _6361 takes the message as {0} and the life cycle as {1}; _6362 is
     * INFO and names the life cycle and then the message.
     */
    public static int _6361;

    public static final Level _6361_LEVEL = Level.FINE;

    public static final String _6361_MSG = "recovering message of {0}(life cycle={1})";

    public static int _6362;

    public static final Level _6362_LEVEL = Level.INFO;

    public static final String _6362_MSG = "invalid life cycle of {0} for message {1}";

    public static int _6363;

    public static final Level _6363_LEVEL = Level.SEVERE;

    public static final String _6363_MSG = "failed to delete all messages in persistence";

    /**
     * Codes 6391 through 6398 trace a takeover from start to finish. All are FINE except _6395,
     * which is SEVERE.
     */
    public static int _6391;

    public static final Level _6391_LEVEL = Level.FINE;

    /**
     * Takes four arguments in two pairs. With "s1", 1, "s2" and 2 the text reads "starting
     * takeover procedure from s1[1] to s2[2]".
     */
    public static final String _6391_MSG = "starting takeover procedure from {0}[{1}] to {2}[{3}]";

    public static int _6392;

    public static final Level _6392_LEVEL = Level.FINE;

    public static final String _6392_MSG = "suspending acceptance of new connections";

    public static int _6393;

    public static final Level _6393_LEVEL = Level.FINE;

    public static final String _6393_MSG = "processing shutdown of existing client connections";

    public static int _6394;

    public static final Level _6394_LEVEL = Level.FINE;

    public static final String _6394_MSG = "starting takeover of destination named {0}";

    public static int _6395;

    public static final Level _6395_LEVEL = Level.SEVERE;

    public static final String _6395_MSG = "failed to processing takeover of messages in destination named {0}";

    public static int _6396;

    public static final Level _6396_LEVEL = Level.FINE;

    /**
     * Takes the destination as {0} and a message count as {1}. _6397 takes only the total count as
     * {0}.
     */
    public static final String _6396_MSG = "finished takeover of destination named {0}: {1} messages";

    public static int _6397;

    public static final Level _6397_LEVEL = Level.FINE;

    public static final String _6397_MSG = "finished takeover procedure: {0} messages";

    public static int _6398;

    public static final Level _6398_LEVEL = Level.FINE;

    public static final String _6398_MSG = "exception occurred while processing takeover";

    /**
     * Two standalone codes, _6421 at FINEST and _6451 at SEVERE.
     */
    public static int _6421;

    public static final Level _6421_LEVEL = Level.FINEST;

    public static final String _6421_MSG = "dispatched {0} (transaction={1})";

    public static int _6451;

    public static final Level _6451_LEVEL = Level.SEVERE;

    public static final String _6451_MSG = "exception occurred while preparing: {0}";

    /**
     * Codes 6481 through 6484, all FINEST. _6481 takes the limit as {0} and the factor as {1}.
     */
    public static int _6481;

    public static final Level _6481_LEVEL = Level.FINEST;

    public static final String _6481_MSG = "initialized (max pending limit={0}, resume dispatch factor={1})";

    public static int _6482;

    public static final Level _6482_LEVEL = Level.FINEST;

    /**
     * _6482 and _6483 share their layout; the word before the parenthesis separates them. With 10
     * and 3 the text reads "suspended (pending=10, queued=3)".
     */
    public static final String _6482_MSG = "suspended (pending={0}, queued={1})";

    public static int _6483;

    public static final Level _6483_LEVEL = Level.FINEST;

    public static final String _6483_MSG = "resumed (pending={0}, queued={1})";

    public static int _6484;

    public static final Level _6484_LEVEL = Level.FINEST;

    public static final String _6484_MSG = "starting to dispatch";

    /**
     * A single FINE code that takes the distributed item as {0} and the target as {1}.
     */
    public static int _6511;

    public static final Level _6511_LEVEL = Level.FINE;

    public static final String _6511_MSG = "distributing {0} to {1}";

    /**
     * Codes 6541 through 6545 cover durable subscriptions at FINE. The last three take the client
     * id as {0} and the durable name as {1}.
     */
    public static int _6541;

    public static final Level _6541_LEVEL = Level.FINE;

    public static final String _6541_MSG = "updating durable subscription of {0}: {1}";

    public static int _6542;

    public static final Level _6542_LEVEL = Level.FINE;

    public static final String _6542_MSG = "creating durable subscription: {0}";

    public static int _6543;

    public static final Level _6543_LEVEL = Level.FINE;

    public static final String _6543_MSG = "unsubscribing durable subscription[client id={0}, durable name={1}]";

    public static int _6544;

    public static final Level _6544_LEVEL = Level.FINE;

    public static final String _6544_MSG = "removing all messages for durable subscription[client id={0}, durable name={1}]";

    public static int _6545;

    public static final Level _6545_LEVEL = Level.FINE;

    public static final String _6545_MSG = "checking message life cycle for durable subscription[client id={0}, durable name={1}]";

    /**
     * Codes 6571 through 6592 pair start, fail and finish entries for naming operations. The
     * failure levels differ from pair to pair: SEVERE for bind and rebind, INFO for the forced
     * unbind, FINE for the other unbinds and FINEST for the list failure.
     */
    public static int _6571;

    public static final Level _6571_LEVEL = Level.INFO;

    public static final String _6571_MSG = "failed to lookup [{0}]";

    public static int _6572;

    public static final Level _6572_LEVEL = Level.FINE;

    public static final String _6572_MSG = "starting to rebind (name={0}, Object={1})";

    public static int _6573;

    public static final Level _6573_LEVEL = Level.SEVERE;

    public static final String _6573_MSG = "failed to rebind (name={0}, Object={1})";

    public static int _6574;

    public static final Level _6574_LEVEL = Level.FINE;

    public static final String _6574_MSG = "finished rebinding (name={0}, Object={1})";

    public static int _6575;

    public static final Level _6575_LEVEL = Level.FINE;

    public static final String _6575_MSG = "starting to bind (name={0}, Object={1})";

    public static int _6576;

    public static final Level _6576_LEVEL = Level.SEVERE;

    public static final String _6576_MSG = "failed to bind (name={0}, Object={1})";

    public static int _6577;

    public static final Level _6577_LEVEL = Level.FINE;

    public static final String _6577_MSG = "finished binding (name={0}, Object={1})";

    public static int _6578;

    public static final Level _6578_LEVEL = Level.FINE;

    /**
     * Adds an address as a third argument. With "n", "o" and "a" the text reads "starting to
     * rebind (name=n, Object=o, addr=a)".
     */
    public static final String _6578_MSG = "starting to rebind (name={0}, Object={1}, addr={2})";

    public static int _6579;

    public static final Level _6579_LEVEL = Level.SEVERE;

    public static final String _6579_MSG = "failed to rebind (name={0}, Object={1}, addr={2})";

    public static int _6580;

    public static final Level _6580_LEVEL = Level.FINE;

    public static final String _6580_MSG = "finished rebinding (name={0}, Object={1}, addr={2})";

    public static int _6581;

    public static final Level _6581_LEVEL = Level.FINE;

    public static final String _6581_MSG = "starting to unbind (name={0})";

    public static int _6582;

    public static final Level _6582_LEVEL = Level.FINE;

    public static final String _6582_MSG = "failed to unbind (name={0})";

    public static int _6583;

    public static final Level _6583_LEVEL = Level.FINE;

    public static final String _6583_MSG = "finished unbinding (name={0})";

    public static int _6584;

    public static final Level _6584_LEVEL = Level.FINE;

    public static final String _6584_MSG = "starting to unbind (name={0}, addr={1})";

    public static int _6585;

    public static final Level _6585_LEVEL = Level.FINE;

    public static final String _6585_MSG = "failed to unbind (name={0}, addr={1})";

    public static int _6586;

    public static final Level _6586_LEVEL = Level.FINE;

    public static final String _6586_MSG = "finished unbinding (name={0}, addr={1})";

    public static int _6587;

    public static final Level _6587_LEVEL = Level.FINE;

    public static final String _6587_MSG = "starting to unbind forcedly (name={0})";

    public static int _6588;

    public static final Level _6588_LEVEL = Level.INFO;

    public static final String _6588_MSG = "failed to unbind forcedly (name={0})";

    public static int _6589;

    public static final Level _6589_LEVEL = Level.FINE;

    public static final String _6589_MSG = "starting to unbind gracefully (name={0})";

    public static int _6590;

    public static final Level _6590_LEVEL = Level.FINE;

    public static final String _6590_MSG = "failed to unbind gracefully (name={0})";

    public static int _6591;

    public static final Level _6591_LEVEL = Level.FINE;

    public static final String _6591_MSG = "finished unbinding gracefully (name={0})";

    public static int _6592;

    public static final Level _6592_LEVEL = Level.FINEST;

    public static final String _6592_MSG = "failed to list [{0}]";

    /**
     * Codes 6641 through 6645 cover scheduling at FINE. _6641 and _6642 share their text.
     */
    public static int _6641;

    public static final Level _6641_LEVEL = Level.FINE;

    /**
     * The "ms" suffix is fixed, so {1} must already be in milliseconds. With "task" and 500 the
     * text reads "scheduled task in 500ms".
     */
    public static final String _6641_MSG = "scheduled {0} in {1}ms";

    public static int _6642;

    public static final Level _6642_LEVEL = Level.FINE;

    public static final String _6642_MSG = "scheduled {0} in {1}ms";

    public static int _6643;

    public static final Level _6643_LEVEL = Level.FINE;

    /**
     * Takes three arguments. With "task", 100 and 1000 the text reads "scheduled task in 100ms and
     * every 1000ms".
     */
    public static final String _6643_MSG = "scheduled {0} in {1}ms and every {2}ms";

    public static int _6644;

    public static final Level _6644_LEVEL = Level.FINE;

    public static final String _6644_MSG = "processing shutdown of {0}";

    public static int _6645;

    public static final Level _6645_LEVEL = Level.FINE;

    /**
     * The offset argument is also taken as milliseconds, since "ms" follows it inside the
     * parentheses.
     */
    public static final String _6645_MSG = "created {0} (offset={1}ms)";

    /**
     * Codes 6671 and 6672 take the callback id as {0}, placed inside the brackets after "id=".
     */
    public static int _6671;

    public static final Level _6671_LEVEL = Level.FINE;

    public static final String _6671_MSG = "failed to resume callback[id={0}]";

    public static int _6672;

    public static final Level _6672_LEVEL = Level.FINE;

    public static final String _6672_MSG = "removing callback[id={0}] from callback manager";

    /**
     * _6701 has no placeholder; _6702 takes the new selector value as {0}.
     */
    public static int _6701;

    public static final Level _6701_LEVEL = Level.FINE;

    public static final String _6701_MSG = "acknowledging all";

    public static int _6702;

    public static final Level _6702_LEVEL = Level.FINE;

    public static final String _6702_MSG = "updated selector with {0}";

    /**
     * Codes 6731 through 6734 are all FINE. _6732 takes the item as {0} and the context as {1}.
     */
    public static int _6731;

    public static final Level _6731_LEVEL = Level.FINE;

    public static final String _6731_MSG = "failed to dispatch {0}";

    public static int _6732;

    public static final Level _6732_LEVEL = Level.FINE;

    public static final String _6732_MSG = "nacknowledging {0} in {1}";

    public static int _6733;

    public static final Level _6733_LEVEL = Level.FINE;

    public static final String _6733_MSG = "recovering for shutdown of {0}";

    public static int _6734;

    public static final Level _6734_LEVEL = Level.FINE;

    public static final String _6734_MSG = "recovering all for shutdown of {0}";

    /**
     * Codes 6761 through 6765 cover destinations. Creation and removal are FINE; the three failure
     * entries are SEVERE.
     */
    public static int _6761;

    public static final Level _6761_LEVEL = Level.FINE;

    public static final String _6761_MSG = "removing destination named {0}";

    public static int _6762;

    public static final Level _6762_LEVEL = Level.SEVERE;

    public static final String _6762_MSG = "exception occurred while removing destination: {0}";

    public static int _6763;

    public static final Level _6763_LEVEL = Level.FINE;

    public static final String _6763_MSG = "creating destination named {0}";

    public static int _6764;

    public static final Level _6764_LEVEL = Level.SEVERE;

    public static final String _6764_MSG = "failed to delete messages in destination named {0}";

    public static int _6765;

    public static final Level _6765_LEVEL = Level.SEVERE;

    public static final String _6765_MSG = "failed to delete stale messages in destination named {0}";

    /**
     * Codes 6791 through 6796. Only _6792 is WARNING; the rest are FINE. _6794 and _6795 share
     * their text with _7253 and _7254.
     */
    public static int _6791;

    public static final Level _6791_LEVEL = Level.FINE;

    public static final String _6791_MSG = "handling exception occurred while processing {0}";

    public static int _6792;

    public static final Level _6792_LEVEL = Level.WARNING;

    public static final String _6792_MSG = "exception occurred while sending reply message of {0}";

    public static int _6793;

    public static final Level _6793_LEVEL = Level.FINE;

    public static final String _6793_MSG = "delivering {0} to destination";

    public static int _6794;

    public static final Level _6794_LEVEL = Level.FINE;

    public static final String _6794_MSG = "client routing {0}";

    public static int _6795;

    public static final Level _6795_LEVEL = Level.FINE;

    public static final String _6795_MSG = "server routing {0}";

    public static int _6796;

    public static final Level _6796_LEVEL = Level.FINE;

    public static final String _6796_MSG = "sending reply message of {0}";

    /**
     * Codes 6821 and 6822 are SEVERE, so they pass any threshold that publishes SEVERE. _6823 at
     * FINE takes the same engine name as {0}.
     */
    public static int _6821;

    public static final Level _6821_LEVEL = Level.SEVERE;

    public static final String _6821_MSG = "JMS engine[name={0}] started in embedded SAF mode";

    public static int _6822;

    public static final Level _6822_LEVEL = Level.SEVERE;

    public static final String _6822_MSG = "JMS server started";

    public static int _6823;

    public static final Level _6823_LEVEL = Level.FINE;

    public static final String _6823_MSG = "starting JMS engine[name={0}] in embedded SAF mode";

    /**
     * A single FINE code that takes the item as {0} and the target as {1}.
     */
    public static int _6851;

    public static final Level _6851_LEVEL = Level.FINE;

    public static final String _6851_MSG = "dispaching {0} to {1}";

    /**
     * Codes 6881 through 6890. Shutdown entries come in pairs: a FINE entry names the target, and
     * SEVERE entries add the exception detail as {1}.
     */
    public static int _6881;

    public static final Level _6881_LEVEL = Level.FINE;

    public static final String _6881_MSG = "initialized local client entry (id={0})";

    public static int _6882;

    public static final Level _6882_LEVEL = Level.FINE;

    public static final String _6882_MSG = "sending {0} through {1}";

    public static int _6883;

    public static final Level _6883_LEVEL = Level.FINE;

    public static final String _6883_MSG = "received {0} through {1}";

    public static int _6884;

    public static final Level _6884_LEVEL = Level.FINE;

    public static final String _6884_MSG = "preparing for shutdown of {0}";

    public static int _6885;

    public static final Level _6885_LEVEL = Level.SEVERE;

    public static final String _6885_MSG = "exception occurred while preparing for shutdown of {0}: {1}";

    public static int _6886;

    public static final Level _6886_LEVEL = Level.SEVERE;

    public static final String _6886_MSG = "exception occurred while preparing for shutdown of {0}: {1}";

    public static int _6887;

    public static final Level _6887_LEVEL = Level.FINE;

    public static final String _6887_MSG = "processing shutdown of {0}";

    public static int _6888;

    public static final Level _6888_LEVEL = Level.SEVERE;

    public static final String _6888_MSG = "exception occurred while processing shutdown of {0}: {1}";

    public static int _6889;

    public static final Level _6889_LEVEL = Level.SEVERE;

    public static final String _6889_MSG = "exception occurred while processing shutdown of {0}: {1}";

    public static int _6890;

    public static final Level _6890_LEVEL = Level.FINE;

    public static final String _6890_MSG = "exception occurred while processing {0}: {1}";

    /**
     * Codes 6931 through 6936 are FINE apart from _6934 at WARNING, which has no placeholder.
     */
    public static int _6931;

    public static final Level _6931_LEVEL = Level.FINE;

    public static final String _6931_MSG = "skipping sending suspend signal to SAF engine";

    public static int _6932;

    public static final Level _6932_LEVEL = Level.FINE;

    public static final String _6932_MSG = "changing meta information of received {0}";

    public static int _6933;

    public static final Level _6933_LEVEL = Level.FINE;

    public static final String _6933_MSG = "changed meta information of received {0}";

    public static int _6934;

    public static final Level _6934_LEVEL = Level.WARNING;

    public static final String _6934_MSG = "failed to change meta information of received message";

    public static int _6935;

    public static final Level _6935_LEVEL = Level.FINE;

    public static final String _6935_MSG = "connection closed in {0}";

    public static int _6936;

    public static final Level _6936_LEVEL = Level.FINE;

    public static final String _6936_MSG = "decided not to route";

    /**
     * _6961 at FINE and _6962 at WARNING both take the handled item as {0}.
     */
    public static int _6961;

    public static final Level _6961_LEVEL = Level.FINE;

    public static final String _6961_MSG = "failed to handle {0}";

    public static int _6962;

    public static final Level _6962_LEVEL = Level.WARNING;

    public static final String _6962_MSG = "exception occurred while sending failure message for {0}";

    /**
     * A single FINE code that takes the handled item as {0}.
     */
    public static int _6991;

    public static final Level _6991_LEVEL = Level.FINE;

    public static final String _6991_MSG = "handling {0} from other cluster peer";

    /**
     * Codes 7021 through 7032. Most FINE entries are "{0}" only or carry named values. _7030 and
     * _7031 are SEVERE, and _7032 repeats _7031's text at FINEST.
     */
    public static int _7021;

    public static final Level _7021_LEVEL = Level.FINE;

    public static final String _7021_MSG = "{0}";

    public static int _7022;

    public static final Level _7022_LEVEL = Level.FINE;

    public static final String _7022_MSG = "{0}";

    public static int _7023;

    public static final Level _7023_LEVEL = Level.FINE;

    /**
     * Takes three arguments joined by commas without spaces. With 1, 30 and "x" the text reads
     * "flag=1,timeout=30,x".
     */
    public static final String _7023_MSG = "flag={0},timeout={1},{2}";

    public static int _7024;

    public static final Level _7024_LEVEL = Level.FINE;

    public static final String _7024_MSG = "flag={0},{1}";

    public static int _7025;

    public static final Level _7025_LEVEL = Level.FINE;

    public static final String _7025_MSG = "{0}";

    public static int _7026;

    public static final Level _7026_LEVEL = Level.FINE;

    public static final String _7026_MSG = "{0}";

    public static int _7027;

    public static final Level _7027_LEVEL = Level.FINE;

    public static final String _7027_MSG = "onePhase={0},{1}";

    public static int _7028;

    public static final Level _7028_LEVEL = Level.FINE;

    public static final String _7028_MSG = "{0}";

    public static int _7029;

    public static final Level _7029_LEVEL = Level.FINE;

    public static final String _7029_MSG = "start message recovery";

    public static int _7030;

    public static final Level _7030_LEVEL = Level.SEVERE;

    public static final String _7030_MSG = "recovery procedure for {0} is initiated";

    public static int _7031;

    public static final Level _7031_LEVEL = Level.SEVERE;

    public static final String _7031_MSG = "failed to recover {0}";

    public static int _7032;

    public static final Level _7032_LEVEL = Level.FINEST;

    public static final String _7032_MSG = "failed to recover {0}";

    /**
     * Codes 7071 through 7079, all FINE, record timeout and work counts as named values.
     */
    public static int _7071;

    public static final Level _7071_LEVEL = Level.FINE;

    /**
     * Both values are followed by "ms", so they must already be milliseconds. With 200 and 1000
     * the text reads "currentTimeout=200ms, timeout=1000ms".
     */
    public static final String _7071_MSG = "currentTimeout={0}ms, timeout={1}ms";

    public static int _7072;

    public static final Level _7072_LEVEL = Level.FINE;

    /**
     * Unlike _7071, the suffix here is "s", so {0} must be in seconds. With 30 the text reads
     * "timeout=30s".
     */
    public static final String _7072_MSG = "timeout={0}s";

    public static int _7073;

    public static final Level _7073_LEVEL = Level.FINE;

    public static final String _7073_MSG = "{0}";

    public static int _7074;

    public static final Level _7074_LEVEL = Level.FINE;

    public static final String _7074_MSG = "works.size={0}";

    public static int _7075;

    public static final Level _7075_LEVEL = Level.FINE;

    public static final String _7075_MSG = "executedWorks={0}";

    public static int _7076;

    public static final Level _7076_LEVEL = Level.FINE;

    public static final String _7076_MSG = "state=STATUS_MARKED_ROLLBACK";

    public static int _7077;

    public static final Level _7077_LEVEL = Level.FINE;

    public static final String _7077_MSG = "readOnly={0}";

    public static int _7078;

    public static final Level _7078_LEVEL = Level.FINE;

    public static final String _7078_MSG = "{0}";

    public static int _7079;

    public static final Level _7079_LEVEL = Level.FINE;

    public static final String _7079_MSG = "{0}";

    /**
     * Codes 7101 through 7108 are FINE apart from _7108, which is SEVERE and names the branch
     * through {0}.
     */
    public static int _7101;

    public static final Level _7101_LEVEL = Level.FINE;

    public static final String _7101_MSG = "";

    public static int _7102;

    public static final Level _7102_LEVEL = Level.FINE;

    public static final String _7102_MSG = "{0}";

    public static int _7103;

    public static final Level _7103_LEVEL = Level.FINE;

    public static final String _7103_MSG = "{0}";

    public static int _7104;

    public static final Level _7104_LEVEL = Level.FINE;

    public static final String _7104_MSG = "prepare result is {0}";

    public static int _7105;

    public static final Level _7105_LEVEL = Level.FINE;

    /**
     * Takes two values joined by a comma. With true and "x1" the text reads
     * "onePhase=true,xid=x1".
     */
    public static final String _7105_MSG = "onePhase={0},xid={1}";

    public static int _7106;

    public static final Level _7106_LEVEL = Level.FINE;

    public static final String _7106_MSG = "{0}";

    public static int _7107;

    public static final Level _7107_LEVEL = Level.FINE;

    public static final String _7107_MSG = "{0}";

    public static int _7108;

    public static final Level _7108_LEVEL = Level.SEVERE;

    public static final String _7108_MSG = "failed to rollback branch {0}";

    /**
     * The plus sign is literal text; nothing adds the values. With 2 and 3 the text reads "2 + 3".
     * _7132 carries the same text.
     */
    public static int _7131;

    public static final Level _7131_LEVEL = Level.FINE;

    public static final String _7131_MSG = "{0} + {1}";

    public static int _7132;

    public static final Level _7132_LEVEL = Level.FINE;

    public static final String _7132_MSG = "{0} + {1}";

    public static int _7161;

    public static final Level _7161_LEVEL = Level.INFO;

    public static final String _7161_MSG = "handling exception for {0}";

    /**
     * Codes 7191 through 7194. _7191 takes the broker id as {0} and its name as {1}; _7194 is
     * SEVERE with no placeholder.
     */
    public static int _7191;

    public static final Level _7191_LEVEL = Level.FINE;

    public static final String _7191_MSG = "initialized local server entry to broker[id={0}, name={1}]";

    public static int _7192;

    public static final Level _7192_LEVEL = Level.FINE;

    public static final String _7192_MSG = "sending {0} through {1}";

    public static int _7193;

    public static final Level _7193_LEVEL = Level.FINE;

    public static final String _7193_MSG = "received {0} through {1}";

    public static int _7194;

    public static final Level _7194_LEVEL = Level.SEVERE;

    public static final String _7194_MSG = "failed to send close message.";

    /**
     * Codes 7221 through 7223. The last two are FINER, which sits between FINE and FINEST, so a
     * FINE threshold drops them.
     */
    public static int _7221;

    public static final Level _7221_LEVEL = Level.FINE;

    public static final String _7221_MSG = "message event[type={0} occurred for {1}";

    public static int _7222;

    public static final Level _7222_LEVEL = Level.FINER;

    public static final String _7222_MSG = "removed stored file for FileMessage of {0}";

    public static int _7223;

    public static final Level _7223_LEVEL = Level.FINER;

    public static final String _7223_MSG = "exception occurred while removing stored file for FileMessage of {0}";

    /**
     * Codes 7251 through 7255. _7251 is INFO and _7252 is WARNING; the routing and reply entries
     * are FINE.
     */
    public static int _7251;

    public static final Level _7251_LEVEL = Level.INFO;

    public static final String _7251_MSG = "handling exception for message of {0}";

    public static int _7252;

    public static final Level _7252_LEVEL = Level.WARNING;

    public static final String _7252_MSG = "exception occurred while sending failure message of {0}";

    public static int _7253;

    public static final Level _7253_LEVEL = Level.FINE;

    public static final String _7253_MSG = "client routing {0}";

    public static int _7254;

    public static final Level _7254_LEVEL = Level.FINE;

    public static final String _7254_MSG = "server routing {0}";

    public static int _7255;

    public static final Level _7255_LEVEL = Level.FINE;

    public static final String _7255_MSG = "sending reply message of {0}";

    /**
     * Codes 7281 through 7296 follow a connection from establishment to close. _7282 and _7283
     * share a text prefix, but only _7283 at WARNING adds the detail as {1}.
     */
    public static int _7281;

    public static final Level _7281_LEVEL = Level.FINE;

    public static final String _7281_MSG = "connection closed in {0}";

    public static int _7282;

    public static final Level _7282_LEVEL = Level.FINEST;

    public static final String _7282_MSG = "exception occurred at established {0}";

    public static int _7283;

    public static final Level _7283_LEVEL = Level.WARNING;

    public static final String _7283_MSG = "exception occurred at established {0}: {1}";

    public static int _7284;

    public static final Level _7284_LEVEL = Level.FINE;

    public static final String _7284_MSG = "connection established in {0}";

    public static int _7285;

    public static final Level _7285_LEVEL = Level.FINE;

    public static final String _7285_MSG = "connection allowed in {0}";

    public static int _7286;

    public static final Level _7286_LEVEL = Level.FINE;

    public static final String _7286_MSG = "sending {0} through {1}";

    public static int _7287;

    public static final Level _7287_LEVEL = Level.FINE;

    public static final String _7287_MSG = "sending {0} directly through {1}";

    public static int _7288;

    public static final Level _7288_LEVEL = Level.FINE;

    /**
     * Takes the stream as {0} and its owner as {1}.
     */
    public static final String _7288_MSG = "setting {0} as socket stream of {1}";

    public static int _7289;

    public static final Level _7289_LEVEL = Level.FINE;

    public static final String _7289_MSG = "preparing for shutdown of {0}";

    public static int _7290;

    public static final Level _7290_LEVEL = Level.SEVERE;

    public static final String _7290_MSG = "exception occurred while preparing for shutdown of {0}: {1}";

    public static int _7291;

    public static final Level _7291_LEVEL = Level.FINE;

    public static final String _7291_MSG = "processing shutdown of {0}";

    public static int _7292;

    public static final Level _7292_LEVEL = Level.SEVERE;

    public static final String _7292_MSG = "exception occurred while preparing for shutdown of {0}";

    public static int _7293;

    public static final Level _7293_LEVEL = Level.SEVERE;

    /**
     * Takes three arguments. With "a", "b" and "e" the text reads "exception occurred while
     * processing shutdown of a of b: e".
     */
    public static final String _7293_MSG = "exception occurred while processing shutdown of {0} of {1}: {2}";

    public static int _7294;

    public static final Level _7294_LEVEL = Level.SEVERE;

    public static final String _7294_MSG = "exception occurred while closing socket stream of {0}: {1}";

    public static int _7295;

    public static final Level _7295_LEVEL = Level.FINE;

    public static final String _7295_MSG = "unregistering {0} from {1}";

    public static int _7296;

    public static final Level _7296_LEVEL = Level.INFO;

    public static final String _7296_MSG = "connection closed in {0} with exception";

    /**
     * The last code in the class: SEVERE with no placeholder.
     */
    public static int _7331;

    public static final Level _7331_LEVEL = Level.SEVERE;

    public static final String _7331_MSG = "sync failed";

    // assigns the message code fields declared above
    static {
        // The static block runs after every static initializer above it, in textual order. Each
        // _LEVEL value comes from Level and is not a compile-time constant, so it is assigned at
        // class initialization. Because the block comes last, every level and text field already
        // holds its value when the class is handed over. A code added below this block would still
        // be declared, but its level field would stay null when init is called.
        ErrorMsgManager.init(JeusMessage_JMS5.class);
    }

}

/*
 * Defines the connector logger category names as dot-separated strings under one root.
 */
package jeus.connector;

public class ConnectorLoggers {

    private static final String BASE = "jeus.connector";

    public static final String NO_CATEGORY = BASE;

    public static final String MANAGEMENT = BASE + ".management";

    public static final String DEPLOYMENT = BASE + ".deployment";

    public static final String CONNECTION_POOL = BASE + ".pool";

    /**
     * This category nests under the pool category, which gives jeus.connector.pool.transaction.
     */
    public static final String TRANSACTION = CONNECTION_POOL + ".transaction";

    public static final String WORK = BASE + ".work";

}

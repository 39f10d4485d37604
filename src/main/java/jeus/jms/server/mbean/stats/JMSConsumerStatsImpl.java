/*
 * Consumer statistics whose origin is the destination name given at construction.
 */
package jeus.jms.server.mbean.stats;

public class JMSConsumerStatsImpl extends JMSEndpointStatsImpl implements JMSConsumerStats {

    private final String destName;

    public JMSConsumerStatsImpl(String destName) {
        this.destName = destName;
    }

    @Override
    public String getOrigin() {
        return destName;
    }
}

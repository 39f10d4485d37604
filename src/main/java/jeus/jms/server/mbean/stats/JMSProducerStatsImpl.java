/*
 * Producer statistics whose getDestination returns the destination name given at construction,
 * stored as given, including null.
 */
package jeus.jms.server.mbean.stats;

public class JMSProducerStatsImpl extends JMSEndpointStatsImpl implements JMSProducerStats {

    private String destinationName;

    public JMSProducerStatsImpl(String destinationName) {
        this.destinationName = destinationName;
    }

    @Override
    public String getDestination() {
        return destinationName;
    }
}

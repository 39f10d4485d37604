/*
 * Callback through which a TransportServer hands over each transport it accepts.
 */
package jeus.transport;

public interface TransportAcceptListener {
    public void onAccept(TransportServer server, Transport transport);
}

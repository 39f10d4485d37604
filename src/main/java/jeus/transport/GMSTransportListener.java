/*
 * Declares the callbacks a listener receives about group membership (joining, joining and being
 * ready, planned shutdown, suspected and confirmed failure, leadership change) and for incoming
 * messages; each callback is given the transport involved.
 */
package jeus.transport;

/**
 *
 * <p>
 * Transport Listener 인터페이스이다.
 * <p>
 *
 */

public interface GMSTransportListener extends TransportListener {
  public void onJoin(MessageTransport transport);

  public void onJoinAndReady(MessageTransport transport);

  public void onPlannedShutdown(MessageTransport transport);

  public void onFailureSuspected(MessageTransport transport);

  public void onFailure(MessageTransport transport);

  public void onGroupLeadershipChange(MessageTransport transport);

  public void onMessage(final MessageTransport transport, Object message);
}

package jeus.management.j2ee;

import javax.management.NotificationEmitter;

/**
 * A notification emitter that can also list the event type strings it emits.
 */
public interface EventProvider extends NotificationEmitter
{
  /*
  * Returns a list of event type value.
  * This list is placed in array and returned.
  */
  public String[] getEventTypes();
}

/*
 * Lifecycle contract for managed objects: five int state codes with matching event strings, the
 * current state and start time, and start, recursive start and stop operations.
 */
package jeus.management.j2ee;

public interface StateManageable
{
  public static final int STARTING = 0;
  public static final int RUNNING = 1;
  public static final int STOPPING = 2;
  public static final int STOPPED = 3;
  public static final int FAILED = 4;

  static final String START_EVENT = "j2ee.state.starting";
  static final String RUNNING_EVENT = "j2ee.state.running";
  static final String FAILED_EVENT = "j2ee.state.failed";
  static final String STOPPING_EVENT = "j2ee.state.stopping";
  static final String STOPPED_EVENT = "j2ee.state.stopped";

  /**
   * Ordered so each index equals its state code, e.g. eventType[STOPPED], where STOPPED is 3, is
   * STOPPED_EVENT, even though the string constants above are declared in a different order.
   */
  static final String[] eventType = { 
    START_EVENT, 
    RUNNING_EVENT, 
    STOPPING_EVENT,
    STOPPED_EVENT, 
    FAILED_EVENT
  };

  static final String eventDescription = "Standard events for state manageable objects";

  int getstate();
  long getstartTime();

  void start() throws Exception; // operation
  void startRecursive() throws Exception; // operation
  void stop() throws Exception; // operation
}

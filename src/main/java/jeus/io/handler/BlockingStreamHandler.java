/*
 * Contract with a single runThread method that takes and returns nothing.
 */
package jeus.io.handler;

public interface BlockingStreamHandler {
    void runThread();
}

/*
 * Extends StreamContentWriter with separate preClose and postClose calls alongside close.
 */
package jeus.io.handler;

public interface FineGrainedCloseStreamContentWriter extends StreamContentWriter {
    void preClose();
    void postClose();
}

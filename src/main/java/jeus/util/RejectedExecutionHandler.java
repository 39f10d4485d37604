package jeus.util;

/**
 * This takes jeus.util's ThreadPoolExecutor, not java.util.concurrent's, so it is not
 * interchangeable with the JDK handler interface.
 */
public interface RejectedExecutionHandler {

    /**
     * Method that may be invoked by a {@link ThreadPoolExecutor} when
     * {@link ThreadPoolExecutor#execute execute} cannot accept a given
     * command. This may occur when no more threads or queue slots are
     * available because their bounds would be exceeded, or upon
     * shutdown of the Executor.
     * @param r the runnable task requested to be executed
     * @param executor the executor attempting to execute this task
     **/
    void rejectedExecution(Runnable r, ThreadPoolExecutor executor);
}

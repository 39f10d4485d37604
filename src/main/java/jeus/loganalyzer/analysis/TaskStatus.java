/*
 * Closed set of three task states, compared by instance and printed by name.
 */
package jeus.loganalyzer.analysis;

import java.io.Serializable;

public class TaskStatus implements Serializable {
    public static final TaskStatus RUNNING = new TaskStatus("running");
    public static final TaskStatus FAILED = new TaskStatus("failed");
    public static final TaskStatus COMPLETED = new TaskStatus("completed");

    private final String myName;

    /**
     * The private constructor keeps the set closed, though a deserialized status is a new object,
     * not one of these constants.
     */
    private TaskStatus(String name) {
        myName = name;
    }

    public String toString() {
        return myName;
    }
}

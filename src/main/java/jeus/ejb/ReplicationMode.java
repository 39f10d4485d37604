package jeus.ejb;

/**
 * 
 * Represents how the replication is processed.
 * 
 */
public enum ReplicationMode {
    /**
     * it replicate to other server syncronously
     */
    SYNC,
    
    /**
     * it replicate to other server asyncronously
     */
    ASYNC,
    
    /**
     * it does not replicate together
     */
    NONE;
}

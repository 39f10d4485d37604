package jeus.ejb;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * JEUS-specified EJB annotation applicable to class or method.
 * 
 * <p>It is used to indicate the ReplicationMode of the containers.
 * 
 * <p> ReplicationMode.SYNC:
 * synchronous replication
 * 
 * <p> ReplicationMode.ASYNC:
 * asynchronous replication
 * 
 * <p> ReplicationMode.NONE
 * No replication.
 * 
 * <ant-dd>
 * <seealso>Idempotent</seealso>
 * </ant-dd>
 */
@Target({ ElementType.TYPE, ElementType.METHOD }) @Retention(RetentionPolicy.RUNTIME)
public @interface Replication {
    // No default: every use must name a mode, and NONE is the explicit way to turn replication
    // off.
    ReplicationMode value();
}

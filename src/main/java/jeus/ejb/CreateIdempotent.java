package jeus.ejb;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * JEUS-specified EJB annotation with MDB.
 * <p> specifies if the container is to process messages in idempotent manner.
 */
@Target(ElementType.TYPE) @Retention(RetentionPolicy.RUNTIME)
public @interface CreateIdempotent {
    /**
     * Defaults to true, so the bare annotation turns idempotent processing on.
     */
    boolean value() default true;
}

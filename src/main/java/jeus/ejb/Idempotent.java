package jeus.ejb;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * JEUS-specified EJB annotation applicable to class or method.
 * <p>
 * <p>While applied to class
 * <p>specifies if the container is to treat the bean as idempotent set of methods.
 * <p>In other words, it indicates if it is okay to make more than one invocation on the methods of the bean.
 * <p>
 * <ant-dd>
 * <seealso>Replication</seealso>
 * </ant-dd>
 */
@Target({ ElementType.TYPE, ElementType.METHOD }) @Retention(RetentionPolicy.RUNTIME)
public @interface Idempotent {
    // Defaults to true, so the bare annotation marks the class or method idempotent; pass false to
    // say otherwise.
    boolean value() default true;
}

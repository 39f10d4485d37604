package jeus.ejb;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Clustered is the annotation of JEUS Proprietary
 *
 * Given on the EJB bean class, it marks the bean as clustered.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)

public @interface Clustered {}

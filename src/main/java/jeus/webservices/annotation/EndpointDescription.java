/*
 * Runtime-retained annotation with four optional endpoint strings; each defaults to an empty
 * string when omitted.
 */
package jeus.webservices.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EndpointDescription {
    String servletName() default "";

    String ejbName() default "";

    String contextPath() default "";

    String endpointUrl() default "";
}

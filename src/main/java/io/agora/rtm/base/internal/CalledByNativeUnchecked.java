/*
 * Method annotation with an optional string value, kept in class files but not available to
 * reflection at runtime.
 */
package io.agora.rtm.base.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface CalledByNativeUnchecked {
    String value() default "";
}

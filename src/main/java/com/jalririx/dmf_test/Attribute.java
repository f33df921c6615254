package com.jalririx.dmf_test;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Use this annotation to label natural data fields.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Attribute {

    /**
     * @return data field name
     */
    String name() default "";

    /**
     * @return attribute sequence number
     */
    int seq() default 0;
}

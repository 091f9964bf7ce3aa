// Stand-in for android-startup's ThreadPriority annotation (com.rousetime android-startup is not
// on a served registry): the thread priority that a startup task runs at.
package com.rousetime.android_startup.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ThreadPriority {
    int priority() default 0;
}

/*
 * Element-less marker annotation for type uses, kept only in source, so it never reaches class
 * files or reflection.
 */
package com.alvatix.exoplayer;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE_USE})
public @interface OpenSLAudioSink$OffloadMode {
}

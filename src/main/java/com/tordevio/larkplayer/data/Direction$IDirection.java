/*
 * A marker annotation that is kept only in source and dropped at compile time.
 */
package com.tordevio.larkplayer.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Direction$IDirection {
}

/*
 * A marker annotation kept only in source, so it has no effect at runtime.
 */
package com.tordevio.larkplayer.media

@Retention(AnnotationRetention.SOURCE)
annotation class MatchStatus

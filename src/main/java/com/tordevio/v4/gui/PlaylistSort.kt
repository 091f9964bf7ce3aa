package com.tordevio.v4.gui

/**
 * The rule for playlist sorting
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PlaylistSort

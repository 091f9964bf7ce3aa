/*
 * Marker annotation kept only in source; it declares no members.
 */
package com.tordevio.v4.gui

@Retention(AnnotationRetention.SOURCE)
@Suppress("UNUSED")
annotation class ContentLibrary

/*
 * Source-only marker annotation, applied to TabLayout's themeAttr field.
 */
package com.tordevio.larkplayer.module.base.widget

@Retention(AnnotationRetention.SOURCE)
annotation class ThemeMode

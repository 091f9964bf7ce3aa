/*
 * Class annotation holding any number of url strings, kept in source only.
 */
package com.tordevio.scheme.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class SchemeItem(vararg val url: String)

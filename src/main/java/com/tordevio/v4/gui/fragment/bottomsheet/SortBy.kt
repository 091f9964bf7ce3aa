/*
 * Marks parameters and expressions that carry a sort type, retained only in source.
 */
package com.tordevio.v4.gui.fragment.bottomsheet

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.EXPRESSION, AnnotationTarget.VALUE_PARAMETER)
annotation class SortBy

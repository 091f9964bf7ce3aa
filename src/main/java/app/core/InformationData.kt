package app.core

/**
 * One row of the "your information" summary: a label and its value.
 */
data class InformationData(val title: String?, val content: String?)

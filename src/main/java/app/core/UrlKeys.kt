package app.core

fun String.decodeUrlToLowerCase(): String = Checks.decodeUrlToLowerCase(this)

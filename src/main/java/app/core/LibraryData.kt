package app.core

/**
 * The item of a library entry row on the home page; the row shows fixed content.
 */
class LibraryData

/*
 * Unchecked exception that only carries a message and adds no fields.
 */
package com.tordevio.larkplayer.app.scheme.exception

class SchemeNotFoundException(message: String) : RuntimeException(message)

package app.core

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Builders of the feedback dates' formats: INPUT reads the server's UTC timestamps such as
 * "2024-05-01T08:30:00Z", OUTPUT writes a date and time in the device's locale and time zone.
 */
object DateFormatProvider {
    @JvmField
    val INPUT: () -> SimpleDateFormat = {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    @JvmField
    val OUTPUT: () -> DateFormat = {
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
    }
}

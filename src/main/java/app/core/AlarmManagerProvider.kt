/*
 * Supplies the system AlarmManager, looked up from the application context each time it is
 * invoked.
 */
package app.core

import android.app.AlarmManager
import android.content.Context
import com.tordevio.larkplayer.app.LarkPlayerApplication

object AlarmManagerProvider : () -> AlarmManager {
    override fun invoke(): AlarmManager {
        return LarkPlayerApplication.instance.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }
}

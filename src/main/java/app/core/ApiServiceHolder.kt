package app.core

import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.data.remote.JsonApiService

/** The JSON API service of the application's object graph. */
object ApiServiceHolder {
    val jsonApiService: JsonApiService
        get() = (LarkPlayerApplication.instance.getSystemService("DaggerService") as AppComponent2)
            .jsonApiServiceProvider.get() as JsonApiService
}

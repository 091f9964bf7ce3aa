package app.core

/** Suspends until the source has removed the media whose files are gone. */
suspend fun MediaMapSource.awaitLoaded(params: Map<String, String>): Any? =
    updateMediaMap(params)

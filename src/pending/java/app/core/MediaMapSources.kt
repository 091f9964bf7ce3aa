package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Suspends until the source has removed the media whose files are gone. */
suspend fun MediaMapSource.awaitLoaded(params: Map<String, String>): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> updateMediaMap(params, continuation) }

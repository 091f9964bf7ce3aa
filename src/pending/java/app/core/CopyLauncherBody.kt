package app.core

/**
 * Passes collector straight to outer.collectInto and does nothing else.
 */
internal suspend fun copyLauncherBody(outer: CopyLauncher, collector: ResultCollector) {
    outer.collectInto(collector)
}

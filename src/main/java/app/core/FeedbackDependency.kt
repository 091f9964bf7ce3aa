package app.core

/** The feedback pages take their dependencies from the application's object graph itself. */
typealias FeedbackDependency = AppComponent2

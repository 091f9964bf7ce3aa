/*
 * Contract for opening a component: build an Intent from context and event params, possibly null,
 * then launch it and report success.
 */
package com.tordevio.scheme.api

import android.content.Context
import android.content.Intent
import app.core.EventParams

interface Launcher {
    /**
     * Create [Intent] for component.
     */
    fun createIntent(context: Context, params: EventParams): Intent?

    /**
     * Launch component
     */
    fun launchIntent(context: Context, intent: Intent): Boolean
}

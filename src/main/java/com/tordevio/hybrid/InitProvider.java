/*
 * A content provider that serves no data and exists only for its onCreate, which the platform runs
 * during application startup. It stores the Application in a static field and registers activity
 * lifecycle callbacks. currentActivity is a public static slot read by MBack; this class never
 * assigns it. Every query and update method returns null or 0.
 */
package com.tordevio.hybrid;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.core.InitLifecycleCallbacks;

public class InitProvider extends ContentProvider {

    public static Application application;
    public static Activity currentActivity;

    @Override
    public final boolean onCreate() {
        Context context = getContext();
        // The application context is cast to Application and kept statically for the life of the
        // process.
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new InitLifecycleCallbacks(0, this));
        return true;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returning 0 here, and null below, means the provider exposes nothing.
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

// Stand-in for CrashX's ignore-list entry (com.android.crashx, not published on a served
// registry): an exception simple name, a message part and a class-path part to match.
package com.android.crashx.config;

import com.google.gson.annotations.SerializedName;

public class IgnoredCrash {
    @SerializedName("exception_name")
    public String exceptionName;
    @SerializedName("message")
    public String message;
    @SerializedName("class_path")
    public String classPath;

    public IgnoredCrash(String exceptionName, String message, String classPath) {
        this.exceptionName = exceptionName;
        this.message = message;
        this.classPath = classPath;
    }
}

/*
 * Static level methods each take a shared lock and pass to log, which turns a throwable into text:
 * an UnknownHostException anywhere in the cause chain gives a fixed message, otherwise the trimmed
 * stack trace with tabs widened to four spaces. A call without a throwable yields no text.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

public abstract class Logger2 {

	public static final Object LOCK;

	static {
		Object obj = new Object();
		LOCK = obj;
	}

	public static void log(String msg, Throwable stack) {
		String tempMsg;
		if (stack == null) {
			tempMsg = null;
		} else {
			synchronized (LOCK) {
				if (isNetworkError(stack)) {
					tempMsg = "UnknownHostException (no network)";
				} else {
					tempMsg = Log.getStackTraceString(stack).trim().replace("\t", "    ");
				}
			}
		}
		// The formatted text is built but not written anywhere.
		if (!TextUtils.isEmpty(tempMsg)) {
			// Indents each following line by two spaces, so "a\nb" becomes "a\n  b".
			tempMsg = tempMsg.replace("\n", "\n  ");
		}
	}

	public static boolean isNetworkError(Throwable t) {
		// Walks getCause until null, so a wrapped UnknownHostException at any depth counts; a null
		// argument returns false.
		while (t != null) {
			if (t instanceof UnknownHostException) {
				return true;
			}
			t = t.getCause();
		}
		return false;
	}

	public static void trace(String msg) {
		synchronized (LOCK) {
			Logger2.log(msg, null);
		}
	}

	public static void debug(String msg) {
		synchronized (LOCK) {
			Logger2.log(msg, null);
		}
	}

	public static void info(String msg) {
		synchronized (LOCK) {
			Logger2.log(msg, null);
		}
	}

	public static void warn(String msg) {
		synchronized (LOCK) {
			Logger2.log(msg, null);
		}
	}

	public static void error(String msg, Throwable stack) {
		synchronized (LOCK) {
			Logger2.log(msg, stack);
		}
	}

	public static void errorWithCause(String msg, Throwable throwable) {
		synchronized (LOCK) {
			Logger2.log(msg, throwable);
		}
	}
}

/*
 * Single-method interface for anything that reports a Play services Status.
 */
package app.core;

import com.google.android.gms.common.api.Status;

public interface StatusSource {
    Status getStatus();
}

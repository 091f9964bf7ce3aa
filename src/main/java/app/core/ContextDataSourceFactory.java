/*
 * Wraps each snapshot from an HTTP factory delegate in a ContextDataSource bound to the
 * application context, so every snapshot call yields a new wrapper.
 */
package app.core;

import android.content.Context;

public final class ContextDataSourceFactory implements SnapshotProvider {
  public final Context context;
  public final SnapshotProvider delegate;

  public ContextDataSourceFactory(Context context) {
    HttpFactory httpFactory = new HttpFactory();
    this.context = context.getApplicationContext();
    this.delegate = httpFactory;
  }

  @Override
  public final HeaderedDataSource snapshot() {
    HeaderedDataSource headeredDataSourceSnapshot = this.delegate.snapshot();
    return new ContextDataSource(this.context, headeredDataSourceSnapshot);
  }
}

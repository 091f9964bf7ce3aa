package app.core;

import rx.functions.Action1;

/** The error end of a share stream: the failure is reported, nothing is shown. */
public final class ErrorConsumer2 implements Action1<Throwable> {
    public final int kind;

    public ErrorConsumer2(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Throwable error) {
        SystemUtils.reportCaughtException(error);
    }
}

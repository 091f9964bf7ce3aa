package app.core;

import com.tordevio.larkplayer.privacy.fragment.PrivacyPasswordFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** Adds the password screen's type to a privacy event before it is reported. */
public final class PrivacyPasswordEventExtras extends Lambda<Object> implements OneArgFunction {
    public final PrivacyPasswordFragment fragment;
    public final int kind;

    public PrivacyPasswordEventExtras(PrivacyPasswordFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        ((AnalyticsEvent) arg).setProperty(this.fragment.passwordTypeName(), "type");
        return Unit.INSTANCE;
    }
}

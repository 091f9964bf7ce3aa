package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the utm_source that Google Play reports for an install that no campaign brought.
 */
public final class DefaultCampaignSource extends Lambda<String> implements Function0<String> {
    public static final DefaultCampaignSource INSTANCE = new DefaultCampaignSource();

    public DefaultCampaignSource() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "google-play";
    }
}

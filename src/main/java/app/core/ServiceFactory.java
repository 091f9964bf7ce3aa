/*
 * Zero-argument lambdas that build shared services on demand. configProvider loads the listen-MV
 * config, patternProvider compiles that config's match regex, and helperProvider creates a new
 * MediaStoreScanner. Nothing is cached here, so each invoke builds a fresh value.
 */
package app.core;

import com.tordevio.larkplayer.config.ListenMVConfig;

import java.util.regex.Pattern;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ServiceFactory extends Lambda implements Function0 {
    public static final ServiceFactory configProvider = new ServiceFactory(0);
    public static final ServiceFactory patternProvider = new ServiceFactory(1);
    public static final ServiceFactory helperProvider = new ServiceFactory(2);
    public final int kind;

    public ServiceFactory(final int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return ListenMvConfigLoader.getConfig();
            }
            case 1: {
                final MediaFilter2 instance = MediaFilter2.INSTANCE;
                // Compiled case-insensitively from the regex in the config held by
                // MediaFilter2.mvConfig, so the pattern follows that config's value at the time of
                // the call.
                return Pattern.compile(((ListenMVConfig) MediaFilter2.mvConfig.getValue()).getMatchRegex(), Pattern.CASE_INSENSITIVE);
            }
            default: {
                return new MediaStoreScanner();
            }
        }
    }
}

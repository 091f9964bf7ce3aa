/*
 * Names a sharing start strategy by int: mode 0 prints as SharingStarted.Eagerly and any other
 * value as SharingStarted.Lazily.
 */
package app.core;

public final class SharingStartedMode implements SharingStrategy {
    public final int mode;

    public SharingStartedMode(int i) {
        this.mode = i;
    }

    @Override
    public final String toString() {
        switch(this.mode) {
            case 0:
                return "SharingStarted.Eagerly";
        }
        return "SharingStarted.Lazily";
    }
}

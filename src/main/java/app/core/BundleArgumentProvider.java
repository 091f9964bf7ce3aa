/*
 * Adapts a StateOwner to BundleProvider: toBundle returns whatever owner.saveState produces.
 */
package app.core;

import android.os.Bundle;

public final class BundleArgumentProvider implements BundleProvider {
    public final int kind;
    public final StateOwner owner;

    public BundleArgumentProvider(final StateOwner owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Bundle toBundle() {
        final int kind = this.kind;
        final StateOwner owner = this.owner;
        // Both branches make the same call, so kind has no effect on the result.
        switch (kind) {
            default: {
                return owner.saveState();
            }
            case 0: {
                return owner.saveState();
            }
        }
    }
}

/*
 * Pairs a MessageDigest with a ReleaseGuard created for each holder, which getBody returns as this
 * Provider2's body.
 */
package app.core;

import java.security.MessageDigest;

public final class DigestHolder implements Provider2 {
    public final MessageDigest digest;
    public final ReleaseGuard state = new ReleaseGuard();

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }

    @Override public final ReleaseGuard getBody() {
        return state;
    }
}

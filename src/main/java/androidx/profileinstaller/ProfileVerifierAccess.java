package androidx.profileinstaller;

/**
 * Reaches the profile verification write of ProfileVerifier that takes the compilation-status-only
 * flag, which the library keeps package-private.
 */
public final class ProfileVerifierAccess {
    private ProfileVerifierAccess() {
    }

    public static ProfileVerifier.CompilationStatus writeProfileVerification(android.content.Context context, boolean compilationStatusOnly) {
        return ProfileVerifier.writeProfileVerification(context, compilationStatusOnly);
    }
}

/*
 * Holds a 25-byte certificate blob behind a binder stub whose descriptor names ICertData, and
 * caches an array hash at construction. Subclasses supply the bytes through getBytes, and
 * toWrapper hands them out inside an ObjectWrapper. equals accepts only a CertificateData: it
 * compares the cached hashes first, then unwraps the other object's wrapper and compares the
 * contents byte by byte.
 */
package app.core;

import android.os.RemoteException;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateHolder extends BaseStub {
    public final int hash;

    public CertificateHolder(byte[] bytes) {
        super("com.google.android.gms.common.internal.ICertData");
        // Certificate data must be exactly 25 bytes long.
        Checks.requireTrue(bytes.length == 25);
        // Computed once from the constructor's array and returned by both getHash and hashCode.
        this.hash = Arrays.hashCode(bytes);
    }

    public static byte[] toLatin1Bytes(String value) {
        try {
            return value.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            // ISO-8859-1 is a charset every Java platform must support, so this branch is not
            // expected to run.
            throw new AssertionError(e);
        }
    }

    @Override
    public final AidlInterface toWrapper() {
        byte[] bytes = this.getBytes();
        return new ObjectWrapper(bytes);
    }

    @Override
    public final int getHash() {
        return this.hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != null && other instanceof CertificateData) {
            try {
                CertificateData data = (CertificateData)other;
                // The cheap hash check runs first, so a mismatch returns false before anything is
                // unwrapped. A RemoteException from either call is caught below and also gives
                // false.
                if(data.getHash() != this.hash) return false;
                AidlInterface wrapper = data.toWrapper();
                if(wrapper == null) return false;
                byte[] otherBytes = (byte[]) ObjectWrapper.unwrap(wrapper);
                return Arrays.equals(this.getBytes(), otherBytes);
            } catch (RemoteException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    public abstract byte[] getBytes();
}

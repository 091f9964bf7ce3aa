/*
 * FailReason constant for a failed MediaStore delete. Every instance equals every other, hashes to
 * one constant and prints the same name.
 */
package app.core;

public final class MediaStoreDeleteFailure extends FailReason {
	public static final MediaStoreDeleteFailure MEDIA_STORE_DELETE_FAIL = new MediaStoreDeleteFailure(
			"MEDIA_STORE_DELETE_FAIL");

	@Override
	public final boolean equals(Object obj) {
		// Equality depends on type alone, which keeps it consistent with the fixed hashCode.
		if(this == obj) return true;
		if(!(obj instanceof MediaStoreDeleteFailure)) return false;
		MediaStoreDeleteFailure mediaStoreDeleteFailure = (MediaStoreDeleteFailure) obj;
		return true;
	}

	@Override
	public final int hashCode() {
		return 554618142;
	}

	@Override
	public final String toString() {
		return "MEDIA_STORE_DELETE_FAIL";
	}

	public MediaStoreDeleteFailure(String name) {
		super(name);
	}
}

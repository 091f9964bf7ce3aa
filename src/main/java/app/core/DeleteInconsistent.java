package app.core;

/** The media was no longer in the media store when it was to be deleted. */
public final class DeleteInconsistent extends FailReason {
    public static final DeleteInconsistent mediaNotFound = new DeleteInconsistent("MEDIA_NOT_FOUND");

    public DeleteInconsistent(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof DeleteInconsistent;
    }

    @Override
    public int hashCode() {
        return 1290497744;
    }

    @Override
    public String toString() {
        return "MEDIA_NOT_FOUND";
    }
}

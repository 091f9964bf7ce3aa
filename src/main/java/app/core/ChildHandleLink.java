package app.core;

/**
 * The link from a parent job to one child: the child reports its failure through it, and the
 * parent says whether it took the failure on.
 */
public interface ChildHandleLink {
    boolean handleException(Throwable cause);
}

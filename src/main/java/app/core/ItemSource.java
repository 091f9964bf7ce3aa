package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;

/** Hides media from the library (refreshMedia with true) or shows them again (false). */
public interface ItemSource {
    Object refreshMedia(List list, boolean b, Continuation continuation);
}

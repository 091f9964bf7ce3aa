package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;

/** The play history: refreshMedia records the media as played. */
public interface ItemSource {
    Object refreshMedia(List list, boolean b, Continuation continuation);
}

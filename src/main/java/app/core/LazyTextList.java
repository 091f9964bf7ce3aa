package app.core;

import java.util.List;

/**
 * A list of strings whose elements may be held as bytes until they are read as text.
 */
public interface LazyTextList extends List {
    void addByteString(ByteChecks byteString);

    LazyTextList asUnmodifiableView();

    Object getByteString(int index);

    List getUnderlyingList();
}

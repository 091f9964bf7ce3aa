/*
 * Represents one file-system entry behind a java.nio Path: its name, size, type, timestamps and
 * hidden checks, and its children as further items. Size, the directory flag and the modified time
 * all read the object held by lazyAttributes, and the name comes from lazyName; the constructor
 * builds both holders. Checked exceptions from Files calls leave through rethrow unwrapped. The
 * media type is a plain int that callers set and read back.
 */
package app.core;

import android.net.Uri;
import android.os.Build;

import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;


public final class JavaFileItem implements FileItem
{
    public final Path path;
    public final BasicFileAttributes attributes;
    /**
     * Holds the BasicFileAttributes that getSize, isDirectory, isFile and getLastModified read.
     */
    public final SynchronizedLazy lazyAttributes;
    public final SynchronizedLazy lazyName;
    public final boolean selectable;
    /**
     * Media type; it stays 0 until setMediaType is called.
     */
    public int state;
    
    public JavaFileItem(final Path path, final BasicFileAttributes attributes) {
        this.path = path;
        this.attributes = attributes;
        this.lazyAttributes = LazyFactory2.create(new AttributesLoader(this));
        this.lazyName = LazyFactory2.create(new MultiTaskCallable(1, this));
        this.selectable = true;
    }
    
    @Override
    public final String getAbsolutePath() {
        return this.path.toAbsolutePath().toString();
    }
    
    @Override
    public final FileItem getParent() {
        final Path parent = this.path.getParent();
        JavaFileItem javaFileItem;
        if (parent != null) {
            // The parent item is built with null attributes, like every child from listChildren.
            javaFileItem = new JavaFileItem(parent, null);
        }
        else {
            javaFileItem = null;
        }
        return javaFileItem;
    }
    
    @Override
    public final int getMediaType() {
        return this.state;
    }
    
    @Override
    public final String getName() {
        return (String)this.lazyName.getValue();
    }
    
    @Override
    public final long getSize() {
        return ((BasicFileAttributes)this.lazyAttributes.getValue()).size();
    }
    
    @Override
    public final String getPath() {
        return this.path.toString();
    }
    
    @Override
    public final boolean isReadable() {
        try {
            // True only for directories. A hidden directory counts as readable only when SDK_INT
            // is below 30.
            return this.isDirectory() && (!Files.isHidden(this.path) || Build.VERSION.SDK_INT < 30);
        }
        catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    @Override
    public final boolean isDirectory() {
        return ((BasicFileAttributes)this.lazyAttributes.getValue()).isDirectory();
    }
    
    @Override
    public final boolean isFile() {
        return !((BasicFileAttributes)this.lazyAttributes.getValue()).isDirectory();
    }
    
    @Override
    public final boolean isHidden() {
        try {
            return Files.isHidden(this.path);
        }
        catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    public final boolean isSelectable() {
        return this.selectable;
    }
    
    @Override
    public final long getLastModified() {
        return ((BasicFileAttributes)this.lazyAttributes.getValue()).lastModifiedTime().toMillis();
    }
    
    @Override
    public final int getHiddenLevel() {
        try {
            final FileItem parent = this.getParent();
            // Only the direct parent is inspected, never further ancestors.
            int n = 0;
            if (parent == null) {
                return 0;
            }
            final JavaFileItem parentItem = (JavaFileItem)parent;
            // The hasNoMediaFile result outranks the hidden checks, so a parent meeting both still
            // yields 1.
            if (AppUtils3.hasNoMediaFile(parentItem.getAbsolutePath())) {
                return 1;
            }
            // Level 2 applies when Files.isHidden or AppUtils3.isHiddenName flags the parent;
            // otherwise the level is 0.
            if (Files.isHidden(parentItem.path) || AppUtils3.isHiddenName(parentItem.getAbsolutePath())) {
                n = 2;
            }
            return n;
        }
        catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    @Override
    public final Uri toUri() {
        final Uri build = new Uri.Builder().path(this.getAbsolutePath()).scheme("file").encodedAuthority("").build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
    
    @Override
    public final void setMediaType(final int state) {
        this.state = state;
    }
    
    @Override
    public final ArrayList listChildren() {
        // try-with-resources closes the stream on success and on failure. Entries arrive in no set
        // order and never include "." or "..".
        try (final DirectoryStream<Path> iterable = Files.newDirectoryStream(this.path)) {
            Intrinsics.checkNotNullExpressionValue(iterable, "newDirectoryStream(...)");
            // sizeOf only sets the list's initial capacity.
            final ArrayList list = new ArrayList<JavaFileItem>(CollectionUtil.sizeOf(iterable));
            for (final Path path : (Iterable<Path>)iterable) {
                Intrinsics.checkNotNull(path);
                list.add(new JavaFileItem(path, null));
            }
            return list;
        }
        catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so an IOException, for example, leaves unwrapped.
        // The RuntimeException return type only lets callers write throw rethrow(...); nothing is
        // ever returned.
        throw (T) thrown;
    }
}

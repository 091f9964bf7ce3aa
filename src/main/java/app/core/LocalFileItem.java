/*
 * Adapts a CoverResolver file node to the FileItem interface. Name, hidden flag, directory flag,
 * last-modified time and size are each read through a SynchronizedLazy backed by a
 * LazyFileProperty with its own code. Each call to getParent or listChildren wraps the nodes in
 * new LocalFileItem instances. getAbsolutePath and getFullPath resolve the node's uri to a path
 * through the application context.
 */
package app.core;

import android.net.Uri;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import java.io.File;
import java.util.ArrayList;

public final class LocalFileItem implements FileItem {
    /**
     * Holds the value last stored by setMediaType and returned by getMediaType; it is 0 until set.
     */
    public int sortOrder;
    public final SynchronizedLazy lazyName;
    public final SynchronizedLazy lazyIsHidden;
    public final SynchronizedLazy lazyIsDirectory;
    public final SynchronizedLazy lazyLastModified;
    public final SynchronizedLazy lazySize;
    public final CoverResolver file;

    public LocalFileItem(CoverResolver coverResolver) {
        this.file = coverResolver;
        this.lazyName = LazyFactory2.lazy(new LazyFileProperty(this, 4));
        this.lazyIsHidden = LazyFactory2.lazy(new LazyFileProperty(this, 0));
        this.lazyIsDirectory = LazyFactory2.lazy(new LazyFileProperty(this, 1));
        this.lazyLastModified = LazyFactory2.lazy(new LazyFileProperty(this, 2));
        this.lazySize = LazyFactory2.lazy(new LazyFileProperty(this, 3));
    }

    @Override
    public final long getSize() {
        // The lazy holds a boxed Number, which is unboxed to long here; the same applies to
        // getLastModified.
        return ((Number) this.lazySize.getValue()).longValue();
    }

    @Override
    public final Uri toUri() {
        Uri uri = this.file.getUri();
        NullChecks.checkNotNullValue(uri, "getUri(...)");
        return uri;
    }

    @Override
    public final FileItem getParent() {
        // The parent comes from the node's field; a null parent there yields null here.
        CoverResolver coverResolver = this.file.parent;
        if (coverResolver != null) {
            return new LocalFileItem(coverResolver);
        }
        return null;
    }

    @Override
    public final String getAbsolutePath() {
        return getFullPath();
    }

    @Override
    public final int getMediaType() {
        return this.sortOrder;
    }

    public final boolean isLocal() {
        return true;
    }

    @Override
    public final String getName() {
        return (String) this.lazyName.getValue();
    }

    /**
     * Returns the uri's raw path component, or an empty string when it has none. getAbsolutePath
     * instead resolves the path through getPathFromTreeUri.
     */
    @Override
    public final String getPath() {
        String path = this.file.getUri().getPath();
        return path == null ? "" : path;
    }

    @Override
    public final boolean isHidden() {
        return ((Boolean) this.lazyIsHidden.getValue()).booleanValue();
    }

    /**
     * Checks run in order: no parent gives 0, a restricted parent directory gives 1, a private
     * parent directory gives 2, and an unreadable file gives 3; anything else gives 0. A
     * restricted parent wins over a private one. For example, a file whose parent is both
     * restricted and private returns 1 without touching the file itself.
     */
    @Override
    public final int getHiddenLevel() {
        FileItem parent = getParent();
        if (parent == null) {
            return 0;
        }
        // The cast holds because getParent returns only a LocalFileItem or null.
        LocalFileItem localFileItem = (LocalFileItem) parent;
        if (AppUtils3.isRestrictedDir(localFileItem.getFullPath())) {
            return 1;
        }
        if (AppUtils3.isPrivateDir(localFileItem.getFullPath())) {
            return 2;
        }
        // Readability is tested with java.io.File on the resolved path, whereas isReadable asks
        // the node.
        return new File(getFullPath()).canRead() ? 0 : 3;
    }

    @Override
    public final boolean isReadable() {
        return this.file.canRead();
    }

    @Override
    public final void setMediaType(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public final ArrayList listChildren() {
        // The node's children are wrapped one to one, and the list is sized to the child count.
        CoverResolver[] children = this.file.listFiles();
        NullChecks.checkNotNullValue(children, "listFiles(...)");
        ArrayList arrayList = new ArrayList(children.length);
        for (CoverResolver coverResolver : children) {
            NullChecks.checkNotNull(coverResolver);
            arrayList.add(new LocalFileItem(coverResolver));
        }
        return arrayList;
    }

    @Override
    public final boolean isFile() {
        // Anything that is not a directory counts as a file.
        return !isDirectory();
    }

    @Override
    public final boolean isDirectory() {
        return ((Boolean) this.lazyIsDirectory.getValue()).booleanValue();
    }

    @Override
    public final long getLastModified() {
        return ((Number) this.lazyLastModified.getValue()).longValue();
    }

    /**
     * Resolves the uri against the application singleton's context, so the application instance
     * must exist before this is called.
     */
    public final String getFullPath() {
        LarkPlayerApplication larkPlayerApplication = LarkPlayerApplication.instance;
        NullChecks.checkNotNullValue(larkPlayerApplication, "getAppContext(...)");
        return MediaUtils.getPathFromTreeUri(toUri(), larkPlayerApplication);
    }

    public final boolean isRemote() {
        return false;
    }
}

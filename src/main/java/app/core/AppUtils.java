/*
 * Bundles unrelated helpers behind one class whose int mode picks the behavior of its instance
 * methods. As a component provider it turns Firebase-qualified executors into coroutine
 * dispatchers, and as a dex loader it uses reflection to append a dex file or native library
 * folders to a class loader's pathList. Static factories pack Bundle arguments for dialogs and
 * fragments and build subtitle option rows and playlist rows. A title parser splits media titles
 * into artist and song, using an edit-distance similarity test to decide whether to add each
 * featured artist. The mode is fixed at construction, and native library directory edits hold the
 * ClassLoaderLock class monitor.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.components.ComponentContainer;
import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.PlaylistWrapper;
import com.tordevio.larkplayer.module.video.opepanel.BottomOpeMode;
import com.tordevio.larkplayer.privacy.fragment.SecurityEmailFragment;
import com.tordevio.larkvideo.feature.permission.PartialPermissionDialog;
import com.tordevio.larkvideo.feature.permission.PartialPermissionLostDialog;
import com.tordevio.larkvideo.feature.permission.VideoPartialExpandDialog;
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent;
import com.tordevio.larkvideo.video.player.subcontent.option.VideoOptionInfo;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistItem;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SearchPlaylistViewHolder;
import com.google.android.play.core.splitinstall.internal.zzbh;
import com.google.android.play.core.splitinstall.internal.zzbl;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.Qualified;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * One type serves four interfaces; each overridden method switches on mode, so the same instance
 * can act as provider, dex installer or optimized-path checker. Instances with helper modes such
 * as 20, 21, 24 and 25 are built inside the dex and native-library methods only to steer their
 * switches.
 */
public final class AppUtils implements ValueProvider4, DexLoaderStrategy, OptimizedPathChecker, ComponentProvider {
    /**
     * Read by every switch in the instance methods and by installDexFile and
     * injectNativeLibraryDirectories on the instance passed to them. It is public and mutable, so
     * setMode or any caller can change it after construction.
     */
    public int mode;
    /**
     * Preset instances for modes 0 to 3. Through provide, these yield dispatchers backed by the
     * Background, Lightweight, Blocking and UiThread executors, in that order.
     */
    public static final AppUtils PRIMARY = new AppUtils(0);
    public static final AppUtils SECONDARY = new AppUtils(1);
    public static final AppUtils TERTIARY = new AppUtils(2);
    public static final AppUtils QUATERNARY = new AppUtils(3);

    /**
     * Stores the value as given, with no range check, so any int becomes the mode.
     */
    public AppUtils(int i) {
        initMode(i);
    }

    /**
     * Resolves a defaulted dialogType from the bit mask: when bit 2 is set the caller's value is
     * ignored and 0 is used. For example, mask 2 with dialogType 5 gives type 0, and mask 0 keeps
     * 5. newAdded is always passed as false.
     */
    public static PartialPermissionDialog createDefaultPartialPermissionDialog$default(String operationSource, int dialogType, int mask) {
        return createPartialPermissionDialog((mask & 2) != 0 ? 0 : dialogType, operationSource, false);
    }

    private void initMode(int i) {
        this.mode = i;
    }

    /**
     * The marker argument is never read. initModeSwitch keeps values 1 to 29 and maps every other
     * value to 0, so new AppUtils(31, x) and new AppUtils(-1, x) both end with mode 0.
     */
    public AppUtils(int i, int marker) {
        initModeSwitch(i, marker);
    }

    /**
     * Adds one dex file to the loader by editing its pathList reflectively. It returns true
     * without change when the file is already listed, and returns false when verifyWritable is
     * false and no optimized output exists. Otherwise it creates new elements and appends them to
     * dexElements. If the platform reported IOExceptions, it stores them on the path list and
     * throws a zzbh after the append has already happened.
     */
    public static boolean installDexFile(ClassLoader classLoader, File optimizedDirectory, File sourceDex, boolean verifyWritable, AppUtils dexElementsMaker, String dexPathComponentName, OptimizedPathChecker optimizedPathChecker) {
        // Passed into makeDexElements or makePathElements and filled by them with any IOException
        // raised while building elements; it is checked only after the append.
        ArrayList suppressedExceptions = new ArrayList<>();
        // Reads the value of the loader's pathList field; the dexElements array and the maker
        // methods are then looked up on that object.
        Object pathList = new TaggedHolder(classLoader, ReflectUtils.getField(classLoader, "pathList"), Object.class, 18).getFieldValue();
        // Wraps the dexElements array field so it can be read now and extended later by
        // appendList.
        ArrayAppender dexElements = ReflectUtils.getArrayField(pathList, "dexElements", Object.class);
        List elements = Arrays.asList((Object[]) dexElements.getFieldValue());
        ArrayList loadedFiles = new ArrayList<>();
        for (Object element : elements) {
            // Each element must carry a File in the field named by dexPathComponentName ("zip" for
            // every caller shown). The resulting list is what the duplicate check below compares
            // against.
            loadedFiles.add((File) new TaggedHolder(element, ReflectUtils.getField(element, dexPathComponentName), File.class, 18).getFieldValue());
        }
        // File.equals compares path strings, so the same file reached by a different path spelling
        // is not treated as present. A repeat call with the same path returns true and changes
        // nothing.
        if (loadedFiles.contains(sourceDex)) {
            return true;
        }
        // The optimized-output check runs only when verifyWritable is false; with true, the dex is
        // installed whether or not optimizedPathFor's file exists.
        if (!verifyWritable && !optimizedPathChecker.isOptimizedDexFile(pathList, sourceDex, optimizedDirectory)) {
            "Should be optimized ".concat(String.valueOf(sourceDex.getPath()));
            return false;
        }
        // The maker methods take a list, so the single source file is wrapped in a one-element
        // list.
        ArrayList sourceFiles = new ArrayList<>(Collections.singleton(sourceDex));
        Object[] newElements;
        // Mode 20 of the maker instance calls makeDexElements and every other mode calls
        // makePathElements. Both receive the file list, optimizedDirectory and the exception list.
        switch (dexElementsMaker.mode) {
            case 20:
                newElements = (Object[]) ReflectUtils.invokeMethodWithArgs(pathList, "makeDexElements", ArrayList.class, sourceFiles, optimizedDirectory, ArrayList.class, suppressedExceptions);
                break;
            default:
                newElements = (Object[]) ReflectUtils.invokeMethodWithArgs(pathList, "makePathElements", List.class, sourceFiles, optimizedDirectory, List.class, suppressedExceptions);
                break;
        }
        // New elements are appended before the error check, so when exceptions were reported the
        // elements are still installed and the method then throws.
        dexElements.appendList(Arrays.asList(newElements));
        if (!suppressedExceptions.isEmpty()) {
            // Collects all reported IOExceptions under one zzbh so the caller sees a single
            // failure.
            zzbh error = new zzbh("DexPathList.makeDexElement failed");
            int size = suppressedExceptions.size();
            for (int i = 0; i < size; i++) {
                // Each entry is cast to IOException; any other type in the list would raise
                // ClassCastException here.
                IOException exception = (IOException) suppressedExceptions.get(i);
                try {
                    // addSuppressed is called through reflection; if the lookup or call fails,
                    // that exception is swallowed and the loop moves on to the next entry.
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, exception);
                } catch (Exception ignored) {
                    // addSuppressed is unavailable on this platform
                }
            }
            // Appends the same exceptions to the path list's dexElementsSuppressedExceptions array
            // before throwing.
            ReflectUtils.getArrayField(pathList, "dexElementsSuppressedExceptions", IOException.class).appendList(suppressedExceptions);
            throw error;
        }
        return true;
    }

    /**
     * Uses a maker with mode 24, which falls to makePathElements, and a checker with mode 21.
     * isOptimizedDexFile ignores mode, so the checker's value does not change its result.
     */
    public static boolean installZipDexFile(ClassLoader classLoader, File optimizedDirectory, File sourceDex, boolean verifyWritable) {
        return installDexFile(classLoader, optimizedDirectory, sourceDex, verifyWritable, new AppUtils(24), "zip", new AppUtils(21));
    }

    /**
     * Adds the parent folders of the given library files to the loader's native search path. It
     * first merges them into the nativeLibraryDirectories list, then builds path elements for only
     * the folders that were new and appends those to nativeLibraryPathElements. An empty set
     * returns before any reflection.
     */
    public static void injectNativeLibraryDirectories(ClassLoader classLoader, HashSet nativeLibraries, AppUtils pathElementsMaker) {
        if (nativeLibraries.isEmpty()) {
            return;
        }
        HashSet parentDirectories = new HashSet<>();
        Iterator iterator = nativeLibraries.iterator();
        while (iterator.hasNext()) {
            // Libraries in the same folder collapse into one entry; for example, /a/x.so and
            // /a/y.so give {/a}. A file with no parent adds null.
            parentDirectories.add(((File) iterator.next()).getParentFile());
        }
        Object pathList = new TaggedHolder(classLoader, ReflectUtils.getField(classLoader, "pathList"), Object.class, 18).getFieldValue();
        TaggedHolder directoriesField = new TaggedHolder(pathList, ReflectUtils.getField(pathList, "nativeLibraryDirectories"), List.class, 18);
        // Reading, merging and writing the list happen under one lock, so two callers holding
        // ClassLoaderLock cannot overwrite each other's additions.
        synchronized (ClassLoaderLock.class) {
            ArrayList directories = new ArrayList<>((Collection) directoriesField.getFieldValue());
            // After this step, parentDirectories holds only folders not already listed, and these
            // alone get path elements below. For example, existing [/a] with new {/a, /b} appends
            // /b and builds one element for /b.
            parentDirectories.removeAll(directories);
            directories.addAll(parentDirectories);
            // A new ArrayList replaces the field value instead of changing the list that was read,
            // so the old list object stays as it was.
            directoriesField.setFieldValue(directories);
        }
        ArrayList suppressedExceptions = new ArrayList<>();
        ArrayList newDirectories = new ArrayList<>(parentDirectories);
        Object[] pathElements;
        // Mode 25 calls the three-argument makePathElements with a null optimized directory and
        // the exception list. Any other mode calls the one-argument form, which leaves
        // suppressedExceptions empty, so the error branch below cannot fire.
        switch (pathElementsMaker.mode) {
            case 25:
                pathElements = (Object[]) ReflectUtils.invokeMethodWithArgs(pathList, "makePathElements", List.class, newDirectories, null, List.class, suppressedExceptions);
                break;
            default:
                pathElements = (Object[]) ReflectUtils.invokeMethod(pathList, "makePathElements", Object[].class, List.class, newDirectories);
                break;
        }
        // The directories list was already updated under the lock above; when this branch throws,
        // no path elements are appended for the new folders.
        if (!suppressedExceptions.isEmpty()) {
            zzbh error = new zzbh("Error in makePathElements");
            int size = suppressedExceptions.size();
            for (int i = 0; i < size; i++) {
                IOException exception = (IOException) suppressedExceptions.get(i);
                try {
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, exception);
                } catch (Exception ignored) {
                    // addSuppressed is unavailable on this platform
                }
            }
            throw error;
        }
        synchronized (ClassLoaderLock.class) {
            // Appended under the same lock as the list update so concurrent callers do not
            // interleave writes to the array.
            ReflectUtils.getArrayField(pathList, "nativeLibraryPathElements", Object.class).appendCollection(Arrays.asList(pathElements));
        }
    }

    /**
     * Treats nativeLibraryDirectories as a File array and appends the parent folders of the given
     * libraries that are not yet present. It builds no path elements, unlike
     * injectNativeLibraryDirectories. An empty set returns at once.
     */
    public static void addNativeLibraryDirectories(ClassLoader classLoader, HashSet nativeLibraries) {
        if (nativeLibraries.isEmpty()) {
            return;
        }
        HashSet parentDirectories = new HashSet<>();
        // Every element is cast to File; a set holding anything else throws ClassCastException.
        for (File file : (HashSet<File>) nativeLibraries) {
            "Adding native library parent directory: ".concat(String.valueOf(file.getParentFile().getAbsolutePath()));
            parentDirectories.add(file.getParentFile());
        }
        // Goes through pathList to its nativeLibraryDirectories array, wrapped so it can be
        // appended to.
        ArrayAppender directories = ReflectUtils.getArrayField(new TaggedHolder(classLoader, ReflectUtils.getField(classLoader, "pathList"), Object.class, 18).getFieldValue(), "nativeLibraryDirectories",
                File.class);
        // Existing entries are compared with File.equals, so only folders whose paths differ from
        // all current entries remain.
        parentDirectories.removeAll(Arrays.asList((File[]) directories.getFieldValue()));
        synchronized (ClassLoaderLock.class) {
            parentDirectories.size();
            // Only the append is done under ClassLoaderLock; the duplicate filter above ran before
            // the lock was taken.
            directories.appendCollection(parentDirectories);
            return;
        }
    }

    /**
     * Sets mode to i, then the switch writes the same value again for 1 through 29. Any other
     * input, including 0, negatives and 30 or more, ends as 0. marker plays no part.
     */
    private void initModeSwitch(int i, int marker) {
        this.mode = i;
        switch (i) {
            case 1:
                initMode(1);
                break;
            case 2:
                initMode(2);
                break;
            case 3:
                initMode(3);
                break;
            case 4:
                initMode(4);
                break;
            case 5:
                initMode(5);
                break;
            case 6:
                initMode(6);
                break;
            case 7:
                initMode(7);
                break;
            case 8:
                initMode(8);
                break;
            case 9:
                initMode(9);
                break;
            case 10:
                initMode(10);
                break;
            case 11:
                initMode(11);
                break;
            case 12:
                initMode(12);
                break;
            case 13:
                initMode(13);
                break;
            case 14:
                initMode(14);
                break;
            case 15:
                initMode(15);
                break;
            case 16:
                initMode(16);
                break;
            case 17:
                initMode(17);
                break;
            case 18:
                initMode(18);
                break;
            case 19:
                initMode(19);
                break;
            case 20:
                initMode(20);
                break;
            case 21:
                initMode(21);
                break;
            case 22:
                initMode(22);
                break;
            case 23:
                initMode(23);
                break;
            case 24:
                initMode(24);
                break;
            case 25:
                initMode(25);
                break;
            case 26:
                initMode(26);
                break;
            case 27:
                initMode(27);
                break;
            case 28:
                initMode(28);
                break;
            case 29:
                initMode(29);
                break;
            default:
                initMode(0);
                break;
        }
    }

    /**
     * Stores the new value first and validates afterward, so a value outside 0 to 4 leaves the
     * field changed and then throws IllegalStateException. For example, setMode(7) leaves mode 7
     * and throws; setMode(-1) does the same.
     */
    public void setMode(int newMode) {
        this.mode = newMode;
        if (newMode != 0) {
            if (newMode != 1 && newMode != 2 && newMode != 3 && newMode != 4) {
                throw new IllegalStateException();
            }
        } else {
            long micros = System.nanoTime() / 1000L;
        }
    }

    /**
     * Leaves mode at its default 0, which createExecutorComponent maps to the Background executor.
     */
    public AppUtils() {
    }

    /**
     * Looks up an Executor qualified by Background, Lightweight or Blocking for modes 0, 1 and 2,
     * and by UiThread for any other mode. A null from the container fails the null check rather
     * than producing a dispatcher without an executor.
     */
    public CoroutineDispatcher createExecutorComponent(ComponentContainer c) {
        switch (this.mode) {
            case 0: {
                Object obj = c.get(new Qualified(Background.class, Executor.class));
                NullChecks.checkExpressionNotNull(obj, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) obj;
                // ExecutorsKt.from wraps the executor as a CoroutineDispatcher, so coroutines
                // dispatched on it run on that executor's threads.
                return ExecutorsKt.from(executor);
            }
            case 1: {
                Object obj = c.get(new Qualified(Lightweight.class, Executor.class));
                NullChecks.checkExpressionNotNull(obj, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) obj;
                return ExecutorsKt.from(executor);
            }
            case 2: {
                Object obj = c.get(new Qualified(Blocking.class, Executor.class));
                NullChecks.checkExpressionNotNull(obj, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) obj;
                return ExecutorsKt.from(executor);
            }
            default: {
                // Every mode other than 0, 1 and 2 lands here, including the dex-loader modes if
                // such an instance is used as a provider.
                Object obj = c.get(new Qualified(UiThread.class, Executor.class));
                NullChecks.checkExpressionNotNull(obj, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) obj;
                return ExecutorsKt.from(executor);
            }
        }
    }

    /**
     * Each branch makes the same call, so the result depends only on how createExecutorComponent
     * reads mode; modes 3 and above all get the UiThread dispatcher.
     */
    @Override
    public Object provide(ComponentContainer c) {
        switch (this.mode) {
            case 0:
                return createExecutorComponent(c);
            case 1:
                return createExecutorComponent(c);
            case 2:
                return createExecutorComponent(c);
            default:
                return createExecutorComponent(c);
        }
    }

    /**
     * Calls the static optimizedPathFor(File, File) on pathList's runtime class and reports
     * whether the file at the returned path exists. Reflection failures are wrapped in zzbl with
     * the method and class names. Mode is not consulted.
     */
    @Override
    public boolean isOptimizedDexFile(Object pathList, File sourceDex, File optimizedDirectory) {
        Class cls = pathList.getClass();
        Method method = ReflectUtils.getMethod(cls, "optimizedPathFor", File.class, File.class);
        Object result;
        try {
            // The receiver is null because the method is invoked as static. A non-String result
            // fails the cast and is wrapped as a reflection failure.
            result = String.class.cast(method.invoke(null, sourceDex, optimizedDirectory));
        } catch (Exception e) {
            throw new zzbl(String.format("Failed to invoke static method %s on type %s", "optimizedPathFor", cls), e);
        }
        String optimizedPath = (String) result;
        // A null path from optimizedPathFor makes the File constructor throw NullPointerException,
        // which is not wrapped.
        return new File(optimizedPath).exists();
    }

    /**
     * Modes 22 and 23 use a maker with mode 20, which selects makeDexElements. All other modes,
     * including 26 and 27, go through installZipDexFile and makePathElements. Every branch reads
     * the "zip" field of existing elements.
     */
    @Override
    public boolean installDexFiles(ClassLoader classLoader, File optimizedDirectory, File sourceDex, boolean verifyWritable) {
        switch (this.mode) {
            case 22:
                return installDexFile(classLoader, optimizedDirectory, sourceDex, verifyWritable, new AppUtils(20), "zip", new AppUtils(21));
            case 23:
                return installDexFile(classLoader, optimizedDirectory, sourceDex, verifyWritable, new AppUtils(20), "zip", new AppUtils(21));
            case 26:
                return installZipDexFile(classLoader, optimizedDirectory, sourceDex, verifyWritable);
            case 27:
                return installZipDexFile(classLoader, optimizedDirectory, sourceDex, verifyWritable);
            default:
                return installZipDexFile(classLoader, optimizedDirectory, sourceDex, verifyWritable);
        }
    }

    /**
     * The set holds library files whose parent folders are added. Modes 22 and 23 only append to
     * the nativeLibraryDirectories array. Every other mode merges into the list field and builds
     * path elements with the three-argument makePathElements (maker mode 25).
     */
    @Override
    public void installNativeLibraries(ClassLoader classLoader, HashSet nativeLibraryDirectories) {
        switch (this.mode) {
            case 22:
                addNativeLibraryDirectories(classLoader, nativeLibraryDirectories);
                return;
            case 23:
                addNativeLibraryDirectories(classLoader, nativeLibraryDirectories);
                return;
            case 26:
                injectNativeLibraryDirectories(classLoader, nativeLibraryDirectories, new AppUtils(25));
                return;
            case 27:
                injectNativeLibraryDirectories(classLoader, nativeLibraryDirectories, new AppUtils(25));
                return;
            default:
                injectNativeLibraryDirectories(classLoader, nativeLibraryDirectories, new AppUtils(25));
                return;
        }
    }

    /**
     * Replaces the contents of one static selection list chosen by mode: 6, 7 and 8 pick their own
     * lists, and anything else picks MultipleOperationFragment's list. The target ends up holding
     * exactly newItems, in order.
     */
    public void replaceStaticList(List newItems) {
        switch (this.mode) {
            case 6: {
                ArrayList arrayList = AudioFolderOperationViewModel.selectedItems;
                // Clearing first means that if newItems is the same list object as the target, it
                // is already empty when addAll runs and the list ends up empty.
                arrayList.clear();
                arrayList.addAll(newItems);
                return;
            }
            case 7: {
                ArrayList arrayList2 = PlaylistMultipleOperation.selectedItems;
                arrayList2.clear();
                arrayList2.addAll(newItems);
                return;
            }
            case 8: {
                ArrayList arrayList3 = SongsMultipleOperation.selectedItems;
                arrayList3.clear();
                arrayList3.addAll(newItems);
                return;
            }
            default: {
                ArrayList arrayList4 = MultipleOperationFragment.selectedItems;
                arrayList4.clear();
                arrayList4.addAll(newItems);
                return;
            }
        }
    }

    /**
     * Rejects null arguments through NullChecks before building the dialog. The media wrapper and
     * source travel in the Bundle under key_media_wrapper and key_source.
     */
    public static PartialPermissionLostDialog createPartialLostDialog(MediaWrapper mw, String source) {
        if (mw == null) {
            NullChecks.throwParameterIsNull("mw");
            throw null;
        }
        if (source == null) {
            NullChecks.throwParameterIsNull("source");
            throw null;
        }
        PartialPermissionLostDialog partialPermissionLostDialog = new PartialPermissionLostDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_media_wrapper", mw);
        bundle.putString("key_source", source);
        partialPermissionLostDialog.setArguments(bundle);
        return partialPermissionLostDialog;
    }

    /**
     * source is not null-checked; Bundle.putString accepts null and stores it under key_source.
     */
    public static VideoPartialExpandDialog createPartialExpandDialog(String source) {
        VideoPartialExpandDialog videoPartialExpandDialog = new VideoPartialExpandDialog();
        Bundle bundle = new Bundle();
        bundle.putString("key_source", source);
        videoPartialExpandDialog.setArguments(bundle);
        return videoPartialExpandDialog;
    }

    /**
     * Turns each SubtitleTrack into an OptionContent with type 0, the track's label, and the track
     * itself as value. Its id is the zero-based position as a string, so [A, B] gives ids "0" and
     * "1". The index starts at 0 on every call, so lists built separately repeat the same ids.
     */
    public static ArrayList buildOptionContents(List subtitles) {
        ArrayList arrayList = new ArrayList<>();
        Iterator iterator = subtitles.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            int next = i + 1;
            // i becomes negative only after int overflow, past Integer.MAX_VALUE elements, and
            // that case is turned into an index-overflow error.
            if (i < 0) {
                AppHelper2.throwIndexOverflow();
                throw null;
            }
            SubtitleTrack subtitleTrack = (SubtitleTrack) obj;
            OptionContent optionContent = new OptionContent(String.valueOf(i), subtitleTrack.label, 0);
            optionContent.setValue(subtitleTrack);
            arrayList.add(optionContent);
            i = next;
        }
        return arrayList;
    }

    /**
     * Builds the subtitle menu in order: local tracks first, then either a filler entry or the
     * matched tracks, then a type 1 entry holding the count so far, then a type 2 "more" entry.
     * For example, 2 local tracks and 3 matched tracks with no scan running give 2 + 3 + 2 = 7
     * entries, and the count entry reads "5".
     */
    public static ArrayList buildSubtitleOptions(Activity activity, VideoPlayerViewModel playerViewModel, List localSubs) {
        // Stays null when the player is released, when an asynchronous search is started, or when
        // the lookup finds nothing and countSubtitles is zero. An empty list, by contrast, means
        // there is no current media.
        List matched = null;
        if (activity == null) {
            NullChecks.throwParameterIsNull("activity");
            throw null;
        }
        if (playerViewModel == null) {
            NullChecks.throwParameterIsNull("playerViewModel");
            throw null;
        }
        ArrayList options = new ArrayList<>();
        options.addAll(buildOptionContents(localSubs));
        // When releaseFlag is set the lookup is skipped entirely and matched remains null.
        if (!playerViewModel.releaseFlag.get()) {
            MediaWrapper media = PlaybackManager2.getCurrentMedia();
            if (media == null) {
                // An empty list, not null, so with no local tracks the "no matched subtitles"
                // entry is shown instead of the type 8 filler.
                matched = kotlin.collections.EmptyList.INSTANCE;
            } else {
                HashMap extras = playerViewModel.extras;
                String location = media.getLocation();
                NullChecks.checkExpressionNotNull(location, "getLocation(...)");
                // The first lookup uses the location as transformed by
                // AppUtils4.decodeUrlToLowerCase as the key into playerViewModel.extras.
                List list = (List) extras.get(AppUtils4.decodeUrlToLowerCase(location));
                // A second lookup keyed by ShapeCorner.getMediaPath is tried only when the first
                // finds nothing and the media's URI passes AppHelper2.isContentUri.
                if ((list == null || list.isEmpty()) && AppHelper2.isContentUri(media.getOrLoadUri())) {
                    kotlin.text.Regex databaseHolder = SubtitleMatcher.NUMERIC_PATTERN;
                    list = (List) extras.get(ShapeCorner.getMediaPath(media));
                }
                if (list == null || list.isEmpty()) {
                    PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                    // With a positive countSubtitles, matched stays null and a MainTaskRunner is
                    // submitted through executeWithCallback, with an ActionRunnable2 as the
                    // callback, provided the current media and its location are non-null.
                    // Otherwise the possibly null or empty list is kept.
                    if (PlaylistManager.countSubtitles() > 0) {
                        MediaWrapper currentMedia = PlaybackManager2.getCurrentMedia();
                        if (currentMedia != null && currentMedia.getLocation() != null) {
                            MainThreadExecutor.executeWithCallback(new MainTaskRunner(11, currentMedia, playerViewModel), new ActionRunnable2(25, playerViewModel), true);
                        }
                    } else {
                        matched = list;
                    }
                } else {
                    matched = list;
                }
            }
        }
        // Filler rows are considered only when no local tracks were added.
        boolean empty = options.isEmpty();
        boolean placeholderAdded = false;
        if (empty) {
            // For example, no local tracks with a released player gives one type 8 entry here. The
            // branch below then sees placeholderAdded and adds no second one, so the final list
            // has 3 entries and the count reads "1".
            if (matched == null) {
                options.add(new OptionContent("", "", 8));
                placeholderAdded = true;
            } else if (matched.isEmpty()) {
                String string = activity.getString(R.string.empty);
                NullChecks.checkExpressionNotNull(string, "getString(...)");
                String string2 = activity.getString(R.string.no_matched_subtitles);
                NullChecks.checkExpressionNotNull(string2, "getString(...)");
                options.add(new OptionContent(string, string2, 0));
            }
        }
        // Matched tracks are listed only while no media scan is running. Otherwise a type 8 entry
        // is added unless one was already added above, so at most one appears.
        if (matched != null && !MediaRepository.lock.getSharedComponent().fileSource.isScanning) {
            if (!matched.isEmpty()) {
                options.addAll(buildOptionContents(matched));
            }
        } else if (!placeholderAdded) {
            options.add(new OptionContent("", "", 8));
        }
        // The count is taken before the count and "more" entries are added, so neither of those is
        // counted.
        String string3 = activity.getString(R.string.empty);
        NullChecks.checkExpressionNotNull(string3, "getString(...)");
        String count = String.valueOf(options.size());
        options.add(new OptionContent(string3, count, 1));
        // Both text fields of the type 2 entry come from R.string.more.
        String string4 = activity.getString(R.string.more);
        NullChecks.checkExpressionNotNull(string4, "getString(...)");
        String string5 = activity.getString(R.string.more);
        NullChecks.checkExpressionNotNull(string5, "getString(...)");
        options.add(new OptionContent(string4, string5, 2));
        // Posts a SubtitleUpdateTask with the local tracks and matched (possibly null) after the
        // list is built; the returned list does not wait for it.
        MainThreadExecutor.post(new SubtitleUpdateTask(25, localSubs, matched));
        return options;
    }

    /**
     * Returns the static intent object itself, so any change a caller makes to it affects every
     * later caller.
     */
    public static Intent getSecurityEmailIntent() {
        return SecurityEmailFragment.ACCOUNT_PICKER_INTENT;
    }

    /**
     * Makes one PlaylistItem per playlist of the given type, in PlaylistManager's order. Each row
     * carries an empty id, a song count formatted by Tools.formatSongCount from the playable media
     * list size, and the fixed values 6, false and null.
     */
    public static ArrayList buildPlaylistItems(int type) {
        ArrayList arrayList = new ArrayList<>();
        PlaylistManager playlistManager = PlaylistManager.INSTANCE;
        for (PlaylistWrapper playlistWrapper : (ArrayList<PlaylistWrapper>) PlaylistManager.getPlaylists(type)) {
            // getPlayableMediaList is called once for the count and again for the item below.
            String formatCount = Tools.formatSongCount(LarkPlayerApplication.instance, type, playlistWrapper.getPlayableMediaList().size());
            arrayList.add(new PlaylistItem("", playlistWrapper.name, formatCount, playlistWrapper.description, playlistWrapper.getPlayableMediaList(), 6, playlistWrapper.dateAdded, playlistWrapper.order, false, null));
        }
        return arrayList;
    }

    /**
     * Splits a title into artist and song, then tidies both. Only when both parts are non-empty
     * are featured artists added from ft./feat. style markers and the artist text split and
     * rejoined with commas. Note that the result is built as song first, then artist. An empty
     * title gives nulls for both, and a title with no separator gives the whole title as artist
     * and "" as song, returned without cleanup.
     */
    public static SongMatchResult parseArtistAndTitle(String title, String extra) {
        // Both slots start as null and stay null for an empty or null title.
        String[] parts = new String[2];
        if (!TextUtils.isEmpty(title)) {
            // Separators are |, -, en dash, em dash, middle dot and //. For example, "X | Y // Z"
            // gives three pieces and only the first two are used.
            String[] pieces = title.split("\\||-|\u2013|\u2014|\u00b7|//");
            if (pieces != null && pieces.length > 1) {
                // Brackets, quotes, + and angle brackets become spaces before promotional words
                // are removed. Flag 2 is Pattern.CASE_INSENSITIVE, so "official" and "OFFICIAL"
                // are both removed.
                String artistPiece = (pieces[0] = DebugLog.normalize(pieces[0])).replaceAll("\\{|\\}|\\(|\\)|\\[|]|'|\"|\\+|<|>|\u300a|\u300b", " ");
                parts[0] = Pattern.compile("Music|Oficial|Official|OFFICIEL|\u0627\u0644\u0631\u0633\u0645\u064a\u0629|Lyrics|Lyric|Letra|Tradu\u00e7\u00e3o|Espa\u00f1ol| MV | DVD |Filmes|Clipe| Clip |Video|V\u00eddeo|Audio|\u00c1udio|Tiktok|FUNK TIK TOK|TIK TOK|Instrumental|Videoclipe|Vers\u00e3o Alternativa|Versi\u00f3n Alternativa|Vers\u00e3o|Versi\u00f3n|version|LAN\u00c7AMENTO|Lanzamiento|Slowed Reverb|\\(Slowed\\)|Matoma Remix|Concierto|Visualizer|speed up tiktok|tiktok speed up|speed up - tiktok|Techno Edition|Edi\u00e7\u00e3o Techno|Edici\u00f3n tecno",
                        2).matcher(artistPiece).replaceAll(" ").trim();
                if (pieces.length > 1) {
                    String songPiece = (pieces[1] = DebugLog.normalize(pieces[1]))
                            .replaceAll("\\{|\\}|\\(|\\)|\\[|]|'|\"|\\+|<|>|\u300a|\u300b", " ");
                    parts[1] = Pattern.compile("Music|Oficial|Official|OFFICIEL|\u0627\u0644\u0631\u0633\u0645\u064a\u0629|Lyrics|Lyric|Letra|Tradu\u00e7\u00e3o|Espa\u00f1ol| MV | DVD |Filmes|Clipe| Clip |Video|V\u00eddeo|Audio|\u00c1udio|Tiktok|FUNK TIK TOK|TIK TOK|Instrumental|Videoclipe|Vers\u00e3o Alternativa|Versi\u00f3n Alternativa|Vers\u00e3o|Versi\u00f3n|version|LAN\u00c7AMENTO|Lanzamiento|Slowed Reverb|\\(Slowed\\)|Matoma Remix|Concierto|Visualizer|speed up tiktok|tiktok speed up|speed up - tiktok|Techno Edition|Edi\u00e7\u00e3o Techno|Edici\u00f3n tecno",
                            2).matcher(songPiece).replaceAll(" ").trim();
                }
            } else {
                // A single piece is taken as the artist with an empty song; the emptiness check
                // below then skips all cleanup.
                parts = new String[]{title, ""};
            }
        }
        String artist = parts[0];
        if (artist != null && artist.length() != 0) {
            String song = parts[1];
            if (song != null && song.length() != 0) {
                String artists = parts[0];
                // Bracketed spans, including their text, are replaced by spaces in the original
                // title before featured-artist markers are searched.
                String stripped = title.replaceAll("\\[.*?]|\\{.*?\\}|\\(.*?\\)|\u300a.*?\u300b|\u3010.*?\u3011", " ");
                if (!TextUtils.isEmpty(artists)) {
                    // The title is split at each ft., feat., part, pt. or Prod By marker, matched
                    // case-insensitively. Every segment after the first is a candidate featured
                    // artist.
                    String[] segments = Pattern.compile("(ft\\.)|(ft )|(feat\\.)|(Feat )|(part\\.)|(part )|(pt\\.)|(pt )|(Prod By )|(PROD\\.)|(PROD )",
                            2).split(stripped, 0);
                    // With no marker the artist text is left as it is.
                    if (segments.length > 1) {
                        StringBuilder builder = new StringBuilder(artists);
                        featureLoop:
                        for (int i = 1; i < segments.length; i++) {
                            String segment = segments[i];
                            String[] segmentParts = segment.split("[()\\[\\]{}\\-\u00b7\u2013|\u2014]");
                            if (segmentParts != null && segmentParts.length > 0) {
                                // The candidate is the segment's text up to the first bracket,
                                // dash, middle dot or bar, trimmed. For example, " Future (Remix)"
                                // gives "Future".
                                String featured = segment.split("[()\\[\\]{}\\-\u00b7\u2013|\u2014]")[0].trim();
                                // A featured artist already contained in the artist part is skipped
                                if (artists != null && featured != null) {
                                    // The two scans copy String.trim by hand: characters with code
                                    // 32 (space) or lower are skipped from the front, then from
                                    // the back. For example, "  Drake " becomes "Drake". An
                                    // all-blank string ends empty.
                                    int artistEnd = artists.length() - 1;
                                    int artistStart = 0;
                                    boolean artistStartFound = false;
                                    while (artistStart <= artistEnd) {
                                        boolean blank = NullChecks.compare(artists.charAt(!artistStartFound ? artistStart : artistEnd), 32) <= 0;
                                        if (!artistStartFound) {
                                            if (!blank) {
                                                artistStartFound = true;
                                                continue;
                                            }
                                            artistStart++;
                                            continue;
                                        }
                                        if (!blank) {
                                            break;
                                        }
                                        artistEnd--;
                                    }
                                    artistEnd++;
                                    String trimmedArtists = artists.subSequence(artistStart, artistEnd).toString();
                                    int featuredEnd = featured.length() - 1;
                                    int featuredStart = 0;
                                    boolean featuredStartFound = false;
                                    while (featuredStart <= featuredEnd) {
                                        boolean blank = NullChecks.compare(featured.charAt(!featuredStartFound ? featuredStart : featuredEnd), 32) <= 0;
                                        if (!featuredStartFound) {
                                            if (!blank) {
                                                featuredStartFound = true;
                                                continue;
                                            }
                                            featuredStart++;
                                            continue;
                                        }
                                        if (!blank) {
                                            break;
                                        }
                                        featuredEnd--;
                                    }
                                    featuredEnd++;
                                    String trimmedFeatured = featured.subSequence(featuredStart, featuredEnd).toString();
                                    // Strips punctuation and symbols so that, for example, "A$AP
                                    // ROCKY" compares as "AAP ROCKY".
                                    Pattern pattern = Pattern.compile("[{}()<>\\[\\]`~!@#$%^&*_\\-=+|\\\\;:'\\\",./?\u201c]");
                                    NullChecks.checkExpressionNotNull(pattern, "compile(...)");
                                    if (trimmedArtists == null) {
                                        NullChecks.throwParameterIsNull("input");
                                        throw null;
                                    }
                                    String cleanedArtists = pattern.matcher(trimmedArtists).replaceAll("");
                                    NullChecks.checkExpressionNotNull(cleanedArtists, "replaceAll(...)");
                                    Pattern featuredPattern = Pattern.compile("[{}()<>\\[\\]`~!@#$%^&*_\\-=+|\\\\;:'\\\",./?\u201c]");
                                    NullChecks.checkExpressionNotNull(featuredPattern, "compile(...)");
                                    if (trimmedFeatured == null) {
                                        NullChecks.throwParameterIsNull("input");
                                        throw null;
                                    }
                                    String cleanedFeatured = featuredPattern.matcher(trimmedFeatured).replaceAll("");
                                    NullChecks.checkExpressionNotNull(cleanedFeatured, "replaceAll(...)");
                                    Locale locale = Locale.getDefault();
                                    NullChecks.checkExpressionNotNull(locale, "getDefault(...)");
                                    // Uppercasing with the default locale makes the comparison
                                    // case-blind. The names shorter and longer become accurate
                                    // only after the swap below.
                                    String shorter = cleanedArtists.toUpperCase(locale);
                                    NullChecks.checkExpressionNotNull(shorter, "toUpperCase(...)");
                                    Locale featuredLocale = Locale.getDefault();
                                    NullChecks.checkExpressionNotNull(featuredLocale, "getDefault(...)");
                                    String longer = cleanedFeatured.toUpperCase(featuredLocale);
                                    NullChecks.checkExpressionNotNull(longer, "toUpperCase(...)");
                                    if (shorter.length() > longer.length()) {
                                        String swap = longer;
                                        longer = shorter;
                                        shorter = swap;
                                    }
                                    // These keep the full lengths, because lengthA and lengthB
                                    // shrink as the common ends are stripped and the tail block
                                    // and final block need the originals.
                                    int originalLengthA = shorter.length();
                                    int originalLengthB = longer.length();
                                    int lengthA = shorter.length();
                                    int lengthB = longer.length();
                                    char[] charsA = shorter.toCharArray();
                                    char[] charsB = longer.toCharArray();
                                    int offsetA = 0;
                                    int offsetB = 0;
                                    int prefix = 0;
                                    // Strip the common prefix and suffix
                                    while (lengthA > 0 && lengthB > 0 && charsA[offsetA] == charsB[offsetB]) {
                                        lengthA--;
                                        lengthB--;
                                        offsetA++;
                                        offsetB++;
                                        prefix++;
                                    }
                                    // The loop only shrinks the lengths; the offsets stay at the
                                    // end of the prefix.
                                    for (; lengthA > 0 && lengthB > 0 && charsA[offsetA + lengthA - 1] == charsB[offsetB + lengthB - 1]; lengthA--, lengthB--) {}
                                    // Edit distance table of the remaining characters
                                    int rows = lengthA + 1;
                                    int columns = lengthB + 1;
                                    int cell = columns * rows;
                                    int[] distances = new int[cell];
                                    for (int col = 0; col < columns; col++) {
                                        distances[col] = col;
                                    }
                                    for (int row = 1; row < rows; row++) {
                                        distances[columns * row] = row;
                                    }
                                    for (int row = 1; row < rows; row++) {
                                        int above = (row - 1) * columns;
                                        int rowStart = row * columns;
                                        int rowEnd = rowStart + columns - 1;
                                        char charA = charsA[offsetA + row - 1];
                                        // left carries the previous cell of the current row; it
                                        // starts at the row number, which is column 0's value.
                                        int left = row;
                                        int indexB = offsetB;
                                        int current = rowStart + 1;
                                        while (current <= rowEnd) {
                                            int aboveNext = above + 1;
                                            int diagonal = distances[above];
                                            int nextIndexB = indexB + 1;
                                            int cost = diagonal + (charA != charsB[indexB] ? 1 : 0);
                                            int leftCost = left + 1;
                                            if (leftCost <= cost) {
                                                cost = leftCost;
                                            }
                                            // At this point left is reused to hold the cell above
                                            // plus 1, and the smaller of that and the
                                            // diagonal-or-left cost becomes the stored value.
                                            left = distances[aboveNext] + 1;
                                            if (cost <= left) {
                                                left = cost;
                                            }
                                            int nextCurrent = current + 1;
                                            distances[current] = left;
                                            current = nextCurrent;
                                            above = aboveNext;
                                            indexB = nextIndexB;
                                        }
                                    }
                                    // Moves cell to the bottom-right index, whose value is the
                                    // edit distance. In the ABC/ABXC example the table is [0, 1]
                                    // and editCount is 1.
                                    cell--;
                                    int editCount = distances[cell];
                                    // Holds one node per insert, delete or replace on the chosen
                                    // path. Matching diagonal steps create no node, so exactly
                                    // editCount slots are filled.
                                    EditNode[] edits = new EditNode[editCount];
                                    int backB = lengthB;
                                    // slot counts down, so nodes found while walking back from the
                                    // end land in forward order.
                                    int slot = editCount;
                                    // Walk the table back to collect the edit operations
                                    backtrack:
                                    while (true) {
                                        // Resets the preferred direction after each diagonal step:
                                        // -1 favours more inserts and 1 favours more deletes. This
                                        // keeps runs of one operation together.
                                        int direction = 0;
                                        while (true) {
                                            // Both remaining lengths are zero, so the walk reached
                                            // the top-left corner. The edits are now grouped into
                                            // matching blocks, counted in this first pass so the
                                            // array can be sized.
                                            if (lengthA <= 0 && backB <= 0) {
                                                int remaining = editCount;
                                                int positionB = 0;
                                                int positionA = 0;
                                                int editIndex = 0;
                                                int blockCount = 0;
                                                DiffOperation keep;
                                                while (true) {
                                                    keep = DiffOperation.KEEP;
                                                    if (remaining == 0) {
                                                        break;
                                                    }
                                                    EditNode node;
                                                    DiffOperation operation;
                                                    while (true) {
                                                        node = edits[editIndex];
                                                        operation = (DiffOperation) node.operation;
                                                        if (operation != keep || --remaining == 0) {
                                                            break;
                                                        }
                                                        editIndex++;
                                                    }
                                                    if (remaining == 0) {
                                                        break;
                                                    }
                                                    int nodeA = node.indexA;
                                                    // A gap between the current position and the next
                                                    // edit means an unchanged run lies between them,
                                                    // which counts as one block.
                                                    if (positionA < nodeA || positionB < node.indexB) {
                                                        blockCount++;
                                                        positionB = node.indexB;
                                                        positionA = nodeA;
                                                    }
                                                    // Ordinal 0 advances only the A position, 2 only the
                                                    // B position and 3 both. Consecutive nodes of the
                                                    // same operation at the expected positions are
                                                    // consumed as one run.
                                                    int ordinal = operation.ordinal();
                                                    if (ordinal == 0) {
                                                        EditNode next;
                                                        do {
                                                            positionA++;
                                                            remaining--;
                                                            editIndex++;
                                                            if (remaining == 0) {
                                                                break;
                                                            }
                                                            next = edits[editIndex];
                                                        } while ((DiffOperation) next.operation == operation && positionA == next.indexA && positionB == next.indexB);
                                                    } else {
                                                        if (ordinal == 2) {
                                                            EditNode next;
                                                            do {
                                                                positionB++;
                                                                remaining--;
                                                                editIndex++;
                                                                if (remaining == 0) {
                                                                    break;
                                                                }
                                                                next = edits[editIndex];
                                                            } while ((DiffOperation) next.operation == operation && positionA == next.indexA && positionB == next.indexB);
                                                            continue;
                                                        }
                                                        if (ordinal == 3) {
                                                            EditNode next;
                                                            do {
                                                                positionA++;
                                                                positionB++;
                                                                remaining--;
                                                                editIndex++;
                                                                if (remaining == 0) {
                                                                    break;
                                                                }
                                                                next = edits[editIndex];
                                                            } while ((DiffOperation) next.operation == operation && positionA == next.indexA && positionB == next.indexB);
                                                        }
                                                    }
                                                }
                                                // Characters left after the last edit form one more
                                                // block, and the +1 below reserves room for the
                                                // zero-length final block.
                                                if (positionA < originalLengthA || positionB < originalLengthB) {
                                                    blockCount++;
                                                }
                                                int blockTotal = blockCount + 1;
                                                DiffBlock[] blocks = new DiffBlock[blockTotal];
                                                int blockB = 0;
                                                int blockA = 0;
                                                int nodeIndex = 0;
                                                int blockIndex = 0;
                                                // The second pass repeats the walk and writes each
                                                // block. A block's length is the unchanged run on
                                                // the A side before the next edit.
                                                while (editCount != 0) {
                                                    EditNode node;
                                                    while (true) {
                                                        node = edits[nodeIndex];
                                                        if ((DiffOperation) node.operation != keep || --editCount == 0) {
                                                            break;
                                                        }
                                                        nodeIndex++;
                                                    }
                                                    if (editCount == 0) {
                                                        break;
                                                    }
                                                    int nodeA = node.indexA;
                                                    if (blockA < nodeA || blockB < node.indexB) {
                                                        DiffBlock block = new DiffBlock();
                                                        block.startA = blockA;
                                                        block.startB = blockB;
                                                        block.length = nodeA - blockA;
                                                        blockB = node.indexB;
                                                        blocks[blockIndex] = block;
                                                        blockIndex++;
                                                        blockA = nodeA;
                                                    }
                                                    DiffOperation operation = (DiffOperation) edits[nodeIndex].operation;
                                                    int ordinal = operation.ordinal();
                                                    if (ordinal == 0) {
                                                        EditNode next;
                                                        do {
                                                            blockA++;
                                                            editCount--;
                                                            nodeIndex++;
                                                            if (editCount == 0) {
                                                                break;
                                                            }
                                                            next = edits[nodeIndex];
                                                        } while ((DiffOperation) next.operation == operation && blockA == next.indexA && blockB == next.indexB);
                                                    } else {
                                                        if (ordinal == 2) {
                                                            EditNode next;
                                                            do {
                                                                blockB++;
                                                                editCount--;
                                                                nodeIndex++;
                                                                if (editCount == 0) {
                                                                    break;
                                                                }
                                                                next = edits[nodeIndex];
                                                            } while ((DiffOperation) next.operation == operation && blockA == next.indexA && blockB == next.indexB);
                                                            continue;
                                                        }
                                                        if (ordinal == 3) {
                                                            EditNode next;
                                                            do {
                                                                blockA++;
                                                                blockB++;
                                                                editCount--;
                                                                nodeIndex++;
                                                                if (editCount == 0) {
                                                                    break;
                                                                }
                                                                next = edits[nodeIndex];
                                                            } while ((DiffOperation) next.operation == operation && blockA == next.indexA && blockB == next.indexB);
                                                        }
                                                    }
                                                }
                                                if (blockA < originalLengthA || blockB < originalLengthB) {
                                                    DiffBlock block = new DiffBlock();
                                                    block.startA = blockA;
                                                    block.startB = blockB;
                                                    // The tail block runs to the end of the shorter
                                                    // string, and its length is measured on the A side.
                                                    block.length = originalLengthA - blockA;
                                                    blocks[blockIndex] = block;
                                                    blockIndex++;
                                                }
                                                // The final block sits at both original lengths with
                                                // length 0, so at least one offset is always scored.
                                                DiffBlock last = new DiffBlock();
                                                last.startA = originalLengthA;
                                                last.startB = originalLengthB;
                                                last.length = 0;
                                                blocks[blockIndex] = last;
                                                // Each block either adds a score or jumps to the
                                                // next candidate, so scores is never empty when
                                                // Collections.max runs.
                                                ArrayList scores = new ArrayList<>();
                                                for (int blockNumber = 0; blockNumber < blockTotal; blockNumber++) {
                                                    DiffBlock candidate = blocks[blockNumber];
                                                    // The window start on the longer string is startB -
                                                    // startA, with negatives clamped to 0. The window
                                                    // has the shorter string's length and is clipped at
                                                    // the end. For example, offset 1 compares "ABC" with
                                                    // "BXC" from "ABXC".
                                                    int offset = candidate.startB - candidate.startA;
                                                    if (offset <= 0) {
                                                        offset = 0;
                                                    }
                                                    int end = shorter.length() + offset;
                                                    if (end > longer.length()) {
                                                        end = longer.length();
                                                    }
                                                    double score = ActivityStarter.similarity(shorter, longer.substring(offset, end));
                                                    // A near-exact window means the featured name is
                                                    // already in the artist text, so it is not appended.
                                                    if (score > 0.995) {
                                                        continue featureLoop;
                                                    }
                                                    scores.add(Double.valueOf(score));
                                                }
                                                // The best score is rounded to a whole percentage.
                                                // For example, 0.844 gives 84, breaks out of the
                                                // walk and appends the name, while 0.845 rounds to
                                                // 85 and skips it.
                                                if ((int) Math.round(((Double) Collections.max(scores)).doubleValue()
                                                        * 100.0) < 85) {
                                                    break backtrack;
                                                }
                                                continue featureLoop;
                                            }
                                            // A matching diagonal step costs nothing, so it moves
                                            // without recording a node.
                                            if (lengthA != 0 && backB != 0 && distances[cell] == distances[cell - columns - 1]
                                                    && charsA[offsetA + lengthA - 1] == charsB[offsetB + backB - 1]) {
                                                lengthA--;
                                                backB--;
                                                // lengthB + 2 is columns + 1, one row up and one
                                                // column left. lengthB itself is not decremented,
                                                // which keeps the row width fixed.
                                                cell -= lengthB + 2;
                                                break;
                                            }
                                            DiffOperation insert = DiffOperation.INSERT;
                                            // While an insert run is open, another insert is tried
                                            // before a replace.
                                            if (direction < 0 && backB != 0 && distances[cell] == distances[cell - 1] + 1) {
                                                EditNode node = new EditNode();
                                                slot--;
                                                edits[slot] = node;
                                                node.operation = insert;
                                                node.indexA = lengthA + prefix;
                                                backB--;
                                                node.indexB = backB + prefix;
                                                cell--;
                                                continue;
                                            }
                                            DiffOperation delete = DiffOperation.DELETE;
                                            // While a delete run is open, another delete is tried
                                            // before a replace.
                                            if (direction > 0 && lengthA != 0) {
                                                int value = distances[cell];
                                                int up = cell - columns;
                                                if (value == distances[up] + 1) {
                                                    EditNode node = new EditNode();
                                                    slot--;
                                                    edits[slot] = node;
                                                    node.operation = delete;
                                                    lengthA--;
                                                    node.indexA = lengthA + prefix;
                                                    node.indexB = backB + prefix;
                                                    cell = up;
                                                    continue;
                                                }
                                            }
                                            // A diagonal step that cost 1 is recorded as a replace
                                            // at both current positions. It ends the run, so
                                            // direction resets to 0.
                                            if (lengthA != 0 && backB != 0 && distances[cell] == distances[cell - columns - 1] + 1) {
                                                slot--;
                                                EditNode node = new EditNode();
                                                edits[slot] = node;
                                                node.operation = DiffOperation.REPLACE;
                                                lengthA--;
                                                node.indexA = lengthA + prefix;
                                                backB--;
                                                node.indexB = backB + prefix;
                                                cell -= lengthB + 2;
                                                break;
                                            }
                                            // Starts an insert run only when no run is open.
                                            if (direction == 0 && backB != 0 && distances[cell] == distances[cell - 1] + 1) {
                                                slot--;
                                                EditNode node = new EditNode();
                                                edits[slot] = node;
                                                node.operation = insert;
                                                node.indexA = lengthA + prefix;
                                                backB--;
                                                node.indexB = backB + prefix;
                                                cell--;
                                                direction = -1;
                                                continue;
                                            }
                                            // Starts a delete run only when no run is open. If no
                                            // rule applies, the loop tries again from the same
                                            // cell.
                                            if (direction == 0 && lengthA != 0) {
                                                int value = distances[cell];
                                                int up = cell - columns;
                                                if (value == distances[up] + 1) {
                                                    slot--;
                                                    EditNode node = new EditNode();
                                                    edits[slot] = node;
                                                    node.operation = delete;
                                                    lengthA--;
                                                    node.indexA = lengthA + prefix;
                                                    node.indexB = backB + prefix;
                                                    cell = up;
                                                    direction = 1;
                                                }
                                            }
                                        }
                                    }
                                }
                                // The appended text is the trimmed candidate, before punctuation
                                // removal and uppercasing. For example, "Drake" with " Future "
                                // becomes "Drake,Future".
                                builder.append(",");
                                builder.append(featured);
                            }
                        }
                        // The builder starts with the original artist text, so the artist stays
                        // first and featured names follow in title order.
                        artists = builder.toString();
                    }
                }
                String joinedArtists;
                if (!TextUtils.isEmpty(artists.trim())) {
                    // Splits on " e ", " x ", comma, semicolon, dash, slash, bar, ampersand,
                    // middle dot and the featured markers, all case-insensitive. For example,
                    // "Anitta e Maluma & J" gives "Anitta", "Maluma" and "J".
                    String[] names = Pattern.compile("( e )|( E )|( x )|( X )|[,;\\-/|&\u00b7]|(ft\\.)|(ft )|(feat\\.)|(Feat )|(part\\.)|(part )|(pt\\.)|(pt )|(Prod By )|(PROD\\.)|(PROD )",
                            2).split(artists, 0);
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < names.length; i++) {
                        builder.append(names[i].trim());
                        builder.append(",");
                    }
                    if (!TextUtils.isEmpty(builder.toString())) {
                        // Every name is followed by a comma, so the last character is always a
                        // trailing comma and is removed. The example above becomes
                        // "Anitta,Maluma,J".
                        builder.deleteCharAt(builder.length() - 1);
                        joinedArtists = builder.toString().trim();
                    } else {
                        joinedArtists = "";
                    }
                } else {
                    joinedArtists = "";
                }
                parts[0] = joinedArtists;
                String songPart = parts[1];
                String songName;
                if (TextUtils.isEmpty(songPart.trim())) {
                    songName = "";
                } else {
                    // The song name is cut at the first underscore, so "Song_Live" becomes "Song";
                    // without one, the text is kept whole.
                    int indexOf = songPart.indexOf("_");
                    songName = indexOf != -1 ? songPart.substring(0, indexOf) : songPart;
                }
                parts[1] = songName;
            }
        }
        // The constructor receives song, artist and extra in that order; when cleanup was skipped
        // these are the raw parts, which may be null.
        return new SongMatchResult(parts[1], parts[0], extra);
    }

    /**
     * Packs the option info and two flags into the Bundle. key_landscape is true when orientation
     * equals 2, Configuration.ORIENTATION_LANDSCAPE, and key_apply_theme is always true. Only
     * activity is null-checked.
     */
    public static BottomOpeMode createBottomOpeMode(FragmentActivity activity, VideoOptionInfo info) {
        if (activity == null) {
            NullChecks.throwParameterIsNull("activity");
            throw null;
        }
        BottomOpeMode bottomOpeMode = new BottomOpeMode();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mode_info", info);
        bundle.putBoolean("key_landscape", activity.getResources().getConfiguration().orientation == 2);
        bundle.putBoolean("key_apply_theme", true);
        bottomOpeMode.setArguments(bundle);
        return bottomOpeMode;
    }

    /**
     * Carries operation_source, new_added and dialog_type in the Bundle for the dialog to read; no
     * argument is validated.
     */
    public static PartialPermissionDialog createPartialPermissionDialog(int dialogType, String operationSource, boolean newAdded) {
        PartialPermissionDialog partialPermissionDialog = new PartialPermissionDialog();
        Bundle bundle = new Bundle();
        bundle.putString("operation_source", operationSource);
        bundle.putBoolean("new_added", newAdded);
        bundle.putInt("dialog_type", dialogType);
        partialPermissionDialog.setArguments(bundle);
        return partialPermissionDialog;
    }

    /**
     * Type 2 selects SearchPlaylistViewHolder and any other type selects PlaylistViewHolder,
     * passed through ViewHolderRegistry.getViewHolderOrDefault. Only data is null-checked; source
     * and listener go into the ItemData as given.
     */
    public static ItemData createPlaylistViewHolderBinding(PlaylistItem data, int type, String source, PlaylistOptions listener) {
        if (data == null) {
            NullChecks.throwParameterIsNull("data");
            throw null;
        }
        Class holderClass = type == 2 ? SearchPlaylistViewHolder.class : PlaylistViewHolder.class;
        return new ItemData(ViewHolderRegistry.getViewHolderOrDefault(holderClass), data, source, listener);
    }
}

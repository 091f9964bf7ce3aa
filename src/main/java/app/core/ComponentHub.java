/*
 * Each method casts the single untyped delegate field to the type its role needs, so one instance
 * serves one role set by what was stored. Roles include a list of weak references for cache
 * trimming, a callback set, a byte buffer for MP4 WebVTT cue parsing, a content-provider client, a
 * directory-paths holder, a performance trace and a collapsed floating button. The int constructor
 * picks the delegate, and getInstance builds one shared list-backed instance that trimCache and
 * clearReferences use. Calling a method whose cast does not match the stored delegate throws
 * ClassCastException.
 */
package app.core;

import androidx.core.view.OnApplyWindowInsetsListener;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.CancellationSignal;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;
import androidx.media3.extractor.text.webvtt.WebvttCueParserAccess;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.ViewPager2Access;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.v4.gui.fragment.LocalSearchFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.AppBarLayoutAccess;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.core.CollectionFunctions;
import app.core.b;
import androidx.lifecycle.LifecycleOwner;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ComponentHub implements QueryClient, SearchSubmitListener, MenuCallback, CueParser, SizeSpec, XmlElementHandler, LifecycleAwareTask, OnApplyWindowInsetsListener, ResultMapper, FailureHandler, SelectionCallback, ViewAction, ValueProvider6, BufferListener, FileLocations, Combiner, Transformer4 {

   /**
    * Shared instance, written only inside getInstance; volatile so a thread that sees it non-null
    * also sees it fully built.
    */
   public static volatile ComponentHub instance;
   /**
    * Untyped backing object; each method reads it as a different type, and it stays null after the
    * no-argument and two-int constructors.
    */
   public Object delegate;

   public ComponentHub() {
      this.delegate = null;
   }

   public ComponentHub(Object var) {
      this.delegate = var;
   }

   /**
    * 6 stores a DataChunk for parseSubtitle, and 22 stores a HashSet for notifyObservers. Any
    * other value stores an ArrayList for clearReferences and registers a new ComponentListener,
    * built from 0 and this hub, with ActivityHelper.
    */
   public ComponentHub(int var) {
      if (var != 6) {
         if (var != 22) {
            this.delegate = new ArrayList<>();
            ActivityHelper.addListener(new ComponentListener(0, this));
            return;
         }
         this.delegate = new HashSet<>();
         return;
      }
      this.delegate = new DataChunk();
   }

   /**
    * Both arguments are ignored and delegate stays null.
    */
   public ComponentHub(int var, int ignoredVar) {
   }

   /**
    * Double-checked locking: the second null test inside the lock stops two threads that both saw
    * null from each creating an instance. The value 0 takes the list path of the int constructor.
    */
   public static ComponentHub getInstance() {
      if (instance == null) {
         synchronized (ComponentHub.class) {
            if (instance == null) {
               instance = new ComponentHub(0);
            }
         }
      }

      return instance;
   }

   // Releases cached memory depending on the trim level
   public void trimCache(int var) {
      // Levels 60 and up clear Glide's memory cache and the references, and 20 to 59 clear only
      // the references. At 15 to 19 the references are always cleared, and Glide's cache is
      // cleared as well only when the app is in the foreground with the AppStatus pending flag
      // unset. Below 15 only the references are cleared. Example: level 17 in the background
      // clears only the references.
      if (var >= 60) {
         com.bumptech.glide.Glide.get(LarkPlayerApplication.instance).clearMemory();
         this.clearReferences();
      } else if (var >= 20) {
         this.clearReferences();
      } else if (var >= 15) {
         if (ActivityHelper.isForeground() && !AppStatus.instance.pending.get()) {
            if (PlaybackManager2.isPlaying()) {
               this.clearReferences();
            } else {
               this.clearReferences();
            }

            com.bumptech.glide.Glide.get(LarkPlayerApplication.instance).clearMemory();
            return;
         }
         this.clearReferences();
      } else {
         this.clearReferences();
      }

   }

   /**
    * Always uses the fixed selection "query = ?", so selectionArgs should hold exactly the one
    * value to bind. No sort order is passed, and the result is null when no client is held or the
    * remote call throws RemoteException.
    */
   @Override
   public Cursor query(Uri uri, String[] projection, String[] selectionArgs, CancellationSignal signal) {
      ContentProviderClient client = (ContentProviderClient)this.delegate;
      if (client == null) {
         return null;
      }
      try {
         return client.query(uri, projection, "query = ?", selectionArgs, null, signal);
      } catch (RemoteException e) {
         return null;
      }
   }

   public ListQueryTask getConfig() {
      return (ListQueryTask)this.delegate;
   }

   @Override
   public void attach(LifecycleOwner owner) {
   }

   @Override
   public void onMenuModeChange(MenuNode menu) {
   }

   /**
    * Needs the ArrayList delegate from the int constructor. Each weak reference's current referent
    * goes to b.l, and a referent already collected is passed as null.
    */
   public void clearReferences() {
      for (WeakReference reference : (ArrayList<WeakReference>) this.delegate) {
         b.l(reference.get());
      }

   }

   /**
    * The view is set to GONE only when it has a parent, but the holder's state is reset to 0
    * either way.
    */
   public void hideView(View var) {
      if (var.getParent() != null) {
         var.setVisibility(8);
      }

      ((ViewStateHolder)this.delegate).setState(0);
   }

   public void invalidateGroup() {
      ((MaterialButtonToggleGroup)this.delegate).invalidate();
   }

   /**
    * Replaces the delegate that buildComponent and createAdapter later read.
    */
   public void setSource(ModuleInterface var) {
      this.delegate = var;
   }

   /**
    * The delegate must be a non-null AppContextFactory, or an IllegalStateException naming that
    * class is thrown. The returned Builder's self field points back to itself. Every provider
    * except the module one is wrapped by ScopedProvider.of.
    */
   public Builder buildComponent() {
      AppContextFactory module = (AppContextFactory) this.delegate;
      if (module == null) {
         throw new IllegalStateException(String.valueOf(AppContextFactory.class.getCanonicalName()).concat(" must be set"));
      }
      Builder component = new Builder();
      component.self = component;
      // Each provider below takes earlier ones as constructor arguments, so this order must hold.
      // The holder provider needs the delegate, service and module providers, and the
      // holder-service provider needs the holder provider.
      ValueProvider6 moduleProvider = (ValueProvider6) (component.moduleProvider = new ContextFactory(module));
      ValueProvider6 baseProvider = (ValueProvider6) (component.baseProvider = ScopedProvider.of(new IndexedFactory(28, moduleProvider)));
      component.delegateProvider = ScopedProvider.of(new FlexibleDelegate((ValueProvider6) component.moduleProvider, baseProvider, 4));
      ValueProvider6 serviceProvider = (ValueProvider6) (component.serviceProvider = ScopedProvider.of(new ServiceFactory2((ValueProvider6) component.moduleProvider, 0)));
      ValueProvider6 holderProvider = ScopedProvider.of(new TaggedHolder((ValueProvider6) component.delegateProvider, serviceProvider, (ValueProvider6) component.moduleProvider, 15));
      component.holderProvider = holderProvider;
      component.holderServiceProvider = ScopedProvider.of(new ServiceFactory2(holderProvider, 1));
      return component;
   }

   /**
    * Needs the HashSet delegate from constructor value 22 and holds this hub's lock while it runs.
    * Callbacks are called in the set's iteration order, which HashSet does not fix.
    */
   public synchronized void notifyObservers(KeyframeData var) {
      for (ResultCallback callback : (Set<ResultCallback>) this.delegate) {
         callback.onResult(var);
      }

   }

   /**
    * Both switch branches read module.context, so the variant does not change the result. A null
    * context throws NullPointerException, and any other context is wrapped in a new
    * AppContextHolder.
    */
   @Override
   public Object getValue() {
      AppContextFactory module = ((ContextFactory) (ValueProvider6) this.delegate).module;
      Context context;
      switch (module.variant) {
         case 3:
            context = module.context;
            break;
         default:
            context = module.context;
            break;
      }
      if (context == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
      return new AppContextHolder(context);
   }

   /**
    * Reads the DirectoryPaths delegate's dataDir field.
    */
   @Override
   public File getDataDir() {
      return ((DirectoryPaths)this.delegate).dataDir;
   }

   /**
    * The argument must be a Throwable or the cast fails. The wrapped Transformer4's result is
    * wrapped in a new DebugFlags2.
    */
   @Override
   public Object transform(Object arg0) {
      Throwable var1 = (Throwable)arg0;

      return new DebugFlags2(((Transformer4)this.delegate).transform(var1));
   }

   /**
    * A null delegate makes this a no-op; the delegate is left in place after release.
    */
   public void close() {
      if ((ContentProviderClient)this.delegate != null) {
         ((ContentProviderClient)this.delegate).release();
      }

   }

   /**
    * Returns the holder's downloadDir field.
    */
   @Override
   public File getCacheDir() {
      return ((DirectoryPaths)this.delegate).downloadDir;
   }

   /**
    * The surface is checked before use, so the frame listener never receives a null surface.
    * released is set only after the listener call returns.
    */
   public void release2() {
      VideoRenderer renderer = (VideoRenderer) this.delegate;
      AppUtils4.checkStateNotNull(renderer.renderSurface);
      renderer.frameListener.onSurfaceChanged(renderer.renderSurface);
      renderer.released = true;
   }

   /**
    * The buffer's limit is set to offset plus length and reading starts at offset. Top-level boxes
    * are then read in turn, each as a 4-byte size followed by a 4-byte type. vttc boxes become one
    * Cue each and other boxes are skipped. All cues go out in one TrackPeriods, with both time
    * values set to the same constant.
    */
   @Override
   public void parseSubtitle(byte[] data, int offset, int length, ParseOptions options, CueConsumer output) {
      ((DataChunk)this.delegate).setData(data, offset + length);
      ((DataChunk)this.delegate).setPosition(offset);
      ArrayList cues = new ArrayList<>();

      while(((DataChunk)this.delegate).bytesLeft() > 0) {
         // Every top-level box needs its 8 header bytes; fewer remaining makes
         // checkArgumentWithSource fail with this message.
         AppUtils4.checkArgumentWithSource("Incomplete Mp4Webvtt Top Level box header found.", ((DataChunk)this.delegate).bytesLeft() >= 8);
         int boxSize = ((DataChunk)this.delegate).readInt();
         // "vttc" box
         if (((DataChunk)this.delegate).readInt() == 1987343459) {
            DataChunk chunk = (DataChunk)this.delegate;
            // The size includes the 8-byte header already read, so this leaves the bytes of child
            // boxes; for example, a 40-byte vttc box leaves 32.
            boxSize -= 8;
            CharSequence text = null;
            androidx.media3.common.text.Cue.Builder cueBuilder = null;
            // Each child box has its own 8-byte header, and its payload is size minus 8. The
            // payload is decoded as UTF-8 from the current position, then skipped so the next
            // child starts there. Example: a 20-byte child yields 12 payload bytes and leaves
            // boxSize 12 lower.
            while (boxSize > 0) {
               AppUtils4.checkArgumentWithSource("Incomplete vtt cue box header found.", boxSize >= 8);
               int childSize = chunk.readInt();
               int childType = chunk.readInt();
               boxSize -= 8;
               int payloadSize = childSize - 8;
               byte[] bytes = chunk.data;
               int position = chunk.position;
               int sdkInt = androidx.media3.common.util.Util.SDK_INT;
               String payload = new String(bytes, position, payloadSize, java.nio.charset.StandardCharsets.UTF_8);
               chunk.skip(payloadSize);
               boxSize -= payloadSize;
               // "sttg" box: cue settings
               if (childType == 1937011815) {
                  // A settings child replaces any earlier builder. A later payl child replaces
                  // earlier text, and other child types are read and dropped.
                  cueBuilder = WebvttCueParserAccess.parseCueSettingsList(payload);
                  continue;
               }
               // "payl" box: cue text
               if (childType == 1885436268) {
                  String trimmed = payload.trim();
                  text = WebvttCueParserAccess.parseCueText(null, trimmed, Collections.emptyList());
               }
            }

            // A vttc box without a payl child still yields a cue, with empty text.
            if (text == null) {
               text = "";
            }

            androidx.media3.common.text.Cue cue;
            // With a settings child the cue takes those settings; otherwise WebvttCueParser builds
            // a cue for the text alone.
            if (cueBuilder != null) {
               cue = cueBuilder.setText(text).build();
            } else {
               Pattern cuePattern = WebvttCueParser.CUE_HEADER_PATTERN;
               cue = WebvttCueParser.newCueForText(text);
            }
            cues.add(cue);
            continue;
         }
         // Any other box type is skipped whole: its size minus the 8 header bytes just read, so a
         // 16-byte box skips 8.
         DataChunk chunk = (DataChunk)this.delegate;
         boxSize -= 8;
         chunk.skip(boxSize);
      }

      output.accept(new TrackPeriods(cues, -9223372036854775807L, -9223372036854775807L));
   }

   public void flush() {
   }

   /**
    * Width and height both return the button's collapsed size, so createLayoutParams gives a
    * square of that size. Start and end padding likewise share the collapsed padding.
    */
   @Override
   public int getHeight() {
      return ExtendedFloatingActionButtonAccess.getCollapsedSize((ExtendedFloatingActionButton)this.delegate);
   }

   @Override
   public int getPaddingEnd() {
      return ExtendedFloatingActionButtonAccess.getCollapsedPadding((ExtendedFloatingActionButton)this.delegate);
   }

   @Override
   public int getPaddingStart() {
      return ExtendedFloatingActionButtonAccess.getCollapsedPadding((ExtendedFloatingActionButton)this.delegate);
   }

   @Override
   public int getWidth() {
      return ExtendedFloatingActionButtonAccess.getCollapsedSize((ExtendedFloatingActionButton)this.delegate);
   }

   /**
    * The delegate must be an AtomicReference; the form holder replaces whatever it held.
    */
   public void setListener(ConsentFormHolder var) {
      ((AtomicReference)this.delegate).set(var);
   }

   @Override
   public androidx.media3.extractor.text.Subtitle decodeSubtitle(byte[] var1, int var2, int var3) {
      return Internals.readBytes(this, var1, var2, var3);
   }

   /**
    * The next index comes from the view passed in, but the holder's pager is moved, and only when
    * user input is enabled on it; true is always returned.
    */
   @Override
   public boolean perform(View var) {
      ViewPager2 pager = (ViewPager2)var;
      PagerHolder holder = (PagerHolder) this.delegate;
      // The index is one past the passed view's current item and is not clamped here. Example:
      // item 2 on the passed view asks the holder's pager for item 3, with smooth scrolling.
      int i = pager.getCurrentItem() + 1;
      ViewPager2 viewPager2 = holder.viewPager;
      if (viewPager2.isUserInputEnabled()) {
         ViewPager2Access.setCurrentItemInternal(viewPager2, i, true);
      }
      return true;
   }

   /**
    * Returns the holder's externalDir field.
    */
   @Override
   public File getLogDir() {
      return ((DirectoryPaths)this.delegate).externalDir;
   }

   /**
    * formShown is cleared while holding the ConsentManager2's consentLock, so the write is ordered
    * with any other block holding that lock.
    */
   public void deactivate() {
      ConsentManager2 consentLogic = (ConsentManager2) this.delegate;
      synchronized (consentLogic.consentLock) {
         consentLogic.formShown = false;
      }
   }

   /**
    * Returns the holder's cacheDir field.
    */
   @Override
   public File getTempDir() {
      return ((DirectoryPaths)this.delegate).cacheDir;
   }

   /**
    * Never returns: a null argument fails the check, and any other value reaches throw null, which
    * raises NullPointerException.
    */
   public void onReady(ErrorHandler var) {
      kotlin.jvm.internal.Intrinsics.checkNotNull(var);
      throw null;
   }

   /**
    * Apart from throwing when the delegate is null or not a NavigationBarView, this has no effect
    * and returns false for every item.
    */
   @Override
   public boolean onNavigationItemSelected(MenuNode var, MenuItem var2) {
      NavigationBarView view = (NavigationBarView)this.delegate;
      int navigationFlag = com.google.android.material.navigation.NavigationBarViewAccess.getMenuPresenterId();
      view.getClass();
      ((NavigationBarView)this.delegate).getClass();
      return false;
   }

   /**
    * The input must be null or a Void for the cast to pass. An already completed task holding TRUE
    * is always returned.
    */
   @Override
   public CompletableTask convertToResult(Object var) {
      Void var3 = (Void)var;
      return LazyFactory2.completedTask(Boolean.TRUE);
   }

   /**
    * Built from getWidth and getHeight, so both sides equal the button's collapsed size.
    */
   @Override
   public ViewGroup.LayoutParams createLayoutParams() {
      return new ViewGroup.LayoutParams(this.getWidth(), this.getHeight());
   }

   /**
    * Returns the holder's filesDir field.
    */
   @Override
   public File getExternalDir() {
      return ((DirectoryPaths)this.delegate).filesDir;
   }

   public void reset() {
   }

   @Override
   public void onBufferDropped() {
      ((VideoRenderer) this.delegate).updateDroppedBufferCounters(0, 1);
   }

   /**
    * Returns the holder's tempDir field.
    */
   @Override
   public File getDownloadDir() {
      return ((DirectoryPaths)this.delegate).tempDir;
   }

   /**
    * Takes exactly five values in a fixed order: a media map with videos at key 0 and songs at key
    * 1, hidden songs, albums, artists and playlists. Albums and artists are only null-checked.
    * Sections are built for videos, songs, hidden songs and playlists, each only when non-empty.
    * The title is null when the fragment has no activity.
    */
   @Override
   public Object combine(Object... var) {
      if (var.length != 5) {
         throw new IllegalArgumentException("Func5 expecting 5 arguments.");
      }
      ActionDispatcher dispatcher = (ActionDispatcher) this.delegate;
      Object mediaArg = var[0];
      Object hiddenArg = var[1];
      Object albumsArg = var[2];
      Object artistsArg = var[3];
      Object playlistsArg = var[4];
      // A null listener, or any null argument below, ends in a NullPointerException naming it.
      TaskListener2 listener = (TaskListener2)dispatcher.target;
      int i = LocalSearchFragment.DEFAULT_INDEX;
      if (listener == null) {
         Intrinsics.throwParameterIsNullNPE("$tmp0");
         throw null;
      }
      LocalSearchListener listenerInstance = (LocalSearchListener)listener;
      Map mediaMap = (Map)mediaArg;
      Collection hiddenSongs = (List)hiddenArg;
      ArrayList albums = (ArrayList)albumsArg;
      ArrayList artists = (ArrayList)artistsArg;
      Collection playlists = (List)playlistsArg;
      if (mediaMap == null) {
         Intrinsics.throwParameterIsNullNPE("mediaMap");
         throw null;
      }
      if (hiddenSongs == null) {
         Intrinsics.throwParameterIsNullNPE("hiddenSongs");
         throw null;
      }
      if (albums == null) {
         Intrinsics.throwParameterIsNullNPE("albums");
         throw null;
      }
      if (artists == null) {
         Intrinsics.throwParameterIsNullNPE("artists");
         throw null;
      }
      if (playlists == null) {
         Intrinsics.throwParameterIsNullNPE("playlists");
         throw null;
      }
      ArrayList sections = new ArrayList<>();
      Collection videos = (List)mediaMap.get(0);
      LocalSearchFragment fragment = listenerInstance.fragment;
      String string = "";
      if (videos != null && !videos.isEmpty()) {
         Context activity = fragment.getActivity();
         HotSearchData section = new HotSearchData(activity != null ? activity.getString(R.string.videos) : null, "search_videos", CollectionFunctions.toMutableList(videos), null, 24);
         if (Intrinsics.areEqual("Video", fragment.searchFrom)) {
            // sections is still empty at this point, so both branches place videos first.
            sections.add(0, section);
         } else {
            sections.add(section);
         }
         string = "video";
      }

      Collection audios = (List)mediaMap.get(1);
      if (audios != null && !audios.isEmpty()) {
         // A "|" is concatenated before each later type name when the string already holds one,
         // and the name is then passed to HashUtils.append.
         if (string.length() > 0) {
            string = string.concat("|");
         }
         string = HashUtils.append(string, "music");
         Context activity = fragment.getActivity();
         sections.add(new HotSearchData(activity != null ? activity.getString(R.string.songs) : null, "search_songs", CollectionFunctions.toMutableList(audios), null, 24));
      }

      if (!hiddenSongs.isEmpty()) {
         if (string.length() > 0) {
            string = string.concat("|");
         }
         string = HashUtils.append(string, "hidden_music");
         Context activity = fragment.getActivity();
         HotSearchData section = new HotSearchData(activity != null ? activity.getString(R.string.hidden_songs) : null, "search_hidden_songs", CollectionFunctions.toMutableList(hiddenSongs), null, 24);
         sections.add(section);
      }

      if (!playlists.isEmpty()) {
         Context activity = fragment.getActivity();
         HotSearchData section = new HotSearchData(activity != null ? activity.getString(R.string.playlists) : null, "search_playlists", CollectionFunctions.toMutableList(playlists), null, 24);
         // Playlists go to the front when the search came from "AudioPlaylists", and last
         // otherwise. They add nothing to the type string.
         if (Intrinsics.areEqual("AudioPlaylists", fragment.searchFrom)) {
            sections.add(0, section);
         } else {
            sections.add(section);
         }
      }

      // Analytics are logged only when videos, songs or hidden songs were found; playlists alone
      // log nothing.
      if (string != null && string.length() != 0) {
         String query = fragment.query;
         // An empty query is logged as null.
         String nonEmptyQuery = query != null ? query.length() == 0 ? null : query : null;
         String queryFrom = fragment.queryFrom;
         String searchFrom = fragment.searchFrom;
         Locale locale = Locale.ENGLISH;
         String from = StringFormats.lowerCase(locale, "ENGLISH", searchFrom, locale, "toLowerCase(...)");
         BaseBundle arguments = fragment.getArguments();
         // The index is null when the fragment has no arguments. Bundle.getInt returns 0 when the
         // "index" key is absent.
         Analytics3.logSearchWithType("library_search_file_name", nonEmptyQuery, queryFrom, from, arguments != null ? Integer.valueOf(arguments.getInt("index")) : null, string, false);
         BaseBundle arguments1 = fragment.getArguments();
         if (arguments1 != null) {
            arguments1.getInt("index");
         }
         SystemUtils.isDebugLoggerEnabled();
      }

      return sections;
   }

   /**
    * Wraps the LongPair2 delegate in a new SourceHolder.
    */
   public SourceHolder getPresenter() {
      return new SourceHolder((LongPair2)this.delegate);
   }

   /**
    * Reads the delegate stored by setSource as a ModuleInterface and wraps it in a new
    * ModuleDescriptor.
    */
   public ModuleDescriptor createAdapter() {
      return new ModuleDescriptor((ModuleInterface)this.delegate);
   }

   /**
    * Converts the Trace delegate into an Event. The field set by setEndTime receives the duration
    * from start to end, not an absolute time. Counters, attributes and sessions are copied, and
    * each direct write to builder.instance follows a copyOnWrite call.
    */
   public Event buildTraceMetrics() {
      EventBuilder builder = Event.newBuilder();
      builder.setName(((Trace)this.delegate).name);
      builder.setStartTime(((Trace)this.delegate).startTime.wallClockMicros);
      Trace trace = (Trace)this.delegate;
      builder.setEndTime(trace.startTime.getDurationMicros(trace.endTime));
      for (Counter counterVar : (Collection<Counter>) ((Trace)this.delegate).counterNameToCounterMap.values()) {
         String name = counterVar.name;
         long count = counterVar.count.get();
         // Throws NullPointerException for a counter with a null name before anything is stored.
         name.getClass();
         builder.copyOnWrite();
         Event.mutableCounters((Event) builder.instance).put(name, count);
      }

      ArrayList subtraces = ((Trace)this.delegate).subtraces;
      if (!subtraces.isEmpty()) {
         for (Trace subtraceVar : (ArrayList<Trace>) subtraces) {
            // Each subtrace is converted recursively by a fresh hub wrapping it, so nesting depth
            // follows the trace tree.
            Event subtrace = new ComponentHub(subtraceVar).buildTraceMetrics();
            builder.copyOnWrite();
            Event.addSubtrace((Event) builder.instance, subtrace);
         }
      }

      Map<String, String> attributes = ((Trace)this.delegate).getAttributes();
      builder.copyOnWrite();
      Event.mutableAttributes((Event) builder.instance).putAll(attributes);
      Trace traceDelegate = (Trace)this.delegate;
      List sessionList;
      // The sessions list is copied while its lock is held, dropping null entries. The sorted
      // session array is added only when buildAndSort returns non-null.
      synchronized (traceDelegate.sessions) {
         ArrayList collection = new ArrayList<>();
         for (PerfSession session : (List<PerfSession>) traceDelegate.sessions) {
            if (session != null) {
               collection.add(session);
            }
         }
         sessionList = Collections.unmodifiableList(collection);
      }
      SessionMessage[] perfSessions = PerfSession.buildAndSort(sessionList);
      if (perfSessions != null) {
         List asList = Arrays.asList(perfSessions);
         builder.copyOnWrite();
         Event.addAllSessions((Event) builder.instance, asList);
      }

      return (Event)builder.build();
   }

   /**
    * Insets are kept only when the bar fits system windows; otherwise null is stored. Only a
    * change updates the stored value, sets willNotDraw unless there is both a status-bar
    * foreground and a top inset above 0, and requests layout. The insets are returned unchanged.
    */
   @Override
   public WindowInsetsCompat onApplyWindowInsets(View var1, WindowInsetsCompat var2) {
      AppBarLayout var3 = (AppBarLayout)this.delegate;
      WindowInsetsCompat insets;
      if (ViewCompat.getFitsSystemWindows(var3)) {
         insets = var2;
      } else {
         insets = null;
      }

      if (!androidx.core.util.ObjectsCompat.equals(AppBarLayoutAccess.getLastInsets(var3), insets)) {
         AppBarLayoutAccess.setLastInsets(var3, insets);
         var3.setWillNotDraw(!(var3.getStatusBarForeground() != null && AppBarLayoutAccess.getTopInset(var3) > 0));
         var3.requestLayout();
      }

      return var2;
   }

   /**
    * Never returns normally: unless b.l throws first, throw null raises NullPointerException.
    */
   @Override
   public void onFailure(Object ex) {
      b.l(ex);
      throw null;
   }

   /**
    * Reads the current element's module and errorCode attributes, where a repeated attribute keeps
    * its last value. Both are required, and the error name must be a key of
    * SplitInstallErrors.codesByName. The config map must already be set before module is mapped to
    * the code. The parser then advances to the first END_TAG (event 3), which for a childless
    * element is its own.
    */
   @Override
   public void handleElement() throws IOException, XmlPullParserException {
      SplitInstallXmlReader reader = (SplitInstallXmlReader) this.delegate;
      String module = null;
      String errorCode = null;
      int index = 0;
      XmlPullParser parser;
      while (true) {
         // parser is assigned before the bounds test so it is set for the exception message after
         // the loop.
         int attributeCount = reader.parser.getAttributeCount();
         parser = reader.parser;
         if (index >= attributeCount) {
            break;
         }
         if ("module".equals(parser.getAttributeName(index))) {
            module = parser.getAttributeValue(index);
         }
         if ("errorCode".equals(parser.getAttributeName(index))) {
            errorCode = parser.getAttributeValue(index);
         }
         index++;
      }
      if (module == null || errorCode == null) {
         throw new XmlPullParserException(String.format("'%s' element does not contain 'module'/'errorCode' attributes.", "split-install-error"), parser, null);
      }
      Integer code = (Integer) SplitInstallErrors.codesByName.get(errorCode);
      if (code == null) {
         throw new IllegalArgumentException(errorCode.concat(" is unknown error."));
      }
      int intValue = code;
      Map map = (Map) reader.config.second;
      if (map == null) {
         throw new IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set");
      }
      map.put(module, intValue);
      // Skip to the element's end tag
      while (parser.next() != 3) {}
   }
}

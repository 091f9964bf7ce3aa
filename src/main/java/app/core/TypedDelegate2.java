/*
 * Packs many unrelated callback and adapter roles into one class, choosing its behaviour through
 * an int kind and an untyped target. Most methods cast target to the one type they need, so only
 * the methods that match what the constructor stored will work. Several methods share a single
 * ArrayList of TrackPeriods that insertSorted keeps ordered by start time: discardBefore,
 * getSegmentAt, resolveTimeUs, findNearestTime and clear all rely on that order. Other groups use
 * the same field in other ways: a map of maps through putEntry and snapshot, a content provider
 * client through queryProvider and close, MediaCodec and audio-attribute builders, search
 * submission, and window-inset handling for toolbar widgets.
 */
package app.core;

import com.google.common.collect.ImmutableList;

import androidx.core.view.OnApplyWindowInsetsListener;

import androidx.lifecycle.LifecycleOwner;

import android.animation.Animator;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.manager.RequestManagerFragment;
import com.tordevio.larkplayer.eventbus.UpdateHistoryEvent;
import com.tordevio.larkplayer.module.search.SearchSuggestionTextView;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class TypedDelegate2 implements MenuActionListener, ContentQuery, CueTimeline, AudioAttributesBuilder, MediaSink, XmlElementHandler, ItemRangeObserver, MenuCallback, BytesSerializer, ScopeCallback, SearchSubmitListener, SearchListener, ValueProvider2, Refreshable, OnApplyWindowInsetsListener, com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener, ButtonSize, ViewCommand, Resettable {
   /**
    * Set by each constructor; only toString reads it, and it checks only for 12.
    */
   public final int kind;
   /**
    * Object that the interface methods cast and delegate to. It is public and mutable, and its
    * type must match the methods that callers actually use.
    */
   public Object target;

   /**
    * Nothing here checks that target suits the given kind.
    */
   public TypedDelegate2(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object fromBytes(byte[] bytes) {
      // ByteBuffer.wrap shares the array, so later writes to bytes show through the returned
      // buffer.
      return ByteBuffer.wrap(bytes);
   }

   /**
    * The selection is fixed as "query = ?", so selectionArgs is expected to supply that single
    * value. A null client (see the Uri constructor) gives a null cursor.
    */
   @Override
   public final Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs, CancellationSignal signal) {
      ContentProviderClient client = (ContentProviderClient)target;
      if (client == null) {
         return null;
      } else {
         try {
            return client
               .query(
                  uri,
                  projection,
                  "query = ?",
                  selectionArgs,
                  null,
                  signal
               );
         } catch (RemoteException e) {
            // A remote failure also returns null, so callers cannot tell it apart from having no
            // client.
            return null;
         }
      }
   }

   /**
    * Returns the start of the latest entry that still covers timeUs, or the end of the previous
    * entry when timeUs falls in a gap. With entries [0,100) and [200,open): 50 gives 0, 150 gives
    * 100, and 250 gives 200. An empty list, or a time before the first start, gives
    * -9223372036854775807L, which end times also use to mean "no end".
    */
   @Override
   public final long resolveTimeUs(long timeUs) {
      if (((ArrayList)target).isEmpty() || timeUs < ((TrackPeriods)((ArrayList)target).get(0)).startTimeUs) {
         return -9223372036854775807L;
      } else {
         int index = 1;

         while (index < ((ArrayList)target).size()) {
            long startTimeUs = ((TrackPeriods)((ArrayList)target).get(index)).startTimeUs;
            // A time exactly on a start resolves to that start, without checking the previous
            // entry.
            if (timeUs == startTimeUs) {
               return startTimeUs;
            }

            if (timeUs < startTimeUs) {
               TrackPeriods previous = (TrackPeriods)((ArrayList)target).get(index - 1);
               if (previous.endTimeUs == -9223372036854775807L || previous.endTimeUs > timeUs) {
                  return previous.startTimeUs;
               }

               return previous.endTimeUs;
            }

            ++index;
         }

         // Past every start, the last entry decides, using the same open-end rule as inside the
         // loop.
         TrackPeriods last = (TrackPeriods)ListUtils.getLast((ArrayList)target);
         return last.endTimeUs == -9223372036854775807L || timeUs < last.endTimeUs ? last.startTimeUs : last.endTimeUs;
      }
   }

   @Override
   public final void onItemRangeChanged(int position, int count, Object payload) {
      ((androidx.recyclerview.widget.RecyclerView.Adapter)target).notifyItemRangeChanged(position, count, payload);
   }

   public final void onReceive(LifecycleOwner owner) {
   }

   @Override
   public final void onMenuModeChange(MenuNode menu) {
   }

   /**
    * Drops every entry whose start is at or before timeUs, including one that may still be
    * running. With starts 0, 100 and 200 and timeUs 100, it removes two entries.
    */
   @Override
   public final void discardBefore(long timeUs) {
      int count = this.indexOfFirstAfter(timeUs);
      if (count > 0) {
         ((ArrayList)target).subList(0, count).clear();
      }

   }

   /**
    * Linear scan that returns the index of the first entry starting strictly after timeUs, or the
    * list size if there is none. An entry starting exactly at timeUs counts as not after. The
    * result is correct only while the list stays sorted by start.
    */
   public final int indexOfFirstAfter(long timeUs) {
      int index = 0;

      while (index < ((ArrayList)target).size()) {
         if (timeUs < ((TrackPeriods)((ArrayList)target).get(index)).startTimeUs) {
            return index;
         }

         ++index;
      }

      return ((ArrayList)target).size();
   }

   /**
    * Synchronized on this delegate. Each file path goes through ChartDataRef.callMethod, and the
    * returned Integer is unboxed and then discarded.
    */
   public final synchronized void addAssetPaths(Context context, HashSet<File> files) {
      AssetManager assets = context.getAssets();
      Iterator iterator = files.iterator();

      // registers each file with the asset manager through its hidden addAssetPath method
      while (iterator.hasNext()) {
         ((Integer)ChartDataRef.callMethod(assets, "addAssetPath", Integer.class, String.class, ((File)iterator.next()).getPath())).intValue();
      }

   }

   /**
    * Stores value under key inside the inner map for group, creating that inner map the first time
    * the group appears. A repeated key in the same group replaces the earlier value.
    */
   public final void putEntry(String key, String group, String value) {
      if (!((Map)target).containsKey(group)) {
         ((Map)target).put(group, new HashMap());
      }

      ((Map)((Map)target).get(group)).put(key, value);
   }

   /**
    * The inner maps are copied before being wrapped, so a later putEntry does not change a
    * snapshot already returned. The result cannot be modified at either level.
    */
   public final Map snapshot() {
      HashMap result = new HashMap();
      Iterator iterator = ((Map)target).entrySet().iterator();

      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         result.put((String)entry.getKey(), Collections.unmodifiableMap(new HashMap((Map)entry.getValue())));
      }

      return Collections.unmodifiableMap(result);
   }

   /**
    * Scans the current element's attributes for defaultErrorCode, turns its name into a code
    * through SplitInstallErrors.codesByName and stores it in reader.config.first; if the attribute
    * repeats, the last one wins. The nested split-install-error elements are read only afterwards.
    */
   @Override
   public final void handleElement() throws IOException, XmlPullParserException {
      SplitInstallXmlReader reader = (SplitInstallXmlReader)target;

      for (int index = 0; index < reader.parser.getAttributeCount(); ++index) {
         if ("defaultErrorCode".equals(reader.parser.getAttributeName(index))) {
            String value = reader.parser.getAttributeValue(index);
            Integer code = (Integer)SplitInstallErrors.codesByName.get(value);
            // A name missing from the table aborts parsing, for example "FOO is unknown error.".
            if (code == null) {
               StringBuilder message = new StringBuilder();
               message.append(value);
               message.append(" is unknown error.");
               throw new IllegalArgumentException(message.toString());
            }

            reader.config.first = code;
         }
      }

      reader.readElement("split-install-error", new ComponentHub(reader));
   }

   /**
    * Pairs with fromBytes, which produces ByteBuffer values.
    */
   @Override
   public final Class getTargetClass() {
      return ByteBuffer.class;
   }

   /**
    * Each call builds a new AudioAttributes from the current builder settings.
    */
   @Override
   public AudioAttributesImpl toAudioAttributesImpl() {
      AudioAttributesImplApi21 impl = new AudioAttributesImplApi21();
      impl.mAudioAttributes = ((android.media.AudioAttributes.Builder)target).build();
      return impl;
   }

   @Override
   public final void clear() {
      ((ArrayList)target).clear();
   }

   /**
    * Releases the provider client only if the Uri constructor managed to acquire one.
    */
   @Override
   public final void close() {
      if (((ContentProviderClient)target) != null) {
         ((ContentProviderClient)target).release();
      }
   }

   @Override
   public final void configure(Bundle params) {
      ((MediaCodec)target).setParameters(params);
   }

   /**
    * Queues an encrypted buffer from offset 0, passing the framework form of the crypto info.
    */
   @Override
   public final void queueInputBuffer2(int index, androidx.media3.decoder.CryptoInfo cryptoHolder, long presentationTimeUs, int flags) {
      ((MediaCodec)target).queueSecureInputBuffer(index, 0, cryptoHolder.getFrameworkCryptoInfo(), presentationTimeUs, flags);
   }

   @Override
   public final void onSearch(String query, String source) {
      onSearchSubmitted(query, source);
   }

   /**
    * For the sources "realtime" and "paste_search", the trimmed query goes straight to
    * focusDispatcher. For any other source, the keyboard is hidden and the query is recorded in
    * history first. query must be non-null because it is trimmed.
    */
   public final void onSearchSubmitted(String query, String source) {
      if (!Intrinsics.areEqual("realtime", source) && !Intrinsics.areEqual("paste_search", source)) {
         // Whether to hide the keyboard depends on searchView, but the keyboard is hidden through
         // searchTextView.
         if (((SearchActionHolder)target).searchView != null) {
            UiUtils.INSTANCE.hideKeyboard((SearchSuggestionTextView)((SearchActionHolder)target).searchTextView);
         }

         String trimmed = query.trim();
         // A blank or whitespace-only query is still forwarded, but it is not saved to history and
         // no UpdateHistoryEvent is posted.
         if (!TextUtils.isEmpty(trimmed)) {
            AppPrefs.addSearchHistory(trimmed);
            SystemUtils.postParcelableEvent(new UpdateHistoryEvent(trimmed));
         }

         if (((SearchActionHolder)target).focusDispatcher != null) {
            ((SearchActionHolder)target).focusDispatcher.onSearch(trimmed, source);
         }

      } else {
         if (((SearchActionHolder)target).focusDispatcher != null) {
            ((SearchActionHolder)target).focusDispatcher.onSearch(query.trim(), source);
         }

      }
   }

   @Override
   public final void flush() {
   }

   @Override
   public final Object get() {
      // Each call wraps the provider's Application in a new ApplicationFactory.
      Application application = (Application)((Provider3)target).get();
      return new ApplicationFactory(application);
   }

   @Override
   public final int getHeight() {
      // Measured size is meaningful only after the button has been measured.
      return ((ExtendedFloatingActionButton)target).getMeasuredHeight();
   }

   @Override
   public final int getPaddingEnd() {
      return com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess.getExtendedPaddingEnd((ExtendedFloatingActionButton)target);
   }

   @Override
   public final int getPaddingStart() {
      return com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess.getExtendedPaddingStart((ExtendedFloatingActionButton)target);
   }

   @Override
   public final int getWidth() {
      // Replaces the two collapsed paddings with the extended start and end paddings. For example,
      // a measured width of 120, collapsed padding 16, start 24 and end 20 gives 120 - 32 + 44 =
      // 132.
      return ((ExtendedFloatingActionButton)target).getMeasuredWidth()
         - com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess.getCollapsedPadding((ExtendedFloatingActionButton)target) * 2
         + com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess.getExtendedPaddingStart((ExtendedFloatingActionButton)target)
         + com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess.getExtendedPaddingEnd((ExtendedFloatingActionButton)target);
   }

   /**
    * Queues size bytes from offset 0 with no crypto information.
    */
   @Override
   public final void queueCryptoBuffer(int index, int size, long presentationTimeUs, int flags) {
      ((MediaCodec)target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
   }

   /**
    * Cancels only the hover callbacks that onActionItemChange posted with this menu as their
    * token.
    */
   @Override
   public final void onMenuItemClick(MenuNode menu, MenuItem item) {
      ((CascadingPopup)target).handler.removeCallbacksAndMessages(menu);
   }

   /**
    * Reads the current page from the view passed in but moves the target's pager to the page
    * before it. Nothing moves when user input is disabled, and true is returned either way.
    */
   @Override
   public final boolean perform(View view) {
      int position = ((ViewPager2)view).getCurrentItem();
      position--;
      if (((PagerAccessibility)target).pager.isUserInputEnabled()) {
         androidx.viewpager2.widget.ViewPager2Access.setCurrentItemInternal(((PagerAccessibility)target).pager, position, true);
      }

      return true;
   }

   @Override
   public final void onItemRangeInserted(int fromPosition, int toPosition) {
      ((androidx.recyclerview.widget.RecyclerView.Adapter)target).notifyItemMoved(fromPosition, toPosition);
   }

   /**
    * Returns the next time at or after timeUs when the covering entry changes. With entries
    * [0,100) and [200,300): 50 gives 100, 150 gives 200, 250 gives 300, and 300 gives
    * Long.MIN_VALUE. A time before the first start gives the first start; an empty list gives
    * Long.MIN_VALUE.
    */
   @Override
   public final long findNearestTime(long timeUs) {
      if (((ArrayList)target).isEmpty()) {
         return Long.MIN_VALUE;
      } else if (timeUs < ((TrackPeriods)((ArrayList)target).get(0)).startTimeUs) {
         return ((TrackPeriods)((ArrayList)target).get(0)).startTimeUs;
      } else {
         for (int index = 1; index < ((ArrayList)target).size(); index++) {
            TrackPeriods current = (TrackPeriods)((ArrayList)target).get(index);
            if (timeUs < current.startTimeUs) {
               long previousEndUs = ((TrackPeriods)((ArrayList)target).get(index - 1)).endTimeUs;
               // The previous end wins only if it is bounded, still ahead of timeUs, and comes
               // before the next start.
               if (previousEndUs != -9223372036854775807L && previousEndUs > timeUs && previousEndUs < current.startTimeUs) {
                  return previousEndUs;
               }

               return current.startTimeUs;
            }
         }

         long lastEndUs = ((TrackPeriods)ListUtils.getLast((ArrayList)target)).endTimeUs;
         // When nothing lies ahead, the result is Long.MIN_VALUE here, unlike resolveTimeUs, which
         // returns -9223372036854775807L.
         return lastEndUs != -9223372036854775807L && timeUs < lastEndUs ? lastEndUs : Long.MIN_VALUE;
      }
   }

   @Override
   public final AudioAttributesBuilder setLegacyStreamType2(int streamType) {
      ((android.media.AudioAttributes.Builder)target).setLegacyStreamType(streamType);
      // Returns this so calls on the builder can be chained.
      return this;
   }

   public final void throwError(ErrorHandler handler) {
      ErrorReporter.report(handler);
      // Throwing null raises a NullPointerException, so this method never returns normally.
      throw null;
   }

   @Override
   public final boolean onNavigationItemSelected(MenuNode menu, MenuItem item) {
      ((NavigationView)target).getClass();
      return false;
   }

   @Override
   public final void onItemRangeRemoved(int position, int count) {
      ((androidx.recyclerview.widget.RecyclerView.Adapter)target).notifyItemRangeInserted(position, count);
   }

   @Override
   public final android.view.ViewGroup.LayoutParams getLayoutParams() {
      // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
      return new android.view.ViewGroup.LayoutParams(-2, -2);
   }

   @Override
   public final void refresh() {
      ConsentManager2 manager = (ConsentManager2)target;
      // Clears the flag under the same consentLock that guards the manager's other consent state.
      synchronized (manager.consentLock) {
         manager.formShown = false;
      }
   }

   /**
    * Only the latest entry that started at or before timeUs is considered; an earlier entry that
    * overlaps it is ignored. With [0,100) and [200,open), a timeUs of 150 picks the first entry,
    * which has ended, so the result is an empty list.
    */
   @Override
   public final ImmutableList getSegmentAt(long timeUs) {
      int count = this.indexOfFirstAfter(timeUs);
      if (count == 0) {
         return ImmutableList.of();
      } else {
         TrackPeriods entry = (TrackPeriods)((ArrayList)target).get(count - 1);
         long endTimeUs = entry.endTimeUs;
         return (endTimeUs == -9223372036854775807L || timeUs < endTimeUs) ? entry.periods : ImmutableList.of();
      }
   }

   @Override
   public final void shutdown() {
   }

   @Override
   public final void start() {
   }

   @Override
   public final boolean insertSorted(TrackPeriods entry, long timeUs) {
      long startTimeUs = entry.startTimeUs;
      boolean flag;
      // The start must not be the open-time marker; the result of this test goes to
      // Checks.checkArgumentFlag.
      if (startTimeUs != -9223372036854775807L) {
         flag = true;
      } else {
         flag = false;
      }

      Checks.checkArgumentFlag(flag);
      boolean activeNow = false;
      // activeNow starts out as whether the new entry itself covers timeUs.
      if (startTimeUs <= timeUs) {
         if (entry.endTimeUs != -9223372036854775807L && timeUs >= entry.endTimeUs) {
            flag = false;
         } else {
            flag = true;
         }

         activeNow = flag;
      }

      // keeps the list ordered by start time; a later entry that already started hides this one
      for (int index = ((ArrayList)target).size() - 1; index >= 0; index--) {
         if (startTimeUs >= ((TrackPeriods)((ArrayList)target).get(index)).startTimeUs) {
            ((ArrayList)target).add(index + 1, entry);
            return activeNow;
         }

         if (((TrackPeriods)((ArrayList)target).get(index)).startTimeUs <= timeUs) {
            activeNow = false;
         }
      }

      ((ArrayList)target).add(0, entry);
      return activeNow;
   }

   @Override
   public final String toString() {
      switch(this.kind) {
         case 12:
            // Only kind 12 adds the fragment to the text.
            return super.toString() + "{fragment=" + (RequestManagerFragment)target + "}";
         default:
            return super.toString();
      }
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, com.google.android.material.internal.ViewUtils.RelativePadding padding) {
      // A bottom inset is stored but never triggers repositioning; only left or right changes do.
      if (com.google.android.material.bottomappbar.BottomAppBarAccess.isPaddingBottomSystemWindowInsets((BottomAppBar)target)) {
         com.google.android.material.bottomappbar.BottomAppBarAccess.setBottomInset((BottomAppBar)target, insets.getSystemWindowInsetBottom());
      }

      boolean leftChanged;
      if (com.google.android.material.bottomappbar.BottomAppBarAccess.isPaddingLeftSystemWindowInsets((BottomAppBar)target)) {
         if (com.google.android.material.bottomappbar.BottomAppBarAccess.getLeftInset((BottomAppBar)target) != insets.getSystemWindowInsetLeft()) {
            leftChanged = true;
         } else {
            leftChanged = false;
         }

         com.google.android.material.bottomappbar.BottomAppBarAccess.setLeftInset((BottomAppBar)target, insets.getSystemWindowInsetLeft());
      } else {
         leftChanged = false;
      }

      boolean rightChanged = false;
      if (com.google.android.material.bottomappbar.BottomAppBarAccess.isPaddingRightSystemWindowInsets((BottomAppBar)target)) {
         if (com.google.android.material.bottomappbar.BottomAppBarAccess.getRightInset((BottomAppBar)target) != insets.getSystemWindowInsetRight()) {
            rightChanged = true;
         }

         com.google.android.material.bottomappbar.BottomAppBarAccess.setRightInset((BottomAppBar)target, insets.getSystemWindowInsetRight());
      }

      // Running menu and mode animators are cancelled before the cutout, FAB and menu positions
      // are recomputed.
      if (leftChanged || rightChanged) {
         Animator animator = com.google.android.material.bottomappbar.BottomAppBarAccess.getMenuAnimator((BottomAppBar)target);
         if (animator != null) {
            animator.cancel();
         }

         animator = com.google.android.material.bottomappbar.BottomAppBarAccess.getModeAnimator((BottomAppBar)target);
         if (animator != null) {
            animator.cancel();
         }

         com.google.android.material.bottomappbar.BottomAppBarAccess.setCutoutStateAndTranslateFab((BottomAppBar)target);
         com.google.android.material.bottomappbar.BottomAppBarAccess.setActionMenuViewPosition((BottomAppBar)target);
      }

      // The insets are returned unconsumed, so other views still receive them.
      return insets;
   }

   /**
    * Clears every pending callback on the handler, then finds this menu among the popup items. If
    * the menu is missing, nothing new is posted.
    */
   @Override
   public final void onActionItemChange(MenuNode menu, MenuItem2 item) {
      ((CascadingPopup)target).handler.removeCallbacksAndMessages(null);
      int size = ((CascadingPopup)target).items.size();
      int index = 0;

      while (true) {
         if (index >= size) {
            index = -1;
            break;
         }

         if (menu == ((AnchoredItem)((CascadingPopup)target).items.get(index)).menu) {
            break;
         }

         ++index;
      }

      if (index == -1) {
         return;
      }

      // The item after the matched one is passed on; it is null when the match is last, as with
      // index 2 of 3 items.
      ++index;
      AnchoredItem next;
      if (index < ((CascadingPopup)target).items.size()) {
         next = (AnchoredItem)((CascadingPopup)target).items.get(index);
      } else {
         next = null;
      }

      // Posted with the menu as its token and a 200 ms delay, so onMenuItemClick can cancel it
      // before it runs.
      HoverAction action = new HoverAction(this, next, item, menu, 0);
      ((CascadingPopup)target).handler.postAtTime(action, menu, SystemClock.uptimeMillis() + 200L);
   }

   @Override
   public final void onItemRangeMoved(int position, int count) {
      ((androidx.recyclerview.widget.RecyclerView.Adapter)target).notifyItemRangeRemoved(position, count);
   }

   @Override
   public final void reset() {
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      WindowInsetsCompat applied;
      // Insets are kept only when the layout fits system windows; otherwise null is stored.
      if (ViewCompat.getFitsSystemWindows((View)target)) {
         applied = insets;
      } else {
         applied = null;
      }

      // Layout is requested only when the stored insets actually change.
      if (!androidx.core.util.ObjectsCompat.equals(com.google.android.material.appbar.CollapsingToolbarLayoutAccess.getLastInsets((CollapsingToolbarLayout)target), applied)) {
         com.google.android.material.appbar.CollapsingToolbarLayoutAccess.setLastInsets((CollapsingToolbarLayout)target, applied);
         ((CollapsingToolbarLayout)target).requestLayout();
      }

      // The returned copy has its system window insets consumed, so children do not receive them
      // again.
      return insets.consumeSystemWindowInsets();
   }

   public final void throwUnsupported(Object value) {
      ErrorReporter.report(value);
      // Same as throwError: a NullPointerException is always thrown after reporting.
      throw null;
   }

   public TypedDelegate2(SignInHubActivity activity) {
      this.kind = 15;
      this.target = activity;
   }

   public TypedDelegate2(ConfigMarker config) {
      this.kind = 19;
      // A null config is rejected before it is stored.
      Checks.checkNotNull(config);
      this.target = config;
   }

   public TypedDelegate2(int kind) {
      // Kind 5 holds an audio-attributes builder, kind 28 a HashMap, and every other kind, 7
      // included, an ArrayList.
      if (kind == 5) {
         this.kind = kind;
         this.target = new android.media.AudioAttributes.Builder();
      } else {
         this.kind = kind;
         if (kind == 7) {
            this.target = new ArrayList();
         } else if (kind != 28) {
            this.target = new ArrayList();
         } else {
            this.target = new HashMap();
         }
      }
   }

   public TypedDelegate2(Uri uri, Context context) {
      this.kind = 3;
      // acquireUnstableContentProviderClient returns null when no provider matches, which is the
      // case queryProvider and close check for. The client stays held until close is called.
      this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
   }

   /**
    * Only configures the behavior; target is left null, so methods that cast it cannot be used
    * with this kind.
    */
   public TypedDelegate2(SwipeDismissBehavior behavior) {
      this.kind = 25;
      behavior.getClass();
      // Both swipe distances are clamped to the range 0 to 1, which leaves 0.1 and 0.6 unchanged.
      behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.1F), 1.0F));
      behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.6F), 1.0F));
      behavior.setSwipeDirection(0);
   }
}

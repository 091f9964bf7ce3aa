/*
 * Keeps a static table that maps playlist keys to the strategy objects producing their media. It
 * also stores saved pattern lists per key. loadStrategy checks the in-memory strategyCache first
 * and falls back to the "strategy_pattern_sp" preferences, while saveStrategy writes to both.
 */
package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class PlayStrategy {
    public static final Set registeredTypes;
    public static final Set videoKeys;
    public static final Map strategyByKey;
    public static final MediaMap sessionCache;
    public static final MediaMap strategyCache;

    static {
      // Audio playlist keys; each one has an entry in the table below.
      registeredTypes = LazyFactory2.setOf(new String[]{"liked", "mostly", "last_add", "songs", "sql"});
      // Video playlist keys, likewise mapped below.
      videoKeys = LazyFactory2.setOf(new String[]{"continue_play", "playlist_video", "unwatch_shorts", "mv"});
      sessionCache = new MediaMap();
      strategyCache = new MediaMap();
      // A key mapped to the same strategy class differs only by the int passed in, for example
      // "liked" with 1 and "mostly" with 2.
      Pair2[] pairs = new Pair2[] {

          new Pair2("liked", new AudioPatternSource(1)),
          new Pair2("mostly", new AudioPatternSource(2)),
          new Pair2("last_add", new AudioPatternSource(0)),
          new Pair2("songs", new AudioPatternSource(3)),
          new Pair2("sql", new AudioSqlStrategy(0)),
          new Pair2("continue_play", new ContinuePlayStrategy(0)),
          new Pair2("playlist_video", new PlaylistVideoSource(1)),
          new Pair2("unwatch_shorts", new ContinuePlayStrategy(2)),
          new Pair2("mv", new ContinuePlayStrategy(1))};

  strategyByKey = MapUtils3.mapOf(pairs);
    }  // 初始化块结束

  public static List loadStrategy(String key) {
    // An empty cached list counts as a miss, so preferences are read instead. A value loaded from
    // preferences is not put back into the cache, so every miss reads preferences again. The
    // result is null when neither source has the key.
    List list = (List) PlayStrategy.strategyCache.getOrDefault(key, null);
    if (list == null || list.isEmpty()) {
      Set stringSet = AppUtils2.getPrefs(LarkPlayerApplication.instance, "strategy_pattern_sp").prefs
          .getStringSet(key, null);
      // The list is stored as a string set, so duplicate entries collapse to one.
      list = stringSet != null ? CollectionHelpers.toList(stringSet) : null;
    }

    return list;
  }

  public static void saveStrategy(String key, ArrayList value) {
    // The cache is updated before preferences, so a later load finds the value in memory without
    // reading preferences.
    PlayStrategy.strategyCache.put(key, value);
      PrefsEditor editor = AppUtils2.getPrefs(LarkPlayerApplication.instance, "strategy_pattern_sp");
      editor.putStringSet(key, CollectionHelpers.toSet(value));
      editor.apply();
  }
}

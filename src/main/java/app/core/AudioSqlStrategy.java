/*
 * Runs a SQL query supplied by a remote Strategy against the local media database and returns the
 * media it matches. queryMedia first checks that the strategy carries SQL and that the fixed
 * database version lies within the strategy's range. It then rewrites the query with the
 * audio-only condition and executes it. Every failure surfaces as a RuntimeException whose message
 * starts with "sql_execution_failed".
 */
package app.core;

import com.tordevio.larkplayer.feature.fcm.model.Strategy;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.List;


public final class AudioSqlStrategy extends PlaylistStrategy {
    @Override
    public String getPrimaryKey() {
        // The secondary key delegates here, so both keys are always this same string.
        return "Audio Sql";
    }

    @Override
    public String getSecondaryKey() {
        return getPrimaryKey();
    }

    @Override
    public List<MediaWrapper> queryMedia(Strategy strategy) {
        strategy.toString();
        SystemUtils.isDebugLoggerEnabled();
        // A null query is rejected before any database work is attempted.
        if (strategy.getSql() == null) {
            throw new RuntimeException("sql_execution_failed : sql empty");
        }
        // The current database version is fixed at 72 and must fall inside the strategy's
        // inclusive range: min 60 and max 80 passes, while min 73 or max 71 throws with 72 in the
        // message.
        int i = 72;
        if (72 < strategy.getMinDBVersion() || i > strategy.getMaxDBVersion()) {
            throw new RuntimeException("sql_execution_failed : current db version " + i + " not match ");
        }
        try {
            String sql = strategy.getSql();
            Intrinsics.checkNotNull(sql);
            // The local_condition placeholder in the query is replaced by NOT (...) around the
            // audio-only condition.
            String replaceText = StringUtils.replaceText(sql, "local_condition", "NOT (" + MediaDatabase.getAudioOnlyCondition() + ')');
            SystemUtils.isDebugLoggerEnabled();
            ArrayList<MediaWrapper> queryMediaBySql = MediaDatabase.getInstance().queryMediasBySql(replaceText);
            queryMediaBySql.size();
            SystemUtils.isDebugLoggerEnabled();
            return queryMediaBySql;
        } catch (Throwable th) {
            throw new RuntimeException("sql_execution_failed : " + th.getMessage());
        }
    }

    @Override
    public String getType() {
        return "sql";
    }

    public AudioSqlStrategy(int i) {
        super(i);
    }
}

/*
 * Packs several unrelated background jobs into one Callable, chosen by the taskKind integer given
 * at construction, with target as the receiver and argument as the input. Kinds 1, 4 and 5 write
 * entities inside a Room transaction, kinds 2 and 3 read one row from a Room query into an entity,
 * kind 0 runs a loader, kind 6 fetches search suggestions over HTTP, kind 7 looks up a record,
 * kind 8 builds a split-install session state, kind 9 runs a Runnable, and any other kind handles
 * a crash reporting data collection decision. runInTransaction repeats the write kinds outside
 * call and returns Unit. Because every branch casts target and argument, the constructor arguments
 * must match the kind.
 */
package app.core;

import android.database.Cursor;
import android.os.Binder;
import android.os.Process;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.os.OperationCanceledException;

import com.tordevio.larkplayer.module.message.data.LPMessage;
import com.tordevio.larkplayer.module.search.SearchSuggestionTextView;
import com.tordevio.v4.gui.model.LarkTask;
import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.core.e16;
import kotlin.Unit;

public final class TaskRunnable3 implements Callable {
    /**
     * Selects the branch in call and runInTransaction; fixed for the object's lifetime.
     */
    public final int taskKind;
    /**
     * Receiver whose type depends on taskKind, such as a DAO, a loader task or a suggestion
     * watcher.
     */
    public final Object target;
    /**
     * Per-kind input, such as an entity, a query, a search string or a Boolean decision; it is not
     * final, so it may be set after construction.
     */
    public Object argument;

    /**
     * Write path usable from a transaction runner: kind 1 upserts one coin entity, kind 4 inserts
     * one message, and every other kind inserts a list of messages.
     */
    public final Unit runInTransaction() {
        Unit unit = Unit.INSTANCE;
        switch (taskKind) {
            case 1:
                LarkCoinDao larkCoinDao = (LarkCoinDao) target;
                androidx.room.RoomDatabase roomDatabase = larkCoinDao.database;
                // setTransactionSuccessful runs only when the write returns normally, so a
                // throwing write ends the transaction without commit and Room rolls it back.
                roomDatabase.beginTransaction();
                try {
                    larkCoinDao.coinAdapter.upsert((LarkCoin) argument);
                    larkCoinDao.database.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 4:
                MessageDao messageDao = (MessageDao) target;
                androidx.room.RoomDatabase roomDatabase2 = messageDao.database;
                roomDatabase2.beginTransaction();
                try {
                    messageDao.messageAdapter.insert((LPMessage) argument);
                    messageDao.database.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase2.endTransaction();
                }
            // Any kind other than 1 or 4 lands here, so argument must be a List of messages.
            default:
                MessageDao messageDao2 = (MessageDao) target;
                androidx.room.RoomDatabase roomDatabase3 = messageDao2.database;
                roomDatabase3.beginTransaction();
                try {
                    messageDao2.messageAdapter.insert((java.util.List) argument);
                    messageDao2.database.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase3.endTransaction();
                }
        }
    }

    /**
     * Dispatches on taskKind; the result is the entity, list pair, task or Unit that the chosen
     * kind produces, or null where the kind has nothing to return.
     */
    @Override
    public final Object call() {
        switch (taskKind) {
            case 0:
                // Marks the task as invoked before running it, so the flag is set even when the
                // load throws.
                BackgroundTask task = (BackgroundTask) target;
                task.invoked.set(true);
                try {
                    // Lowers the worker thread to the platform's background priority (10) so
                    // loading does not compete with the UI thread.
                    Process.setThreadPriority(10);
                    BackgroundTask task2 = (BackgroundTask) target;
                    try {
                        task2.loader.runLoad();
                    } catch (OperationCanceledException e) {
                        // A cancellation is only expected once the task was cancelled.
                        if (!task2.cancelled.get()) {
                            throw e;
                        }
                    }
                    // Pushes any pending Binder commands from this thread to the kernel after the
                    // load.
                    Binder.flushPendingCommands();
                } catch (Throwable e) {
                    try {
                        ((BackgroundTask) target).cancelled.set(true);
                        throw e;
                    } finally {
                        task.postResult(null);
                    }
                }
                // Normal path: the result posted and returned is always null; the loader's own
                // state carries the data.
                task.postResult(null);
                return null;
            // Kinds 1, 4 and 5 mirror runInTransaction but return Unit.INSTANCE through call.
            case 1:
                LarkCoinDao larkCoinDao = (LarkCoinDao) target;
                androidx.room.RoomDatabase roomDatabase = larkCoinDao.database;
                roomDatabase.beginTransaction();
                try {
                    larkCoinDao.coinAdapter.upsert((LarkCoin) argument);
                    larkCoinDao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 4:
                MessageDao messageDao = (MessageDao) target;
                androidx.room.RoomDatabase roomDatabase2 = messageDao.database;
                roomDatabase2.beginTransaction();
                try {
                    messageDao.messageAdapter.insert((LPMessage) argument);
                    messageDao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            case 5:
                MessageDao messageDao2 = (MessageDao) target;
                androidx.room.RoomDatabase roomDatabase3 = messageDao2.database;
                roomDatabase3.beginTransaction();
                try {
                    messageDao2.messageAdapter.insert((java.util.List) argument);
                    messageDao2.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase3.endTransaction();
                }
            // Reads the first row of a coin query; returns null when the cursor has no rows.
            case 2:
                LarkCoinDao larkCoinDao2 = (LarkCoinDao) target;
                LarkCoin larkCoin = null;
                Cursor coinCursor = DbUtils.query(larkCoinDao2.database, (androidx.room.RoomSQLiteQuery) argument);
                try {
                    int userIdColumn = JsonStore.getColumnIndex(coinCursor, "user_id");
                    int coinsColumn = JsonStore.getColumnIndex(coinCursor, "coins");
                    int createdTimeColumn = JsonStore.getColumnIndex(coinCursor, "initial_date");
                    int updatedTimeColumn = JsonStore.getColumnIndex(coinCursor, "expect_sign_date");
                    int lastSyncTimeColumn = JsonStore.getColumnIndex(coinCursor, "start_sign_date");
                    int pendingCountColumn = JsonStore.getColumnIndex(coinCursor, "continue_sign_days");
                    // Only the first row is used; any further rows are ignored.
                    if (coinCursor.moveToFirst()) {
                        String userIdString = null;
                        // A SQL NULL user id stays null instead of being read as a string.
                        if (!coinCursor.isNull(userIdColumn)) {
                            userIdString = coinCursor.getString(userIdColumn);
                        }
                        int coinsValue = coinCursor.getInt(coinsColumn);
                        LarkCoin entityCoin = new LarkCoin(userIdString, coinsValue);
                        long createdTimestamp = coinCursor.getLong(createdTimeColumn);
                        larkCoinDao2.converters.getClass();
                        // Each stored long is treated as epoch milliseconds; a stored value of 0
                        // gives a Calendar at the epoch start.
                        Calendar calendarCreated = Calendar.getInstance();
                        calendarCreated.setTimeInMillis(createdTimestamp);
                        entityCoin.createdTime = calendarCreated;
                        long updatedTimestamp = coinCursor.getLong(updatedTimeColumn);
                        larkCoinDao2.converters.getClass();
                        Calendar calendarUpdated = Calendar.getInstance();
                        calendarUpdated.setTimeInMillis(updatedTimestamp);
                        entityCoin.updatedTime = calendarUpdated;
                        long lastSyncTimestamp = coinCursor.getLong(lastSyncTimeColumn);
                        larkCoinDao2.converters.getClass();
                        Calendar calendarLastSync = Calendar.getInstance();
                        calendarLastSync.setTimeInMillis(lastSyncTimestamp);
                        entityCoin.lastSyncTime = calendarLastSync;
                        entityCoin.pendingCount = coinCursor.getInt(pendingCountColumn);
                        larkCoin = entityCoin;
                    }
                    return larkCoin;
                } finally {
                    coinCursor.close();
                    ((androidx.room.RoomSQLiteQuery) argument).release();
                }
            // Builds a task entity from the first row of the query, reading nullable text columns
            // only when present; returns null for an empty result.
            case 3:
                UserDataStore userDataStore = (UserDataStore) target;
                Cursor taskCursor = DbUtils.query(userDataStore.database, (androidx.room.RoomSQLiteQuery) argument);
                try {
                    int userColumn = JsonStore.getColumnIndex(taskCursor, "user_id");
                    int identifierColumn = JsonStore.getColumnIndex(taskCursor, "identifier");
                    int typeColumn = JsonStore.getColumnIndex(taskCursor, "type");
                    int rewardColumn = JsonStore.getColumnIndex(taskCursor, "reward_coins");
                    int stateColumn = JsonStore.getColumnIndex(taskCursor, "state");
                    int progressColumn = JsonStore.getColumnIndex(taskCursor, "progress");
                    int expiringDateColumn = JsonStore.getColumnIndex(taskCursor, "expiring_date");
                    if (taskCursor.moveToFirst()) {
                        String userString = null;
                        if (!taskCursor.isNull(userColumn)) {
                            userString = taskCursor.getString(userColumn);
                        }
                        String identifierString = null;
                        if (!taskCursor.isNull(identifierColumn)) {
                            identifierString = taskCursor.getString(identifierColumn);
                        }
                        int typeValue = taskCursor.getInt(typeColumn);
                        LarkTask entityTask = new LarkTask(userString, identifierString, typeValue);
                        int rewardValue = taskCursor.getInt(rewardColumn);
                        entityTask.setRewardCoins(rewardValue);
                        int stateValue = taskCursor.getInt(stateColumn);
                        entityTask.setState(stateValue);
                        String progressString = null;
                        if (!taskCursor.isNull(progressColumn)) {
                            // Progress is kept as raw text and may be null.
                            progressString = taskCursor.getString(progressColumn);
                        }
                        entityTask.setProgress(progressString);
                        long expiringTimestamp = taskCursor.getLong(expiringDateColumn);
                        userDataStore.cache.getClass();
                        Calendar calendarExpiring = Calendar.getInstance();
                        calendarExpiring.setTimeInMillis(expiringTimestamp);
                        entityTask.setExpiringDate(calendarExpiring);
                        return entityTask;
                    }
                    return null;
                } finally {
                    taskCursor.close();
                    ((androidx.room.RoomSQLiteQuery) argument).release();
                }
            // Fetches search suggestions for the query string in argument; returns null when the
            // field has no listener, the holder is not expanded, or the request or parse fails.
            case 6:
                Object activatorObj = ((MultiTextWatcher) target).target;
                SearchSuggestionTextView searchableField = (SearchSuggestionTextView) activatorObj;
                RequestSuggestionListener activatorListener = searchableField.requestSuggestionListener;
                if (activatorListener != null) {
                    String queryString = (String) argument;
                    RequestSuggestionDelegate suggestionListener = (RequestSuggestionDelegate) activatorListener;
                    // Suggestions are requested only while the search holder is expanded.
                    if (((SearchActionHolder) suggestionListener.holder).expanded) {
                        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                        ((SearchActionHolder) suggestionListener.holder).getClass();
                        // The base URL comes from the suggestion_api config key, with a built-in
                        // default endpoint when that key has no value.
                        String configBaseUrl = AppPrefs.getConfigString("suggestion_api", "https://clients1.google.com/complete/search?nolabels=t&client=youtube&ds=yt");
                        okhttp3.HttpUrl.Builder builderA = okhttp3.HttpUrl.parse(configBaseUrl).newBuilder();
                        // addQueryParameter encodes the query, so spaces or symbols in the search
                        // text are escaped for the URL.
                        builderA.addQueryParameter("q", queryString);
                        requestBuilder.url(builderA.build());
                        requestBuilder.method("GET", null);
                        okhttp3.Request requestA = requestBuilder.build();
                        okhttp3.OkHttpClient suggestClientWrapper = ((SearchActionHolder) suggestionListener.holder).suggestClientWrapper;
                        okhttp3.Response httpResponseA = null;
                        String suggestContentA;
                        try {
                            // The call is synchronous and runs on the worker thread, through the
                            // Firebase Performance wrapper around OkHttp.
                            httpResponseA = FirebasePerfOkHttpClient.execute(suggestClientWrapper.newCall(requestA));
                            suggestContentA = httpResponseA.body().string();
                        } catch (IOException exception) {
                            exception.printStackTrace();
                            return null;
                        } finally {
                            if (httpResponseA != null) {
                                try {
                                    httpResponseA.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        SuggestionResult unmarshallerA;
                        try {
                            unmarshallerA = SuggestionParser.parse(suggestContentA);
                            // A parser that yields null means no suggestions, not an error.
                            if (unmarshallerA == null) {
                                return null;
                            }
                        } catch (Exception e) {
                            // The log message carries the first 20 characters of the body only
                            // when it is longer than 20; a 50-character body adds characters 0 to
                            // 19, and a 15-character body adds none.
                            String message = suggestContentA != null && suggestContentA.length() > 20
                                    ? "input transform failed - " + suggestContentA.substring(0, 20)
                                    : "input transform failed - ";
                            ErrorReporter.logException(new IOException(message, e));
                            return null;
                        }
                        // The first list of the pair stays empty; only the second holds suggestion
                        // texts.
                        ArrayList usageEventA = new ArrayList();
                        ArrayList usageItemsA = new ArrayList();
                        List<SuggestionItem> wrapperItemsA = unmarshallerA.items;
                        if (wrapperItemsA != null) {
                            Iterator<SuggestionItem> iterator = wrapperItemsA.iterator();
                            while (iterator.hasNext()) {
                                SuggestionItem elementA = iterator.next();
                                String elementTextA = elementA.text;
                                // Non-empty texts have HTML markup stripped, so a suggestion
                                // holding b tags becomes plain text; null or empty texts are added
                                // unchanged.
                                if (!TextUtils.isEmpty(elementTextA)) { Spanned spannedText = Html.fromHtml(elementTextA); elementTextA = spannedText.toString(); }
                                usageItemsA.add(elementTextA);
                            }
                        }
                        // Item order from the parser is kept in the returned list.
                        return new ListPair(usageEventA, usageItemsA);
                    }
                }
                return null;
            // Makes sure the service is initialized and its store is ready before looking up the
            // package name held in argument.
            case 7:
                ScopedLookup task7 = (ScopedLookup) target;
                task7.service.ensureInitialized();
                AppRecordStore teamsA = task7.service.store;
                AnalyticsService.checkReady(teamsA);
                String packageNameA = (String) argument;
                return teamsA.lookup(packageNameA);
            // Builds the first state of a new split-install session from the previous session
            // data, which may be null.
            case 8:
                KeyframeData keyA = (KeyframeData) argument;
                SplitInstallRequestBuilder builderB = (SplitInstallRequestBuilder) target;
                int defaultA = Constants.defaultValue;
                int statusA = 0;
                if (keyA != null) {
                    int tempA = keyA.status;
                    statusA = tempA;
                }
                // Only a missing previous state or one whose status is 0, 5, 6 or 7 may start a
                // new session; any other status throws a split-install error.
                if (statusA != 0 && statusA != 5 && statusA != 6 && statusA != 7) {
                    throw new SplitInstallException(-1);
                }
                // The new session id follows the previous one: no previous data gives 1, and a
                // previous id of 3 gives 4.
                int effectA = (keyA == null) ? 1 : (keyA.sessionId + 1);
                List elementsB = builderB.moduleNames;
                ArrayList usageEventB = new ArrayList();
                // The new state lists the builder's module names and starts with an empty second
                // list.
                KeyframeData dataK = KeyframeData.create(effectA, 1, 0, 0L, 0L, elementsB, usageEventB);
                return dataK;
            // Runs the Runnable held in argument on the calling thread and returns null.
            case 9:
                java.lang.Runnable forwardA = (java.lang.Runnable) argument;
                forwardA.run();
                return null;
            // Handles a data collection decision for crash reports, where argument is a Boolean:
            // true sends reports, false deletes them.
            default:
                if ((Boolean) argument) {
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    boolean logA = (Boolean) argument;
                    FlexibleDelegate flexDelegateB = (FlexibleDelegate) target;
                    DataCollectionArbiter settingsB = ((CrashlyticsController) flexDelegateB.second).dataCollectionArbiter;
                    // Completes the approval, then chains a continuation on the pending task, run
                    // on the controller's background executor.
                    if (logA) { settingsB.approval.complete(null); Executor logExecutorA = (Executor) ((CrashlyticsController) flexDelegateB.second).backgroundWorker.executor; return ((com.google.android.gms.tasks.Task) flexDelegateB.first).onSuccessTask(logExecutorA, (com.google.android.gms.tasks.SuccessContinuation) new FlexibleDelegate(8, this, logExecutorA)); } else throw new IllegalStateException("An invalid data collection token was used.");
                } else {
                    // On a false decision, unsent report files are deleted before the waiting task
                    // is completed.
                    Log.isLoggable("FirebaseCrashlytics", 2);
                    FlexibleDelegate flexDelegateA = (FlexibleDelegate) target;
                    CrashlyticsController workerA = (CrashlyticsController) flexDelegateA.second;
                    ReportFileFilter filterA = CrashlyticsController.reportFileFilter;
                    // Deletes only the files in the app files directory that the report filter
                    // accepts; listFiles returning null becomes an empty list.
                    List filesA = CrashReportFileStore.asListOrEmpty(((File) workerA.appFiles.directory).listFiles(filterA));
                    Iterator iteratorA = filesA.iterator();
                    while (iteratorA.hasNext()) { ((File) iteratorA.next()).delete(); }
                    CrashReportFileStore storeA = ((CrashlyticsController) flexDelegateA.second).reportingCoordinator.persistence.fileStore;
                    // Clears the regular, priority and native report directories.
                    FileCleaner.deleteAll(CrashReportFileStore.asListOrEmpty(((File) storeA.reportsDir).listFiles())); FileCleaner.deleteAll(CrashReportFileStore.asListOrEmpty(((File) storeA.priorityDir).listFiles())); FileCleaner.deleteAll(CrashReportFileStore.asListOrEmpty(((File) storeA.nativeDir).listFiles()));
                    // Marks reports as handled so anything waiting on that task can proceed; the
                    // returned task is already complete with null.
                    CompletableTask promiseA = ((CrashlyticsController) flexDelegateA.second).reportsHandled; promiseA.complete(null);
                    return com.google.android.gms.tasks.Tasks.forResult(null);
                }
        }
    }

    /**
     * Kind 0 loader task; argument stays null.
     */
    public TaskRunnable3(BackgroundTask object) {
        taskKind = 0;
        target = object;
    }

    /**
     * General form used for every other kind; the caller must pass a target and argument whose
     * types match the kind.
     */
    public TaskRunnable3(int kind, Object object1, Object object2) {
        taskKind = kind;
        target = object1;
        argument = object2;
    }

    /**
     * Kind 8 split-install task; the previous session data may be null.
     */
    public TaskRunnable3(KeyframeData data, SplitInstallRequestBuilder builder) {
        taskKind = 8;
        argument = data;
        target = builder;
    }
}

package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class HiddenCountLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements TwoArgFunction {
    public Object scope;
    public final TextView $view;

    public HiddenCountLoader(TextView textView, Continuation continuation) {
        super(2, continuation);
        this.$view = textView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the scope onto a new instance, and invokeSuspend reads it from there.
        HiddenCountLoader coroutine = (HiddenCountLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HiddenCountLoader loader = new HiddenCountLoader(this.$view, continuation);
        loader.scope = obj;
        return loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        MediaDatabase instance = MediaDatabase.getInstance();
        long j = 0;
        // The query runs while holding the database instance's lock.
        synchronized (instance) {
            Cursor cursor = null;
            boolean noDatabase = false;
            try {
                SQLiteDatabase database = instance.getReadableDb();
                // A null readable database leaves the count at 0.
                if (database == null) {
                    noDatabase = true;
                } else {
                    cursor = database.rawQuery(String.format(Locale.US, "SELECT COUNT(%s) FROM %s WHERE %s ", "_id", "media_table", MediaDatabase.getAudioOnlyCondition()), null);
                    if (cursor != null) {
                        // COUNT returns a single row, so column 0 of the first row is the total.
                        cursor.moveToFirst();
                        j = cursor.getLong(0);
                    }
                }
            } catch (Exception e) {
                // Any failure is logged, and the count stays 0 instead of the error propagating.
                ErrorReporter.logException("getHiddenMediasCount", e);
            } finally {
                if (!noDatabase) {
                    AppHelper2.closeQuietly(cursor);
                }
            }
        }
        // Narrowed to int. The view update is launched only after this store.
        ChartDataRef.filterMusicCount = (int) j;
        CoroutineDispatcher coroutineDispatcher = AppDispatchers.DEFAULT;
        AppUtils4.launchCoroutine(coroutineScope, Dispatchers.getMain(), 0, new HiddenCountViewUpdate(this.$view, null), 2);
        return Unit.INSTANCE;
    }
}

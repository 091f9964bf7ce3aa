package app.core;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.cloudmessaging.RpcAccess;
import com.google.android.gms.cloudmessaging.zzv;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.MetadataAccess;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.installations.InstallationTokenResult;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.ViewStub;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.base.widget.scrollbar.RecyclerViewScrollBar;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Several roles share these untyped fields, and each method casts them to the types it expects.
 * Call only the methods that match how the instance was built, or the casts throw
 * ClassCastException.
 */
public final class CloudMessageBuilder
{
    public Object autoMetadata;
    public Object data;
    public Object layoutState;
    public Object scrollBar;
    public Object target;
    public Object transportName;

    public CloudMessageBuilder() {}

    public CloudMessageBuilder(final ViewStub viewStub) {
        super();
        this.transportName = new StubInflateListener(this);
        this.scrollBar = viewStub;
        ((ViewStub)this.scrollBar).setOnInflateListener((ViewStub.OnInflateListener)this.transportName);
    }

    public static void clearCache(final CloudMessageBuilder cloudMessageBuilder) {
        cloudMessageBuilder.data = null;
    }

    public static String encodeString(final CrashReportFileStore crashReportFileStore, final String s) {
        return new UserMetadataStore(crashReportFileStore).readUserId(s);
    }

    /**
     * Requires autoMetadata to already hold a Map; otherwise this throws instead of dropping the
     * entry.
     */
    public final void putAutoMetadata(final String s, final String s2) {
        final Map map = (Map)this.autoMetadata;
        if (map != null) {
            map.put(s, s2);
            return;
        }
        throw new IllegalStateException("Property \"autoMetadata\" has not been set");
    }

    public final void setEncodedPayload(final EncodedPayload target) {
        if (target != null) {
            this.target = target;
            return;
        }
        throw new NullPointerException("Null encodedPayload");
    }

    public CloudMessageBuilder(final String s, final CrashReportFileStore crashReportFileStore, final AppStateHolder target) {
        this.layoutState = new MediaListController(this, false);
        this.data = new MediaListController(this, true);
        this.autoMetadata = new AtomicMarkableReference<>(null, false);
        this.transportName = s;
        this.scrollBar = new UserMetadataStore(crashReportFileStore);
        this.target = target;
    }

    /**
     * Collects every unset required property before failing, so one error lists all of them, e.g.
     * "Missing required properties: encodedPayload uptimeMillis". scrollBar is not checked and may
     * be null.
     */
    public final EventInternal build() {
        String s = "";
        if (this.transportName == null) {
            s = " transportName";
        }
        String s2 = s;
        if (this.target == null) {
            s2 = s.concat(" encodedPayload");
        }
        String s3 = s2;
        if (this.layoutState == null) {
            s3 = HashUtils.append(s2, " eventMillis");
        }
        String s4 = s3;
        if (this.data == null) {
            s4 = HashUtils.append(s3, " uptimeMillis");
        }
        s = s4;
        if (this.autoMetadata == null) {
            s = HashUtils.append(s4, " autoMetadata");
        }
        if (s.isEmpty()) {
            final EventInternal.Builder builder = EventInternal.builder().setTransportName((String)this.transportName).setCode((Integer)this.scrollBar)
                    .setEncodedPayload((EncodedPayload)this.target).setEventMillis((Long)this.layoutState).setUptimeMillis((Long)this.data);
            for (final Object entry : ((Map)this.autoMetadata).entrySet()) {
                builder.addMetadata((String)((Map.Entry)entry).getKey(), (String)((Map.Entry)entry).getValue());
            }
            return builder.build();
        }
        throw new IllegalStateException("Missing required properties:".concat(s));
    }

    public final Task attachErrorHandler(final Task task) {
        return task.continueWith(DirectExecutor.INSTANCE, new IndexedContinuation(19, this));
    }

    /**
     * The token, or the unregistered id, that a messaging RPC reply carries; any other reply
     * throws. "RST" means the instance id was reset.
     */
    public final String handleResponse(final Bundle response) throws IOException {
        if (response == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        final String token = response.getString("registration_id");
        if (token != null) {
            return token;
        }
        final String unregistered = response.getString("unregistered");
        if (unregistered != null) {
            return unregistered;
        }
        final String error = response.getString("error");
        if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (error != null) {
            throw new IOException(error);
        }
        Log.w("FirebaseMessaging", "Unexpected response: " + response, new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /**
     * Scroll range is the end offset of the last section minus the visible content height, and is
     * never negative. E.g. content 3000, height 1000, padding 20 + 20 gives 3000 - 1000 + 40 =
     * 2040.
     */
    public final int computeScrollRange() {
        final ItemOffsetCalculator itemOffsetCalculator = (ItemOffsetCalculator)this.layoutState;
        return Math.max(0, itemOffsetCalculator.computeOffset(itemOffsetCalculator.sections.size() - 1, true) - ((RecyclerView)this.target).getHeight() + ((RecyclerView)this.target).getPaddingTop() + ((RecyclerView)this.target).getPaddingBottom());
    }

    /**
     * Rebuilds the per-position layout tables from the adapter. The tables stay empty when there
     * is no adapter or the layout manager is not linear.
     */
    public final void rebuildItems() {
        final ItemOffsetCalculator itemOffsetCalculator = (ItemOffsetCalculator)this.layoutState;
        itemOffsetCalculator.sections.clear();
        itemOffsetCalculator.headerSizes.clear();
        itemOffsetCalculator.itemSizes.clear();
        final RecyclerView.Adapter adapter = ((RecyclerView)this.target).getAdapter();
        if (adapter == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = ((RecyclerView)this.target).getLayoutManager();
        LinearLayoutManager linearLayoutManager;
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager)layoutManager;
        }
        else {
            linearLayoutManager = null;
        }
        if (linearLayoutManager == null) {
            return;
        }
        SectionAdapter sectionAdapter;
        if (adapter instanceof SectionAdapter) {
            sectionAdapter = (SectionAdapter)adapter;
        }
        else {
            sectionAdapter = null;
        }
        // The loop reads the section adapter from this field; null means every item is a
        // full-width non-header.
        this.transportName = sectionAdapter;
        GridLayoutManager gridLayoutManager;
        if (linearLayoutManager instanceof GridLayoutManager) {
            gridLayoutManager = (GridLayoutManager)linearLayoutManager;
        }
        else {
            gridLayoutManager = null;
        }
        int spanCount;
        if (gridLayoutManager != null) {
            spanCount = gridLayoutManager.getSpanCount();
        }
        else {
            // A non-grid list behaves as a grid with one column.
            spanCount = 1;
        }
        final ArrayList sections = ((ItemOffsetCalculator)this.layoutState).sections;
        final SparseIntArray sparseIntArray = new SparseIntArray();
        final SparseIntArray sparseIntArray2 = new SparseIntArray();
        final int itemCount = adapter.getItemCount();
        int spanSize = 0;
        int groupStart = 0;
        for (int position = 0; position < itemCount; position++) {
            final SectionAdapter spanAdapter = (SectionAdapter)this.transportName;
            int itemSpan;
            if (spanAdapter != null) {
                itemSpan = spanAdapter.getSpanSize(position);
            }
            else {
                itemSpan = spanCount;
            }
            // A new run of items starts whenever the span size changes.
            if (spanSize != itemSpan) {
                groupStart = position;
                spanSize = itemSpan;
            }
            final int itemViewType = adapter.getItemViewType(position);
            final SectionAdapter typeAdapter = (SectionAdapter)this.transportName;
            boolean isHeader;
            if (typeAdapter != null) {
                isHeader = typeAdapter.isSectionHeader(itemViewType);
            }
            else {
                isHeader = false;
            }
            // Each entry gets copies of the counts gathered before its position, so later puts do
            // not change earlier entries.
            sections.add(new SectionInfo(itemViewType, isHeader, sparseIntArray2.clone(), sparseIntArray.clone()));
            // Only the first item of each row is counted. With spanCount 4 and itemSpan 2 the
            // divisor is 2, so groupStart, +2, +4 count. itemSpan must be between 1 and spanCount,
            // or the division throws ArithmeticException.
            if ((position - groupStart) % (spanCount / itemSpan) == 0) {
                if (isHeader) {
                    // Header rows are keyed by position; other rows are counted per view type.
                    sparseIntArray.put(position, 0);
                }
                else {
                    sparseIntArray2.put(itemViewType, sparseIntArray2.get(itemViewType, 0) + 1);
                }
            }
        }
    }

    /**
     * Failures while filling the bundle come back as a failed task, not as a thrown exception.
     * Service version 12000000 or higher uses messenger IPC. Lower versions use the legacy path
     * only if a service is present; otherwise the task fails with MISSING_INSTANCEID_SERVICE.
     */
    public final Task sendMessage(final String s, final String s2, final Bundle bundle) {
        try {
            this.populateBundle(s, s2, bundle);
            final Rpc rpcSender = (Rpc)this.layoutState;
            final int serviceVersion = RpcAccess.getServiceVersion(rpcSender);
            final DirectExecutor executor = DirectExecutor.INSTANCE;
            Object result;
            if (serviceVersion >= 12000000) {
                result = zzv.zzb(RpcAccess.getContext(rpcSender)).zzd(1, bundle).continueWith(executor, RpcAccess.resultMapper());
            }
            else if (RpcAccess.getServiceState(rpcSender) != 0) {
                result = RpcAccess.sendLegacy(rpcSender, bundle).continueWithTask(executor, RpcAccess.retryContinuation(rpcSender, bundle));
            }
            else {
                result = LazyFactory2.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
            }
            return (Task)result;
        }
        catch (final InterruptedException | ExecutionException ex) {
            return LazyFactory2.forException(ex);
        }
    }

    public final void populateBundle(final String str, final String s, final Bundle bundle) throws InterruptedException, ExecutionException {
        bundle.putString("scope", s);
        bundle.putString("sender", str);
        // sender and subtype always carry the same value.
        bundle.putString("subtype", str);
        final FirebaseApp firebaseApp = (FirebaseApp)this.scrollBar;
        // getOptions checks that the app was not deleted before it reads the options.
        bundle.putString("gmp_app_id", firebaseApp.getOptions().getApplicationId());
        final Object appVersionInfo = this.target;
        final int gmsVersion;
        // The GMS version code is looked up once and cached under the lock. If the package is
        // missing the code stays 0, so the lookup runs again on the next call.
        synchronized (appVersionInfo) {
            if (MetadataAccess.getGmsVersionCode(appVersionInfo) == 0) {
                PackageInfo packageInfo = null;
                try {
                    packageInfo = MetadataAccess.getContext(appVersionInfo).getPackageManager().getPackageInfo("com.google.android.gms", 0);
                }
                catch (final PackageManager.NameNotFoundException obj) {
                    obj.toString();
                }
                if (packageInfo != null) {
                    MetadataAccess.setGmsVersionCode(appVersionInfo, packageInfo.versionCode);
                }
            }
            gmsVersion = MetadataAccess.getGmsVersionCode(appVersionInfo);
        }
        bundle.putString("gmsv", Integer.toString(gmsVersion));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", MetadataAccess.getAppVersionCode(this.target));
        bundle.putString("app_ver_name", MetadataAccess.getAppVersionName(this.target));
        final FirebaseApp firebaseApp2 = (FirebaseApp)this.scrollBar;
        // getName checks that the app was not deleted before it reads the name.
        final String s2 = firebaseApp2.getName();
        String str2;
        try {
            // Flag 11 is URL_SAFE | NO_WRAP | NO_PADDING (8 + 2 + 1). The fallback keeps the key
            // present even when hashing fails.
            str2 = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(s2.getBytes()), 11);
        }
        catch (final NoSuchAlgorithmException ex) {
            str2 = "[HASH-ERROR]";
        }
        bundle.putString("firebase-app-name-hash", str2);
        try {
            // A failed token lookup only leaves out the auth header. A failure in the id lookup
            // below propagates to the caller.
            final String token = ((InstallationTokenResult)LazyFactory2.await(((FirebaseInstallationsApi)this.transportName).getToken(false))).getToken();
            if (!TextUtils.isEmpty(token)) {
                bundle.putString("Goog-Firebase-Installations-Auth", token);
            }
        }
        catch (final ExecutionException | InterruptedException ex2) {}
        bundle.putString("appid", (String)LazyFactory2.await(((FirebaseInstallationsApi)this.transportName).getId()));
        bundle.putString("cliv", "fcm-24.1.0");
        final HeartbeatSource heartbeatSource = (HeartbeatSource)((com.google.firebase.inject.Provider)this.autoMetadata).get();
        final ScopeHolder scopeHolder = (ScopeHolder)((com.google.firebase.inject.Provider)this.data).get();
        if (heartbeatSource != null && scopeHolder != null) {
            final int heartbeatCode = ((HeartbeatSubmitter)heartbeatSource).tryConsumeHeartbeat();
            // A code of 1 sends neither client header.
            if (heartbeatCode != 1) {
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(Assertions.toLogType(heartbeatCode)));
                bundle.putString("Firebase-Client", scopeHolder.getAllScopes());
            }
        }
    }

    /**
     * Places the thumb at the same fraction of its track as the list is scrolled; the track is the
     * bar height minus the thumb height. E.g. track 800, offset 500, range 2000 gives Y = 200.
     */
    public final void updateHandlePosition() {
        ((ItemOffsetCalculator)this.layoutState).updateVisibleSizes((RecyclerView)this.target);
        final ItemOffsetCalculator itemOffsetCalculator = (ItemOffsetCalculator)this.layoutState;
        final int offset = itemOffsetCalculator.firstOffset + itemOffsetCalculator.computeOffset(itemOffsetCalculator.firstPosition, false);
        int clampedOffset;
        if (offset > 0) {
            clampedOffset = offset;
        }
        else {
            clampedOffset = 0;
        }
        final int computeScrollRange = this.computeScrollRange();
        final int trackHeight = ((RecyclerViewScrollBar)this.scrollBar).getHeight() - ((RecyclerViewScrollBar)this.scrollBar).getHandleThumb().getHeight();
        float thumbY;
        // A zero range means the content fits. The thumb is pinned to the top and the division by
        // zero is avoided.
        if (computeScrollRange == 0) {
            thumbY = 0.0f;
        }
        else {
            thumbY = trackHeight * (clampedOffset / (float)computeScrollRange);
        }
        ((RecyclerViewScrollBar)this.scrollBar).getHandleThumb().setY(thumbY);
    }

    /**
     * Marks the map dirty under the lock only when the value actually changed, then schedules at
     * most one pending write.
     */
    public final void setIfChanged(final String key, final String value) {
        final MediaListController mediaListController = (MediaListController)this.layoutState;
        synchronized (mediaListController) {
            if (!((LimitedKeyMap)((AtomicMarkableReference)mediaListController.items).getReference()).putIfChanged(key, value)) {
                return;
            }
            ((AtomicMarkableReference)mediaListController.items).set((LimitedKeyMap)((AtomicMarkableReference)mediaListController.items).getReference(), true);
        }
        final QueuedTask queuedTask = new QueuedTask(2, mediaListController);
        final AtomicReference backing = (AtomicReference)mediaListController.backing;
        // The compareAndSet succeeds only while no write is queued. If one is already queued, it
        // picks up this change and the loop ends. It retries only if the slot became empty again
        // in between.
        do {
            if (backing.compareAndSet(null, queuedTask)) {
                ((AppStateHolder)((CloudMessageBuilder)mediaListController.listeners).target).continueWithTask(queuedTask);
                break;
            }
        } while (backing.get() == null);
    }
}

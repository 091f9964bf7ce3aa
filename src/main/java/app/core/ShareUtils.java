/*
 * Builds and launches Android share flows. getShareTargets queries ACTION_SEND activities for a
 * mime type, puts preferred packages first, wraps the results as ShareTarget items, then reorders
 * them by a share history in AppPrefs that it rewrites on every call. performShare builds the send
 * intent for uris and/or text and opens a chooser from the nearest Activity. shareMedia and
 * shareLink feed performShare and report click_share analytics. The static defaultCopyItem and
 * shareTargets are overwritten on each getShareTargets call, so they hold the last result.
 */
package app.core;

import rx.Observable;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.provider.GenericFileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.CollectionFunctions;
import app.core.MainThreadSchedulers;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public abstract class ShareUtils {
    /**
     * Recreated on every getShareTargets call as a copy-url item with no ResolveInfo.
     */
    public static ShareTarget defaultCopyItem;
    /**
     * Wrapped targets from the last getShareTargets call; once that call has run, this is an empty
     * list rather than null when nothing matched.
     */
    public static ArrayList shareTargets;
    /**
     * Packages dropped from every query whose type is not text/plain.
     */
    public static final String[] videoPlayerPackages = {"com.roku.remote", "com.mxtech.videoplayer.ad", "com.playit.videoplayer", "org.videolan.vlc", "video.player.videoplayer", "video.player.audio.player.music", "uplayer.video.player", "com.kmplayer", "dn.video.player"};
    /**
     * Order in which text/plain targets from these packages are moved to the front. Targets from
     * unlisted packages keep their query order after them.
     */
    public static final String[] messagingPackages = {"com.whatsapp", "com.facebook.katana", "com.facebook.orca", "com.twitter.android", "com.android.mms", "com.viber.voip", "jp.naver.line.android", "com.sec.android.app.memo", "com.samsung.android.app.memo", "com.sec.chaton", "com.google.android.gm", "com.android.email", "com.bsb.hike", "com.google.android.apps.plus", "com.google.android.talk", "com.tencent.mm", "org.telegram.messenger", "com.evernote", "com.tencent.mobileqq", "com.tencent.qqlite", "com.sina.weibo", "com.tumblr", "com.google.android.apps.messaging", "com.bbm", SharePackages.FEATURED};
    /**
     * Front order for video, audio and any-file targets, applied by sortPriorityTargetsFirst.
     */
    public static final String[] fileSharePackages = {"com.whatsapp", "com.instagram.android", "com.facebook.katana", "com.android.bluetooth", "com.mediatek.bluetooth", "com.lenovo.anyshare", "com.lenovo.anyshare.gps", "com.sec.android.app.FileShareClient", "com.sec.android.app.FileTransferClient", "com.samsung.android.app.FileShareClient", "com.dewmobile.kuaiya", "com.dewmobile.kuaiya.play", "cn.andouya", "com.estrongs.android.pop", "com.google.android.apps.docs", "cn.xender", "com.cshare", "com.cshare.free", "com.dropbox.android", "com.forshared", "com.flyingottersoftware.mega", "nz.mega.android", "com.mediafire.android"};

    /**
     * Returns matching ResolveInfo entries in PackageManager order, with the type used as the
     * intent's mime type. A null context or package manager gives an empty list.
     */
    public static ArrayList queryShareTargets(Context context, String str) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType(str);
        boolean excludePlayers = !str.equals("text/plain");
        ArrayList arrayList = new ArrayList<>();
        if (context != null && context.getPackageManager() != null) {
            ArrayList playerPackages = new ArrayList<>(Arrays.asList(videoPlayerPackages));
            for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 0)) {
                if (resolveInfo != null) {
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    if (activityInfo != null) {
                        ApplicationInfo applicationInfo = activityInfo.applicationInfo;
                        // Keep targets with a label and an icon, skipping video players for media,
                        // this app itself and the Drive copy-to-clipboard activity
                        if (applicationInfo != null
                                && (activityInfo.labelRes != 0 || resolveInfo.labelRes != 0 || applicationInfo.labelRes != 0)
                                && (activityInfo.icon != 0 || resolveInfo.icon != 0 || applicationInfo.icon != 0)
                                && !TextUtils.isEmpty(activityInfo.packageName)
                                && (!excludePlayers || playerPackages.isEmpty() || !playerPackages.contains(resolveInfo.activityInfo.packageName))
                                && !resolveInfo.activityInfo.packageName.equals(context.getPackageName())
                                && (!resolveInfo.activityInfo.packageName.equals("com.google.android.apps.docs")
                                || !resolveInfo.activityInfo.name.equals("com.google.android.apps.docs.drive.clipboard.SendTextToClipboardActivity"))) {
                            arrayList.add(resolveInfo);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Stable partition: the outer loop runs over fileSharePackages, so front items follow that
     * list's order, not the input's. Matches are removed from the argument, which is left holding
     * only the rest. Example: targets from com.google.android.apps.docs, an unlisted package X and
     * com.whatsapp come out as whatsapp, docs, X, since com.whatsapp is listed first.
     */
    public static ArrayList sortPriorityTargetsFirst(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList();
        for (String str : fileSharePackages) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ResolveInfo resolveInfo = (ResolveInfo) it.next();
                if (resolveInfo.activityInfo.packageName.equals(str)) {
                    arrayList2.add(resolveInfo);
                    it.remove();
                }
            }
        }
        arrayList2.addAll(arrayList);
        return arrayList2;
    }

    public static ArrayList<ShareTarget> getShareTargets(Context context, String str, int i) {
        defaultCopyItem = new ShareTarget(R.drawable.ic_copy_container, R.string.copy_url, (ResolveInfo) null);
        ArrayList arrayList = null;
        if ("video/*".equals(str)) {
            arrayList = sortPriorityTargetsFirst(queryShareTargets(context, "video/*"));
        } else if ("audio/*".equals(str)) {
            arrayList = sortPriorityTargetsFirst(queryShareTargets(context, "audio/*"));
        } else if ("*/*".equals(str)) {
            arrayList = sortPriorityTargetsFirst(queryShareTargets(context, "*/*"));
        } else {
            ArrayList queryShareTargets = queryShareTargets(context, "text/plain");
            // Same front ordering as sortPriorityTargetsFirst, but driven by messagingPackages.
            ArrayList arrayList2 = new ArrayList();
            for (String str2 : messagingPackages) {
                Iterator it = queryShareTargets.iterator();
                while (it.hasNext()) {
                    ResolveInfo resolveInfo = (ResolveInfo) it.next();
                    if (resolveInfo.activityInfo.packageName.equals(str2)) {
                        arrayList2.add(resolveInfo);
                        it.remove();
                    }
                }
            }
            arrayList2.addAll(queryShareTargets);
            arrayList = arrayList2;
        }
        if (arrayList.isEmpty()) {
            shareTargets = new ArrayList<>();
        } else {
            ArrayList arrayList3 = new ArrayList();
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                ResolveInfo resolveInfo2 = (ResolveInfo) it2.next();
                // Entries without activity or application info are skipped and do not appear in
                // shareTargets.
                if (resolveInfo2 != null) {
                    ActivityInfo activityInfo = resolveInfo2.activityInfo;
                    if (activityInfo != null && activityInfo.applicationInfo != null) {
                        arrayList3.add(new ShareTarget(0, 0, resolveInfo2));
                    }
                }
            }
            shareTargets = arrayList3;
        }
        List list = !shareTargets.isEmpty() ? shareTargets : new ArrayList<>();
        boolean equals = "*/*".equals(str);
        String str3 = "key_share_history";
        List stringList = equals ? AppPrefs.getStringList("key_share_file_history") : AppPrefs.getStringList(str3);
        HashMap hashMap = new HashMap();
        ShareTarget featuredTarget = null;
        Iterator it3 = list.iterator();
        while (it3.hasNext()) {
            ShareTarget shareTarget = (ShareTarget) it3.next();
            String activityName = shareTarget.getActivityName();
            // Targets with an empty activity name stay out of the map and so out of the result.
            // Names not yet in the history are appended, so new targets follow the known ones in
            // discovery order.
            if (!TextUtils.isEmpty(activityName)) {
                ResolveInfo resolveInfo3 = shareTarget.info;
                if (SharePackages.FEATURED.equals((resolveInfo3 == null || resolveInfo3.activityInfo == null) ? null : resolveInfo3.activityInfo.packageName)) {
                    featuredTarget = shareTarget;
                }
                if (!stringList.contains(activityName)) {
                    stringList.add(activityName);
                }
                // With duplicate activity names, the later target replaces the earlier one, so
                // each name appears once in the result.
                hashMap.put(activityName, shareTarget);
            }
        }
        // Order targets by the saved share history
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        Iterator it4 = stringList.iterator();
        // History names with no current target are skipped. Since only collected names are saved,
        // they are also pruned from the stored history.
        while (it4.hasNext()) {
            String str4 = (String) it4.next();
            ShareTarget historyTarget = (ShareTarget) hashMap.get(str4);
            if (historyTarget != null) {
                arrayList4.add(historyTarget);
                arrayList5.add(str4);
            }
        }
        if (featuredTarget != null) {
            if (i == 1) {
                // Example: a featured target at index 7 moves to 4, while one at 2 stays. An index
                // above 4 means at least six items, so adding at 4 is always in range after the
                // removal.
                if (arrayList4.indexOf(featuredTarget) > 4) {
                    arrayList4.remove(featuredTarget);
                    arrayList4.add(4, featuredTarget);
                    arrayList5.remove(featuredTarget.getActivityName());
                    arrayList5.add(4, featuredTarget.getActivityName());
                }
            } else if (i == 2) {
                // Removing it from the saved names too means the next call appends it to the end
                // of the history again.
                arrayList4.remove(featuredTarget);
                arrayList5.remove(featuredTarget.getActivityName());
            }
        }
        if (equals) {
            str3 = "key_share_file_history";
        }
        // The saved order is exactly the returned order, stored as a Gson JSON array of activity
        // names; apply writes it asynchronously.
        android.content.SharedPreferences.Editor preferenceEditor = AppPrefs.getPrefs().edit();
        preferenceEditor.putString(str3, GsonHolder.gson.toJson(arrayList5));
        preferenceEditor.apply();
        return arrayList4;
    }

    /**
     * Does nothing when there are no uris and no text. One uri goes into EXTRA_STREAM with read
     * permission, several go to GenericFileProvider.shareMultipleFiles, and with none only the
     * type and text are set.
     */
    public static void performShare(Context context, ArrayList arrayList, String str, String str2) {
        if ((arrayList == null || arrayList.isEmpty()) && TextUtils.isEmpty(str2)) {
            return;
        }
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            // 268435456 and 67108864 are FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP.
            intent.addFlags(268435456);
            intent.addFlags(67108864);
            if (arrayList != null && !arrayList.isEmpty()) {
                if (arrayList.size() == 1) {
                    Uri uri = (Uri) arrayList.get(0);
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 24 && uri != null && TextUtils.equals(uri.getScheme(), "file")) {
                        File uriToFile = SystemUtils.uriToFile(uri);
                        if (sdkInt >= 24) {
                            uri = FileProvider.getUriForFile(context, "video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.fileprovider", uriToFile);
                        } else {
                            uri = Uri.fromFile(uriToFile);
                        }
                    }
                    // For a single uri, an empty type is left unset.
                    if (!TextUtils.isEmpty(str)) {
                        intent.setType(str);
                    }
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app open the
                    // content uri.
                    intent.addFlags(1);
                } else {
                    GenericFileProvider.shareMultipleFiles(intent, context, arrayList, str);
                }
            } else {
                intent.setType(str);
            }
            if (!TextUtils.isEmpty(str2)) {
                intent.putExtra("android.intent.extra.TEXT", str2);
            }
            Activity activity = null;
            // Unwraps ContextWrapper layers to find the Activity behind the context. If there is
            // none, the top activity is used.
            if (context != null) {
                Context context2 = context;
                while (true) {
                    if (!(context2 instanceof Activity)) {
                        if (!(context2 instanceof ContextWrapper)) {
                            break;
                        }
                        context2 = ((ContextWrapper) context2).getBaseContext();
                    } else {
                        activity = (Activity) context2;
                        break;
                    }
                }
            }
            if (activity == null) {
                activity = ActivityHelper.getTopActivity();
            }
            activity.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
        } catch (Exception exception) {
            // Any failure while building or launching shows a share_fail toast. It then reports
            // the uris and mime type, with the cause, as an IllegalStateException.
            ToastUtils.showShortToast(R.string.share_fail);
            StringBuilder sb = new StringBuilder("performShare fail - ");
            if (arrayList != null && !arrayList.isEmpty()) {
                sb.append("uris:");
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    sb.append(((Uri) it.next()).toString());
                    sb.append(", ");
                }
            }
            sb.append("mineType:");
            sb.append(str);
            SystemUtils.reportCaughtException(new IllegalStateException(sb.toString(), exception));
        }
    }

    public static void shareMedia(Context context, MediaWrapper mediaWrapper, String str, String str2) {
        if (context != null && mediaWrapper != null) {
            Uri playableUri = mediaWrapper.getPlayableUri();
            if (playableUri == null || !UriValidator.isDocumentUri(playableUri)) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(mediaWrapper.getPlayableUri());
                performShare(context, arrayList, mediaWrapper.isAudio() ? "audio/*" : "video/*", mediaWrapper.getTitle() + " " + context.getString(R.string.share_from, new Object[]{context.getString(R.string.free_player) + " https://share.example/sharefile "}));
            } else {
                ToastUtils.showShortToast(R.string.share_fail_document_file);
            }
            List singletonListOf = AppHelper2.singletonListOf(mediaWrapper);
            // Reports one event per media, capped at the first 10, each carrying the list size as
            // media_count.
            for (MediaWrapper mediaWrapper2 : (List<MediaWrapper>) CollectionFunctions.take(singletonListOf, 10)) {
                Map singletonMap = Collections.singletonMap("media_count", Integer.valueOf(singletonListOf.size()));
                PlaybackReporter2.reportActionEvent("click_share", str2, str, mediaWrapper2, singletonMap);
            }
        }
    }

    public static void shareLink(Context context, String str, String str2, String str3, String str4, String str5) {
        // With an image url in str3, ShareImageLoader gets a name built from lp_share_, the url's
        // last segment and .jpg, and runs on the background scheduler; ImageActionCallback then
        // gets the result on the main thread. Without an image url, plain text is shared at once.
        // str5 is the share type and str4 the position source for analytics.
        if (!TextUtils.isEmpty(str3)) {
            StringBuilder sb = new StringBuilder("lp_share_");
            // File name is the part of the image url after the last slash
            int lastSlash = StringUtils.lastIndexOf(str3, "/", 6);
            String fileName;
            // A url without a slash is used whole as the name.
            if (lastSlash == -1) {
                fileName = str3;
            } else {
                fileName = str3.substring(lastSlash + 1);
            }
            String imageName = StringFormats.concat(sb, fileName, ".jpg");
            Observable.create(TaskSources.from(new ShareImageLoader(context, imageName, str3))).subscribeOn(SchedulerProvider.getInstance().background).observeOn(MainThreadSchedulers.mainThread()).subscribe(new ImageActionCallback(context, str, str2), new ErrorConsumer2(1));
        } else {
            // The text is str2, a newline and str when str2 is set, otherwise just str: str2 Watch
            // and str abc give Watch, a newline, then abc.
            performShare(context, (ArrayList) null, "text/plain", TextUtils.isEmpty(str2) ? str : str2 + "\n" + str);
        }
        // Type media skips reporting here. Other types report a Click event with action
        // click_share, carrying the type and position source as properties and the link passed
        // through ReportAction3.
        if (!"media".equals(str5)) {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent();
            analyticsEvent.category = "Click";
            analyticsEvent.setAction("click_share");
            analyticsEvent.setProperty(str5, "type");
            analyticsEvent.setProperty(str4, "position_source");
            new ReportAction3(str, "", 5).invoke(analyticsEvent);
            analyticsEvent.report();
        }
    }
}

/*
 * Provides a developer screen that shows device, build, push and campaign details and lets a
 * tester change stored settings and trigger test actions. onCreate binds the inputs and toggles,
 * fills each one from current preferences or helper state, builds the info text, and only then
 * attaches the change listeners. onClick dispatches every button by view id. Region, language and
 * API host edits are written to preferences and followed by restartApp, which schedules
 * MainActivity through AlarmManager and then kills the process, so the new values are read at the
 * next start.
 */
package com.tordevio.larkplayer.module.other.devtool;

import rx.Observable;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.tordevio.larkplayer.BaseActivity;
import com.tordevio.larkplayer.feature.fcm.FcmInstanceIdService;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.module.other.devtool.gitlog.GitLogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.wandoujia.udid.UDIDUtil;

import java.util.Locale;

import app.core.AppUtils6;
import app.core.EventParamsBuilder;
import app.core.ActivityStarter;
import app.core.CampaignTracker;
import app.core.AppPrefs;
import app.core.AppUtils3;
import app.core.AppVersionUtils;
import app.core.Analytics2;
import app.core.Analytics3;
import app.core.DebugFlags;
import app.core.DeviceIdUtil;
import app.core.DevToolCheckListener;
import app.core.EventParams;
import app.core.HeadsetReporter;
import app.core.AppVersions;
import app.core.JsonStore;
import app.core.LocaleHelper;
import app.core.PlaybackModeState;
import app.core.PlayCounter;
import app.core.PlaylistDialogFactory;
import app.core.PrefsEditor;
import app.core.BackgroundTask4;
import app.core.SchedulerProvider;
import app.core.SharedStateHolder;
import app.core.ShareUtils;
import app.core.ShapeCorner;
import app.core.SwitchCheckListener;
import app.core.SystemUtils;
import app.core.TaskCallable2;
import app.core.ToastUtils;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class DragonActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The region, random id and API host inputs are read back in onClick, and changeApiHost writes
     * into the API host input.
     */
    public EditText regionInput;
    public EditText languageInput;
    public EditText randomIdInput;
    public EditText apiHostInput;
    /**
     * Each toggle is given its stored state before its listener is attached, so filling it in
     * onCreate does not trigger the listener.
     */
    public ToggleButton loggerToggle;
    public ToggleButton gandalfToggle;
    public ToggleButton backgroundToggle;
    public ToggleButton playerSwitchToggle;
    public ToggleButton androidPlayerToggle;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_dragon;
    }

    @Override
    public final View getContentView() {
        return findViewById(R.id.top);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        regionInput = findViewById(R.id.dragon_region);
        // The stored region is trimmed for display, and onClick trims the edited text again before
        // saving it.
        regionInput.setText(AppVersions.getRegion(this).trim());

        languageInput = findViewById(R.id.dragon_language);
        languageInput.setText(LocaleHelper.getLanguageCode());

        randomIdInput = findViewById(R.id.random_id);
        // The random id is shown as decimal text, which the random_sure handler parses back with
        // Integer.parseInt.
        randomIdInput.setText(String.valueOf(AppPrefs.getRandomId()));

        EditText coinsInput = findViewById(R.id.edit_coins);

        apiHostInput = findViewById(R.id.dragon_api);
        apiHostInput.setText(AppVersionUtils.getApiHost());

        loggerToggle = findViewById(R.id.debug_logger);
        loggerToggle.setChecked(SystemUtils.isDebugLoggerEnabled());

        gandalfToggle = findViewById(R.id.debug_gandalf);
        // The gandalf and background flags are read straight from the preferences behind AppPrefs
        // and default to false when they were never saved.
        gandalfToggle.setChecked(((PrefsEditor) AppPrefs.getPrefs()).prefs.getBoolean("gandalf_debug", false));

        backgroundToggle = findViewById(R.id.debug_background);
        backgroundToggle.setChecked(((PrefsEditor) AppPrefs.getPrefs()).prefs.getBoolean("debug_background", false));

        Switch switchFeedbackHost = findViewById(R.id.switch_feedback_host);
        // The feedback-host switch is hidden, and the feedback_staging toggle below is the control
        // that gets bound.
        switchFeedbackHost.setVisibility(View.GONE);

        findViewById(R.id.mediation_test_suit).setOnClickListener(this);
        findViewById(R.id.dragon_sure).setOnClickListener(this);
        findViewById(R.id.dragon_sure_api).setOnClickListener(this);
        findViewById(R.id.random_sure).setOnClickListener(this);
        findViewById(R.id.btn_changelog).setOnClickListener(this);
        findViewById(R.id.vip_message).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.delete_data).setOnClickListener(this);
        findViewById(R.id.push_continue).setOnClickListener(this);
        findViewById(R.id.push_playlist).setOnClickListener(this);
        findViewById(R.id.push_unwatch).setOnClickListener(this);
        findViewById(R.id.push_mv).setOnClickListener(this);
        TextView commonInfoTv = findViewById(R.id.app_common_info);

        // These values feed the info text. String.valueOf turns a null token or a null campaign
        // field into the text "null" instead of failing the concatenation.
        String udid = UDIDUtil.getUDID(this);
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        String model = Build.MODEL;
        int apiLevel = Build.VERSION.SDK_INT;
        String versionName = AppUtils3.getVersionName(this);
        int versionCode = AppUtils3.getVersionCode(this);
        String firstChannel = AppPrefs.getFirstChannel();
        String installer = HeadsetReporter.getInstallerPackageName(this, this.getPackageName());
        String FCMTokenID = String.valueOf(AppPrefs.getStringSafely());
        String GMS_Available = String.valueOf(FcmInstanceIdService.getPlayServicesAvailability(this));
        ShapeCorner stateHolder = SharedStateHolder.defaultInstance;
        // The primary campaign is fetched again for each of the six utm fields.
        String utm_source = String.valueOf(CampaignTracker.getInstance(this).getPrimaryCampaign().utmSource);
        String utm_medium = String.valueOf(CampaignTracker.getInstance(this).getPrimaryCampaign().utmMedium);
        String utm_term = String.valueOf(CampaignTracker.getInstance(this).getPrimaryCampaign().utmTerm);
        String utm_content = String.valueOf(CampaignTracker.getInstance(this).getPrimaryCampaign().utmContent);
        String utm_campaign = String.valueOf(CampaignTracker.getInstance(this).getPrimaryCampaign().utmCampaign);
        String utm_from = String.valueOf(CampaignTracker.getInstance(this).getPrimaryCampaign().from);

        // PKG_TYPE and bugly are fixed text in the string and are not read at run time.
        String info = "UDID: " + udid
                + "\n手机制造商: " + manufacturer
                + "\n手机品牌: " + brand
                + "\n手机型号: " + model
                + "\n安卓版本: " + apiLevel
                + "\n版本: " + versionName + "." + versionCode
                + "\n渠道: " + firstChannel
                + "\nPKG_TYPE: gp"
                + "\n安装自: " + installer
                + "\nbugly: false"
                + "\n\nFCM TokenID: " + FCMTokenID
                + "\nGMS Available: " + GMS_Available
                + "\n\nutm_source: " + utm_source
                + "\nutm_medium: " + utm_medium
                + "\nutm_term: " + utm_term
                + "\nutm_content: " + utm_content
                + "\nutm_campaign: " + utm_campaign
                + "\nutm_from: " + utm_from + "\n";

        commonInfoTv.setText(info);

        // The background and gandalf toggles save under the same keys they were read from above,
        // so their state shows again on the next visit.
        loggerToggle.setOnCheckedChangeListener(new SwitchCheckListener("debug_logger", 0));
        backgroundToggle.setOnCheckedChangeListener(new SwitchCheckListener("debug_background", 0));
        gandalfToggle.setOnCheckedChangeListener(new SwitchCheckListener("gandalf_debug", 0));

        // The static test flag is set to true every time this screen is created, and this class
        // never clears it.
        DebugFlags.testEnabled = true;
        ToggleButton stagingBtn = findViewById(R.id.feedback_staging);
        Context context = stagingBtn.getContext();
        // Unlike the other toggles, the staging toggle reads the default SharedPreferences, and
        // its listener is built from the context with mode 1 instead of a key.
        stagingBtn.setChecked(PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("key_switch_host_staging", false));
        stagingBtn.setOnCheckedChangeListener(new SwitchCheckListener(context, 1));

        ToggleButton debuginfoBtn = findViewById(R.id.debuginfo_btn);
        debuginfoBtn.setChecked(((PrefsEditor) AppPrefs.getPrefs()).prefs.getBoolean("be_debug_info", false));
        debuginfoBtn.setOnCheckedChangeListener(new DevToolCheckListener(0));

        ToggleButton debugTestBtn = findViewById(R.id.debug_test_btn);
        debugTestBtn.setChecked(AppPrefs.isDebugTestMode());
        debugTestBtn.setOnCheckedChangeListener(new DevToolCheckListener(1));

        ToggleButton audioDebugMode = findViewById(R.id.audio_debug_mode_btn);
        // The checked state mirrors the static PlaybackModeState.initialized field rather than a
        // stored preference.
        audioDebugMode.setChecked(PlaybackModeState.initialized);
        audioDebugMode.setOnCheckedChangeListener(new DevToolCheckListener(1));

        DeviceIdUtil.getUdid(this);

        EditText urlText = findViewById(R.id.et_preload_url);

        EditText etIntentUrlText = findViewById(R.id.et_intent_url);

        Switch switchAudioPlaylist = findViewById(R.id.switch_show_audio_playlist);
        // This switch gets a listener but no initial state, so it starts at whatever the layout
        // declares.
        switchAudioPlaylist.setOnCheckedChangeListener(new DevToolCheckListener(0));

        playerSwitchToggle = findViewById(R.id.open_switch_player);
        playerSwitchToggle.setChecked(SystemUtils.isOpenSwitchPlayerEnabled());
        playerSwitchToggle.setOnCheckedChangeListener(new SwitchCheckListener("open_switch_player", 0));

        androidPlayerToggle = findViewById(R.id.open_android_player);
        androidPlayerToggle.setChecked(SystemUtils.isAndroidMediaPlayerEnabled());
        androidPlayerToggle.setOnCheckedChangeListener(new SwitchCheckListener("use_android_media_player", 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume records the "/dragon/" screen view unless the first channel is exactly
        // "debug_for_local".
        if (!AppPrefs.getFirstChannel().equals("debug_for_local")) {
            Analytics2.getInstance().trackScreen("/dragon/", null);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dragon_sure) {
            // Region and language are both trimmed and saved before the restart, so an emptied
            // field is stored as an empty string.
            String text = regionInput.getText().toString().trim();
            PrefsEditor prefsEditor = (PrefsEditor) AppPrefs.getPrefs();
            prefsEditor.putString("KEY_LOCATION_CODE", text);
            int playCounterValue = PlayCounter.count;
            prefsEditor.apply();

            text = languageInput.getText().toString().trim();
            prefsEditor = (PrefsEditor) AppPrefs.getPrefs();
            prefsEditor.putString("KEY_LANGUAGE_CODE", text);
            prefsEditor.apply();
            restartApp(v.getContext());
        } else if (id == R.id.random_sure) {
            int random;
            // Non-numeric text ends the handler silently, and numbers outside 0 to 99 are parsed
            // but ignored. For example, 42 is cached, saved under key_random_id and sent to
            // Firebase as the user property "42", while 100 changes nothing.
            try {
                random = Integer.parseInt(randomIdInput.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            String[] prefKeys = AppPrefs.supportedLanguages;
            if (random >= 0 && random < 100) {
                // The static cache is set together with the stored value.
                AppPrefs.randomIdCache = random;
                PrefsEditor prefsEditor = (PrefsEditor) AppPrefs.getPrefs();
                prefsEditor.putInt("key_random_id", random);
                prefsEditor.apply();
                FirebaseAnalytics.getInstance(this).setUserProperty("random_id", String.valueOf(random));
            }
        } else if (id == R.id.dragon_sure_api) {
            String apiHost = apiHostInput.getText().toString();
            if (!TextUtils.isEmpty(apiHost)) {
                apiHost = apiHost.trim().toLowerCase(Locale.US);
                if (apiHost.startsWith("http")) {
                    AppVersionUtils.testApiHost = apiHost;
                    PrefsEditor prefsEditor = (PrefsEditor) AppPrefs.getPrefs();
                    prefsEditor.putString("KEY_TEST_API_HOST", apiHost);
                    prefsEditor.apply();
                    restartApp(v.getContext());
                    return;
                }
            }
            // Reached only for an empty field or a host that does not start with "http", because
            // the success path returns early.
            ToastUtils.postToast(0, "请检查输入", 0, 0);
        } else if (id == R.id.mediation_test_suit) {
            // this button has no action
        } else if (id == R.id.btn_changelog) {
            // Opens GitLogFragment inside a container activity, started through
            // startActivitySafely.
            Intent intent = PlaylistDialogFactory.createContainerIntent(this, new GitLogFragment(), null);
            SystemUtils.startActivitySafely(this, intent, null);
        } else if (id == R.id.vip_message) {
            // The callable runs on the io scheduler. Its value and its completion go to no-op
            // actions, and errors go to RxJava's ERROR_NOT_IMPLEMENTED action.
            Observable observable = Observable.fromCallable(new TaskCallable2(0))
                    .subscribeOn(SchedulerProvider.getInstance().io);
            rx.functions.Action1 emptyCallback = rx.functions.Actions.empty();
            rx.functions.Action1 errorCallback = rx.internal.util.InternalObservableUtils.ERROR_NOT_IMPLEMENTED;
            observable.subscribe(new rx.internal.util.ActionSubscriber(emptyCallback, errorCallback, (rx.functions.Action0) emptyCallback));
        } else if (id == R.id.share) {
            // Passes fixed sample text and links to the share helper.
            ShareUtils.shareLink(v.getContext(), "https://www.musicapp.example/", "This is my musicard of the day \uD83C\uDF1F", "https://intranet.media.example/cliik1epu000301z5fnu97u6l", "test", "url");
        } else if (id == R.id.delete_data) {
            EventParamsBuilder request = AppUtils6.buildDeepLink("larkplayer://information");
            Analytics3.dispatchInterceptors(this, new EventParams(request));
        } else if (id == R.id.push_continue) {
            // Each push button posts its own BackgroundTask4 variant (0 to 3) to run 2
            // seconds later on the main thread.
            new Handler().postDelayed(new BackgroundTask4(this, 0), 2000L);
        } else if (id == R.id.push_playlist) {
            new Handler().postDelayed(new BackgroundTask4(this, 1), 2000L);
        } else if (id == R.id.push_unwatch) {
            new Handler().postDelayed(new BackgroundTask4(this, 2), 2000L);
        } else if (id == R.id.push_mv) {
            new Handler().postDelayed(new BackgroundTask4(this, 3), 2000L);
        }
    }

    public static final int STABLE = 0;

    /**
     * Shows a toast, registers MainActivity to start two seconds later and kills the current
     * process after 1.5 seconds, so the restart lands in a fresh process.
     */
    public static void restartApp(Context context) {
        ToastUtils.showLongToast("Restarting to take effect...");
        Intent startIntent = new Intent(context, MainActivity.class);
        // Setting the package limits the intent to this app.
        startIntent.setPackage(context.getPackageName());
        // Request code 123456 together with FLAG_CANCEL_CURRENT replaces any pending intent left
        // by an earlier restart. On API 31 and above, FLAG_UPDATE_CURRENT and FLAG_CANCEL_CURRENT
        // are different single bits, so their AND is zero and 67108864 is always the value added.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 123456, startIntent,
                Build.VERSION.SDK_INT >= 31
                        ? PendingIntent.FLAG_CANCEL_CURRENT | ((PendingIntent.FLAG_UPDATE_CURRENT & PendingIntent.FLAG_CANCEL_CURRENT) != 0
                        ? 33554432
                        : 67108864)
                        : PendingIntent.FLAG_CANCEL_CURRENT);
        // relaunch the main screen two seconds from now, after this process is gone
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // An RTC alarm does not wake the device, so it fires once the device is awake at or after
        // that time.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, pendingIntent);
        // The Handler posts to the calling thread's looper, and the kill at 1500 ms comes before
        // the alarm at 2000 ms.
        new Handler().postDelayed(() -> Process.killProcess(Process.myPid()), 1500);
    }

    /**
     * Copies the text of a TextView to the clipboard and confirms with a toast. Other views and
     * empty text are ignored.
     */
    public void copyAppCommonInfo(View view) {
        if (view instanceof TextView) {
            TextView txtView = (TextView) view;
            CharSequence content = txtView.getText();
            if (!TextUtils.isEmpty(content)) {
                ActivityStarter.copyToClipboard(content.toString());
                ToastUtils.showLongToast("Copied to clipboard.");
            }
        }
    }

    /**
     * Only fills the API host input. The value is saved only after the dragon_sure_api button
     * validates it.
     */
    public void changeApiHost(View view) {
        if (view instanceof TextView) {
            TextView txtView = (TextView) view;
            String apiUrl = txtView.getText().toString();
            apiHostInput.setText(apiUrl);
        }
    }
}

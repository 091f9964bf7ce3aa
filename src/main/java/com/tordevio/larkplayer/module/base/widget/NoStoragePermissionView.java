/*
 * Placeholder shown while media storage permission is missing. It inflates a layout with an image,
 * title, subtitle and two buttons, colors their text from the theme, fills it from XML attributes,
 * and hides itself once the needed permission is present. positionSource selects which check
 * applies: the three video sources use one check, and every other value uses the audio permission.
 * While attached, it listens on the event bus and rechecks visibility on each
 * StoragePermissionEvent. Clicks either start a media permission request or, on Android 11 and
 * later, open a guide for granting access to the Movies folder, and report analytics.
 */
package com.tordevio.larkplayer.module.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.eventbus.StoragePermissionEvent;

import app.core.ActivityHelper;
import app.core.AnalyticsEvent;
import app.core.AppVersions;
import app.core.Checks;
import app.core.EventBusUtils;
import app.core.PermissionUtils;
import app.core.StringFormats;
import app.core.SystemUtils;
import app.core.ThemeAware;
import app.core.ThemeHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class NoStoragePermissionView extends FrameLayout
        implements View.OnClickListener, ThemeAware {

    public String positionSource;

    public LPImageView emptyImage;

    public TextView titleView;

    public TextView subtitleView;

    public LPButton giveAccessButton;

    public LPButton authorizeFolderButton;

    public int themeStyle;

    public Resources.Theme fixedTheme;

    /**
     * This constructor inflates nothing, so the child view fields stay null. The setters' null
     * checks cover that, but setPositionSource needs emptyImage and must only be used on a view
     * built by the two-argument constructor.
     */
    public NoStoragePermissionView(@NonNull Context context) {
        super(context, null);
        themeStyle = 0;
        fixedTheme = null;
    }

    public NoStoragePermissionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        themeStyle = 0;
        fixedTheme = null;
        // This runs before positionSource is set, so the field is null here and the
        // audio-permission branch decides.
        updateVisibility();
        View root = LayoutInflater.from(context)
                .inflate(R.layout.no_storage_permission, this, false);
        emptyImage = (LPImageView) root.findViewById(R.id.iv_prompt);
        titleView = (TextView) root.findViewById(R.id.title);
        subtitleView = (TextView) root.findViewById(R.id.subtitle);
        giveAccessButton = (LPButton) root.findViewById(R.id.give_access);
        authorizeFolderButton = (LPButton) root.findViewById(R.id.authorize_folder);
        // Text colors come from the context theme, not from fixedTheme resolved below. fixedTheme
        // and themeStyle are used only by onApplyTheme.
        Resources.Theme theme = context.getTheme();
        if (attrs != null) {
            themeStyle = ThemeHelper.getBackgroundAttr(attrs);
            fixedTheme = ThemeHelper.resolveThemeForMode(context, attrs);
        }
        int contentMain = ThemeHelper.resolveThemeColor(theme, com.bratevia.base.R.attr.content_main);
        int contentSoft = ThemeHelper.resolveThemeColor(theme, com.bratevia.base.R.attr.content_soft);
        titleView.setTextColor(contentMain);
        subtitleView.setTextColor(contentSoft);

        // Only non-null attribute strings replace the texts that come from the layout.
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.NoStoragePermissionView);
        String title = typedArray.getString(R.styleable.NoStoragePermissionView_title);
        String subtitle = typedArray.getString(R.styleable.NoStoragePermissionView_subtitle);
        if (title != null) {
            titleView.setText(title);
        }
        if (subtitle != null) {
            subtitleView.setText(subtitle);
        }
        typedArray.recycle();

        giveAccessButton.setOnClickListener(this);
        authorizeFolderButton.setOnClickListener(this);

        // The folder button is kept only on Android 11 and later, matching the version check in
        // onClick.
        if (!SystemUtils.isAtLeastAndroid11()) {
            authorizeFolderButton.setVisibility(View.GONE);
        }
        addView(root);
    }

    /**
     * This method only ever hides the view and never sets VISIBLE. A view once hidden stays hidden
     * even if the permission is later lost. With "songs", the audio permission decides; with
     * "videos", checkAndRunPermissionCallback decides.
     */
    public final void updateVisibility() {
        if ("videos".equals(positionSource)
                || "video_folders".equals(positionSource)
                || "recently_video".equals(positionSource)) {
            if (PermissionUtils.checkAndRunPermissionCallback()) {
                setVisibility(GONE);
            }
        } else {
            if (PermissionUtils.hasAudioPermission()) {
                setVisibility(GONE);
            }
        }
    }

    /**
     * The flag works inverted: true hides the button and false shows it, whatever the Android
     * version.
     */
    public final void setAuthorizeVisibility(boolean hasAuthorizeFolder) {
        if (authorizeFolderButton != null) {
            authorizeFolderButton.setVisibility(hasAuthorizeFolder ? GONE : VISIBLE);
        }
    }

    /**
     * Takes effect only at the next onApplyTheme call.
     */
    public void setFixedTheme(@Nullable Resources.Theme fixedTheme) {
        this.fixedTheme = fixedTheme;
    }

    public void setGoSetText(@NonNull String text) {
        if (giveAccessButton != null) {
            giveAccessButton.setText(text);
        }
    }

    public void setSubtitleText(@NonNull String text) {
        if (subtitleView != null) {
            subtitleView.setText(text);
        }
    }

    public void setTitleText(@NonNull String text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public final void hideTitle() {
        if (titleView != null) {
            titleView.setVisibility(GONE);
        }
    }

    /**
     * source must be non-null, because switching on a null String throws NullPointerException.
     * Visibility is not rechecked here; that happens on attach or on the next permission event.
     */
    public void setPositionSource(String source) {
        positionSource = source;
        switch (positionSource) {
            case "songs":
                emptyImage.setImageResource(R.drawable.pic_music_empty);
                break;
            case "video_folders":
                emptyImage.setImageResource(R.drawable.pic_folder_null);
                break;
            default:
                emptyImage.setImageResource(R.drawable.pic_video_empty);
        }
    }

    @Override
    public final void onClick(View v) {
        Context context = getContext();
        // Default action, kept when no FragmentActivity can be found to start a request.
        String from = "click_permission_allow";
        boolean isAlbum = false;
        // 1 when a permission request could be started from an activity
        int requested = 0;
        if (v.getId() == R.id.give_access) {
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                Checks.requestMediaPermission(activity, positionSource);
                isAlbum =
                        PermissionUtils.checkPermissionRequestState(
                                activity, PermissionUtils.getVideoPermission());
                // The action name follows checkPermissionRequestState, read after the request
                // call: true reports click_permission_allow and false reports go_to_settings.
                from = isAlbum ? "click_permission_allow" : "go_to_settings";
                requested = 1;
            } else {
                // Used when the view's own context is not a FragmentActivity. If this fails too,
                // the event is still reported, with requested 0 and the default action.
                Activity ac = ActivityHelper.getCurrentActivity();
                if (ac instanceof FragmentActivity) {
                    Checks.requestMediaPermission((FragmentActivity) ac, positionSource);
                    isAlbum =
                            PermissionUtils.checkPermissionRequestState(
                                    ac, PermissionUtils.getVideoPermission());
                    from = isAlbum ? "click_permission_allow" : "go_to_settings";
                    requested = 1;
                }
            }
            AnalyticsEvent event = new AnalyticsEvent();
            event.category = "Click";
            event.setAction(from);
            event.setProperty(positionSource, "position_source");
            event.setProperty(requested, "arg3");
            event.report();
        } else if (v.getId()
                == R.id.authorize_folder) {
            // Prefers the activity at stack index 0, then falls back to the current one.
            Activity activity = ActivityHelper.activityStack.getActivityAt(0);
            if (activity == null) {
                activity = ActivityHelper.activityStack.currentActivity;
            }
            if (activity != null && SystemUtils.isAtLeastAndroid11()) {
                // Tree URI for the Movies directory on primary storage, served by the external
                // storage documents provider.
                Uri outputFolderUri =
                        DocumentsContract.buildTreeDocumentUri(
                                "com.android.externalstorage.documents", "primary:Movies/");
                AppVersions.showFolderPermissionGuide(
                        activity, outputFolderUri, false, 0, null);
                AnalyticsEvent event = new AnalyticsEvent();
                event.category = "Click";
                StringFormats.reportWithProperty(
                        event, "allow_a_folder", positionSource, "position_source");
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateVisibility();
        // Visibility is rechecked first because the permission may have changed while the view was
        // detached. Registration is paired with the unregister in onDetachedFromWindow, so events
        // arrive only while the view is attached.
        EventBusUtils.register(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        SystemUtils.unregisterEventBus(this);
        super.onDetachedFromWindow();
    }

    /**
     * MAIN thread mode makes setVisibility run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoragePermissionEvent event) {
        updateVisibility();
    }

    @Override
    @NotNull
    public View getView() {
        return this;
    }

    @Override
    public final void onApplyTheme(Resources.Theme theme) {
        // A fixedTheme from XML or from setFixedTheme overrides the theme that is passed in.
        ThemeHelper.applyThemeBackground(this, fixedTheme != null ? fixedTheme : theme, themeStyle);
    }
}

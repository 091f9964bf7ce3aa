/*
 * Click handler for the migrate guide dialog. Each click logs a "migrate_jump" Click event tagged
 * with the position source. It then opens either the configured URL (jump type 1) or the store
 * page of the configured package through the Google Play app, and dismisses the dialog.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tordevio.larkvideo.feature.migrate.MigrateConfig;
import com.tordevio.larkvideo.feature.migrate.MigrateGuideDialog;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class MigrateJumpAction extends Lambda implements kotlin.jvm.functions.Function1 {

    public final MigrateConfig config;
    public final String positionSource;
    public final MigrateGuideDialog dialog;

    public MigrateJumpAction(MigrateConfig config, String positionSource, MigrateGuideDialog dialog) {
        super(1);
        this.config = config;
        this.positionSource = positionSource;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object argument) {
        View view = (View) argument;
        MigrateConfig jumpConfig = this.config;
        MigrateGuideDialog guideDialog = this.dialog;
        int type = jumpConfig.getJumpType();
        Intent intent = new Intent("android.intent.action.VIEW");
        String source;
        // A null positionSource throws before anything is logged or opened.
        if ((source = positionSource) == null) {
            Intrinsics.throwParameterIsNullNPE("positionSource");
            throw null;
        }

        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Click";

        StringFormats.reportWithProperty(event, "migrate_jump", source, "position_source");

        String packageName;
        try {
            if (type == 1) {
                intent.setData(Uri.parse(jumpConfig.getJumpUrl()));
            } else {
                // With no package name the intent has neither data nor a target package.
                if ((packageName = jumpConfig.getJumpPackage()) != null) {
                    intent.setData(Uri.parse("market://details?id=".concat(String.valueOf(packageName))));
                    intent.setPackage("com.android.vending");
                }
            }

            guideDialog.startActivity(intent);
        } catch (Exception e) {
            // Parse and start failures are reported here and not rethrown, so the dismissal below
            // still runs.
            SystemUtils.reportCatchError("jump to google play error", e);
        }
        guideDialog.dismissSheet();
        return Unit.INSTANCE;
    }
}

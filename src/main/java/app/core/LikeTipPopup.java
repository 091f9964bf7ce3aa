package app.core;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import com.tordevio.larkplayer.module.base.widget.LikeButton;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class LikeTipPopup extends PopupWindow {

    public final AppCompatImageView heart1View;
    public final AppCompatImageView heart2View;
    public final AppCompatImageView heart3View;
    public final AppCompatImageView heart4View;
    public final AppCompatImageView heart5View;

    public final Context context;
    public final int popupWidth;
    public final int popupHeight;
    public final int heartWidth;
    public final int heartOffset;

    public LikeTipPopup(Activity activity) {
        super(activity);
        context = activity;
        View contentView = LayoutInflater.from(activity)
            .inflate(R.layout.popup_like_anim, null);
        heart1View = contentView.findViewById(R.id.love_heart_1);
        heart2View = contentView.findViewById(R.id.love_heart_2);
        heart3View = contentView.findViewById(R.id.love_heart_3);
        heart4View = contentView.findViewById(R.id.love_heart_4);
        heart5View = contentView.findViewById(R.id.love_heart_5);
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(0));

        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        if (heart1View != null) {
            heart1View.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
        popupHeight = contentView.getMeasuredHeight();
        popupWidth = contentView.getMeasuredWidth();
        int heartHeight = heart1View != null ? heart1View.getMeasuredHeight() : 0;
        heartWidth = heart1View != null ? heart1View.getMeasuredWidth() : 0;
        heartOffset = UiUtils.dpToPx(10) + heartWidth / 2;

        setWidth(popupWidth);
        setHeight(popupHeight);

    }
    public static ObjectAnimator createRiseAnimator(long startDelay, AppCompatImageView heartView) {
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY",
            UiUtils.dpToPx(50), 0f);
        PropertyValuesHolder scalerX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
        PropertyValuesHolder scalerY = PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1f);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        ObjectAnimator animator = ObjectAnimator
            .ofPropertyValuesHolder(heartView, translationY, scalerX, scalerY, alpha);
        animator.addListener(new HeartAnimatorListener(0, heartView));
        animator.setDuration(600);
        animator.setStartDelay(startDelay);
        return animator;
    }

    public static ObjectAnimator createBurstAnimator(AppCompatImageView heartView) {
        PropertyValuesHolder translationY = PropertyValuesHolder
            .ofFloat("translationY", 0f, -UiUtils.dpToPx(50));
        PropertyValuesHolder scalerX = PropertyValuesHolder.ofFloat("scaleX", 1f, 2f);
        PropertyValuesHolder scalerY = PropertyValuesHolder.ofFloat("scaleY", 1f, 2.1f);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        ObjectAnimator animator = ObjectAnimator
            .ofPropertyValuesHolder(heartView, translationY, scalerX, scalerY, alpha);
        animator.setDuration(600);
        return animator;
    }

    public void showNearButton(LikeButton likeImageView) {
        int[] likeButtonLocationOnScreen = new int[2];
        likeImageView.getLocationInWindow(likeButtonLocationOnScreen);

        int realHeartHeight = UiUtils.dpToPx(50);
        //算出动画红心的位置不会被按钮挡住
        int popupPadding = popupHeight + likeImageView.getHeight() - realHeartHeight;
        int spaceFromRightOffset = popupWidth - likeImageView.getWidth();
        int offsetX = spaceFromRightOffset + (heartOffset - likeImageView.getWidth()/2);
        showAsDropDown(likeImageView, -offsetX, -popupPadding);

        AnimatorSet heart1Animator = new AnimatorSet();
        if (heart1View != null) {
            heart1Animator.playSequentially(createRiseAnimator(0, heart1View),
                createBurstAnimator(heart1View));
        }

        AnimatorSet heart2Animator = new AnimatorSet();
        if (heart2View != null) {
            heart2Animator.playSequentially(createRiseAnimator(100, heart2View),
                createBurstAnimator(heart2View));
        }

        AnimatorSet heart3Animator = new AnimatorSet();
        if (heart3View != null) {
            heart3Animator.playSequentially(createRiseAnimator(200, heart3View),
                createBurstAnimator(heart3View));
        }

        AnimatorSet heart4Animator = new AnimatorSet();
        if (heart4View != null) {
            heart4Animator.playSequentially(createRiseAnimator(300, heart4View),
                createBurstAnimator(heart4View));
        }

        AnimatorSet heart5Animator = new AnimatorSet();
        if (heart5View != null) {
            heart5Animator.playSequentially(createRiseAnimator(400, heart5View),
                createBurstAnimator(heart5View));
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(heart1Animator, heart2Animator, heart3Animator, heart4Animator,
            heart5Animator);
        set.addListener(new PopupDismissListener(2, this));
        set.start();
    }
}

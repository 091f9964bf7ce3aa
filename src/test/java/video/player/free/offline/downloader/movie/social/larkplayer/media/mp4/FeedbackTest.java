package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.module.base.activity.ContainerActivity;
import com.tordevio.larkplayer.module.feedback.fragment.ArticleFragment;
import com.tordevio.larkplayer.module.feedback.fragment.FeedbackHomeFragment;
import com.tordevio.larkplayer.module.other.feedback.FeedbackActivity;

import java.io.File;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.AppPrefs;
import app.core.FeedbackHelper;

import server.AppServerStandIn;

/**
 * Feedback from Settings against the app server's and support desk's stand-in (stubs/server), started on the port of
 * the settings' server address: a message with a file is sent, listed under "My feedback", its conversation shows it
 * and a reply joins it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private AppServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = AppServerStandIn.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url),
                Paths.get("stubs/server/data.json"));
    }

    /** As at a new install: no tickets and no feedback time kept from the last test's run. */
    @Before
    public void forgetTheLastRunsTickets() {
        AppPrefs.getPrefs().edit().remove("key_last_feedback_time").apply();
        FeedbackHelper.cachedTickets = null;
        FeedbackHelper.INSTANCE.setLastUpdateTime(0);
        FeedbackHelper.INSTANCE.getUnreadCount().setValue(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void messageWithAFileIsSentListedAndAnswered() throws Exception {
        Robolectric.setupContentProvider(OpenWithTest.OtherAppFiles.class, OpenWithTest.OtherAppFiles.AUTHORITY);
        ScanLibraryTest.write(new File(Environment.getExternalStorageDirectory(), "Pictures/shot.png"), new byte[] {1, 2, 3, 4});
        MainActivity main = AppLauncher.startMain();
        FeedbackActivity feedback = openFeedback(main);
        FeedbackHomeFragment home = (FeedbackHomeFragment) feedback.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        home.binding.questionInput.setText("The video stops at half");
        // The add cell of the file row opens the system's picker; the user picks a screenshot there.
        RecyclerView files = home.binding.fileSelectItems;
        files.getChildAt(0).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Intent picked = new Intent().setData(Uri.parse("content://" + OpenWithTest.OtherAppFiles.AUTHORITY + "/Pictures/shot.png"));
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, picked);
        assertTrue(AppLauncher.waitFor(() -> home.getFilePicker().uploadedFiles.size() == 1, 10_000));

        // The categories are the app's defaults of "feedback_config"; the user picks one.
        chooseCategory(home, "Something else");
        home.binding.submitButton.performClick();
        assertTrue(AppLauncher.waitFor(feedback::isFinishing, 10_000));

        // "My feedback" in the feedback screen's menu lists it; its row opens the conversation with the file.
        ContainerActivity list = openFeedbackList(openFeedback(main));
        View listed = list.getWindow().getDecorView();
        assertTrue(AppLauncher.waitFor(() -> PlaylistTest.texts(listed, R.id.tv_content).contains("The video stops at half"), 10_000));
        ((View) PlaylistTest.withText(listed, R.id.tv_content, "The video stops at half").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContainerActivity conversation = Robolectric.buildActivity(ContainerActivity.class, AppLauncher.nextStarted(list)).setup().get();
        View talk = conversation.getWindow().getDecorView();
        assertTrue(AppLauncher.waitFor(() -> PlaylistTest.texts(talk, R.id.title).contains("The video stops at half"), 10_000));

        // Reply: the conversation's reply button opens the form for this ticket; the reply joins the conversation.
        conversation.findViewById(R.id.reply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FeedbackActivity reply = Robolectric.buildActivity(FeedbackActivity.class, AppLauncher.nextStarted(conversation)).setup().get();
        FeedbackHomeFragment replyForm = (FeedbackHomeFragment) reply.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        replyForm.binding.questionInput.setText("It stops on every video");
        replyForm.binding.submitButton.performClick();
        assertTrue(AppLauncher.waitFor(reply::isFinishing, 10_000));
        ContainerActivity again = Robolectric.buildActivity(ContainerActivity.class, conversation.getIntent()).setup().get();
        View talkAgain = again.getWindow().getDecorView();
        // (below them, the app's own note that an answer will come)
        assertTrue(AppLauncher.waitFor(() -> PlaylistTest.texts(talkAgain, R.id.title).indexOf("It stops on every video") == 1, 10_000));
        assertEquals("The video stops at half", PlaylistTest.texts(talkAgain, R.id.title).get(0));
    }

    @Test
    public void answerFromSupportShowsUnreadInSettings() throws Exception {
        MainActivity main = AppLauncher.startMain();
        FeedbackActivity feedback = openFeedback(main);
        FeedbackHomeFragment home = (FeedbackHomeFragment) feedback.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        home.binding.questionInput.setText("No sound after the update");
        chooseCategory(home, "Something else");
        home.binding.submitButton.performClick();
        assertTrue(AppLauncher.waitFor(feedback::isFinishing, 10_000));
        // The sent feedback's ticket check looks the new ticket up at once.
        assertTrue(AppLauncher.waitFor(() -> FeedbackHelper.INSTANCE.getLastUpdateTime() > 0, 10_000));

        // Support answers; the user's next visit to Settings comes over an hour after that lookup (the check runs at most
        // once an hour by System.currentTimeMillis(), which Robolectric's SystemClock does not move): the count shows it.
        server.answer(1, "Please turn the equalizer off.");
        FeedbackHelper.INSTANCE.setLastUpdateTime(FeedbackHelper.INSTANCE.getLastUpdateTime() - Duration.ofHours(2).toMillis());
        ContainerActivity settings = SettingsTest.openSettings(main).get();
        TextView count = settings.findViewById(R.id.tv_feedback_count);
        assertTrue(AppLauncher.waitFor(() -> "1".contentEquals(count.getText()), 30_000));
    }

    @Test
    public void faqListsTheHelpCentresArticles() throws Exception {
        FeedbackActivity feedback = openFeedback(AppLauncher.startMain());
        shadowOf(feedback).clickMenuItem(R.id.question);
        shadowOf(Looper.getMainLooper()).idle();
        View faq = feedback.getWindow().getDecorView();
        assertTrue(AppLauncher.waitFor(() -> PlaylistTest.texts(faq, R.id.title)
                .equals(List.of("Why can't I find my videos?", "How do I hide a folder?")), 10_000));

        ((View) PlaylistTest.withText(faq, R.id.title, "How do I hide a folder?").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppLauncher.waitFor(() -> feedback.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ArticleFragment, 5_000));
        TextView body = feedback.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView().findViewById(R.id.tv_content);
        assertEquals("Open Settings, then Scan, and switch the folder off.", body.getText().toString().trim());
    }

    @Test
    public void emptyMessageIsRefused() throws Exception {
        FeedbackActivity feedback = openFeedback(AppLauncher.startMain());
        FeedbackHomeFragment home = (FeedbackHomeFragment) feedback.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        home.binding.questionInput.setText("   ");
        home.binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.binding.detailTip.getVisibility());
        assertTrue(!feedback.isFinishing() && !server.received.contains("POST /api/v2/tickets.json"));
    }

    /** Taps the category chip with the text. */
    static void chooseCategory(FeedbackHomeFragment home, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        PlaylistTest.withText(home.binding.rvProblem, View.NO_ID, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The feedback screen's "My feedback" menu item opens the list (larkplayer://feedback/list). */
    static ContainerActivity openFeedbackList(FeedbackActivity feedback) {
        shadowOf(feedback).clickMenuItem(R.id.feedback_list);
        shadowOf(Looper.getMainLooper()).idle();
        ContainerActivity list = Robolectric.buildActivity(ContainerActivity.class, AppLauncher.nextStarted(feedback)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Settings' feedback row opens the feedback screen. */
    static FeedbackActivity openFeedback(MainActivity main) {
        ActivityController<ContainerActivity> settings = SettingsTest.openSettings(main);
        settings.get().findViewById(R.id.feedback_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = AppLauncher.nextStarted(settings.get());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return feedback;
    }
}

package app.core;

import androidx.lifecycle.ViewModel;

import com.tordevio.larkplayer.module.feedback.model.CategoryItem;
import com.tordevio.larkplayer.module.feedback.model.ZendeskPayload;

/** What the feedback form holds while the user fills it in. */
public class FeedbackState extends ViewModel {
    /** The question text that the form's input shows. */
    public final ErrorHandler mObserveAdditionExceptionState = new ErrorHandler();
    public CategoryItem selectedCategory;
    public CategoryItem initialCategory;
    public boolean fromReply;
    public String questionText;
    public ZendeskPayload payload;
}

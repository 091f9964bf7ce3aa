package app.core;

import androidx.lifecycle.ViewModel;

import com.tordevio.larkplayer.module.feedback.model.CategoryItem;
import com.tordevio.larkplayer.module.feedback.model.ZendeskPayload;

/** What the feedback form holds while the user fills it in. */
public class FeedbackState extends ViewModel {
    /** The question text that the form's input shows. */
    public final ErrorHandler content = new ErrorHandler();
    public final ErrorHandler email = new ErrorHandler();
    public CategoryItem selectedCategory;
    public CategoryItem initialCategory;
    public boolean fromReply;
    /** Set when every category needs a file, not only the file ones. */
    public boolean requireFile;
    public String issueType;
    public ZendeskPayload payload;
}

/*
 * Runs as a coroutine body that suspends on the comment fetch for the fragment's ticket and then
 * maps each comment to a list row for the conversation view holder. invoke builds a fresh copy
 * through create, so every call starts from label 0. invokeSuspend is entered once to start and
 * once more if the fetch suspended.
 */
package app.core;

import com.tordevio.larkplayer.module.feedback.fragment.FeedbackConversationFragment;
import com.tordevio.larkplayer.module.feedback.viewholders.FeedbackConversationViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Loads the comments of the fragment's ticket and returns them as conversation rows, oldest first
 * as the server lists them.
 */
public final class ConversationLoader extends SuspendLambda implements Function2 {
    public final FeedbackConversationFragment fragment;
    public int label;

    public ConversationLoader(FeedbackConversationFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConversationLoader) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ConversationLoader(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object comments;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so the resumption lands in case 1 if the fetch suspends.
                this.label = 1;
                comments = FeedbackHelper.INSTANCE.loadTicketComments2(this.fragment.requireContext(), this.fragment.ticketId, this);
                // The suspension marker goes back to the caller; the fetch later resumes this
                // object with the list.
                if (comments == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return comments;
                }
                break;
            case 1:
                // A failed fetch rethrows here instead of building rows.
                ResultKt.throwOnFailure(result);
                comments = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ArrayList items = new ArrayList();
        for (Object bean : (List) comments) {
            // Each row carries the comment as its data, with null for the two trailing arguments.
            items.add(new ItemData(ViewHolderRegistry.getViewHolderOrDefault(FeedbackConversationViewHolder.class), bean, null, null));
        }
        return items;
    }
}

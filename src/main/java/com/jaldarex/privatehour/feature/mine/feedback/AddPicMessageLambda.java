package com.jaldarex.privatehour.feature.mine.feedback;

import androidx.lifecycle.ViewModelKt;

import com.jaldarex.privatehour.bean.FeedbackProblemType;
import com.jaldarex.privatehour.bean.Message;

import kotlin.jvm.functions.Function1;

/**
 * Callback that receives an uploaded picture's URL and adds it to the feedback session as a
 * picture message for the given problem type.
 */
public final class AddPicMessageLambda implements Function1 {
    public final FEIXIANGFeedbackSessionViewModel viewModel;
    public final FeedbackProblemType problemType;

    public AddPicMessageLambda(FEIXIANGFeedbackSessionViewModel viewModel, FeedbackProblemType problemType) {
        this.viewModel = viewModel;
        this.problemType = problemType;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object url) {
        // The argument must be a String or null, or the cast throws ClassCastException. The
        // timestamp is taken when this callback fires, not when the picture was picked.
        Message tempMessage = new Message(3, null, (String) url, System.currentTimeMillis());
        FEIXIANGFeedbackSessionViewModel viewModel = this.viewModel;
        // Runs in the ViewModel's scope, so the work is cancelled if the ViewModel is cleared
        // first.
        kotlinx.coroutines.x_2.q(ViewModelKt.getViewModelScope(viewModel), null, new FEIXIANGFeedbackSessionViewModel$addPicMessage$1$1$1(viewModel, tempMessage, this.problemType, null), 3);
        return q2.r_2.a;
    }
}

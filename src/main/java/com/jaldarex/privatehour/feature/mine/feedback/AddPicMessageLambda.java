/*
 * Builds a new Message from an uploaded picture's URL and passes it to the view model's
 * addTextMessage, along with the problem type captured at construction. Each call makes a fresh
 * Message, so two calls with the same URL add two messages.
 */
package com.jaldarex.privatehour.feature.mine.feedback;

import com.jaldarex.privatehour.bean.FeedbackProblemType;
import com.jaldarex.privatehour.bean.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddPicMessageLambda implements Function1<String, Unit> {
    public final FEIXIANGFeedbackSessionViewModel viewModel;
    public final FeedbackProblemType problemType;

    public AddPicMessageLambda(FEIXIANGFeedbackSessionViewModel viewModel, FeedbackProblemType problemType) {
        this.viewModel = viewModel;
        this.problemType = problemType;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String url) {
        // The timestamp is taken when this callback fires, not when the picture was picked.
        Message tempMessage = new Message(3, null, url, System.currentTimeMillis());
        FEIXIANGFeedbackSessionViewModel viewModel = this.viewModel;
        viewModel.addTextMessage(tempMessage, this.problemType);
        return Unit.INSTANCE;
    }
}

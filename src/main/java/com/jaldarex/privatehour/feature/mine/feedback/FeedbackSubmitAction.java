/*
 * Posts one UI event per message to the feedback view model, with the id choosing the event. Ids
 * 0, 1 and 3 only report a changed message. Id 2 and every id not named by a case report an added
 * message and also append it to the view model's messages LiveData. CollectionsKt.plus returns a
 * new list, so the LiveData gets a new value and the old list is left as it was.
 */
package com.jaldarex.privatehour.feature.mine.feedback;

import androidx.lifecycle.MutableLiveData;

import com.jaldarex.privatehour.bean.Message;

import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class FeedbackSubmitAction implements Function0 {
    public final int id;
    public final FEIXIANGFeedbackSessionViewModel viewModel;
    public final Message message;

    public FeedbackSubmitAction(FEIXIANGFeedbackSessionViewModel viewModel, Message message, int id) {
        this.id = id;
        this.viewModel = viewModel;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        FEIXIANGFeedbackSessionViewModel viewModel = this.viewModel;
        Message message = this.message;
        switch (id) {
            case 0:
                // Only the event is posted; the messages list is not touched.
                viewModel.setUiState(new MessageChangedEvent(message));
                return unit;
            case 1:
                viewModel.setUiState(new MessageChangedEvent(message));
                return unit;
            // Runs on the main thread, as setUiState does, and sets the list at once, so a second
            // message added right after still sees the first.
            case 2: {
                viewModel.setUiState(new MessageAddedEvent(message));
                MutableLiveData messageList = viewModel.getMessages();
                List value = (List) messageList.getValue();
                // A null list counts as empty, so null plus m gives [m], while [a, b] plus m gives
                // [a, b, m].
                messageList.setValue(kotlin.collections.CollectionsKt.plus((Collection) (value == null ? EmptyList.INSTANCE : value), message));
                return unit;
            }
            case 3:
                viewModel.setUiState(new MessageChangedEvent(message));
                return unit;
            // Like id 2, this uses setValue, which must run on the main thread.
            default: {
                // The event goes out first and the list is appended second, in the same order as
                // id 2.
                viewModel.setUiState(new MessageAddedEvent(message));
                MutableLiveData messageList = viewModel.getMessages();
                List value = (List) messageList.getValue();
                messageList.setValue(kotlin.collections.CollectionsKt.plus((Collection) (value == null ? EmptyList.INSTANCE : value), message));
                return unit;
            }
        }
    }
}

/*
 * Loads feedback history from the repository, keeps one entry per problem type sorted by type, and
 * publishes the result through LiveData. Once the list is published, one coroutine is started per
 * entry without the new-message flag. Each compares that type's latest message timestamp with the
 * read time the fragment stored in MMKV. A newer message sets the entry's flag and posts the list
 * again so observers redraw. All work runs in viewModelScope and ends with the view model.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.gson.Gson
import com.jaldarex.privatehour.bean.FeedbackHistory
import com.jaldarex.privatehour.bean.FeedbackProblemType
import com.jaldarex.privatehour.bean.ParamQueryMessageByIssueType
import com.jaldarex.privatehour.repo.FeedbackRepository
import com.jaldarex.privatehour.utils.MmkvSettings
import kotlinx.coroutines.launch

class FEIXIANGFeedbackHistoryViewModel(
    private val remoteRepository: FeedbackRepository,
) : ViewModel() {
    /**
     * Starts as an empty list, so observers get an empty list before the fetch finishes.
     */
    private val _history = MutableLiveData<List<FeedbackHistory>>(emptyList())
    val history: LiveData<List<FeedbackHistory>> = _history

    fun fetchFeedbackHistory() {
        viewModelScope.launch {
            try {
                val history = remoteRepository.getFeedbackHistory()
                // Keeps the first entry for each type in repository order, then sorts by type; for
                // example B1, A, B2 becomes A, B1.
                val uniqueIssues =
                    history.distinctBy { it.feedbackProblemType }
                        .sortedBy { it.feedbackProblemType }
                Log.d("FeedbackHistoryViewModel", "fetchFeedbackHistory: $uniqueIssues")
                // This must be set before the check below, because the check reads _history.value.
                _history.value = uniqueIssues
                checkFeedbackNewMsg(this@FEIXIANGFeedbackHistoryViewModel)
            } catch (e: Exception) {
                Log.e("FeedbackHistoryViewModel", "fetchFeedbackHistory: $e")
            }
        }
    }

    // Returns 1 when the latest message is newer than the stored read time, else 0
    private suspend fun queryNewMsgFlag(problemType: FeedbackProblemType): Long {
        val param = ParamQueryMessageByIssueType(problemType.id)
        val messages = remoteRepository.queryMessageByIssueType(param)
        val last = messages.lastOrNull()
        // With no messages the timestamp is 0.
        val timestamp = last?.timestamp ?: 0L
        val newMsg = MmkvSettings.getString("new_message${problemType.name}", "")
        // Gson returns null for the empty default, so a type never opened is never flagged. With a
        // stored time of 1000, a last message at 1500 gives 1 and one at 900 gives 0.
        val lastTime = Gson().fromJson(newMsg, NewMessageChecker::class.java)
        val hasNewMsg = lastTime != null && timestamp > lastTime.time
        Log.d("FeedbackHistoryViewModel", "checkFeedbackNewMsg: $hasNewMsg")
        return if (hasNewMsg) {
            1L
        } else {
            0L
        }
    }

    companion object {
        /**
         * The list is already unique per type, so each index matches the position in
         * _history.value.
         */
        private fun checkFeedbackNewMsg(viewModel: FEIXIANGFeedbackHistoryViewModel) {
            (viewModel._history as MutableLiveData).value?.let { list ->
                list.distinctBy { it.feedbackProblemType }
                    .forEachIndexed { index, feedbackHistory ->
                        if (feedbackHistory.hasNewMsg.not()) {
                            viewModel.viewModelScope.launch {
                                try {
                                    val hasNewMsg =
                                        viewModel.queryNewMsgFlag(feedbackHistory.feedbackProblemType)
                                    val newMessage = hasNewMsg == 1L
                                    if (newMessage) {
                                        // Changing the item in place does not notify anyone;
                                        // setting the same reference again makes LiveData dispatch
                                        // to observers. viewModelScope runs on the main thread, so
                                        // setValue is allowed here.
                                        viewModel._history.value?.get(index)?.hasNewMsg = true
                                        viewModel._history.value = viewModel._history.value
                                    }
                                } catch (e: Exception) {
                                    Log.e("FeedbackHistoryViewModel", "fetchFeedbackHistory: $e")
                                }
                            }
                        }
                    }
            }
        }

        /**
         * Each view model gets its own new FeedbackRepository.
         */
        val FACTORY: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                FEIXIANGFeedbackHistoryViewModel(
                    remoteRepository = FeedbackRepository()
                )
            }
        }

    }

}

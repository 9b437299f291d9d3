/*
 * Observer callback whose branch number selects what it renders. Branch 0 takes a list of chat
 * messages for the session fragment, and branch 1 maps a session send state onto the activity's
 * loading window. Any other branch pushes feedback history items into the history fragment's
 * adapter. The owner and argument types must match the branch, because every branch casts them.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.widget.Toast
import com.jaldarex.privatehour.adapter.FEIXIANGChatAdapter
import com.jaldarex.privatehour.adapter.FeedBackHistoryAdapter
import com.jaldarex.privatehour.bean.FeedbackHistory
import com.jaldarex.privatehour.bean.Message

class SessionObserver(
    private val owner: Any,
    private val branch: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (branch) {
            0 -> {
                val messages = arg as List<Message>
                // Messages that have neither non-empty text content nor a non-empty image URL are
                // dropped before display.
                val filteredMessages =
                    messages.filter {
                        (it!!.content != null && it.content.length > 0) || (it.imageUrl != null && it.imageUrl.length > 0)
                    }
                val fragment = owner as FEIXIANGFeedbackSessionFragment
                val adapter =
                    fragment.chatAdapter.value as FEIXIANGChatAdapter
                adapter.submitList(filteredMessages)
                // Scrolls to the newest kept message, e.g. to index 2 when three messages remain.
                fragment.binding!!.recyclerView.scrollToPosition(filteredMessages.size - 1)
            }

            1 -> {
                val event = arg as FeedbackSessionState
                val fragment = owner as FEIXIANGFeedbackSessionFragment
                when (event) {
                    // Sending shows the loading window; success and failure both cancel it, and
                    // failure also shows a toast.
                    IdleEvent -> {}
                    is FeedbackSending -> {
                        (fragment.requireActivity() as FEIXIANGFeedbackActivity).loadingWindow.value!!.show()
                    }

                    is FeedbackSuccess -> {
                        (fragment.requireActivity() as FEIXIANGFeedbackActivity).loadingWindow.value!!.cancel()
                    }

                    is FeedbackFailed -> {
                        (fragment.requireActivity() as FEIXIANGFeedbackActivity).loadingWindow.value!!.cancel()
                        Toast.makeText(fragment.requireContext(), "发送失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            else -> {
                val products = arg as List<FeedbackHistory>
                val fragment = owner as FEIXIANGFeedbackHistoryFragment
                val adapter = fragment.adapter
                adapter.submitList(products)
            }
        }
    }
}

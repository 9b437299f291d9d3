/*
 * Shows the feedback history screen. It inflates the view binding, routes back presses to finish
 * the host activity and fills a RecyclerView from the view model's history LiveData. Tapping a row
 * saves the current time as JSON under a key made from the row's problem type, clears that row's
 * new-message flag and then hands the click on. The fetch is started every time the view is
 * created. The binding is cleared in onDestroyView, so it is set only while the view exists.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.adapter.FeedBackHistoryAdapter
import com.jaldarex.privatehour.bean.FeedbackHistory
import com.jaldarex.privatehour.databinding.FragmentFeedbackHistoryBinding
import com.jaldarex.privatehour.utils.MmkvSettings

class FEIXIANGFeedbackHistoryFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentFeedbackHistoryBinding? = null
    private val viewModel: FEIXIANGFeedbackHistoryViewModel by viewModels { FEIXIANGFeedbackHistoryViewModel.FACTORY }
    val adapter by lazy { FeedBackHistoryAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFeedbackHistoryBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. The cast
        // throws if the host is not a FEIXIANGFeedbackActivity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    (requireActivity() as FEIXIANGFeedbackActivity).finish()
                }
            }
        )
        binding.ivBack.setOnClickListener(HistoryClickListener(this, 1))
        binding.tvNewFeedback.setOnClickListener(HistoryClickListener(this, 0))
        adapter.setOnItemClickListener { itemAdapter, view, position ->
            val item = adapter.getItem(position) as FeedbackHistory
            // The flag is read before the stored time is written, so the check below still sees
            // its old value.
            val hasNewMsg = item.hasNewMsg
            val problemType = item.feedbackProblemType
            // Remember when this problem type was last read
            MmkvSettings.putString(
                "new_message${problemType.name}",
                Gson().toJson(NewMessageChecker(problemType, System.currentTimeMillis()))
            )
            // Clearing the flag in place and notifying only this position redraws just the tapped
            // row.
            if (hasNewMsg) {
                item.hasNewMsg = false
                adapter.notifyItemChanged(position)
            }
            HistoryItemClickListener(this, adapter).onClick(itemAdapter, view, position)
        }

        binding.rlRecord.adapter = adapter
        binding.rlRecord.layoutManager = LinearLayoutManager(requireContext())
        // LiveData sends its latest list again to each new view lifecycle, so a recreated view is
        // filled at once.
        viewModel.history.observe(viewLifecycleOwner) {
            SessionObserver(this, 2).invoke(it)
        }
        // Runs on every onCreateView, so returning from the back stack loads the history again.
        viewModel.fetchFeedbackHistory()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

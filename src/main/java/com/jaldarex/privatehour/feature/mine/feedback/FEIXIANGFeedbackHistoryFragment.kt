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

    private var binding: FragmentFeedbackHistoryBinding? = null
    private val viewModel: FEIXIANGFeedbackHistoryViewModel by viewModels { FEIXIANGFeedbackHistoryViewModel.FACTORY }
    private val adapter by lazy { FeedBackHistoryAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFeedbackHistoryBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    (requireActivity() as FEIXIANGFeedbackActivity).finish()
                }
            }
        )
        binding.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        binding.tvNewFeedback.setOnClickListener {
            val args = Bundle()
            args.putBoolean("isNewFeedback", true)
            findNavController().navigate(R.id.action_history_to_edit, args)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as FeedbackHistory
            val hasNewMsg = item.hasNewMsg
            val problemType = item.feedbackProblemType
            // Remember when this problem type was last read
            MmkvSettings.putString(
                "new_message${problemType.name}",
                Gson().toJson(NewMessageChecker(problemType.name, System.currentTimeMillis()))
            )
            if (hasNewMsg) {
                item.hasNewMsg = false
                adapter.setList(adapter.data)
            }
            val args = Bundle()
            args.putParcelable("feedbackHistory", item)
            findNavController().navigate(R.id.action_history_to_detail, args)
        }

        binding.rlRecord.adapter = adapter
        binding.rlRecord.layoutManager = LinearLayoutManager(requireContext())
        viewModel.history.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
        viewModel.fetchFeedbackHistory()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/*
 * Shows one support conversation. onCreateView reads the problem type id from the arguments and
 * maps it to a FeedbackProblemType for the title. It then sets up the chat list, wires the back,
 * picture and send taps, subscribes to the view model's messages and uiState for the view's
 * lifetime, and asks for the messages. Both activity-result launchers are registered as fields,
 * because the Fragment API requires registration before the fragment is created. Their results go
 * to SessionResultCallback, with 1 for permissions and 0 for a picked image.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldarex.privatehour.adapter.FEIXIANGChatAdapter
import com.jaldarex.privatehour.bean.FeedbackProblemType
import com.jaldarex.privatehour.databinding.FragmentFeedbackSessionBinding

/**
 * Chat with support about one problem type (argument problem_type_flag): loads the messages,
 * sends text and pictures.
 */
class FEIXIANGFeedbackSessionFragment : Fragment() {
    var binding: FragmentFeedbackSessionBinding? = null
    /**
     * viewModels returns a Lazy that is scoped to the fragment, not to its view, so the same view
     * model is reused when the view is recreated.
     */
    val viewModel = viewModels<FEIXIANGFeedbackSessionViewModel> { FEIXIANGFeedbackSessionViewModel.FACTORY }
    val chatAdapter = lazy { FEIXIANGChatAdapter() }
    var problemType = FeedbackProblemType.NONE

    @Suppress("UNCHECKED_CAST")
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions() as ActivityResultContract<Array<String>, Any?>,
        SessionResultCallback(this, 1)
    )

    @Suppress("UNCHECKED_CAST")
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult() as ActivityResultContract<Intent, Any?>,
        SessionResultCallback(this, 0)
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFeedbackSessionBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        val typeId = arguments?.getInt("problem_type_flag", FeedbackProblemType.NONE.id)
        // With no arguments typeId is null, no id matches and NONE is used; an id that no constant
        // has falls back the same way instead of throwing.
        problemType = FeedbackProblemType.values().firstOrNull { it.id == typeId } ?: FeedbackProblemType.NONE
        binding.tvTitle.text = problemType.description
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = chatAdapter.value
        binding.ivBack.setOnClickListener(SessionClickListener(this, 0))
        binding.ivPicture.setOnClickListener(SessionClickListener(this, 1))
        binding.tvSend.setOnClickListener(FeedbackFormClickListener(binding, this, 3))
        // Tied to viewLifecycleOwner, so delivery stops when this view is destroyed and a
        // recreated view registers its own observers.
        viewModel.value.messages.observe(viewLifecycleOwner) { SessionObserver(this, 0).invoke(it) }
        viewModel.value.uiState.observe(viewLifecycleOwner) { SessionObserver(this, 1).invoke(it) }
        // Runs on every view creation, so coming back to this fragment from the back stack fetches
        // the messages again.
        viewModel.value.fetchMessage(problemType)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/*
 * Inflates its layout, keeps the binding in a field and attaches click listeners to the back icon
 * and tvGiveOut. Each listener is built with this fragment and its own int code, so both views
 * share one listener class.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.databinding.FragmentFeedbackLoadBinding

class FEIXIANGFeedbackLoadFragment : Fragment() {
    /**
     * Set in onCreateView.
     */
    private var binding: FragmentFeedbackLoadBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFeedbackLoadBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        binding.ivBack.setOnClickListener(LoadClickListener(this, 1))
        binding.tvGiveOut.setOnClickListener(LoadClickListener(this, 0))
        return binding.root
    }
}

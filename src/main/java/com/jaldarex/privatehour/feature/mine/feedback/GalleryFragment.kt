/*
 * Builds its view in code: a black ImageView that fits the picture inside the screen and pops the
 * navigation back stack on a tap. The picture comes from the uri_list argument, read as a single
 * URI string.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Full-screen preview of one evidence picture of the form; a tap closes it. */
class GalleryFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ImageView(requireContext()).apply {
        setBackgroundColor(Color.BLACK)
        scaleType = ImageView.ScaleType.FIT_CENTER
        // With no arguments, or no uri_list string, no image is set and the screen stays black.
        arguments?.getString(URI_LIST)?.let { setImageURI(Uri.parse(it)) }
        // findNavController needs this fragment to sit in a navigation host; a tap goes back
        // exactly one destination.
        setOnClickListener { findNavController().popBackStack() }
    }

    companion object {
        const val URI_LIST = "uri_list"
        const val START_POSITION = "start_position"
    }
}

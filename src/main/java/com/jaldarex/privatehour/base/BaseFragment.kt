/*
 * Base for fragments whose view is the root of a ViewBinding created by the subclass. initData and
 * then initView run once that view exists, so both can already read binding.
 */
package com.jaldarex.privatehour.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment {

    lateinit var binding: VB

    constructor() : super()

    constructor(
        layoutResId: Int
    ) : super()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast to VB is unchecked because of erasure, so a mismatched binding fails only where
        // binding is later used as VB.
        binding = inflateBinding(inflater) as VB
        return binding.root
    }

    abstract fun inflateBinding(inflater: LayoutInflater): ViewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(savedInstanceState)
        initView()
    }

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initView()

}

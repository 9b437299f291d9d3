/*
 * Shows a bottom sheet that lists four feedback problem types, marks the first one as selected,
 * and closes on either button. Send passes the selected type to the optional callback before
 * closing. Item taps go to a CallbackRouter that is given the adapter and this sheet.
 */
package com.jaldarex.privatehour.feature.mine.feedback.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.CallbackRouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.adapter.FEIXIANGFeedBackProblemTypeAdapter
import com.jaldarex.privatehour.bean.FeedbackProblemType
import com.jaldarex.privatehour.bean.ProblemTypeItem
import com.jaldarex.privatehour.databinding.DialogFeedbackProblemSelectionBinding
import tasks.TaskExecutor

/**
 * 问题类型选择弹窗
 * 提供4种问题类型选择：功能问题、内容举报、账户问题、支付问题
 */
class JSDProblemTypeBottomSheet(
    val callback: TaskExecutor? = null
) : BottomSheetDialogFragment() {

    var binding: DialogFeedbackProblemSelectionBinding? = null
    /**
     * Stays null until the list is built, which sets it to the first item's type. If it is still
     * null, Send skips the callback and only closes the sheet.
     */
    var selectedType: FeedbackProblemType? = null

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created here, so the safe calls below and in setupProblemTypeList find it
        // set.
        binding = DialogFeedbackProblemSelectionBinding.inflate(inflater, container, false)

        // 关闭按钮
        binding?.btnClose?.setOnClickListener {
            dismiss()
        }

        // 发送按钮
        binding?.btnSend?.setOnClickListener {
            // Nothing is sent when either the type or the callback is null.
            selectedType?.let { type ->
                callback?.onTypeSelected(type)
            }
            dismiss()
        }

        // 设置问题类型列表
        setupProblemTypeList()

        // binding was assigned at the top of this method, so the non-null assertion holds here.
        return binding!!.root
    }

    private fun setupProblemTypeList() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding?.recyclerView?.layoutManager = layoutManager

        // 创建问题类型数据
        val problemTypes = listOf(
            ProblemTypeItem(0, FeedbackProblemType.FUNCTION),
            ProblemTypeItem(1, FeedbackProblemType.REPORT),
            ProblemTypeItem(2, FeedbackProblemType.ACCOUNT),
            ProblemTypeItem(3, FeedbackProblemType.PAYMENT)
        )

        val adapter = FEIXIANGFeedBackProblemTypeAdapter().apply {
            // 设置数据
            submitList(problemTypes)

            // 设置点击事件
            @Suppress("UNCHECKED_CAST")
            setOnItemClickListener(CallbackRouter(9, this, this@JSDProblemTypeBottomSheet) as BaseQuickAdapter.OnItemClickListener<ProblemTypeItem>)

            // 设置默认选中第一项
            selectPosition(0)
            // Matches selectPosition(0), so Send without a tap reports FUNCTION. This must
            // run after submitList, and index 0 needs a non-empty list.
            selectedType = (items[0] as ProblemTypeItem).type
        }

        // The adapter is attached after its list, listener and selection are set.
        binding?.recyclerView?.adapter = adapter
    }
    
}

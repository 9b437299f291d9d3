/*
 * Holds the state of a feedback form screen and turns it into a submission. The screen passes
 * field edits through updateForm and the chosen evidence files through refreshEvidenceListView.
 * submit then validates the form and checks the combined evidence size. In a coroutine it uploads
 * each file in turn and sends the form with the returned URLs. Results reach the screen only as
 * FeedbackFormEvent values on eventsView, which starts at FeedbackIdle.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.app.Application
import android.content.ContentResolver
import android.provider.OpenableColumns
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.jaldarex.privatehour.bean.FeedbackEvidenceItemBean
import com.jaldarex.privatehour.bean.FeedbackProblemType
import com.jaldarex.privatehour.bean.ParamFeedbackForm
import com.jaldarex.privatehour.repo.FeedbackRepository
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.FeedbackUploader
import com.jaldarex.privatehour.utils.FileUtils
import com.jaldarex.privatehour.utils.MmkvSettings
import com.jaldarex.privatehour.utils.ViewUtils
import java.io.File
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class FEIXIANGFeedbackFormViewModel(
    private val remoteRepository: FeedbackRepository
) : ViewModel() {

    companion object {
        /**
         * Supplies a fresh FeedbackRepository, so screens obtain this view model through this
         * factory.
         */
        val FACTORY = viewModelFactory {
            initializer {
                FEIXIANGFeedbackFormViewModel(
                    remoteRepository = FeedbackRepository()
                )
            }
        }
    }

    private val _evidenceList = MutableLiveData<List<FeedbackEvidenceItemBean>>(emptyList())
    val evidenceListView: LiveData<List<FeedbackEvidenceItemBean>> = _evidenceList

    private val _events = MutableLiveData<FeedbackFormEvent>(FeedbackIdle)
    val eventsView: LiveData<FeedbackFormEvent> = _events

    /**
     * Starts with problem type NONE and an empty description, which validate rejects until the
     * screen fills them in.
     */
    var form = FeedbackFormInfo(
        problemType = FeedbackProblemType.NONE,
        problemDescription = "",
        evidenceOssUrls = emptyList(),
        contactName = null,
        contactEmail = null,
        orderId = null
    )
        private set

    fun updateForm(
        problemType: FeedbackProblemType? = null,
        problemDescription: String? = null,
        contactName: String? = null,
        contactEmail: String? = null,
        orderId: String? = null,
    ) {
        // A null argument keeps the current value, so callers pass only changed fields. For the
        // same reason, this method cannot reset a contact field or the order id back to null.
        form = form.copy(
            problemType = problemType ?: form.problemType,
            problemDescription = problemDescription ?: form.problemDescription,
            contactName = contactName ?: form.contactName,
            contactEmail = contactEmail ?: form.contactEmail,
            orderId = orderId ?: form.orderId,
        )
    }

    /**
     * 提交反馈（核心接口）
     * @param positionId 上报的 position_id
     */
    fun submit(positionId: Int) {
        if (!validate()) return
        ViewUtils.logEvent(
            "feedback_submit",
            mapOf(
                "problem_type" to form.problemType.id,
                "position_id" to positionId
            )
        )

        postEvent(FeedbackShow)
        // Sums the byte sizes of all evidence items. An item whose size cannot be read (a missing
        // file, no SIZE column or another URI scheme) adds -1.
        var tempSize = 0L
        _evidenceList.value?.forEach {
            val uri = it.uri
            val resolver = AppContextHolder.getContext().contentResolver
            val fileSize = if (uri.scheme == ContentResolver.SCHEME_FILE) {
                val path = uri.path!!
                val file = File(path)
                if (file.exists()) file.length() else -1L
            } else if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                // For content URIs the size comes from the SIZE column of the first row. It stays
                // -1 when the cursor is null, is empty or lacks that column.
                val cursor = resolver.query(uri, null, null, null, null)
                var size = -1L
                cursor?.use {
                    val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                    if (sizeIndex != -1 && it.moveToFirst()) {
                        size = it.getLong(sizeIndex)
                    }
                }
                size
            } else {
                -1L
            }
            tempSize += fileSize
            Log.d("FeedbackFormViewModel", "uploadEvidenceToCOS() called with: tempSize = $tempSize")
        }
        // The limit is 500 × 1024 × 1024 = 524,288,000 bytes. For example, files of 300 MB and 250
        // MB total 550 MB and are rejected here, before any upload starts.
        if (tempSize > 500 * 1024 * 1024) {
            //超过500MB，不允许提交
            postEvent(FailedState("上传凭证总大小不能超过500MB"))
            return
        }



        viewModelScope.launch {
            val timeoutDuration = 60000L

            try {
                // The 60-second limit covers all uploads and the submit request together. When it
                // expires, the upload in progress is cancelled.
                withTimeout(timeoutDuration) {

                    val ossUrlList = uploadAllEvidence()
                    form = form.copy(evidenceOssUrls = ossUrlList)
                    postFeedback(form)
                }
            } catch (e: TimeoutCancellationException) {
                postEvent(FailedState("操作超时，请重试"))
            } catch (e: Exception) {
                postEvent(FailedState("提交失败: ${e.message}"))
            }
        }
    }

    /**
     * 核心提交逻辑
     */
    private suspend fun postFeedback(form: FeedbackFormInfo) {
        // Null contact and order fields are sent as empty strings.
        val feedbackForm = ParamFeedbackForm(
            contact_email = form.contactEmail ?: "",
            contact_name = form.contactName ?: "",
            describe_content = form.problemDescription,
            feedback_type = form.problemType.id,
            order_no = form.orderId ?: "",
            pic_url = form.evidenceOssUrls
        )

        val res = remoteRepository.submitFeedback(feedbackForm)
        if (res) {
            postEvent(FeedbackSubmitted.INSTANCE)
            // The flag is written only after a successful submit and is never cleared here.
            if (!MmkvSettings.getBoolean("has_feedback", false)) {
                MmkvSettings.putValue(true, "has_feedback")
            }
        } else {
            throw Exception("提交失败")
        }
    }

    /**
     *  逐个上传所有凭证文件，返回 OSS 地址列表
     */
    private suspend fun uploadAllEvidence(): List<String> = coroutineScope {
        val list = ArrayList<String>()
        // With no evidence list the result is empty, and the form is sent without URLs.
        val evidenceUriList = _evidenceList.value ?: return@coroutineScope list

        // 遍历所有文件，逐个上传
        for (evidence in evidenceUriList) {
            val info = with(FileUtils) { evidence.uri.getFilePathAndName(AppContextHolder.getContext() as Application) }
            // 检查文件是否有效 (防空指针)
            if (info.first == null || info.second == null) {
                throw IllegalArgumentException("文件路径无效")
            }
            // 等待当前文件上传完成，拿到 OSS URL
            val mediaType = info.second!!
            val path = info.first!!

            // Suspends until one of the two callbacks, each holding the continuation, resumes it
            // with the file's URL or an error.
            val ossUrl = suspendCancellableCoroutine<String> { cont ->

                // 发起上传
                FeedbackUploader.upload2(
                    filePath = path,
                    mediaFileType = mediaType,
                    UploadCallback(cont, 0),
                    UploadFailedCallback(cont)
                )

                // Runs if the wait is cancelled, for example on timeout, and is given the file
                // path.
                cont.invokeOnCancellation(UploadCallback(path, 1))
            }

            list.add(ossUrl)
        }
        list
    }

    fun refreshEvidenceListView(list: List<FeedbackEvidenceItemBean>) {
        // Replaces the whole list. submit reads this value, so it must hold the final selection
        // before submit is called.
        _evidenceList.value = list
    }

    fun postEvent(event: FeedbackFormEvent) {
        // Sets the value directly, so it must be called on the main thread. viewModelScope
        // coroutines run there, which keeps the calls made from submit's coroutine valid.
        _events.value = event
    }


    fun validate(): Boolean {
        // The problem type is checked first, so only one failure message is posted even when both
        // fields are missing.
        if (form.problemType == FeedbackProblemType.NONE) {
            postEvent(FailedState("请选择问题类型！"))
            return false
        }
        if (form.problemDescription.isEmpty()) {
            postEvent(FailedState("请输入问题描述！"))
            return false
        }
        return true
    }

    /**
     * 是否需要填写实名信息
     */
    fun isRealNameRequired(): Boolean {
        Log.d("DEBUG_SLOT","是买量用户吗："+  (ConfigHelper.organicState.value == false))
        Log.d("DEBUG_SLOT", "本地保存的real_name_switch开关为：" + (ConfigHelper.getFeedBack()?.real_name_switch ?: false))
        // A missing feedback config counts as the switch being off. Only refund problems with the
        // switch explicitly true require real-name details.
        return  form.problemType == FeedbackProblemType.REFUND && ConfigHelper.getFeedBack()?.real_name_switch == true
    }

}

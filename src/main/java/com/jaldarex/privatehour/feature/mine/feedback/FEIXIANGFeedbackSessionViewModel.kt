package com.jaldarex.privatehour.feature.mine.feedback

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.gson.Gson
import com.jaldarex.privatehour.bean.FeedbackProblemType
import com.jaldarex.privatehour.bean.Message
import com.jaldarex.privatehour.bean.ParamQueryMessageByIssueType
import com.jaldarex.privatehour.bean.ParamSessionMessage
import com.jaldarex.privatehour.repo.FeedbackRepository
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.FeedbackUploader
import com.jaldarex.privatehour.utils.FileUtils
import com.jaldarex.privatehour.utils.MmkvSettings
import encoding.ParamEncoder
import kotlinx.coroutines.launch

/**
 * Feedback chat for one problem type. It sends text and picture messages and loads the history
 * into messages.
 */
class FEIXIANGFeedbackSessionViewModel(private val remoteRepository: FeedbackRepository) : ViewModel() {

    val messages = MutableLiveData<List<Message>>()
    val uiState = MutableLiveData<FeedbackResultBase>(IdleEvent)

    companion object {
        val FACTORY = viewModelFactory {
            initializer {
                FEIXIANGFeedbackSessionViewModel(FeedbackRepository())
            }
        }
    }

    /***********************************************发送信息***********************************************/

    private suspend fun uploadMessage(message:Message,problemType:FeedbackProblemType,onFailure:()->Unit,onSuccess:()->Unit){
        try {
            // The message body goes through ParamEncoder before sending, and the problem type
            // travels as its id.
            val paramMessage = ParamSessionMessage(
                type = problemType.id,
                feedbackMessage = ParamEncoder.encode(message.toParamMessage(problemType))
            )
            // A false result and any thrown exception both end in onFailure. onSuccess runs only
            // after the marker below is stored.
            if (remoteRepository.sendMessage(paramMessage)){
                // The key is the JSON of problem type plus timestamp, so each (type, time) pair
                // gets its own entry. fetchMessage builds the same key.
                val key = Gson().toJson(NewMessageChecker(problemType, message.timestamp))
                val value = "new_message${problemType.name}"
                MmkvSettings.putValue(key, value)
                onSuccess()
            }else{
                onFailure()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onFailure()
        }
    }

    /**
     * This uses setValue, so it must be called on the main thread.
     */
    fun setUiState(uiState:FeedbackResultBase){
        this.uiState.value = uiState
    }

    fun addPicMessage(uri: Uri, issueType: FeedbackProblemType, pendingMessage: Message){
        viewModelScope.launch {
            // If the file name or data is null, nothing is uploaded and no callback runs.
            val (fileName,fileData) = FileUtils.getFileInfo(uri, AppContextHolder.getContext())
            if (fileName != null && fileData != null) {
                // The message posted is the one the uploader hands back. Upload failure has no
                // handler.
                FeedbackUploader.upload(
                    fileName,
                    fileData,
                    onSuccess = { availableMessage ->
                        viewModelScope.launch {
                            // uploadMessage suspends, so it runs in a fresh viewModelScope
                            // coroutine.
                            uploadMessage(onSuccess = {
                                //发送成功
                            },onFailure = {
                                //发送失败
                            },message = availableMessage, problemType = issueType)
                        }
                    },
                    onFailure = {
                    }
                )
            }
        }
    }

    fun addTextMessage(message:Message,issueType:FeedbackProblemType){
        viewModelScope.launch {
            uploadMessage(onSuccess = {
                //发送成功
            },onFailure = {
                //发送失败
            },message = message, problemType = issueType)
        }
    }

    /***********************************************发送信息***********************************************/

    fun fetchMessage(problemType:FeedbackProblemType){
        viewModelScope.launch {
            try {
                val param = ParamQueryMessageByIssueType(problemType.id)
                val list = remoteRepository.queryMessages(param)
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                messages.value = list
                // Only the first message in the list is marked. An empty list stores nothing.
                val newMessage = list.firstOrNull()
                newMessage?.let {
                    val key = Gson().toJson(NewMessageChecker(problemType, it.timestamp))
                    val value = "new_message${problemType.name}"
                    MmkvSettings.putValue(key, value)
                }
            } catch (e: Exception) {
                // On failure, messages keeps its previous value.
                e.printStackTrace()
            }
        }
    }
}

/*
 * Runs the feedback chat for one problem type. fetchMessage loads the thread into messages, while
 * addTextMessage and addPicMessage send new messages and report progress through uiState. Sending
 * goes through a suspend helper that encodes the message and calls the repository. On success it
 * writes a read marker to MmkvSettings under a per-type key, the same key fetchMessage updates, so
 * both paths move the marker to the latest known timestamp. All work is launched in viewModelScope
 * and is cancelled when the view model is cleared.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.app.Application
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
import com.jaldarex.privatehour.bean.toParamMessage
import com.jaldarex.privatehour.repo.FeedbackRepository
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.FeedbackUploader
import com.jaldarex.privatehour.utils.FileUtils
import com.jaldarex.privatehour.utils.MmkvSettings
import encoding.ParamEncoder
import kotlinx.coroutines.launch

/**
 * The repository is injected, so FACTORY supplies the real one and other code can pass its own.
 */
class FEIXIANGFeedbackSessionViewModel(private val remoteRepository: FeedbackRepository) : ViewModel() {

    /**
     * Holds the whole thread returned by the last successful fetch.
     */
    val messages = MutableLiveData<List<Message>>()
    /**
     * Starts at IdleEvent. A text send moves it to FeedbackSending, then to FeedbackSuccess or
     * FeedbackFailed.
     */
    val uiState = MutableLiveData<FeedbackSessionState>(IdleEvent)

    companion object {
        // Builds the view model with a new FeedbackRepository each time the provider has to create
        // one.
        val FACTORY = viewModelFactory {
            initializer {
                FEIXIANGFeedbackSessionViewModel(FeedbackRepository())
            }
        }
    }

    /***********************************************发送信息***********************************************/

    private suspend fun uploadMessage(message:Message,problemType:FeedbackProblemType,onFailure:()->Unit,onSuccess:()->Unit){
        // Any exception, from encoding or from the network call, is treated like a false result:
        // onFailure runs once and no marker is written.
        try {
            val paramMessage = ParamSessionMessage(
                type = problemType.id,
                feedbackMessage = ParamEncoder.encode(message.toParamMessage(problemType))
            )
            if (remoteRepository.sendMessage(paramMessage)){
                // The read marker of this problem type (key new_message<TYPE>) is the JSON of
                // problem type plus timestamp. fetchMessage writes the same key.
                val value = Gson().toJson(NewMessageChecker(problemType, message.timestamp))
                val key = "new_message${problemType.name}"
                MmkvSettings.putValue(value, key)
                // onSuccess runs only after the marker has been stored.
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
     * LiveData.value must be set on the main thread. Coroutines in viewModelScope run there by
     * default.
     */
    fun setUiState(uiState:FeedbackSessionState){
        this.uiState.value = uiState
    }

    fun addPicMessage(uri: Uri, issueType: FeedbackProblemType){
        viewModelScope.launch {
            // Resolves the picture's name and bytes from the uri using the application context.
            val (fileName,fileData) = with(FileUtils) { uri.getFilePathAndName(AppContextHolder.getContext() as Application) }
            // If either part is null, nothing is uploaded and uiState is left as it was.
            if (fileName != null && fileData != null) {
                // The uploaded picture's URL becomes a picture message, sent like a text message.
                FeedbackUploader.upload2(
                    fileName,
                    fileData,
                    onSuccess = AddPicMessageLambda(this@FEIXIANGFeedbackSessionViewModel, issueType),
                    onFailure = {
                        setUiState(FeedbackFailed(Message(3, null, null, System.currentTimeMillis())))
                    }
                )
            }
        }
    }

    /**
     * The message object passed in is the one carried by each state, so the UI can match the
     * sending, success and failure events to it.
     */
    fun addTextMessage(message:Message,issueType:FeedbackProblemType){
        viewModelScope.launch {
            // The sending state is posted before the upload, so the message can be shown as
            // pending while the request runs.
            setUiState(FeedbackSending(message))
            // On success, FeedbackSubmitAction with kind 4 runs before FeedbackSuccess is posted.
            uploadMessage(onSuccess = {
                //发送成功
                FeedbackSubmitAction(this@FEIXIANGFeedbackSessionViewModel, message, 4).invoke()
                setUiState(FeedbackSuccess(message))
            },onFailure = {
                //发送失败
                setUiState(FeedbackFailed(message))
            },message = message, problemType = issueType)
        }
    }

    /***********************************************发送信息***********************************************/

    fun fetchMessage(problemType:FeedbackProblemType){
        viewModelScope.launch {
            try {
                val param = ParamQueryMessageByIssueType(problemType.id)
                val list = remoteRepository.queryMessageByIssueType(param)
                // Replaces the whole thread with the server's list, with no merging.
                messages.value = list
                // The newest (last) message is marked as read. An empty list stores nothing.
                val newMessage = list.lastOrNull()
                newMessage?.let {
                    val value = Gson().toJson(NewMessageChecker(problemType, it.timestamp))
                    val key = "new_message${problemType.name}"
                    MmkvSettings.putValue(value, key)
                }
            } catch (e: Exception) {
                // A failed fetch is only logged. messages keeps its previous value, no marker is
                // written and uiState is not touched.
                e.printStackTrace()
            }
        }
    }
}

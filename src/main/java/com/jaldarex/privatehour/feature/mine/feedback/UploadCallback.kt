/*
 * Upload callback: branch 0 resumes the suspended continuation stored as target with the result
 * string. Any other branch treats target as a key and cancels the matching
 * FeedbackUploader.uploadTasks entry, if one exists.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import com.jaldarex.privatehour.utils.FeedbackUploader

class UploadCallback(
    private val target: Any,
    private val branch: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (branch) {
            0 -> {
                val result = arg as String
                (target as kotlinx.coroutines.CancellableContinuation<String>).resumeWith(Result.success(result))
            }

            else -> {
                val throwable = arg as Throwable
                val key = target as String
                FeedbackUploader.cosXmlService.let { service ->
                    FeedbackUploader.uploadTasks[key]?.cancel()
                }
            }
        }
    }
}

package com.jaldarex.privatehour.utils

import app.provider.UploadResultListener
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.transfer.COSXMLTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import java.util.UUID

/**
 * Holds upload tasks by source path; upload2 needs cosXmlService assigned first, or the lateinit
 * read throws.
 */
object FeedbackUploader {

    //设置全局静态变量cosXmlService
    lateinit var cosXmlService: CosXmlService

    /**
     * Keyed by filePath, so uploading the same path again replaces the earlier task. A task leaves
     * the map once its result arrives.
     */
    val uploadTasks = mutableMapOf<String, COSXMLTask>()

    fun upload2(
        filePath: String,
        mediaFileType: String,
        onSuccess : (String) -> Unit,
        onFailure : () -> Unit,
    ) {
        // 分块上传配置
        val transferConfig = TransferConfig.Builder()
            .setDivisionForUpload(1024L * 1024L * 2) // 2MB 以上文件分块上传
            .setSliceSizeForUpload(1024L * 1024L) // 每块 1MB
            .setForceSimpleUpload(false) // 关闭强制简单上传
            .build()

        // 初始化 TransferManager
        val transferManager = TransferManager(cosXmlService, transferConfig)

        // 指定存储桶和对象键
        val bucket = "feedback-YOUR_APPID"
        // The random UUID prefix keeps two uploads with the same fileName from sharing an object
        // key.
        val objectKey = "feedback_images/${UUID.randomUUID()}-$mediaFileType"

        // 启动上传任务
        val uploadTask = transferManager.upload(
            bucket, objectKey, filePath, null
        )
        uploadTasks[filePath] = uploadTask

        uploadTask.cosXmlResultListener =
            UploadResultListener(
                { uploadTasks.remove(filePath); onSuccess(it) },
                { uploadTasks.remove(filePath); onFailure() }
            )
    }
}

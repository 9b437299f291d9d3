// Stand-in for Tencent COS (com.qcloud.cos:cos-android): the task TransferManager.upload returns.
package com.tencent.cos.xml.transfer;

public class COSXMLUploadTask extends COSXMLTask {
}

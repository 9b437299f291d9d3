// Stand-in for Tencent COS (com.qcloud.cos:cos-android): upload copies the file into the local
// COS folder (see CosXmlService) and answers with the URL the backend stand-in serves it at.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class TransferManager {
    public TransferManager(CosXmlService service, TransferConfig config) {
    }

    /**
     * Copies before returning and ignores uploadId; the real upload runs in the background and
     * sends the file to COS.
     */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask();
        try {
            File target = new File(CosXmlService.storageDir(), bucket + File.separator + cosPath);
            target.getParentFile().mkdirs();
            Files.copy(new File(srcPath).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            CosXmlResult result = new CosXmlResult();
            result.accessUrl = CosXmlService.objectUrl(bucket, cosPath);
            task.finish(result, null);
        } catch (IOException | RuntimeException e) {
            task.finish(null, new CosXmlClientException(e.getMessage()));
        }
        return task;
    }
}

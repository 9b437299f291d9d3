// Stand-in for Tencent COS (com.qcloud.cos:cos-android): a server-side failure.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}

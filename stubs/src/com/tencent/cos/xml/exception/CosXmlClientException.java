// Stand-in for Tencent COS (com.qcloud.cos:cos-android): a client-side failure.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }
}

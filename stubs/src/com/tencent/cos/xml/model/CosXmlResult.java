// Stand-in for Tencent COS (com.qcloud.cos:cos-android): a result with the object's URL.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}

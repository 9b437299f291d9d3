// Stand-in for Tencent COS (com.qcloud.cos:cos-android): a request (carries nothing here).
package com.tencent.cos.xml.model;

public class CosXmlRequest {
}

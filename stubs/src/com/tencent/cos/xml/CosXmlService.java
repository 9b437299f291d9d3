// Stand-in for Tencent COS (com.qcloud.cos:cos-android): the client. Uploads go to a local folder
// (system property privatehour.cosDir, default <tmp>/privatehour-cos) under <bucket>/<key>, and
// the object URL is <privatehour.baseUrl>cos/<bucket>/<key>, the path the backend stand-in serves
// that folder at.
package com.tencent.cos.xml;

import android.content.Context;

import java.io.File;

public class CosXmlService {
    public static final String DIR_PROPERTY = "privatehour.cosDir";
    public static final String BASE_URL_PROPERTY = "privatehour.baseUrl";

    /**
     * Ignores the context and the config, which the real client uses to reach the COS region.
     */
    public CosXmlService(Context context, CosXmlServiceConfig config) {
    }

    public static File storageDir() {
        return new File(System.getProperty(DIR_PROPERTY,
                new File(System.getProperty("java.io.tmpdir"), "privatehour-cos").getPath()));
    }

    public static String objectUrl(String bucket, String key) {
        String base = System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1/");
        return (base.endsWith("/") ? base : base + "/") + "cos/" + bucket + "/" + key;
    }
}

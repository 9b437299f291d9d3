// Stand-in for Tencent COS (com.qcloud.cos:cos-android): an upload task. The listener gets the
// result once it is set (the copy has run by then), unless the task was cancelled.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;

public class COSXMLTask {
    private CosXmlResult result;
    private CosXmlClientException error;
    private boolean cancelled;
    private CosXmlResultListener listener;

    void finish(CosXmlResult result, CosXmlClientException error) {
        this.result = result;
        this.error = error;
    }

    public CosXmlResultListener getCosXmlResultListener() {
        return listener;
    }

    /**
     * Reports on the caller's thread as soon as the listener is set; the real task reports when
     * the network transfer ends.
     */
    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.listener = listener;
        if (cancelled || listener == null) return;
        if (error == null) {
            listener.onSuccess(null, result);
        } else {
            listener.onFail(null, error, null);
        }
    }

    public void cancel() {
        cancelled = true;
    }
}

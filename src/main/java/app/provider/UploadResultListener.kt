/*
 * Adapts the COS SDK's result listener to two lambdas: success passes the object's access URL
 * string, and failure passes nothing.
 */
package app.provider

import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult

/** Hands a finished COS upload's URL to [onSuccess], or reports a failed one to [onFailure]. */
class UploadResultListener(
    private val onSuccess: (String) -> Unit,
    private val onFailure: () -> Unit
) : CosXmlResultListener {
    override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult) {
        // accessUrl is read from the result as is, with no check that it is set.
        onSuccess(result.accessUrl)
    }

    override fun onFail(
        request: CosXmlRequest?,
        clientException: CosXmlClientException?,
        serviceException: CosXmlServiceException?
    ) {
        // Both exception arguments are dropped, so the caller cannot tell a client-side failure
        // from a service-side one.
        onFailure()
    }
}

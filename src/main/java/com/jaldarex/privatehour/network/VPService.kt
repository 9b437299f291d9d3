/*
 * Declares the backend endpoints as Retrofit suspend functions. Request bodies are serialized from
 * the Param beans, and answers are parsed into the return types. Network and HTTP errors surface
 * as exceptions from the call, so callers must catch them.
 */
package com.jaldarex.privatehour.network

import com.jaldarex.privatehour.bean.ConfigResult
import com.jaldarex.privatehour.bean.FeedbackHistory
import com.jaldarex.privatehour.bean.Message
import com.jaldarex.privatehour.bean.Order
import com.jaldarex.privatehour.bean.ParamConfig
import com.jaldarex.privatehour.bean.ParamFeedbackForm
import com.jaldarex.privatehour.bean.ParamOrderStr
import com.jaldarex.privatehour.bean.ParamQueryMessageByIssueType
import com.jaldarex.privatehour.bean.ParamReportLog
import com.jaldarex.privatehour.bean.ParamSessionMessage
import com.jaldarex.privatehour.bean.VideoBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The app's backend calls. Each answer arrives unwrapped from its RawHttpResult by
 * SecondaryInterceptor.
 */
interface VPService {
    @POST("config/get")
    suspend fun getConfig(@Body config: ParamConfig): ConfigResult

    /**
     * There is no return type, so the body is not read. Success or an exception is the only
     * result.
     */
    @POST("log/report")
    suspend fun postReportLog(@Body param: ParamReportLog)

    @POST("order/create")
    suspend fun createOrder(@Body param: ParamOrderStr): Order

    @GET("video/list")
    suspend fun fetchVideoList(): List<VideoBean>

    @POST("feedback/submit")
    suspend fun submitFeedback(@Body form: ParamFeedbackForm): Boolean

    @GET("feedback/history")
    suspend fun getFeedbackHistory(): List<FeedbackHistory>

    /**
     * Both queryMessages and queryMessageByIssueType in FeedbackRepository use this endpoint.
     */
    @POST("feedback/messages")
    suspend fun queryMessages(@Body param: ParamQueryMessageByIssueType): List<Message>

    @POST("feedback/send")
    suspend fun sendMessage(@Body param: ParamSessionMessage): Boolean
}

/*
 * Wraps VPService for the screens. The companion builds the service once, on first use, and each
 * instance reaches it through api, so new repositories are cheap. Callers of the null-returning
 * calls must handle null, and callers of the feedback calls need try/catch.
 */
package com.jaldarex.privatehour.repo

import app.provider.ServiceFactory
import com.jaldarex.privatehour.bean.ConfigResult
import com.jaldarex.privatehour.bean.FeedbackHistory
import com.jaldarex.privatehour.bean.Message
import com.jaldarex.privatehour.bean.Order
import com.jaldarex.privatehour.bean.ParamConfig
import com.jaldarex.privatehour.bean.ParamFeedbackForm
import com.jaldarex.privatehour.bean.ParamOrderStr
import com.jaldarex.privatehour.bean.ParamQueryMessageByIssueType
import com.jaldarex.privatehour.bean.ParamSessionMessage
import com.jaldarex.privatehour.bean.VideoBean
import com.jaldarex.privatehour.network.VPService

/**
 * The backend calls the screens make. Every repository shares the one client that
 * ServiceFactory(8) builds. Failures of the config, order and video calls give null; the
 * feedback calls throw, and their view models catch.
 */
class FeedbackRepository {

    /**
     * A getter rather than a stored field, so every instance reads the shared companion service.
     */
    val api: VPService
        get() = service

    /**
     * The service declares a non-null ConfigResult, so null here always means the call failed.
     */
    suspend fun getConfig(config: ParamConfig): ConfigResult? = try {
        api.getConfig(config)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    suspend fun createOrder(param: ParamOrderStr): Order? = try {
        api.createOrder(param)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    suspend fun fetchVideoList(): List<VideoBean>? = try {
        api.fetchVideoList()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * There is no catch, so network and HTTP errors reach the caller.
     */
    suspend fun submitFeedback(form: ParamFeedbackForm): Boolean = api.submitFeedback(form)

    suspend fun getFeedbackHistory(): List<FeedbackHistory> = api.getFeedbackHistory()

    /**
     * This sends the same request to the same endpoint as queryMessages.
     */
    suspend fun queryMessageByIssueType(param: ParamQueryMessageByIssueType): List<Message> =
        api.queryMessages(param)

    suspend fun queryMessages(param: ParamQueryMessageByIssueType): List<Message> =
        api.queryMessages(param)

    suspend fun sendMessage(param: ParamSessionMessage): Boolean = api.sendMessage(param)

    companion object {
        // by lazy is synchronized by default, so concurrent first calls still build a single
        // service. The cast fails if the factory returns something other than a VPService.
        private val service: VPService by lazy { ServiceFactory(8).invoke() as VPService }
    }
}

/*
 * Process-wide holder. init keeps only the application context, never an activity, so the static
 * field does not hold on to a screen.
 */
package com.jaldarex.privatehour.utils

import android.annotation.SuppressLint
import android.content.Context
import com.jaldarex.privatehour.repo.FeedbackRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The application context, a process-wide coroutine scope and the shared backend repository.
 * The Application calls init first.
 */
@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    fun getContext(): Context = context

    /**
     * The SupervisorJob stops one failed child from cancelling its siblings, and the IO dispatcher
     * suits blocking work.
     */
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Built on first read, and every caller shares this one repository.
     */
    val feedbackRepository: FeedbackRepository by lazy { FeedbackRepository() }
}

/*
 * Hosts the feedback screens in one NavHostFragment. initData inflates the graph, chooses its
 * start screen from has_feedback, and sets it with the intent extras as arguments. navigate maps
 * each FeedbackAction to a graph action; BACK_TO_HISTORY pops back to the history screen when it
 * is on the back stack. loadingWindow is built lazily on first use.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.hjq.window.EasyWindow
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.databinding.ActivityFeedbackBinding

/**
 * Host of the feedback screens (nav_feedback): intro, history, form, processing and session.
 * Users who have already sent feedback start at the history, others at the intro. The extras
 * (has_feedback, is_vip_dialog, position_id) are the start screen's arguments.
 */
class FEIXIANGFeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {

    /**
     * Not built until first accessed; the factory's result is cast to an EasyWindow.
     */
    val loadingWindow: Lazy<EasyWindow<*>> = lazy { FeedbackDialogFactory(this, 5).invoke() as EasyWindow<*> }
    private lateinit var navController: NavController

    override fun inflateBinding(layoutInflater: LayoutInflater) = ActivityFeedbackBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Expects the layout's feedbackNavHost to be a NavHostFragment; anything else fails the
        // cast.
        val host = supportFragmentManager.findFragmentById(R.id.feedbackNavHost) as NavHostFragment
        navController = host.navController
        // The graph sits under res/xml: this build's aapt knows no navigation folder, and
        // NavInflater reads any XML resource.
        val graph = navController.navInflater.inflate(R.xml.nav_feedback)
        // The start screen has to be set before setGraph, because setGraph opens it right away.
        graph.setStartDestination(
            if (intent.getBooleanExtra("has_feedback", false)) R.id.feixiang_feedback_history_fragment
            else R.id.feixiang_feedback_load_fragment
        )
        // The intent extras become the start screen's arguments.
        navController.setGraph(graph, intent.extras)
    }

    override fun initView() {
    }

    /** Moves between the feedback screens; [bundle] becomes the next screen's arguments. */
    fun navigate(action: FeedbackAction, bundle: Bundle?) {
        when (action) {
            FeedbackAction.SUBMITTED -> navController.navigate(R.id.action_load_to_history, bundle)
            FeedbackAction.FEEDBACK -> navController.navigate(R.id.action_history_to_edit, bundle)
            FeedbackAction.FEEDBACK_ITEM_TO_SESSION -> navController.navigate(R.id.action_history_to_detail, bundle)
            FeedbackAction.SUBMIT_LOAD -> navController.navigate(R.id.action_form_to_processing, bundle)
            FeedbackAction.SESSION_PREPARED -> navController.navigate(R.id.action_processing_to_session, bundle)
            // popBackStack returns false when the history screen is not on the back stack, for
            // example after starting at the intro, and then history is opened as a new screen.
            FeedbackAction.BACK_TO_HISTORY ->
                if (!navController.popBackStack(R.id.feixiang_feedback_history_fragment, false)) {
                    navController.navigate(R.id.feixiang_feedback_history_fragment, bundle)
                }
        }
    }

    enum class FeedbackAction {
        SUBMIT_LOAD, BACK_TO_HISTORY, FEEDBACK, FEEDBACK_ITEM_TO_SESSION, SUBMITTED, SESSION_PREPARED
    }
}

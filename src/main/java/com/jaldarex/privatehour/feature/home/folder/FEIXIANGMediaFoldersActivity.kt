/*
 * Hosts a navigation host fragment and, during initData, attaches the nav graph with the launching
 * intent's "media_type" string as start arguments, so the start destination can read it.
 */
package com.jaldarex.privatehour.feature.home.folder

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.databinding.ActivityVideoFoldersBinding

class FEIXIANGMediaFoldersActivity : BaseActivity<ActivityVideoFoldersBinding>() {

    /**
     * Assigned in initData; because it is lateinit, reading it before that throws.
     */
    lateinit var navController: NavController

    override fun inflateBinding(inflater: LayoutInflater): ActivityVideoFoldersBinding {
        return ActivityVideoFoldersBinding.inflate(inflater)
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing fragment, or one of another type at this id, makes the cast throw.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_video_folders_fragment_container) as NavHostFragment
        navController = navHostFragment.navController

        // 从Intent获取媒体类型
        val mediaType = intent.getStringExtra("media_type")
        
        // 设置导航图并传入参数
        val bundle = Bundle().apply {
            putString("media_type", mediaType)
        }
        
        navController.setGraph(R.xml.nav_graph, bundle)
    }
    
    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the activity's own up handling only when the navigation back stack cannot
        // go up.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}

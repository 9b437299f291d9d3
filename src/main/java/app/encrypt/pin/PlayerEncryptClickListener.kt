/*
 * Routes clicks on the encrypt screen by mode: hiding the tips bar, closing the screen, switching
 * to PIN setup, or resetting after a password is set. Mode 2 attaches PasswordInputCallback with
 * mode 1, and that callback's success path brings the user back here with mode 3.
 */
package app.encrypt.pin

import android.view.View
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGPlayerEncryptActivity
import com.jaldarex.privatehour.utils.ViewUtils

/**
 * 播放器加密页面的点击事件监听器
 */
class PlayerEncryptClickListener(
    private val activity: FEIXIANGPlayerEncryptActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // 关闭提示条
                ViewUtils.hide(activity.binding.pwTipsTv)
                ViewUtils.hide(activity.binding.closeTipsIv)
            }

            1 -> {
                // 关闭页面
                activity.finish()
            }

            2 -> {
                // 显示密码输入框
                ViewUtils.hide(activity.binding.setPwLay)
                ViewUtils.show(activity.binding.text1)
                ViewUtils.show(activity.binding.text2)
                ViewUtils.show(activity.binding.pwInputView)
                // 输入完成后回调设置密码
                activity.binding.pwInputView.setOnPinComplete(PasswordInputCallback(activity, 1))
            }

            else -> {
                // 开始使用密码
                activity.resetRequested = true
                ViewUtils.hide(activity.binding.setPwSuccessTv)
                ViewUtils.hide(activity.binding.startPwTv)
                ViewUtils.hide(activity.binding.setPwResultTv)
                // 清空输入框
                activity.binding.pwInputView.clear()
                // resetRequested is set before initData(null), so it is already true during that
                // call, and the input is cleared first so no old digits remain.
                activity.initData(null)
            }
        }
    }
}

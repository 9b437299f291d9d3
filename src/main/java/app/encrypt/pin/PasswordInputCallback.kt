/*
 * Handles a completed PIN entry: mode 0 checks it against activity.password, and any other mode
 * saves it as the new password and shows it. The saving path is attached by
 * PlayerEncryptClickListener mode 2. It ends by wiring the start button to that listener's mode 3,
 * which resets the screen.
 */
package app.encrypt.pin

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.jaldarex.privatehour.FEIXIANGStartupActivity
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGPlayerEncryptActivity
import com.jaldarex.privatehour.utils.MmkvSettings
import com.jaldarex.privatehour.utils.ViewUtils
import app.util.CommonUtils

/**
 * 密码输入回调 0:校验密码, 其他:设置密码
 */
class PasswordInputCallback(
    private val activity: FEIXIANGPlayerEncryptActivity,
    private val mode: Int,
) : (String) -> Unit {
    override fun invoke(password: String) {
        when (mode) {
            0 -> {
                // 校验输入的密码
                if (password == activity.password) {
                    // 埋点-密码解锁成功
                    ViewUtils.logEvent("password_unlock", null)
                    // 成功进入启动页
                    activity.startActivity(Intent(activity, FEIXIANGStartupActivity::class.java))
                    // Finishing after starting the startup screen removes this screen, so going
                    // back does not return to the PIN prompt.
                    activity.finish()
                } else {
                    // 显示输入有误
                    ViewUtils.logEvent("password_unlock_fail", null)
                    // Any entry not exactly equal to activity.password fails, and the input is
                    // then cleared for a fresh attempt.
                    ViewUtils.showToast(activity, "密码输入有误，请校验后重新输入")
                    // 清空输入框
                    activity.binding.pwInputView.clear()
                }
            }

            else -> {
                // 设置密码
                ViewUtils.logEvent("password_set", null)
                // 保存密码状态
                MmkvSettings.putValue(1, "PW_STATE")
                // 保存密码
                MmkvSettings.putValue(password, activity.passwordKey)
                // 保存 PW_FIRST 标识
                MmkvSettings.putValue(true, "PW_FIRST")
                // 显示密码（白色加粗高亮显示）
                ViewUtils.hide(activity.binding.text1)
                // The entry views are hidden and the result views shown, replacing the PIN pad
                // with the saved-password message.
                ViewUtils.hide(activity.binding.text2)
                ViewUtils.hide(activity.binding.pwInputView)
                ViewUtils.show(activity.binding.setPwSuccessTv)
                ViewUtils.show(activity.binding.setPwResultTv)
                val sourceString = CommonUtils.concatThree("您的密码是：", password, "，请务必牢记！")
                val spannableString = SpannableString(sourceString)
                // indexOf takes the first match, so the highlight covers the password only if the
                // prefix does not contain it; with password "1234" after the six-character prefix,
                // the span runs from 6 to 10.
                val startIndex = sourceString.indexOf(password)
                val endIndex = startIndex + password.length
                // 设置字体颜色
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // 设置字体加粗
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                activity.binding.setPwResultTv.text = spannableString
                ViewUtils.show(activity.binding.startPwTv)
                // Mode 3 sets resetRequested, hides these result views and reloads the screen
                // through initData(null).
                activity.binding.startPwTv.setOnClickListener(
                    PlayerEncryptClickListener(
                        activity,
                        3,
                    ),
                )
            }
        }
    }
}

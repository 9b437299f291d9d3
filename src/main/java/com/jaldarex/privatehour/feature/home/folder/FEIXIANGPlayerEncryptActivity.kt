/*
 * Sets up the app PIN or checks it. initData picks between two layouts: one that shows the PIN
 * input, and one that shows the set-PIN entry. The input field's completion goes to
 * PasswordInputCallback, and the three buttons go to PlayerEncryptClickListener with ids 0, 1 and
 * 2. The stored PIN is read from MMKV each time password is accessed.
 */
package com.jaldarex.privatehour.feature.home.folder

import android.os.Bundle
import android.view.LayoutInflater
import app.encrypt.pin.PasswordInputCallback
import app.encrypt.pin.PlayerEncryptClickListener
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.databinding.ActivityPlayerEncryptBinding
import com.jaldarex.privatehour.utils.MmkvSettings
import com.jaldarex.privatehour.utils.ViewUtils

/**
 * The app PIN. Opened from home it offers to set one ([PlayerEncryptClickListener] 2 →
 * [PasswordInputCallback] 1). Opened at launch with [KEY_VERIFY] while a PIN is set (PW_STATE 1)
 * it asks for it ([PasswordInputCallback] 0), and the right PIN opens the startup screen.
 */
class FEIXIANGPlayerEncryptActivity : BaseActivity<ActivityPlayerEncryptBinding>() {

    val passwordKey = "PW_PASSWORD"
    /**
     * A getter rather than a stored value, so it always gives the PIN currently saved; with none
     * saved it returns "".
     */
    val password: String
        get() = MmkvSettings.getString(passwordKey, "")
    /**
     * While true, even a verify launch shows the set-PIN layout.
     */
    var resetRequested = false

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityPlayerEncryptBinding =
        ActivityPlayerEncryptBinding.inflate(layoutInflater)

    public override fun initData(savedInstanceState: Bundle?) {
        // Cleared on every setup, so digits typed earlier never carry over.
        binding.pwInputView.clear()
        val verify = intent.getBooleanExtra(KEY_VERIFY, false)
        // All three must hold: a verify launch, no reset requested, and PW_STATE equal to 1.
        // Otherwise, for example on a launch without KEY_VERIFY, the set-PIN layout is shown.
        if (verify && !resetRequested && MmkvSettings.getStore().getInt("PW_STATE", 0) == 1) {
            // A PIN is set: ask for it.
            ViewUtils.hide(binding.setPwLay)
            ViewUtils.hide(binding.backIv)
            ViewUtils.hide(binding.pwTipsTv)
            ViewUtils.hide(binding.closeTipsIv)
            ViewUtils.show(binding.text1)
            ViewUtils.show(binding.text2)
            ViewUtils.show(binding.pwInputView)
            binding.pwInputView.setOnPinComplete(PasswordInputCallback(this, 0))
        } else {
            ViewUtils.show(binding.setPwLay)
            ViewUtils.hide(binding.text1)
            ViewUtils.hide(binding.text2)
            ViewUtils.hide(binding.pwInputView)
        }
    }

    override fun initView() {
        binding.closeTipsIv.setOnClickListener(PlayerEncryptClickListener(this, 0))
        binding.backIv.setOnClickListener(PlayerEncryptClickListener(this, 1))
        binding.setPwLay.setOnClickListener(PlayerEncryptClickListener(this, 2))
    }

    companion object {
        /** Extra set by the launch gate: verify the stored PIN instead of offering to set one. */
        const val KEY_VERIFY = "verify_password"
    }
}

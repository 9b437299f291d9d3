/*
 * Holds the Mine tab's state. The user id is read from MMKV on every access, and the VIP state is
 * the shared LiveData from ConfigHelper, so every observer sees the same value.
 */
package com.jaldarex.privatehour.feature.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.jaldarex.privatehour.repo.FeedbackRepository
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.MmkvSettings

/**
 * Mine tab state: the user id the config saved and the VIP state.
 */
class FEIXIANGMineViewModel(private val repository: FeedbackRepository) : ViewModel() {

    val userId: String
        get() = MmkvSettings.getString("config_user_id", "")

    val vipState: LiveData<Boolean> = ConfigHelper.vipState

    companion object {
        /**
         * Each view model this factory builds gets a new FeedbackRepository.
         */
        val FACTORY: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                FEIXIANGMineViewModel(
                    repository = FeedbackRepository()
                )
            }
        }
    }
}

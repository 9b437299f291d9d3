/*
 * A ViewModel holding one flag, so the flag survives rotation where an activity field would reset.
 */
package com.jaldarex.privatehour

import androidx.lifecycle.ViewModel

/**
 * State of the main screen that outlives a configuration change: whether app_main_show has been
 * logged for this screen.
 */
class FEIXIANGMainViewModel : ViewModel() {
    var hasLoggedMainShow = false
}

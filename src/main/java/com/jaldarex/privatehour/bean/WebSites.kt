package com.jaldarex.privatehour.bean

import kotlinx.serialization.Serializable

/**
 * Addresses of the user agreement and the privacy policy pages.
 */
@Serializable
data class WebSites(val userAgreement: String = "", val privacyPolicy: String = "")

package com.jaldarex.privatehour.bean

/**
 * What a VIP page was opened for: the feature (its entry id picks the page's config) and an
 * optional extra. It travels to and from the page as Gson JSON under "sub_page_interceptor_arg".
 */
data class VipInterceptor(val feature: Feature, val extra: String? = null)

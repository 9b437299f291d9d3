package app.adinfo

/** The shown ad's data as the ad listeners and the ad reports receive it. */
data class AdDisplayInfo(val placementId: String?, val loadId: String?, val ecpm: String?)

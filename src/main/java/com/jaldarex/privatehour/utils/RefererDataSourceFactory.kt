/*
 * Builds Media3 HTTP data sources that share one configured factory. Each source sends a fixed
 * Referer header and follows redirects between http and https.
 */
package com.jaldarex.privatehour.utils

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource

/**
 * HTTP data source for the video pager that sends the same Referer header as the download.
 */
@androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
class RefererDataSourceFactory : DataSource.Factory {
    /**
     * Built once per instance, so every source created afterwards carries the same default request
     * properties.
     */
    private val factory = DefaultHttpDataSource.Factory()
        .setAllowCrossProtocolRedirects(true)
        .setDefaultRequestProperties(mapOf("Referer" to REFERER))

    override fun createDataSource(): DataSource = factory.createDataSource()

    companion object {
        const val REFERER = "http://203.0.113.2"
    }
}

package netconfig

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Network settings read once per process: the log level and the backend address. The address is
 * the system property privatehour.baseUrl (runs and tests point it at the backend stand-in),
 * else the placeholder.
 */
object NetworkConfig {
    /**
     * Mutable and exposed as a plain Java field; BASIC logs only the request and response lines.
     */
    @JvmField
    var logLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BASIC

    /**
     * Read once on first access; setting the system property later has no effect in this process.
     */
    val baseUrl: String by lazy {
        System.getProperty("privatehour.baseUrl") ?: "https://api.service.example/"
    }
}

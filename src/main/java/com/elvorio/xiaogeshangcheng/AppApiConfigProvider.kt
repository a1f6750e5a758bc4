/*
 * Holds the four values App reads from resources and hands them to the HTTP layer unchanged; the
 * relative path is fixed.
 */
package com.elvorio.xiaogeshangcheng

import com.en.httputil.config.ApiConfigProvider

/**
 * The hosts and switches of the HTTP layer, taken from the settings (res/values/settings.xml).
 */
class AppApiConfigProvider(
    private val releaseHost: String,
    private val debugHost: String,
    private val debug: Boolean,
    private val logHttp: Boolean
) : ApiConfigProvider {
    override fun isDebug() = debug

    override fun isLogHttp() = logHttp

    override fun getReleaseHost() = releaseHost

    override fun getDebugHost() = debugHost

    override fun getApiRelativePath() = "/api/"
}

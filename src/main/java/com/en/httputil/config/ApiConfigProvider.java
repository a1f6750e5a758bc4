/*
 * Supplies API settings, where the base URL joins the host that isDebug picks with the relative
 * API path.
 */
package com.en.httputil.config;

public interface ApiConfigProvider {
    boolean isDebug();

    boolean isLogHttp();

    String getReleaseHost();

    String getDebugHost();

    String getApiRelativePath();

    default String getApiBaseUrl() {
        return getHost() + getApiRelativePath();
    }

    default String getHost() {
        return isDebug() ? getDebugHost() : getReleaseHost();
    }
}

/*
 * Adds a header unless originalRequest, not this builder, already has one by that name.
 */
package oneapp.framework.network.utils

import okhttp3.Request

fun Request.Builder.addHeaderIfAbsent(
    originalRequest: Request,
    name: String,
    value: String
) = this.also {
    if (originalRequest.header(name) == null) {
        it.addHeader(name, value)
    }
}

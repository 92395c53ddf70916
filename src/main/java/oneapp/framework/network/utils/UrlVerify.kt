/*
 * Matches OkHttp requests by URL suffix and HTTP method. Equality and hash use both fields, so
 * instances work as set members or map keys.
 */
package oneapp.framework.network.utils

import okhttp3.Request
import oneapp.utilsnative.extensions.equalsIgnoreCase

class UrlVerify(private val url: String, private val method: RequestMethod) {
    enum class RequestMethod {
        GET, POST, PUT, DELETE
    }

    fun matches(request: Request): Boolean {
        return request.url.toString()
            .endsWith(url) && request.method.equalsIgnoreCase(method.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlVerify) return false

        if (url != other.url) return false
        if (method != other.method) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode() * 31 + method.hashCode()
    }

    override fun toString(): String {
        return "UrlVerify(url=$url, method=$method)"
    }
}

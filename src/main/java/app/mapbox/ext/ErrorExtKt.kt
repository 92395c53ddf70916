/*
 * Converts a search HTTP error into an exception: status codes of 200 or more give
 * SearchRequestException, anything lower an IOException.
 */
package app.mapbox.ext

import com.mapbox.search.common.SearchRequestException
import com.mapbox.search.internal.bindgen.Error
import java.io.IOException
import java.net.HttpURLConnection

fun Error.toException(): Exception {
    // Non-HTTP errors throw IllegalStateException here.
    check(typeInfo == Error.Type.HTTP_ERROR)
    val httpError = this.httpError
    return if (httpError.httpCode >= HttpURLConnection.HTTP_OK) {
        SearchRequestException(httpError.message, httpError.httpCode)
    } else {
        IOException(httpError.message)
    }
}

/*
 * Declares a contract that supplies an OkHttp interceptor and takes the Application.
 */
package analytics2

import android.app.Application
import okhttp3.Interceptor

interface NetworkConfig {

    fun createInterceptor(): Interceptor

    fun initialize(application: Application)
}

// Stand-in for the Optimizely Android SDK: the client. It wraps the core-api Optimizely the manager (f) built
// with the datafile it downloaded; without one every decision comes back without a variation, as the SDK's
// does before a datafile arrives.
package h7

import com.optimizely.ab.Optimizely
import com.optimizely.ab.OptimizelyUserContext

class a_2 internal constructor(private val optimizely: Optimizely?) {

    /** True once the client has been started. */
    fun d(): Boolean = optimizely != null

    /** A user context for the user id and attributes; null before the client has been started. */
    fun a(userId: String, attributes: Map<String, Any?>): OptimizelyUserContext? =
        optimizely?.createUserContext(userId, attributes)
}

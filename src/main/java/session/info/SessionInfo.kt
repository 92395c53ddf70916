/*
 * Session contract that exposes the device token, a GUID and whether the user is logged in.
 */
package session.info

interface SessionInfo {

    val deviceToken: String

    fun getGuid(): String

    fun isLoggedIn(): Boolean

}

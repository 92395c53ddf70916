/*
 * Plain serializable token holder with no storage writes of its own; mapToIDP turns it into an
 * IDPData.
 */
package oneapp.framework.sources.preferences.old

import java.io.Serializable

class TokenSnapshot : Serializable {
  var accessToken = ""
  var refreshToken = ""
  var idToken = ""
  var accessTokenExpireTime: Long = 0
  val localeParams: HashMap<String, String> = HashMap()

  /**
   * Each assignment goes through an IDPData setter that persists, so mapping writes to storage
   * four times; localeParams is not copied.
   */
  fun mapToIDP() = IDPData().apply {
    accessToken = this@TokenSnapshot.accessToken
    refreshToken = this@TokenSnapshot.refreshToken
    idToken = this@TokenSnapshot.idToken
    accessTokenExpireTime = this@TokenSnapshot.accessTokenExpireTime
  }
}

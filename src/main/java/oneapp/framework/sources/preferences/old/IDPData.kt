/*
 * Holds the identity-provider tokens and login locale parameters, and writes itself to HawkStorage
 * under a fixed key whenever a token property or the locale parameters change. User details such
 * as email, names and phone are read by decoding the stored ID token as a JWT on every call, not
 * cached. handleAccessToken fills all tokens from an AccessToken result and also sets the guid on
 * the passed IDsPreferenceModel.
 */
package oneapp.framework.sources.preferences.old

import android.text.TextUtils
import app.storage.HawkStorage
import com.auth0.android.jwt.JWT
import java.io.Serializable
import java.util.Locale
import org.forgerock.android.auth.AccessToken

class IDPData : Serializable {
  /**
   * Each token property's setter persists the whole object, so code that sets four tokens in a row
   * writes to storage four times.
   */
  var accessToken = ""
    set(value) {
      field = value
      updateCache()
    }

  var refreshToken: String? = null
    set(value) {
      field = value
      updateCache()
    }

  var idToken: String? = null
    set(value) {
      field = value
      updateCache()
    }

  var accessTokenExpireTime: Long = 0
    set(value) {
      field = value
      updateCache()
    }

  private val localeParams = HashMap<String, String>()

  private fun updateCache() =
    HawkStorage.put("IDP_DATA_KEY", this)

  @Suppress("HardCodeStringLiteral")
  fun setLocaleParams(brand: String?, preferredLanguage: String?, countryCode: String?, languageCode: String?) {
    brand?.let { localeParams["brand"] = it }
    preferredLanguage?.let { localeParams["claims_locales"] = it }
    countryCode?.let { localeParams["market"] = it }
    languageCode?.let { localeParams["ui_locales"] = it.lowercase(Locale.getDefault()) }
    updateCache()
  }

  /**
   * Unlike clearToken, this sets the refresh and ID tokens to empty strings rather than null, and
   * also drops the locale parameters.
   */
  fun clear() {
    accessToken = ""
    refreshToken = ""
    idToken = ""
    accessTokenExpireTime = 0
    localeParams.clear()
    updateCache()
  }

  fun clearToken() {
    accessToken = ""
    refreshToken = null
    idToken = null
    accessTokenExpireTime = 0
    updateCache()
  }

  /**
   * Returns an empty string when there is no ID token, and null when the token lacks the claim.
   */
  fun getOID(): String? =
    if (!TextUtils.isEmpty(idToken)) {
      JWT(idToken!!).getClaim("oid").asString()
    } else {
      ""
    }

  fun getPhoneNumber(): String? =
    if (!TextUtils.isEmpty(idToken)) {
      JWT(idToken!!).getClaim("phone_number").asString()
    } else {
      ""
    }

  fun getUserEmail(): String? =
    if (!TextUtils.isEmpty(idToken)) {
      JWT(idToken!!).getClaim("email").asString()
    } else {
      ""
    }

  fun getUserFirstName(): String? =
    if (!TextUtils.isEmpty(idToken)) {
      JWT(idToken!!).getClaim("given_name").asString()
    } else {
      ""
    }

  fun getUserLastName(): String? =
    if (!TextUtils.isEmpty(idToken)) {
      JWT(idToken!!).getClaim("family_name").asString()
    } else {
      ""
    }

  fun handleAccessToken(result: AccessToken, iDsPreferenceModel: IDsPreferenceModel) {
    accessToken = result.accessToken
    idToken = result.idToken
    refreshToken = result.refreshToken
    // The expiry is stored 180000 ms (three minutes) early: an expiration of 1,000,000 ms becomes
    // 820,000.
    accessTokenExpireTime = result.expiration.time - 180000
    // The guid comes from the "sub" claim of the ID token, falling back to the access token when
    // the ID token is null or empty; a missing claim gives an empty string.
    iDsPreferenceModel.guid = JWT(if (result.idToken.isNullOrEmpty()) result.accessToken else result.idToken).getClaim("sub").asString().orEmpty()
  }

  /**
   * Compares seconds with the JWT "exp" claim, which is in seconds; with no refresh token or no
   * "exp" the threshold is 0, so the token counts as expired.
   */
  fun isRefreshTokenExpired() = System.currentTimeMillis().div(1000) >= if (!TextUtils.isEmpty(refreshToken)) {
    JWT(refreshToken!!).getClaim("exp").asLong() ?: 0
  } else {
    0
  }

  fun phoneNumberVerified(): Boolean =
    !idToken.isNullOrEmpty() && JWT(idToken!!).getClaim("phone_number_verified").asBoolean() == true

}

package elbenex.commonlib.dynamicpkg

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The access token as it travels in the token broadcast's "TokenData" extra.
 */
@Parcelize
data class TokenData(val token: String) : Parcelable

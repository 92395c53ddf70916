/*
 * Maps a backend error code onto a known error case; fromCode compares codes ignoring case and
 * falls back to GENERIC when no case matches.
 */
package oneapp.app.ui.brilelix.ui.base

import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase

enum class ErrorState(val code: String){
    GE0009("GE0009"),
    PC9998("PC9998"),
    GENERIC(String.empty());


    companion object {
        fun fromCode(errorCode: String?): ErrorState {
            for (e in values()) {
                if (e.code.equalsIgnoreCase(errorCode)) {
                    return e
                }
            }
            return GENERIC
        }
    }
}

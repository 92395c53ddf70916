/*
 * Maps backend claim error codes to the message string for each case. One constant can cover
 * several codes, and some constants share a string.
 */
package oneapp.app.ui.privorio.add.pin

import app.resources3.StringResourceIds

/**
 * codes is an Array, so a lookup must search each constant's array for the code.
 */
enum class ClaimPrivorioErrorCode(
    val codes: Array<String>,
    val translationKeyResId: Int
) {
    NOT_EXIST(arrayOf("CB-0001", "CB-0012"), StringResourceIds.calmelio_claim_error_text_notfound),
    NULL_ACTIVATION_TIME(arrayOf("CB-0011"), StringResourceIds.calmelio_claim_error_text_notactive),
    ALREADY_CLAIMED_BY_OTHER_USER(arrayOf("CB-0009"), StringResourceIds.calmelio_claim_error_text_ownerexists),
    ALREADY_CLAIMED_BY_CURRENT_USER(arrayOf("CB-0010"), StringResourceIds.calmelio_claim_error_text_alreadyclaimed_description),
    INVALID_PIN(arrayOf("CB-0013", "CB-0085"), StringResourceIds.calmelio_claim_pin_error),
    OWNER_EXISTS(arrayOf("CB-0086"), StringResourceIds.calmelio_claim_error_text_ownerexists),
    /**
     * UNKNOWN lists its own codes; this enum itself defines no fallback for codes missing from
     * every constant.
     */
    UNKNOWN(arrayOf("CB-0008", "CB-0014"), StringResourceIds.calmelio_claim_error_text_general_description),
    NOT_ELIGIBLE_COUNTRY(arrayOf("CB-0091"), StringResourceIds.calmelio_claim_error_text_general),
}

/*
 * Payload holding the customer record returned after a profile update and verification.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class UpdateAndVerifyProfileDataPayload(@SerializedName("customer")
                                             val customer: UserPayload.User? = null)

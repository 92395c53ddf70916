/*
 * Pairs an ID token with phone data: a nullable number and its verification flag.
 */
package identity.data

data class IDPDetailsData(
    val phone: Phone,
    val idToken: String,
) {

    data class Phone(
        val phoneNumber: String?,
        val isVerified: Boolean,
    )
}

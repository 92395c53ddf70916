/*
 * Holds an optional user id and an optional list of blocked VINs, both null by default.
 */
package identity.data

data class BlacklistedUserData(
    val userId: String? = null,
    val blockedVins: List<String>? = null
)

/*
 * Carries optional name and language fields; any field left out stays null.
 */
package app.models

data class UpdateUserInfoModel(
    val uiLanguage: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val preferredLanguage: String? = null
)

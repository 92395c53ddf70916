/*
 * Holds the two lowercase keys for personal-info actions, save and verify.
 */
package oneapp.analytics.utils

enum class PersonalInfoActionType(val key: String) {
    SAVE("save"),
    VERIFY("verify"),
}

/*
 * Holds one constant; its key begins with 24mm, unlike the MM24 name.
 */
package oneapp.framework.optimizely.models

enum class MM24FeatureVariables(val key: String) {
    MM24_PROFILE_PIN("24mm_profile_pin")
}

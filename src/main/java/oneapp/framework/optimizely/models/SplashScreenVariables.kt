/*
 * Maps two splash screen settings, an image URL and a description, to keys.
 */
package oneapp.framework.optimizely.models

enum class SplashScreenVariables(val key: String) {
    IMAGE_URL("image_url"),
    DESCRIPTION("description")
}

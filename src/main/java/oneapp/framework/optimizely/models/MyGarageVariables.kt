/*
 * Holds one constant whose key is longer than its name and ends in 21MM.
 */
package oneapp.framework.optimizely.models

enum class MyGarageVariables(val key: String) {
    SHOW_LOGIN_TO_MM("show_login_to_multimedia_for_21MM")
}

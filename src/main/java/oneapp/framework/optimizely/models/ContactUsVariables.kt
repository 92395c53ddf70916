/*
 * Maps three contact channels to keys that each start with contact_us.
 */
package oneapp.framework.optimizely.models

enum class ContactUsVariables(val key: String){
    ENABLE_TFS("contact_us_tfs"),
    ENABLE_GENERAL("contact_us_general"),
    ENABLE_MY_TOYOTA("contact_us_my_toyota")
}

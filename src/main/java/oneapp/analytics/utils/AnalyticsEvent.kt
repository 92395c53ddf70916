/*
 * Lists the event names sent to analytics, with each constant holding a snake_case eventName
 * string.
 */
package oneapp.analytics.utils

enum class AnalyticsEvent(val eventName: String) {
    ErrorMessage("error_message"),
    Failure("failure"),
    ClickCTA("click_cta"),
    ClickButton("click_button"),
    AcceptTerms("accept_terms"),

    PullToRefresh("pull_to_refresh"),

    // Silent Push Notifications
    SilentPush("silent_push"),

    ClickCard("click_card"),
    MapAction("map_action"),
    DAHistogramInteraction("da_histogram_interaction"),
    AlbeLioAction("albelio_action"),
    StartClimate("start_climate"),
    StopClimate("stop_climate"),
    /**
     * The event name records success as login_success, even though the constant is just Login.
     */
    Login("login_success"),
    MenuInteraction("menu_interaction"),
    /**
     * Both registration events carry _success names whose wording differs from their constants:
     * account_verify_success and account_creation_success.
     */
    RegisterAccountVerified("account_verify_success"),
    RegisterAccountCreation("account_creation_success"),
    /**
     * The sent name is plural, click_contact_links, while the constant is singular.
     */
    ClickContactLink("click_contact_links"),
    UBIHistogramInteraction("ubi_histogram_interaction"),
    ActionFilters("action_filters"),
    FilterDetails("filter_details"),
    /**
     * The constant name and its event name differ, so the sent value is save_smart_charging.
     */
    SaveTormeVik("save_smart_charging"),
    PrivorioRfidAdded("privorio_rfid_added"),
    PrivorioUserAdded("privorio_user_added"),

    ToastMessage("toast_message"),

    /**
     * The sent name is trips_exported, which has a plural first word and differs from the constant
     * name.
     */
    TripExported("trips_exported"),
    OffPeakDetails("uk_off_peak_details"),
    ShowBanner("show_banner")
}

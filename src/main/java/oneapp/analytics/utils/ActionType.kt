/*
 * Lists the action names passed to analytics, with each constant carrying in id the exact string
 * that is sent. Most ids are lowercase hyphenated words, but a few keep spaces and several differ
 * from their constant names, so code should send id rather than the constant name. The same words
 * can appear in other enums, but those are separate types and do not share values with this one.
 */
package oneapp.analytics.utils

enum class ActionType(val id: String) {
    Open("open"),
    Close("close"),
    Activate("activate"),
    Deactivate("deactivate"),
    Navigate("navigate"),
    CarLocationNavigate("car-location-navigate"),
    /**
     * Unlike most ids here, this one uses a space instead of a hyphen, so changing it changes the
     * reported value.
     */
    ViewMore("view more"),
    Display("display"),
    ClickBar("click-bar"),

    // My Destinations analytics
    ViewDestinations("view my destinations"),
    /**
     * These strings also appear as AlbeLioAnalyticsScreenType screens. The two enums are
     * separate types, so one cannot be passed where the other is expected.
     */
    Home("home"),
    Work("work"),
    Favourites("favourites"),
    SendToCar("send-to-car"),
    Remove("remove"),
    Save("save"),
    Favourite("favourite"),
    FavouriteLimitReached("favourite-limit-reached"),
    Skip("skip"),

    Start("start"),
    Cancel("cancel"),
    CancelButton("cancel-button"),
    MileageSubmit("mileage-submit"),
    MileageReload("mileage-reload"),
    MileageRestart("mileage-restart"),

    BlacklistedContactDealer("blacklisted-contact-dealer"),
    BlacklistedCancel("blacklisted-cancel"),
    ActivateServices("activate-services"),

    SaveUpcomingCharge("save-upcoming-charge"),

    Overview("overview"),
    Trips("trips"),
    Search("search"),
    OpenSearchFilters("open-search-filters"),

    CarLocationCenter("car-location-center"),
    UserLocationCenter("user-location-center"),
    ChargingStationDetails("charging-station-details"),
    CarLocationDetails("car-location-details"),
    Unlock("unlock"),
    Share("share"),
    CarLocationShare("car-location-share"),
    SeePrices("see-prices"),
    SeeMyReview("see-my-review"),
    StartClimate("start-climate"),
    StopClimate("stop-climate"),
    DoorLock("door-lock"),
    HazardLights("hazard-lights"),
    DoorUnlock("door-unlock"),
    TurnHeadlights("turn-headlights"),
    WindowsClose("windows-close"),
    Horn("horn"),
    TrunkLock("trunk-lock"),
    Buzzer("buzzer"),
    TrunkUnlock("trunk-unlock"),
    AccessSharing("access-sharing"),
    /**
     * The constant name and its id differ, so reports receive charging-history rather than
     * anything based on WelviVia.
     */
    WelviVia("charging-history"),
    StartCharging("start-charging"),
    StopCharging("stop-charging"),
    /**
     * The ids for this constant and TormeVik use smart-charging wording instead of the constant
     * names.
     */
    OverrideTormeVik("override-smart-charging"),
    OverrideRandomDelay("override-random-delay"),
    TormeVik("smart-charging"),
    SeeHowItWorks("see-how-it-works"),
    SelectChargeState("select-charge-state"),
    SelectChargeTime("select-charge-time"),
    SelectCharger("select-charger"),
    /**
     * The id ends in -error, which the constant name does not show.
     */
    NoChargerFound("no-charger-found-error"),
    /* Pairing flow + Add access flow*/
    InvalidSerial("invalid-serial"),
    InvalidPin("invalid-pin"),
    PairingError("pairing-error"),
    DisableSchedulesError("disable-schedules-error"),
    WrongUserError("wrong-user-error"),
    AlreadyRegisteredError("already-registered-error"),
    GenericError("generic-error"),


    ManageRfid("manage-rfid"),
    AddRfid("add-rfid"),
    /**
     * The constant name spells Frid, while its id spells rfid, so code uses SaveNewFrid and
     * reports receive save-new-rfid.
     */
    SaveNewFrid("save-new-rfid"),

    // Error dialog analytics
    ErrorRetry("error-retry"),

    // My Access analytics
    SeeUseAccess("see-user-access"),
    AddUsers("add-users"),

    Accept("accept"),
    Decline("decline"),
    Continue("continue"),
    Confirm("confirm"),
    Configure("configure"),
    /**
     * The id adds off- to the constant's wording, giving uk-off-peak-charging-configure.
     */
    UKPeakChargingConfigure("uk-off-peak-charging-configure"),

    ViewMyRewards("view-my-rewards"),
    OpenLink("open-link"),
    FormSubmit("form-submit"),
    SeeHistory("see-history"),

    // Accident assist
    Schedule("schedule"),
    AccidentDetails("accident-details"),
    AccidentSeverity("accident-severity"),
    SaveIncidentDetails("save-incident-details"),
    DiscardIncidentDetails("discard-incident-details"),

    OrderApplied("order-applied"),
    OrderReset("order-reset"),
}

/*
 * Defines a closed set of flow screens, each holding a slash-separated path in screen, grouped
 * into owner setup, manage and share families. Private constructors at both levels mean no code
 * outside these declarations can add subclasses, so any FlowRoute value is one of the listed data
 * objects. Those objects compare and print by name.
 */
package app.screen

sealed class FlowRoute private constructor(val screen: String) {
    /**
     * Every owner setup path starts with owner-setup/, and the pair-device steps share the deeper
     * owner-setup/pair-device/ prefix.
     */
    sealed class OwnerSetupRoute private constructor(screen: String) : FlowRoute(screen) {
        data object DownloadKey : OwnerSetupRoute("owner-setup/download-key")
        data object PairDeviceConnectingToVehicle : OwnerSetupRoute("owner-setup/pair-device/connecting-to-vehicle")
        data object PairDeviceEnterVehicle : OwnerSetupRoute("owner-setup/pair-device/enter-vehicle")
        data object PairDeviceIntro : OwnerSetupRoute("owner-setup/pair-device/intro")
        data object PairDevicePlaceKeyFob : OwnerSetupRoute("owner-setup/pair-device/place-key-fob")
        data object PairDeviceStartPairing : OwnerSetupRoute("owner-setup/pair-device/start-pairing")
        data object PairDeviceTurnOnVehicle : OwnerSetupRoute("owner-setup/pair-device/turn-on-vehicle")
        data object PhoneVerification : OwnerSetupRoute("owner-setup/phone-verification")
        data object BiometricVerficiation : OwnerSetupRoute("owner-setup/biometric-verification")
        data object SetupComplete : OwnerSetupRoute("owner-setup/setup-complete")
        data object Intro : OwnerSetupRoute("owner-setup/setup-intro")
    }

    sealed class ManageRoute private constructor(screen: String) : FlowRoute(screen) {
        /**
         * Entry uses the bare manage path, which every other manage path extends.
         */
        data object Entry : ManageRoute("manage")
        data object Calibration : ManageRoute("manage/calibration")
        data object DeactivateKey : ManageRoute("manage/deactivate-key")
        /**
         * This path sits one level below DeactivateKey's path, under deactivate-key.
         */
        data object DeactivateKeySuccess : ManageRoute("manage/deactivate-key/success")
        data object ShareKey : ManageRoute("manage/share-key")
    }

    sealed class ShareRoute private constructor(screen: String) : FlowRoute(screen) {
        data object EnableBiometrics : ShareRoute("share/enable-biometrics")
        data object InviteAcceptSuccess : ShareRoute("share/invite-accept/success")
        data object InviteReceived : ShareRoute("share/invite-received")
        data object VerifyPhoneNumber : ShareRoute("share/verify-phone-number")
    }
}

/*
 * Pairs each setup screen with a generated navigation action and the view id of the fragment that
 * action leads to. The companion extension create maps an EvreZaSetupScreenType, plus args and
 * mode, to the matching destination. navigateIfNeeded then navigates only when the NavController
 * is not already showing that fragment. Pairing destinations also carry the setup mode into their
 * action, while the others take only args.
 */
package oneapp.app.ui.evreza.setup.base

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import oneapp.app.EvreZaSetupDirections
import oneapp.app.ViewIds
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.EvreZaSetupMode
import oneapp.domain.dto.evreza.EvreZaSetupScreenType

/**
 * destination stays private, so callers can reach the action only through navigateIfNeeded;
 * screenId is public for comparing against the controller's current destination.
 */
sealed class EvreZaSetupDestination(
    private val destination: NavDirections,
    val screenId: Int,
) {

    // Methods
    fun navigateIfNeeded(navController: NavController) {
        // Calling this twice for the same screen navigates once, because the second call finds
        // screenId already current. With no current destination, null differs from screenId, so
        // navigation is attempted.
        if (navController.currentDestination?.id != screenId) {
            navController.navigate(destination)
        }
    }

    // Subclasses
    data class Intro(val args: EvreZaSetupArgs) : EvreZaSetupDestination(
        destination = EvreZaSetupDirections.actionEvreZaIntro(args),
        screenId = ViewIds.evreZaIntroductionFragment,
    )

    /**
     * Each non-pairing destination builds its action from args alone, and any mode the caller
     * holds is dropped.
     */
    data class PhoneVerify(val args: EvreZaSetupArgs) : EvreZaSetupDestination(
        destination = EvreZaSetupDirections.actionEvreZaPhoneVerify(args),
        screenId = ViewIds.evreZaPhoneVerificationFragment,
    )

    data class Biometric(val args: EvreZaSetupArgs) : EvreZaSetupDestination(
        destination = EvreZaSetupDirections.actionEvreZaBiometrics(args),
        screenId = ViewIds.evreZaBiometricsFragment,
    )

    data class DownloadKey(val args: EvreZaSetupArgs) : EvreZaSetupDestination(
        destination = EvreZaSetupDirections.actionEvreZaDownloadKey(args),
        screenId = ViewIds.evreZaDownloadKeyFragment,
    )

    data class Completed(val args: EvreZaSetupArgs) : EvreZaSetupDestination(
        destination = EvreZaSetupDirections.actionEvreZaCompleted(args),
        screenId = ViewIds.evreZaCompletedFragment,
    )

    /**
     * From here on, each Pair destination passes mode into its action as well as args, so the
     * pairing fragments receive LONG or SHORT.
     */
    data class PairIntro(
        val args: EvreZaSetupArgs,
        val mode: EvreZaSetupMode,
    ) : EvreZaSetupDestination(
        destination = EvreZaSetupDirections.actionEvreZaPairIntro(args, mode),
        screenId = ViewIds.evreZaPairIntroFragment,
    )

    data class PairEnterVehicle(
        val args: EvreZaSetupArgs,
        val mode: EvreZaSetupMode,
    ) : EvreZaSetupDestination(
        destination = EvreZaSetupDirections.actionEvreZaPairEnterVehicle(args, mode),
        screenId = ViewIds.evreZaPairEnterVehicleFragment,
    )

    data class PairTurnOnNewKey(
        val args: EvreZaSetupArgs,
        val mode: EvreZaSetupMode,
    ) : EvreZaSetupDestination(
        destination = EvreZaSetupDirections.actionEvreZaPairTurnONewKeyVehicle(args, mode),
        screenId = ViewIds.evreZaPairTurnOnNewKeyFragment,
    )

    data class PairKeyFobNewKey(
        val args: EvreZaSetupArgs,
        val mode: EvreZaSetupMode,
    ) : EvreZaSetupDestination(
        destination = EvreZaSetupDirections.actionEvreZaPairKeyFobNewKey(args, mode),
        screenId = ViewIds.evreZaPairKeyFobNewKeyFragment,
    )

    data class PairStartPairing(
        val args: EvreZaSetupArgs,
        val mode: EvreZaSetupMode,
    ) : EvreZaSetupDestination(
        destination = EvreZaSetupDirections.actionEvreZaPairStartPairing(args, mode),
        screenId = ViewIds.evreZaPairStartPairingFragment,
    )

    data class PairConnect(
        val args: EvreZaSetupArgs,
        val mode: EvreZaSetupMode,
    ) : EvreZaSetupDestination(
        destination = EvreZaSetupDirections.actionEvreZaPairConnect(args, mode),
        screenId = ViewIds.evreZaPairConnectFragment,
    )

    /**
     * create is an extension declared inside the companion, so callers need it in scope, for
     * example by importing EvreZaSetupDestination.Companion.create, to write
     * screenType.create(args, mode).
     */
    companion object {
        /** Maps a screen type to its destination; UNKNOWN falls back to the intro screen. */
        @Suppress("ComplexMethod", "CyclomaticComplexMethod", "ktlint:standard:parameter-list-wrapping")
        fun EvreZaSetupScreenType.create(
            args: EvreZaSetupArgs,
            mode: EvreZaSetupMode,
        ): EvreZaSetupDestination = when (this) {
            // The when has no else branch, so adding a constant to EvreZaSetupScreenType stops
            // compiling until the constant is mapped here.
            EvreZaSetupScreenType.UNKNOWN,
            EvreZaSetupScreenType.INTRO,
            -> Intro(args)
            EvreZaSetupScreenType.PHONE_VERIFY -> PhoneVerify(args)
            EvreZaSetupScreenType.BIOMETRIC -> Biometric(args)
            EvreZaSetupScreenType.DOWNLOAD_KEY -> DownloadKey(args)
            // mode is used only by the pairing branches; for Intro, PhoneVerify, Biometric,
            // DownloadKey and Completed it is ignored.
            EvreZaSetupScreenType.PAIR_INTRO -> PairIntro(args, mode)
            EvreZaSetupScreenType.PAIR_ENTER_VEHICLE -> PairEnterVehicle(args, mode)
            EvreZaSetupScreenType.PAIR_TURN_ON_NEW_KEY -> PairTurnOnNewKey(args, mode)
            EvreZaSetupScreenType.PAIR_KEY_FOB_NEW_KEY -> PairKeyFobNewKey(args, mode)
            EvreZaSetupScreenType.PAIR_START_PAIRING -> PairStartPairing(args, mode)
            EvreZaSetupScreenType.PAIR_CONNECT -> PairConnect(args, mode)
            EvreZaSetupScreenType.COMPLETED -> Completed(args)
        }
    }
}

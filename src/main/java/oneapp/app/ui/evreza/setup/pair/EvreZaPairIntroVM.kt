/*
 * Fills the pair-intro screen's observable description and icon from the setup flow, and moves the
 * setup on when the screen starts. initialize must run before onStart. It applies the mode, stores
 * setupArgs, picks the icon and bullet strings for Owner or Guest, and joins the resolved labels
 * into one bulleted text. onStart then reads the stored setupArgs to move to the next screen.
 */
package oneapp.app.ui.evreza.setup.pair

import androidx.databinding.ObservableInt
import app.context.CoroutineDispatchers
import app.evreza.usecase.ScreenStateUseCase
import app.evreza.usecase.VehicleKeyUseCase
import app.resources3.StringResourceIds
import app.strings.StringResolver
import evreza.setup.EvreZaSetupRuleFactory
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.EvreZaSetupMode
import oneapp.app.ui.evreza.setup.base.EvreZaScreenBaseVM
import oneapp.domain.dto.evreza.EvreZaSetupScreenType
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.extensions.buildBulletList
import oneapp.utilsnative.extensions.empty

class EvreZaPairIntroVM(
    useCase: VehicleKeyUseCase,
    updateEvreZaScreenUC: ScreenStateUseCase,
    contextProvider: CoroutineDispatchers,
    navigationFactory: EvreZaSetupRuleFactory,
    private val stringProvider: StringResolver
) : EvreZaScreenBaseVM(
    useCase,
    navigationFactory,
    EvreZaSetupScreenType.PAIR_INTRO,
    contextProvider,
    updateEvreZaScreenUC
), PairingDescriptionContract {

    /**
     * The description starts empty and the icon starts as the owner icon, so a binding made before
     * initialize shows these defaults.
     */
    override val description: ObservableFieldKt<CharSequence> = ObservableFieldKt<CharSequence>(String.empty())
    override val iconResId: ObservableInt = ObservableInt(StringResourceIds.evreza_setup_owner_stepper_1)

    /**
     * Only initialize sets this, so reading it earlier, as onStart does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var setupArgs: EvreZaSetupArgs

    fun initialize(setupArgs: EvreZaSetupArgs, setupMode: EvreZaSetupMode) {
        applyMode(setupMode)

        this.setupArgs = setupArgs

        // The when is an expression and so must be exhaustive. A new EvreZaFlow value won't
        // compile here until it has an icon and bullets.
        val resIds = when (setupArgs.flow) {
            EvreZaFlow.Owner -> {
                iconResId.set(StringResourceIds.evreza_setup_owner_stepper_1)
                listOf(
                    StringResourceIds.evreza_setup_pair_step0_description_bullet_1,
                    StringResourceIds.evreza_setup_pair_step0_description_bullet_2,
                    StringResourceIds.evreza_setup_pair_step0_description_bullet_3
                )
            }
            // Guest gets its own icon and two bullets, which are the first and third of Owner's
            // three.
            EvreZaFlow.Guest -> {
                iconResId.set(StringResourceIds.evreza_setup_guest_stepper_1)
                listOf(
                    StringResourceIds.evreza_setup_pair_step0_description_bullet_1,
                    StringResourceIds.evreza_setup_pair_step0_description_bullet_3
                )
            }
        }

        // Each id resolves to a label, and the labels become one CharSequence with an 8 px bullet
        // gap. For example, Owner yields three bullet lines and Guest yields two.
        description.set(resIds.map { stringProvider.getLabel(it) }.buildBulletList(gapWidthPx = 8))
    }

    override fun onStart() {
        navigateToNextScreen(setupArgs, true)
    }
}

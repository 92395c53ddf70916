/*
 * Backs the setup completion screen. applySetupArgs first fills the button labels and the bulleted
 * description for the Owner or Guest flow. After that, the primary button posts a navigation event
 * on completionEvent, which the fragment observes. The dashboard button instead posts through the
 * base class's events. Calling onPrimaryButtonClicked before applySetupArgs throws, because
 * setupArgs is lateinit.
 */
package oneapp.app.ui.evreza.setup.completed

import androidx.databinding.ObservableInt
import app.context.CoroutineDispatchers
import app.evreza.usecase.ScreenStateUseCase
import app.evreza.usecase.VehicleKeyUseCase
import app.strings.StringResolver
import app.resources3.StringResourceIds
import evreza.setup.EvreZaSetupRuleFactory
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.base.EvreZaScreenBaseVM
import oneapp.app.ui.evreza.setup.base.EvreZaScreenEvents
import oneapp.domain.dto.evreza.EvreZaSetupScreenType
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.buildBulletList
import oneapp.utilsnative.extensions.empty

class EvreZaCompletedVM(
    contextProvider: CoroutineDispatchers,
    useCase: VehicleKeyUseCase,
    updateEvreZaScreenUC: ScreenStateUseCase,
    navigationFactory: EvreZaSetupRuleFactory,
    private val stringProvider: StringResolver,
) : EvreZaScreenBaseVM(
        useCase = useCase,
        navigationFactory = navigationFactory,
        currentScreen = EvreZaSetupScreenType.COMPLETED,
        contextProvider = contextProvider,
        updateEvreZaScreenUC = updateEvreZaScreenUC,
    ),
    CompletedScreenContract {

    /**
     * Set only by applySetupArgs and read by onPrimaryButtonClicked to choose the navigation
     * event.
     */
    lateinit var setupArgs: EvreZaSetupArgs

    val completionEvent = SingleLiveEvent<CompletedScreenContract.NavigationEvent>()

    /**
     * Holds an empty value until applySetupArgs replaces it with the bullet text.
     */
    override val description = ObservableFieldKt<CharSequence>(String.empty)

    /**
     * Holds a string resource id, which is zero until applySetupArgs sets it.
     */
    override val manageButtonLabel = ObservableInt()

    /**
     * The Owner flow gets a resource id, while the Guest flow is explicitly set to 0.
     */
    override val backButtonLabel = ObservableInt()

    override fun onDashboardClicked() {
        // Posted on the inherited events field rather than completionEvent, so the fragment's
        // completionEvent observer never receives it.
        events.value = EvreZaScreenEvents.ScreenEvent.NavigateToDashboard
    }

    fun applySetupArgs(setupArgs: EvreZaSetupArgs) {
        this.setupArgs = setupArgs

        manageButtonLabel.set(
            when (setupArgs.flow) {
                EvreZaFlow.Owner -> StringResourceIds.evreza_manage_key_button
                EvreZaFlow.Guest -> StringResourceIds.evreza_setup_guest_access_garage_button
            },
        )
        backButtonLabel.set(
            when (setupArgs.flow) {
                EvreZaFlow.Owner -> StringResourceIds.evreza_back_dashboard_button
                EvreZaFlow.Guest -> 0
            },
        )
        description.set(
            when (setupArgs.flow) {
                // Owner shows six bullets and Guest shows only the first five. Each id is resolved
                // to text, and the texts are joined into one bulleted CharSequence with a gap
                // width of 8.
                EvreZaFlow.Owner -> listOf(
                    StringResourceIds.evreza_setup_complete_description_bullet_1,
                    StringResourceIds.evreza_setup_complete_description_bullet_2,
                    StringResourceIds.evreza_setup_complete_description_bullet_3,
                    StringResourceIds.evreza_setup_complete_description_bullet_4,
                    StringResourceIds.evreza_setup_complete_description_bullet_5,
                    StringResourceIds.evreza_setup_complete_description_bullet_6,
                )

                EvreZaFlow.Guest -> listOf(
                    StringResourceIds.evreza_setup_complete_description_bullet_1,
                    StringResourceIds.evreza_setup_complete_description_bullet_2,
                    StringResourceIds.evreza_setup_complete_description_bullet_3,
                    StringResourceIds.evreza_setup_complete_description_bullet_4,
                    StringResourceIds.evreza_setup_complete_description_bullet_5,
                )
            }.map(stringProvider::getLabel).buildBulletList(gapWidthPx = 8),
        )
    }

    override fun onPrimaryButtonClicked() {
        // Owner leads to OpenManageScreen, which the fragment turns into the pairing screen. Guest
        // leads to OpenMyGarageScreen.
        completionEvent.value = when (setupArgs.flow) {
            EvreZaFlow.Owner -> CompletedScreenContract.NavigationEvent.OpenManageScreen
            EvreZaFlow.Guest -> CompletedScreenContract.NavigationEvent.OpenMyGarageScreen
        }
    }
}

/*
 * Shows a how-to screen whose sections are filled from string resources, with the owner or guest
 * variant chosen by the flow in the navigation arguments. onViewCreated first starts the view
 * model with the vehicle VIN from those arguments. It then observes the view model's events, where
 * a ForceOpenDashboardEvent opens the dashboard and finishes the activity. Last, it binds the
 * text. Owner content has one more general bullet than guest content and shows the sharing
 * section, while guest content hides it.
 */
package oneapp.app.ui.evreza.manage.howto

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.melneren.oneapp.base.fragment.UIViewBindingFragment
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenEvreZaHowToBinding
import oneapp.app.ui.evreza.manage.base.EvreZaManageViewModel
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.extensions.buildBulletList
import oneapp.utils.extensions.getContextString
import oneapp.utils.extensions.setVisibleOrHidden
import app.resources3.StringResourceIds
import oneapp.utilsnative.extensions.orEmpty
import app.service.viewBinding
import app.viewmodel2.ViewModelConfig

internal class EvreZaHowToFragment : UIViewBindingFragment(ViewModelConfig(EvreZaHowToVM::class)) {

    // Picks this screen's view model out of the ones the base fragment created.
    private val vm by lazy<EvreZaHowToVM> {
        // Throws NoSuchElementException if the base fragment created no EvreZaHowToVM. Being
        // lazy, this is first resolved in onViewCreated.
        viewModels.first { it is EvreZaHowToVM } as EvreZaHowToVM
    }
    private val binding by viewBinding(ScreenEvreZaHowToBinding::bind)
    private val navArgs: EvreZaHowToFragmentArgs by navArgs()

    /**
     * Both getters read navArgs on every access, so they work only once the fragment has its
     * arguments; fromBundle throws if the "args" entry is absent.
     */
    private val flow get() = navArgs.args.flow
    private val keyId get() = navArgs.args.vehicleVin

    override fun getLayoutResId(): Int {
        return LayoutIds.screen_raltato_how_to
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(vm) {
            // Runs before the observer is attached; a null VIN is passed through orEmpty rather
            // than skipped.
            initWithVehicleVin(vehicleVin = keyId.orEmpty())
            // Observing with viewLifecycleOwner ties the observer to the view, so it is removed
            // when the view is destroyed and added again when it is recreated.
            eventLiveData.observe(viewLifecycleOwner) { event ->
                when (event) {
                    EvreZaManageViewModel.ViewEvent.ForceOpenDashboardEvent -> {
                        openHomeAndFinish()
                    }
                }
            }
        }

        with(binding) {
            // Both branches fill the same general, locking and engine sections; they differ only
            // in the bullet count and the sharing section.
            when (flow) {
                EvreZaFlow.Owner -> bindOwnerContent()
                EvreZaFlow.Guest -> bindGuestContent()
            }
        }
    }

    private fun ScreenEvreZaHowToBinding.bindOwnerContent() {
        generalSection.setText(context?.getContextString(StringResourceIds.evreza_how_to_use_general_subtitle))
        generalContent.text = context?.getContextString(StringResourceIds.evreza_how_to_use_general_text_one)
        // Each id is resolved through the current context, and mapNotNull drops any null result,
        // so with no context the list is empty. Here six ids, text_two through text_seven, give
        // six bullets with an 8 px gap.
        generalBullets.text = listOf(
            StringResourceIds.evreza_how_to_use_general_text_two,
            StringResourceIds.evreza_how_to_use_general_text_three,
            StringResourceIds.evreza_how_to_use_general_text_four,
            StringResourceIds.evreza_how_to_use_general_text_five,
            StringResourceIds.evreza_how_to_use_general_text_six,
            StringResourceIds.evreza_how_to_use_general_text_seven,
        )
            .mapNotNull { context?.getContextString(it) }
            .buildBulletList(gapWidthPx = 8)

        lockingSection.setText(context?.getContextString(StringResourceIds.evreza_how_to_use_locking_subtitle))
        lockingContent.text = context?.getContextString(StringResourceIds.evreza_how_to_use_locking_text)

        engineSection.setText(context?.getContextString(StringResourceIds.evreza_how_to_use_starting_engine_subtitle))
        engineContent.text = context?.getContextString(StringResourceIds.evreza_how_to_use_starting_engine_text)

        // The owner variant explicitly shows the sharing section before filling its subtitle and
        // content.
        sharingSection.setVisibleOrHidden(true)
        sharingSection.setText(context?.getContextString(StringResourceIds.evreza_how_to_use_sharing_subtitle))
        sharingContent.text = context?.getContextString(StringResourceIds.evreza_how_to_use_sharing_text)
    }

    private fun ScreenEvreZaHowToBinding.bindGuestContent() {
        generalSection.setText(context?.getContextString(StringResourceIds.evreza_how_to_use_general_subtitle))
        generalContent.text = context?.getContextString(StringResourceIds.evreza_how_to_use_general_text_one)
        // The guest list stops at text_six, so it has five bullets instead of the owner's six.
        generalBullets.text = listOf(
            StringResourceIds.evreza_how_to_use_general_text_two,
            StringResourceIds.evreza_how_to_use_general_text_three,
            StringResourceIds.evreza_how_to_use_general_text_four,
            StringResourceIds.evreza_how_to_use_general_text_five,
            StringResourceIds.evreza_how_to_use_general_text_six,
        )
            .mapNotNull { context?.getContextString(it) }
            .buildBulletList(gapWidthPx = 8)

        lockingSection.setText(context?.getContextString(StringResourceIds.evreza_how_to_use_locking_subtitle))
        lockingContent.text = context?.getContextString(StringResourceIds.evreza_how_to_use_locking_text)

        engineSection.setText(context?.getContextString(StringResourceIds.evreza_how_to_use_starting_engine_subtitle))
        engineContent.text = context?.getContextString(StringResourceIds.evreza_how_to_use_starting_engine_text)

        // The guest variant hides the sharing section and leaves sharingContent unset.
        sharingSection.setVisibleOrHidden(false)
    }

    /**
     * Does nothing when the fragment has no context. Otherwise it starts the dashboard intent from
     * navigator, then finishes the host activity so it does not remain behind the dashboard.
     */
    private fun openHomeAndFinish() {
        context?.let { context ->
            startActivity(navigator.showDashboard(context))
            activity?.finish()
        }
    }

}

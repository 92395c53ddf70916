/*
 * Shows the guest setup prompt, passes its two button taps to the view model and reacts to the
 * events the view model emits. On view creation the VIN from the launch intent is handed to the
 * view model, the texts and buttons are bound, and the event observer is registered. A Setup event
 * starts the setup flow for that VIN in guest mode and closes the activity, while Cancel only
 * closes it.
 */
package oneapp.app.ui.evreza.guestdksetupprompt

import android.os.Bundle
import android.view.View
import app.binding2.bindTextResources
import app.service.viewBinding
import com.melneren.oneapp.base.fragment.UIViewBindingFragment
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenEvreZaGuestSetupPromptBinding
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.extensions.getContextString
import oneapp.utils.extensions.getIntentExtras
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig

class GuestDKSetupPromptFragment : UIViewBindingFragment(
    ViewModelConfig(GuestDKSetupPromptVM::class)
) {
    private val binding: ScreenEvreZaGuestSetupPromptBinding by viewBinding<ScreenEvreZaGuestSetupPromptBinding>(ScreenEvreZaGuestSetupPromptBinding::bind)

    /**
     * Read again on each access from the launch intent extras under the same "VIN_KEY" that
     * newIntent writes; it is null when the extra is missing.
     */
    private val vin: String?
        get() = getIntentExtras()?.getString("VIN_KEY")

    override fun getLayoutResId() = LayoutIds.screen_raltato_guest_setup_prompt

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vmInit<GuestDKSetupPromptVM> {
            // This must run before any tap, because onProceed uses the stored VIN and reports a
            // generic error instead of emitting a Setup event when it is null.
            setVin(this@GuestDKSetupPromptFragment.vin)

            binding.title.text = context?.getContextString(StringResourceIds.evreza_accept_invite)
            binding.description.text = context?.getContextString(StringResourceIds.evreza_accept_invite_text)

            binding.buttons.apply {
                // The start button leads to onProceed and the end button to onCancel, styled as
                // primary and secondary.
                bindTextResources(
                    textStartResId = StringResourceIds.evreza_startsetup_cta,
                    textEndResId = StringResourceIds.evreza_doitlater_cta,
                    1,
                    startClickListener = ::onStartSetupClicked,
                    endClickListener = ::onDoItLaterClicked,
                    true,
                    true,
                    true,
                    true,
                    OAButtonContainer.ButtonType.PRIMARY,
                    OAButtonContainer.ButtonType.SECONDARY
                )

                setWithShadow(true)
                setNeedDefaultPadding(true)
            }

            registerObservers()
        }
    }

    private fun onStartSetupClicked(view: View) {
        vmInit<GuestDKSetupPromptVM> { onProceed() }
    }

    private fun onDoItLaterClicked(view: View) {
        vmInit<GuestDKSetupPromptVM> { onCancel() }
    }

    private fun registerObservers() {
        vmInit<GuestDKSetupPromptVM> {
            // Tied to viewLifecycleOwner, so the observer lives only as long as the fragment's
            // view.
            event.observe(viewLifecycleOwner, ::onSetupEvent)
        }
    }

    private fun onSetupEvent(event: GuestDKSetupPromptVM.Event) {
        when (event) {
            GuestDKSetupPromptVM.Event.Cancel -> activity?.finish()
            is GuestDKSetupPromptVM.Event.Setup -> {
                // When the fragment has no context, no setup screen is started, but the activity
                // is still finished below.
                context?.let {
                    startActivity(
                        navigator.evreZaSetupIntent(it, event.vin, EvreZaFlow.Guest)
                    )
                }
                activity?.finish()
            }
        }
    }
}

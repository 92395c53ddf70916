/*
 * Shows one country's contact entries with Compose and turns the view model's click events into
 * email, dialer or navigation actions. The entries arrive as JSON in the fragment arguments and
 * are decoded on first composition. They are then passed to the view model, whose state feeds the
 * list. The list's click callbacks go to the view model, which emits events that this fragment
 * collects from onViewCreated and runs through uiEventCollector.
 */
package oneapp.app.ui.contactus.countrycontent

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.theme.AppThemeProvider
import app.viewmodel2.ViewModelConfig
import app.intents.IntentLauncher
import com.google.gson.reflect.TypeToken
import com.melneren.oneapp.base.fragment.compose.UIComposeFragment
import kotlinx.coroutines.flow.FlowCollector
import oneapp.app.ui.contactus.ContactUsFragmentDirections
import oneapp.app.ui.contactus.countrycontent.ContactUsCountryContentActions.ContactUsCountryContentEvent
import oneapp.app.ui.contactus.ui.ContactUsListItemsComposable
import oneapp.utils.extensions.collectFlow

class ContactUsCountryContentFragment :
    UIComposeFragment(ViewModelConfig(ContactUsCountryContentVM::class)) {

    /**
     * Resolved on first use by picking the ContactUsCountryContentVM out of viewModels; first
     * throws if none is there.
     */
    private val viewModel: ContactUsCountryContentActions by lazy {
        viewModels.first { it is ContactUsCountryContentVM } as ContactUsCountryContentVM
    }

    @Composable
    override fun Content() {
        val vm = viewModel
        // Keyed on Unit, so the view model is initialised once while Content stays in composition,
        // not on each recomposition. Missing arguments or a missing key pass null.
        LaunchedEffect(key1 = Unit) {
            vm.initFromFragment(
                arguments?.getString("CONTACT_US_DATA")?.let {
                    // TypeToken keeps the generic Map<Int, String> type for Gson, so the JSON
                    // written by ContactUsViewPagerAdapter has to fit that shape.
                    val type = object : TypeToken<Map<Int, String>>() {}.type
                    gsonDomain.gson.fromJson(it, type)
                })
        }
        val state by vm.state.collectAsStateWithLifecycle()
        AppThemeProvider {
            ContactUsListItemsComposable(
                items = state.items,
                onPhoneClicked = vm::onPhoneClicked,
                onEmailClicked = vm::onEmailClicked,
                onTermsClicked = vm::onCostAndTermsClicked
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectFlow(viewModel.events, collector = uiEventCollector)
    }

    /**
     * Runs the side effect for each event. The email and phone cases do nothing when the fragment
     * has no context, so those events are dropped then.
     */
    private val uiEventCollector =
        object : FlowCollector<ContactUsCountryContentEvent> {
            override suspend fun emit(value: ContactUsCountryContentEvent) {
                when (value) {
                    is ContactUsCountryContentEvent.EmailClicked -> {
                        context?.let {
                            IntentLauncher.composeEmailTo(it, *arrayOf(value.email))
                        }
                    }

                    is ContactUsCountryContentEvent.PhoneClicked -> {
                        context?.let {
                            IntentLauncher.dialPhone(it, value.phone)
                        }
                    }

                    is ContactUsCountryContentEvent.CostAndTermsClicked -> {
                        openContent(value.content)
                    }
                }
            }
        }

    /**
     * Navigates with the directions of ContactUsFragment, passing the text as the content argument
     * that CostAndTermsFragment shows.
     */
    private fun openContent(text: String) {
        val action =
            ContactUsFragmentDirections.toCostAndTermsAction(text)
        findNavController().navigate(action)
    }

    companion object
}

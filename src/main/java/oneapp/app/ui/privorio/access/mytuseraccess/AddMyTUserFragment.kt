/*
 * Shows the add-user screen. It parses a privorio's details from the launching intent's "dataJson"
 * extra, hands them to the view model and binds that view model to the layout. When the view model
 * emits a user-added event, the fragment serialises the updated privorio to JSON, returns it as an
 * OK result under "addMytUserUpdatedPrivorio" and finishes the activity.
 */
package oneapp.app.ui.privorio.access.mytuseraccess

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import app.resources3.StringResourceIds
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentAddMytUserBinding
import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.extensions.getIntentExtras
import app.screen.Screen
import app.viewmodel2.ViewModelConfig

class AddMyTUserFragment : UIDataBindingFragment<FragmentAddMytUserBinding>(
    ViewModelConfig(AddMyTUserVM::class)
) {

    private fun createArgs(): AddMyTUserFragmentArgs? {
        // Returns null when the intent has no extras. If extras exist but lack "dataJson",
        // fromBundle throws instead.
        return AddMyTUserFragmentArgs.fromBundle(getIntentExtras() ?: return null)
    }

    /**
     * Takes the first registered view model implementing ManageMyTUserAccessUi. If none matches,
     * first() throws NoSuchElementException.
     */
    private val viewModel: ManageMyTUserAccessUi
        get() = viewModels.first { it is ManageMyTUserAccessUi } as ManageMyTUserAccessUi

    /**
     * Lazy, so the intent extras are parsed only once, on first use.
     */
    private val args by lazy {
        createArgs()
    }

    override fun getLayoutResId(): Int = LayoutIds.fragment_add_myt_user

    override fun getMessageResId(): Int = StringResourceIds.calmelio_add_user

    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                VehicleAnalyticsFlow.FlowRoute.Wallboxes(Screen.AddUsersScreen)
            )
        )

    override fun onBindingReady(dataBinding: FragmentAddMytUserBinding) {
        // A missing or null dataJson leaves privorio null, and the view model then gets no privorio.
        val privorio = args?.dataJson?.let { gsonDomain.gson.fromJson(it, Privorio.Details::class.java) }

        // The view model is bound to the layout whether or not a privorio was parsed.
        viewModel.run {
            if (privorio != null) {
                showPrivorio(privorio)
            }

            dataBinding.setViewModel(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private fun observeEvents() {
        // Tied to viewLifecycleOwner, so events stop arriving once the fragment's view is
        // destroyed.
        viewModel.events.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
    }

    private fun handleEvent(event: ManageMyTUserAccessUi.Event2) {
        when (event) {
            is ManageMyTUserAccessUi.Event2.UserAddedSuccessfulEvent -> {
                // If the fragment is no longer attached, activity is null and no result is set.
                activity?.apply {
                    val privorio = event.privorio
                    // Serialises with the privorio's runtime class, so fields of a subclass are
                    // kept in the JSON.
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("addMytUserUpdatedPrivorio", gsonDomain.gson.toJson(privorio, privorio.javaClass))
                    )
                    finish()
                }
            }
        }
    }
}

package oneapp.app.ui.privorio.access.mytuseraccess

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.resources3.StringResourceIds
import app.screen.Screen
import app.viewmodel2.ViewModelConfig
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.base.vm.UIViewModel
import navigator.intents.ActivityNavigator
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentManageMytUserAccessBinding
import oneapp.app.ui.wallbox.access.IPrivorioSharedVM
import oneapp.app.ui.wallbox.access.PrivorioSharedVM
import oneapp.app.ui.privorio.access.mytuseraccess.adapter.MyTUsersAdapter
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.bases.views.DialogHost
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ManageMyTUserAccessFragment : UIDataBindingFragment<FragmentManageMytUserAccessBinding>(
    ViewModelConfig(
        ManageMyTUserAccessVM::class
    )
) {

    override fun getLayoutResId(): Int = LayoutIds.fragment_manage_myt_user_access

    /**
     * Scoped to the activity, so every fragment of the same activity shares this privorio state.
     */
    private val sharedViewModel: PrivorioSharedVM by activityViewModel()

    override fun getMessageResId(): Int = StringResourceIds.calmelio_manage_user_access

    override fun onBindingReady(dataBinding: FragmentManageMytUserAccessBinding) {
        getManageVM().apply {
            // set adapter
            setAdapter(MyTUsersAdapter())

            //set binding
            dataBinding.setManageMyTUserAccessVM(this)
        }

        // The loaded privorio comes back through SharedPrivorioUpdated, which forwards it to the
        // manage view model.
        getSharedVM().apply {
            loadPrivorioDetails()
            dataBinding.setPrivorioSharedVM(this)
        }

        // Binds the layout inflated from the stub so its data-binding expressions run, since the
        // outer binding does not cover it.
        dataBinding.secondViewStub.setOnInflateListener { stub, viewStubView ->
            DataBindingUtil.bind<ViewDataBinding>(viewStubView)
        }
    }

    /**
     * Registered as a property so it exists before the fragment starts, which the Activity Result
     * API requires. The callback receives Privorio.Details as JSON, or null when nothing changed.
     */
    private val addUserLauncher = registerForActivityResult(AddMyUserContract(navigator)) { result ->

        result?.let {
            // A null parse result skips both updates. Otherwise the shared view model is updated
            // first, so the refresh below sees the new privorio.
            gsonDomain.gson.fromJson(it, Privorio.Details::class.java)?.also { newPrivorio ->
                getSharedVM().apply {
                    updatePrivorio(newPrivorio)
                }
                getManageVM().onRefresh()
            }
        }

    }

    override val extraViewModels: List<UIViewModel> get() = listOf(getSharedVM())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels5()
    }

    private fun observeViewModels5() {

        getManageVM().apply {
            // Tied to viewLifecycleOwner so the observers are removed when the view is destroyed.
            events.observe(viewLifecycleOwner) { event ->

                when (event) {
                    is IManageMyTUserAccessVM.Event.AddUser -> {
                        addUserLauncher.launch(event.privorio)
                    }
                    is IManageMyTUserAccessVM.Event.UpdateSharedPrivorio -> {
                        // Updates the shared copy before the local one, so both screens hold the
                        // same privorio.
                        getSharedVM().updatePrivorio(event.privorio)
                        onPrivorioLoaded(event.privorio)
                    }
                    is IManageMyTUserAccessVM.Event.Reset -> {
                        getSharedVM().loadPrivorioDetails()
                    }
                    is IManageMyTUserAccessVM.Event.DeleteMyTUser -> {
                        showRemoveUserDialog(event.userId, event.userEmail, event.userStatus)
                    }
                }

            }
        }
        getSharedVM().apply {
            events.observe(viewLifecycleOwner) { event ->

                when (event) {
                    is IPrivorioSharedVM.SharedVMEvent.SharedPrivorioUpdated -> {
                        // Nothing is forwarded while the shared privorio is still null.
                        sharedPrivorio.get()?.let { getManageVM().onPrivorioLoaded(it) }
                    }
                    is IPrivorioSharedVM.SharedVMEvent.EmptyEvent -> {
                        // An EmptyEvent from the shared view model opens the add-user flow.
                        getManageVM().onAddUserClick()
                    }
                }

            }
        }

    }

    private fun showRemoveUserDialog(
        userId: String,
        userEmail: String,
        userStatus: Privorio.AdditionalUser.Status
    ) {
        // Not cancelable, so the dialog closes only through its buttons. The delete runs only from
        // the positive one.
        customDialogWrapper(
            title = DialogTextModel(
                StringResourceIds.calmelio_remove_user_description
            ),
            message = DialogTextModel(
                StringResourceIds.calmelio_remove_user_subtitle
            ),
            positiveLabel = DialogTextModel(
                StringResourceIds.calmelio_remove_user
            ),
            negativeLabel = DialogTextModel(
                StringResourceIds.general_cancel
            ),
            positiveButtonClickCallback = {
                getManageVM().deleteUser(
                    userId = userId,
                    userEmail = userEmail,
                    userStatus = userStatus
                )
            },
            isCancellable = false)
    }

    private fun getSharedVM(): PrivorioSharedVM = sharedViewModel

    // Takes the first registered view model that is present.
    private fun getManageVM(): IManageMyTUserAccessVM = viewModels.first {
        it is Any
    } as IManageMyTUserAccessVM

    class AddMyUserContract(private val navigator: ActivityNavigator) :
        ActivityResultContract<Privorio.Details, String?>() {

        override fun createIntent(context: Context, input: Privorio.Details): Intent {
            return navigator.showPrivorioStatus(context, input)

        }

        /**
         * Only RESULT_OK with the "addMytUserUpdatedPrivorio" extra yields a value. A cancelled
         * result or a missing extra gives null, which the launcher callback ignores.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            if (resultCode == Activity.RESULT_OK) {
                intent?.extras?.getString("addMytUserUpdatedPrivorio")?.also { jsonPrivorio ->
                    return jsonPrivorio
                }
            }
            return null
        }

    }

    override fun getCurrentScreen(): AnalyticsScreenData {
        return AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.Wallboxes(Screen.ManageUsersScreen)
            )
        )
    }
}

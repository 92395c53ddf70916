/*
 * Shows a full-screen place search dialog that reports the chosen place to its host through a
 * SearchCallback. The companion builds instances from a category, two optional JSON strings and a
 * callback. It also holds extension functions that turn view-model events and activity results
 * into actions on the fragment. createDialog inflates the binding, starts the view model's search
 * through bindData and then registers observers. A Search action opens a nested instance of this
 * same fragment as a child dialog, and that child's results come back here through a callback. The
 * callback is set only by create, so an instance built any other way has no host to report to.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.search

import app.util4.AnalyticsTracker
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.melneren.oneapp.base.fragment.BaseBindingDialogFragment
import com.melneren.oneapp.databinding.FragmentUnifiedMapSearchBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapSearchCategoryId
import com.melneren.oneapp.ui.olddashboard.unifiedmap.albelio.AlbeLioUpdates.DestinationUpdate
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.UnifiedMapSearchHost.SearchAction
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter.UnifiedMapSearchAdapter
import app.res.DrawableIds
import app.res.StyleIds
import app.domain.map.PoiName
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig
import design.DesignViewIds
import albelio.AlbeLioMetadata
import navigator.intents.ActivityNavigator
import oneapp.design.widgets.toast.OAToastManager
import oneapp.domain.dto.albelio.AlbeLioStatus
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.getFragmentString
import oneapp.utils.extensions.getLayoutInflater
import oneapp.utilsnative.extensions.logMessage
import oneapp.utilsnative.extensions.orEmpty
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import app.info.ResourceResolver
import app.resources3.StringResourceIds
import textlink.TextLink

@StabilityInferred(parameters = 0)
class UnifiedMapSearchFragment : BaseBindingDialogFragment<FragmentUnifiedMapSearchBinding>(
    ViewModelConfig(UnifiedMapSearchVM::class)
), ToolbarController {

    companion object Factory {

        /**
         * Null arguments leave their keys out of the bundle; the getters below check containsKey,
         * so an absent key reads as null rather than a default. The callback is stored on the
         * instance, not in the bundle.
         */
        fun create(
            category: UnifiedMapSearchCategoryId?,
            searchQueryMetadataJson: String?,
            albeLioMetadataJson: String?,
            callback: SearchCallback
        ): UnifiedMapSearchFragment {
            return Bundle().apply {
                // Only the numeric id is stored; categoryId rebuilds the value with
                // UnifiedMapSearchCategoryId.fromId.
                category?.let { putLong("category", it.id) }
                searchQueryMetadataJson?.let { putString("searchQueryMetadata", it) }
                albeLioMetadataJson?.let { putString("albeLioMetadata", it) }
            }.let { args ->
                UnifiedMapSearchFragment()
                    .also { fragment -> fragment.callback = callback }
                    .apply { arguments = args }
            }
        }

        /**
         * If the result carries no "favouriteResult" id, nothing is selected. If the id matches no
         * stored destination, the place is built from empty strings and nulls.
         */
        private fun UnifiedMapSearchFragment.onFavouriteResult(result: ActivityResult) {
            result.data?.extras?.getString("favouriteResult")?.let { destinationId ->
                val destination = viewModel.findLocationById(destinationId)
                // onPoiSelected reports the place and dismisses this dialog.
                onPoiSelected(
                    PlaceSearch.RecentSearches(
                        destination?.formattedAddress.orEmpty(),
                        destination?.location,
                        PoiName(destination?.name.orEmpty()),
                        destination?.id.orEmpty(),
                        destination?.locationType,
                        destination?.phoneNumber,
                        destination?.website
                    )
                )
            }
            // These two calls run even when no id came back, for example when the favourites
            // screen closed without a choice.
            viewModel.getAlbeLioData()
            callback?.onDismissed()
        }

        private fun UnifiedMapSearchFragment.onDefaultSelected() {
            // The back arrow commits whatever pendingMetadata holds. The cast needs it to be a
            // non-null PlaceSearch.
            onPoiSelected(viewModel.pendingMetadata.get() as PlaceSearch)
        }

        /**
         * Each branch yields Unit, so the when can be the function body.
         */
        private fun UnifiedMapSearchFragment.onSearchAction(action: SearchAction) = when (action) {
            is SearchAction.OnStationSelected -> onPoiSelected(action.metadata)
            is SearchAction.Search -> showAlbeLioDialog(action.type)
            is SearchAction.Favourites -> {
                // Nothing is launched while the fragment has no context; the result arrives in
                // onFavouriteResult through launcher.
                context?.let { launcher.launch(navigator.showWelviVia(it)) }
                Unit
            }
        }

        /**
         * OnError shows a toast, with a retry link only if the event supplies a retry action.
         * OnDestinationUpdate goes straight to the host without dismissing this dialog.
         */
        private fun UnifiedMapSearchFragment.onAlbeLioEvent(event: DestinationUpdate) = when (event) {
            is DestinationUpdate.OnError -> showErrorToast(
                StringResourceIds.error_error_occurred,
                event.onRetryAction
            )
            is DestinationUpdate.OnDestinationUpdate -> {
                callback?.onMyDestinationSelected(event.type, event.metadata, event.id)
            }
        }
    }

    /**
     * Set by create and cleared in onDestroyView, so events after that reach no host.
     */
    private var callback: SearchCallback? = null

    /**
     * Looks up the view model on every read; first throws NoSuchElementException if the list holds
     * no UnifiedMapSearchVM.
     */
    private val viewModel: UnifiedMapSearchVM
        get() = viewModels.first { it is UnifiedMapSearchVM } as UnifiedMapSearchVM

    /**
     * Resolved through Koin when the fragment is constructed, while resourceProvider resolves
     * lazily on first use.
     */
    private val navigator: ActivityNavigator = getKoin().get()
    private val resourceProvider: ResourceResolver by inject()

    /**
     * When the key is absent, fromId receives null.
     */
    private val categoryId: UnifiedMapSearchCategoryId?
        get() = arguments?.takeIf { it.containsKey("category") }
            ?.getLong("category")
            .let { UnifiedMapSearchCategoryId.fromId(it) }

    /**
     * The launcher is registered in a field initializer, so registration happens at construction,
     * before the fragment is created, as the Activity Result API requires.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onFavouriteResult(it)
        }

    /**
     * Parsed from JSON again on every read, so each access returns a new object.
     */
    private val albeLioMetadata: AlbeLioMetadata?
        get() = arguments?.takeIf { it.containsKey("albeLioMetadata") }
            ?.getString("albeLioMetadata")
            ?.let {
                gsonDomain
                    .gson
                    .fromJson(it, AlbeLioMetadata::class.java)
            }

    /**
     * Parsed on every read. It is passed only to initSearch in bindData.
     */
    private val searchQueryMetadata: PlaceSearch?
        get() = arguments?.takeIf { it.containsKey("searchQueryMetadata") }
            ?.getString("searchQueryMetadata")
            ?.let {
                gsonDomain
                    .gson
                    .fromJson(it, PlaceSearch::class.java)
            }

    /**
     * Callbacks from the search dialog to its host.
     */
    interface SearchCallback {
        fun onSelected(metadata: PlaceSearch?)
        fun onDismissed()
        fun onCancelled()
        /**
         * A nested search dialog forwards this call unchanged to its own host, so it reaches the
         * outermost callback.
         */
        fun onMyDestinationSelected(type: AlbeLioType, metadata: PlaceSearch?, id: String)
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the host's state has been saved.
     */
    private fun onPoiSelected(metadata: PlaceSearch) {
        callback?.onSelected(metadata)
        dismissAllowingStateLoss()
    }

    /**
     * Any child dialog already shown under the tag is dismissed first, so at most one stays open.
     * showNow adds the new one at once. The child gets this dialog's category, no query, and the
     * type as AlbeLioMetadata.
     */
    private fun showAlbeLioDialog(type: AlbeLioType) {
        (childFragmentManager.findFragmentByTag("unified.map.search.albelio.dialog") as? UnifiedMapSearchFragment)
            ?.dismissAllowingStateLoss()

        // The type is passed by ordinal, so reordering AlbeLioType changes what the nested
        // dialog receives.
        AlbeLioMetadata(false, type.ordinal, AlbeLioStatus.LOADED)
            .let { x -> gsonDomain.gson.toJson(x, AlbeLioMetadata::class.java) }
            .let { y ->
                create(
                    category = categoryId,
                    searchQueryMetadataJson = null,
                    albeLioMetadataJson = y,
                    callback = object : SearchCallback {
                        // A selection in the child ignores its metadata and refreshes this
                        // dialog's destinations and results instead of closing it.
                        override fun onSelected(metadata: PlaceSearch?) {
                            viewModel.getAlbeLioData()
                            viewModel.searchPlaces()
                        }

                        override fun onDismissed() = AnalyticsTracker.noOp()
                        override fun onCancelled() = AnalyticsTracker.noOp()
                        // Passes the child's destination choice up to this fragment's host.
                        override fun onMyDestinationSelected(type: AlbeLioType, metadata: PlaceSearch?, id: String) {
                            callback?.onMyDestinationSelected(type, metadata, id)
                        }
                    }
                )
            }.showNow(childFragmentManager, "unified.map.search.albelio.dialog")
    }

    /**
     * Both observers use the fragment as lifecycle owner and stop when it is destroyed.
     */
    private fun registerObservers() {
        viewModel.viewEvents.observe(this) { onSearchAction(it) }
        viewModel.event.observe(this) { onAlbeLioEvent(it) }
    }

    /**
     * Reloads destinations without forcing a remote load.
     */
    fun refreshAlbeLio() {
        viewModel.getAlbeLioData(forceRemote = false)
    }

    /**
     * Nothing is shown when the fragment has no activity. Example: with onRetryAction null, the
     * toast carries only the error text and no retry link.
     */
    fun showErrorToast(errorMessage: Int, onRetryAction: (() -> Unit)?) {
        activity?.let { OAToastManager(it, this) }
            ?.showToast(
                OAToast(
                    OAToast.Type.ERROR,
                    DialogTextModel(errorMessage),
                    onRetryAction?.let {
                        OAToast.Links(
                            resourceProvider,
                            TextLink(getFragmentString(StringResourceIds.general_retry), it)
                        )
                    }
                )
            )
    }

    private val layoutId: Int
        get() = LayoutIds.fragment_unified_map_search
    /**
     * Searches the inflated binding, so dataBinding must be set first by createDialog.
     */
    override fun getToolbar(): Toolbar? = dataBinding.root.findViewById(DesignViewIds.OA_Toolbar)
    override fun getThemeResId(): Int
        = StyleIds.OA_SearchDialog

    /**
     * Inflates the binding, sets its lifecycle owner and view model, and uses its root as the
     * dialog's view. If the context is null, only a log entry is written, and the dialog is built
     * with no view.
     */
    override fun createDialog(builder: AlertDialog.Builder): Dialog {
        context?.let { context ->
            DataBindingUtil.inflate<FragmentUnifiedMapSearchBinding>(context.getLayoutInflater(), layoutId, null, false)
        }
            ?.also { dataBinding = it }
            ?.also { dataBinding.lifecycleOwner = this }
            ?.also { binding -> bindData(binding) }
            ?.let { binding ->
                builder.setCancelable(false)
                // setView returns the builder, never null, so the log branch runs only when
                // inflation was skipped.
                builder.setView(binding.root)
            } ?: logMessage(
            UnifiedMapSearchFragment::class.java,
            "Cannot create databinding for search dialog - context is null"
        )
        // Builder and dialog are both non-cancelable with outside touches ignored, so the toolbar
        // back arrow or a selection is what closes the dialog; the window fills the screen.
        // Observers are registered only after the dialog exists.
        return builder.create().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }.also { registerObservers() }.also { applyDefaultConfig() }
    }

    /**
     * Calls initSearch with a new adapter and freshly decoded arguments on each call, then hands
     * the view model to the layout.
     */
    fun bindData(dataBinding: FragmentUnifiedMapSearchBinding) {
        dataBinding.setViewModel(
            viewModel.also { x ->
                x.initSearch(
                    UnifiedMapSearchAdapter(),
                    categoryId,
                    searchQueryMetadata,
                    albeLioMetadata
                )
            }
        )
    }

    /**
     * The title follows the flow type in albeLioMetadata: HOME or WORK get their own titles, and
     * any other result, including one from missing metadata, gets the search placeholder.
     */
    override fun getToolbarConfig() =
        ToolbarController.ToolbarConfig(
            navigationIcon = DrawableIds.oa_ic_back,
            resIdTitle = when (AlbeLioType.fromLocationType(albeLioMetadata?.flowType)) {
                AlbeLioType.HOME -> StringResourceIds.albelio_home
                AlbeLioType.WORK -> StringResourceIds.albelio_work
                else -> StringResourceIds.map_search_placeholder
            },
            navigationClickListener = {
                onDefaultSelected()
            }
        )

    /**
     * Tells the host the search was cancelled whenever the view is torn down, whatever the reason,
     * then drops the callback.
     */
    override fun onDestroyView() {
        callback?.onCancelled()
        callback = null

        super.onDestroyView()
    }

    /**
     * Runs on every resume, so the window settings below are reapplied each time the dialog
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()

        // Let the dialog take focus and interact with the input method.
        dialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )

        // Pan the content when the keyboard appears and keep the keyboard visible.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
    }
}

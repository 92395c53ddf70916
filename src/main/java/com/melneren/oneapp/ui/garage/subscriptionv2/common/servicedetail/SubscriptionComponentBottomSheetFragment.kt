/*
 * Shows a bottom sheet with a title, an image and a description that are passed in as fragment
 * arguments. newInstance packs the three strings into the arguments. onCreateView inflates the
 * binding and calls bindDataBinding, which hands those strings to the view model. Once the view
 * exists, observeState collects the view model's state and fills the title text, the icon and the
 * toolbar. Because bindDataBinding runs inside onCreateView, before onViewCreated starts
 * collecting, the first state collected already holds the argument values, since a state flow
 * delivers its latest value to new collectors.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import appresources.DrawableIds
import app.resources.LayoutIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melneren.oneapp.base.base.UIBottomSheetDialogFragment
import com.melneren.oneapp.databinding.BottomSheetFragmentSubscriptionComponentBinding
import designresources.DesignDrawableIds
import drawable.DrawableSource
import kotlinx.coroutines.flow.filterNotNull
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.collectFlow
import oneapp.utils.extensions.loadImageUrl
import oneapp.utilsnative.extensions.empty
import app.viewmodel2.ViewModelConfig

class SubscriptionComponentBottomSheetFragment : UIBottomSheetDialogFragment<BottomSheetFragmentSubscriptionComponentBinding>(
    ViewModelConfig(SubscriptionComponentBottomSheetVM::class)
) {
    // The view model is created by the base class from the config passed above.
    private val viewModel: SubscriptionServiceDetailsScreen by lazy {
        // The lookup is lazy, so it first runs on first use, inside onCreateView. first throws
        // NoSuchElementException if the list holds no SubscriptionComponentBottomSheetVM. The cast
        // result is stored as the SubscriptionServiceDetailsScreen interface.
        getViewModelList().first { it is SubscriptionComponentBottomSheetVM } as SubscriptionComponentBottomSheetVM
    }

    override fun getLayoutRes() = LayoutIds.bottom_sheet_fragment_subscription_component

    override fun bindDataBinding(dataBinding: BottomSheetFragmentSubscriptionComponentBinding) {
        // A missing argument or a missing bundle becomes an empty string, so the sheet still opens
        // with blank values instead of failing.
        viewModel.showComponentBottomSheet(
            title = arguments?.getString("ARG_TITLE") ?: String.empty,
            imageUrl = arguments?.getString("ARG_IMAGE_URL") ?: String.empty,
            description = arguments?.getString("ARG_DESCRIPTION") ?: String.empty
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding =
            DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        // Binding expressions then follow the view's lifecycle rather than the fragment's, which
        // lives longer than its view.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        bindDataBinding(dataBinding)
        return dataBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // design_bottom_sheet is the Material sheet container inside the dialog, and it can be
            // found here because the dialog's content is set up by onStart.
            val bottomNavigation =
                findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
            bottomNavigation?.let { view ->
                BottomSheetBehavior.from(view).apply {
                    // With skipCollapsed set, dragging down from expanded hides the sheet instead
                    // of stopping at the peek height.
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
    }

    private fun observeState() {
        collectFlow(viewModel.state.filterNotNull()) {
            dataBinding.apply {
                // Each state emitted re-renders all three parts, so a later
                // showComponentBottomSheet call would replace what is shown.
                titleText.text = it.title
                icon.loadImageUrl(
                    image = it.imageUrl,
                    placeholder = DrawableSource.ResourceDrawable(DrawableIds.image_not_found)
                )
                // The description is shown as the toolbar title, and the close icon dismisses the
                // sheet.
                applyToolbarConfig(
                    ToolbarController.ToolbarConfig(
                        stringTitle = it.description,
                        navigationIcon = DesignDrawableIds.oa_ic_close,
                        navigationClickListener = { dismiss() }
                    )
                )
            }
        }
    }

    companion object {
        fun newInstance(
            title: String,
            imageUrl: String,
            description: String
        ): SubscriptionComponentBottomSheetFragment {
            return SubscriptionComponentBottomSheetFragment().apply {
                // These keys must stay in sync with those read in bindDataBinding.
                arguments = bundleOf(
                    "ARG_TITLE" to title,
                    "ARG_IMAGE_URL" to imageUrl,
                    "ARG_DESCRIPTION" to description
                )
            }
        }
    }
}

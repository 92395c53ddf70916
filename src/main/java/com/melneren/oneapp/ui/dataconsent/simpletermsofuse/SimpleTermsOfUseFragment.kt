/*
 * Bottom-sheet dialog showing terms text passed in its arguments. The text under "DATA_KEY" goes
 * into SimpleTermsOfUseVM, and the string under "TITLE_KEY" becomes the toolbar title.
 * onCreateView inflates the binding, attaches the view lifecycle and binds the view model, in that
 * order. onStart then forces the sheet fully open. The toolbar's trailing callback dismisses the
 * dialog.
 */
package com.melneren.oneapp.ui.dataconsent.simpletermsofuse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melneren.oneapp.base.base.UIBottomSheetDialogFragment
import com.melneren.oneapp.databinding.FragmentSimpleTermsOfUseBinding
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig
import oneapp.utils.bases.ToolbarController.ToolbarConfig
import app.res.DrawableIds
import oneapp.utilsnative.extensions.empty

@StabilityInferred(parameters = 1)
class SimpleTermsOfUseFragment :
    UIBottomSheetDialogFragment<FragmentSimpleTermsOfUseBinding>(
                                                                 ViewModelConfig(SimpleTermsOfUseVM::class)) {

    companion object {}

    override fun getLayoutRes(): Int = LayoutIds.fragment_simple_terms_of_use

    private fun dismissSheet() {
        dismiss()
    }

    override fun getToolbarConfig(): ToolbarConfig {
        // A missing argument or bundle yields an empty title rather than null.
        val title = arguments?.getString("TITLE_KEY") ?: String.empty
        return ToolbarConfig(
            null,
            null,
            title,
            DrawableIds.oa_ic_close,
            false,
            null,
            null,
            null,
            {
                // The toolbar's trailing callback closes the whole dialog, not just the view.
                dismissSheet()
            }
        )
    }

    fun bindViewModel(dataBinding: FragmentSimpleTermsOfUseBinding) {
        // first throws NoSuchElementException if no SimpleTermsOfUseVM is in the list, so the
        // ViewModelConfig passed to the superclass must supply one.
        val vm = getViewModelList().first { it is SimpleTermsOfUseVM } as SimpleTermsOfUseVM
        // Missing data falls back to an empty string, which setContent stores as is.
        val data: String = arguments?.getString("DATA_KEY") ?: String.empty
        vm.setContent(data)
        dataBinding.setViewModel(vm)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigns the superclass's dataBinding field before bindViewModel reads it.
        this.dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        // Ties the binding's observation to the view's lifecycle, not the fragment's.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        bindViewModel(dataBinding)
        return dataBinding.root
    }

    /**
     * Runs after the dialog is shown, so its bottom-sheet container already exists for lookup.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // R here is the Material library's R, whose design_bottom_sheet id marks the sheet
            // container inside the dialog.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let { view ->
                val behavior = BottomSheetBehavior.from(view)
                behavior.apply {
                    // Dragging down then hides the sheet instead of stopping at the collapsed peek
                    // height.
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideSheet()
    }
}

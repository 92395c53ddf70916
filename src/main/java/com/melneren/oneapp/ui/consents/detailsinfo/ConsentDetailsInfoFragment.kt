/*
 * Shows a bottom sheet dialog with a title and a block of text passed in as arguments. newInstance
 * stores both strings in the arguments bundle. The toolbar config reads the title, while
 * onCreateView inflates the data-bound layout, finds the view model and hands it the text for the
 * layout to show. onStart then opens the sheet fully expanded once the dialog exists.
 */
package com.melneren.oneapp.ui.consents.detailsinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.res.DrawableIds
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melneren.oneapp.base.base.UIBottomSheetDialogFragment
import com.melneren.oneapp.databinding.FragmentConsentDetailsInfoBinding
import oneapp.utils.bases.ToolbarController
import oneapp.utilsnative.extensions.empty

class ConsentDetailsInfoFragment :
    UIBottomSheetDialogFragment<FragmentConsentDetailsInfoBinding>(ViewModelConfig(ConsentDetailsInfoVM::class)) {

    override fun getLayoutRes(): Int = LayoutIds.fragment_consent_details_info

    /**
     * A missing title argument falls back to an empty string, and the close icon dismisses the
     * sheet.
     */
    override fun getToolbarConfig() = ToolbarController.ToolbarConfig(
        stringTitle = arguments?.getString(TITLE_KEY) ?: String.empty(),
        navigationIcon = DrawableIds.oa_ic_close,
        navigationClickListener = { dismiss() }
    )

    fun bindViewModel(dataBinding: FragmentConsentDetailsInfoBinding) {

        // Throws if getViewModelList() holds no ConsentDetailsInfoVM, so the ViewModelConfig passed to
        // the superclass must keep naming that class.
        val vm = getViewModelList().first { it is ConsentDetailsInfoVM } as ConsentDetailsInfoVM
        // Without arguments or a DATA_KEY entry, the view model receives an empty string rather
        // than null.
        val data = arguments?.getString(DATA_KEY) ?: String.empty()
        vm.setContent(data)

        dataBinding.setViewModel(vm)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        // Binding runs before the root is returned, so the layout already has its view model when
        // it is first shown.
        bindViewModel(dataBinding)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideSheet()
    }

    override fun onStart() {
        super.onStart()

        // Open the sheet fully expanded and skip the collapsed state
        val d = dialog
        if (d != null) {
            // If the dialog lacks Material's bottom sheet container view, nothing here changes and
            // the sheet keeps its default behaviour.
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    companion object {
        private const val DATA_KEY = "DATA_KEY"
        private const val TITLE_KEY = "TITLE_KEY"

        /**
         * The keys are private, so this is the way to supply the arguments this class reads back.
         */
        fun newInstance(data: String, title: String): ConsentDetailsInfoFragment {
            return ConsentDetailsInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(DATA_KEY, data)
                    putString(TITLE_KEY, title)
                }
            }
        }
    }
}

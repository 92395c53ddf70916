/*
 * Shows QR scan help as a bottom sheet using the dialog_qrscan_help layout. Its toolbar carries a
 * Help title and a close icon that dismisses the sheet. onCreateView inflates the data binding
 * itself, and onViewCreated calls hideSheet after the base setup.
 */
package com.melneren.oneapp.ui.vinscan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.res.DrawableIds
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.base.UIBottomSheetDialogFragment
import com.melneren.oneapp.databinding.DialogQrscanHelpBinding
import oneapp.utils.bases.ToolbarController

class ShowQrScanHelpBottomSheet : UIBottomSheetDialogFragment<DialogQrscanHelpBinding>() {

    override fun getLayoutRes(

    ): Int {
        return LayoutIds.dialog_qrscan_help
    }

    private fun dismissSheet() {
        dismiss()
    }

    override fun getToolbarConfig(): ToolbarController.ToolbarConfig {
        return ToolbarController.ToolbarConfig(
            resIdTitle = StringResourceIds.general_help,
            navigationIcon = DrawableIds.oa_ic_close,
            navigationClickListener = {
                dismissSheet()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideSheet()
    }

    fun setupBinding(dataBinding: DialogQrscanHelpBinding) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Inflates with attachToRoot false because the fragment framework attaches the returned root
     * itself. The binding field must be assigned before setupBinding runs and before the root is
     * read.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View
        dataBinding = DataBindingUtil.inflate(
            inflater,
            getLayoutRes(),
            container,
            false
        )

        // Ties LiveData-driven bindings to the view's lifecycle rather than the fragment's.
        dataBinding.lifecycleOwner = viewLifecycleOwner

        setupBinding(dataBinding)

        view = dataBinding.root
        return view
    }

    companion object {

        /**
         * Passes no arguments, since the sheet reads none.
         */
        fun newInstance() = ShowQrScanHelpBottomSheet()
    }


}

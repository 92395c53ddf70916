/*
 * Shows a progress bar layout in a dialog themed by progress_dialog_theme that the user cannot
 * dismiss.
 */
package com.melneren.oneapp.util

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.resources.LayoutIds
import app.ui.resources.StyleIds

class ProgressDialogFragment : DialogFragment() {

    override fun getTheme(): Int {
        return StyleIds.progress_dialog_theme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setCancelable(false)  //设置是Dialog是否可以被取消
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the DialogFragment adds the returned view to its dialog
        // itself.
        return inflater.inflate(LayoutIds.progress_bar, container, false)
    }
}

/*
 * DialogFragment that picks a card expiry with month and year NumberPickers, preselecting the
 * month and year fields when set, and on Done passes the picked values to the ExpirationListener.
 */
package com.melneren.oneapp.ui.widget

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds
import java.util.Calendar

@StabilityInferred(parameters = 0)
class ExpirationDialog : DialogFragment() {
    /**
     * Plain fields, not arguments, so a dialog recreated by the FragmentManager starts with these
     * and the listener null.
     */
    var month: Int? = null
    var year: Int? = null

    fun setListener(l: ExpirationListener?) {
        listener = l
    }

    private var listener: ExpirationListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()

        val data = View.inflate(context, LayoutIds.dialog_expiration_date, null)

        // This local shadows the year field, hence this@ExpirationDialog below.
        val year = data.findViewById<NumberPicker>(ViewIds.year)
        with(year) {
            wrapSelectorWheel = false
            // The range is set before the value, so a preset year outside it is clamped to the
            // nearest bound.
            minValue = calendar.get(Calendar.YEAR)
            maxValue = calendar.get(Calendar.YEAR) + 20
            this@ExpirationDialog.year?.let { value = it }
        }
        val month = data.findViewById<NumberPicker>(ViewIds.month)
        with(month) {
            wrapSelectorWheel = false
            minValue = 1
            maxValue = 12
            // Calendar.MONTH counts from 0, so January becomes 1.
            value = this@ExpirationDialog.month ?: (calendar[Calendar.MONTH] + 1)
        }

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(StringResourceIds.PaymentPage_Expiration_Date)
            .setView(data)
            .setPositiveButton(StringResourceIds.done_label) { dialog, _ ->
                listener?.onExpirationSet(
                    month = month.value,
                    year = year.value
                )
            }
            .create()
    }

    interface ExpirationListener {
        fun onExpirationSet(month: Int, year: Int)
    }
}

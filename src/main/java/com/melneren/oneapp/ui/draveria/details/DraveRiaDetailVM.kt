/*
 * Declares what a warning details view model exposes to data binding: back and contact callbacks,
 * observable text fields, and severity icon and color, plus the severity block inherited from
 * ISeverityMergeVM.
 */
package com.melneren.oneapp.ui.draveria.details

import android.text.SpannableStringBuilder
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.melneren.oneapp.ui.draveria.details.interfaces.ISeverityMergeVM
import oneapp.domain.dto.dealer.Dealer

interface DraveRiaDetailVM : ISeverityMergeVM {
    fun onBackClicked()
    fun onContactClicked()

    val title: ObservableField<String>
    val header: ObservableField<String>
    val description: ObservableField<String>
    val detailText: ObservableField<SpannableStringBuilder>
    val detailsVisible: ObservableBoolean

    val severityIcon: ObservableInt
    val severityColor: ObservableInt

    /**
     * The actions a details screen can emit; ContactDealer allows a null dealer, so whoever
     * handles it must cope with no dealer being known.
     */
    sealed class DetailsAction {
        data class ContactDealer(
            val dealer: Dealer?
        ) : DetailsAction()

        object Back : DetailsAction()
        object Close : DetailsAction()
    }
}

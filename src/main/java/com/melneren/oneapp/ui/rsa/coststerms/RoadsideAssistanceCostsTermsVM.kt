package com.melneren.oneapp.ui.rsa.coststerms

import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.design.helpers.BindingTextSource
import oneapp.domain.dto.user.RSAContact
import oneapp.utils.bases.binding.ObservableFieldKt
import ui.bindings.TextSourceProvider

class RoadsideAssistanceCostsTermsVM : UIViewModel(), TextSourceProvider {

    /**
     * label and helper are aliases, so writing through either updates title or description.
     */
    private val title = ObservableFieldKt<BindingTextSource>()
    override val label: ObservableFieldKt<BindingTextSource>
        get() = title
    private val description = ObservableFieldKt<BindingTextSource>()
    override val helper: ObservableFieldKt<BindingTextSource>
        get() = description

    fun bindCostsTerms(costsTerms: RSAContact.CostsAndTerms) {
        // Terms text fills the label and cost text the helper: the screen shows the helper under its cost label and
        // the label under its terms label. Both are rendered as HTML.
        label.set(BindingTextSource(msg = costsTerms.termsContent, withHtml = true))
        helper.set(BindingTextSource(msg = costsTerms.costContent, withHtml = true))
    }
}

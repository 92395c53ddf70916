/*
 * Holds the text shown by the consent details sheet in an observable content field that its layout
 * binds to.
 */
package com.melneren.oneapp.ui.consents.detailsinfo

import app.binding.ContentBindable
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.utils.bases.binding.ObservableFieldKt

class ConsentDetailsInfoVM : UIViewModel(), ContentBindable {

    override val content = ObservableFieldKt<String>()

    fun setContent(data: String) {
        content.set(data)
    }
}

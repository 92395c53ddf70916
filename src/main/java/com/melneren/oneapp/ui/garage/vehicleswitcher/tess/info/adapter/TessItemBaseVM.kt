/*
 * Base for the TESS row view models: each bind stores the latest item in wrapper, which subclasses
 * read after binding.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import app.garage.tess.TessItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload

abstract class TessItemBaseVM : BaseRecyclerViewModelWithPayload<TessItemWrapper, TessInfoAdapter.Payload, ViewDataBinding>() {

    /** Object containing data */
    lateinit var wrapper: TessItemWrapper

    /**
     * Subclasses must call super first so wrapper is set before they use it, because reading it
     * before any bind throws.
     */
    @CallSuper
    override fun bind(data: TessItemWrapper) {
        wrapper = data
    }
}

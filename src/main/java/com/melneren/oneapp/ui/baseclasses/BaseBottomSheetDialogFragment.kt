/*
 * A bottom-sheet dialog base that inflates the data-binding layout given by layoutRes, ties the
 * binding to the view lifecycle, and passes it to bindView once the view exists. onCreateView has
 * to run before onViewCreated, because viewDataBinding is assigned only during inflation.
 */
package com.melneren.oneapp.ui.baseclasses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialogs2.LayoutBinder
import app.resources.StyleIds

abstract class BaseBottomSheetDialogFragment<B : ViewDataBinding> : BottomSheetDialogFragment(), LayoutBinder<B> {
    open lateinit var viewDataBinding: B

    override fun getTheme(): Int = StyleIds.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindView(viewDataBinding, savedInstanceState)
    }

    open fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
        viewDataBinding =
            DataBindingUtil.inflate(inflater, layoutRes, container, false)

        // With the view lifecycle as owner, LiveData bound in the layout updates only while the
        // dialog's view is alive.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner

        return viewDataBinding.root
    }
}

/*
 * A fragment base that inflates its data-binding layout and attaches the view lifecycle owner. It
 * then announces the binding through onDataBindingReady and later passes it to bindView from
 * onViewCreated. It also gives its Context to dialog code as a DialogHost and holds a permissions
 * helper built from itself.
 */
package com.melneren.oneapp.ui.baseclasses

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.ui.BaseViewModelFragment
import dialogs2.LayoutBinder
import oneapp.utils.bases.views.DialogHost
import oneapp.utils.permissions.PermissionsWizard

@Deprecated("Use UIFragment chain instead for new / refactored screens")
abstract class BaseDataBindingFragment<B : ViewDataBinding> : BaseViewModelFragment(), LayoutBinder<B>,
    DialogHost {
    open lateinit var viewDataBinding: B

    private val permissionsWizard = PermissionsWizard(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindView(viewDataBinding, savedInstanceState)
    }

    /**
     * This hook is empty by default. It runs inside inflateView after the lifecycle owner is set
     * and before the root is returned, so the root is not yet attached to its container.
     */
    open fun onDataBindingReady(dataBinding: B) {

    }

    open fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
        viewDataBinding =
            DataBindingUtil.inflate(inflater, layoutRes, container, false)

        viewDataBinding.lifecycleOwner = viewLifecycleOwner

        onDataBindingReady(viewDataBinding)

        return viewDataBinding.root
    }

    /**
     * This is null while the fragment is not attached to a host.
     */
    override fun provideContext(): Context? = context
}

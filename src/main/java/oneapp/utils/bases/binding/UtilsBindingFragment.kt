/*
 * Base fragment that inflates a view binding from getLayoutResId() once, keeps it in an
 * AutoClearedBinding delegate and hands it to subclasses through onBindingReady before returning
 * its root view. For data bindings, the view lifecycle owner is attached in onCreateView and
 * onStart and cleared in onStop.
 */
package oneapp.utils.bases.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import dialogs.DialogHelper
import oneapp.utils.bases.views.BasePermissionFragment
import oneapp.utils.extensions.inflateBinding

@Deprecated("move implementation to BaseDataBindingFragment and BaseViewBindingFragment")
abstract class UtilsBindingFragment<B : ViewBinding> : BasePermissionFragment() {

    private val autoClearedBinding = AutoClearedBinding<B>()
    /**
     * Backed by autoClearedBinding; onCreateView treats an IllegalStateException from reading this
     * property as meaning no binding is held yet.
     */
    protected var dataBinding: B by autoClearedBinding

    abstract fun onBindingReady(dataBinding: B)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflate the binding only if none has been set yet
        try {
            dataBinding
        } catch (e: IllegalStateException) {
            dataBinding =
                requireContext().inflateBinding<ViewDataBinding>(getLayoutResId(), inflater, container, false) as B
        }

        // Explicitly inform DataBinding about lifecycle when view is made
        (dataBinding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner

        // Subclasses receive the binding only after its lifecycle owner is set, on every
        // onCreateView call, including when an existing binding is reused.
        onBindingReady(dataBinding)

        // The options menu is enabled only when the helper reports isRedirectToLogin; with no
        // helper the setting is left unchanged.
        getActivityHelper()?.let { setHasOptionsMenu(it.isRedirectToLogin()) }

        setDialog(DialogHelper.createProgressDialog(activity))

        return dataBinding.root
    }

    override fun onStart() {
        super.onStart()
        (dataBinding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * Paired with onStart, so between onStop and the next onStart the binding has no lifecycle
     * owner.
     */
    override fun onStop() {
        super.onStop()
        (dataBinding as? ViewDataBinding)?.lifecycleOwner = null
    }
}

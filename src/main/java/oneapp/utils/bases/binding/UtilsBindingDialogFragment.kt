/*
 * Base for dialog fragments built from an AlertDialog.Builder, themed when getThemeResId returns a
 * value, with the dialog itself made by the subclass's createDialog.
 */
package oneapp.utils.bases.binding

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import oneapp.utils.bases.views.BaseDialogFragment

abstract class UtilsBindingDialogFragment<B : ViewDataBinding> : BaseDialogFragment() {

    /**
     * Must be assigned by the subclass before onDestroyView, which unbinds it; an unassigned
     * lateinit throws there.
     */
    protected lateinit var dataBinding: B

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder =
                getThemeResId()?.let { themeResId ->
                    AlertDialog.Builder(requireContext(), themeResId)
                } ?: AlertDialog.Builder(requireContext())

        return createDialog(builder)
    }

    open fun getThemeResId(): Int? = null

    override fun onDestroyView() {
        dataBinding.unbind()
        super.onDestroyView()
    }

    abstract fun createDialog(builder: AlertDialog.Builder): Dialog
}

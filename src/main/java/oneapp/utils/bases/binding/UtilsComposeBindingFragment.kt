/*
 * Base fragment for Compose screens: onCreateView sets the options-menu state and a progress
 * dialog, then returns a ComposeView that renders the subclass's Content(), with no layout or
 * binding inflated.
 */
package oneapp.utils.bases.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dialogs.DialogHelper
import oneapp.utils.bases.views.BasePermissionComposeFragment

abstract class UtilsComposeBindingFragment : BasePermissionComposeFragment() {

    @Composable
    abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A null activityScreen skips setHasOptionsMenu and leaves its default.
        activityScreen?.let {
            setHasOptionsMenu(it.isRedirectToLogin())
        }

        loadingDialog = DialogHelper.createProgressDialog(activity)

        return ComposeView(requireContext()).apply {
            // Dispose the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The qualified this calls the fragment's Content, not anything on the ComposeView
                // receiver of apply.
                this@UtilsComposeBindingFragment.Content()
            }
        }


    }
}

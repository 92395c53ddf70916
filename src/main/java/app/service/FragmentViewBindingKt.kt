/*
 * Creates a FragmentViewBindingDelegate for this fragment that builds its binding from a View
 * through the given factory.
 */
package app.service

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import oneapp.utils.bases.binding.FragmentViewBindingDelegate

fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T
) = FragmentViewBindingDelegate(this, viewBindingFactory)

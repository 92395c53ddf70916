/*
 * Returns the fragment's host activity on invoke; requireActivity throws IllegalStateException if
 * the fragment is not attached.
 */
package com.melneren.oneapp.ui.olddashboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireFragmentActivity(
    private val fragment: Fragment
): () -> FragmentActivity{
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}

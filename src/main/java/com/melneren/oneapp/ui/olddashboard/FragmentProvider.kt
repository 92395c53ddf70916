/*
 * Returns the fragment captured at construction, acting as a () -> Fragment producer.
 */
package com.melneren.oneapp.ui.olddashboard

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
): () -> Fragment{
    override fun invoke(): Fragment {
        return fragment
    }
}

package com.melneren.oneapp.ui.olddashboard.unifiedmap

import androidx.fragment.app.Fragment

/**
 * The map tab of the dashboard activity, which asks it first on back. Written from the
 * activity's calls only; the navigation graph's map page names this class.
 */
class UnifiedMapFragment : Fragment() {

    /**
     * Returns true when the map consumed the back press; it has nothing of its own to close, so
     * back goes on to the activity (which moves the app behind the home screen).
     */
    fun handleBackPress(): Boolean = false
}

package com.melneren.oneapp.base.activity

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import oneapp.utils.extensions.findNavController
import oneapp.utils.extensions.findNavHostFragment
import oneapp.utils.helpers.KeepStateNavigator
import resources.ViewIds

/**
 * A base [Activity] that hosts a [NavHostFragment] with an additional
 * [KeepStateNavigator] registered on its navigator provider.
 */
abstract class GenericNavHostActivity : UIActivity() {

    /**
     * Configures the [KeepStateNavigator] as an additional navigator in the graph.
     */
    private fun setupNavigator() {
        // Navigators are added to the provider before any graph is set, which is why this runs
        // from onCreate. A graph that uses this navigator's destination type can only be set after
        // it is registered.
        val navController = findNavController(ViewIds.GenericNavFragment)
        navController.navigatorProvider.addNavigator(
            KeepStateNavigator(
                this,
                findNavHostFragment(ViewIds.GenericNavFragment).childFragmentManager,
                ViewIds.GenericNavFragment
            )
        )
    }

    /**
     * Dynamically assigns a navigation graph and start destination to the [NavController].
     *
     * @param navGraphResId The resource ID of the navigation graph to apply.
     * @param startDestId The destination ID to be set as the graph's start destination.
     * @param startDestArgs The arguments to pass to the start destination.
     */
    fun setGraphWithStartDestination(
        @NavigationRes navGraphResId: Int,
        @IdRes startDestId: Int,
        startDestArgs: Bundle?
    ) {
        val navController = findNavController(ViewIds.GenericNavFragment)
        val navGraph = navController.navInflater.inflate(navGraphResId)
        // The start destination is replaced on the inflated graph before it is handed to the
        // controller, so navigation opens at startDestId with startDestArgs. startDestId has to be
        // a destination inside that graph.
        navGraph.setStartDestination(startDestId)
        navController.setGraph(navGraph, startDestArgs)
    }

    /**
     * Assigns a navigation graph to the [NavController] using the graph's default start destination.
     *
     * @param navGraphResId The resource ID of the navigation graph to apply.
     * @param startDestArgs The arguments to pass to the start destination.
     */
    fun setNavGraph(
        @NavigationRes navGraphResId: Int,
        startDestArgs: Bundle?
    ) {
        val navController = findNavController(ViewIds.GenericNavFragment)
        navController.setGraph(navGraphResId, startDestArgs)
    }

    /**
     * Configures the navigator when the activity is created.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nav host fragment must already exist when this runs. Subclasses set graphs only
        // after this super call returns.
        setupNavigator()
    }

    /**
     * Called once the screen was closed from its toolbar; nothing to do by default.
     */
    open fun onScreenFinished() = Unit
}

/*
 * Connects a bottom nav bar to a NavBarController in both directions: item selections go to
 * navigateTo, while each menuItems emission, collected with the owner's lifecycle, is rendered
 * through setState.
 */
package oneapp.design.widgets.extensions

import androidx.lifecycle.LifecycleOwner
import oneapp.design.widgets.navbar.NavBarController
import oneapp.design.widgets.navbar.OABottomNavBarView
import oneapp.utils.extensions.collectIn

/**
 * Режим подключения viewModel к OABottomNavBarView
 */
fun OABottomNavBarView.attachToViewModel(
    lifecycleOwner: LifecycleOwner,
    viewModel: NavBarController
) {
    bindLifecycle(lifecycleOwner.lifecycle)
    setItemSelectedCallback { item -> viewModel.navigateTo(item) }
    collectIn(lifecycleOwner, viewModel.menuItems) { setState(it) }
}

/*
 * Gives view models the shared BaseViewModel behaviour together with Koin dependency lookup.
 */
package oneapp.sharedpresentation.viewmodels.base

import org.koin.core.component.KoinComponent as DependencyComponent
import oneapp.utils.bases.binding.vm.BaseViewModel

abstract class UIBaseViewModel : BaseViewModel(), DependencyComponent

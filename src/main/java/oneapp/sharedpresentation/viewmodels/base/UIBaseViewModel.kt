package oneapp.sharedpresentation.viewmodels.base

import lz.DependencyComponent
import oneapp.utils.bases.binding.vm.BaseViewModel

/**
 * Combines BaseViewModel with DependencyComponent for every UI view model.
 */
abstract class UIBaseViewModel : BaseViewModel(), DependencyComponent

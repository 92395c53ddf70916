package com.melneren.oneapp.ui.insurance.ui.info

import com.melneren.oneapp.base.vm.UIViewModel
import fhi.FhiInfo

/**
 * Adds no state of its own; it gives the layout a FhiInfo to bind.
 */
class FullHybridInsuranceInfoVM : UIViewModel(), FhiInfo

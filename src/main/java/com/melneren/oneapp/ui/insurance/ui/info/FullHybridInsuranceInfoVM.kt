package com.melneren.oneapp.ui.insurance.ui.info

import com.melneren.oneapp.base.vm.UIViewModel
import insuranceinfo.InsuranceInfoModel

/**
 * Adds no state of its own; it gives the layout an InsuranceInfoModel to bind.
 */
class FullHybridInsuranceInfoVM : UIViewModel(), InsuranceInfoModel

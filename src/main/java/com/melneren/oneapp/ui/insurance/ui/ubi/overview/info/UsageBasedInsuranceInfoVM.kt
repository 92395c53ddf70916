/*
 * Screen view model that joins UIViewModel with the UbiInfoViewModel interface and adds nothing of
 * its own.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.overview.info

import com.melneren.oneapp.base.vm.UIViewModel
import ubiinfo.UbiInfoViewModel

class UsageBasedInsuranceInfoVM : UIViewModel(), UbiInfoViewModel

/*
 * View model for the cost and terms screen, adding nothing to UIViewModel.
 */
package oneapp.app.ui.contactus.costandterms

import com.melneren.oneapp.base.vm.UIViewModel

class CostAndTermsViewModel : UIViewModel()

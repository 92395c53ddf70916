/*
 * Abstract UI view-model base that adds nothing to UIBaseViewModel.
 */
package com.melneren.oneapp.base.vm

import oneapp.sharedpresentation.viewmodels.base.UIBaseViewModel

abstract class UIViewModel : UIBaseViewModel()

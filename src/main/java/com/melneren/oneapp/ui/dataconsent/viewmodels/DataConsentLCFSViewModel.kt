/*
 * An empty view model that adds only a companion object to BaseViewModel.
 */
package com.melneren.oneapp.ui.dataconsent.viewmodels

import com.melneren.oneapp.ui.BaseViewModel

class DataConsentLCFSViewModel : BaseViewModel() {

    companion object
}

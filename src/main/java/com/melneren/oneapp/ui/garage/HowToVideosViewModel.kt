/*
 * Empty view model that only inherits BaseViewModel behaviour.
 */
package com.melneren.oneapp.ui.garage

import com.melneren.oneapp.ui.BaseViewModel

class HowToVideosViewModel :
    BaseViewModel()

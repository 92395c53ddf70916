package com.melneren.oneapp.ui.widget

import oneapp.utilsnative.extensions.empty

/**
 * With a null country, the country validator fails until one is set.
 */
class EmptyAddressForm() : AddressView.AddressModel {
    override var city : String? = null
    override var country: String? = null
    override var line1 : String? = null
    override var line2 : String? = null
    override val state : String? =String.empty
    override var zipCode : String? = null
}

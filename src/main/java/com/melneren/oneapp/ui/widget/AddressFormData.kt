/*
 * Adapts a CustomerAddress into the AddressModel that AddressView binds, copying its address field
 * into line1, leaving line2 null and fixing state to String.empty.
 */
package com.melneren.oneapp.ui.widget

import com.melneren.oneapp.domainoneapp.account.CustomerAddress
import oneapp.utilsnative.extensions.empty

class AddressFormData(address: CustomerAddress) : AddressView.AddressModel {
    override var city : String? = address.city
    override var country: String? = address.country
    override var line1 : String? = address.address
    override var line2 : String? = null
    override val state : String? = String.empty
    override var zipCode : String? = address.zipCode
}

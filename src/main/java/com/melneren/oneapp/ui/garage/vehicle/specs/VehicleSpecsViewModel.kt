/*
 * Turns a VehicleSpecs object into the flat item list that the specs adapter shows. setSpecs
 * stores the value in a LiveData, and switchMap rebuilds specItems on each change, running the
 * build on the IO dispatcher and emitting one list. Sections appear in a fixed order, each as a
 * header followed by its rows. Sections with a blank header or no usable rows are left out.
 */
package com.melneren.oneapp.ui.garage.vehicle.specs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.melneren.oneapp.domainoneapp.vehicle.VehicleSpecSection
import com.melneren.oneapp.domainoneapp.vehicle.VehicleSpecs
import com.melneren.oneapp.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import oneapp.utilsnative.extensions.orEmpty

/**
 * View Model that builds the spec items
 * of the vehicle specs section
 */
class VehicleSpecsViewModel : BaseViewModel() {
    // data
    private val specs = MutableLiveData<VehicleSpecs?>(null)

    // live
    val specItems: LiveData<List<VehicleSpecItem>> = specs.switchMap { vehicleSpec ->
        liveData<List<VehicleSpecItem>>(context = Dispatchers.IO) {
            if(vehicleSpec == null) {
                //emits and empty list
                emit(emptyList())
            } else {
                // The first two sections become title/value rows and the two equipment sections
                // become subtext rows, always in this order.
                emit(mutableListOf<VehicleSpecItem>().apply {
                    //adds all sections
                    addSection(vehicleSpec.vehicleSpecifications) { title, value -> VehicleSpecItem.SpecRowItem(title, value) }
                    addSection(vehicleSpec.additionalDetails) { title, value -> VehicleSpecItem.SpecRowItem(title, value) }
                    addSection(vehicleSpec.factoryInstalledEquipment) { title, value -> VehicleSpecItem.SpecSubtextItem(title, value) }
                    addSection(vehicleSpec.standardInstalledEquipment) { title, value -> VehicleSpecItem.SpecSubtextItem(title, value) }
                } )
            }
        }
    }

    /**
     * Set the [vehicleSpecs] to build the section
     */
    fun setSpecs(vehicleSpecs: VehicleSpecs?) {
        specs.value = vehicleSpecs
    }

    private fun MutableList<VehicleSpecItem>.addSection(section: VehicleSpecSection?, transform: (String, String) -> VehicleSpecItem) {
        section?.run {
            //check if the section has a valid header
            if(headerName.isNullOrBlank() == false) {

                // Items with a blank name or value are dropped; for example, items (Cylinders, 4)
                // and (Fuel, blank) under header Engine yield the header plus one row.
                val rows = items?.mapNotNull itemMapper@ {
                    if (it.name.isNullOrBlank() || it.value.isNullOrBlank()) {
                        return@itemMapper null
                    }
                     // orEmpty only satisfies the non-null parameter types, since the check above
                     // has already ruled out null.
                     transform(it.name.orEmpty(), it.value.orEmpty())
                }
                //add a header and sub items
                if (!rows.isNullOrEmpty()) {
                    // The header is added only when at least one row survives, so an empty section
                    // leaves no stray header.
                    add(VehicleSpecItem.SpecHeaderItem(headerName.orEmpty()))
                    addAll(rows)
                }
            }
        }
    }
}

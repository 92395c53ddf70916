/*
 * Groups service repairs into three lists, drs, frs and grs, and treats them as one ordered
 * sequence for joining, indexing and emptiness checks. Filtering builds a new instance rather than
 * editing these lists.
 */
package com.melneren.oneapp.domainoneapp.dealer

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.melneren.oneapp.domainoneapp.RepairServicesPayload
import com.melneren.oneapp.domainoneapp.ServiceRepair
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServicesRepairsList(
  @Expose var drs: MutableList<ServiceRepair> = mutableListOf(),
  @Expose var frs: MutableList<ServiceRepair> = mutableListOf(),
  @Expose var grs: MutableList<ServiceRepair> = mutableListOf()
) : Parcelable {

  constructor(repairServicesPayload: RepairServicesPayload) : this(
    repairServicesPayload.drs,
    repairServicesPayload.frs,
    repairServicesPayload.grs)

  /**
   * Rebuilt on each read in drs, frs, grs order; with 2 drs and 3 frs, index 4 is the third frs
   * entry.
   */
  val allServiceRepairs: List<ServiceRepair> get() = drs + frs + grs

  val repairsAndServicesString: String
    get() = allServiceRepairs.joinToString("\n", transform = { it.name })

  /**
   * Keeps entries whose selected flag is true, in their original lists.
   */
  fun filterToOnlySelected(): ServicesRepairsList {
    return ServicesRepairsList(drs.filter { it.selected }.toMutableList(),
      frs.filter { it.selected }.toMutableList(),
      grs.filter { it.selected }.toMutableList())
  }

  /**
   * Throws IndexOutOfBoundsException outside the combined size.
   */
  fun get(index: Int): ServiceRepair {
    return allServiceRepairs[index]
  }

  fun isEmpty(): Boolean {
    return drs.isEmpty() && frs.isEmpty() && grs.isEmpty()
  }
}

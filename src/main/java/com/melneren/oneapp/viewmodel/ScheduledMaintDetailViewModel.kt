/*
 * Collects the repairs, advisor, transport and service time picked for a scheduled service, and
 * exposes two LiveData streams. Setting the repairs or the service time recomputes whether
 * submitting is enabled, which needs a non-empty repair list and a non-null service time. Setting
 * the repairs, advisor or transport republishes a combined Data value, but only while a non-empty
 * repair list is held. So an advisor or transport set before the repairs is carried into the Data
 * posted when the repairs arrive.
 */
package com.melneren.oneapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melneren.oneapp.domainoneapp.Advisor
import com.melneren.oneapp.domainoneapp.ServiceRepair
import com.melneren.oneapp.domainoneapp.Transport
import com.melneren.oneapp.model.ServiceTime
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.space

class ScheduledMaintDetailViewModel : ViewModel() {
    private var serviceRepairs: List<ServiceRepair>? = null
    private var advisor: Advisor? = null
    private var transport: Transport? = null
    private var serviceTime: ServiceTime? = null
    private val enabled = MutableLiveData<Boolean>()
    private val result = MutableLiveData<Data>()

    val enabledLiveData: MutableLiveData<Boolean> get() = enabled
    val resultLiveData: MutableLiveData<Data> get() = result

    fun setAdvisor(advisor: Advisor?) {
        this.advisor = advisor
        serviceRepairs?.let {
            if (it.isNotEmpty()) {
                result.postValue(Data(it.joinToString { servicesRepairs -> servicesRepairs.serviceId }.replace(String.space, String.empty), this.advisor, transport))
            }
        }
    }

    fun setServiceTime(serviceTime: ServiceTime?) {
        this.serviceTime = serviceTime
        // This uses value, so it must run on the main thread, while result updates are posted.
        enabled.value = canSubmit()
    }

    private fun canSubmit(): Boolean =
            serviceRepairs?.let {
                it.isNotEmpty() && serviceTime != null
            } ?: false


    fun setServiceRepairs(servicesRepairsList: List<ServiceRepair>) {
        this.serviceRepairs = servicesRepairsList
        enabled.value = canSubmit()
        if (servicesRepairsList.isNotEmpty()) {
            // Ids are joined with the default ", " separator and then every space is removed, so
            // ids A1 and B2 become "A1,B2".
            result.postValue(Data(servicesRepairsList.joinToString { it.serviceId }.replace(String.space, String.empty), advisor, transport))
        }
    }

    fun setTransport(transport: Transport?) {
        this.transport = transport
        serviceRepairs?.let {
            if (it.isNotEmpty()) {
                result.postValue(Data(it.joinToString { servicesRepairs -> servicesRepairs.serviceId }.replace(String.space, String.empty), advisor, this.transport))
            }
        }
    }

    data class Data(
            val serviceId: String?,
            val advisor: Advisor?,
            val transport: Transport?
    )

}

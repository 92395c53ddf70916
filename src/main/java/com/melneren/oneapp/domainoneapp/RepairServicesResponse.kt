/*
 * Wraps a nullable repair-services payload in the shared base response type.
 */
package com.melneren.oneapp.domainoneapp

import com.melneren.oneapp.domainoneapp.base.BaseResponse

data class RepairServicesResponse(
    val payload: RepairServicesPayload?
) : BaseResponse()

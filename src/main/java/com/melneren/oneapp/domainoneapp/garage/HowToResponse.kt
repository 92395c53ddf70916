/*
 * Holds a nullable list of nullable videos, empty by default.
 */
package com.melneren.oneapp.domainoneapp.garage

data class HowToResponse(
    val payload: ArrayList<HowToVideo?>? = ArrayList()
)

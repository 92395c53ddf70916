/*
 * Pairs a nullable guid and a nullable vin in one request object.
 */
package com.melneren.oneapp.domainoneapp.vehicle

class PreferVehicleRequest (val guid: String?, val vin: String?){
}

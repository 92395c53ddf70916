/*
 * Keeps the vehicle's feature flags as nullable Ints and satisfies VehicleFeatureSet with them.
 * Parcelize writes each constructor value with null preserved, so a missing flag comes back as
 * null rather than 0. Most constructor properties override the interface member of the same name.
 * hydrogenFuelStation and insurance do not: insurance is not an interface member and can be read
 * only on Features itself.
 */
package com.melneren.oneapp.domainoneapp.vehicle

import android.os.Parcelable

import app.vehicle.headunit.VehicleFeatureSet

import kotlinx.parcelize.Parcelize

/**
 * Feature flags of the legacy vehicle model, built from VehicleFeatures: 1 switches a feature on,
 * any other value or null leaves it off. hydrogenFuelStation is the flag VehicleFeatureSet calls
 * h2FuelStation; insurance has no flag of its own there, INSURANCE reads connectedInsurance.
 */
@Deprecated("use correct model from VehiclesListResponse/VehicleAggregator")
@Parcelize
data class Features(
    override val achPayment: Int?,
    override val addServiceRecord: Int?,
    override val connectedInsurance: Int?,
    override val connectedSupport: Int?,
    override val dashboardLights: Int?,
    override val dealerAppointment: Int?,
    override val driverCompanion: Int?,
    override val driverScore: Int?,
    override val ecoHistory: Int?,
    override val ecoRanking: Int?,
    override val evBattery: Int?,
    override val evChargeStation: Int?,
    override val evRemoteServices: Int?,
    override val evVehicleStatus: Int?,
    override val flexRental: Int?,
    override val howToVideos: Int?,
    val insurance: Int?,
    override val lastParked: Int?,
    override val maintenanceTimeline: Int?,
    override val masterConsentEditable: Int?,
    override val paidProduct: Int?,
    override val recentTrip: Int?,
    override val remoteService: Int?,
    override val roadsideAssistance: Int?,
    override val serviceHistory: Int?,
    override val shopGenuineParts: Int?,
    override val ssaDownload: Int?,
    override val telemetry: Int?,
    override val v1g: Int?,
    override val vehicleDiagnostic: Int?,
    override val vehicleSpecifications: Int?,
    override val vehicleStatus: Int?,
    override val personalizedSettings: Int?,
    override val myDestination: Int?,
    override val vaSetting: Int?,
    override val evreZa: Int?,
    override val hybridPulse: Int?,
    override val electricPulse: Int?,
    override val drivePulse: Int?,
    override val hydrogenPulse: Int?,
    override val climateStartEngine: Int?,
    val hydrogenFuelStation: Int?,
    override val enhancedSecuritySystem: Int?,
    override val privacy: Int?,
    override val homeCharge: Int?,
    override val weHybrid: Int?,
) : VehicleFeatureSet, Parcelable {

    // Computed from hydrogenFuelStation on each read and not parcelled on its own. For example, a
    // Features built with hydrogenFuelStation = 1 reports h2FuelStation 1, and null stays null.
    override val h2FuelStation: Int?
        get() = hydrogenFuelStation
}

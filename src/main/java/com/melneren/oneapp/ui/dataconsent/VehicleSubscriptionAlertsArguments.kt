package com.melneren.oneapp.ui.dataconsent

import com.melneren.oneapp.domainoneapp.subscription.VehicleSubscriptionAlert

import java.util.ArrayList

/**
 * subscriptions is the text substituted for <SELECTED_PRODUCTS> in CDMA alert bodies; vin is the
 * vehicle the consent is sent for.
 */
data class VehicleSubscriptionAlertsArguments(val subscriptions: String,val vehicleAlerts:ArrayList<VehicleSubscriptionAlert>, val vin: String?)

package com.melneren.oneapp.ui.dataconsent

import com.melneren.oneapp.domainoneapp.subscription.VehicleSubscriptionAlert

import java.util.ArrayList

/**
 * subscriptions is the text substituted for <SELECTED_PRODUCTS> in CDMA alert bodies.
 */
data class VehicleSubscriptionAlertsArguments(val subscriptions: String,val vehicleAlerts:ArrayList<VehicleSubscriptionAlert>)

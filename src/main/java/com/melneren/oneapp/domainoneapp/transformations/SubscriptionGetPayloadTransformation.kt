/*
 * Converts a SubscriptionGetPayload and its nested items into the SubscriptionPayload domain model
 * by copying each field. The top-level mapper hands each list to a list helper, and each helper
 * calls the matching per-item mapToDomain. SubscriptionUIItem's mapper in turn maps its optional
 * service and preview item. The per-item overloads are chosen by receiver type. The list helpers
 * need distinct names, because List extensions with one name in the same file would share an
 * erased JVM signature.
 */
package com.melneren.oneapp.domainoneapp.transformations

import com.melneren.oneapp.domainoneapp.garage.SubscriptionService
import com.melneren.oneapp.domainoneapp.subscription.PreviewSubscriptionItem
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionGetPayload
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionUIItem
import com.melneren.oneapp.domainoneapp.vehicle.CapabilityItem
import subscription.PreviewSubscriptionItem2
import subscription.SubscriptionItem2
import subscription.SubscriptionPayload
import subscription.SubscriptionService2
import oneapp.domain.dto.vehicle.VehicleFeatures

/**
 * A null list or null externalSubscriptions stays null rather than becoming an empty list.
 */
fun SubscriptionGetPayload.mapToDomain() = SubscriptionPayload(
    accessToken = this.accessToken,
    packageName = this.packageName,
    packageId = this.packageId,
    vin = this.vin,
    generation = this.generation,
    region = this.region,
    vehicleBrand = this.vehicleBrand,
    guid = this.guid,
    isServiceConnect = this.isServiceConnect,
    isCan300 = this.isCan300,
    isUBI = this.isUBI,
    isDealerContact = this.isDealerContact,
    isAzure = this.isAzure,
    list = this.list?.mapUIItemToDomain(),
    externalSubscriptions = this.externalSubscriptions?.mapPreviewItemToDomain(),
)

/**
 * Maps the payload's UI items in their original order, so an empty list gives an empty list.
 */
fun List<SubscriptionUIItem>.mapUIItemToDomain() = this.map {
    it.mapToDomain()
}

/**
 * Used for externalSubscriptions and keeps input order. Each item goes through the
 * PreviewSubscriptionItem overload.
 */
fun List<PreviewSubscriptionItem>.mapPreviewItemToDomain() = this.map {
    it.mapToDomain()
}

/**
 * Produces VehicleFeatures.Capability values in input order, one for each CapabilityItem.
 */
fun List<CapabilityItem>.mapToCapabilityDomain() = this.map {
    it.mapToDomain()
}

/**
 * The nested service and preview item are mapped only when present; otherwise their domain fields
 * are null.
 */
fun SubscriptionUIItem.mapToDomain() = SubscriptionItem2(
    id = this.id,
    name = this.name,
    status = this.status,
    detail = this.detail,
    productOfferId = this.productOfferId,
    subscriptionAuthVerified = this.subscriptionAuthVerified,
    termUnit = this.termUnit,
    displayTerm = this.displayTerm,
    subscriptionService = this.subscriptionService?.mapToDomain(),
    previewSubscriptionItem = this.previewSubscriptionItem?.mapToDomain(),
    price = this.price,
    checked = this.checked,
)

/**
 * Copies all sixteen service fields one-to-one under the same names, with no defaults or
 * conversions.
 */
fun SubscriptionService.mapToDomain() = SubscriptionService2(
    subscriptionID = this.subscriptionID,
    productID = this.productID,
    ratePlanID = this.ratePlanID,
    packageID = this.packageID,
    subscriptionStartDate = this.subscriptionStartDate,
    subscriptionEndDate = this.subscriptionEndDate,
    term = this.term,
    termUnit = this.termUnit,
    status = this.status,
    type = this.type,
    zuoraSubscriptionNumber = this.zuoraSubscriptionNumber,
    zuoraAccountNumber = this.zuoraAccountNumber,
    displayTerm = this.displayTerm,
    productName = this.productName,
    code = this.code,
    description = this.description
)

/**
 * Every field keeps its name.
 */
fun PreviewSubscriptionItem.mapToDomain() = PreviewSubscriptionItem2(
    currency = this.currency,
    packageID = this.packageID,
    packageName = this.packageName,
    productID = this.productID,
    productName = this.productName,
    subscriptionTerm = this.subscriptionTerm,
    productCode = this.productCode,
    productLine = this.productLine,
    ratePlanID = this.ratePlanID,
    termUnit = this.termUnit,
    description = this.description,
    subscriptionStartDate = this.subscriptionStartDate,
    subscriptionEndDate = this.subscriptionEndDate,
    type = this.type,
    displayTerm = this.displayTerm,
    displayProductName = this.displayProductName,
    productDescription = this.productDescription,
    subscriptionNextBillingDate = this.subscriptionNextBillingDate,
    availabilityCode = this.availabilityCode,
    futureCancel = this.futureCancel,
    term = this.term,
    isRenewable = this.isRenewable,
    isAutoRenew = this.isAutoRenew,
    available = this.available,
    price = this.price,
    discount = this.discount,
    productPrice = this.productPrice,
    subscriptionRemainingDate = this.subscriptionRemainingDate,
    consolidatedProductIds = this.consolidatedProductIds,
    consolidatedGoodwillIds = this.consolidatedGoodwillIds
)

/**
 * Builds the Capability from positional arguments: the name, then two fixed nulls, then isValue
 * and isDisplay. Because the arguments are positional, this call depends on the parameter order of
 * Capability's constructor.
 */
fun CapabilityItem.mapToDomain() = VehicleFeatures.Capability(
    this.name,
    null,
    null,
    this.isValue,
    this.isDisplay,
)

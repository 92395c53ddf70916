/*
 * Builds the network request for submitting subscriptions from the app-side SubmitSubscriptions
 * model. toSubscriptionsRequest is the entry point. It fans out to the per-element mappers for
 * capabilities, consents, data consent, remote user and three subscription lists. Each
 * subscription in turn maps its components, packages and tags. Values are copied without
 * validation or defaults. The exceptions are the bare null arguments, which are passed by position
 * here and in the capability and translation mappers. A reordered constructor parameter in a
 * response class would silently move those nulls.
 */
package oneapp.framework.transformations

import oneapp.domain.dto.vehicle.VehicleDataConsent
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.framework.network.models.VehiclePayloadResponse
import oneapp.framework.network.models.subscriptions.CreateSubscriptionsRequest
import oneapp.framework.network.models.subscriptions.SubscriptionComponentResponse
import oneapp.framework.network.models.subscriptions.SubscriptionPackageResponse
import oneapp.framework.network.models.subscriptions.SubscriptionResponse
import oneapp.framework.network.models.subscriptions.SubscriptionTagResponse
import subscription.ConsentRequestItem2
import subscription.RemoteUser2
import subscription.SubmitSubscriptions
import subscription.Subscription2
import subscription.SubscriptionComponent
import subscription.SubscriptionPackage
import subscription.SubscriptionTag

// subscriptions
fun VehicleFeatures.CapabilityTranslation.toTranslationResponse(): VehiclePayloadResponse.Capability.Translation =
    VehiclePayloadResponse.Capability.Translation(
        english = eng,
        french = fr,
        null,
    )

/**
 * The third argument is passed as null by position, so it relies on the parameter order of
 * Capability. A null translation stays null.
 */
fun VehicleFeatures.Capability.toCapabilityResponse(): VehiclePayloadResponse.Capability =
    VehiclePayloadResponse.Capability(
        description = description,
        display = display,
        null,
        name = name,
        translation = translation?.toTranslationResponse(),
        value = value,
    )

/**
 * Called once for each entry in the consents list, in order. All four fields are copied unchanged.
 */
fun ConsentRequestItem2.toConsentRequest(): CreateSubscriptionsRequest.Consent =
    CreateSubscriptionsRequest.Consent(
        category = category,
        consentId = consentId,
        status = status,
        versionId = versionId,
    )

/**
 * Reached only when dataConsent is non-null. The four flags pass through unchanged.
 */
fun VehicleDataConsent.toDataConsentRequest(): CreateSubscriptionsRequest.DataConsent =
    CreateSubscriptionsRequest.DataConsent(
        can300 = can300,
        dealerContact = dealerContact,
        serviceConnect = serviceConnect,
        ubi = ubi,
    )

/**
 * Reached only for a non-null remoteUser. All seven fields are copied straight across, including
 * the create and update date and source pairs.
 */
fun RemoteUser2.toRemoteUserRequest(): CreateSubscriptionsRequest.RemoteUser =
    CreateSubscriptionsRequest.RemoteUser(
        createDate = createDate,
        createSource = createSource,
        remoteAuthChannel = remoteAuthChannel,
        remoteUserAuthDate = remoteUserAuthDate,
        remoteUserGuid = remoteUserGuid,
        updateDate = updateDate,
        updateSource = updateSource,
    )

/**
 * The bare null arguments fill parameters by position, so they depend on the exact parameter order
 * of CreateSubscriptionsRequest. Adding or reordering a parameter there shifts which field
 * receives null. The named arguments around them must also stay at their own positions for the
 * call to compile. Each list is mapped element by element in order, so an empty list gives an
 * empty list. A null dataConsent or remoteUser stays null.
 */
fun SubmitSubscriptions.toSubscriptionsRequest(): CreateSubscriptionsRequest =
    CreateSubscriptionsRequest(
        accessToken = accessToken,
        brand = brand,
        capabilities = capabilities.map { it.toCapabilityResponse() },
        consents = consents.map { it.toConsentRequest() },
        contractID = contractID,
		createDate = createDate,
        createSource = createSource,
        dataConsent = dataConsent?.toDataConsentRequest(),
        existingSubscriptions = existingSubscriptions.map { it.toSubscriptionResponse() },
        externalSubscriptions = externalSubscriptions.map { it.toSubscriptionResponse() },
        familySharing = familySharing,
        generation = generation,
        isTCAccepted = isTCAccepted,
        paymentMethodId = paymentMethodId,
        paymentToken = paymentToken,
        null,
        null,
        region = region,
        remoteUser = remoteUser?.toRemoteUserRequest(),
        setAsDefaultPaymentMethod = setAsDefaultPaymentMethod,
        subscriberGuid = subscriberGuid,
        subscriptions = subscriptions.map { it.toSubscriptionResponse() },
        null,
        termsAcceptanceDate = termsAcceptanceDate,
        vin = vin,
		vehicleStatus = vehicleStatus,
		waiver = waiver,
    )

/**
 * Each subscription's components list passes through this in order. An empty list yields an empty
 * list.
 */
fun SubscriptionComponent.toComponentResponse(): SubscriptionComponentResponse =
    SubscriptionComponentResponse(
        productCode = productCode,
        productName = productName,
    )

/**
 * Maps one entry of a subscription's packages list. The request type uses the same field names as
 * the app type, so no value is converted or reformatted.
 */
fun SubscriptionPackage.toPackageResponse(): SubscriptionPackageResponse =
    SubscriptionPackageResponse(
        currency = currency,
        discount = discount,
        displayOneTime = displayOneTime,
        displayOneTimeDtl = displayOneTimeDtl,
        displaySubscriptionTerm = displaySubscriptionTerm,
        packageID = packageID,
        price = price,
        productCode = productCode,
        productID = productID,
        ratePlanID = ratePlanID,
        subscriptionEndDate = subscriptionEndDate,
        subscriptionStartDate = subscriptionStartDate,
        subscriptionTerm = subscriptionTerm,
        term = term,
        termUnit = termUnit,
        type = type,
    )

/**
 * Used for three lists in the request: existingSubscriptions, externalSubscriptions and
 * subscriptions. A change here affects all three. The nested components, packages and tags lists
 * are mapped element by element in order, so an empty list stays empty. Every other field,
 * including the billing account and subscription numbers, is copied as it is.
 */
fun Subscription2.toSubscriptionResponse(): SubscriptionResponse =
    SubscriptionResponse(
        autoRenew = autoRenew,
        availabilityCode = availabilityCode,
        available = available,
        category = category,
        components = components.map { it.toComponentResponse() },
        consolidatedGoodwillIds = consolidatedGoodwillIds,
        consolidatedProductIds = consolidatedProductIds,
        currency = currency,
        description = description,
        discount = discount,
        displayProductName = displayProductName,
        displayTerm = displayTerm,
        externalContactDetail = externalContactDetail,
        externalProduct = externalProduct,
        externalTargetUrl = externalTargetUrl,
        formattedProductDesc = formattedProductDesc,
        futureCancel = futureCancel,
        hideSubscriptionStatus = hideSubscriptionStatus,
        isExpiringSoon = isExpiringSoon,
        packageID = packageID,
        packageName = packageName,
        packages = packages.map { it.toPackageResponse() },
        price = price,
        productCode = productCode,
        productDescription = productDescription,
        productID = productID,
        productImageUrl = productImageUrl,
        productLine = productLine,
        productLongDesc = productLongDesc,
        productName = productName,
        productPrice = productPrice,
        productType = productType,
        ratePlanID = ratePlanID,
        renewable = renewable,
        status = status,
        subscriptionAuthVerified = subscriptionAuthVerified,
        subscriptionEndDate = subscriptionEndDate,
        subscriptionID = subscriptionID,
        subscriptionNextBillingDate = subscriptionNextBillingDate,
        subscriptionRemainingDate = subscriptionRemainingDate,
        subscriptionRemainingDays = subscriptionRemainingDays,
        subscriptionStartDate = subscriptionStartDate,
        subscriptionTerm = subscriptionTerm,
        displaySubscriptionTerm = displaySubscriptionTerm,
        tags = tags.map { it.toTagResponse() },
        term = term,
        termUnit = termUnit,
        type = type,
        zuoraAccountNumber = zuoraAccountNumber,
        zuoraSubscriptionNumber = zuoraSubscriptionNumber,
    )

/**
 * Keeps each tag's parent and child pair unchanged. Tags keep their order within the subscription.
 */
fun SubscriptionTag.toTagResponse(): SubscriptionTagResponse =
    SubscriptionTagResponse(
        parent = parent,
        child = child,
    )

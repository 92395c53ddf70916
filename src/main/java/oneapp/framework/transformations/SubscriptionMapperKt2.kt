/*
 * Converts vehicle subscription data between three shapes: network responses, database entities,
 * and the shared domain types from the subscription package. Reads go response to domain or entity
 * to domain, and writes go domain to entity, keyed by a vin the caller passes in. The response and
 * domain shapes keep available, trial and paid subscriptions in three lists, while the entity
 * keeps one flat list with an EntityType on each item. Writing merges the three lists into that
 * flat list, and reading splits it back by filtering. Tags, components, packages and id lists go
 * through small per-item helpers, and every function builds new objects without shared state.
 */
package oneapp.framework.transformations

import oneapp.domain.dto.subscriptions.ExternalSubscription
import oneapp.framework.db.entities.subscription.ExternalSubscriptionEntity
import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity
import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity.SubscriptionEntity
import oneapp.framework.network.models.subscriptions.ExternalVehicleSubscriptionsResponse
import oneapp.framework.network.models.subscriptions.SubscriptionComponentResponse
import oneapp.framework.network.models.subscriptions.SubscriptionPackageResponse
import oneapp.framework.network.models.subscriptions.SubscriptionResponse
import oneapp.framework.network.models.subscriptions.SubscriptionTagResponse
import oneapp.framework.network.models.subscriptions.VehicleSubscriptionsPayload
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orZero
import subscription.ExternalSubscriptions
import subscription.Subscription
import subscription.SubscriptionComponent
import subscription.SubscriptionPackage
import subscription.SubscriptionProduct
import subscription.SubscriptionTag
import subscription.VehicleSubscriptions

/**
 * Unwraps the single-id holder so entityToSubscription can rebuild the plain goodwill id list;
 * subscriptionToEntity does the reverse by wrapping each id in GoodwillIdEntity.
 */
fun VehicleSubscriptionsEntity.SubscriptionEntity.GoodwillIdEntity.goodwillIdValue() = id

/**
 * Counterpart of goodwillIdValue for product ids, used when entityToSubscription fills the
 * consolidated product id list.
 */
fun VehicleSubscriptionsEntity.SubscriptionEntity.ProductIdEntity.productIdValue() = id

/**
 * Maps entities one by one and keeps their order; an empty list gives an ExternalSubscriptions
 * with no items.
 */
fun List<ExternalSubscriptionEntity>.entitiesToExternalSubscriptions(): ExternalSubscriptions {
    return ExternalSubscriptions(subscriptions = map { it.entityToExternalSubscription() })
}

/**
 * A null payload becomes an empty list and null entries are dropped, so a payload of [null, item]
 * yields one subscription. Null imageURL, productCode, redirectURL and status become "" before the
 * two fromValue lookups run; startDate is passed through as received.
 */
fun ExternalVehicleSubscriptionsResponse.responseToExternalSubscriptions(): ExternalSubscriptions {
    return ExternalSubscriptions(subscriptions = payload.orEmpty().filterNotNull().map {
        ExternalSubscription(
            it.imageURL ?: "",
            SubscriptionProduct.fromValue(it.productCode ?: ""),
            it.redirectURL ?: "",
            it.startDate,
            ExternalSubscription.Status.fromValue(it.status ?: "")
        )
    })
}

/**
 * Passes parent and child through unchanged; tagEntityToTag does the same for stored tags.
 */
fun SubscriptionTagResponse.responseToTag(): SubscriptionTag {
    return SubscriptionTag(parent, child)
}

/**
 * Arguments are positional, so their order must match the Subscription constructor exactly;
 * swapping two neighbours of the same type would compile and silently misplace data. Null
 * productName, displayProductName and displayTerm become empty strings, and a null term becomes 0
 * through orZero, matching the defaults in responseToSubscription. Stored id wrappers, tags,
 * components and packages are converted back to domain items by the helpers in this file.
 */
fun VehicleSubscriptionsEntity.SubscriptionEntity.entityToSubscription(): Subscription {
    return Subscription(subscriptionID,
        productName.orEmpty(),
        productDescription,
        displayProductName.orEmpty(),
        subscriptionEndDate,
        subscriptionNextBillingDate,
        subscriptionStartDate,
        status,
        type,
        subscriptionRemainingDays,
        productCode,
        productLine,
        productType,
        productID,
        ratePlanID,
        term.orZero(),
        termUnit,
        renewable,
        displayTerm.orEmpty(),
        subscriptionTerm,
        displaySubscriptionTerm,
        autoRenew,
        futureCancel,
        productIds.map { it.productIdValue() }, goodwillIds.map { it.goodwillIdValue() },
        productImageUrl,
        productLongDesc, formattedProductDesc, isExpiringSoon, externalProduct, externalTargetUrl,
        externalContactDetail, currency, price, packageID, hideSubscriptionStatus, tags.map { it.tagEntityToTag() },
        category, components.map { it.componentEntityToComponent() }, description, available,
        availabilityCode, packages.map { it.packageEntityToPackage() }, discount, packageName, productPrice,
        subscriptionAuthVerified, subscriptionRemainingDate, zuoraAccountNumber,
        zuoraSubscriptionNumber)
}

/**
 * Named arguments guard against order mistakes here. Null nested lists (consolidated ids, tags,
 * components, packages) become empty lists, a null term becomes 0, and the three display strings
 * default to empty, so the domain object never receives null for these fields.
 */
fun SubscriptionResponse.responseToSubscription(): Subscription {
    return Subscription(
        subscriptionID = subscriptionID,
        productName = productName.orEmpty(),
        productDescription = productDescription,
        displayProductName = displayProductName.orEmpty(),
        subscriptionEndDate = subscriptionEndDate,
        subscriptionNextBillingDate = subscriptionNextBillingDate,
        subscriptionStartDate = subscriptionStartDate,
        status = status,
        type = type,
        subscriptionRemainingDays = subscriptionRemainingDays,
        productCode = productCode,
        productLine = productLine,
        productType = productType,
        productID = productID,
        ratePlanID = ratePlanID,
        term = term ?: 0,
        termUnit = termUnit,
        renewable = renewable,
        displayTerm = displayTerm.orEmpty(),
        subscriptionTerm = subscriptionTerm,
        displaySubscriptionTerm = displaySubscriptionTerm,
        autoRenew = autoRenew,
        futureCancel = futureCancel,
        consolidatedProductIds = consolidatedProductIds.orEmpty(),
        consolidatedGoodwillIds = consolidatedGoodwillIds.orEmpty(),
        productImageUrl = productImageUrl,
        productLongDesc = productLongDesc,
        formattedProductDesc = formattedProductDesc,
        isExpiringSoon = isExpiringSoon,
        externalProduct = externalProduct,
        externalTargetUrl = externalTargetUrl,
        externalContactDetail = externalContactDetail,
        currency = currency,
        price = price,
        packageID = packageID,
        hideSubscriptionStatus = hideSubscriptionStatus,
        tags = tags.orEmpty().map { it.responseToTag() },
        category = category,
        components = components.orEmpty().map { it.responseToComponent() },
        description = description,
        available = available,
        availabilityCode = availabilityCode,
        packages = packages.orEmpty().map { it.responseToPackage() },
        discount = discount,
        packageName = packageName,
        productPrice = productPrice,
        subscriptionAuthVerified = subscriptionAuthVerified,
        subscriptionRemainingDate = subscriptionRemainingDate,
        zuoraAccountNumber = zuoraAccountNumber,
        zuoraSubscriptionNumber = zuoraSubscriptionNumber
    )
}

fun VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity.tagEntityToTag(): SubscriptionTag {
    return SubscriptionTag(parent, child)
}

/**
 * Keeps only productCode and productName; responseToComponent builds the same pair from the
 * network model.
 */
fun VehicleSubscriptionsEntity.SubscriptionEntity.ComponentEntity.componentEntityToComponent(): SubscriptionComponent {
    return SubscriptionComponent(productCode, productName)
}

fun SubscriptionComponentResponse.responseToComponent(): SubscriptionComponent {
    return SubscriptionComponent(productCode, productName)
}

/**
 * Positional arguments whose order must match the SubscriptionPackage constructor. No defaults are
 * applied, so null values pass through as stored.
 */
fun VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity.packageEntityToPackage(): SubscriptionPackage {
    return SubscriptionPackage(
        productID,
        productCode,
        packageID,
        ratePlanID,
        term,
        termUnit,
        subscriptionTerm,
        displaySubscriptionTerm,
        subscriptionStartDate,
        subscriptionEndDate,
        type,
        price,
        discount,
        currency,
        displayOneTime,
        displayOneTimeDtl
    )
}

/**
 * Passes the same sixteen fields in the same order as packageEntityToPackage, so a change to
 * SubscriptionPackage needs matching edits in both functions and in packageToEntity.
 */
fun SubscriptionPackageResponse.responseToPackage(): SubscriptionPackage {
    return SubscriptionPackage(
        productID,
        productCode,
        packageID,
        ratePlanID,
        term,
        termUnit,
        subscriptionTerm,
        displaySubscriptionTerm,
        subscriptionStartDate,
        subscriptionEndDate,
        type,
        price,
        discount,
        currency,
        displayOneTime,
        displayOneTimeDtl
    )
}

/**
 * Splits the flat stored list by entityType into the available, trial and paid arguments, in that
 * positional order. Each filter keeps the stored order within its group. For example, stored
 * [TRIAL a, AVAILABLE b, PAID c, TRIAL d] gives available [b], trial [a, d] and paid [c]. An entry
 * whose entityType is none of the three is left out. The flags after the lists are passed
 * positionally as well.
 */
fun VehicleSubscriptionsEntity.entityToVehicleSubscriptions(): VehicleSubscriptions {
    return VehicleSubscriptions(subscriptions.filter { it.entityType == SubscriptionEntity.EntityType.AVAILABLE }.map { it.entityToSubscription() },
        subscriptions.filter { it.entityType == SubscriptionEntity.EntityType.TRIAL }.map { it.entityToSubscription() },
        subscriptions.filter { it.entityType == SubscriptionEntity.EntityType.PAID }.map { it.entityToSubscription() },
        accessToken,
        isAzure,
        assetsBaseURL,
        isTrialEligible,
        isCPOEligible,
        isPaidEnabled,
        isBundlingEnabled,
        isAppUpdateRequired,
        isPPOEligible)
}

/**
 * Null subscription lists from the payload become empty lists. Each item goes through
 * responseToSubscription, which fills its own defaults, and the account flags are passed through
 * unchanged.
 */
fun VehicleSubscriptionsPayload.payloadToVehicleSubscriptions(): VehicleSubscriptions {
    return VehicleSubscriptions(availableSubscriptions.orEmpty().map { it.responseToSubscription() },
        trialSubscriptions.orEmpty().map { it.responseToSubscription() },
        paidSubscriptions.orEmpty().map { it.responseToSubscription() },
        accessToken,
        isAzure,
        assetsBaseURL,
        isTrialEligible,
        isCPOEligible,
        isPaidEnabled,
        isBundlingEnabled,
        isAppUpdateRequired,
        isPPOEligible)
}

/**
 * productCode is passed to SubscriptionProduct.fromValue as stored, while imageURL, redirectURL and status fall back to
 * "" when null.
 */
fun ExternalSubscriptionEntity.entityToExternalSubscription(): ExternalSubscription {
    return ExternalSubscription(
        imageURL.orEmpty(),
        SubscriptionProduct.fromValue(productCode),
        redirectURL.orEmpty(),
        startDate,
        ExternalSubscription.Status.fromValue(status.orEmpty())
    )
}

/**
 * Stamps every entity with the same vin and keeps the subscription order.
 */
fun ExternalSubscriptions.externalSubscriptionsToEntities(vin: String): List<ExternalSubscriptionEntity> {
    return subscriptions.map { it.externalSubscriptionToEntity(vin) }
}

/**
 * Only the string values of productCode and status are stored. entityToExternalSubscription
 * rebuilds them through the two fromValue lookups, so the stored strings must be ones those functions
 * accept.
 */
fun ExternalSubscription.externalSubscriptionToEntity(vin: String): ExternalSubscriptionEntity {
    return ExternalSubscriptionEntity(
        vin,
        productCode.value,
        imageURL,
        redirectURL,
        startDate,
        status.value
    )
}

/**
 * The caller's entityType decides which list the item lands in when entityToVehicleSubscriptions
 * reads it back. Nested tags, components and packages are converted by the helpers below, and the
 * consolidated id lists are wrapped one id per holder entity. Values that the read path defaulted,
 * such as an empty productName or a term of 0, are stored as those defaults and not as null.
 */
fun Subscription.subscriptionToEntity(
    vin: String,
    entityType: SubscriptionEntity.EntityType
): SubscriptionEntity {
    return SubscriptionEntity(
        entityType = entityType,
        vin = vin,
        productName = productName,
        productDescription = productDescription,
        displayProductName = displayProductName,
        subscriptionEndDate = subscriptionEndDate,
        subscriptionStartDate = subscriptionStartDate,
        status = status,
        type = type,
        productCode = productCode,
        productLine = productLine,
        productType = productType,
        packageID = packageID,
        productID = productID,
        ratePlanID = ratePlanID,
        term = term,
        termUnit = termUnit,
        renewable = renewable,
        displayTerm = displayTerm,
        productImageUrl = productImageUrl,
        productLongDesc = productLongDesc,
        formattedProductDesc = formattedProductDesc,
        externalProduct = externalProduct,
        hideSubscriptionStatus = hideSubscriptionStatus,
        subscriptionNextBillingDate = subscriptionNextBillingDate,
        subscriptionRemainingDays = subscriptionRemainingDays,
        subscriptionID = subscriptionID,
        subscriptionTerm = subscriptionTerm,
        displaySubscriptionTerm = displaySubscriptionTerm,
        autoRenew = autoRenew,
        futureCancel = futureCancel,
        isExpiringSoon = isExpiringSoon,
        externalTargetUrl = externalTargetUrl,
        externalContactDetail = externalContactDetail,
        currency = currency,
        category = category,
        price = price,
        description = description,
        available = available,
        availabilityCode = availabilityCode,
        discount = discount,
        packageName = packageName,
        productPrice = productPrice,
        subscriptionAuthVerified = subscriptionAuthVerified,
        subscriptionRemainingDate = subscriptionRemainingDate,
        zuoraAccountNumber = zuoraAccountNumber,
        zuoraSubscriptionNumber = zuoraSubscriptionNumber,
        tags = tags.map { it.tagToEntity() },
        productIds = consolidatedProductIds.map { SubscriptionEntity.ProductIdEntity(id = it) },
        goodwillIds = consolidatedGoodwillIds.map { SubscriptionEntity.GoodwillIdEntity(id = it) },
        components = components.map { it.componentToEntity() },
        packages = packages.map { it.packageToEntity() }
    )
}

/**
 * Reverse of tagEntityToTag, storing parent and child as given.
 */
fun SubscriptionTag.tagToEntity(): SubscriptionEntity.TagEntity {
    return SubscriptionEntity.TagEntity(parent = parent, child = child)
}

/**
 * Reverse of componentEntityToComponent for the stored product code and name pair.
 */
fun SubscriptionComponent.componentToEntity(): SubscriptionEntity.ComponentEntity {
    return SubscriptionEntity.ComponentEntity(productCode = productCode, productName = productName)
}

/**
 * Reverse of packageEntityToPackage; named arguments here keep field pairing independent of
 * constructor order.
 */
fun SubscriptionPackage.packageToEntity(): SubscriptionEntity.SubscriptionPackageEntity {
    return SubscriptionEntity.SubscriptionPackageEntity(
        productID = productID,
        productCode = productCode,
        packageID = packageID,
        ratePlanID = ratePlanID,
        term = term,
        termUnit = termUnit,
        subscriptionTerm = subscriptionTerm,
        displaySubscriptionTerm = displaySubscriptionTerm,
        subscriptionStartDate = subscriptionStartDate,
        subscriptionEndDate = subscriptionEndDate,
        type = type,
        price = price,
        discount = discount,
        currency = currency,
        displayOneTime = displayOneTime,
        displayOneTimeDtl = displayOneTimeDtl
    )
}

/**
 * Builds one flat list in the order trial, available, paid, tagging each item with its group, all
 * under the given vin. For example, trial [a], available [b] and paid [c] are stored as [a TRIAL,
 * b AVAILABLE, c PAID]. Reading splits by tag, so the order between groups does not survive, but
 * the order within each group does.
 */
fun VehicleSubscriptions.vehicleSubscriptionsToEntity(vin: String): VehicleSubscriptionsEntity {
    return VehicleSubscriptionsEntity(vin = vin,
        accessToken = accessToken,
        isAzure = isAzure,
        assetsBaseURL = assetsBaseURL,
        isTrialEligible = isTrialEligible,
        isCPOEligible = isCPOEligible,
        isPaidEnabled = isPaidEnabled,
        isBundlingEnabled = isBundlingEnabled,
        isAppUpdateRequired = isAppUpdateRequired,
        isPPOEligible = isPPOEligible,
        subscriptions = trialSubscriptions.map {
            it.subscriptionToEntity(vin, SubscriptionEntity.EntityType.TRIAL)
        } + availableSubscriptions.map {
            it.subscriptionToEntity(
                vin,
                SubscriptionEntity.EntityType.AVAILABLE
            )
        } + paidSubscriptions.map { it.subscriptionToEntity(vin, SubscriptionEntity.EntityType.PAID) })
}

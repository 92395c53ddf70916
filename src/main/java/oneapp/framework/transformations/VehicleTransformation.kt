package oneapp.framework.transformations

import com.melneren.oneapp.domainoneapp.Color
import com.melneren.oneapp.domainoneapp.MultiLanguageString
import com.melneren.oneapp.domainoneapp.vehicle.CapabilityItem
import com.melneren.oneapp.domainoneapp.vehicle.CapabilityNew
import com.melneren.oneapp.domainoneapp.vehicle.ConnectTechModel
import com.melneren.oneapp.domainoneapp.vehicle.DataConsent
import com.melneren.oneapp.domainoneapp.vehicle.ExtendedCapabilities
import com.melneren.oneapp.domainoneapp.vehicle.ExternalSubscription
import com.melneren.oneapp.domainoneapp.vehicle.Features
import com.melneren.oneapp.domainoneapp.vehicle.HeadUnit
import com.melneren.oneapp.domainoneapp.vehicle.PersonalSettingsModel
import com.melneren.oneapp.domainoneapp.vehicle.RemoteServiceCapabilities
import com.melneren.oneapp.domainoneapp.vehicle.SubscriptionItem
import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail
import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetailModel
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo

import app.vehicle.capability.containsAllExtendedCapabilities
import app.vehicle.capability.containsAllFeatures
import app.vehicle.capability.containsAllRemoteServiceCapabilities

import jalnonia.WeHybridData

import kotlin.ReplaceWith

import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.units.DistanceUnit
import oneapp.domain.dto.vehicle.AdditionalVehicleAssociationInfo
import oneapp.domain.dto.vehicle.CreateVehicleAssociation
import oneapp.domain.dto.vehicle.Dcms
import oneapp.domain.dto.vehicle.Cyvilix
import oneapp.domain.dto.vehicle.OdometerDetails
import oneapp.domain.dto.vehicle.PendingVehicleRegistration
import oneapp.domain.dto.vehicle.SearchVehicle
import oneapp.domain.dto.vehicle.SetVehicleNickName
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.VehicleAssociation
import oneapp.domain.dto.vehicle.VehicleDataConsent
import oneapp.domain.dto.vehicle.VehicleDcms
import oneapp.domain.dto.vehicle.VehicleDetails
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.domain.dto.vehicle.VehicleGeneral
import oneapp.domain.dto.vehicle.VehicleHeadUnit
import oneapp.domain.dto.vehicle.VehicleLegacy
import oneapp.domain.dto.vehicle.VehicleLinks
import oneapp.domain.dto.vehicle.VehicleLocation
import oneapp.domain.dto.vehicle.VehicleOther
import oneapp.domain.dto.vehicle.AlviRa
import oneapp.domain.dto.vehicle.VehicleSubscription
import oneapp.domain.internal.AppBrand
import oneapp.framework.db.entities.vehicle.VehiclesEntity
import oneapp.framework.network.models.AdditionalVehicleAssociationInfoResponse
import oneapp.framework.network.models.CreateVehicleAssociationRequest
import oneapp.framework.network.models.CyvilixStatusResponse
import oneapp.framework.network.models.OdometerDetailsPayload
import oneapp.framework.network.models.OdometerDetailsResponse
import oneapp.framework.network.models.PendingVehicleRegistrationPayLoad
import oneapp.framework.network.models.PendingVehicleRegistrationResponse
import oneapp.framework.network.models.SearchVehiclePayloadResponse
import oneapp.framework.network.models.SetVehicleNickNameRequest
import oneapp.framework.network.models.VehicleAssociationRequest
import oneapp.framework.network.models.VehicleLocationPayload
import oneapp.framework.network.models.VehicleLocationResponse
import oneapp.framework.network.models.VehiclePayloadResponse
import oneapp.framework.network.models.VehiclesListResponse
import oneapp.framework.network.models.WeHybridTokenResponse

import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.formatInDefaultZone
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList
import oneapp.utilsnative.extensions.orEmptyMap
import oneapp.utilsnative.extensions.orZero
import oneapp.utilsnative.extensions.toInt

/**
 * Converts vehicle module [VehicleAssociation] DTO to transport level [VehicleAssociationRequest] data model.
 */
internal fun VehicleAssociation.toAssociationPayload() =
    VehicleAssociationRequest(
        status,
        region,
        selriVexCode,
        generation,
        vin,
        role,
        createDate,
        nickName,
        createSource,
        regPlate
    )

/**
 * Wraps the payload built by toAssociationPayload, and a null vehicle gives a request whose
 * vehicle is null. toAssociationPayload passes its ten values by position in the order status,
 * region, selriVexCode, generation, vin, role, createDate, nickName, createSource, regPlate.
 * Reordering the request constructor's parameters would therefore shift values into the wrong
 * fields with no compile error wherever the types agree.
 */
internal fun CreateVehicleAssociation.toAssociationRequest() =
    CreateVehicleAssociationRequest(vehicle = vehicle?.toAssociationPayload())

/**
 * Arguments go by position as vin, nickName, guid, so reordering the request constructor's
 * parameters would swap values silently wherever their types agree.
 */
internal fun SetVehicleNickName.toNickNameRequest() =
    SetVehicleNickNameRequest(vin, nickName, guid)

//region Aggregator Response to Slices

internal suspend fun VehiclePayloadResponse.mapToDomain(): VehicleAggregator =
    VehicleAggregator.Builder.build(
        listOf(
            VehicleAggregatorRule.General,
            VehicleAggregatorRule.Details,
            VehicleAggregatorRule.DataConsent,
            VehicleAggregatorRule.ConnectedSupport,
            VehicleAggregatorRule.PersonalizedSettings,
            VehicleAggregatorRule.HeadUnit,
            VehicleAggregatorRule.Features,
            VehicleAggregatorRule.Subscriptions,
            VehicleAggregatorRule.Remote,
            VehicleAggregatorRule.Other,
            VehicleAggregatorRule.Legacy,
            VehicleAggregatorRule.Dcms
        ),
        vin,
        { generalFromPayload() },
        { detailsFromPayload() },
        { dataConsent?.dataConsentFromPayload() },
        { ctsLinks?.linksFromPayload() },
        { personalizedSettings?.linksFromPayload() },
        { headUnit?.headUnitFromPayload() },
        { featuresFromPayload() },
        { subscriptionsFromPayload() },
        { remoteFromPayload() },
        { otherFromPayload() },
        { legacyFromPayload() },
        { dcmsFromPayload() }
    )

/**
 * Each vehicle goes through the single-vehicle mapToDomain above. That function requests all
 * twelve aggregator rules and passes one producer lambda per rule, in the same order as the rule
 * list, so a new rule needs its lambda at the matching position. A null payload gives null rather
 * than an empty list, while an empty payload gives an empty list. Being suspend, this must run
 * inside a coroutine.
 */
internal suspend fun VehiclesListResponse.mapToDomain(): List<VehicleAggregator>? =
    payload?.map { it.mapToDomain() }

/**
 * preferred is true only when the backend sends exactly 1, so null, 0 or any other number reads
 * false. brand, remoteDisplay, generation and fuelType are parsed from raw strings by their
 * lookups. generalToEntity writes them back as apiCode, backendValue and backendKey so they
 * survive a trip through the database.
 */
fun VehiclePayloadResponse.generalFromPayload() = VehicleGeneral(
    vin = vin,
    asiCode = asiCode,
    hwType = hwType,
    region = region,
    brand = AppBrand.fromApiCode(brand),
    imei = imei,
    remoteDisplay = VehicleGeneral.RemoteDisplayStatus.fromBackendValue(remoteDisplay),
    preferred = preferred == 1,
    generation = VehicleGeneral.Generation.fromBackendKey(generation),
    fuelType = VehicleGeneral.FuelType.fromBackendKey(fuelType),
    status = status,
)

/**
 * Fields are copied one to one with no defaults, so nulls stay null here. mergeVehicleInfo later
 * turns most of them into empty strings and uses alias as the nickname.
 */
fun VehiclePayloadResponse.detailsFromPayload() = VehicleDetails(
    alias = alias,
    color = color,
    image = image,
    modelYear = modelYear,
    modelName = modelName,
    modelCode = modelCode,
    modelDescription = modelDescription,
    carlineName = carlineName,
)

/**
 * Runs only when the response has a dataConsent block; mapToDomain hands null to the aggregator
 * otherwise. The four flags are copied unchanged.
 */
fun VehiclePayloadResponse.DataConsent.dataConsentFromPayload() = VehicleDataConsent(
    serviceConnect = serviceConnect,
    can300 = can300,
    dealerContact = dealerContact,
    ubi = ubi
)

/**
 * Serves both ctsLinks and personalizedSettings, which arrive with the same Links shape. When
 * hasData() is false the slice becomes null, so an empty block looks to the aggregator exactly
 * like a missing one.
 */
fun VehiclePayloadResponse.Links.linksFromPayload() =
    if (hasData()) {
        VehicleLinks(
            name = name,
            link = link,
            imageUrl = imageUrl,
            body = body,
            buttonText = buttonText
        )
    } else {
        null
    }

/**
 * Only mobilePlatformCode is parsed, through PlatformCode.fromBackendKey; the other head-unit
 * fields are copied as sent. vehicleFromSearch reuses this function for search results.
 */
fun VehiclePayloadResponse.HeadUnit.headUnitFromPayload() = VehicleHeadUnit(
    mobilePlatformCode = VehicleHeadUnit.PlatformCode.fromBackendKey(mobilePlatformCode),
    huDescription = huDescription,
    huGeneration = huGeneration,
    huVersion = huVersion,
    multimediaType = multimediaType
)

/**
 * A missing capabilities list becomes an empty list. Each of the three enabled maps is replaced by
 * an empty map when absent and then passed to its fromEnabledMap. A missing block and an empty
 * block therefore give the same result.
 */
fun VehiclePayloadResponse.featuresFromPayload() = VehicleFeatures(
    capabilities = capabilities?.map { it.capabilityFromPayload() } ?: emptyList(),
    features = VehicleFeatures.Feature.fromEnabledMap(features?.features.orEmptyMap()),
    remoteServiceCapabilities = VehicleFeatures.RemoteServiceCapability.fromEnabledMap(
        remoteServiceCapabilities?.capabilities.orEmptyMap()
    ),
    extendedCapabilities = VehicleFeatures.ExtendedCapability.fromEnabledMap(
        extendedCapabilities?.capabilities.orEmptyMap()
    ),
)

/**
 * Missing subscription and external subscription lists become empty lists, and each entry is
 * converted by its own function below. subscriptionStatus is parsed by key, while
 * subscriptionExpirationStatus is copied unchanged and may stay null.
 */
fun VehiclePayloadResponse.subscriptionsFromPayload() = VehicleSubscription(
    subscriptions = subscriptions?.map { it.subscriptionFromPayload() }.orEmpty(),
    externalSubscriptions = externalSubscriptions?.map { it.externalSubscriptionFromPayload() }
        .orEmpty(),
    subscriptionStatus = VehicleSubscription.SubscriptionStatus.fromBackendKey(subscriptionStatus),
    subscriptionExpirationStatus = subscriptionExpirationStatus
)

/**
 * Only remoteSubscriptionStatus is parsed; the other fields keep their nulls until
 * mergeVehicleInfo turns them into false or empty strings.
 */
fun VehiclePayloadResponse.remoteFromPayload() = AlviRa(
    primarySubscriber = primarySubscriber,
    remoteUser = remoteUser,
    remoteSubscriptionStatus = AlviRa.RemoteSubscriptionStatus.fromBackendKey(remoteSubscriptionStatus),
    remoteUserGuid = remoteUserGuid,
    remoteSubscriptionExists = remoteSubscriptionExists
)

/**
 * Copied field by field, with no defaults applied at this stage.
 */
fun VehiclePayloadResponse.otherFromPayload() = VehicleOther(
    faqUrl = faqUrl,
    shopGenuinePartsUrl = shopGenuinePartsUrl,
    commercialRental = commercialRental
)

/**
 * fleetInd and familySharing keep their nullability here; only mergeVehicleInfo gives fleetInd a
 * false default.
 */
fun VehiclePayloadResponse.legacyFromPayload() = VehicleLegacy(
    selriVexCode = selriVexCode,
    familySharing = familySharing,
    fleetInd = fleetInd
)

/**
 * A missing dcms list gives a VehicleDcms with no devices, never a null slice. Every device is
 * kept here whatever its type, and typeless devices are first dropped in dcmsToEntities.
 */
fun VehiclePayloadResponse.dcmsFromPayload() =
    VehicleDcms(dcms?.map { it.dcmsFromPayloadItem() } ?: emptyList())

/**
 * deviceType is parsed with DcmsType.fromBackendValue. dcmsToEntities treats the parsed type as
 * nullable and leaves out devices whose type is missing or blank.
 */
fun VehiclePayloadResponse.DcmsResponse.dcmsFromPayloadItem() =
    Dcms(
        deviceType = Dcms.DcmsType.fromBackendValue(deviceType),
        deviceId = deviceId
    )

//endregion

//region Slice Response to Aggregator DTOs

fun VehiclePayloadResponse.Capability.capabilityFromPayload() = VehicleFeatures.Capability(
    name = name.orEmpty(),
    description = description,
    translation = translation?.translationFromPayload(),
    value = value == true,
    display = display,
)

/**
 * The translation is passed by position as english then french, so this order must match
 * CapabilityTranslation's constructor. capabilityFromPayload above, by contrast, turns a null name
 * into an empty string and a null or false value into false.
 */
fun VehiclePayloadResponse.Capability.Translation.translationFromPayload() =
    VehicleFeatures.CapabilityTranslation(english, french)

/**
 * subscriptionID falls back to an empty string and both consolidated id lists fall back to empty
 * lists, so the domain subscription never holds null for them. The other fields copy unchanged,
 * including the dates that toSubscriptionItem later formats. status and type are parsed by key,
 * and subscriptionToEntity writes them back with backendKey.
 */
fun VehiclePayloadResponse.Subscription.subscriptionFromPayload() = VehicleSubscription.Subscription(
    subscriptionID = subscriptionID.orEmpty(),
    productID = productID,
    ratePlanID = ratePlanID,
    packageID = packageID,
    subscriptionStartDate = subscriptionStartDate,
    subscriptionEndDate = subscriptionEndDate,
    productCode = productCode,
    productLine = productLine,
    productName = productName,
    subscriptionTerm = subscriptionTerm,
    displayTerm = displayTerm,
    displayProductName = displayProductName,
    productDescription = productDescription,
    subscriptionNextBillingDate = subscriptionNextBillingDate,
    futureCancel = futureCancel,
    autoRenew = autoRenew,
    renewable = renewable,
    term = term,
    subscriptionRemainingDays = subscriptionRemainingDays,
    termUnit = termUnit,
    status = VehicleSubscription.Subscription.Status.fromBackendKey(status),
    type = VehicleSubscription.Subscription.Type.fromBackendKey(type),
    zuoraSubscriptionNumber = zuoraSubscriptionNumber,
    zuoraAccountNumber = zuoraAccountNumber,
    subscriptionAuthVerified = subscriptionAuthVerified,
    consolidatedProductIds = consolidatedProductIds.orEmpty(),
    consolidatedGoodwillIds = consolidatedGoodwillIds.orEmpty()
)

/**
 * productId falls back to an empty string; the other fields are copied as sent.
 */
fun VehiclePayloadResponse.ExternalSubscription.externalSubscriptionFromPayload() = VehicleSubscription.ExternalSubscription(
    productId = productId.orEmpty(),
    productName = productName,
    productCode = productCode,
    productLine = productLine,
    packageId = packageId,
    description = description,
    type = type,
    displayTerm = displayTerm,
    available = available
)

/**
 * A missing payload, or a state that fromBackendValue does not recognise, falls back to ARMED.
 * disarmedUntil is still passed through in that case, so it can be non-null while the status reads
 * ARMED.
 */
fun CyvilixStatusResponse.cyvilixFromResponse() = Cyvilix(
    Cyvilix.CyvilixStatus.fromBackendValue(payload?.state) ?: Cyvilix.CyvilixStatus.ARMED,
    payload?.disarmedUntil
)

/**
 * Returns null when the response has no payload, so callers must handle a missing reading.
 */
fun OdometerDetailsResponse.odometerFromResponse() =
    payload?.odometerFromPayload()

/**
 * distanceToEmpty and odometer are converted only when present and stay null otherwise. fuelType
 * goes through the same VehicleGeneral.FuelType lookup that generalFromPayload uses.
 */
fun OdometerDetailsPayload.odometerFromPayload() = OdometerDetails(
    fuelLevel = fuelLevel,
    batteryLevel = batteryLevel,
    chargingStatus = OdometerDetails.ChargingStatus.fromBackendKey(chargingStatus),
    distanceToEmpty = distanceToEmpty?.valueUnitToDomain(),
    fuelType = VehicleGeneral.FuelType.fromBackendKey(fuelType),
    odometer = odometer?.valueUnitToDomain(),
    timestamp = timestamp
)

/**
 * unit is parsed by DistanceUnit.fromString, and value is copied without conversion, so it stays
 * in the unit the backend reported.
 */
fun OdometerDetailsPayload.ValueUnit.valueUnitToDomain() = OdometerDetails.ValueUnit(
    unit = DistanceUnit.fromString(unit),
    value = value
)

/**
 * A null payload gives null.
 */
fun PendingVehicleRegistrationResponse.pendingRegistrationFromResponse() =
    payload?.pendingRegistrationFromPayload()

fun PendingVehicleRegistrationPayLoad.pendingRegistrationFromPayload() =
    PendingVehicleRegistration(
        vin = vin,
        status = status,
        guid = guid
    )

/**
 * Returns null when details is absent, even if lastTimestamp and vin are set. VehicleLocation
 * takes its arguments by position: timestamp, display name, coordinates, acquisition time, vin.
 * Latitude and longitude are wrapped together in one MapLatLng.
 */
fun VehicleLocationPayload.locationFromPayload() =
    if (details != null) {
        VehicleLocation(
            lastTimestamp,
            details.displayName,
            MapLatLng(details.latitude, details.longitude),
            details.locationAcquisitionDatetime,
            vin
        )
    } else {
        null
    }

/**
 * Gives null both when the payload is missing and when its details are missing.
 */
fun VehicleLocationResponse.locationFromResponse() =
    payload?.locationFromPayload()

/**
 * The token is null when the response has no payload; the url argument goes into WeHybridData
 * unchanged.
 */
fun WeHybridTokenResponse.toWeHybridData(jakalaUrl: String) =
    WeHybridData(jakalaUrl, payload?.token)

//endregion

//region Holders to DB Entities and DB DTO to domain transitions

internal fun VehicleGeneral.generalToEntity() = VehiclesEntity.VehicleGeneralEntity(
    vin = vin,
    asiCode = asiCode,
    hwType = hwType,
    region = region,
    brand = brand.apiCode,
    imei = imei,
    remoteDisplay = remoteDisplay.backendValue,
    preferred = preferred,
    generation = generation.backendKey,
    fuelType = fuelType.backendKey,
    status = status
)

/**
 * The vin is passed in because VehicleDetails has none of its own. Every slice-to-entity function
 * below takes it the same way, so all rows of one vehicle share the key. generalToEntity is the
 * one exception, reading vin from its own slice.
 */
fun VehicleDetails.detailsToEntity(vin: String) = VehiclesEntity.VehicleDetailsEntity(
    vin = vin,
    alias = alias,
    color = color,
    image = image,
    modelYear = modelYear,
    modelName = modelName,
    modelCode = modelCode,
    modelDescription = modelDescription,
    carlineName = carlineName,
)

/**
 * Copies the four consent flags under the given vin.
 */
fun VehicleDataConsent.dataConsentToEntity(vin: String) =
    VehiclesEntity.VehicleDataConsentEntity(
        vin = vin,
        serviceConnect = serviceConnect,
        can300 = can300,
        dealerContact = dealerContact,
        ubi = ubi
    )

/**
 * type keeps apart rows built from different link slices, since connected support and personalized
 * settings both use VehicleLinks. The value passed here must match the one the reader uses to pick
 * rows, because toLinksDomain discards it.
 */
fun VehicleLinks.linksToEntity(vin: String, type: String) =
    VehiclesEntity.VehicleLinksEntity(
        vin = vin,
        type = type,
        name = name,
        link = link,
        imageUrl = imageUrl,
        body = body,
        buttonText = buttonText
    )

/**
 * The platform code is stored as its backendKey and parsed back by headUnitFromEntity.
 */
fun VehicleHeadUnit.headUnitToEntity(vin: String) = VehiclesEntity.VehicleHeadUnitEntity(
    vin = vin,
    mobilePlatformCode = mobilePlatformCode.backendKey,
    huDescription = huDescription,
    huGeneration = huGeneration,
    huVersion = huVersion,
    multimediaType = multimediaType
)

/**
 * Each capability becomes its own row keyed by vehicleVin, while the three enum lists are
 * flattened into lists of backendKey strings inside one DetailsEntity. For example, features
 * [LAST_PARKED, TELEMETRY] are stored as those two constants' keys. featuresFromEntity parses them
 * back with fromBackendKey.
 */
fun VehicleFeatures.featuresToEntity(vin: String) = VehiclesEntity.VehicleFeaturesEntity(
    vin = vin,
    capabilities = capabilities.map { it.capabilityToEntity(vin) },
    details = VehiclesEntity.VehicleFeaturesEntity.DetailsEntity(
        vehicleVin = vin,
        features = features.map { it.backendKey },
        remoteServiceCapabilities = remoteServiceCapabilities.map { it.backendKey },
        extendedCapabilities = extendedCapabilities.map { it.backendKey }
    )
)

/**
 * Copies one capability under the vehicle's vin, and translation stays null when absent.
 */
fun VehicleFeatures.Capability.capabilityToEntity(vin: String) =
    VehiclesEntity.VehicleFeaturesEntity.CapabilityEntity(
        vehicleVin = vin,
        name = name,
        description = description,
        translation = translation?.translationToEntity(),
        value = value,
        display = display
    )


/**
 * Named arguments keep fr and eng from being swapped.
 */
fun VehicleFeatures.CapabilityTranslation.translationToEntity() =
    VehiclesEntity.VehicleFeaturesEntity.CapabilityTranslationEmbedded(
        fr = fr, eng = eng
    )

/**
 * Both subscription lists are stored with every child carrying vehicleVin. subscriptionStatus is
 * stored as its backendKey and parsed back by subscriptionsToDomain.
 */
fun VehicleSubscription.subscriptionsToEntity(vin: String) =
    VehiclesEntity.VehicleSubscriptionsEntity(
        vin = vin,
        subscriptions = subscriptions.map { it.subscriptionToEntity(vin) },
        externalSubscriptions = externalSubscriptions.map { it.externalSubscriptionToEntity(vin) },
        subscriptionStatus = subscriptionStatus.backendKey,
        subscriptionExpirationStatus = subscriptionExpirationStatus
    )

/**
 * Copied field by field under the given vin.
 */
fun VehicleSubscription.ExternalSubscription.externalSubscriptionToEntity(vin: String) =
    VehiclesEntity.VehicleSubscriptionsEntity.ExternalSubscriptionEntity(
        vehicleVin = vin,
        productId = productId,
        productName = productName,
        productCode = productCode,
        productLine = productLine,
        packageId = packageId,
        description = description,
        type = type,
        displayTerm = displayTerm,
        available = available
    )

/**
 * status and type are stored as backendKey strings, while dates and id lists are stored as the
 * domain object holds them.
 */
fun VehicleSubscription.Subscription.subscriptionToEntity(vin: String) =
    VehiclesEntity.VehicleSubscriptionsEntity.SubscriptionEntity(
        vehicleVin = vin,
        subscriptionID = subscriptionID,
        productID = productID,
        ratePlanID = ratePlanID,
        packageID = packageID,
        subscriptionStartDate = subscriptionStartDate,
        subscriptionEndDate = subscriptionEndDate,
        productCode = productCode,
        productLine = productLine,
        productName = productName,
        subscriptionTerm = subscriptionTerm,
        displayTerm = displayTerm,
        displayProductName = displayProductName,
        productDescription = productDescription,
        subscriptionNextBillingDate = subscriptionNextBillingDate,
        futureCancel = futureCancel,
        autoRenew = autoRenew,
        renewable = renewable,
        term = term,
        subscriptionRemainingDays = subscriptionRemainingDays,
        termUnit = termUnit,
        status = status.backendKey,
        type = type.backendKey,
        zuoraSubscriptionNumber = zuoraSubscriptionNumber,
        zuoraAccountNumber = zuoraAccountNumber,
        subscriptionAuthVerified = subscriptionAuthVerified,
        consolidatedProductIds = consolidatedProductIds,
        consolidatedGoodwillIds = consolidatedGoodwillIds,
    )

/**
 * remoteSubscriptionStatus is nullable in the slice, so its stored key is null when the status is
 * missing.
 */
fun AlviRa.remoteToEntity(vin: String) = VehiclesEntity.AlviRaEntity(
    vin = vin,
    primarySubscriber = primarySubscriber,
    remoteUser = remoteUser,
    remoteSubscriptionStatus = remoteSubscriptionStatus?.backendKey,
    remoteUserGuid = remoteUserGuid,
    remoteSubscriptionExists = remoteSubscriptionExists
)

/**
 * Copied under the given vin with no defaults.
 */
fun VehicleOther.otherToEntity(vin: String) = VehiclesEntity.VehicleOtherEntity(
    vin = vin,
    faqUrl = faqUrl,
    shopGenuinePartsUrl = shopGenuinePartsUrl,
    commercialRental = commercialRental
)

/**
 * Copied under the given vin; nullable fields stay nullable.
 */
fun VehicleLegacy.legacyToEntity(vin: String) = VehiclesEntity.VehicleLegacyEntity(
    vin = vin,
    selriVexCode = selriVexCode,
    familySharing = familySharing,
    fleetInd = fleetInd
)

// Devices without a device type are not stored
fun VehicleDcms.dcmsToEntities(vin: String) = devices.map { dcms ->
    VehiclesEntity.VehicleDcmsEntity(
        vin = vin,
        deviceType = dcms.deviceType?.backendValue.orEmpty(),
        deviceId = dcms.deviceId.orEmpty()
    )
}.filter { it.deviceType.isNotBlank() }

/**
 * Mirrors generalFromPayload, but preferred is a nullable Boolean in the entity, so null reads
 * false.
 */
fun VehiclesEntity.VehicleGeneralEntity.generalFromEntity() = VehicleGeneral(
    vin = vin,
    asiCode = asiCode,
    hwType = hwType,
    region = region,
    brand = AppBrand.fromApiCode(brand),
    imei = imei,
    remoteDisplay = VehicleGeneral.RemoteDisplayStatus.fromBackendValue(remoteDisplay),
    preferred = preferred == true,
    generation = VehicleGeneral.Generation.fromBackendKey(generation),
    fuelType = VehicleGeneral.FuelType.fromBackendKey(fuelType),
    status = status
)

/**
 * Inverse of detailsToEntity; the row's vin is not part of VehicleDetails and is dropped.
 */
fun VehiclesEntity.VehicleDetailsEntity.detailsFromEntity() = VehicleDetails(
    alias = alias,
    color = color,
    image = image,
    modelYear = modelYear,
    modelName = modelName,
    modelCode = modelCode,
    modelDescription = modelDescription,
    carlineName = carlineName,
)

/**
 * Inverse of dataConsentToEntity.
 */
fun VehiclesEntity.VehicleDataConsentEntity.dataConsentFromEntity() = VehicleDataConsent(
    serviceConnect = serviceConnect,
    can300 = can300,
    dealerContact = dealerContact,
    ubi = ubi,
)

/**
 * The link type written by linksToEntity is dropped, so the caller must already know which slice a
 * row belongs to.
 */
fun VehiclesEntity.VehicleLinksEntity.toLinksDomain() = VehicleLinks(
    name = name,
    link = link,
    imageUrl = imageUrl,
    body = body,
    buttonText = buttonText
)

/**
 * Inverse of headUnitToEntity, parsing the stored platform key.
 */
fun VehiclesEntity.VehicleHeadUnitEntity.headUnitFromEntity() = VehicleHeadUnit(
    mobilePlatformCode = VehicleHeadUnit.PlatformCode.fromBackendKey(mobilePlatformCode),
    huDescription = huDescription,
    huGeneration = huGeneration,
    huVersion = huVersion,
    multimediaType = multimediaType
)

/**
 * Stored keys are parsed with mapNotNull, so a key that fromBackendKey no longer recognises is
 * skipped rather than causing a failure. A missing details row gives empty lists for all three
 * enum lists, while capabilities are taken as stored.
 */
fun VehiclesEntity.VehicleFeaturesEntity.featuresFromEntity() = VehicleFeatures(
    capabilities = capabilities.map { it.capabilityFromEntity() },
    features = details?.features?.mapNotNull { VehicleFeatures.Feature.fromBackendKey(it) }
        ?: emptyList(),
    remoteServiceCapabilities = details?.remoteServiceCapabilities?.mapNotNull {
        // Remote service capability keys are filtered the same way as feature keys.
        VehicleFeatures.RemoteServiceCapability.fromBackendKey(
            it
        )
    }
        ?: emptyList(),
    extendedCapabilities = details?.extendedCapabilities?.mapNotNull {
        // Extended capability keys are filtered the same way.
        VehicleFeatures.ExtendedCapability.fromBackendKey(it)
    }
        ?: emptyList(),
)

/**
 * name is taken as stored, with none of the empty-string fallback that capabilityFromPayload
 * applies.
 */
fun VehiclesEntity.VehicleFeaturesEntity.CapabilityEntity.capabilityFromEntity() =
    VehicleFeatures.Capability(
        name = name,
        description = description,
        translation = translation?.translationFromEntity(),
        value = value == true, // false if null
        display = display
    )

/**
 * Named arguments map eng and fr back without relying on their position.
 */
fun VehiclesEntity.VehicleFeaturesEntity.CapabilityTranslationEmbedded.translationFromEntity() =
    VehicleFeatures.CapabilityTranslation(
        eng = eng, fr = fr
    )

/**
 * Inverse of subscriptionsToEntity; subscriptionStatus is parsed from its stored key.
 */
fun VehiclesEntity.VehicleSubscriptionsEntity.subscriptionsToDomain() =
    VehicleSubscription(
        subscriptions = subscriptions.map { it.subscriptionToDomain() },
        externalSubscriptions = externalSubscriptions.map { it.externalSubscriptionToDomain() },
        subscriptionStatus = VehicleSubscription.SubscriptionStatus.fromBackendKey(subscriptionStatus),
        subscriptionExpirationStatus = subscriptionExpirationStatus,
    )

/**
 * status and type are parsed back from the keys written by subscriptionToEntity, and the other
 * fields copy over unchanged.
 */
fun VehiclesEntity.VehicleSubscriptionsEntity.SubscriptionEntity.subscriptionToDomain() =
    VehicleSubscription.Subscription(
        subscriptionID = subscriptionID,
        productID = productID,
        ratePlanID = ratePlanID,
        packageID = packageID,
        subscriptionStartDate = subscriptionStartDate,
        subscriptionEndDate = subscriptionEndDate,
        productCode = productCode,
        productLine = productLine,
        productName = productName,
        subscriptionTerm = subscriptionTerm,
        displayTerm = displayTerm,
        displayProductName = displayProductName,
        productDescription = productDescription,
        subscriptionNextBillingDate = subscriptionNextBillingDate,
        futureCancel = futureCancel,
        autoRenew = autoRenew,
        renewable = renewable,
        term = term,
        subscriptionRemainingDays = subscriptionRemainingDays,
        termUnit = termUnit,
        status = VehicleSubscription.Subscription.Status.fromBackendKey(status),
        type = VehicleSubscription.Subscription.Type.fromBackendKey(type),
        zuoraSubscriptionNumber = zuoraSubscriptionNumber,
        zuoraAccountNumber = zuoraAccountNumber,
        subscriptionAuthVerified = subscriptionAuthVerified,
        consolidatedProductIds = consolidatedProductIds,
        consolidatedGoodwillIds = consolidatedGoodwillIds
    )

/**
 * Inverse of externalSubscriptionToEntity.
 */
fun VehiclesEntity.VehicleSubscriptionsEntity.ExternalSubscriptionEntity.externalSubscriptionToDomain() =
    VehicleSubscription.ExternalSubscription(
        productId = productId,
        productName = productName,
        productCode = productCode,
        productLine = productLine,
        packageId = packageId,
        description = description,
        type = type,
        displayTerm = displayTerm,
        available = available
    )

/**
 * remoteSubscriptionStatus is parsed from the stored key, which is null when remoteToEntity had no
 * status.
 */
fun VehiclesEntity.AlviRaEntity.remoteToDomain() = AlviRa(
    primarySubscriber = primarySubscriber,
    remoteUser = remoteUser,
    remoteSubscriptionStatus = AlviRa.RemoteSubscriptionStatus.fromBackendKey(remoteSubscriptionStatus),
    remoteUserGuid = remoteUserGuid,
    remoteSubscriptionExists = remoteSubscriptionExists
)

/**
 * Inverse of otherToEntity.
 */
fun VehiclesEntity.VehicleOtherEntity.otherToDomain() = VehicleOther(
    faqUrl = faqUrl,
    shopGenuinePartsUrl = shopGenuinePartsUrl,
    commercialRental = commercialRental
)

/**
 * Inverse of legacyToEntity.
 */
fun VehiclesEntity.VehicleLegacyEntity.toLegacyDomain() = VehicleLegacy(
    selriVexCode = selriVexCode,
    familySharing = familySharing,
    fleetInd = fleetInd
)

/**
 * Each stored row becomes one device. Rows written by dcmsToEntities always have a non-blank type.
 */
fun List<VehiclesEntity.VehicleDcmsEntity>.dcmsFromEntities() = VehicleDcms(
    devices = map {
        // deviceType is parsed back with DcmsType.fromBackendValue. deviceId may be an empty
        // string where the original id was null.
        Dcms(
            deviceType = Dcms.DcmsType.fromBackendValue(it.deviceType),
            deviceId = it.deviceId
        )
    }
)

//endregion

//region Aggregator Slice to Feature Models (VehicleInfo)

@Suppress("LongMethod", "ComplexMethod")
@Deprecated("temporary solution - don't use in new code")
internal fun List<VehicleAggregator>.mergeVehicleInfo(
    existingList: List<VehicleInfo>
): List<VehicleInfo> = map { aggregator ->
    // Update vehicle with new Information
    val newVehicle = (existingList.firstOrNull { it.vin.equalsIgnoreCase(aggregator.vin) }
        ?: VehicleInfo()).apply {
        // apply edits the matched VehicleInfo in place, so the entry in the caller's existingList
        // changes too and that same instance is returned. Matching ignores case, and this
        // assignment replaces the stored vin with the aggregator's spelling. The result holds one
        // entry per aggregator, in aggregator order, and vehicles found only in existingList are
        // left out.
        vin = aggregator.vin

        // Each block runs only when the aggregator was built with that rule, so sections outside
        // its rule set keep their earlier values. When a rule is present but its slice is null,
        // the fields are reset to empty strings, 0, false or null instead of being left alone.
        if (aggregator.rules.contains(VehicleAggregatorRule.General)) {
            asiCode = aggregator.general?.asiCode.orEmpty()
            hwType = aggregator.general?.hwType.orEmpty()
            // region alone keeps null here instead of falling back to an empty string.
            region = aggregator.general?.region
            status = aggregator.general?.status.orEmpty()
            // Enum values are written back as the backend strings that VehicleInfo stores.
            generation = aggregator.general?.generation?.backendKey.orEmpty()
            brand = aggregator.general?.brand?.apiCode.orEmpty()
            imei = aggregator.general?.imei.orEmpty()
            // Without a general slice this becomes 0.
            remoteDisplay = aggregator.general?.remoteDisplay?.backendValue.orZero()
            // preferred goes back to its Int form, and 0 when the slice is missing.
            preferred = aggregator.general?.preferred?.toInt() ?: 0
            fuelType = aggregator.general?.fuelType?.backendKey.orEmpty()
        }

        if (aggregator.rules.contains(VehicleAggregatorRule.Details)) {
            // image alone may stay null; the other detail strings fall back to empty.
            image = aggregator.details?.image
            modelYear = aggregator.details?.modelYear.orEmpty()
            modelName = aggregator.details?.modelName.orEmpty()
            modelCode = aggregator.details?.modelCode.orEmpty()
            modelDescription = aggregator.details?.modelDescription.orEmpty()
            carlineName = aggregator.details?.carlineName.orEmpty()
            // The details alias becomes the vehicle's nickname.
            nickName = aggregator.details?.alias.orEmpty()
            color = aggregator.details?.color.orEmpty()
        }

        // Set to null when the rule is present but the slice is missing.
        if (aggregator.rules.contains(VehicleAggregatorRule.DataConsent)) {
            dataConsent = aggregator.dataConsent?.toDataConsent()
        }

        // The connected support slice is stored as ctsLinks, the same name the payload used.
        if (aggregator.rules.contains(VehicleAggregatorRule.ConnectedSupport)) {
            ctsLinks = aggregator.connectedSupport?.toConnectTechModel()
        }

        // Personalized settings reuse the VehicleLinks slice but map to PersonalSettingsModel,
        // which keeps all five link fields.
        if (aggregator.rules.contains(VehicleAggregatorRule.PersonalizedSettings)) {
            personalizedSettings = aggregator.personalizedSettings?.toPersonalizedSettings()
        }

        if (aggregator.rules.contains(VehicleAggregatorRule.HeadUnit)) {
            // Null when the head unit slice is missing.
            headUnit = aggregator.headUnit?.toHeadUnit()
        }

        if (aggregator.rules.contains(VehicleAggregatorRule.Features)) {
            // Capabilities are rebuilt as a new ArrayList, and a missing features slice gives an
            // empty one.
            capabilities = ArrayList(
                aggregator.features?.capabilities?.map { it.toCapabilityNew() }?.toMutableList()
                    .orEmptyList()
            )
            // Both setters receive null when the features slice is missing.
            setRemoteServiceCapabilities(aggregator.features?.toRemoteServiceCapabilities())
            setExtendedCapabilities(aggregator.features?.toExtendedCapabilities())
            // Builds the Int flag model from the feature list through toFeaturesModel.
            features = aggregator.features?.toFeaturesModel()
        }

        if (aggregator.rules.contains(VehicleAggregatorRule.Subscriptions)) {
            // Both subscription lists are copied into new ArrayLists, and missing lists become
            // empty.
            subscriptions = ArrayList(
                aggregator.subscriptions?.subscriptions?.map { it.toSubscriptionItem() }?.toMutableList()
                    .orEmptyList()
            )
            externalSubscriptions = ArrayList(
                aggregator.subscriptions?.externalSubscriptions?.map { it.toExternalSubscription() }
                    ?.toMutableList().orEmptyList()
            )
            subscriptionStatus = aggregator.subscriptions?.subscriptionStatus?.backendKey.orEmpty()
            // A null expiration status reads false.
            subscriptionExpirationStatus = aggregator.subscriptions?.subscriptionExpirationStatus.isTrue()
        }

        if (aggregator.rules.contains(VehicleAggregatorRule.Remote)) {
            // Missing remote flags read false and missing strings become empty.
            primarySubscriber = aggregator.remote?.primarySubscriber.isTrue()
            remoteUser = aggregator.remote?.remoteUser.isTrue()
            remoteSubscriptionStatus = aggregator.remote?.remoteSubscriptionStatus?.backendKey.orEmpty()
            remoteUserGuid = aggregator.remote?.remoteUserGuid.orEmpty()
            remoteSubscriptionExists = aggregator.remote?.remoteSubscriptionExists.isTrue()
        }

        if (aggregator.rules.contains(VehicleAggregatorRule.Other)) {
            faqUrl = aggregator.other?.faqUrl.orEmpty()
            shopGenuinePartsUrl = aggregator.other?.shopGenuinePartsUrl.orEmpty()
            // commercialRental keeps null rather than taking a default.
            commercialRental = aggregator.other?.commercialRental
        }

        if (aggregator.rules.contains(VehicleAggregatorRule.Legacy)) {
            selriVexCode = aggregator.legacy?.selriVexCode.orEmpty()
            // familySharing keeps null, while fleetInd reads false when missing.
            familySharing = aggregator.legacy?.familySharing
            fleetInd = aggregator.legacy?.fleetInd.isTrue()
        }

        if (aggregator.rules.contains(VehicleAggregatorRule.Dcms)) {
            // A missing dcms slice leaves an empty device list.
            dcms = aggregator.dcms?.devices.orEmptyList()
        }
    }

    // The same instance as the existing entry when one matched, otherwise a fresh VehicleInfo.
    newVehicle
}

/**
 * Reads every slice whatever the aggregator's rules, and any missing slice leaves its fields null.
 * seriesCode and transmissionType are always empty strings, and setNonCvtVehicle is always false.
 * newVehicle defaults to true, and in that case alias is not set.
 */
@Deprecated("temporary solution - don't use in new code")
fun VehicleAggregator.toVehicleDetail(newVehicle: Boolean = true): VehicleDetail {
    val detail = VehicleDetail()
    detail.seriesCode = String.empty()
    // Generation travels as its key string. Brand uses brandCode here, unlike the apiCode written
    // by mergeVehicleInfo.
    detail.generation = general?.generation?.backendKey
    detail.vin = vin
    detail.brandCode = general?.brand?.brandCode
    detail.stockPicReference = details?.image
    detail.transmissionType = String.empty()
    detail.region = general?.region
    // A missing features slice gives an empty capability list.
    detail.capabilities = ArrayList(
        features?.capabilities?.map { it.toCapabilityItem() }?.toMutableList().orEmptyList()
    )
    detail.setNonCvtVehicle(false)
    val color = Color()
    // The same color text fills both language variants of the marketing color.
    color.marketingColor = MultiLanguageString(details?.color, details?.color)
    detail.color = color
    val model = VehicleDetailModel()
    model.modelCode = details?.modelCode
    model.carlineName = details?.carlineName
    model.modelYear = details?.modelYear
    // The model description likewise fills both languages with a single text.
    model.modelDescription = MultiLanguageString(details?.modelDescription, details?.modelDescription)
    detail.model = model
    detail.asiCode = general?.asiCode
    detail.hwType = general?.hwType
    detail.imei = general?.imei
    // fleetInd reads false when the legacy slice is missing.
    detail.fleetInd = legacy?.fleetInd.isTrue()
    // A HeadUnit is always built, and with no head unit slice all five of its values are null.
    detail.headUnit = HeadUnit(
        headUnit?.mobilePlatformCode?.backendKey,
        headUnit?.huDescription,
        headUnit?.huGeneration,
        headUnit?.huVersion,
        headUnit?.multimediaType
    )
    // Runs only for an existing vehicle, that is when the caller passes newVehicle = false.
    if (!newVehicle) {
        detail.alias = details?.alias
    }
    return detail
}

/**
 * Each flag asks containsAllFeatures about one feature of this slice and converts the Boolean with
 * toInt, because Features holds Int flags. Flag names mostly follow their constants; evreZa, which
 * reads RALTATO, is an exception. A new constant in VehicleFeatures.Feature has no effect here
 * until a line is added for it. For example, features = [LAST_PARKED] gives lastParked as the
 * toInt of true and every other flag as the toInt of false.
 */
@Suppress("ComplexMethod") // Each statement = map one feature
@Deprecated("temporary solution - don't use in new code")
fun VehicleFeatures.toFeaturesModel(): Features = Features(
    achPayment = containsAllFeatures(
        features,
        VehicleFeatures.Feature.ACH_PAYMENT
    ).toInt(),
    addServiceRecord = containsAllFeatures(
        features,
        VehicleFeatures.Feature.ADD_SERVICE_RECORD
    ).toInt(),
    connectedInsurance = containsAllFeatures(
        features,
        VehicleFeatures.Feature.CONNECTED_INSURANCE
    ).toInt(),
    connectedSupport = containsAllFeatures(
        features,
        VehicleFeatures.Feature.CONNECTED_SUPPORT
    ).toInt(),
    dashboardLights = containsAllFeatures(
        features,
        VehicleFeatures.Feature.DASHBOARD_LIGHTS
    ).toInt(),
    dealerAppointment = containsAllFeatures(
        features,
        VehicleFeatures.Feature.DEALER_APPOINTMENT
    ).toInt(),
    driverCompanion = containsAllFeatures(
        features,
        VehicleFeatures.Feature.DRIVER_COMPANION
    ).toInt(),
    driverScore = containsAllFeatures(
        features,
        VehicleFeatures.Feature.DRIVER_SCORE
    ).toInt(),
    ecoHistory = containsAllFeatures(
        features,
        VehicleFeatures.Feature.ECO_HISTORY
    ).toInt(),
    ecoRanking = containsAllFeatures(
        features,
        VehicleFeatures.Feature.ECO_RANKING
    ).toInt(),
    evBattery = containsAllFeatures(
        features,
        VehicleFeatures.Feature.EV_BATTERY
    ).toInt(),
    evChargeStation = containsAllFeatures(
        features,
        VehicleFeatures.Feature.EV_CHARGE_STATION
    ).toInt(),
    evRemoteServices = containsAllFeatures(
        features,
        VehicleFeatures.Feature.EV_REMOTE_SERVICES
    ).toInt(),
    evVehicleStatus = containsAllFeatures(
        features,
        VehicleFeatures.Feature.EV_VEHICLE_STATUS
    ).toInt(),
    flexRental = containsAllFeatures(
        features,
        VehicleFeatures.Feature.FLEX_RENTAL
    ).toInt(),
    howToVideos = containsAllFeatures(
        features,
        VehicleFeatures.Feature.HOW_TO_VIDEOS
    ).toInt(),
    insurance = containsAllFeatures(
        features,
        VehicleFeatures.Feature.INSURANCE
    ).toInt(),
    lastParked = containsAllFeatures(
        features,
        VehicleFeatures.Feature.LAST_PARKED
    ).toInt(),
    maintenanceTimeline = containsAllFeatures(
        features,
        VehicleFeatures.Feature.MAINTENANCE_TIMELINE
    ).toInt(),
    masterConsentEditable = containsAllFeatures(
        features,
        VehicleFeatures.Feature.MASTER_CONSENT_EDITABLE
    ).toInt(),
    paidProduct = containsAllFeatures(
        features,
        VehicleFeatures.Feature.PAID_PRODUCT
    ).toInt(),
    recentTrip = containsAllFeatures(
        features,
        VehicleFeatures.Feature.RECENT_TRIP
    ).toInt(),
    remoteService = containsAllFeatures(
        features,
        VehicleFeatures.Feature.REMOTE_SERVICE
    ).toInt(),
    roadsideAssistance = containsAllFeatures(
        features,
        VehicleFeatures.Feature.ROADSIDE_ASSISTANCE
    ).toInt(),
    serviceHistory = containsAllFeatures(
        features,
        VehicleFeatures.Feature.SERVICE_HISTORY
    ).toInt(),
    shopGenuineParts = containsAllFeatures(
        features,
        VehicleFeatures.Feature.SHOP_GENUINE_PARTS
    ).toInt(),
    ssaDownload = containsAllFeatures(
        features,
        VehicleFeatures.Feature.SSA_DOWNLOAD
    ).toInt(),
    telemetry = containsAllFeatures(
        features,
        VehicleFeatures.Feature.TELEMETRY
    ).toInt(),
    v1g = containsAllFeatures(
        features,
        VehicleFeatures.Feature.V1G
    ).toInt(),
    vehicleDiagnostic = containsAllFeatures(
        features,
        VehicleFeatures.Feature.VEHICLE_DIAGNOSTIC
    ).toInt(),
    vehicleSpecifications = containsAllFeatures(
        features,
        VehicleFeatures.Feature.VEHICLE_SPECIFICATIONS
    ).toInt(),
    vehicleStatus = containsAllFeatures(
        features,
        VehicleFeatures.Feature.VEHICLE_STATUS
    ).toInt(),
    personalizedSettings = containsAllFeatures(
        features,
        VehicleFeatures.Feature.PERSONALIZED_SETTINGS
    ).toInt(),
    myDestination = containsAllFeatures(
        features,
        VehicleFeatures.Feature.MY_DESTINATION
    ).toInt(),
    vaSetting = containsAllFeatures(
        features,
        VehicleFeatures.Feature.VA_SETTING
    ).toInt(),
    evreZa = containsAllFeatures(
        features,
        VehicleFeatures.Feature.RALTATO
    ).toInt(),
    hybridPulse = containsAllFeatures(
        features,
        VehicleFeatures.Feature.HYBRID_PULSE
    ).toInt(),
    electricPulse = containsAllFeatures(
        features,
        VehicleFeatures.Feature.ELECTRIC_PULSE
    ).toInt(),
    drivePulse = containsAllFeatures(
        features,
        VehicleFeatures.Feature.DRIVE_PULSE
    ).toInt(),
    hydrogenPulse = containsAllFeatures(
        features,
        VehicleFeatures.Feature.HYDROGEN_PULSE
    ).toInt(),
    climateStartEngine = containsAllFeatures(
        features, VehicleFeatures.Feature.CLIMATE_START_ENGINE
    ).toInt(),
    hydrogenFuelStation = containsAllFeatures(
        features,
        VehicleFeatures.Feature.HYDROGEN_FUEL_STATION
    ).toInt(),
    enhancedSecuritySystem = containsAllFeatures(
        features,
        VehicleFeatures.Feature.ENHANCED_SECURITY_SYSTEM
    ).toInt(),
    privacy = containsAllFeatures(
        features,
        VehicleFeatures.Feature.PRIVACY
    ).toInt(),
    homeCharge = containsAllFeatures(
        features,
        VehicleFeatures.Feature.HOME_CHARGE
    ).toInt(),
    weHybrid = containsAllFeatures(
        features,
        VehicleFeatures.Feature.WE_HYBRID
    ).toInt(),
)

/**
 * Each Boolean comes from containsAllExtendedCapabilities with a single constant and is passed
 * through unconverted, unlike the Int flags of toFeaturesModel. Some names differ from their
 * constants: climateStartEngine reads START_STOP and rearHatchWindow reads REAR_HATCH_REAR_WINDOW.
 * The seat vent flags read the SEAT_VENTILATION constants, and the last two climate flags read the
 * CLIMATE_CAPABLE constants.
 */
@Suppress("ComplexMethod") // Each statement = map one feature
@Deprecated("temporary solution - don't use in new code", ReplaceWith(""))
fun VehicleFeatures.toExtendedCapabilities() = ExtendedCapabilities(
    climateStartEngine = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.START_STOP
    ),
    eConnect = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.ECONNECT
    ),
    lockUnlock = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.LOCK_UNLOCK
    ),
    frontDriverDoorLock = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.FRONT_DRIVER_DOOR_LOCK
    ),
    frontPassengerDoorLock = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.FRONT_PASSENGER_DOOR_LOCK
    ),
    rearDriverDoorLock = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.REAR_DRIVER_DOOR_LOCK
    ),
    frontDriverDoorOpen = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.FRONT_DRIVER_DOOR_OPEN
    ),
    frontPassengerDoorOpen = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.FRONT_PASSENGER_DOOR_OPEN
    ),
    rearDriverDoorOpen = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.REAR_DRIVER_DOOR_OPEN
    ),
    rearPassengerDoorOpen = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.REAR_PASSENGER_DOOR_OPEN
    ),
    frontDriverDoorWindow = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.FRONT_DRIVER_DOOR_WINDOW
    ),
    frontPassengerDoorWindow = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.FRONT_PASSENGER_DOOR_WINDOW
    ),
    rearDriverDoorWindow = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.REAR_DRIVER_DOOR_WINDOW
    ),
    rearPassengerDoorWindow = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.REAR_PASSENGER_DOOR_WINDOW
    ),
    rearHatchWindow = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.REAR_HATCH_REAR_WINDOW
    ),
    moonRoof = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.MOON_ROOF
    ),
    powerWindows = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.POWER_WINDOWS
    ),
    hazard = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.HAZARD
    ),
    horn = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.HORN
    ),
    lights = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.LIGHTS
    ),
    climate = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.CLIMATE
    ),
    climateTemperatureControlFull = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.CLIMATE_TEMPERATURE_CONTROL_FULL
    ),
    climateTemperatureControlLimited = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.CLIMATE_TEMPERATURE_CONTROL_LIMITED
    ),
    frontDriverSeatHeater = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.FRONT_DRIVER_SEAT_HEATER
    ),
    frontPassengerSeatHeater = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.FRONT_PASSENGER_SEAT_HEATER
    ),
    rearDriverSeatHeater = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.REAR_DRIVER_SEAT_HEATER
    ),
    rearPassengerSeatHeater = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.REAR_PASSENGER_SEAT_HEATER
    ),
    frontDriverSeatVent = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.FRONT_DRIVER_SEAT_VENTILATION
    ),
    frontPassengerSeatVent = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.FRONT_PASSENGER_SEAT_VENTILATION
    ),
    rearDriverSeatVent = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.REAR_DRIVER_SEAT_VENTILATION
    ),
    rearPassengerSeatVent = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.REAR_PASSENGER_SEAT_VENTILATION
    ),
    steeringHeater = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.STEERING_HEATER
    ),
    mirrorHeater = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.MIRROR_HEATER
    ),
    frontDefogger = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.FRONT_DEFOGGER
    ),
    rearDefogger = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.REAR_DEFOGGER
    ),
    vehicleFinder = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.VEHICLE_FINDER
    ),
    guestDriver = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.GUEST_DRIVER
    ),
    buzzer = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.BUZZER
    ),
    trunkLockUnlock = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.TRUNK_LOCK_UNLOCK
    ),
    evChargeStations = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.EV_CHARGE_STATIONS
    ),
    fcvStations = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.FCV_STATIONS
    ),
    lastParked = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.LAST_PARKED
    ),
    acScheduling = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.AC_SCHEDULING
    ),
    chargeManagement = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.CHARGE_MANAGEMENT
    ),
    nextCharge = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.NEXT_CHARGE
    ),
    weeklyCharge = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.WEEKLY_CHARGE
    ),
    dailyCharge = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.DAILY_CHARGE
    ),
    eConnectClimate = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.ECONNECT_CLIMATE_CAPABLE
    ),
    stellantisClimate = containsAllExtendedCapabilities(
        extendedCapabilities,
        VehicleFeatures.ExtendedCapability.STELLANTIS_CLIMATE_CAPABLE
    ),
)

/**
 * estartStopCapable is derived from START_STOP, matching the mapping in toExtendedCapabilities.
 */
@Suppress("ComplexMethod") // Each statement = map one feature
@Deprecated("temporary solution - don't use in new code", ReplaceWith(""))
fun VehicleFeatures.toRemoteServiceCapabilities() = RemoteServiceCapabilities(
    guestDriverCapable = containsAllRemoteServiceCapabilities(
        remoteServiceCapabilities,
        VehicleFeatures.RemoteServiceCapability.GUEST_DRIVER
    ),
    vehicleFinderCapable = containsAllRemoteServiceCapabilities(
        remoteServiceCapabilities,
        VehicleFeatures.RemoteServiceCapability.VEHICLE_FINDER
    ),
    estartStopCapable = containsAllRemoteServiceCapabilities(
        remoteServiceCapabilities,
        VehicleFeatures.RemoteServiceCapability.START_STOP
    ),
    hazardCapable = containsAllRemoteServiceCapabilities(
        remoteServiceCapabilities,
        VehicleFeatures.RemoteServiceCapability.HAZARD
    ),
    dlockUnlockCapable = containsAllRemoteServiceCapabilities(
        remoteServiceCapabilities,
        VehicleFeatures.RemoteServiceCapability.LOCK_UNLOCK
    )
)

/**
 * display becomes false when null, and translation is converted only when present. value is
 * already non-null because the slice defaulted it.
 */
@Deprecated("temporary solution - don't use in new code", ReplaceWith(""))
fun VehicleFeatures.Capability.toCapabilityNew() = CapabilityNew().apply {
    setName(this@toCapabilityNew.name)
    description = this@toCapabilityNew.description
    translation = this@toCapabilityNew.translation?.toMultiLanguageString()
    value = this@toCapabilityNew.value
    display = this@toCapabilityNew.display.isTrue()
}

/**
 * Used by toVehicleDetail. Here display == true maps null to false, as isTrue does in
 * toCapabilityNew, and description is not carried over.
 */
@Deprecated("temporary solution - don't use in new code")
fun VehicleFeatures.Capability.toCapabilityItem() = CapabilityItem().apply {
    name = this@toCapabilityItem.name
    translation = this@toCapabilityItem.translation?.toMultiLanguageString()
    isValue = this@toCapabilityItem.value
    isDisplay = this@toCapabilityItem.display == true
}

/**
 * Named arguments put eng into english and fr into french.
 */
@Deprecated("temporary solution - don't use in new code", ReplaceWith(""))
fun VehicleFeatures.CapabilityTranslation.toMultiLanguageString() = MultiLanguageString(
    english = eng,
    french = fr
)

/**
 * The platform code goes back to its backend key string for the older HeadUnit model that
 * mergeVehicleInfo stores.
 */
@Deprecated("temporary solution - don't use in new code", ReplaceWith(""))
fun VehicleHeadUnit.toHeadUnit() = HeadUnit(
    mobilePlatformCode = mobilePlatformCode.backendKey,
    huDescription = huDescription,
    huGeneration = huGeneration,
    huVersion = huVersion,
    multimediaType = multimediaType
)

/**
 * A missing payload gives false for both flags.
 */
fun AdditionalVehicleAssociationInfoResponse.additionalInfoFromResponse() =
    AdditionalVehicleAssociationInfo(
        qrCodeScan = payload?.qrCodeScan.isTrue(),
        remoteUser = payload?.remoteUser.isTrue()
    )

/**
 * Copies the four consent flags into the older DataConsent model.
 */
@Deprecated("temporary solution - don't use in new code", ReplaceWith(""))
fun VehicleDataConsent.toDataConsent() = DataConsent(
    serviceConnect = serviceConnect,
    can300 = can300,
    dealerContact = dealerContact,
    ubi = ubi
)

/**
 * Only name and link are carried over, as name and link. imageUrl, body
 * and buttonText are dropped.
 */
@Deprecated("temporary solution - don't use in new code", ReplaceWith(""))
fun VehicleLinks.toConnectTechModel() = ConnectTechModel(
    name = name,
    link = link
)

/**
 * A null name becomes an empty string, and the other four fields are copied unchanged, unlike in
 * toConnectTechModel.
 */
@Deprecated("temporary solution - don't use in new code", ReplaceWith(""))
fun VehicleLinks.toPersonalizedSettings() = PersonalSettingsModel(
    name = name.orEmpty(),
    link = link,
    imageUrl = imageUrl,
    body = body,
    buttonText = buttonText
)

/**
 * Dates become yyyy-MM-dd text through formatInDefaultZone and stay null when absent. autoRenew
 * and renewable read false when missing, and term and remaining days read 0. productLine and
 * productName fall back to empty strings, and status and type go back to their backend keys.
 */
@Deprecated("temporary solution - don't use in new code", ReplaceWith(""))
fun VehicleSubscription.Subscription.toSubscriptionItem() =
    SubscriptionItem().apply {
        subscriptionID = this@toSubscriptionItem.subscriptionID
        productID = this@toSubscriptionItem.productID
        ratePlanID = this@toSubscriptionItem.ratePlanID
        packageID = this@toSubscriptionItem.packageID
        // Formatting uses the device's default zone, so the same instant can print as different
        // dates on devices in different zones near midnight.
        subscriptionStartDate =
            this@toSubscriptionItem.subscriptionStartDate?.formatInDefaultZone("yyyy-MM-dd")
        subscriptionEndDate =
            this@toSubscriptionItem.subscriptionEndDate?.formatInDefaultZone("yyyy-MM-dd")
        productCode = this@toSubscriptionItem.productCode
        productLine = this@toSubscriptionItem.productLine.orEmpty()
        productName = this@toSubscriptionItem.productName.orEmpty()
        subscriptionTerm = this@toSubscriptionItem.subscriptionTerm
        displayTerm = this@toSubscriptionItem.displayTerm
        displayProductName = this@toSubscriptionItem.displayProductName
        productDescription = this@toSubscriptionItem.productDescription
        subscriptionNextBillingDate =
            this@toSubscriptionItem.subscriptionNextBillingDate?.formatInDefaultZone("yyyy-MM-dd")
        // Stays null when missing and otherwise holds the Boolean's string form.
        futureCancel = this@toSubscriptionItem.futureCancel?.toString()
        autoRenew = this@toSubscriptionItem.autoRenew.isTrue()
        renewable = this@toSubscriptionItem.renewable.isTrue()
        term = this@toSubscriptionItem.term.orZero()
        subscriptionRemainingDays = this@toSubscriptionItem.subscriptionRemainingDays.orZero()
        termUnit = this@toSubscriptionItem.termUnit
        status = this@toSubscriptionItem.status.backendKey
        type = this@toSubscriptionItem.type.backendKey
        zuoraSubscriptionNumber = this@toSubscriptionItem.zuoraSubscriptionNumber
        zuoraAccountNumber = this@toSubscriptionItem.zuoraAccountNumber
        subscriptionAuthVerified = this@toSubscriptionItem.subscriptionAuthVerified
        // Copied into new ArrayLists, so changes to the item's lists do not reach the domain
        // subscription.
        consolidatedProductIds = ArrayList(this@toSubscriptionItem.consolidatedProductIds)
        consolidatedGoodwillIds = ArrayList(this@toSubscriptionItem.consolidatedGoodwillIds)
    }

/**
 * Arguments are named, so their order here does not have to follow the constructor's.
 */
@Deprecated("temporary solution - don't use in new code", ReplaceWith(""))
fun VehicleSubscription.ExternalSubscription.toExternalSubscription() =
    ExternalSubscription(
        productName = productName,
        productCode = productCode,
        productLine = productLine,
        packageId = packageId,
        productId = productId,
        description = description,
        type = type,
        displayTerm = displayTerm,
        available = available
    )

/**
 * Carries only displayName and modelCode.
 */
fun SearchVehiclePayloadResponse.Model.modelFromSearch() =
    SearchVehicle.Model(
        displayName = displayName,
        modelCode = modelCode
    )

/**
 * Reuses headUnitFromPayload, so search results parse the platform code the same way as the
 * vehicle list. model and headUnit stay null when absent.
 */
fun SearchVehiclePayloadResponse.Vehicle.vehicleFromSearch() =
    SearchVehicle(
        vin = vin,
        stockPicReference = stockPicReference,
        model = model?.modelFromSearch(),
        headUnit = headUnit?.headUnitFromPayload()
    )

//endregion

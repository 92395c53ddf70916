/*
 * Translates user account data between the network payload types, the domain UserDetails model and
 * the subscriber types, in both directions. Payload users become UserDetails through
 * userToUserDetails, which hands each nested address, email, phone and attribute block to a
 * per-type mapper; subscribers take the same route through the deprecated subscriber mappers.
 * userDetailsToSubscriber and its helpers write UserDetails back into a subscriber, but several
 * fields have no subscriber counterpart, so a round trip through a subscriber replaces them with
 * fixed defaults. The remaining functions build request bodies from UI and profile models.
 */
package oneapp.framework.transformations

import com.melneren.oneapp.domainoneapp.account.CustomerAddress
import com.melneren.oneapp.domainoneapp.account.CustomerEmail
import com.melneren.oneapp.domainoneapp.account.CustomerPhoneNumber
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoSubscriber
import com.melneren.oneapp.domainoneapp.subscription.AdditionalAttributes
import identity.data.IDPDetailsData
import app.models.SetDeviceLocaleModel
import app.models.UpdateUserInfoModel
import oneapp.domain.dto.user.UpdateAndVerifyProfileData
import oneapp.domain.dto.user.UserDetails
import oneapp.framework.network.models.AccountInfoRequest
import oneapp.framework.network.models.SetDeviceLocaleRequest
import oneapp.framework.network.models.UpdateAndVerifyProfileDataPayload
import oneapp.framework.network.models.UpdateAndVerifyProfileDataRequest
import oneapp.framework.network.models.UpdateAndVerifyProfileDataResponse
import oneapp.framework.network.models.UserPayload
import oneapp.framework.sources.preferences.old.IDPData
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList
import oneapp.utilsnative.extensions.orZero

/* --------------------------------------------------------------- accounts to UserDetails */
fun UserPayload.User.AdditionalAttributes.TermsActivity.mapTermsActivity() =
    UserDetails.AdditionalAttributes.TermsActivity(timestamp = timestamp, version = version)

/**
 * Only isTermsAccepted is read, and termsActivity always comes out empty, because
 * additionalAttributesToSubscriber writes no terms history into the subscriber attributes.
 */
@Deprecated(
    "temporary solution - remove after migrate cache from hawk to room",
    ReplaceWith("")
)
fun AdditionalAttributes.subscriberAdditionalAttributesToDetails(): UserDetails.AdditionalAttributes =
    UserDetails.AdditionalAttributes(
        isTermsAccepted = isTermsAccepted,
        termsActivity = listOf()
    )

/**
 * A null termsActivity list is never mapped and goes to orEmptyList instead; each entry that
 * exists keeps its timestamp and version through mapTermsActivity.
 */
fun UserPayload.User.AdditionalAttributes.userAdditionalAttributesToDetails():
        UserDetails.AdditionalAttributes =
    UserDetails.AdditionalAttributes(
        isTermsAccepted = isTermsAccepted,
        termsActivity = termsActivity?.map { it.mapTermsActivity() }.orEmptyList()
    )

/**
 * addressVerified is fixed to false and state to an empty string, because addressToSubscriber
 * writes neither field into a CustomerAddress.
 */
@Deprecated(
    "temporary solution - remove after migrate cache from hawk to room",
    ReplaceWith("")
)
fun CustomerAddress.subscriberAddressToDetails():
        UserDetails.Address =
    UserDetails.Address(
        addressType = UserDetails.Address.AddressType.fromBackendKey(this.addressType),
        address = this.address,
        addressVerified = false,
        city = this.city,
        country = this.country,
        state = String.empty(),
        zipCode = this.zipCode
    )

/**
 * Copies every field one to one; only addressType goes through fromBackendKey to become the domain
 * enum.
 */
fun UserPayload.User.Address.userAddressToDetails():
        UserDetails.Address =
    UserDetails.Address(
        addressType = UserDetails.Address.AddressType.fromBackendKey(this.addressType),
        address = this.address,
        addressVerified = this.addressVerified,
        city = this.city,
        country = this.country,
        state = this.state,
        zipCode = this.zipCode
    )

/**
 * verificationTimestamp is set to 0 because emailToSubscriber stores no timestamp, so a cached
 * email reads back with 0 even when emailVerified is true.
 */
@Deprecated(
    "temporary solution - remove after migrate cache from hawk to room",
    ReplaceWith("")
)
fun CustomerEmail.subscriberEmailToDetails():
        UserDetails.Email =
    UserDetails.Email(
        emailAddress = this.emailAddress,
        emailType = UserDetails.Email.EmailType.fromBackendKey(this.emailType),
        emailVerified = this.emailVerified,
        verificationTimestamp = 0
    )

/**
 * Turns the payload's emailType key into the enum with fromBackendKey and copies the other three
 * fields; emailToPayload does the reverse.
 */
fun UserPayload.User.Email.userEmailToDetails():
        UserDetails.Email =
    UserDetails.Email(
        emailAddress = this.emailAddress,
        emailType = UserDetails.Email.EmailType.fromBackendKey(this.emailType),
        emailVerified = this.emailVerified,
        verificationTimestamp = this.verificationTimestamp
    )

/**
 * Same four fields as userPhoneToDetails, and phoneToSubscriber writes all four back, so phones
 * keep every field through a subscriber round trip.
 */
@Deprecated(
    "temporary solution - remove after migrate cache from hawk to room",
    ReplaceWith("")
)
fun CustomerPhoneNumber.subscriberPhoneToDetails():
        UserDetails.PhoneNumber =
    UserDetails.PhoneNumber(
        countryCode = this.countryCode,
        phoneNumber = this.phoneNumber,
        phoneType = UserDetails.PhoneNumber.PhoneType.fromBackendKey(this.phoneType),
        phoneVerified = this.phoneVerified
    )

/**
 * Turns the backend phoneType key into the enum; phoneToPayload converts it back.
 */
fun UserPayload.User.PhoneNumber.userPhoneToDetails():
        UserDetails.PhoneNumber =
    UserDetails.PhoneNumber(
        countryCode = this.countryCode,
        phoneNumber = this.phoneNumber,
        phoneType = UserDetails.PhoneNumber.PhoneType.fromBackendKey(this.phoneType),
        phoneVerified = this.phoneVerified
    )

/**
 * accountStatus becomes UNKNOWN and forgerockId, signupType and updateUserID become empty strings,
 * because userDetailsToSubscriber never stores them. Emails go through mapNotNull, which drops
 * null entries, while addresses and phones are mapped entry by entry without that filter. Example:
 * a subscriber with two emails, one of them null, yields a UserDetails with one email.
 */
@Deprecated(
    "temporary solution - remove after migrate cache from hawk to room",
    ReplaceWith("")
)
fun AccountInfoSubscriber.subscriberToUserDetails() =
    UserDetails(
        accountStatus = UserDetails.AccountStatus.UNKNOWN,
        additionalAttributes = additionalAttributes?.subscriberAdditionalAttributesToDetails(),
        addresses = customerAddresses?.map { it.subscriberAddressToDetails() }.orEmpty(),
        createDateTimestamp = createDate,
        createSource = createSource,
        customerType = UserDetails.CustomerType.fromBackendKey(customerType),
        emails = customerEmails?.mapNotNull { it?.subscriberEmailToDetails() }.orEmpty(),
        firstName = firstName,
        forgerockId = String.empty(),
        guid = guid,
        lastName = lastName,
        lastUpdateTimestamp = lastUpdateDate,
        lastUpdateSource = lastUpdateSource,
        phoneNumbers = customerPhoneNumbers?.map { it.subscriberPhoneToDetails() }.orEmpty(),
        preferredLanguage = preferredLanguage,
        signupType = String.empty(),
        uiLanguage = uiLanguage,
        updateUserID = String.empty(),
        isCpMigrated = cpMigrated
    )

/**
 * Returns null when customer is null; otherwise the customer is mapped like any payload user.
 */
fun UpdateAndVerifyProfileDataPayload.payloadToUserDetails(): UserDetails? =
    customer?.userToUserDetails()

/**
 * Chains the null checks: a missing payload and a missing customer inside it both give null.
 */
fun UpdateAndVerifyProfileDataResponse.responseToUserDetails(): UserDetails? =
    payload?.payloadToUserDetails()

/**
 * Main payload-to-domain path: enums are resolved by fromBackendKey, additionalAttributes stays
 * null when absent, and each null list goes to orEmptyList without being mapped.
 */
fun UserPayload.User.userToUserDetails() =
    UserDetails(
        accountStatus = UserDetails.AccountStatus.fromBackendKey(this.accountStatus),
        additionalAttributes = this.additionalAttributes?.userAdditionalAttributesToDetails(),
        addresses = this.addresses?.map { it.userAddressToDetails() }.orEmptyList(),
        createDateTimestamp = this.createDateTimestamp,
        createSource = this.createSource,
        customerType = UserDetails.CustomerType.fromBackendKey(this.customerType),
        emails = this.emails?.map { it.userEmailToDetails() }.orEmptyList(),
        firstName = this.firstName,
        forgerockId = this.forgerockId,
        guid = this.guid,
        lastName = this.lastName,
        lastUpdateTimestamp = this.lastUpdateTimestamp,
        lastUpdateSource = this.lastUpdateSource,
        phoneNumbers = this.phoneNumbers?.map { it.userPhoneToDetails() }.orEmptyList(),
        preferredLanguage = this.preferredLanguage,
        signupType = this.signupType,
        uiLanguage = this.uiLanguage,
        updateUserID = this.updateUserID,
        isCpMigrated = this.isCpMigrated
    )

/* --------------------------------------------------------------- IDPData to IDPDetailsData */

@Deprecated(
    "temporary solution - remove after migrate cache from hawk to room",
    ReplaceWith("")
)
/**
 * Builds session details from stored IDP data: the phone comes from getPhoneNumber and
 * phoneNumberVerified, and idToken passes through orEmpty.
 */
fun IDPData.idpDataToSession(): IDPDetailsData =
    IDPDetailsData(
        phone = IDPDetailsData.Phone(
            phoneNumber = this.getPhoneNumber(),
            isVerified = this.phoneNumberVerified()
        ),
        idToken = this.idToken.orEmpty()
    )

/**
 * state and addressVerified are not written, which is why subscriberAddressToDetails restores them
 * as an empty string and false. address and country pass through orEmpty, while city and zipCode
 * are copied as they are.
 */
@Deprecated(
    "temporary solution - remove after migrate cache from hawk to room",
    ReplaceWith("")
)
fun UserDetails.Address.addressToSubscriber() =
    CustomerAddress(
        addressType = this.addressType.backendKey,
        address = this.address.orEmpty(),
        city = this.city,
        zipCode = this.zipCode,
        country = this.country.orEmpty()
    )

/**
 * emailVerified passes through isTrue, and verificationTimestamp is not written.
 */
@Deprecated(
    "temporary solution - remove after migrate cache from hawk to room",
    ReplaceWith("")
)
fun UserDetails.Email.emailToSubscriber() =
    CustomerEmail(
        emailAddress = this.emailAddress.orEmpty(),
        emailType = this.emailType.backendKey,
        emailVerified = this.emailVerified.isTrue()
    )

/**
 * countryCode and phoneNumber are copied unchanged; only phoneVerified passes through isTrue.
 */
@Deprecated(
    "temporary solution - remove after migrate cache from hawk to room",
    ReplaceWith("")
)
fun UserDetails.PhoneNumber.phoneToSubscriber() =
    CustomerPhoneNumber(
        phoneNumber = this.phoneNumber,
        phoneType = this.phoneType.backendKey,
        phoneVerified = this.phoneVerified.isTrue(),
        countryCode = this.countryCode
    )

@Deprecated(
    "temporary solution - remove after migrate cache from hawk to room",
    ReplaceWith("")
)
/**
 * Writes into a fresh subscriber. accountStatus, forgerockId, signupType and updateUserID are not
 * written, so subscriberToUserDetails fills defaults for them on the way back.
 */
fun UserDetails.userDetailsToSubscriber(): AccountInfoSubscriber =
    AccountInfoSubscriber().apply {
        // Attributes stay null when absent; otherwise only isTermsAccepted is kept, so
        // termsActivity is lost at this step.
        additionalAttributes = this@userDetailsToSubscriber.additionalAttributes
            ?.additionalAttributesToSubscriber()
        // Each list becomes an array, and an empty list gives an empty array, not null.
        customerAddresses =
            this@userDetailsToSubscriber.addresses.map { it.addressToSubscriber() }.toTypedArray()
        // Both timestamps pass through orZero before they are stored, and subscriberToUserDetails
        // reads createDate and lastUpdateDate straight back into the timestamp fields.
        createDate = this@userDetailsToSubscriber.createDateTimestamp.orZero()
        createSource = this@userDetailsToSubscriber.createSource
        // customerType is stored as its backend key, and subscriberToUserDetails decodes it again
        // with fromBackendKey.
        customerType = this@userDetailsToSubscriber.customerType.backendKey
        customerEmails =
            this@userDetailsToSubscriber.emails.map { it.emailToSubscriber() }.toTypedArray()
        firstName = this@userDetailsToSubscriber.firstName
        guid = this@userDetailsToSubscriber.guid
        lastName = this@userDetailsToSubscriber.lastName
        lastUpdateDate = this@userDetailsToSubscriber.lastUpdateTimestamp.orZero()
        lastUpdateSource = this@userDetailsToSubscriber.lastUpdateSource
        customerPhoneNumbers =
            this@userDetailsToSubscriber.phoneNumbers.map { it.phoneToSubscriber() }.toTypedArray()
        preferredLanguage = this@userDetailsToSubscriber.preferredLanguage
        uiLanguage = this@userDetailsToSubscriber.uiLanguage
        // isCpMigrated passes through isTrue before it is stored as cpMigrated.
        cpMigrated = this@userDetailsToSubscriber.isCpMigrated.isTrue()
    }

/**
 * Keeps only isTermsAccepted, passed through isTrue; this is where termsActivity drops out of the
 * subscriber copy.
 */
@Deprecated(
    "temporary solution - remove after migrate cache from hawk to room",
    ReplaceWith("")
)
fun UserDetails.AdditionalAttributes.additionalAttributesToSubscriber() =
    AdditionalAttributes(
        isTermsAccepted = this.isTermsAccepted.isTrue()
    )

/**
 * Sends only names and languages; the guid comes from the caller, not from the model.
 */
fun UpdateUserInfoModel.toAccountInfoRequest(guid: String) =
    AccountInfoRequest(
        primarySubscriber = AccountInfoRequest.AccountInfoSubscriberRequest(
            firstName = this.firstName,
            lastName = this.lastName,
            preferredLanguage = this.preferredLanguage,
            uiLanguage = this.uiLanguage,
            guid = guid
        )
    )

/**
 * Copies the ten device and locale fields one to one into the request.
 */
fun SetDeviceLocaleModel.toSetDeviceLocaleRequest() =
    SetDeviceLocaleRequest(
        appVersion = appVersion,
        deviceModel = deviceModel,
        brand = brand,
        deviceVersion = deviceVersion,
        deviceType = deviceType,
        renewalReason = renewalReason,
        label = label,
        guid = guid,
        deviceId = deviceId,
        deviceLanguage = deviceLanguage
    )

/**
 * Unlike the UserDetails mappers, a null email or phone list stays null in the request instead of
 * becoming empty; each entry that exists is converted by emailToPayload or phoneToPayload.
 */
fun UpdateAndVerifyProfileData.toUpdateAndVerifyProfileDataRequest() =
    UpdateAndVerifyProfileDataRequest(
        customer = UpdateAndVerifyProfileDataRequest.Customer(
            objectId = this.objectId,
            guid = this.guid,
            emails = this.emails?.map { it.emailToPayload() },
            phoneNumbers = this.phoneNumbers?.map { it.phoneToPayload() },
            verificationCode = this.verificationCode
        )
    )

/**
 * Reverses userEmailToDetails: emailType goes back to its backend key, and emailVerified and
 * verificationTimestamp are copied as they are, with none of the isTrue step that
 * emailToSubscriber applies.
 */
fun UserDetails.Email.emailToPayload() =
    UserPayload.User.Email(
        emailAddress = this.emailAddress,
        emailType = this.emailType.backendKey,
        emailVerified = this.emailVerified,
        verificationTimestamp = this.verificationTimestamp
    )

/**
 * Reverses userPhoneToDetails, turning phoneType back into its backend key and copying the other
 * fields unchanged.
 */
fun UserDetails.PhoneNumber.phoneToPayload() =
    UserPayload.User.PhoneNumber(
        countryCode = this.countryCode,
        phoneNumber = this.phoneNumber,
        phoneType = this.phoneType.backendKey,
        phoneVerified = this.phoneVerified
    )

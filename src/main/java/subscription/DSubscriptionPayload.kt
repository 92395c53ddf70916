/*
 * Holds a subscription package request for one vehicle, with its flags and item lists;
 * SubscriptionPayload names the same type.
 */
package subscription

/**
 * Every field has a default, so an empty call gives null strings and lists, false for four flags
 * and true for isAzure; the flags are nullable, so null can still be passed.
 */
data class DSubscriptionPayload(
    val accessToken:String? = null,
    val packageName:String? = null,
    val packageId:String?=null,
    val vin:String? = null,
    val generation:String?=null,
    val region:String?=null,
    val vehicleBrand:String?=null,
    val guid:String?=null,
    val isServiceConnect:Boolean?=false,
    val isCan300:Boolean?=false,
    val isUBI:Boolean?=false,
    val isDealerContact:Boolean?=false,
    val isAzure:Boolean?=true,
    val list:List<DSubscriptionItem>?=null,
    val externalSubscriptions:List<PreviewSubscriptionItem2>?=null
)

/**
 * The name the subscription use cases and mappers use for this model.
 */
typealias SubscriptionPayload = DSubscriptionPayload

/*
 * Declares suspending calls that read and set privacy mode per VIN.
 */
package app.privacy

interface PrivacyInfoRepository2 {
    suspend fun fetchPrivacyInfo(vin: String): GetPrivacyInfoAggregator
    suspend fun updatePrivacyInfo(vin: String, isPrivacyEnabled: Boolean): SetPrivacyInfoAggregator
}

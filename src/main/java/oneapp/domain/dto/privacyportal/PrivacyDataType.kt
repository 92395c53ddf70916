/*
 * Enumerates two privacy data types, ToUType and PrivacyConsentsType.
 */
package oneapp.domain.dto.privacyportal

enum class PrivacyDataType{
    ToUType,
    PrivacyConsentsType
};

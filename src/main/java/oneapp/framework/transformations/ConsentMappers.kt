package oneapp.framework.transformations

import consent2.ConsentData
import consent2.ProductConsent
import consent2.ProductConsentList
import oneapp.framework.db.entities.terms.ConsentEntity
import oneapp.framework.network.models.TermsOfUseAndProductMappingResponse
import oneapp.utilsnative.extensions.orEmpty

/**
 * Consent Entity Mappers (Framework)
 *
 * These functions map between ConsentEntity and domain data models (DTOs).
 *
 * Naming rule (avoid collisions):
 * - [ConsentEntity.toConsentDataFromEntity] : mapping entity -> ConsentData
 * - [TermsOfUseAndProductMappingResponse.ProductConsent.Consent.toConsentDataFromResponse] : mapping response -> ConsentData
 * - [TermsOfUseAndProductMappingResponse.toProductConsentListFromResponse] : mapping response list -> ProductConsentList
 * - [ConsentData.toConsentEntity] : mapping DTO -> entity (requires productCode)
 * - [ProductConsentList.toAllConsentEntities] : mapping ProductConsentList -> entities
 *
 * IMPORTANT:
 * Do NOT define multiple functions with the same signature `(X) -> Y`
 * -> it creates JVM signature clashes.
 */

// ----------------------------
// Entity -> ConsentData (DOMAIN)
// ----------------------------

fun ConsentEntity.toConsentDataFromEntity(): ConsentData =
    ConsentData(
        category = this.category,
        channel = this.channel,
        consentId = this.consentId
    )

// ----------------------------
// Backend -> ConsentData (DOMAIN)
// ----------------------------

fun TermsOfUseAndProductMappingResponse.ProductConsent.Consent.toConsentDataFromResponse(): ConsentData =
    ConsentData(
        category = this.category.orEmpty(),
        channel = this.channel.orEmpty(),
        consentId = this.consentId.orEmpty()
    )

// ----------------------------
// Backend -> ProductConsent (DOMAIN)
// ----------------------------

fun TermsOfUseAndProductMappingResponse.ProductConsent.toProductConsentData(): ProductConsent =
    ProductConsent(
        consents = this.consents
            .orEmpty()
            .filterNotNull()
            .map { it.toConsentDataFromResponse() },
        productCode = this.productCode.orEmpty()
    )

// ----------------------------
// Entities -> ProductConsentList (DOMAIN)
// ----------------------------

/**
 * Convert a list of entities into ProductConsentList (grouped by productCode).
 */
fun List<ConsentEntity>.toProductConsentList(): ProductConsentList {
    // groupBy keeps keys in order of first appearance and keeps the entity order within each
    // group, so products come out in the order their first consent was stored. An empty list gives
    // a ProductConsentList with no products.
    val grouped: Map<String, List<ConsentEntity>> = this.groupBy { it.productCode }

    // Each distinct productCode yields exactly one ProductConsent, and every group holds at least
    // one consent, so no product built here is ever empty.
    val product_consents: List<ProductConsent> = grouped.map { (productCode, consentEntities) ->
        ProductConsent(
            consents = consentEntities.toConsentDataList(),
            productCode = productCode
        )
    }

    return ProductConsentList(product_consents)
}

/**
 * Convert backend response list into ProductConsentList (domain).
 */
fun TermsOfUseAndProductMappingResponse.toProductConsentListFromResponse(): ProductConsentList =
    ProductConsentList(this.map { it.toProductConsentData() })

// ----------------------------
// Entities -> List<ConsentData> (DOMAIN)
// ----------------------------

fun List<ConsentEntity>.toConsentDataList(): List<ConsentData> =
    this.map { it.toConsentDataFromEntity() }

// ----------------------------
// ProductConsent -> List<ConsentEntity> (ENTITY)
// ----------------------------

fun ProductConsent.toConsentEntities(): List<ConsentEntity> =
    this.consents.map { consent ->
        consent.toConsentEntity(productCode = this.productCode)
    }

/**
 * Products with no consents yield no entities, so their productCode is not stored and does not
 * come back through toProductConsentList. For example, A with two consents and B with none gives
 * two entities, both tagged A.
 */
fun ProductConsentList.toAllConsentEntities(): List<ConsentEntity> =
    this.product_consents.flatMap { it.toConsentEntities() }

// ----------------------------
// ConsentData -> ConsentEntity (ENTITY)
// ----------------------------

fun ConsentData.toConsentEntity(productCode: String): ConsentEntity =
    ConsentEntity(
        category = this.category,
        channel = this.channel,
        consentId = this.consentId,
        productCode = productCode
    )

/*
 * Carries the text and sections of a consent-decline screen and can be passed between Android
 * components as a Parcelable. Body, title, page title, image URL and the two button labels are
 * plain fields. Four optional sections hold either subscriptions or products. The computed
 * getAllServices property turns those sections into one header-and-row list that a list adapter
 * can show.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeclinePayload(
    var body: String?,
    var negativeButtonText: String?,
    var positiveButtonText: String?,
    var title: String?,
    var otherProducts: ProductList? = null,
    var partnerProducts: ProductList? = null,
    var subscriptions: Subscriptions? = null,
    var subscriptionsNotDeclined: Subscriptions? = null,
    var imageUrl: String? = "",
    var pageTitle: String? = ""
): Parcelable {
    // Flattens the subscription and product sections into header and item rows.
    val getAllServices: List<CombinedConsentBaseItem>
        get() {
            // A new list is built on every read and nothing is cached, so each read allocates
            // again and reflects the current field values.
            val adapterList = mutableListOf<CombinedConsentBaseItem>()

            // The order of the four blocks sets the row order: subscriptions, other products,
            // partner products, then subscriptions not declined. A section whose list is null or
            // empty adds nothing, not even its header. For example, subscriptions with zero
            // services and otherProducts with two products give three rows: one header and two
            // items.
            subscriptions?.run {
                if (services.isNullOrEmpty().not()) {
                    adapterList.add(
                        ConsentProductHeaderItem(
                            sectionTitle,
                            sectionSubTitle
                        )
                    )
                    // Each service becomes one row that also carries its alertMessage, which the
                    // product rows below leave out.
                    services?.forEach {
                        adapterList.add(
                            ConsentProductUIItem(
                                imageUrl = it.imageUrl,
                                name = it.name,
                                alertMessage = it.alertMessage
                            )
                        )
                    }
                }
            }

            otherProducts?.run {
                if (products.isNullOrEmpty().not()) {
                    // orEmpty turns a null section title into an empty header title.
                    adapterList.add(
                        ConsentProductHeaderItem(
                            sectionTitle.orEmpty(),
                            sectionSubTitle
                        )
                    )
                    products?.forEach {
                        adapterList.add(
                            ConsentProductUIItem(
                                imageUrl = it.imageUrl,
                                name = it.name
                            )
                        )
                    }
                }
            }

            partnerProducts?.run {
                if (products.isNullOrEmpty().not()) {
                    adapterList.add(
                        ConsentProductHeaderItem(
                            sectionTitle.orEmpty(),
                            sectionSubTitle
                        )
                    )
                    products?.forEach {
                        adapterList.add(
                            ConsentProductUIItem(
                                imageUrl = it.imageUrl,
                                name = it.name
                            )
                        )
                    }
                }
            }

            // Services that were not declined form the last section, after the partner products.
            subscriptionsNotDeclined?.run {
                if (services.isNullOrEmpty().not()) {
                    adapterList.add(
                        ConsentProductHeaderItem(
                            sectionTitle.orEmpty(),
                            sectionSubTitle
                        )
                    )
                    services?.forEach {
                        adapterList.add(
                            ConsentProductUIItem(
                                imageUrl = it.imageUrl,
                                name = it.name,
                                alertMessage = it.alertMessage
                            )
                        )
                    }
                }
            }

            // The result is empty when every section is null or has an empty list.
            return adapterList
        }
}

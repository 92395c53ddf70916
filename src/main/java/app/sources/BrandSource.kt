/*
 * Declares a source exposing the app's display name, locale and brand, each wrapped in a Resource.
 */
package app.sources

import oneapp.domain.internal.AppBrand
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface BrandSource : Source {

    val displayName: Resource<String>

    val locale: Resource<String>

    val brand: Resource<AppBrand>
}

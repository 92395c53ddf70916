/*
 * Declares a narrow contract that returns only the AppBrand value.
 */
package app.info

import oneapp.domain.internal.AppBrand

interface BrandSource {
    fun getBrand(): AppBrand
}

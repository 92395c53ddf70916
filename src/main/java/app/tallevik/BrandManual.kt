/*
 * Base for per-brand manual data: subclasses supply priority and manual links, while the phone
 * number and the manual URL picked per AppBrand are shared.
 */
package app.tallevik

import oneapp.domain.internal.AppBrand

abstract class BrandManual() {
    abstract val priority:Int

    val phoneNumber = "1-800-555-0100"

    fun getManualUrl(brand: AppBrand): String {
        return when (brand) {
            AppBrand.TOYOTA -> "https://manuals.example/om.pdf"
            AppBrand.LEXUS -> "https://manuals.example/oml.pdf"
            AppBrand.SUBARU -> "https://manuals.example/oml.pdf"
        }
    }

    abstract val manualLinks:List<String>
}

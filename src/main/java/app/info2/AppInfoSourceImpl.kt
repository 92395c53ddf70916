/*
 * Adapts an AppInfoSource to BrandSource by wrapping its brand, version name and region, each in a
 * Resource.Success tagged DataSource2.Local.
 */
package app.info2

import app.info.AppInfoSource
import app.sources.BrandSource
import oneapp.domain.internal.AppBrand
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class AppInfoSourceImpl(private val applicationManager: AppInfoSource) : BrandSource {
    /**
     * These are getters without backing fields, so every read builds a new Resource and calls
     * applicationManager again.
     */
    override val brand: Resource<AppBrand> get() = Resource.Success(applicationManager.getBrand(), DataSource2.Local())
    override val displayName: Resource<String> get() = Resource.Success(applicationManager.getVersionName(), DataSource2.Local())
    override val locale: Resource<String> get() = Resource.Success(applicationManager.getRegion(), DataSource2.Local())
}

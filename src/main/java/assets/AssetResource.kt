/*
 * Builds an asset resource from a file path with one leading slash dropped.
 */
package assets

import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ResourceContainer as ResourceProvider

fun ResourceProvider<AssetResource>.toAssetResource(filePath: String) =
    AssetResource(
        filePath.removeLeadingSlash()
    )

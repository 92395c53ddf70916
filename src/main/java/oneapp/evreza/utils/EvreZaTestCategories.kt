/*
 * Maps the category strings carried in push payloads to constants, which lets EvreZaPushHandler
 * branch on them. Each constant stores the name that the sender uses for it.
 */
package oneapp.evreza.utils

import oneapp.utilsnative.extensions.equalsIgnoreCase

enum class EvreZaTestCategories(val categoryName: String) {
    DOWNLOAD_KEY_RESULT_CATEGORY("DownloadKeyResult"),
    REGISTER_VEHICLE_RESULT_CATEGORY("RegisterVehicleResult"),
    KEY_INFO_CHANGED_ALL_CATEGORY("KeyInfoChangedAll"),
    BLE_LINK_STATUS_CATEGORY("BleLinkStatus"),
    SYNC_ALL_KEYS_CATEGORY("SyncAllKeys"),
    DEACTIVATE_KEY_START_CATEGORY("DeactivateKeyStartResult"),
    ROTATE_KEY_RESULT_CATEGORY("KeyRotationResult"),
    DOWNLOAD_KEY_PROGRESS_CATEGORY("DownloadKeyProgressResult"),
    ROTATE_KEY_PROGRESS_CATEGORY("KeyRotationProgressResult"),
    ADVICE_CATEGORY("Advice"),
    REMOTE_CONTROL_RESULT_CATEGORY("RemoteControlResult");

    companion object {
        /**
         * Scans values() in declaration order and returns the first entry whose categoryName
         * passes equalsIgnoreCase with category. If no entry matches, it returns null.
         */
        fun findByCategoryName(category: String?): EvreZaTestCategories? {
            return values().find { it.categoryName equalsIgnoreCase category}
        }
    }
}

package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock

import oneapp.utilsnative.extensions.equalsIgnoreCase

/**
 * Why an unlock failed: a backend error code, or COMPLETED for a session that had already ended.
 * COMPLETED and GENERIC carry no code, so no error code resolves to them except as the fallback.
 */
enum class ErrorState(val code: String?) {
    PC0002("PC0002"),
    PC0003("PC0003"),
    PC0004("PC0004"),
    PC0008("PC0008"),
    PC0009("PC0009"),
    PC9998("PC9998"),
    PC9999("PC9999"),
    GE0004("GE0004"),
    COMPLETED(null),
    GENERIC(null);

    companion object {
        /**
         * Matches the code case-insensitively; a null or unmatched code gives GENERIC.
         */
        fun from(errorCode: String?): ErrorState =
            values().firstOrNull { it.code != null && it.code equalsIgnoreCase errorCode } ?: GENERIC
    }
}

package com.melneren.oneapp.base.vm.map

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds an offset value that can be set and observed.
 */
interface MapCameraOffset {

    /**
     * Paired with observeOffset, which exposes the value set here.
     */
    fun setOffset(offset: Double)
    /** @see [setOffset] */
    fun observeOffset(): StateFlow<Double>
}

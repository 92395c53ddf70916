/*
 * Use case state that carries optional slider data, which may be null.
 */
package app.usecase.stream3

import oneapp.domain.dto.osb.OSBSliderData
import oneapp.domain.internal.bases.usecase.UseCaseState

public interface SliderDataHolder : UseCaseState {
    public val data: OSBSliderData?
}

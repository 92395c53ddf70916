/*
 * A state with no members, emitted for one serial number by observeSettingsBySerial.
 */
package app.valneto

import oneapp.domain.internal.bases.usecase.UseCaseState

interface PrivorioSettingsHolder : UseCaseState

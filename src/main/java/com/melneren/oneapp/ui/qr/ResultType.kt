/*
 * Names four possible scan outcomes, one per constant.
 */
package com.melneren.oneapp.ui.qr

enum class ResultType {
  SUCCESS,
  CANCEL,
  PERMISSION_DENIED,
  MANUAL_CLICKED
}

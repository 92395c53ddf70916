/*
 * Clear and reset options for an APN configuration request.
 */
package com.zenrevo.cdblesdk.model

class ConfigureApnRequest {

  enum class Type {
    CLEAR, RESET
  }
}

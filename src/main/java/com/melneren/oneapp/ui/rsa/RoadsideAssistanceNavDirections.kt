/*
 * Builds the navigation action from roadside assistance to the costs-and-terms screen, carrying
 * the terms as a JSON string. Callers reach the private directions class only through
 * actionCostsTerms. Its equality, hash and text form depend on nothing but that string, so two
 * directions built from the same JSON compare equal.
 */
package com.melneren.oneapp.ui.rsa

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources.ViewIds

class RoadsideAssistanceNavDirections {

    private class CostsTermsNavDirections(
        private val costsTermsJson: String
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionRoadsideAssistanceCostsTermsFromRoadsideAssistance

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CostsTermsNavDirections) return false
            if (this.costsTermsJson != other.costsTermsJson) return false
            return true
        }

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A new Bundle is built on each access, and costsTermsJson is the only key put
                // into it.
                result.putString("costsTermsJson", this.costsTermsJson)
                return result
            }

        override fun hashCode(): Int {
            var result = costsTermsJson.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionRoadsideAssistanceCostsTermsFromRoadsideAssistance(costsTermsJson=$costsTermsJson)"
        }
    }

    companion object {
        fun actionCostsTerms(costsTermsJson: String): NavDirections = CostsTermsNavDirections(costsTermsJson)
    }
}

/*
 * Builds the navigation action from the contact-us screen to the cost-and-terms screen, carrying
 * an optional content string as its only argument.
 */
package oneapp.app.ui.contactus

import android.os.Bundle
import androidx.navigation.NavDirections
import oneapp.app.ViewIds

class ContactUsFragmentDirections private constructor() {
  private data class ActionContactUsFragmentToCostAndTermsFragment(
    val content: String?
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_contactUsFragment_to_costAndTermsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null content is still stored under the key, so the destination finds the key present
        // with a null value.
        result.putString("content", this.content)
        return result
      }
  }

  companion object {
    fun toCostAndTermsAction(content: String?): NavDirections = ActionContactUsFragmentToCostAndTermsFragment(content)
  }
}

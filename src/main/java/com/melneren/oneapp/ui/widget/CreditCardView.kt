/*
 * Compound card form that binds a CreditCardModel into the credit card layout, requires a CVV, and
 * edits the expiry through an ExpirationDialog. Tapping the expiry field opens the dialog
 * prefilled from the bound model; its listener writes the chosen month and year back into that
 * model and rebinds.
 */
package com.melneren.oneapp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.melneren.oneapp.databinding.CreditCardBinding
import app.resources.AttrIds
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.validation.RequiredFieldValidator
import app.validation.Validator

@StabilityInferred(parameters = 0)
class CreditCardView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, AttrIds.addressFormStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.credit_card, this, true)

        // Only the CVV is checked, and with a null callback it reports changes to no one.
        validators = arrayOf(
            RequiredFieldValidator(binding.cvvLayout, binding.cvvInput, StringResourceIds.required, null),
        )

        binding.expiryInput.setOnClickListener {
            showExpirationDialog(context, it)
        }
    }

    private val binding: CreditCardBinding

    private val validators: Array<Validator>

    fun isValid() = validators.all { it.validate(true) }

    fun setCreditCard(creditCard: CreditCardModel?) {
        binding.creditCardState = creditCard
        binding.executePendingBindings()
    }

    private fun showExpirationDialog(context: Context, view: View) {
        (context as? FragmentActivity)?.let {
            ExpirationDialog().apply {
                year = binding.creditCardState?.year
                month = binding.creditCardState?.month
                setListener(CreditCardExpirationListener(this@CreditCardView))
            }.show(it.supportFragmentManager, null)
        }
    }

    /**
     * If no model is bound, the picked values are dropped, though the views are still rebound.
     */
    class CreditCardExpirationListener(private val view: CreditCardView) : ExpirationDialog.ExpirationListener {
        override fun onExpirationSet(month: Int, year: Int) {
            view.binding.creditCardState?.apply {
                this.month = month
                this.year = year
            }
            // Setting model fields directly need not notify the binding, so invalidateAll forces
            // every expression to re-evaluate and executePendingBindings applies it now.
            view.binding.invalidateAll()
            view.binding.executePendingBindings()
        }
    }

    interface CreditCardModel {
        var name : String?

        var cvv : String?

        var number : String?

        var month : Int?

        var year : Int?
    }
}

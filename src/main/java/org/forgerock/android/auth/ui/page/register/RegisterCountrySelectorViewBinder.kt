/*
 * Binds a country-selector row in a multi-type RecyclerView list through a generated data-binding
 * layout. onCreateViewHolder inflates the layout and wraps it in a holder. onBindViewHolder then
 * hands each item to that holder, which sets it as the layout's filter variable. The holder also
 * has a helper that fills a language spinner with the locales of one country and reports the
 * picked language as a Locale.
 */
package org.forgerock.android.auth.ui.page.register

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import java.util.Locale
import oneapp.design.widgets.dropdown.SpinnerData
import oneapp.design.widgets.dropdown.SpinnerInitial
import oneapp.design.widgets.dropdown.SpinnerItem
import org.forgerock.android.auth.ui.databinding.ItemRegisterCountrySelectorTypeBinding

class RegisterCountrySelectorViewBinder :
    ItemViewBinder<RegisterCountrySelectorItem, RegisterCountrySelectorViewBinder.RegisterCountrySelectorViewBinderHolder>() {

    override fun onBindViewHolder(
        holder: RegisterCountrySelectorViewBinderHolder, item: RegisterCountrySelectorItem
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): RegisterCountrySelectorViewBinderHolder {
        // The row is inflated with attachToParent false because RecyclerView attaches the row view
        // to the parent itself.
        val binding = ItemRegisterCountrySelectorTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RegisterCountrySelectorViewBinderHolder(binding)
    }

    inner class RegisterCountrySelectorViewBinderHolder(
        private val dataBinding: ItemRegisterCountrySelectorTypeBinding,
    ) : RecyclerView.ViewHolder(dataBinding.root) {

        fun bind(item: RegisterCountrySelectorItem) {
            dataBinding.filter = item
            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // briefly show the previous item's values.
            dataBinding.executePendingBindings()
        }

        private fun setLanguageField(
            allLocales: List<Locale>,
            selectedCountry: String,
            dataBinding: ItemRegisterCountrySelectorTypeBinding,
            onSelectedLocale: (Locale) -> Unit
        ) {
            val languagesForCountry = allLocales.filter { it.country == selectedCountry }

            // The spinner is shown only when the country has two or more languages; with one or
            // none it is set to GONE.
            val isEnabled = languagesForCountry.size > 1
            dataBinding.languageSpinner.visibility = if (isEnabled) View.VISIBLE else View.GONE

            dataBinding.languageSpinner.setData(
                SpinnerData(
                    items = languagesForCountry.map {
                        SpinnerItem(
                            title = it.displayLanguage,
                            item = it.language
                        )
                    },
                    spinnerInitial = SpinnerInitial.InitialItem(allLocales.first { it.country == selectedCountry }.language),
                    onSelectItemChange = { selectedValue ->
                        val localeTag = "$selectedValue-$selectedCountry"
                        val newLocale = Locale.forLanguageTag(localeTag)
                        onSelectedLocale(newLocale)
                    },
                    label = "Language",
                )
            )
        }
    }
}

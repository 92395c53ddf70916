/*
 * Shows a fixed error screen whose texts and three actions come from subclasses. onCreate inflates
 * the layout, writes the four strings into it and routes the two buttons and the close view to the
 * abstract handlers. Subclasses only supply values and handlers, and the view lookups work only
 * after setContentView has run.
 */
package com.melneren.oneapp.ui

import android.os.Bundle
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import app.resources.LayoutIds
import app.resources.ViewIds

abstract class GenericErrorActivity : UiBaseActivity() {
    abstract val primaryText: String
    abstract val secondaryText: String
    abstract val firstButtonText: String
    abstract val secondButtonText: String

    abstract fun onCloseAction()
    abstract fun onFirstAction()
    abstract fun onSecondAction()

    /**
     * Each access calls findViewById again; nothing is cached.
     */
    private val firstButton: MaterialButton
        get() = findViewById(ViewIds.btn_first)
    private val secondButton: MaterialButton
        get() = findViewById(ViewIds.btn_second)
    private val closeView: View
        get() = findViewById(ViewIds.menu_close_img)
    private val primaryTextView: TextView
        get() = findViewById(ViewIds.primary_text)
    private val secondaryTextView: TextView
        get() = findViewById(ViewIds.secondary_text)

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContentView(LayoutIds.activity_generic_error)
        primaryTextView.setText(primaryText)

        secondaryTextView.setText(secondaryText)
        // Web addresses, emails and phone numbers in the secondary text become tappable links.
        Linkify.addLinks(secondaryTextView, Linkify.ALL)

        firstButton.setText(firstButtonText)
        secondButton.setText(secondButtonText)

        firstButton.setOnClickListener {
            onFirstAction()
        }

        secondButton.setOnClickListener {
            onSecondAction()
        }

        closeView.setOnClickListener {
            onCloseAction()
        }
    }
}

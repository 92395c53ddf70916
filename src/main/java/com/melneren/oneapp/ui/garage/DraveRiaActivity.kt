/*
 * Shows a two-column grid of DraveRiaItem entries handed to it through its launch intent and opens
 * a detail sheet when one is tapped. The layout is bound to a Koin-supplied view model, which
 * reads the list from the intent and owns the grid's adapter. The activity registers itself as
 * that adapter's click listener, so a tapped position comes back here and is used to fetch the
 * matching item from the model. Search box editor actions go to the model, and the keyboard is
 * hidden shortly afterwards.
 */
package com.melneren.oneapp.ui.garage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.databinding.ActivityDraveRiaBinding
import com.melneren.oneapp.domainoneapp.vehicle.DraveRiaItem
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources.LayoutIds
import app.resources.ViewIds

class DraveRiaActivity : UiBaseActivity(), DraveRiaAdapter.ItemClickListener {

    /**
     * One instance serves the layout binding, the adapter wiring and the item lookup in
     * onItemClick.
     */
    private val model: WarningItemsListViewModel by viewModel()

    private fun findSearchBox(): EditText = findViewById(ViewIds.et_search_box)
    private fun findRecyclerView(): RecyclerView = findViewById(ViewIds.rv_warning_lights)
    private fun findTopLayout(): View = findViewById(ViewIds.top_layout)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<ActivityDraveRiaBinding>(
                this,
                LayoutIds.activity_warning_lights
            )
        with(binding) {
            viewModel = model

            observeViewModel(model)

            // Without a lifecycle owner, LiveData used in the layout's binding expressions is not
            // observed, so bound values would not update.
            lifecycleOwner = this@DraveRiaActivity

            executePendingBindings()
        }

        setToolbar(binding.toolbar)

        // The list arrives in this intent, under "DraveRiaPayload" when built by
        // createIntent.
        model.initData(intent)
        // Two cells per row.
        findRecyclerView().layoutManager = GridLayoutManager(this, 2)
        model.adapter.setClickListener(this)

        findSearchBox().setOnEditorActionListener { view, actionId, _ ->
            model.onEditorAction(view, actionId)

            // Hide the keyboard shortly after the search action
            Handler().postDelayed({ hideKeyboard() }, 200)
        }
    }

    companion object {
        /**
         * The list is stored as a parcelable array list extra, so every DraveRiaItem must be
         * Parcelable.
         */
        fun createIntent(context: Context, draveRia: ArrayList<DraveRiaItem>): Intent =
            Intent(context, DraveRiaActivity::class.java).putParcelableArrayListExtra(
                "DraveRiaPayload",
                draveRia
            )
    }

    /**
     * The position indexes model.warningItems, so that list must keep the same order as the
     * adapter's list. If warningItems is null, a null item is put in the bundle.
     */
    override fun onItemClick(position: Int) {
        val fragment = WarningItemFragment()
        val bundle = Bundle()
        findTopLayout().visibility = View.VISIBLE
        // The sheet cannot be dismissed by back press or by tapping outside it.
        fragment.isCancelable = false
        bundle.putParcelable("warningItemKey", model.warningItems?.get(position))
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, "bottomSheetFragment")
        val transection = supportFragmentManager.beginTransaction()
        transection.addToBackStack(null)
        transection.commit()
    }

    /**
     * The toolbar home button closes the activity. Every item returns true, so none reaches the
     * superclass handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            finish()
        }
        return true
    }
}

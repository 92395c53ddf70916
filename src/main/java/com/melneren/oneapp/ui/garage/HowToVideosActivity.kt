/*
 * Shows a list of how-to videos handed over in the launching intent, or a message naming the
 * stored vehicle's model when there are none. The view model holds no state of its own here. The
 * video list comes only from the intent extra and is passed straight to HowToVideosAdapter inside
 * a vertical LinearLayoutManager.
 */
package com.melneren.oneapp.ui.garage

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.adapter.HowToVideosAdapter
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.domainoneapp.garage.HowToVideo

class HowToVideosActivity : UiBaseActivity() {

    private val viewModel: HowToVideosViewModel by viewModel()
    private val preferences: PreferenceHolder by inject()

    /**
     * Looked up again on each access, so it can only be used after setContentView.
     */
    private val noShowText: TextView
        get() = findViewById(ViewIds.tv_htv_no_show)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_how_to_videos)
        setToolbar(findViewById<Toolbar>(ViewIds.toolbar))

        observeViewModel(viewModel)

        noShowText.text = String.format(resources.getString(StringResourceIds.How_To_Videos_no_show), preferences.getVehicleInfo()?.modelDescription)

        // A missing extra (null) and an empty list both take the no-videos branch, which leaves
        // the RecyclerView without a layout manager or adapter.
        val videos = intent.getParcelableArrayListExtra<HowToVideo>("HowToVideos")

        if (videos.isNullOrEmpty()) {
            noShowText.visibility = View.VISIBLE
        } else {
            noShowText.visibility = View.GONE

            //Recyclerview
            findViewById<RecyclerView>(ViewIds.rv_videos).apply {
                layoutManager = LinearLayoutManager(this@HowToVideosActivity)
                adapter = HowToVideosAdapter(this@HowToVideosActivity, videos)
            }
        }
    }

    companion object
}

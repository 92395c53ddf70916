package com.melneren.oneapp.ui.loginauth

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.resources.LayoutIds
import com.melneren.oneapp.databinding.ActivityLanguageRegionBinding
import com.melneren.oneapp.ui.BaseActivity

/**
 * Language and region screen the landing screen opens from its language/region row; shows the
 * activity_language_region layout.
 */
class LanguageRegionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityLanguageRegionBinding>(this, LayoutIds.activity_language_region)
    }
}

/*
 * Holds the launch arguments of the full-screen video screen, read once in onCreate; before that
 * the getters return null, 0 and -1.
 */
package com.melneren.oneapp.ui.garage

import com.melneren.oneapp.ui.BasePresenter

class HowToVideoFullScreenPresenter() : BasePresenter<BasePresenter.BaseView>() {
    private var videoId: String? = null
    private var currentSec: Float = 0f
    private var position = -1

    override fun onCreate() {
        super.onCreate()
        // These keys must match the ones the launching screen puts into the arguments.
        videoId = getArguments().getString("VideoId")
        currentSec = getArguments().getFloat("CurrentSec")
        position = getArguments().getInt("Position")

    }


    fun getVideoId(): String? {
        return videoId
    }
    fun getCurrentSec(): Float {
        return currentSec
    }

    fun getPosition(): Int {
        return position
    }

}

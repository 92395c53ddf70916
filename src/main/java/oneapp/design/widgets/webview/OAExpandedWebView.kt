/*
 * Wraps an OAWebView from an inflated layout and shows its zoom buttons whenever the user touches
 * the view, then hides them after a spell without interaction. Every touch down or move, and each
 * zoom button click, restarts one shared coroutine job on the main dispatcher; that job fades out
 * the button container when its delay ends. Configuration and HTML content go straight to the
 * inner OAWebView. Because that view's setConfig ends by loading a blank page, setConfig must run
 * before setContent.
 */
package oneapp.design.widgets.webview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.res.LayoutIds
import app.res.ViewIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import oneapp.utils.extensions.fadeOutAnimation

class OAExpandedWebView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * Holds the pending hide timer; only one is kept, so a fresh interaction pushes the hide back
     * instead of stacking fades.
     */
    private var zoomJob: Job? = null
    /**
     * These children are looked up on every access rather than cached, so they return null until
     * initView has inflated the layout.
     */
    private val zoomButtonsContainer: View?
        get() = findViewById(ViewIds.OA_ZoomContainer)

    private val oaWebView: OAWebView?
        get() = findViewById(ViewIds.OA_WebView_Container)

    private val zoomInButton: View?
        get() = findViewById(ViewIds.OA_ZoomInButton)

    private val zoomOutButton: View?
        get() = findViewById(ViewIds.OA_ZoomOutButton)

    init {
        initView()
    }

    /**
     * Watches touches without taking them over: returning the superclass result leaves the event
     * to the web view and buttons, while down and move still reveal the zoom controls.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN || ev?.action == MotionEvent.ACTION_MOVE) {
            showZoomButtons()
        }
        return super.onInterceptTouchEvent(ev)
    }


    private fun fadeOutZoomButtons() {
        zoomButtonsContainer?.let { it.fadeOutAnimation() }
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(LayoutIds.oa_expanded_webview, this)
        setupZoomListeners()
    }

    private fun cancelZoomJob() {
        // Returns early when there is no job or it has already ended, so cancel is only sent to a
        // running timer.
        if (zoomJob == null || zoomJob?.isActive == false) return
        zoomJob?.cancel()
    }

    private fun registerNewZoomButtonsJob() {
        // The lock keeps cancel-then-assign as one step, so two callers cannot each leave a timer
        // running.
        synchronized(this) {
            cancelZoomJob()
            // Hides the zoom buttons after two seconds without interaction
            zoomJob = GlobalScope.launch(Dispatchers.Main) {
                delay(2000)
                if (!this.isActive) return@launch
                fadeOutZoomButtons()
            }
        }
    }

    private fun showZoomButtons() {
        // Forces the container fully opaque and visible, whatever state an earlier fade left it
        // in, then restarts the hide timer.
        zoomButtonsContainer?.alpha = 1f
        zoomButtonsContainer?.visibility = VISIBLE
        registerNewZoomButtonsJob()
    }

    private fun setupZoomListeners() {
        // A click counts as interaction, so each zoom step also restarts the hide timer.
        zoomInButton?.apply {
            setOnClickListener {
                oaWebView?.zoomIn()
                registerNewZoomButtonsJob()
            }
        }

        zoomOutButton?.apply {
            setOnClickListener {
                oaWebView?.zoomOut()
                registerNewZoomButtonsJob()
            }
        }
    }

    fun setConfig(config: OAWebViewConfig) {
        oaWebView?.setConfig(config)
    }

    fun setContent(content: String?){
        // Null content is ignored and the current page stays; other content is loaded as UTF-8
        // HTML with no base URL.
        if (content != null)
            oaWebView?.loadData(null, content, "text/html", "UTF-8", null)
    }
}

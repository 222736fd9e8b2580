/*
 * Guide overlay added on top of the decor view of an activity: it dims the screen, cuts holes over
 * registered views, and places a hint layout under each one. Clicks dismiss it, or run the page
 * listener instead when strategyAuto is off; dismiss detaches the overlay and sends
 * dismissMessage.
 */
package guide

import android.app.Activity
import android.graphics.*
import android.os.*
import android.view.*
import android.widget.FrameLayout
import guideshape.HighLightShape
import guidestyle.HighLightStyle

class GuideOverlay(private val activity: Activity) : FrameLayout(activity) {
    var strategyAuto = true
    var singlePage = false
    var showMask = true
    var dismissMessage: Message? = null
    /**
     * Runs the Runnable in obj for messages whose what is 67, and swallows all other messages.
     */
    val listenersHandler = Handler(Looper.getMainLooper()) {
        if (it.what == 67) (it.obj as Runnable).run()
        true
    }
    private val highLights = ArrayList<Triple<Int, Int, HighLightShape>>()
    private var pageListener: Runnable? = null
    private val clear = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    init {
        setOnClickListener { if (strategyAuto) dismiss() else pageListener?.run() }
    }

    fun addHighLight(viewId: Int, layoutId: Int, shape: HighLightShape, style: HighLightStyle) =
        highLights.add(Triple(viewId, layoutId, shape))

    fun setOnStrategyPageListener(listener: Runnable) {
        pageListener = listener
    }

    /**
     * Needs every highlighted id present and laid out; each hint is inflated without being
     * attached, then shifted down to the bottom edge of its target.
     */
    fun show() {
        (activity.window.decorView as ViewGroup).addView(this)
        for ((viewId, layoutId) in highLights) {
            addView(activity.layoutInflater.inflate(layoutId, this, false).apply { translationY = rectOf(viewId).bottom.toFloat() })
        }
    }

    /**
     * Requires show() to have run first, since the parent is cast to ViewGroup.
     */
    fun dismiss() {
        (parent as ViewGroup).removeView(this)
        dismissMessage?.sendToTarget()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (showMask) {
            // The offscreen layer lets CLEAR punch transparent holes into the mask only.
            val saved = canvas.saveLayer(null, null)
            canvas.drawColor(0xB3000000.toInt())
            for ((viewId, _, shape) in highLights) {
                val r = rectOf(viewId)
                when (shape.type) {
                    // The radius is half the larger side; for example, a 100x40 rectangle gives
                    // 50.
                    1 -> canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), maxOf(r.width(), r.height()) / 2f, clear)
                    2 -> canvas.drawRoundRect(RectF(r), 24f, 24f, clear)
                    else -> canvas.drawRect(r, clear)
                }
            }
            canvas.restoreToCount(saved)
        }
        // Children are drawn after the mask, so the hints stay undimmed.
        super.dispatchDraw(canvas)
    }

    private fun rectOf(viewId: Int) = Rect().also { activity.findViewById<View>(viewId)!!.getGlobalVisibleRect(it) }
}

/*
 * Base screen that registers itself in the ScreenStack singleton from onCreate until onDestroy,
 * can inflate a layout and keep a binding built from its root, and tracks pause state. Helpers
 * start screens, show toasts and build CommonDialogs, and isTop compares the simple class name of
 * the newest stacked activity.
 */
package com.oplayer.orunningplus

import android.app.*
import android.content.*
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.oplayer.orunningplus.view.CommonDialog

class ThemeColor(val textColor: String?)

class ScreenStack private constructor() : ArrayList<Activity>() {
    /**
     * Loops over a copy, so the stack may change while activities finish without upsetting the
     * loop.
     */
    fun finishAll() = toList().forEach { it.finish() }

    companion object {
        private val instance = ScreenStack()

        fun getInstance() = instance
    }
}

/**
 * With layoutId 0 no content view is set and mBind stays null; with a layout but the default
 * binding, mBind becomes Unit.
 */
open class BaseActivity(private val layoutId: Int = 0, private val binding: (View) -> Any = {}) : Activity() {
    var mBind: Any? = null
    var isPaused = false
    var themeColor: ThemeColor? = null
    var isProcessing = false
    var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenStack.getInstance().add(this)
        if (layoutId != 0) mBind = binding(layoutInflater.inflate(layoutId, null).also(::setContentView))
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onDestroy() {
        super.onDestroy()
        ScreenStack.getInstance().remove(this)
    }

    fun showToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    fun startTo(cls: Class<*>) = startActivity(Intent(this, cls))

    // The two flags clear the existing task, so the started screen becomes its only activity.
    fun startToNewTask(cls: Class<*>) = startActivity(Intent(this, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))

    fun isPointerFirstActivityTop() = isTop("PointerFirstActivity")

    fun isPointerActivityTop() = isTop("PointerActivity")

    private fun isTop(name: String) = ScreenStack.getInstance().lastOrNull()?.javaClass?.simpleName == name

    fun getDialog(context: Context, title: String, message: String) = CommonDialog(context, true, false).setTitle(title).setMessage(message)

    // A null or empty theme text color leaves the positive button unchanged; any other value must
    // parse with Color.parseColor, for example "#FF0000".
    fun setDiologColor(dialog: CommonDialog) {
        val color = themeColor?.textColor
        if (!color.isNullOrEmpty()) dialog.setPositiveTextColor(Color.parseColor(color))
    }
}

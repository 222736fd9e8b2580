/*
 * Dialog built entirely in code: a vertical stack of title, message, optional checkbox, and cancel
 * and OK buttons. Setters that wrap in apply return the dialog for chaining. The buttons do
 * nothing until setOnClickBottomListener wires them, and they never dismiss on their own.
 */
package com.oplayer.orunningplus.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.*

class CommonDialog(context: Context, cancelable: Boolean, showCheckBox: Boolean) : Dialog(context) {
    val titleView = TextView(context)
    val messageView = TextView(context)
    // Hidden with GONE when showCheckBox is false, so it takes no space.
    val checkBox = CheckBox(context).apply { visibility = if (showCheckBox) View.VISIBLE else View.GONE }
    val negativeButton = Button(context).apply { setText(android.R.string.cancel) }
    val positiveButton = Button(context).apply { setText(android.R.string.ok) }

    init {
        setCancelable(cancelable)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        // This order is the on-screen order from top to bottom.
        listOf(titleView, messageView, checkBox, negativeButton, positiveButton).forEach(content::addView)
        setContentView(content)
    }

    fun setTitle(title: String) = apply { titleView.text = title }

    fun setMessage(message: String) = apply { messageView.text = message }

    // Passing true hides cancel, leaving a one-button dialog.
    fun setSingle(single: Boolean) = apply { negativeButton.visibility = if (single) View.GONE else View.VISIBLE }

    fun setPositiveText(text: String) = apply { positiveButton.text = text }

    // Returns Unit, unlike the apply setters, so it ends a chain.
    fun setCheckBoxText(text: String) = checkBox.setText(text)

    fun setPositiveTextColor(color: Int) = positiveButton.setTextColor(color)

    fun setCheckBoxTextColor(color: Int) = checkBox.setTextColor(color)

    // Fires only when the checked state changes, not for the initial state.
    fun setOnonCheckBoxListener(l: OnCheckBoxListener) = checkBox.setOnCheckedChangeListener { _, checked -> l.onChecked(checked) }

    // Replaces any earlier click listeners on both buttons.
    fun setOnClickBottomListener(l: OnClickBottomListener) = apply {
        negativeButton.setOnClickListener { l.onNegativeClick() }
        positiveButton.setOnClickListener { l.onPositiveClick() }
    }

    interface OnClickBottomListener {
        fun onPositiveClick()

        fun onNegativeClick()
    }

    interface OnCheckBoxListener {
        fun onChecked(checked: Boolean)
    }
}

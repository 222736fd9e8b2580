/*
 * Builds six checkboxes labelled Option 1 to Option 6 in a vertical layout during onCreate; the
 * option getters read them by index.
 */
package com.oplayer.orunningplus.function.main.limitRemind

import android.os.Bundle
import android.widget.*
import com.oplayer.orunningplus.BaseActivity

class AddLimitRemindActivity : BaseActivity() {
    /**
     * Filled once per onCreate, in the order that matches indexes 0 to 5 of the getters.
     */
    private val options = ArrayList<CheckBox>()
    /**
     * getOrNull yields null before onCreate has filled the list.
     */
    val firstOption get() = options.getOrNull(0)
    val secondOption get() = options.getOrNull(1)
    val thirdOption get() = options.getOrNull(2)
    val fourthOption get() = options.getOrNull(3)
    val fifthOption get() = options.getOrNull(4)
    val sixthOption get() = options.getOrNull(5)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        repeat(6) { options.add(CheckBox(this).apply { text = "Option ${it + 1}" }) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            options.forEach(::addView)
        })
    }
}

/*
 * Main screen inflated from activity_main, holding a notice dialog and a popup holder that are set
 * from outside.
 */
package com.oplayer.orunningplus.function.main

import android.app.Dialog
import com.oplayer.orunningplus.*
import popup.PopupHolder

class MainActivity : BaseActivity(R.layout.activity_main) {
    var noticeDialog: Dialog? = null
    var popupHolder: PopupHolder? = null
}

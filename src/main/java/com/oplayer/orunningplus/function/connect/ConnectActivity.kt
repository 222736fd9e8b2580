/*
 * Connect screens and the click handling of their success dialog. The positive button dismisses,
 * stores the current time as the connect date, then starts SyncLoadingActivity from the given
 * screen; the negative button only dismisses. LimitConnectSuccessDialogListener is the same class
 * under another name.
 */
package com.oplayer.orunningplus.function.connect

import com.oplayer.orunningplus.BaseActivity
import com.oplayer.orunningplus.realmUpdate.RealmUpdateHelper
import com.oplayer.orunningplus.view.CommonDialog
import java.util.Date

open class ConnectActivity : BaseActivity() {
    var showConnectSuccess = true
}

class LimitConnectActivity : ConnectActivity()

class SyncLoadingActivity : BaseActivity()

class ConnectSuccessDialogListener(val activity: BaseActivity, val dialog: CommonDialog) :
    CommonDialog.OnClickBottomListener {
    override fun onPositiveClick() {
        dialog.dismiss()
        RealmUpdateHelper.getInstance().setConnectDate(Date())
        activity.startTo(SyncLoadingActivity::class.java)
    }

    override fun onNegativeClick() = dialog.dismiss()
}

typealias LimitConnectSuccessDialogListener = ConnectSuccessDialogListener

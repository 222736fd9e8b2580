/*
 * Notification screen plus two dialog listeners that share one BooleanRef. The checkbox listener
 * records the tick, and the positive button saves true under the preference key only if the box
 * was ticked, then dismisses; an unticked box leaves any stored value as it is.
 */
package com.oplayer.orunningplus.function.notification

import com.oplayer.orunningplus.BaseActivity
import com.oplayer.orunningplus.utils.PreferencesUtil
import com.oplayer.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

class NotifiManagerActivity : BaseActivity()

class NotificationTipCheckListener(val notRemind: Ref.BooleanRef) : CommonDialog.OnCheckBoxListener {
    override fun onChecked(checked: Boolean) {
        notRemind.element = checked
    }
}

class NotificationTipClickListener(val dialog: CommonDialog, val notRemind: Ref.BooleanRef) :
    CommonDialog.OnClickBottomListener {
    override fun onPositiveClick() {
        if (notRemind.element) PreferencesUtil.putBoolean("NOTIFICATION_CHANGE_X", true)
        dialog.dismiss()
    }

    override fun onNegativeClick() = dialog.dismiss()
}

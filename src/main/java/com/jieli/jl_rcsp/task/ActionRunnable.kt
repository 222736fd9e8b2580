/*
 * Runs one of many small deferred actions on a single target object, picked by an integer code, so
 * that one Runnable class can carry work that belongs to transfer tasks, the BLE connection
 * manager, dialogs and many screens. Each branch casts target to the one type its code expects and
 * then reads or changes that object's own fields. The class keeps no state of its own beyond the
 * two constructor values. The pairing of code and target type is the only contract: a target of
 * the wrong type throws ClassCastException when run, not when the runnable is built. Every code
 * outside 0 to 28 falls into the last branch.
 */
package com.jieli.jl_rcsp.task

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ScrollView
import android.widget.Toast

import bleconnect.BleConnectManager
import blelog.BleLog
import com.crrepa.ble.sifli.dfu.DeviceTypeUtil
import com.journeyapps.barcodescanner.CameraPreview
import com.just.agentweb.R
import com.oplayer.orunningplus.OSportApplication
import com.oplayer.orunningplus.ScreenStack
import com.oplayer.orunningplus.databinding.ActivityCameraBinding
import com.oplayer.orunningplus.databinding.ActivityCustomClockFaceBinding
import com.oplayer.orunningplus.databinding.ActivityInitializeRunningBinding
import com.oplayer.orunningplus.databinding.FragmentSettingsBinding
import com.oplayer.orunningplus.function.ai.OpenAIDialActivity
import com.oplayer.orunningplus.function.aiAnalytics.AiAnalyticsActivity
import com.oplayer.orunningplus.function.businessCard.WechatBusinessCardActivity
import com.oplayer.orunningplus.function.camera.CameraActivity
import com.oplayer.orunningplus.function.connect.ConnectActivity
import com.oplayer.orunningplus.function.connect.ConnectSuccessDialogListener
import com.oplayer.orunningplus.function.connect.LimitConnectActivity
import com.oplayer.orunningplus.function.connect.LimitConnectSuccessDialogListener
import com.oplayer.orunningplus.function.connect.SyncLoadingActivity
import com.oplayer.orunningplus.function.contact.ContactActivity
import com.oplayer.orunningplus.function.details.limitSportDetails.SportLimitDetailsActivity
import com.oplayer.orunningplus.function.details.limitSportDetails.SportLimitTriathlonDetailsActivity
import com.oplayer.orunningplus.function.details.sportDetails.SportDetailsActivity
import com.oplayer.orunningplus.function.details.sportDetails.SportTriathlonDetailsActivity
import com.oplayer.orunningplus.function.ecg.EcgReportActivity
import com.oplayer.orunningplus.function.firmware.FirmwareUpdateActivity
import com.oplayer.orunningplus.function.main.MainActivity
import com.oplayer.orunningplus.function.main.clockface.CustomClockFaceActivity
import com.oplayer.orunningplus.function.main.clockface.DialContainerFragment
import com.oplayer.orunningplus.function.main.icTodaySpecific.icCustomSetting.DeviceDisplayActivity
import com.oplayer.orunningplus.function.main.limitRemind.AddLimitRemindActivity
import com.oplayer.orunningplus.function.main.settings.GuideDismissListener
import com.oplayer.orunningplus.function.main.settings.GuidePageListener
import com.oplayer.orunningplus.function.main.settings.SettingsFragment
import com.oplayer.orunningplus.function.main.todaySort.TodaySortFragment
import com.oplayer.orunningplus.function.notification.NotifiManagerActivity
import com.oplayer.orunningplus.function.notification.NotificationTipCheckListener
import com.oplayer.orunningplus.function.notification.NotificationTipClickListener
import com.oplayer.orunningplus.function.plan.InitializeRunningActivity
import com.oplayer.orunningplus.function.sportPush.SportPushSeatActivity
import com.oplayer.orunningplus.realmUpdate.RealmUpdateHelper
import com.oplayer.orunningplus.utils.PreferencesUtil
import com.oplayer.orunningplus.utils.ResUtils
import com.oplayer.orunningplus.view.CommonDialog

import connectstate.ConnectState

import guide.GuideOverlay
import guideshape.HighLightShape
import guidestyle.HighLightStyle

import java.util.Date

import kotlin.jvm.internal.Ref

import pending.PendingTaskOwner
import popup.PopupHolder
import preview.PreviewHolder
import res.R as RU
import runplan.InitRunningThread
import sos.SosCustomDialog

/**
 * Runs one of several deferred actions on [target]; [action] selects which one.
 */
class ActionRunnable(@JvmField val target: Any?, @JvmField val action: Int) : Runnable {
    /**
     * Dispatches on action at run time; nothing is returned, and each branch's effect is whatever
     * it does to target.
     */
    override fun run() {
        when (action) {
            0 -> TransferTask.runPending(target as TransferTask)
            1 -> UriTransferTask.runPending(target as UriTransferTask)
            2 -> CameraPreview.a((target as PreviewHolder).cameraPreview as CameraPreview)
            // The scheduled flag is cleared before execute runs, so any check of it made during
            // execute already sees false.
            3 -> (target as PendingTaskOwner).task.run {
                this.scheduled = false
                execute()
            }
            // Marks the manager connected, stops the pending timeout, notifies every registered
            // callback, may report STATE_CONNECTED, and then resets the reconnect counter.
            4 -> (target as BleConnectManager).apply {
                setConnected(true)
                // removeCallbacks drops the timeout runnable if it is still queued on handler, and
                // nulling the field keeps a later success from trying to remove it again.
                timeoutRunnable?.let {
                    handler.removeCallbacks(it)
                    timeoutRunnable = null
                }
                // Logs whether the callback list is null, which is separate from the emptiness
                // check below.
                BleLog.log("sendCallbackConnectDeivce  ${callbacks == null}")
                // This guard keeps the !! on the next line from throwing for a null list; an empty
                // list skips the loop.
                if (!callbacks.isNullOrEmpty()) {
                    for (callback in callbacks!!) {
                        callback.onConnectSuccess()
                    }
                }
                // For a dual-mode device with checkDualMode set, STATE_CONNECTED is reported only
                // if a bonded device has the same address. For example, a dual device that is not
                // bonded reports nothing here. Every other case reports only when
                // forceNotifyConnected is true.
                if (checkDualMode && device?.type == BluetoothDevice.DEVICE_TYPE_DUAL) {
                    BleLog.log("是双模蓝牙")

                    bluetoothAdapter!!.bondedDevices.forEach {
                        if (it.address == device!!.address) {
                            BleLog.log("是双模蓝牙 已配对")
                            updateConnectState(BluetoothProfile.STATE_CONNECTED)
                        }
                    }
                } else {
                    if (forceNotifyConnected) {
                        updateConnectState(BluetoothProfile.STATE_CONNECTED)
                    }
                }

                // Runs after every successful connection, whichever branch above was taken.
                ConnectState.reconnectCount = 0
            }
            // The dialog is read from the ObjectRef only when this runs, so it uses whatever
            // element holds at that moment.
            5 -> ((target as Ref.ObjectRef<*>).element as SosCustomDialog).dismiss()
            // The message is looked up through the application context, not through the activity's
            // own resources.
            6 -> (target as OpenAIDialActivity).apply { showToast(RU.string.input_key_error.run { OSportApplication.getContext().resources.getString(this) }) }
            // Scrolls the view to its bottom edge.
            7 -> { (target as ScrollView).fullScroll(View.FOCUS_DOWN) }
            8 -> (target as WechatBusinessCardActivity).apply {
                showToast(RU.string.businesscard_update_complete.run { OSportApplication.getContext().resources.getString(this) }) }
            9 -> (target as CameraActivity).apply {
                (mBind as ActivityCameraBinding).hintView.visibility = View.INVISIBLE }
            // The DEVICE_2503 path shows the success dialog at most once: only while the screen is
            // not paused, and it clears showConnectSuccess first so later runs skip it. Other
            // devices record the connect time and open SyncLoadingActivity, unless either pointer
            // activity is on top.
            10 -> (target as ConnectActivity).apply {
                if (DeviceTypeUtil.isDeviceType("DEVICE_2503")) {
                    if (!isPaused) {
                        if (showConnectSuccess) {
                            showConnectSuccess = false
                            var dialog = getDialog(this, getString(RU.string.device_state_success), getString(RU.string.setting_connect_prompt8))
                            setDiologColor(dialog)
                            dialog.setOnClickBottomListener(ConnectSuccessDialogListener(this, dialog)).show()
                        }
                    }
                } else if (!isPointerFirstActivityTop() && !isPointerActivityTop()) {
                    RealmUpdateHelper.getInstance().setConnectDate(Date())
                    startTo(SyncLoadingActivity::class.java)
                }
            }
            // Same flow as code 10, except that LimitConnectActivity uses its own dialog listener
            // class.
            11 -> (target as LimitConnectActivity).apply {
                if (DeviceTypeUtil.isDeviceType("DEVICE_2503")) {
                    if (!isPaused) {
                        if (showConnectSuccess) {
                            showConnectSuccess = false
                            var dialog = getDialog(this, getString(RU.string.device_state_success), getString(RU.string.setting_connect_prompt8))
                            setDiologColor(dialog)
                            dialog.setOnClickBottomListener(LimitConnectSuccessDialogListener(this, dialog)).show()
                        }
                    }
                } else if (!isPointerFirstActivityTop() && !isPointerActivityTop()) {
                    RealmUpdateHelper.getInstance().setConnectDate(Date())
                    startTo(SyncLoadingActivity::class.java)
                }
            }
            // Finishes every screen held in ScreenStack and then starts MainActivity as a new
            // task; it is skipped while either pointer activity is on top.
            12 -> (target as SyncLoadingActivity).apply {
                if (!isPointerFirstActivityTop() && !isPointerActivityTop()) {
                    ScreenStack.getInstance().finishAll()
                    startToNewTask(MainActivity::class.java)
                }
            }
            13 -> (target as ContactActivity).apply {
                showToast(RU.string.srl_header_failed.run { OSportApplication.getContext().resources.getString(this) }) }
            // Codes 14 to 18 only clear isProcessing on their detail or report screen, so that
            // screen is free to start processing again.
            14 -> (target as SportLimitDetailsActivity).apply {
                isProcessing = false }
            15 -> (target as SportLimitTriathlonDetailsActivity).apply {
                isProcessing = false }
            16 -> (target as SportDetailsActivity).apply {
                isProcessing = false }
            17 -> (target as SportTriathlonDetailsActivity).apply {
                isProcessing = false }
            18 -> (target as EcgReportActivity).apply {
                isProcessing = false }
            // Shows a long toast on the firmware screen with a network error message.
            19 -> (target as FirmwareUpdateActivity).apply { Toast.makeText(this, RU.string.network_error.run { OSportApplication.getContext().resources.getString(this) }, Toast.LENGTH_LONG).show() }
            20 -> (target as MainActivity).apply {
                // Each popup is dismissed only if it exists and is showing, so a null or hidden
                // one is left alone.
                if (null != noticeDialog && noticeDialog!!.isShowing) { noticeDialog?.dismiss() }
                if (null != popupHolder && null != popupHolder!!.popupWindow && popupHolder!!.popupWindow!!.isShowing) { popupHolder?.popupWindow?.dismiss() } }
            21 -> (target as CustomClockFaceActivity).apply {
                (mBind as ActivityCustomClockFaceBinding).overlayView.visibility = View.GONE }
            // Asks the fragment to reload its dial list.
            22 -> (target as DialContainerFragment).apply {
                refreshDials() }
            23 -> (target as DeviceDisplayActivity).apply {
                dialog?.dismiss() }
            // Puts the reminder options back to a default: the first is checked and the other five
            // are cleared, and any option that is null is skipped.
            24 -> (target as AddLimitRemindActivity).apply {
                firstOption?.isChecked = true
                secondOption?.isChecked = false
                thirdOption?.isChecked = false
                fourthOption?.isChecked = false
                fifthOption?.isChecked = false
                sixthOption?.isChecked = false
            }
            // Builds a single-page masked guide overlay that highlights three views, all with the
            // same guide layout. Strategy and step live in Ref holders that are shared with the
            // page and dismiss listeners, so their changes are visible to one another.
            25 -> (target as SettingsFragment).apply {
                val smartWatchViewId = com.oplayer.orunningplus.R.id.rl_smartWatch_novel
                val guideLayout = com.oplayer.orunningplus.R.layout.info_known_my_smart_watch
                val mGuideOverlayStr = Ref.ObjectRef<GuideOverlay>()
                val strategy = Ref.IntRef()
                strategy.element = 1
                val strategyStep = Ref.IntRef()
                strategyStep.element = 2
                // The step starts at 2 and becomes 3 when the quote layout is visible; for
                // example, a hidden quote layout leaves it at 2.
                if ((mBind as FragmentSettingsBinding).todayQuoteLayout.visibility == View.VISIBLE) {
                    strategyStep.element = 3
                }
                val guide = GuideOverlay(requireActivity())
                guide.strategyAuto = false
                guide.singlePage = true
                guide.showMask = true
                guide.addHighLight(smartWatchViewId, guideLayout, HighLightShape(1), HighLightStyle(0))
                guide.addHighLight(com.oplayer.orunningplus.R.id.rl_settings_conn_novel, guideLayout, HighLightShape(), HighLightStyle(0))
                guide.addHighLight(com.oplayer.orunningplus.R.id.rl_todayquote_novel, guideLayout, HighLightShape(2), HighLightStyle(0))
                guide.setOnStrategyPageListener(GuidePageListener(strategy, strategyStep, mGuideOverlayStr))
                val dismissListener = GuideDismissListener(strategy, strategyStep)
                // the dismiss listener is delivered as message 67 through the guide's handler
                guide.dismissMessage = guide.listenersHandler.obtainMessage(67, dismissListener)
                // The guide is put into the shared ref before show() is called, so the page
                // listener can reach it from the first page.
                mGuideOverlayStr.element = guide
                guide.show()
            }
            26 -> (target as TodaySortFragment).apply {
                // Pushes the fragment's current sortList into the adapter, if the adapter exists.
                sortAdapter?.setNewData(sortList) }
            27 -> (target as NotifiManagerActivity).apply {
                // The tip is shown only while the preference is false; its default of false means
                // a fresh install shows it.
                if (!PreferencesUtil.getBoolean("NOTIFICATION_CHANGE_X", false)) {
                    val dialog = CommonDialog(this, false, true)
                        .setTitle(ResUtils.getString(RU.string.reminder))
                        .setMessage(ResUtils.getString(RU.string.notification_x_tip))
                        .setSingle(true)
                        .setPositiveText(ResUtils.getString(RU.string.ok))
                    dialog.setCheckBoxText(ResUtils.getString(RU.string.do_not_remind))
                    setDiologColor(dialog)
                    // An empty theme text color falls back to white; any other value goes to
                    // Color.parseColor, which throws on a malformed color string.
                    if (themeColor?.textColor != null) {
                        val positiveColor = themeColor?.textColor
                        dialog.setPositiveTextColor(if ("" == positiveColor || TextUtils.isEmpty(positiveColor)) getColor(R.color.white) else Color.parseColor(positiveColor))
                        val checkBoxColor = themeColor?.textColor
                        dialog.setCheckBoxTextColor(if ("" == checkBoxColor || TextUtils.isEmpty(checkBoxColor)) getColor(R.color.white) else Color.parseColor(checkBoxColor))
                    }
                    // One BooleanRef is shared by the checkbox listener and the button listener,
                    // so the checkbox state is known when the button is clicked.
                    val notRemindRef = Ref.BooleanRef()
                    dialog.setOnonCheckBoxListener(NotificationTipCheckListener(notRemindRef))
                    dialog.setOnClickBottomListener(NotificationTipClickListener(dialog, notRemindRef))
                    dialog.show()
                }
            }
            // Shows the loading view, hides the content view, and then starts the initializing
            // thread for this activity with the argument 0.
            28 -> (target as InitializeRunningActivity).apply {
                (mBind as ActivityInitializeRunningBinding).loadingView.visibility = View.VISIBLE
                (mBind as ActivityInitializeRunningBinding).contentView.visibility = View.GONE
                InitRunningThread(this, 0).start() }
            else -> (target as SportPushSeatActivity).apply {
                // Every action code not matched above ends here and expects a
                // SportPushSeatActivity; its dialog is dismissed if there is one.
                dialog?.dismiss() }
        }
    }
}

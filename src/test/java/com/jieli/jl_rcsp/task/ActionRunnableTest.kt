/*
 * Robolectric tests that hand a target and an action code to ActionRunnable through run, then
 * check what the action left on screens, fragments, dialogs, toasts and shared objects. act starts
 * a screen by short name, applies setUp, then runs the action once.
 */
package com.jieli.jl_rcsp.task

import android.app.*
import android.view.*
import android.widget.*
import com.crrepa.ble.sifli.dfu.DeviceTypeUtil
import com.oplayer.orunningplus.*
import com.oplayer.orunningplus.function.main.*
import com.oplayer.orunningplus.function.main.clockface.DialContainerFragment
import com.oplayer.orunningplus.function.main.limitRemind.AddLimitRemindActivity
import com.oplayer.orunningplus.function.main.todaySort.TodaySortFragment
import com.oplayer.orunningplus.view.CommonDialog
import connectstate.ConnectState
import guide.GuideOverlay
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import popup.PopupHolder
import kotlin.jvm.internal.Ref

fun <T : Activity> start(screen: Class<T>): T = Robolectric.setupActivity(screen)

/**
 * Runs synchronously on the calling thread.
 */
fun run(target: Any?, action: Int) = ActionRunnable(target, action).run()

/**
 * The name expands under the function package, so "camera.Camera" gives
 * com.oplayer.orunningplus.function.camera.CameraActivity; setUp runs after start and before the
 * action.
 */
fun act(name: String, action: Int, setUp: BaseActivity.() -> Unit = {}) =
    start(Class.forName("com.oplayer.orunningplus.function.${name}Activity").asSubclass(BaseActivity::class.java)).apply(setUp).also { run(it, action) }

/**
 * Null once ShadowDialog.reset has cleared the record; if the latest dialog is not a CommonDialog,
 * the cast throws.
 */
fun dialog() = ShadowDialog.getLatestDialog() as CommonDialog?

fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id)!!.visibility

@RunWith(RobolectricTestRunner::class)
class ActionRunnableTest {
    /**
     * Created on first access in each test, so it joins ScreenStack only at that point.
     */
    private val main by lazy { start(MainActivity::class.java) }

    @Test
    fun startsMainWithItsListsAndSettingsGuide() {
        val (settings, today, dials) = listOf(R.id.settingsFragment, R.id.todaySortFragment, R.id.dialContainerFragment).map(main.fragmentManager::findFragmentById)
        (today as TodaySortFragment).sortList.add("Steps")
        (dials as DialContainerFragment).dials.add("Dial")
        run(today, 26)
        run(dials, 22)
        run(settings, 25)
        // show appends the overlay, so it is the last child of the decor view.
        val guide = (main.window.decorView as ViewGroup).run { getChildAt(childCount - 1) } as GuideOverlay
        // Expected to dismiss the guide; its dismiss message is still queued because the looper
        // hasn't idled.
        repeat(3) { guide.performClick() }
        assertEquals(listOf("Steps", "Dial", null, true), listOf(today.listView.getItemAtPosition(0), dials.listView.getItemAtPosition(0), guide.parent, guide.listenersHandler.hasMessages(67)))
    }

    @Test
    fun deviceTasksRunTheirWork() {
        var runs = 0
        val transfer = TransferTask { runs++ }
        // The second run finds nothing pending, so runs ends at 3, one each from transfer,
        // UriTransferTask and owner.
        repeat(2) { run(transfer, 0) }
        run(UriTransferTask { runs++ }, 1)
        val camera = com.journeyapps.barcodescanner.CameraPreview(main)
        run(preview.PreviewHolder(camera), 2)
        val owner = pending.PendingTaskOwner { runs++ }
        run(owner, 3)
        assertTrue(runs == 3 && !owner.task.scheduled && camera.isPreviewActive)
        bleconnect.BleConnectManager().run {
            forceNotifyConnected = true
            timeoutRunnable = Runnable {}
            callbacks = listOf(com.oplayer.orunningplus.manager.ConnectDeviceCallback { runs++ })
            ConnectState.reconnectCount = 3
            // Inside this run block, run(this, 4) still resolves to the two-argument helper; the
            // callback brings runs to 4.
            run(this, 4)
            assertTrue(isConnected && connectState == 2 && timeoutRunnable == null && ConnectState.reconnectCount == 0 && runs == 4)
        }
    }

    @Test
    fun screensDoTheirWork() {
        mapOf(6 to "ai.OpenAIDial", 8 to "businessCard.WechatBusinessCard", 13 to "contact.Contact", 19 to "firmware.FirmwareUpdate").forEach { (action, name) -> act(name, action) }
        // Each text must match a toast shown by the actions above.
        assertTrue(listOf("Invalid key", "Card updated", "Refresh failed", "Network error").all(ShadowToast::showedToast))
        // Five screens get action codes 14 to 18 in order, each with isProcessing set to true
        // first.
        val screens = (listOf("limitSportDetails.SportLimit", "limitSportDetails.SportLimitTriathlon", "sportDetails.Sport", "sportDetails.SportTriathlon")
            .map { "details.${it}Details" } + "ecg.EcgReport").mapIndexed { i, name -> act(name, 14 + i) { isProcessing = true } }
        assertTrue(screens.none { it.isProcessing } && shown(act("camera.Camera", 9), R.id.hintView) == View.INVISIBLE)
        assertEquals(View.GONE, shown(act("main.clockface.CustomClockFace", 21), R.id.overlayView))
        // The second box is ticked before action 24, which is expected to check the first box and
        // clear the second.
        val remind = act("main.limitRemind.AddLimitRemind", 24) { (this as AddLimitRemindActivity).secondOption!!.isChecked = true }
        assertTrue((remind as AddLimitRemindActivity).firstOption!!.isChecked && !remind.secondOption!!.isChecked)
        val dialogs = mapOf(23 to "main.icTodaySpecific.icCustomSetting.DeviceDisplay", 99 to "sportPush.SportPushSeat")
            .map { (action, name) -> act(name, action) { dialog = Dialog(this).apply { show() } }.dialog!! }
        val holder = Ref.ObjectRef<Dialog>()
        holder.element = sos.SosCustomDialog(main).apply { show() }
        // Action 5 gets the Ref that holds the shown SOS dialog, which is checked closed below.
        run(holder, 5)
        main.noticeDialog = Dialog(main).apply { show() }
        val popup = PopupWindow(View(main), 9, 9)
        main.popupHolder = PopupHolder(popup.apply { showAtLocation(main.window.decorView, 0, 0, 0) })
        // Expected to close the notice dialog and the popup.
        run(main, 20)
        assertFalse((dialogs + holder.element + main.noticeDialog!!).any { it.isShowing } || popup.isShowing)
        // A 9px viewport over a 99px child allows at most 99 - 9 = 90 of scroll; with smooth
        // scrolling off, the scroll from action 7 takes effect at once.
        val scroll = ScrollView(main).apply {
            addView(View(main).apply { minimumHeight = 99 })
            measure(0, 0)
            layout(0, 0, 9, 9)
            isSmoothScrollingEnabled = false
        }
        run(scroll, 7)
        assertEquals(90, scroll.scrollY)
        // Action 28 starts an InitRunningThread, so the content stays hidden until its post runs.
        val activity = act("plan.InitializeRunning", 28)
        assertEquals(View.GONE, shown(activity, R.id.contentView))
        // Joins the worker, then idles the main looper so the posted view change runs.
        Thread.getAllStackTraces().keys.filterIsInstance<runplan.InitRunningThread>().forEach(Thread::join)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, shown(activity, R.id.loadingView))
        // Action 9 on MainActivity is expected to fail with a cast error.
        assertThrows(ClassCastException::class.java) { run(main, 9) }
    }

    @Test
    fun connectFlowAndNotificationTipDoTheirWork() {
        for ((action, name) in mapOf(10 to "connect.Connect", 11 to "connect.LimitConnect")) {
            // With this device type set, the first pass must end with exactly one shown dialog.
            DeviceTypeUtil.deviceType = "DEVICE_2503"
            val activity = act(name, action)
            run(activity, action)
            assertEquals(1, ShadowDialog.getShownDialogs().size)
            dialog()!!.positiveButton.performClick()
            DeviceTypeUtil.deviceType = null
            // With no device type, this run is expected to start SyncLoadingActivity itself,
            // giving two starts in all.
            run(activity, action)
            repeat(2) { assertEquals(".function.connect.SyncLoadingActivity", shadowOf(activity).nextStartedActivity.component!!.shortClassName) }
            ShadowDialog.reset()
        }
        // Touching main here puts it on ScreenStack before action 12 runs.
        assertFalse(main.isFinishing)
        val intent = shadowOf(act("connect.SyncLoading", 12)).nextStartedActivity
        // 0x10008000 is FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK, as in startToNewTask,
        // and main is now finishing as well.
        assertTrue(main.isFinishing && intent.component!!.shortClassName == ".function.main.MainActivity" && intent.flags == 0x10008000)
        val activity = act("notification.NotifiManager", 27) { themeColor = ThemeColor("") }
        dialog()!!.apply {
            assertEquals(0xFFFFFFFF.toInt(), positiveButton.currentTextColor)
            // Ticking the box before the positive click makes the listener save the preference.
            checkBox.isChecked = true
            positiveButton.performClick()
        }
        ShadowDialog.reset()
        // With the preference saved, the tip dialog is expected not to appear again.
        run(activity, 27)
        assertNull(dialog())
    }
}

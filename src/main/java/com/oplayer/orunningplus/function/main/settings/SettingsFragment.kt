/*
 * Settings fragment that inflates its layout into a binding kept in mBind, plus two guide
 * listeners that share Ref counters with whoever creates them.
 */
package com.oplayer.orunningplus.function.main.settings

import android.app.Fragment
import android.os.Bundle
import android.view.*
import com.oplayer.orunningplus.R
import com.oplayer.orunningplus.databinding.FragmentSettingsBinding
import guide.GuideOverlay
import kotlin.jvm.internal.Ref

class SettingsFragment : Fragment() {
    var mBind: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentSettingsBinding(inflater.inflate(R.layout.fragment_settings, container, false)).also { mBind = it }.root

    fun requireActivity() = activity!!
}

/**
 * Each run counts one page and dismisses the guide once strategy passes strategyStep; for example,
 * with a step of 2 and a start of 0, the third run dismisses.
 */
class GuidePageListener(val strategy: Ref.IntRef, val strategyStep: Ref.IntRef, val guideHolder: Ref.ObjectRef<GuideOverlay>) : Runnable {
    override fun run() {
        if (++strategy.element > strategyStep.element) guideHolder.element.dismiss()
    }
}

/**
 * Pushes strategy past strategyStep, so the next page run dismisses the guide.
 */
class GuideDismissListener(val strategy: Ref.IntRef, val strategyStep: Ref.IntRef) : Runnable {
    override fun run() {
        strategy.element = strategyStep.element + 1
    }
}

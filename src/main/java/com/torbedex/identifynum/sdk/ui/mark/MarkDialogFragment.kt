/*
 * Shows a dialog that lets the user tag a phone number with one of five preset categories or a
 * free-text label, and optionally block or unblock it. onCreateDialog reads the arguments, builds
 * the item list, inflates the binding, wires listeners in initView and then builds the
 * PromptDialog, in that order. Tapping Tag sends a MarkRequest and changes the block state only if
 * the checkbox differs from the state looked up at start. In scene 0 a ten-second countdown
 * finishes the host activity unless the user touches an item or the checkbox first.
 */
package com.torbedex.identifynum.sdk.ui.mark

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.transsion.widgetslib.R as WidgetsLibR
import com.transsion.widgetslib.dialog.PromptDialog
import com.torbedex.identifynum.KeyboardUtils
import com.torbedex.identifynum.sdk.MyBundleManager
import com.torbedex.identifynum.sdk.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.BlockedNumberUtils
import kotlinx.coroutines.Dispatchers
import unnamed.MarkAdapter
import unnamed.MarkDialogBinding
import unnamed.MarkItem
import unnamed.MarkRequest
import unnamed.PromptDialogController
import unnamed.DensityUtil
import unnamed.OsVersionReporter
import kotlinx.coroutines.SupervisorJob
import com.syteno.baselib.utils.ToastUtil

internal class MarkDialogFragment() : DialogFragment() {
    /**
     * Holds the activity and binding through weak references, so a pending timer does not keep
     * them reachable; when time runs out it hides the label and finishes the activity.
     */
    class TagCountDownTimer(
        context: FragmentActivity?,
        rootBinding: MarkDialogBinding,
        time: Long,
        interval: Long
    ) : CountDownTimer(time, interval) {
        private val activityRef = WeakReference<FragmentActivity>(context)
        private val bindingRef = WeakReference<MarkDialogBinding>(rootBinding)
        override fun onFinish() {
            bindingRef.get()?.let {
                it.countDownView.visibility = View.GONE
            }
            activityRef.get()?.finish()
        }

        override fun onTick(millisUntilFinished: Long) {
            bindingRef.get()?.let {
                it.countDownView.isVisible = true
                try {
                    // The shown seconds round up: with 9,400 ms left it shows 9 + 1 = 10, and
                    // below 1,000 ms it still shows 1, so the label never reads 0.
                    it.countDownView.text = String.format(
                        it.countDownView.resources.getString(R.string.aegis_count_down),
                        millisUntilFinished / 1000 + 1
                    )
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * Non-null only between onCreateDialog and onDestroyView; getBinding throws through
     * requireNotNull outside that window.
     */
    private var binding: MarkDialogBinding? = null
    private var scene = 0
    private lateinit var number: String

    /**
     * The SupervisorJob keeps one failing block or unblock launch from cancelling the others, and
     * the main dispatcher lets launched code touch views.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var operType: Int = 0
    private lateinit var items: List<MarkItem>

    private lateinit var promptDialog: PromptDialog

    private fun getBinding(): MarkDialogBinding = requireNotNull(binding)

    /**
     * Resolved on first use, which must come after the dialog exists, because requireDialog throws
     * before that; only listeners that fire after the dialog is shown touch it.
     */
    private val positiveButtonLazy = lazy { (requireDialog() as PromptDialog).getButton(DialogInterface.BUTTON_POSITIVE) }
    private fun getPositiveButton() = positiveButtonLazy.value

    /**
     * A missing "num" gives an empty string, and missing ints give 0, which selects scene 0 and
     * its countdown.
     */
    private fun readArguments() {
        arguments?.let {
            scene = it.getInt("type")
            number = it.getString("num", "")
            operType = it.getInt("operType")
        }
    }

    private var isEmergencyNumber: Boolean = false
    private var isMarked: Boolean = false
    private var settingBlockState: Boolean = false

    /**
     * Only scene 0 gets the auto-close timer: 10,000 ms total with 1,000 ms ticks.
     */
    private fun startCountDown() {
        if (scene == 0) {
            countDownTimer = TagCountDownTimer(
                activity,
                getBinding(),
                10000L,
                1000
            )
            countDownTimer?.start()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        getBinding().recyclerView.apply {
            layoutManager = GridLayoutManager(this@MarkDialogFragment.context, 2)
            addItemDecoration(GridItemDecoration(2))
            adapter = MarkAdapter(
                layoutInflater,
                items
            ) {
                // Picking free text (marker 0) shows the input and enables Tag only for non-blank
                // text; picking a preset hides the input and enables Tag; deselecting disables
                // Tag. Every tap cancels the countdown so the dialog stays open.
                if (it.isSelected) {
                    if (it.marker == 0) {
                        getBinding().inputContainer.visibility = View.VISIBLE
                        getBinding().clearButton.visibility = if (getBinding().editText.text.toString().isEmpty()) View.GONE else View.VISIBLE
                        getBinding().editText.postDelayed(object : Runnable {
                            override fun run() {
                                try {
                                    // Clearing this flag lets the dialog window take the soft
                                    // keyboard; it runs 200 ms after the input container is made
                                    // visible.
                                    promptDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                                    KeyboardUtils.showKeyboard(getBinding().editText)
                                } catch (e: Throwable) {
                                }
                            }
                        }, 200)
                        // For example, "  " trims to length 0 and leaves Tag disabled.
                        getPositiveButton().isEnabled =
                            getBinding().editText.text.trim().length > 0
                        OsVersionReporter.reportEvent(101460000395L, "aegis_mpop_markother", null)
                    } else {
                        getBinding().editText.clearFocus()
                        KeyboardUtils.hideKeyboard(getBinding().editText)
                        getBinding().inputContainer.visibility = View.GONE
                        getPositiveButton().isEnabled = true
                    }
                } else {
                    if (it.marker == 0) {
                        getBinding().editText.clearFocus()
                        KeyboardUtils.hideKeyboard(getBinding().editText)
                        getBinding().inputContainer.visibility = View.GONE
                    }
                    getPositiveButton().isEnabled = false
                }
                countDownTimer?.cancel()
                getBinding().countDownView.isVisible = false
            }
        }
        getBinding().editText.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // The clear button uses the untrimmed text, so "  " shows the clear button while
                // Tag stays disabled.
                override fun afterTextChanged(s: Editable?) {
                    getPositiveButton().isEnabled =
                        getBinding().editText.text.trim().length > 0
                    getBinding().clearButton.visibility = if (getBinding().editText.text.toString().isEmpty()) View.GONE else View.VISIBLE
                }
            })
        }
        getBinding().clearButton.setOnClickListener {
            getBinding().editText.setText("")
        }
        // The settingBlockState guard keeps the programmatic check from the lookup below from
        // counting as user input, so it does not stop the countdown.
        getBinding().blockCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (settingBlockState) return@setOnCheckedChangeListener
            countDownTimer?.cancel()
            getBinding().countDownView.isVisible = false
        }
        // Emergency numbers are never blocked: the checkbox is disabled, the lookup is skipped and
        // Tag makes no block calls.
        isEmergencyNumber = PhoneNumberUtils.isEmergencyNumber(number)
        getBinding().blockCheckBox.isEnabled = !isEmergencyNumber
        if (!isEmergencyNumber) {
            scope.launch {
                try {
                    // isMarked keeps the blocked state at open time, which Tag compares with the
                    // checkbox; a failed lookup leaves it false.
                    isMarked = BlockedNumberUtils.isBlocked(requireContext(), number)
                    settingBlockState = true
                    getBinding().blockCheckBox.isChecked = isMarked
                    settingBlockState = false
                }catch (e:Throwable){

                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Started here rather than in onCreateDialog, once the binding and dialog both exist.
        startCountDown()
        if (scene == 0) {
            // Posted to the root so the title view exists when the controller fields are read.
            getBinding().root.post {
                // Restyle the dialog title through the widget library's private controller
                val promptDialogClass = Class.forName("com.transsion.widgetslib.dialog.PromptDialog")
                val mController = promptDialogClass.getDeclaredField("mController")
                mController.isAccessible = true
                val controller = mController.get(promptDialog)
                val controllerClass = PromptDialogController::class.java
                val mTitle = controllerClass.getDeclaredField("mTitleView")
                mTitle.isAccessible = true
                (mTitle.get(controller) as? ViewGroup)?.run {
                    findViewById<TextView>(WidgetsLibR.id.text_title)?.apply {
                        setTextSize(14f)
                        try {
                            setTextColor(this@MarkDialogFragment.resources.getColor(R.color.os_text_secondary_color))
                        }catch (e:Throwable){

                        }
                        setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                    }
                }
            }
        }
    }

    /**
     * Gives each left-column cell 4 dp on its right and each right-column cell 4 dp on its left,
     * for an 8 dp gap, and every row after the first 8 dp on top; index 3 with two spans gets left
     * 4 dp, top 8 dp, right 0.
     */
    private class GridItemDecoration(private val spanCount: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val childIndex = parent.getChildAdapterPosition(view)
            outRect.set(
                if (childIndex % spanCount == 0) 0 else DensityUtil.dpToPx(4F),
                if (childIndex < spanCount) 0 else DensityUtil.dpToPx(8F),
                if (childIndex % spanCount == 0) DensityUtil.dpToPx(4F) else 0,
                0
            )
        }
    }

    private var countDownTimer: TagCountDownTimer? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        readArguments()
        
        // Each marker id also indexes the string array, so it needs at least nine entries; marker
        // 0, the free-text choice, is placed last.
        items = resources.getStringArray(R.array.marker_list).let {
            listOf(
                MarkItem(
                    1,
                    it[1],
                    false
                ),
                MarkItem(
                    2,
                    it[2],
                    false
                ),
                MarkItem(
                    3,
                    it[3],
                    false
                ),
                MarkItem(
                    4,
                    it[4],
                    false
                ),
                MarkItem(
                    8,
                    it[8],
                    false
                ),
                MarkItem(
                    0,
                    it[0],
                    false
                ),
            )
        }

        binding = MarkDialogBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )
        // initView runs before promptDialog is assigned; its callbacks read promptDialog only on
        // later user taps.
        initView()
        promptDialog = (createPromptDialog())
        return promptDialog
    }

    private fun createPromptDialog(): PromptDialog {
        return PromptDialog.Builder(requireContext()).apply {
            setInputDialog(true)
            setCancelable(true)
            setView(getBinding().root)
            setTitle(
                if (scene == 0) {
                    R.string.mark_dialog_title
                } else {
                    R.string.tags
                }
            )
            // Cancel only hides the keyboard when the free-text item is selected; closing then
            // reaches onDismiss.
            setNegativeButton(R.string.cancel) { _, _ ->
                val selectedItem = items.find {
                    it.isSelected
                }
                if (selectedItem?.marker == 0) {
                    getBinding().editText.clearFocus()
                    KeyboardUtils.hideKeyboard(getBinding().editText)
                }
            }
            setCanceledOnTouchOutside(false)
            // With nothing selected nothing is sent; otherwise the marker id goes as a string and
            // markerName is the trimmed text only for marker 0.
            setPositiveButton(R.string.tag) { dialog, _ ->
                run {
                    val selectItem = items.find {
                        it.isSelected
                    }
                    selectItem?.run {
                        if (marker == 0) {
                            getBinding().editText.clearFocus()
                            KeyboardUtils.hideKeyboard(getBinding().editText)
                        }
                        val request = MarkRequest(
                            num = number,
                            marker = marker.toString(),
                            markerName = if (marker == 0) {
                                getBinding().editText.text.trim().toString()
                            } else {
                                ""
                            },
                            operType = operType
                        )
                        MyBundleManager.mark(request)
                        ToastUtil.showToast(R.string.your_tag_has_been_received)
                        if (!isEmergencyNumber) {
                            // Block only when the number was unblocked and is now checked, unblock
                            // only in the reverse case; an unchanged checkbox makes no call.
                            if (!isMarked && getBinding().blockCheckBox.isChecked) {
                                blockNumber()
                            } else if (isMarked && !getBinding().blockCheckBox.isChecked) {
                                unblockNumber()
                            }
                        }
                        // "type" is the position in items, not the marker id: marker 8 reports 4
                        // and marker 0 reports 5.
                        OsVersionReporter.reportEvent(
                            101460000394L,
                            "aegis_mpop_mark",
                            hashMapOf(
                                "scene" to "$scene",
                                "type" to "${items.indexOf(selectItem)}"
                            )
                        )
                    }
                }
            }
        }.create()
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun blockNumber() {
        // Runs in the fragment's scope, which onDestroyView does not cancel, so the call is not
        // cut short by the dialog closing.
        scope.launch {
            BlockedNumberUtils.addBlockedNumber(
                requireContext(),
                number,
                null
            )
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun unblockNumber() {
        scope.launch {
            BlockedNumberUtils.unblockNumber(
                requireContext(),
                number
            )
        }
    }

    override fun onDestroyView() {
        // Cancelling here stops a pending onFinish from finishing the activity after the view is
        // gone; binding is cleared only after super.onDestroyView.
        countDownTimer?.cancel()
        countDownTimer = null
        promptDialog.window?.run {
            KeyboardUtils.hideKeyboardForWindow(this)
        }
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // However the dialog closes (cancel, Tag or outside touch), the host activity ends with
        // it, except when it is recreated for a configuration change.
        if (!requireActivity().isChangingConfigurations) {
            requireActivity().finish()
        }
    }

    companion object
}

/*
 * Shows a panel of six tags for the phone number in num, and sends the tag the user picks. On
 * construction it inflates its binding and picks six marker entries from a string array based on
 * the detected country code, with US as the fallback. Five labels send a mark request at once. The
 * sixth fades the panel out and opens a text-input dialog for a custom tag. Callers set num, type
 * and operType first. Type 0 turns on a ten-second auto-close timer and dark dialog styling, and
 * the layout closes itself through onCloseListener.
 */
package com.torbedex.identifynum.sdk.ui.mark

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat

import com.transsion.widgetslib.dialog.PromptDialog
import com.torbedex.identifynum.sdk.MyBundleManager
import com.torbedex.identifynum.sdk.R
import com.transsion.dialer.aegis.ThemeUtils

import java.lang.ref.WeakReference

import unnamed.AppContextHolder
import unnamed.DensityUtil
import unnamed.LengthLimitWatcher
import unnamed.MarkLayoutBinding
import unnamed.MarkRequest
import unnamed.OsVersionReporter
import unnamed.CountryCodeDetector
import com.syteno.baselib.utils.ToastUtil

class MarkLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val layoutInflater = LayoutInflater.from(context)
    private val binding: MarkLayoutBinding
    /**
     * The array is indexed by marker code, so it needs at least 27 entries because index 26 is
     * read.
     */
    private val markerNames = resources.getStringArray(R.array.marker_list)
    /**
     * Holds exactly six entries in a fixed slot order; bindItemClicks reads slots 0 to 5 and
     * submitOther reads slot 5, so both country lists must keep six entries in this order.
     */
    private val markItems: List<MarkItem>
    /**
     * Value 0 enables the close timer, the dark dialog colours and closing through onCloseListener
     * when the dialog is dismissed; any other value makes dismissal finish the host Activity. It
     * is also reported as the event "scene".
     */
    var type = 0
    /**
     * Passed unchanged into every MarkRequest.
     */
    var operType = 0
    /**
     * Empty by default, so it must be set before the user taps a tag or it is sent empty.
     */
    var num: String = ""

    private var closeTimer: CloseTimer? = null
    /**
     * Set by the dialog's setEditText callback and read later by applyCursorColor and submitOther.
     */
    var mInputEditText: EditText? = null
    var onCloseListener: (() -> Unit)? = null

    init {
        // Inflation attaches to this layout and must happen before bindItemClicks touches the
        // binding.
        binding = MarkLayoutBinding.inflate(layoutInflater, this, true)
        // 根据国家动态生成标记列表
        // 国家返回空则兜底US
        val country = CountryCodeDetector.getInstance(AppContextHolder.get()).detectCountryCode()?.uppercase() ?: "US"
        // Both lists share slots 0, 1, 2 and 5 (markers 1, 24, 3, 0) and differ only in slots 3
        // and 4. For example, in CN itemServices shows markerNames[23] and sends "23", while
        // elsewhere it shows markerNames[25] and sends "25".
        markItems = when (country) {
            "CN" -> listOf(
                MarkItem(1, markerNames[1], false),
                MarkItem(24, markerNames[24], false),
                MarkItem(3, markerNames[3], false),
                MarkItem(23, markerNames[23], false),
                MarkItem(22, markerNames[22], false),
                MarkItem(0, markerNames[0], false)
            )
            else -> listOf(
                MarkItem(1, markerNames[1], false),
                MarkItem(24, markerNames[24], false),
                MarkItem(3, markerNames[3], false),
                MarkItem(25, markerNames[25], false),
                MarkItem(26, markerNames[26], false),
                MarkItem(0, markerNames[0], false)
            )
        }

        // 初始化标记项点击事件
        bindItemClicks()
    }

    private fun bindItemClicks() {
        val saleLayout: MarkItem = markItems[0]
        binding.itemSales.text = saleLayout.name
        binding.itemSales.setOnClickListener {
            submitMarker(saleLayout)
        }
        val robocallLayout: MarkItem = markItems[1]
        binding.itemRobocall.text = robocallLayout.name
        binding.itemRobocall.setOnClickListener {
            submitMarker(robocallLayout)
        }
        val scamLayout: MarkItem = markItems[2]
        binding.itemScam.text = scamLayout.name
        binding.itemScam.setOnClickListener {
            submitMarker(scamLayout)
        }
        val servicesLayout: MarkItem = markItems[3]
        binding.itemServices.text = servicesLayout.name
        binding.itemServices.setOnClickListener {
            submitMarker(servicesLayout)
        }
        val govLayout: MarkItem = markItems[4]
        binding.itemGov.text = govLayout.name
        binding.itemGov.setOnClickListener {
            submitMarker(govLayout)
        }
        // This slot submits nothing directly: it animates the panel away and then asks for free
        // text.
        binding.itemOther.text = markItems[5].name
        binding.itemOther.setOnClickListener {
            animateDismiss()
        }
        binding.closeButton.setOnClickListener {
            onCloseListener?.invoke()
        }
        // Detects the country a second time, so its result must match the one used in init for the
        // delivery icon to line up with the CN labels.
        applyDeliveryIcon()
    }

    /**
     * 启动来电标记自动关闭计时器
     */
    fun startCloseTimer() {
        // The timer runs only for type 0, so other scenes stay open until the user acts.
        if (type == 0) {
            // Ten seconds in one-second ticks; onTick is empty, so only onFinish has an effect.
            closeTimer = CloseTimer(this, 10 * 1000, 1000)
            closeTimer?.start()
        }
    }

    /**
     * 取消来电标记自动关闭计时器
     */
    private fun cancelCloseTimer() {
        closeTimer?.cancel()
        // Clearing the reference makes repeated cancels harmless.
        closeTimer = null
    }

    /**
     * 标记项实体类
     */
    private data class MarkItem(var marker: Int, val name: String, var isSelected: Boolean)

    /**
     * Exposes the title so the host can set its text.
     */
    fun getTitleView(): TextView {
        return binding.title
    }

    /**
     * 设置标记展开
     * @param expand true 展开标记 false 收起标记
     */
    fun setExpand(expand: Boolean) {
        // Expanded uses CHAIN_SPREAD with no outer margins. Collapsed uses CHAIN_SPREAD_INSIDE
        // with 17 dp margins. ConstraintLayout reads chain style only from a chain's head view, so
        // it is set on itemSales and itemServices, while itemScam and itemOther get the end
        // margins.
        if (expand) {
            // 修改间隔样式
            // 销售标签
            var layoutParams: LayoutParams = binding.itemSales.layoutParams as LayoutParams
            layoutParams.horizontalChainStyle = LayoutParams.CHAIN_SPREAD
            layoutParams.marginStart = 0
            // Assigning the params back is what makes the view lay out again.
            binding.itemSales.layoutParams = layoutParams
            // 服务标签
            layoutParams = binding.itemServices.layoutParams as LayoutParams
            layoutParams.horizontalChainStyle = LayoutParams.CHAIN_SPREAD
            layoutParams.marginStart = 0
            binding.itemServices.layoutParams = layoutParams
            // 诈骗标签
            layoutParams = binding.itemScam.layoutParams as LayoutParams
            layoutParams.marginEnd = 0
            binding.itemScam.layoutParams = layoutParams
            // 其他标签
            layoutParams = binding.itemOther.layoutParams as LayoutParams
            layoutParams.marginEnd = 0
            binding.itemOther.layoutParams = layoutParams
        } else {
            // 修改间隔样式
            // 销售标签
            var layoutParams: LayoutParams = binding.itemSales.layoutParams as LayoutParams
            layoutParams.horizontalChainStyle = LayoutParams.CHAIN_SPREAD_INSIDE
            layoutParams.marginStart = DensityUtil.dpToPx(17f)
            binding.itemSales.layoutParams = layoutParams
            // 服务标签
            layoutParams = binding.itemServices.layoutParams as LayoutParams
            layoutParams.horizontalChainStyle = LayoutParams.CHAIN_SPREAD_INSIDE
            layoutParams.marginStart = DensityUtil.dpToPx(17f)
            binding.itemServices.layoutParams = layoutParams
            // 诈骗标签
            layoutParams = binding.itemScam.layoutParams as LayoutParams
            layoutParams.marginEnd = DensityUtil.dpToPx(17f)
            binding.itemScam.layoutParams = layoutParams
            // 其他标签
            layoutParams = binding.itemOther.layoutParams as LayoutParams
            layoutParams.marginEnd = DensityUtil.dpToPx(17f)
            binding.itemOther.layoutParams = layoutParams
        }
    }

    /**
     * Gives all six labels the same text colour and icon tint list, and resets the close button's
     * text.
     */
    fun applyColors() {
        // 设置文字颜色
        binding.title.setTextColor(resources.getColor(R.color.mark_title_color, null))
        val labelItemTextColor = resources.getColor(R.color.mark_item_text_color_2, null)
        val iconColors: ColorStateList = resources.getColorStateList(R.color.mark_item_icon_color, null)
        binding.itemSales.setTextColor(labelItemTextColor)
        TextViewCompat.setCompoundDrawableTintList(binding.itemSales, iconColors)
        binding.itemRobocall.setTextColor(labelItemTextColor)
        TextViewCompat.setCompoundDrawableTintList(binding.itemRobocall, iconColors)
        binding.itemScam.setTextColor(labelItemTextColor)
        TextViewCompat.setCompoundDrawableTintList(binding.itemScam, iconColors)
        binding.itemServices.setTextColor(labelItemTextColor)
        TextViewCompat.setCompoundDrawableTintList(binding.itemServices, iconColors)
        binding.itemGov.setTextColor(labelItemTextColor)
        TextViewCompat.setCompoundDrawableTintList(binding.itemGov, iconColors)
        binding.itemOther.setTextColor(labelItemTextColor)
        TextViewCompat.setCompoundDrawableTintList(binding.itemOther, iconColors)
        binding.closeButton.setText(R.string.aegis_close)
        binding.closeButton.setTextColor(labelItemTextColor)
    }

    /**
     * Only for CN, this puts the delivery icon above itemGov's text. setCompoundDrawables uses the
     * drawable's own bounds, which is why they are set to 28 dp first.
     */
    private fun applyDeliveryIcon() {
        val country = CountryCodeDetector.getInstance(AppContextHolder.get()).detectCountryCode()?.uppercase() ?: "US"
        if ("CN" == country) {
            val drawable = resources.getDrawable(R.drawable.ic_delivery)
            // 设置 Delivery 图标样式 28*28
            drawable.setBounds(0, 0, DensityUtil.dpToPx(28f), DensityUtil.dpToPx(28f))
            // 设置图标到上方
            binding.itemGov.setCompoundDrawables(null, drawable, null, null)
        }
    }

    /**
     * Builds a 2 dp square cursor and colours it like the positive button, from one of two
     * sources.
     */
    private fun applyCursorColor(positive: TextView?) {
        // 设置光标颜色
        val cursorSize = DensityUtil.dpToPx(2f)
        val cursor = GradientDrawable()
        cursor.shape = GradientDrawable.RECTANGLE
        cursor.setSize(cursorSize, cursorSize)
        // 如果为 XOS 系统，则使用特定的颜色常量
        if ("xos" == ThemeUtils.getSystemProperty(context, "ro.tranos.type")) {
            positive?.setTextColor(resources.getColor(R.color.os_platform_basic_color_xos))
            cursor.setColor(resources.getColor(R.color.os_platform_basic_color_xos))
        } else {
            // 否则使用主题属性的颜色
            val color = ThemeUtils.resolveThemeResourceId(context.theme, R.attr.os_platform_basic_color)
            positive?.setTextColor(resources.getColor(color))
            cursor.setColor(resources.getColor(color))
        }
        // Does nothing while mInputEditText is null; it relies on the dialog's setEditText
        // callback having run during show().
        mInputEditText?.setTextCursorDrawable(cursor)
    }

    /**
     * 父布局为 ConstraintLayout，添加渐隐缩小动画
     */
    private fun animateDismiss() {
        // 自定义透明度与缩放动画
        val alphaAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        // Alpha goes from 1 to 0 and scale from 1 to 0.8, played together over 200 ms.
        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.8f)
        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.8f)
        val animSet = AnimatorSet()
        animSet.playTogether(alphaAnim, scaleX, scaleY)
        animSet.duration = 200
        animSet.addListener(object : AnimatorListenerAdapter() {
            // The dialog opens only after the fade ends, and the panel is left transparent and
            // shrunk.
            override fun onAnimationEnd(animation: Animator) {
                showOtherInputDialog()
            }
        })
        animSet.start()
    }

    private fun showOtherInputDialog() {
        OsVersionReporter.reportEvent(101460000395L, "aegis_mpop_markother", null)
        val activity = context as? Activity
        // If the context is not an Activity, both checks are false and the dialog still opens. A
        // finishing or destroyed Activity closes the panel instead.
        if (activity?.isFinishing == true || activity?.isDestroyed == true) {
            onCloseListener?.invoke()
            return
        }
        val builder = PromptDialog.Builder(context)
        builder.setInputDialog(true)
        builder.setTitle(R.string.other)
            .setEditText(null, resources.getString(R.string.please_enter_a_type), { editText: EditText? ->
                // 存储 EditText 引用
                mInputEditText = editText
                if (type == 0) {
                    editText?.setTextColor(Color.parseColor("#DEDEDE"))
                    editText?.setHintTextColor(Color.parseColor("#66DEDEDE"))
                }
                editText?.requestFocus()

                // Posting defers the button lookup until the dialog exists. The initial check
                // disables the button at 0.4 alpha when the field is empty or whitespace-only.
                editText?.post {
                    val confirmButton = builder.dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    // 获取按钮后立即执行一次检查和限制
                    val content = mInputEditText?.text.toString()
                    // Trims every character at or below a space, so input like "   " counts as
                    // empty.
                    val trim = content.trim { it <= ' ' }
                    confirmButton.isEnabled = !TextUtils.isEmpty(trim)
                    confirmButton.alpha = if (TextUtils.isEmpty(trim)) 0.4f else 1.0f

                    // 然后再添加监听器
                    mInputEditText?.addTextChangedListener(LengthLimitWatcher(40, object : LengthLimitWatcher.Callback {
                        // The watcher's verdict alone controls the button from here on: enabled
                        // and opaque when true, disabled and dimmed when false.
                        override fun onResult(available: Boolean) {
                            confirmButton.isEnabled = available
                            confirmButton.alpha = if (available) 1.0f else 0.4f
                        }
                    }))
                }
            })
            .setNegativeButton(if (type == 0) R.string.aegis_close else R.string.cancel, null)
            .setPositiveButton(R.string.agree) { dialog: DialogInterface?, which: Int ->
                submitOther()
            }

        val promptDialog = builder.create()
        // For type 0, dismissal hands closing to onCloseListener; for other types it ends the host
        // Activity.
        promptDialog.setOnDismissListener { dialog: DialogInterface? ->
            if (type == 0) {
                onCloseListener?.invoke()
            } else {
                (context as? Activity)?.finish()
            }
        }
        if (type == 0) {
            promptDialog.window?.setBackgroundDrawable(resources.getDrawable(R.drawable.aegis_dialog_bg))
            // On show, the title is recoloured and its grandparent's background is cleared so
            // aegis_dialog_bg shows through. This assumes the title has two ViewGroup ancestors.
            promptDialog.setOnShowListener { dialog: DialogInterface? ->
                // 对话框显示时触发
                val window = promptDialog.window
                val textTitle = window?.decorView?.findViewById<TextView>(R.id.text_title)
                textTitle?.setTextColor(Color.parseColor("#DEDEDE"))
                val parent  = textTitle?.parent as ViewGroup
                val grandparent = parent.parent as ViewGroup
                grandparent.setBackgroundColor(Color.TRANSPARENT)
                promptDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#B3DEDEDE"))
            }
        }
        promptDialog.show()

        // Called after show() because the dialog's buttons and EditText are only available once it
        // is shown.
        applyCursorColor(promptDialog.getButton(DialogInterface.BUTTON_POSITIVE))

        // Stops the countdown so it cannot close the panel while the user types.
        cancelCloseTimer()
    }

    /**
     * The report sends the slot index, while the request sends the marker code. For example,
     * tapping itemScam reports type "2" and sends marker "3".
     */
    private fun submitMarker(item: MarkItem) {
        // 上报标记类型
        OsVersionReporter.reportEvent(101460000394L, "aegis_mpop_mark", hashMapOf("scene" to type.toString(), "type" to markItems.indexOf(item).toString()))
        // 发送标记数据
        val markRequest = MarkRequest(num, item.marker.toString(), "", operType)
        MyBundleManager.mark(markRequest)
        // 显示Toast
        ToastUtil.showToast(R.string.your_tag_has_been_received)

        // 取消计时器并关闭界面
        cancelCloseTimer()
        // Closing is left entirely to the host listener; nothing happens if it is null.
        onCloseListener?.invoke()
    }

    /**
     * Reports slot "5" and sends slot 5's marker (code 0) along with the typed text. It does not
     * close anything itself; closing comes from the dialog's dismiss listener.
     */
    private fun submitOther() {
        // 上报标记类型
        OsVersionReporter.reportEvent(101460000394L, "aegis_mpop_mark", hashMapOf("scene" to type.toString(), "type" to "5"))
        val otype: String = mInputEditText?.text?.trim().toString()
        val markRequest = MarkRequest(num, markItems.get(5).marker.toString(), otype, operType)
        MyBundleManager.mark(markRequest)
        ToastUtil.showToast(R.string.your_tag_has_been_received)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling on detach keeps onFinish from firing for a layout that is no longer shown.
        cancelCloseTimer()
    }

    /**
     * Holds the layout only weakly, so a pending countdown does not keep a detached layout in
     * memory.
     */
    private class CloseTimer(root: MarkLayout?, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        private val layoutRef = WeakReference<MarkLayout?>(root)

        override fun onTick(millisUntilFinished: Long) {
        }

        /**
         * If the layout has already been collected, the countdown ends without effect.
         */
        override fun onFinish() {
            val markLayout = layoutRef.get()
            markLayout?.onCloseListener?.invoke()
        }
    }
}

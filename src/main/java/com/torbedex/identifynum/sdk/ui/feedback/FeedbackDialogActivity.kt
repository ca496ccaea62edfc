/*
 * Runs the feedback flow as a bottom sheet of pages. The main page offers a carrier-name
 * correction or a report, and a report goes through a reason list and then a contact page. Each
 * page's binding is inflated on its first visit and kept in a field, so a later visit reuses the
 * same views and any text typed there. Each page gets close handlers that call dismissDialog and
 * back handlers that call popPage. Submitting either form sends the intent's number with the typed
 * text to MyBundleManager, shows a thank-you toast and closes the whole sheet.
 */
package com.torbedex.identifynum.sdk.ui.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.transsion.widgetsbottomsheet.bottomsheet.OSBaseCloseBottomSheetDialog
import com.torbedex.identifynum.KeyboardUtils
import com.torbedex.identifynum.sdk.MyBundleManager
import com.torbedex.identifynum.sdk.R
import com.transsion.dialer.aegis.ThemeUtils
import java.util.Locale
import unnamed.CarrierBinding
import unnamed.OsSkinUtils
import unnamed.ContactDetailsBinding
import unnamed.CorrectItem
import unnamed.DensityUtil
import unnamed.FeedbackDialogBinding
import unnamed.FontScaleHelper
import unnamed.AppContextHolder
import unnamed.ReportAdapter
import unnamed.ReportItem
import unnamed.ReportListBinding
import unnamed.ReportNum
import unnamed.SheetBinding
import com.syteno.baselib.utils.ToastUtil

public class FeedbackDialogActivity : OSBaseCloseBottomSheetDialog() {
    /**
     * These stay null until initView or the matching show method inflates them; the getters below
     * throw if they are read earlier.
     */
    private var binding: FeedbackDialogBinding? = null
    private var sheetBinding: SheetBinding? = null
    private var contactDetailsBinding: ContactDetailsBinding? = null
    private var carrierBinding: CarrierBinding? = null
    private var reportListBinding: ReportListBinding? = null

    /**
     * Filled once in onCreate and sent with every submitted ReportNum or CorrectItem.
     */
    private var number: String = ""
    /**
     * -1 before any form is opened, 1 after the carrier page, 2 after the report list; the contact
     * page keeps 2. The keyboard lambda reads it.
     */
    private var pageType: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Density, context and both theme calls run before super.onCreate so the window and later
        // inflation use them.
        FontScaleHelper.setCustomDensity(this)
        AppContextHolder.setContext(this)
        OsSkinUtils.applyTheme(
            this,
            R.style.OS_Theme_AppCompat_hios_NoActionBar_Transparent,
            R.style.OS_Theme_AppCompat_xos_NoActionBar_Transparent,
            R.style.OS_Theme_AppCompat_itel_NoActionBar_Transparent
        )
        ThemeUtils.applyTheme(this)
        super.onCreate(savedInstanceState)
        // The intent keeps the extra across recreation. A missing extra leaves the number empty.
        number = intent.getStringExtra("num") ?: ""
        setExpandable(false)
    }

    /**
     * These getters use !!, so they are only valid after the matching binding has been inflated.
     */
    private fun getBinding() = binding!!

    private fun getContactDetailsBinding() = contactDetailsBinding!!

    private fun getCarrierBinding() = carrierBinding!!

    private fun getReportListBinding() = reportListBinding!!

    private fun isRtl(): Boolean {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }

    // 获取导航条的高度
    private fun getNavigationBarHeight(): Int {
        // getIdentifier returns 0 when the platform has no such dimen, and the method then reports
        // a height of 0.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId != 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    override fun isFullHeight(): Boolean {
        return false
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        // Outside taps cancel the sheet only when the navigation bar is taller than 5dp in pixels.
        // A missing resource gives 0, so taps outside are then ignored.
        return getNavigationBarHeight() > DensityUtil.dpToPx(5F)
    }

    public override fun initView() {
        // Binds the sheet's container, then builds the main page with its two entries, each
        // opening its own form.
        sheetBinding = SheetBinding.bind(getContainer())
        binding = FeedbackDialogBinding.inflate(layoutInflater)
        showPage(getBinding().root).setTitle(getString(R.string.feedback))
        getBinding().incorrectCarrierName.setOnClickListener {
            showIncorrectCarrierPage()
        }
        getBinding().reportThisNumber.setOnClickListener {
            showReportListPage()
        }
    }

    private fun applyHorizontalMargins(view: TextView) {
        val configuration = resources.configuration ?: return
        // Full screen means the "expand" extra is false or the smallest width is 360dp or less.
        // For example, 320dp with expand true is full screen.
        val isFullScreen =
            !(intent.getBooleanExtra("expand", true) && configuration.smallestScreenWidthDp > 360)
        val isTabletOrSmallDevice = configuration.smallestScreenWidthDp > 600

        // For 320dp full screen and not over 600dp, the margin is 72dp. For a smallest width of
        // 800dp with expand true, the margin is 80dp in portrait and 92dp in landscape. A 700dp
        // device with expand false also takes the else branch.
        val marginPx = when {
            isFullScreen && !isTabletOrSmallDevice -> DensityUtil.dpToPx(72F) // 全面屏 dp=72
            else -> {
                if (configuration.screenWidthDp < configuration.screenHeightDp)
                    DensityUtil.dpToPx(80F)
                else
                    DensityUtil.dpToPx(92F) // 平板dp=92
            }
        }
        view.layoutParams?.let {
            // The cast is unchecked, so the view's parent must supply MarginLayoutParams; a null
            // layoutParams skips the margins.
            val layoutParams = it as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = marginPx
            layoutParams.marginEnd = marginPx
        }
    }

    /**
     * 联系方式界面
     *
     * @param report 举报类型
     */
    private fun showContactDetailsPage(report: ReportItem) {
        // Inflation and the text watcher run only on the first visit.
        if (contactDetailsBinding == null) {
            contactDetailsBinding = ContactDetailsBinding.inflate(layoutInflater)
            getContactDetailsBinding().situationRequiredEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val situation = getContactDetailsBinding().situationRequiredEt.text.toString().trim()
                    getContactDetailsBinding().contactDetailsSubmit.isEnabled = situation.isNotEmpty()
                    // The counter and the button use the trimmed text, so "  ab " shows "2/140"
                    // and enables submit; the detail sent below is the untrimmed text.
                    getContactDetailsBinding().situationCount.text = "${situation.length}/140"
                }

            })
            // afterTextChanged fires only on edits, so the counter's starting value is set here.
            getContactDetailsBinding().situationCount.text = "0/140"
            // Aligns the contact field to the reading side in right-to-left locales.
            getContactDetailsBinding().contactDetailsEt.gravity =
                if (isRtl()) Gravity.END else Gravity.START
        }
        // Set on every visit, outside the null check, because the listener captures the report
        // item chosen for this visit.
        getContactDetailsBinding().contactDetailsSubmit.setOnClickListener {
            val detail = getContactDetailsBinding().situationRequiredEt.text.toString()
            val contact = getContactDetailsBinding().contactDetailsEt.text.toString()
            // Holds the selected item's type and name, the detail text and the optional contact
            // text.
            val reportNum = ReportNum(
                num = number,
                reportType = report.type,
                reportName = report.name,
                detail = detail,
                contact = contact
            )
            MyBundleManager.reportNum(reportNum)
            ToastUtil.showToast(R.string.thanks_for_your_feedback)
            dismissDialog()
        }
        applyHorizontalMargins(getContactDetailsBinding().contactDetailsSubmit)
        showPage(getContactDetailsBinding().root)
            .setTitle(getString(R.string.report))
            .setOnCloseClickListener {
                // Hides the soft keyboard opened by this page's text fields before the sheet or
                // page goes away.
                KeyboardUtils.hideKeyboard(window.decorView)
                dismissDialog()
            }
            .setOnBackClickListener {
                KeyboardUtils.hideKeyboard(window.decorView)
                popPage()
            }
    }

    /**
     * 错误的运营商界面
     */
    private fun showIncorrectCarrierPage() {
        // Set before the page is shown so the keyboard lambda moves this page's submit button.
        pageType = 1
        if (carrierBinding == null) {
            carrierBinding = CarrierBinding.inflate(layoutInflater)
            // Submit stays disabled until the trimmed carrier name is non-empty.
            getCarrierBinding().correctCarrierNameRequiredEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val carrierName = getCarrierBinding().correctCarrierNameRequiredEt.text.toString().trim()
                    getCarrierBinding().correctCarrierNameSubmit.isEnabled = carrierName.isNotEmpty()
                }

            })
            // Set once inside the null check, since its inputs are the fixed number and this
            // page's own fields.
            getCarrierBinding().correctCarrierNameSubmit.setOnClickListener {
                // 错误的运营商
                val carrierName = getCarrierBinding().correctCarrierNameRequiredEt.text.toString()
                val contact = getCarrierBinding().contactDetailsEt.text.toString()
                // Sends the number, the untrimmed carrier name, two empty strings and the contact
                // text.
                val correctItem = CorrectItem(number, carrierName, "", "", contact)
                MyBundleManager.correctMark(correctItem)
                ToastUtil.showToast(R.string.thanks_for_your_feedback)
                dismissDialog()
            }
            getCarrierBinding().contactDetailsEt.gravity =
                if (isRtl()) Gravity.END else Gravity.START
        }
        // Margins are recomputed on each visit from the current configuration.
        applyHorizontalMargins(getCarrierBinding().correctCarrierNameSubmit)
        showPage(getCarrierBinding().root)
            .setTitle(getString(R.string.incorrect_carrier_name))
            .setOnCloseClickListener {
                KeyboardUtils.hideKeyboard(window.decorView)
                dismissDialog()
            }
            .setOnBackClickListener {
                KeyboardUtils.hideKeyboard(window.decorView)
                popPage()
            }
    }

    /**
     * 举报列表界面
     */
    private fun showReportListPage() {
        pageType = 2
        if (reportListBinding == null) {
            reportListBinding = ReportListBinding.inflate(layoutInflater)
            getReportListBinding().recyclerView.layoutManager = LinearLayoutManager(this)
            // The array needs at least five entries; types 1 to 5 map to positions 0 to 4.
            val items = resources.getStringArray(R.array.report_list)
            val list = listOf(
                ReportItem(
                    type = 1,
                    name = items[0],
                    isSelected = false,
                ),
                ReportItem(
                    type = 2,
                    name = items[1],
                    isSelected = false,
                ),
                ReportItem(
                    type = 3,
                    name = items[2],
                    isSelected = false,
                ),
                ReportItem(
                    type = 4,
                    name = items[3],
                    isSelected = false,
                ),
                ReportItem(
                    type = 5,
                    name = items[4],
                    isSelected = false,
                ),
            )
            // Preselecting the first reason gives the lookup on Next a match. first throws if no
            // item is selected.
            list[0].isSelected = true
            getReportListBinding().recyclerView.adapter = ReportAdapter(layoutInflater, list)
            getReportListBinding().reportThisNumberNext.setOnClickListener {
                // Opens the contact page with whichever item is selected when Next is tapped.
                showContactDetailsPage(list.first { report -> report.isSelected })
            }
            // Unlike the other two pages, this page's margins are set only when it is first
            // inflated.
            applyHorizontalMargins(getReportListBinding().reportThisNumberNext)
        }
        showPage(getReportListBinding().root)
            .setTitle(getString(R.string.report_this_number))
            .setOnCloseClickListener {
                KeyboardUtils.hideKeyboard(window.decorView)
                dismissDialog()
            }
            .setOnBackClickListener {
                KeyboardUtils.hideKeyboard(window.decorView)
                popPage()
            }
    }

    /**
     * 键盘弹出或收起时调整提交按钮的上边距
     */
    private fun registerKeyboardListener(): (Boolean, Int) -> Unit = { visible, _ ->
        if (pageType == 1 && carrierBinding != null) {
            // The returned lambda takes keyboard visibility and ignores its second Int. With
            // pageType 1 and the carrier page built, it moves that submit button; with -1, or with
            // a binding still null, nothing changes.
            val layoutParams =
                getCarrierBinding().correctCarrierNameSubmit.layoutParams as ViewGroup.MarginLayoutParams
            // A shown keyboard gives a 20dp top margin and a hidden one 68dp, keeping the button
            // in view above the keyboard.
            if (visible) {
                layoutParams.topMargin = DensityUtil.dpToPx(20F)
            } else {
                layoutParams.topMargin = DensityUtil.dpToPx(68F)
            }
            // Assigning layoutParams back makes the view lay out again with the new margin.
            getCarrierBinding().correctCarrierNameSubmit.layoutParams = layoutParams
        } else if (pageType == 2 && contactDetailsBinding != null) {
            // pageType 2 stands for the report list, and the contact page is only reached from it,
            // so this branch moves the contact page's submit button.
            val layoutParams =
                getContactDetailsBinding().contactDetailsSubmit.layoutParams as ViewGroup.MarginLayoutParams
            if (visible) {
                layoutParams.topMargin = DensityUtil.dpToPx(20F)
            } else {
                layoutParams.topMargin = DensityUtil.dpToPx(68F)
            }
            getContactDetailsBinding().contactDetailsSubmit.layoutParams = layoutParams
        }
    }

}

/*
 * A bottom dialog takes the user through a small page flow for one phone number: a start page, a
 * carrier-name correction form, a list of report reasons, and a report text form. The carrier form
 * submits through MyBundleManager.correctMark and the report form through
 * MyBundleManager.reportNum; both then dismiss. The three secondary pages sit in view stubs that
 * are inflated on their first visit and then kept. Each show method first hides every page and the
 * keyboard, then sets state, title and retry-button visibility, so the retry button and back press
 * can step back one page.
 */
package com.torbedex.identifynum.sdk.ui.feedback

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbedex.identifynum.KeyboardUtils
import com.torbedex.identifynum.sdk.MyBundleManager
import com.torbedex.identifynum.sdk.R
import unnamed.BottomBackDialog
import unnamed.CarrierPageBinding
import unnamed.CommentPageBinding
import unnamed.CorrectItem
import unnamed.FeedbackBinding
import unnamed.ReportAdapter
import unnamed.ReportItem
import unnamed.ReportNum
import unnamed.ReportPageBinding
import com.syteno.baselib.utils.ToastUtil

class FeedbackDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null getter throws if it is used
     * outside that window.
     */
    private var _binding: FeedbackBinding? = null
    private val binding: FeedbackBinding
        get() = _binding!!

    // 0 = feedback page, 1 = carrier page, 2 = report list page, 3 = report form
    private var state: Int = 0
    /**
     * Stays null until showReportForm inflates its stub, which is why hideAllPages checks the
     * nullable field before touching the page.
     */
    private var _commentBinding: CommentPageBinding? = null
    private val commentBinding: CommentPageBinding
        get() = _commentBinding!!

    /**
     * Stays null until showCarrierPage first inflates the carrier stub.
     */
    private var _carrierBinding: CarrierPageBinding? = null
    private val carrierBinding: CarrierPageBinding
        get() = _carrierBinding!!

    /**
     * Stays null until showReportListPage first inflates the report stub.
     */
    private var _reportBinding: ReportPageBinding? = null
    private val reportBinding: ReportPageBinding
        get() = _reportBinding!!


    /**
     * Filled at the end of onViewCreated. Submit handlers read it when clicked, not when they are
     * created, so they see the argument value. It is empty when the argument is absent.
     */
    private var num: String = ""
    companion object {
        /**
         * The number is stored under "param_num", the same key onViewCreated reads back.
         */
        fun show(fragmentManager: FragmentManager, num: String) {
            FeedbackDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("param_num", num)
                }
            }.show(fragmentManager, "INSDK-FeedbackDialogFragment")
        }
    }

    // Goes back one page from the current state.
    private fun showPageForState() {
        // State 0 matches no branch, so a call on the start page does nothing; the retry button is
        // hidden there anyway.
        when (state) {
            1 -> showFeedbackPage()
            2 -> showFeedbackPage()
            3 -> showReportListPage()
        }
    }
    private fun hideAllPages() {
        // The keyboard is hidden before switching so it does not stay open over a page with no
        // focused field.
        dialog?.window?.let {
            KeyboardUtils.hideKeyboardForWindow(it)
        }
        binding.feedbackPage.isGone = true
        if (_carrierBinding != null) {
            carrierBinding.root.isGone = true
        }
        if (_reportBinding != null) {
            reportBinding.root.isGone = true
        }
        if (_commentBinding != null) {
            commentBinding.root.isGone = true
        }
    }

    private fun showReportForm(sn: ReportItem) {
        hideAllPages()
        state = 3
        binding.titleTv.text = getString(R.string.report)
        binding.retryBtn.isVisible = true

        if (_commentBinding == null) {
            // ViewStub.inflate replaces the stub in its parent, so it may run only once; the null
            // check ensures that.
            _commentBinding = CommentPageBinding.bind(binding.commentStub.inflate())
            commentBinding.situationEt.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // The handler recomputes from the field itself. For example, 12 typed characters
                // show "12/140" and enable submit, and clearing the field disables it.
                override fun afterTextChanged(s: Editable?) {
                    val input = commentBinding.situationEt.text.toString()
                    commentBinding.submitBtn.isEnabled = input.isNotEmpty()
                    commentBinding.counterTv.text = "${input.length}/140"
                }
            })
            // The watcher fires only on edits, so the counter needs its starting text here.
            commentBinding.counterTv.text = "0/140"
        }
        // Unlike the carrier handler, this one is set on every visit, outside the null check, so
        // it captures the reason item chosen on the latest pass through the list page.
        commentBinding.submitBtn.setOnClickListener {
            val reportNum = commentBinding.situationEt.text.toString()
            val contact = commentBinding.contactEt.text.toString()

            // Combines the number, the chosen reason's type and name, the typed situation and the
            // contact text.
            val item = ReportNum(num, sn.type, sn.name, reportNum, contact)
            MyBundleManager.reportNum(item)
            ToastUtil.showToast(R.string.thanks_for_your_feedback)
            dismiss()
        }
        commentBinding.root.isVisible = true
    }

    private fun showFeedbackPage() {
        hideAllPages()
        state = 0
        binding.titleTv.text = getString(R.string.feedback)
        binding.retryBtn.isGone = true
        binding.feedbackPage.isVisible = true
    }

    private fun showCarrierPage() {
        hideAllPages()
        state = 1
        binding.titleTv.text = getString(R.string.incorrect_carrier_name)
        binding.retryBtn.isVisible = true

        if (_carrierBinding == null) {
            _carrierBinding = CarrierPageBinding.bind(binding.carrierStub.inflate())
            carrierBinding.carrierNameEt.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val input = carrierBinding.carrierNameEt.text.toString()
                    carrierBinding.submitBtn.isEnabled = input.isNotEmpty()
                }
            })
            // Set once inside the null check, because it reads only the current field contents and
            // num.
            carrierBinding.submitBtn.setOnClickListener {
                val carrierName = carrierBinding.carrierNameEt.text.toString()
                val contact = carrierBinding.contactEt.text.toString()

                // The two middle arguments are passed as empty strings.
                val item = CorrectItem(num, carrierName, "", "", contact)
                MyBundleManager.correctMark(item)
                ToastUtil.showToast(R.string.thanks_for_your_feedback)
                dismiss()
            }
        }
        carrierBinding.root.isVisible = true
    }

    private fun showReportListPage() {
        hideAllPages()
        state = 2
        binding.titleTv.text = getString(R.string.report_this_number)
        binding.retryBtn.isVisible = true

        if (_reportBinding == null) {
            _reportBinding = ReportPageBinding.bind(binding.reportStub.inflate())
            reportBinding.recyclerView.apply {
                layoutManager = LinearLayoutManager(this@FeedbackDialogFragment.context)
                // The string array must have at least five entries, or indexing throws. Types 1 to
                // 5 map to array positions 0 to 4.
                val reportList = this@FeedbackDialogFragment.resources.getStringArray(R.array.report_list).let {
                    mutableListOf(
                        ReportItem(1, it[0], false),
                        ReportItem(2, it[1], false),
                        ReportItem(3, it[2], false),
                        ReportItem(4, it[3], false),
                        ReportItem(5, it[4], false)
                    )
                }
                // The first reason is preselected so the submit handler finds a selected item even
                // if the user taps nothing.
                reportList[0].isSelected = true
                adapter = ReportAdapter(
                    layoutInflater, reportList
                )
                reportBinding.submitBtn.setOnClickListener {
                    // Reads isSelected from the same item objects given to the adapter; first
                    // throws NoSuchElementException if none is selected.
                    val sn = reportList.first { it.isSelected }
                    showReportForm(sn)
                }
            }

        }
        reportBinding.root.isVisible = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomBackDialog(
            requireContext()
        ) {
            // On the first page the back press is left to the dialog; otherwise go back one page.
            val isFirstPage = state == 0
            if (!isFirstPage) showPageForState()
            isFirstPage
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // All page bindings are dropped with the view, so after recreation every stub starts
        // uninflated again and each page is rebuilt on its next visit.
        _binding = null
        _carrierBinding = null
        _reportBinding = null
        _commentBinding = null
    }

    /**
     * Every dismissal outside a configuration change also finishes the host activity: close, either
     * submit, or back on the first page. requireActivity() throws if the fragment is already detached.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // During a configuration change the dialog is recreated, so the activity is kept.
        if (!requireActivity().isChangingConfigurations) {
            requireActivity().finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.retryBtn.setOnClickListener {
            showPageForState()
        }
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        binding.carrierBtn.setOnClickListener {
            showCarrierPage()
        }
        binding.reportBtn.setOnClickListener {
            showReportListPage()
        }
        // Resets state to 0 even when the view is recreated while another page was showing.
        showFeedbackPage()

        // Read after the click listeners are attached; no click can run before this method
        // returns, so handlers never see the initial empty value.
        num = arguments?.getString("param_num") ?: ""
    }
}

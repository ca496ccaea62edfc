/*
 * A bottom-sheet activity that lets the user pick which groups a contact belongs to and create new
 * groups. The caller starts it for a result, passing a contact id and the preselected group ids.
 * GroupModel fills the shared groupList and reports back through onRefresh, which hands that list
 * to GroupViewModel. The view model's LiveData then drive the adapter, the title and the confirm
 * button. The add icon pushes a create page onto the sheet. The showCreateView flag and the typed
 * name survive recreation through saved state, and a ContactSaveService completion whose action is
 * "create_new_label" reloads the list.
 */
package com.transsion.contacts.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.contacts.ContactSaveService
import com.android.contacts.R
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper
import com.transsion.widgetsbottomsheet.bottomsheet.OSBaseBottomSheetDialog
import com.torbedex.identifynum.KeyboardUtils
import unnamed.ContactGroupCreateFragmentBinding
import unnamed.ContactGroupListAdapter
import unnamed.ContactGroupListDialogBinding
import unnamed.ByteLengthTextWatcher
import unnamed.GroupModel
import unnamed.GroupRefreshListener
import unnamed.GroupViewModel
import unnamed.GroupListItem
import unnamed.OsSkinUtils
import unnamed.FontScaleHelper
import unnamed.ThemeResolver
import java.util.ArrayList

class ContactGroupDialog : OSBaseBottomSheetDialog(), GroupRefreshListener, ContactSaveService.Listener {

    /**
     * Both bindings inflate on first access, so touching mCreateBinding builds the create layout
     * even if that page is never shown.
     */
    private val mListBinding by lazy {
        ContactGroupListDialogBinding.inflate(layoutInflater)
    }

    private val mCreateBinding by lazy {
        ContactGroupCreateFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity, so the checked state survives configuration changes.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this).get(GroupViewModel::class.java)
    }

    /**
     * Stays null until the first non-empty group list arrives.
     */
    private var groupAdapter: ContactGroupListAdapter? = null

    /**
     * True while the create page is on top; back, pause, resume and saved state all branch on it.
     */
    private var showCreateView = false
    private var inputGroupName: String? = null
    /**
     * Only assigned in setupCreateView, which is why removal elsewhere checks isInitialized first.
     */
    lateinit var textWatcher: ByteLengthTextWatcher

    /**
     * Defaults to 0 when the extra is missing.
     */
    private var contactId: Long = 0L
    private var selectedGroupIds: LongArray? = null

    /**
     * The density and theme helpers and the saved flags all run before super.onCreate, so they are
     * already set when the base class runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        FontScaleHelper.setCustomDensity(this)
        OsSkinUtils.applyTheme(
            this,
            R.style.CONTACT_BOTTOM_SHEET_DIALOG_HIOS,
            R.style.CONTACT_BOTTOM_SHEET_DIALOG_XOS,
            R.style.CONTACT_BOTTOM_SHEET_DIALOG_ITEL
        )
        ThemeResolver.apply(this)

        savedInstanceState?.let {
            showCreateView = it.getBoolean(KEY_SHOW_CREATE_VIEW)
            inputGroupName = it.getString(KEY_INPUT_GROUP_NAME)
        }

        super.onCreate(savedInstanceState)
        ContactSaveService.registerListener(this)
        // The preselected ids are pushed only on a fresh start; after recreation the retained view
        // model keeps the user's current checks.
        if (savedInstanceState == null) {
            mViewModel.setSelectedIds(selectedGroupIds)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::textWatcher.isInitialized) {
            mCreateBinding.name.editText?.removeTextChangedListener(textWatcher)
        }
        // Pairs with registerListener in onCreate.
        ContactSaveService.unregisterListener(this)
    }

    /**
     * Fixed-height sheet that cannot be dragged but closes on an outside touch.
     */
    override fun isFullHeight() = false

    override fun isDraggable(): Boolean = false

    override fun isCanceledOnTouchOutside() = true

    override fun initView() {
        // The intent is read first so contactId and the selection exist before the views and
        // observers use them.
        readIntent(intent)

        setShowDragBar(true)
        setExpandable(false)

        setupListView()
        observeViewModel()
        loadGroupList()

        // Posted so the root has been measured before the button width is derived from it.
        mListBinding.root.post {
            adjustListButtonWidth()
        }
    }

    private fun readIntent(intent: Intent?) {
        // A null intent or a missing array leaves the defaults, with selectedGroupIds null.
        intent?.let {
            contactId = it.getLongExtra("key_contact_id", 0L)
            selectedGroupIds = it.getLongArrayExtra("key_group_list_selected")
        }
    }

    /**
     * Shared with GroupModel, which fills it; onRefresh passes this same instance to the view
     * model.
     */
    private val groupList = ArrayList<GroupListItem>()

    private fun loadGroupList() {
        // Skipped while finishing or destroyed; the first real call creates mGroupModel lazily.
        if (isViewAttached) {
            mGroupModel.reload()
        }
    }

    private val isLargeScreen: Boolean
        get() = resources.configuration.smallestScreenWidthDp >= 600

    private val isViewAttached: Boolean
        get() = !isDestroyed && !isFinishing

    private fun setupListView() {
        showPage(mListBinding.root).apply {
            setOnCloseClickListener { onCloseClick(it) }
            setShowTitleBar(true)
            setTitle(R.string.contact_group)
        }

        mListBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mListBinding.icon.setOnClickListener { onAddGroupClick(it) }

        // After recreation with the create page open, that page is pushed again, posted so it
        // lands on top of the list page set up here.
        if (showCreateView) {
            mListBinding.icon.post { onAddGroupDeferred() }
        }

        mListBinding.confirmButton.setOnClickListener { onSaveClick(it) }
        // Stays disabled until allSelectedLiveData reports true.
        mListBinding.confirmButton.isEnabled = false
        OverScrollDecorHelper.setUpOverScroll(mListBinding.recyclerView, 0)
    }

    private fun observeViewModel() {
        mViewModel.groupsLiveData.observe(this) { groups ->
            if (!isViewAttached) return@observe

            // An empty list shows the empty state and leaves any existing adapter untouched.
            if (groups.isEmpty()) {
                showEmptyState()
            } else {
                setEmptyVisibility(View.GONE)
                val adapter = groupAdapter
                if (adapter == null) {
                    groupAdapter = ContactGroupListAdapter(this, groups, mViewModel)
                    mListBinding.recyclerView.adapter = groupAdapter
                } else if (adapter.dataList === groups) {
                    adapter.notifyDataSetChanged()
                    mListBinding.recyclerView.scrollToPosition(0)
                } else {
                    groupAdapter = ContactGroupListAdapter(this, groups, mViewModel)
                    mListBinding.recyclerView.adapter = groupAdapter
                }
            }
        }

        mViewModel.checkedCountLiveData.observe(this) { count ->
            if (isViewAttached) {
                // For example, 3 checked groups give the plural string filled with 3, and 0 gives
                // the unselect string.
                if (count > 0) {
                    mListBinding.titleText.text =
                        resources.getQuantityString(R.plurals.selected_items_count_os, count, count)
                } else {
                    mListBinding.titleText.text = resources.getString(R.string.unselect)
                }
            }
        }

        mViewModel.allSelectedLiveData.observe(this) { allSelected ->
            if (isViewAttached) {
                mListBinding.confirmButton.isEnabled = allSelected
            }
        }
    }

    private fun onSaveClick(v: View) {
        // This runs before the checked names and ids are read, and both lists are returned as
        // strings under the two result keys.
        mViewModel.removeFromGroups(this, contactId)

        val groupNames: ArrayList<String> = mViewModel.getCheckedNames()
        val groupIds: ArrayList<String> = mViewModel.getCheckedIds()

        val resultIntent = Intent()
        resultIntent.putStringArrayListExtra("key_list_group_name", groupNames)
        resultIntent.putStringArrayListExtra("key_list_group_id", groupIds)

        // RESULT_OK is set before dismissing so the caller receives the lists.
        setResult(RESULT_OK, resultIntent)
        dismissDialog()
    }

    private fun onAddGroupClick(v: View) {
        showCreateView()
    }

    private fun onAddGroupDeferred() {
        showCreateView()
    }

    private fun onCloseClick(v: View) {
        finishCreateOrClose()
    }

    /**
     * On the list page, close dismisses the whole sheet rather than popping a page.
     */
    private fun finishCreateOrClose() {
        dismissDialog()
    }

    private fun onCloseClickInternal() {
        hideCreateView()
    }

    private fun onCreateGroupClick(v: View) {
        // The name is trimmed before being handed to the view model.
        val groupName = mCreateBinding.name.editText.text.toString().trim()
        val success = mViewModel.createGroup(this, groupName)
        // The page is closed and the text cleared only when creation succeeds.
        if (success) {
            hideCreateView()
            mCreateBinding.name.editText.setText("")
            inputGroupName = null
        }
        // Disabled in every case; only the text watcher enables it again.
        setCreateButtonEnabled(false)
    }

    private fun onCancelClick(v: View) {
        onCloseClickInternal()
    }

    private fun setCreateButtonEnabled(enabled: Boolean) {
        mCreateBinding.bg.isEnabled = enabled
    }

    /**
     * The create page is rebuilt on every call, and each call attaches a new watcher that
     * hideCreateView removes.
     */
    fun showCreateView() {
        loadCreateViewSetup()
        showPage(mCreateBinding.root).apply {
            setOnBackClickListener { onCancelClick(it) }
            setShowTitleBar(true)
            setTitle(R.string.create_a_new_group)
        }

        scheduleKeyboardShow()
        showCreateView = true
    }

    private fun loadCreateViewSetup() {
        setupCreateView()
    }

    /**
     * Callback from GroupModel once groupList is filled; the model is destroyed right after the
     * hand-off.
     */
    override fun onRefresh() {
        if (isViewAttached) {
            mViewModel.setGroups(groupList)
        }
        mGroupModel.destroy()
    }

    private fun getEmptyIconRes(): Int {
        // Any osType other than "hios" or "xos" falls back to the hios icon.
        return when (ThemeResolver.osType) {
            "hios" -> R.drawable.os_ic_none_account_hios
            "xos" -> R.drawable.os_ic_none_account_xos
            else -> R.drawable.os_ic_none_account_hios
        }
    }

    private fun hideCreateView() {
        // The keyboard is hidden and the text cleared before the watcher is detached and the page
        // popped.
        KeyboardUtils.hideKeyboard(mCreateBinding.name.editText)
        inputGroupName = null
        mCreateBinding.name.editText.setText(null)

        if (::textWatcher.isInitialized) {
            mCreateBinding.name.editText.removeTextChangedListener(textWatcher)
        }

        popPage()
        showCreateView = false
    }

    private fun setEmptyVisibility(visibility: Int) {
        val stubView = mListBinding.stubProxy.root
        // The empty view and the group list are kept opposite; nothing changes when the stub root
        // is null.
        if (stubView != null) {
            stubView.visibility = visibility
            mListBinding.groupsGroup.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    private fun showEmptyState() {
        val viewStub = mListBinding.stubProxy.viewStub
        // Making the stub visible inflates it; the icon is set only while the proxy still returns
        // a stub.
        if (viewStub != null) {
            viewStub.visibility = View.VISIBLE
            val imageView = mListBinding.stubProxy.root.findViewById<ImageView>(R.id.empty_group_image)
            imageView?.setImageResource(getEmptyIconRes())
        }
        setEmptyVisibility(View.VISIBLE)
    }

    private fun scheduleKeyboardShow() {
        if (!isViewAttached) return
        // The keyboard is opened 350 ms later rather than at once, and not at all while finishing.
        mCreateBinding.root.postDelayed({ showKeyboard() }, 350L)
    }

    override fun onBackPressed() {
        // Back closes the create page first and leaves the sheet only from the list page.
        if (showCreateView) {
            hideCreateView()
        } else {
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or any other action does nothing.
        if (TextUtils.equals("create_new_label", intent?.action)) {
            loadGroupList()
        }
    }

    override fun onServiceCompleted(intent: Intent?) {
        // Service completions go through the same action check as new intents.
        onNewIntent(intent)
    }

    /**
     * Created lazily over the shared groupList, with this activity registered as its refresh
     * listener.
     */
    private val mGroupModel by lazy {
        GroupModel(this, groupList).apply { setListener(this@ContactGroupDialog) }
    }

    private fun showKeyboard() {
        KeyboardUtils.showKeyboard(mCreateBinding.name.editText)
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden while paused; onResume schedules it again if the create page is
        // still open.
        if (showCreateView) {
            mCreateBinding.name.clearFocus()
            KeyboardUtils.hideKeyboard(mCreateBinding.name)
        }
    }

    override fun onResume() {
        super.onResume()
        if (showCreateView) {
            scheduleKeyboardShow()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_SHOW_CREATE_VIEW, showCreateView)
        // The trimmed text is saved even when the create page is closed, which then stores
        // whatever is in the field.
        outState.putString(KEY_INPUT_GROUP_NAME, mCreateBinding.name.editText.text.toString().trim())
    }

    private fun setupCreateView() {
        // The byte limit comes from a resource, and the watcher's hasText callback toggles the
        // create button.
        val maxLength = resources.getInteger(R.integer.group_name_max_length_new)
        textWatcher = ByteLengthTextWatcher(maxLength) { hasText ->
            setCreateButtonEnabled(hasText)
        }
        mCreateBinding.name.editText.addTextChangedListener(textWatcher)
        mCreateBinding.bg.isEnabled = false
        mCreateBinding.bg.setOnClickListener { onCreateGroupClick(it) }

        mCreateBinding.name.editText.setHint(R.string.enter_group_name)
        // Restored text is put back with the cursor at its end.
        inputGroupName?.let {
            mCreateBinding.name.editText.setText(it)
            mCreateBinding.name.editText.setSelection(it.length)
        }

        if (isLargeScreen) {
            mCreateBinding.root.post {
                adjustCreateButtonWidth()
            }
        }

        // Resize the divider with the IME so the create page stays above the keyboard.
        ViewCompat.setWindowInsetsAnimationCallback(
            getContainer(),
            object : WindowInsetsAnimationCompat.Callback(
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE
            ) {
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                    // On each animation frame the divider height tracks the IME bottom inset,
                    // reaching 0 once the keyboard is hidden.
                    val param = mCreateBinding.topBg.layoutParams as ConstraintLayout.LayoutParams
                    param.height = imeInsets.bottom
                    mCreateBinding.topBg.layoutParams = param
                    return insets
                }
            }
        )
    }

    private fun adjustListButtonWidth() {
        if (isLargeScreen) {
            val rootWidth = mListBinding.root.measuredWidth
            // For example, a measured width of 1000 px gives a 460 px button.
            mListBinding.confirmButton.layoutParams.width = (rootWidth * 0.46).toInt()
        }
    }

    private fun adjustCreateButtonWidth() {
        val rootWidth = mCreateBinding.root.measuredWidth
        mCreateBinding.bg.layoutParams.width = (rootWidth * 0.46).toInt()
    }

    companion object {
        private const val KEY_SHOW_CREATE_VIEW = "show_create_view"
        private const val KEY_INPUT_GROUP_NAME = "input_group_name"

        /**
         * The caller gets the chosen groups back in onActivityResult under the requestCode it
         * passed.
         */
        fun start(activity: Activity, requestCode: Int, contactId: Long, selectedGroupIds: LongArray?) {
            val intent = Intent(activity, ContactGroupDialog::class.java)
            intent.putExtra("key_contact_id", contactId)
            intent.putExtra("key_group_list_selected", selectedGroupIds)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}

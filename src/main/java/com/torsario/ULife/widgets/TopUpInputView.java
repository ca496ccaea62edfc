/*
 * Implements a phone-number entry widget for mobile top-up, built on a LinearLayout whose children
 * come from a layout supplied by ULifeOSFactory. Each edit is checked against per-country length
 * rules, and a valid number is sent to TopUpUtil.getOperationByNumber after one second of quiet. A
 * loading animation runs during that lookup and the edit box is locked. The operator icon opens a
 * popup of the country's default operators. A single-line flexbox offers SIM numbers and past
 * top-up numbers as quick picks. setUp must run before any typing, because the text watcher, the
 * listener (called without null checks) and the operator list are installed only there. The shared
 * mLookupSeq counter makes stale lookup responses get ignored.
 */
package com.torsario.ULife.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.common.collect.Lists;
import com.google.i18n.phonenumbers.Phonenumber;
import com.torsario.ULife.Merchant.TopUp.util.TopUpUtil;
import com.torsario.ULife.OS.ULifeAthenaUtil;
import com.torsario.ULife.OS.ULifeCopyFromAppUtil;
import com.torsario.ULife.OS.ULifeOSFactory;
import com.torsario.ULife.OS.ULifeOperationIconDrawable;
import com.torsario.ULife.OS.ULifeThemeMgr;
import com.torsario.ULife.OS.UlifeLogUtil;
import com.torsario.ULife.model.ULifeModel;
import com.torsario.ulife.R;
import com.transsion.QuickPay.util.FillQuickPayInputManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import com.syteno.baselib.utils.ToastUtil;

/**
 * 充值输入号码界面
 */
public class TopUpInputView extends LinearLayout {

    /**
     * Message code for the debounced lookup; TextChange removes pending messages with it before it
     * queues a new one.
     */
    private static final int HANDLE_INPUT_CHANGE = 1;
    private final LinearLayout mIconLayout;
    private final ImageView mIcon;
    private final EditText editText;
    private final LottieAnimationView mLoadingView;
    private final ListPopupWindow mPopup;
    private final int mScreenWidth;
    private TextView mErrorTip;
    private final View mDivide;
    private ImageView mClearInput;
    private OnInputViewEventListener mListener;
    private String mCountryCode;
    /**
     * Empty until setUp replaces it; setOperation does nothing while it is empty.
     */
    private List<String> mOpList = Lists.newArrayList();
    /**
     * Operator currently shown in the icon. setOperation compares against it, and the popup uses
     * it to highlight the current row.
     */
    private String mDefOpName = "";
    /**
     * Incremented on every edit and every lookup; a response is applied only if its captured value
     * still matches. For example, lookup 3 starts, the user types (counter becomes 4), and the
     * response for 3 is dropped.
     */
    private int mLookupSeq;
    private FlexboxLayout switchNumberLayout;

    public TopUpInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(ULifeOSFactory.getULifeOSFactory().get_top_up_input_layout(), this);
        mIconLayout = findViewById(R.id.operation_icon_layout);
        mIcon = findViewById(R.id.operation_icon);
        editText = findViewById(R.id.number_inputView);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mLoadingView = findViewById(R.id.op_loading);
        mErrorTip = findViewById(R.id.error_tip);
        mClearInput = findViewById(R.id.op_clear_input);
        mDivide = findViewById(R.id.divide);
        switchNumberLayout = findViewById(R.id.flex_box_layout);
        ImageView mPickNumber = findViewById(R.id.pick_contact);
        mPickNumber.setOnClickListener(v -> {
            // Does nothing until setUp has supplied a listener.
            if (mListener != null) {
                mListener.pickContact();
                ULifeAthenaUtil.logEvent(101460000261L, "address_book_cl", null);
            }
        });
        mClearInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher installed in setUp, which hides the tip and
                // clear button; the explicit call then rebuilds the quick-pick row.
                editText.setText("");
                updateSwitchNumberLayout();
            }
        });
        // Only created here; its adapter, width, anchor and modality are set in setUp.
        mPopup = new ListPopupWindow(getContext(), null, 0, R.style.ULife_TopUpPopupWindowStyle);
        // Screen width in pixels, halved in setUp to cap the popup content width.
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        pn = new Phonenumber.PhoneNumber();
    }

    //延时处理输入事件
    private final Handler textChangeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == HANDLE_INPUT_CHANGE) {
                String s = (String) msg.obj;
                handleInput(s);
            }
        }
    };

    /**
     * Starts a lookup. It resets the icon, shows loading, locks the edit box, tells the listener
     * to disable, and captures a new sequence number. setOperation(mDefOpName) changes the icon
     * only when mDefOpName is empty, in which case it falls back to the first default operator.
     */
    private void handleInput(CharSequence s) {
        //检索电话号码对应的运营商
        ULifeAthenaUtil.logEvent(101460000304L, "topup_sim_input", null);
        setOperation(mDefOpName);
        setLoadingStatus(true);
        mListener.setEnable(false);
        updateSwitchNumberLayout();
        final int seq = ++mLookupSeq;
        TopUpUtil.getOperationByNumber(mCountryCode, (s.toString()), response -> {
            // Any edit made after this lookup started has bumped mLookupSeq, so the stale response
            // is discarded and the loading state is left to the newer flow.
            if (seq != mLookupSeq) {
                return;
            }
            // Non-200 responses only show a network toast and stop loading; the listener stays
            // disabled from the earlier call.
            if (response.code() != 200) {
                ToastUtil.showToast(R.string.net_error);
                setLoadingStatus(false);
                return;
            }
            String result = response.body();
            try {
                JSONObject resultObj = new JSONObject(result);
                String msg = resultObj.getString("msg");
                if (TextUtils.equals(msg, "success")) {
                    // If the returned code equals the current operator, setOperation returns early
                    // and onOpCheck is not called again.
                    setOperation(resultObj.getJSONObject("result").getString("operatorCode"));
                    mListener.setEnable(true);
                    mErrorTip.setVisibility(GONE);
                    setLoadingStatus(false);
                } else {
                    // Only "unknown operator" reveals the error tip; any other message is just
                    // toasted, and the listener stays disabled.
                    if (TextUtils.equals(msg, "unknown operator")) {
                        mErrorTip.setVisibility(VISIBLE);
                    }
                    ToastUtil.showToast(msg);
                    setLoadingStatus(false);
                }
            } catch (Exception e) {
                setLoadingStatus(false);
                UlifeLogUtil.i("ULIFE_TopUpUtil", "code error 2" + response.body());
            }
        });
    }

    /**
     * Measures every adapter row without constraints and returns the widest, capped at maxWidth.
     * With row widths 120 and 300 and a cap of 540 it returns 300; a 600-wide row returns 540 at
     * once. One view is reused as convertView while the view type stays the same.
     */
    private int measureMaxWidth(final ListAdapter listAdapter, final int maxWidth) {
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int count = listAdapter.getCount();

        int result = 0;
        int currentType = 0;
        View itemView = null;
        int itemType;
        for (int i = 0; i < count; i++) {
            itemType = listAdapter.getItemViewType(i);
            if (itemType != currentType) {
                itemView = null;
                currentType = itemType;
            }

            itemView = listAdapter.getView(i, itemView, null);
            itemView.measure(widthSpec, heightSpec);

            int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth >= maxWidth) {
                return maxWidth;
            }

            if (itemWidth > result) {
                result = itemWidth;
            }
        }
        return result;
    }

    /**
     * Locking the edit box while loading keeps the number from changing under a running lookup.
     */
    private void setLoadingStatus(boolean isLoading) {
        if (isLoading) {
            mLoadingView.playAnimation();
            mLoadingView.setVisibility(VISIBLE);
            editText.setEnabled(false);
        } else {
            mLoadingView.cancelAnimation();
            mLoadingView.setVisibility(GONE);
            editText.setEnabled(true);
        }
    }

    /**
     * An empty name means the first default operator. The icon changes and onOpCheck fires only
     * when the resolved name differs from mDefOpName. For example, with list [A, B], current A,
     * and input "", the name resolves to A and the method returns without change.
     */
    private void setOperation(String optName) {
        if (mOpList.isEmpty()) return;
        if (TextUtils.isEmpty(optName)) {
            optName = mOpList.get(0);
        }
        if (TextUtils.equals(mDefOpName, optName)) {
            return;
        }
        ULifeOperationIconDrawable mDrawable = new ULifeOperationIconDrawable(getContext());
        mDrawable.setOperationName(optName);
        mIcon.setImageDrawable(mDrawable);
        mListener.onOpCheck(optName);
        mDefOpName = optName;
    }


    private Phonenumber.PhoneNumber pn;

    /**
     * Setting the text fires the watcher, so a picked contact goes through the same validation and
     * delayed lookup as typed input.
     */
    public void fillPickNumber(Uri contactData) {
        String pickNumber = TopUpUtil.getNumberFromUri(contactData, getContext());
        editText.setText(TopUpUtil.formatNumberNoContryCode(pickNumber, mCountryCode));
    }

    public String getInputNumber() {
        // Removes only spaces; other characters pass through unchanged.
        return editText.getText().toString().replaceAll(" ", "");
    }

    /**
     * Checks only length and a leading zero, never digits. NG/PK accept 11 characters starting
     * with 0 or 10 without it: "08031234567" and "8031234567" both pass. KE/GH accept 10 with a
     * leading 0 or 9 without. Other countries, including a null code, accept 6 to 20 characters.
     */
    public boolean isValidNumber() {
        String number = editText.getText().toString().trim().replaceAll(" ", "");
        boolean state = false;
        if (TextUtils.equals(mCountryCode, "NG") || TextUtils.equals(mCountryCode, "PK")) {
            if (number.startsWith("0")) {
                if (number.length() == 11) {
                    state = true;
                }
            } else if (number.length() == 10) {
                state = true;
            }
        } else if (TextUtils.equals(mCountryCode, "KE") || TextUtils.equals(mCountryCode, "GH")) {
            if (number.startsWith("0")) {
                if (number.length() == 10) {
                    state = true;
                }
            } else if (number.length() == 9) {
                state = true;
            }
        } else {
            if (number.length() > 5 && number.length() < 21) {
                state = true;
            }
        }
        return state;
    }

    /**
     * The watcher is attached before setText, so the initial number is validated and may schedule
     * a lookup. That lookup runs after the one-second delay, by which time mOpList has been filled
     * below.
     */
    public void setUp(String country, String number, OnInputViewEventListener listener) {
        mListener = listener;
        mCountryCode = country;
        TextChange textChange = new TextChange();
        editText.addTextChangedListener(textChange);
        editText.setText(TopUpUtil.formatNumberNoContryCode(number, mCountryCode));
        // For an empty starting number, the error tip is reused to show the fill-in prompt.
        if (TextUtils.isEmpty(number)) {
            mErrorTip.setVisibility(VISIBLE);
            mErrorTip.setText(R.string.fill_top_number_tip);
        }
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //输入框获取焦点变色，删除键显示
                mDivide.setSelected(hasFocus);
                // The clear button appears only while the box has focus and holds text.
                mClearInput.setVisibility(hasFocus && !TextUtils.isEmpty(editText.getText()) ? VISIBLE : GONE);
            }
        });
        // Must return a non-empty list: get(0) below would throw otherwise.
        mOpList = TopUpUtil.getDefaultOperationList(country);

        ULifeOperationIconDrawable mDrawable = new ULifeOperationIconDrawable(getContext());
        mDrawable.setOperationName(mOpList.get(0));
        mIcon.setImageDrawable(mDrawable);
        mListener.onOpCheck(mOpList.get(0));
        mDefOpName = mOpList.get(0);
        PopupAdapter popupAdapter = new PopupAdapter();
        popupAdapter.setUp(mOpList);
        popupAdapter.setCountryName(country);
        mPopup.setAdapter(popupAdapter);
        // The popup width is the widest operator row, but never more than half the screen.
        mPopup.setContentWidth(measureMaxWidth(popupAdapter, mScreenWidth / 2));
        mPopup.setAnchorView(mIcon);
        mPopup.setModal(true);
        //运营商LOGO点击事件
        mIconLayout.setOnClickListener((v) -> {
            // The keyboard is hidden before the popup opens, and a second tap while it shows does
            // nothing.
            showOrHideKeyboard(false);
            if (!mPopup.isShowing()) {
                mPopup.show();
            }
        });
        //加载动画
        mLoadingView.setAnimation("loading_small.json");
        // The animation is only prepared here; setLoadingStatus starts and stops it.
        mLoadingView.loop(true);
        updateSwitchNumberLayout();
    }

    public void showOrHideKeyboard(boolean show) {
        // Posting defers the focus and keyboard work to the edit box's message queue. Hiding acts
        // only if the box actually has focus.
        editText.post(() -> {
            if (show) {
                editText.requestFocus();
                editText.setSelection(editText.getText().length());
                ULifeCopyFromAppUtil.forceOpenKeyboardFrom(getContext(), editText);
            } else {
                if (editText.hasFocus()) {
                    editText.clearFocus();
                    ULifeCopyFromAppUtil.hideKeyboardFrom(getContext(), editText);
                }
            }
        });
    }

    @SuppressLint({"MissingPermission", "SetTextI18n"})
    public void updateSwitchNumberLayout() {
        switchNumberLayout.removeAllViews();
        switchNumberLayout.setMaxLine(1);
        List<FillQuickPayInputManager.SwitchNumberInfo> switchNumberInfoList = Lists.newArrayList();
        SubscriptionManager subscriptionManager = SubscriptionManager.from(getContext());
        List<SubscriptionInfo> activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
        //添加sim卡信息
        if (activeSubscriptionInfoList != null && activeSubscriptionInfoList.size() > 0) {
            for (SubscriptionInfo info : activeSubscriptionInfoList) {
                String number = info.getNumber();
                if (TextUtils.isEmpty(number) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // When the subscription record has no number, the IMS-provided number is tried
                    // instead (Android 13+).
                    number = subscriptionManager.getPhoneNumber(info.getSubscriptionId(), SubscriptionManager.PHONE_NUMBER_SOURCE_IMS);
                }
                // Normalizes SIM numbers to the same country-less form used in the edit box, so
                // deduplication and selection compare like with like.
                number = TopUpUtil.formatNumberNoContryCode(number, mCountryCode);
                if (!TextUtils.isEmpty(number)) {
                    FillQuickPayInputManager.SimInfo simInfo = new FillQuickPayInputManager.SimInfo();
                    simInfo.simIndex = info.getSimSlotIndex();
                    simInfo.phoneNumber = number;
                    switchNumberInfoList.add(simInfo);
                }
            }
        }

        List<FillQuickPayInputManager.HistoryInfo> historyInfoList = TopUpUtil.getTopUpHistory(mCountryCode);
        List<FillQuickPayInputManager.SwitchNumberInfo> showNumberList = Lists.newArrayList();
        // Seeded with the SIM numbers, so HashSet.add returns false for a history number equal to
        // a SIM number or to an earlier history entry. For example, SIM "0803…" with history
        // ["0803…", "0701…", "0701…"] keeps a single "0701…". SIM numbers are not deduplicated
        // among themselves.
        Set<String> numberSet = new HashSet<>();
        for (FillQuickPayInputManager.SwitchNumberInfo info : switchNumberInfoList) {
            numberSet.add(info.phoneNumber);
        }
        for (FillQuickPayInputManager.HistoryInfo info : historyInfoList) {
            if (numberSet.add(info.phoneNumber)) {
                showNumberList.add(info);
            }
        }
        switchNumberInfoList.addAll(showNumberList);
        for (FillQuickPayInputManager.SwitchNumberInfo info : switchNumberInfoList) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.quick_pay_swicth_number_item, null);
            TextView textView = itemView.findViewById(R.id.number_item);
            if (TextUtils.equals(editText.getText().toString(), info.phoneNumber)) {
                itemView.setSelected(true);
            }
            if (info instanceof FillQuickPayInputManager.SimInfo) {
                // The label uses the 1-based slot, so slot 0 shows "SIM1".
                textView.setText("SIM" + (((FillQuickPayInputManager.SimInfo) info).simIndex + 1));
            } else if (info instanceof FillQuickPayInputManager.HistoryInfo) {
                String showNumber = info.phoneNumber;
                // History numbers longer than four characters are masked to "*" plus the last
                // four: "08031234567" shows "*4567".
                if (((FillQuickPayInputManager.HistoryInfo) info).phoneNumber.length() > 4) {
                    showNumber = "*" + ((FillQuickPayInputManager.HistoryInfo) info).phoneNumber.substring(((FillQuickPayInputManager.HistoryInfo) info).phoneNumber.length() - 4);
                }
                textView.setText(showNumber);
            }
            itemView.setOnClickListener((v) -> {

                // Keeps a single selected chip: only the tapped child stays selected.
                for (int i = 0; i < switchNumberLayout.getChildCount(); i++) {
                    View child = switchNumberLayout.getChildAt(i);
                    child.setSelected(v == child);
                }
                 // Setting the text fires the watcher, which revalidates and may start a lookup.
                 editText.setText(info.phoneNumber);
                if (info instanceof FillQuickPayInputManager.SimInfo) {
                    // The event id is offset by the slot: slot 0 logs 101460000302 as
                    // "topup_sim1_cl", and slot 1 logs 101460000303 as "topup_sim2_cl".
                    ULifeAthenaUtil.logEvent(((FillQuickPayInputManager.SimInfo) info).simIndex + 101460000302L,
                            "topup_sim" + (((FillQuickPayInputManager.SimInfo) info).simIndex + 1) + "_cl", null);
                }
            });
            switchNumberLayout.addView(itemView);
        }
    }

    /**
     * setEnable receives false whenever the number changes or a lookup starts. It receives true
     * after a successful lookup, or on a popup pick with a number that passes isValidNumber.
     */
    public interface OnInputViewEventListener {
        void pickContact();

        void onOpCheck(String opName);

        void setEnable(boolean enable);
    }

    /**
     * Each edit stops the loading state, disables the listener and invalidates in-flight lookups
     * before deciding whether to schedule a new one.
     */
    public class TextChange extends TextChangeAdapter {
        @Override
        public void afterTextChanged(Editable s) {
            setLoadingStatus(false);
            mListener.setEnable(false);
            mLookupSeq++;
            if (TextUtils.isEmpty(s)) {
                mErrorTip.setVisibility(GONE);
                mClearInput.setVisibility(GONE);
                updateSwitchNumberLayout();
                return;
            } else {
                mClearInput.setVisibility(VISIBLE);
            }
            // The pending lookup is removed before the validity check, so an edit that makes the
            // number invalid also cancels a lookup queued for earlier text. Only the last valid
            // text in a one-second window is looked up.
            if (textChangeHandler.hasMessages(HANDLE_INPUT_CHANGE)) {
                textChangeHandler.removeMessages(HANDLE_INPUT_CHANGE);
            }
            //有效号码才检索运营商,延迟1秒执行
            if (!isValidNumber()) {
                return;
            }
            Message msg = Message.obtain();
            msg.what = HANDLE_INPUT_CHANGE;
            // A String snapshot is queued because the Editable keeps changing while the message
            // waits.
            msg.obj = s.toString();
            textChangeHandler.sendMessageDelayed(msg, 1000);
        }
    }

    /**
     * The private constructor limits subclassing to classes nested in TopUpInputView; all three
     * callbacks do nothing by default.
     */
    public static abstract class TextChangeAdapter implements TextWatcher {
        private TextChangeAdapter() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * Backs the operator popup with one row per default operator. Each row shows a
     * country-corrected name and an icon, and the current operator is highlighted. Tapping a row
     * sets it as the chosen operator without a network lookup.
     */
    public class PopupAdapter extends BaseAdapter {


        private final List<String> opList = Lists.newArrayList();
        private int mOsBaseColorId;

        private PopupAdapter() {
        }

        /**
         * The operators are copied into the adapter's own list, so later reassignment of mOpList
         * does not change the rows.
         */
        private void setUp(List<String> ops) {
            opList.clear();
            opList.addAll(ops);
            mOsBaseColorId = ULifeThemeMgr.getResID(R.attr.os_platform_basic_color, TopUpInputView.this.getContext());
        }

        /**
         * Maps "Globacom" to "GLO" for the icon drawable; other names pass through unchanged.
         */
        private String transOpName(String opName) {
            if (TextUtils.equals(opName, "Globacom")) {
                return "GLO";
            }
            return opName;
        }

        @Override
        public int getCount() {
            return opList.size();
        }

        @Override
        public Object getItem(int position) {
            return opList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private String countryName="";
        private List<String> correctNameList = null;

        /**
         * Must be called before rows render: both the name correction and the Ghana Airtel icon
         * depend on it. setUp calls it before setAdapter.
         */
        public void setCountryName(String countryName) {
            this.countryName = countryName;
            correctNameList = ULifeModel.chooseRightOperationNameByCountry(countryName);
        }
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(TopUpInputView.this.getContext()).inflate(R.layout.opera_select_pop_list_item, parent, false);
                holder = new ViewHolder();

                holder.title = convertView.findViewById(R.id.opera_pop_name);
                holder.icon = convertView.findViewById(R.id.opera_pop_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String s = opList.get(position);
            String name = "";
            // The first matching candidate wins. "GLO GH" matches Globacom and "TIGO GH" matches
            // Airtel. Otherwise a candidate matches when, with hyphens and spaces removed, it
            // contains the operator name (case-sensitive): "MTN-GH" becomes "MTNGH", which
            // contains "MTN".
            if (correctNameList != null) {
                for (int i = 0; i < correctNameList.size(); i++) {
                    if (correctNameList.get(i).equals("GLO GH") && "Globacom".equals(s)) {
                        name = correctNameList.get(i);
                        break;
                    } else if (correctNameList.get(i).equals("TIGO GH") && "Airtel".equals(s)) {
                        //加纳airtel 要轉成Airtel Tigo
                        name = correctNameList.get(i);
                        break;
                    } else if (correctNameList.get(i).replace("-", "").replace(" ", "").contains(s)) {
                        name = correctNameList.get(i);
                        break;
                    }
                }
            }
            holder.title.setText(TextUtils.isEmpty(name) ? s : name);
            // The current operator's row keeps its existing background at alpha 25 of 255. Other
            // rows get a new fully opaque pressed-state drawable, so a recycled row does not keep
            // the faint look.
            if (TextUtils.equals(s, mDefOpName)) {
                convertView.getBackground().setAlpha(25);
            } else {
                convertView.setBackground(ContextCompat.getDrawable(convertView.getContext(), R.drawable.os_press_primary_bg));
                convertView.getBackground().setAlpha(255);
            }

            ULifeOperationIconDrawable mDrawable = new ULifeOperationIconDrawable(getContext());
            // Airtel in Ghana uses a dedicated drawable instead of the name-based icon.
            if (s != null && TextUtils.equals(s, "Airtel") && TextUtils.equals(countryName,"GH")) {
                holder.icon.setImageDrawable(getContext().getDrawable(R.drawable.ic_airteltigo));
            } else {
                mDrawable.setOperationName(transOpName(s));
                holder.icon.setImageDrawable(mDrawable);
            }
            // Selecting a row updates the icon with the same Ghana Airtel rule and notifies the
            // listener only on a real change. It clears the error tip and records the choice
            // before closing the popup.
            convertView.setOnClickListener((v) -> {
                String opName = s;
                ULifeOperationIconDrawable pickedOpDrawable = new ULifeOperationIconDrawable(getContext());
                pickedOpDrawable.setOperationName(transOpName(opName));
                if (opName != null && TextUtils.equals(opName, "Airtel") && TextUtils.equals(countryName,"GH")  ) {
                    mIcon.setImageDrawable(getContext().getDrawable(R.drawable.ic_airteltigo));
                } else {
                    mIcon.setImageDrawable(pickedOpDrawable);
                }
                if (!TextUtils.equals(mDefOpName, opName)) {
                    mListener.onOpCheck(opName);
                }
                mErrorTip.setVisibility(GONE);
                // Enabled by the length rules alone, because no lookup runs for a manual choice.
                mListener.setEnable(isValidNumber());
                mDefOpName = opName;
                mPopup.dismiss();
                //运营商选择点击次数
                ULifeAthenaUtil.logEvent(101460000260L, "list_of_operators_cl", null);
            });

            return convertView;
        }

        /**
         * Caches the row's views in the row's tag, so getView skips findViewById for recycled
         * rows.
         */
        public class ViewHolder {
            private TextView title;
            private ImageView icon;

            private ViewHolder() {
            }
        }
    }
}

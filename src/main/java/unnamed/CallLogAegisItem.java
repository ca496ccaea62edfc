/*
 * Fills a call-log or search-result row with number-identification data. Each bind method first
 * hides the secondary line, removes the observer from the previous bind and clears the cached
 * state. It then skips empty numbers, numbers flagged true in the shared flag cache and, when no
 * flag is cached, emergency numbers. When the intelligent setting is on, it asks MyBundleManager
 * for a LiveData result, draws any value already present and then observes the LiveData under the
 * activity, so later results go through the same show method. Because one instance can be rebound,
 * detachObserver must run before each new query.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.provider.CallLog;
import android.telephony.PhoneNumberUtils;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.torsario.base.BaseApplication;
import com.torsario.base.location.CountryDetector;
import com.transsion.dialer.aegis.R;
import com.transsion.dialer.aegis.ThemeUtils;
import com.torbedex.identifynum.IdentifyNumType;
import com.torbedex.identifynum.sdk.MyBundleManager;
import com.torbedex.identifynum.sdk.Scene;
import com.torbedex.identifynum.sdk.entity.IdentifyNumResult;

public class CallLogAegisItem {

    /**
     * Most recent result handed to a show method; each bind resets it to null, and a null result
     * also leaves it null. Read through getLastResult.
     */
    public IdentifyNumResult lastResult;
    /**
     * Number the row is bound to. It is set only after the empty, flag-cache and emergency checks
     * pass, so it stays null for skipped numbers; the show methods use it for the title tag and
     * the displayed number.
     */
    public String currentNumber;
    /**
     * Observer registered by the last bind, kept so detachObserver can remove it from
     * resultLiveData before the next bind; set to null once removed.
     */
    public Observer<IdentifyNumResult> resultObserver;
    /**
     * LiveData returned by the last query; it is not cleared on rebind, so it points at the
     * previous query until a new one replaces it.
     */
    public LiveData<IdentifyNumResult> resultLiveData;

    /**
     * Binds a call-log row: callTypes decide the direction through resolveScene, and duration and
     * date travel with the number in the Query; the contact URIs and name only gate, through
     * shouldQuery, whether a query is made.
     */
    public void bindCallLogItem(final Activity context,
                                final TextView mTitle,
                                final TextView mNetLocation,
                                Uri phoneUri, Uri sipUri,
                                CharSequence name,
                                CharSequence number, int[] callTypes, long date, long duration) {

        // The second line starts hidden so a rebound row shows nothing stale until a new result
        // arrives.
        if (mNetLocation != null) {
            mNetLocation.setVisibility(View.GONE);
        }

        // Detaching before the fields are reset stops the previous LiveData from delivering its
        // result into these views.
        detachObserver();
        lastResult = null;
        currentNumber = null;

        if (TextUtils.isEmpty(number)) {
            return;
        }

        // A cached flag decides the case: true skips the row, false lets it through without the
        // emergency check; only when no flag is cached does the emergency-number test run.
        if (BaseApplication.flagCache.containsKey(number.toString())) {
            Boolean aBoolean = BaseApplication.flagCache.get(number.toString());
            if (Boolean.TRUE.equals(aBoolean)) {
                return;
            }
        } else {
            if (PhoneNumberUtils.isEmergencyNumber(number.toString())) {
                return;
            }
        }

        currentNumber = number.toString();

        if (AegisSettings.getInstance().isIntelligentEnabled(context)) {
            // shouldQuery limits queries to rows whose SIP or phone URI is an encoded contact URI,
            // or that have neither a phone URI nor a name.
            if (TextUtils.isEmpty(number) || !shouldQuery(phoneUri, sipUri, name)) {
                return;
            }
            // The query carries the number, the list scene's ordinal, the direction from
            // resolveScene (e.g. {INCOMING, OUTGOING} gives 1), the duration and the date.
            resultLiveData = MyBundleManager.INSTANCE.query(new Query(number.toString(), Scene.CallLogList.ordinal(), resolveScene(callTypes), duration, date));
            // A value the LiveData already holds is drawn at once, so the row need not wait for
            // the observer; the observer handles later updates.
            IdentifyNumResult value = resultLiveData.getValue();
            if (value != null) {
                showCallLogResult(context, mTitle, mNetLocation, value);
            }
            observeCallLogResult(context, mTitle, mNetLocation);
        }
    }

    /**
     * Same sequence as bindCallLogItem for a search-result row, except there is no shouldQuery
     * gate and callTypes is passed through as given; matchPosition and searchByDate fill the
     * positions that carry duration and date in the call-log query, and query is kept for
     * highlighting.
     */
    public void bindSearchItem(Activity context,
                               TextView mTitle,
                               TextView mNetLocation,
                               String number, int callTypes, long searchByDate, long matchPosition, String query) {

        if (mNetLocation != null) {
            mNetLocation.setVisibility(View.GONE);
        }

        detachObserver();
        lastResult = null;
        currentNumber = null;

        if (TextUtils.isEmpty(number)) {
            return;
        }

        if (BaseApplication.flagCache.containsKey(number)) {
            Boolean aBoolean = BaseApplication.flagCache.get(number);
            if (Boolean.TRUE.equals(aBoolean)) {
                return;
            }
        } else {
            if (PhoneNumberUtils.isEmergencyNumber(number)) {
                return;
            }
        }

        currentNumber = number;

        if (AegisSettings.getInstance().isIntelligentEnabled(context)) {
            resultLiveData = MyBundleManager.INSTANCE.query(new Query(number, Scene.CallLogList.ordinal(), callTypes, matchPosition, searchByDate));

            if (resultLiveData.getValue() != null) {
                showSearchResult(context, mTitle, mNetLocation, query, resultLiveData.getValue());
            }
            observeSearchResult(context, mTitle, mNetLocation, query);
        }
    }

    public IdentifyNumResult getLastResult() {
        return lastResult;
    }

    // 1 when any of the call types is outgoing, 0 otherwise
    public final int resolveScene(int[] callTypes) {
        // Null or empty arrays fall through to 0; the first outgoing entry ends the scan.
        if (callTypes != null && callTypes.length > 0) {
            for (int i : callTypes) {
                if (CallLog.Calls.OUTGOING_TYPE == i) {
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * True when the SIP URI or the phone URI is an encoded contact URI, or when there is no phone
     * URI and the name is empty; a row with an ordinary phone URI, or with only a name, is not
     * queried.
     */
    public final boolean shouldQuery(Uri phoneUri, Uri sipUri, CharSequence name) {
        if (DialerUriUtils.isEncodedContactUri(sipUri)) {
            return true;
        }
        if (DialerUriUtils.isEncodedContactUri(phoneUri) || ((phoneUri == null) && TextUtils.isEmpty(name))) {
            return true;
        }

        return false;
    }

    /**
     * Removes the observer only when both the LiveData and the observer exist; resultLiveData
     * itself is left in place.
     */
    public void detachObserver() {
        if (resultLiveData != null && resultObserver != null) {
            resultLiveData.removeObserver(resultObserver);
            resultObserver = null;
        }
    }

    /**
     * Renders a call-log result. Merchant types (MERCHANT, CORRECT_MERCHANT) put the name in the
     * title and the formatted number in the second line, then return early. Marker types (MARKER,
     * SELF_MARKER) show the marker label. Any other type, a null result or the setting turned off
     * hides the second line.
     */
    public final void showCallLogResult(Context context, TextView mTitle, TextView mNetLocation, IdentifyNumResult it) {
        // Recorded before any check, so a null result also clears lastResult.
        lastResult = it;
        if (it != null && AegisSettings.getInstance().isIntelligentEnabled(context)) {
            if (IdentifyNumType.MERCHANT.name().equals(it.getType()) || IdentifyNumType.CORRECT_MERCHANT.name().equals(it.getType())) {
                if (!TextUtils.isEmpty(it.getName())) {
                    if (mTitle != null) {
                        // The title is tagged with the bound number when the merchant name is
                        // written; the tag survives the early return, while the marker and hidden
                        // paths clear it at the end.
                        mTitle.setTag(currentNumber);
                        // Same flag-cache rule as the bind methods: a cached false allows the
                        // name, a cached true blocks it, and with no cached flag only
                        // non-emergency numbers get it.
                        if (BaseApplication.flagCache.containsKey(currentNumber)) {
                            Boolean aBoolean = BaseApplication.flagCache.get(currentNumber);
                            if (Boolean.FALSE.equals(aBoolean)) {
                                mTitle.setText(it.getName());
                            }
                        } else {
                            if (!PhoneNumberUtils.isEmergencyNumber(currentNumber)) {
                                mTitle.setText(it.getName());
                            }
                        }
                    }
                }
                // 这里不展示地区
                View viewById = ((ViewGroup) mNetLocation.getParent()).findViewById(R.id.call_type_location);
                // The sibling call_type_location view is found through mNetLocation's parent and
                // hidden only if it exists in that layout.
                if (viewById != null) {
                    viewById.setVisibility(View.GONE);
                }

                String number = currentNumber;
                // A cached display value replaces the number as is; otherwise the number is
                // formatted for the country that CountryDetector reports.
                if (BaseApplication.valueCache.containsKey(number)) {
                    String cache = BaseApplication.valueCache.get(number);
                    number = cache;
                } else {
                    CountryDetector instance = CountryDetector.getInstance(context);
                    String countrySet = instance.getCurrentCountryIso();
                    number = PhoneNumberUtils.formatNumber(number, countrySet);
                }

                // Forced left-to-right so the digits keep their order in right-to-left locales.
                mNetLocation.setTextDirection(View.TEXT_DIRECTION_LTR);
                mNetLocation.setText(number);
                mNetLocation.setTextColor(mNetLocation.getResources().getColor(R.color.os_text_tertiary_color));
                mNetLocation.setVisibility(View.VISIBLE);
                // requestLayout is posted to run after the current pass, so the row remeasures
                // once the new text and visibility have taken effect.
                mNetLocation.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mNetLocation != null) {
                            mNetLocation.requestLayout();
                        }
                    }
                });
                return;
            } else if (IdentifyNumType.MARKER.name().equals(it.getType()) || IdentifyNumType.SELF_MARKER.name().equals(it.getType())) {
                // Marker results show the marker display name in the list text colour, or hide the
                // line when that name is empty.
                if (!TextUtils.isEmpty(it.getMarkerDisplayName())) {
                    mNetLocation.setVisibility(View.VISIBLE);
                    mNetLocation.setText(it.getMarkerDisplayName());
                    mNetLocation.setTextColor(mNetLocation.getResources().getColor(R.color.app_aegis_call_list_text));
                } else {
                    mNetLocation.setVisibility(View.GONE);
                }
            } else {
                mNetLocation.setVisibility(View.GONE);
            }
        } else {
            mNetLocation.setVisibility(View.GONE);
        }

        // Reached by every path except the merchant branch, so only that branch leaves the title
        // tagged.
        if (mTitle != null) {
            mTitle.setTag(null);
        }
    }

    /**
     * Stores the observer in resultObserver before attaching it, so the next detachObserver can
     * remove it. The context must be an AppCompatActivity because it serves as the lifecycle
     * owner, and LiveData drops the observer when that activity is destroyed.
     */
    public final void observeCallLogResult(Context context, TextView mTitle, TextView mNetLocation) {
        resultObserver = new Observer<IdentifyNumResult>() {
            @Override
            public void onChanged(IdentifyNumResult it) {
                Log.e("CallLogAegisItem", "call log onChanged: " + it);
                applyCallLogResult(CallLogAegisItem.this, context, mTitle, mNetLocation, it);
            }
        };
        resultLiveData.observe((AppCompatActivity) context, resultObserver);
    }

    /**
     * Search counterpart of observeCallLogResult; the query string is captured, so every later
     * update is highlighted against the same text.
     */
    public final void observeSearchResult(Context context, TextView mTitle, TextView mNetLocation, String query) {
        AppLogger.log("CallLogAegisItem", "updateSearchHolder onChanged query : " + query);
        resultObserver = new Observer<IdentifyNumResult>() {
            @Override
            public void onChanged(IdentifyNumResult it) {
                Log.e("CallLogAegisItem", "search log onChanged: " + it);
                applySearchResult(CallLogAegisItem.this, context, mTitle, mNetLocation, query, it);
            }
        };
        resultLiveData.observe((AppCompatActivity) context, resultObserver);
    }

    /**
     * Static bridges through which the anonymous observers reach this instance's show methods.
     */
    public static void applyCallLogResult(CallLogAegisItem item, Context context, TextView mTitle, TextView mNetLocation, IdentifyNumResult it) {
        item.showCallLogResult(context, mTitle, mNetLocation, it);
    }

    public static void applySearchResult(CallLogAegisItem item, Context context, TextView mTitle, TextView mNetLocation, String query, IdentifyNumResult it) {
        item.showSearchResult(context, mTitle, mNetLocation, query, it);
    }

    /**
     * Same branches as showCallLogResult, but the merchant branch always formats the number,
     * ignoring valueCache, and colours the part that matches query.
     */
    public final void showSearchResult(Context context, TextView mTitle, TextView mNetLocation, String query, IdentifyNumResult it) {
        lastResult = it;
        if (it != null && AegisSettings.getInstance().isIntelligentEnabled(context)) {
            if (IdentifyNumType.MERCHANT.name().equals(it.getType()) || IdentifyNumType.CORRECT_MERCHANT.name().equals(it.getType())) {
                if (!TextUtils.isEmpty(it.getName())) {
                    if (mTitle != null) {
                        mTitle.setTag(currentNumber);
                        if (BaseApplication.flagCache.containsKey(currentNumber)) {
                            Boolean aBoolean = BaseApplication.flagCache.get(currentNumber);
                            if (Boolean.FALSE.equals(aBoolean)) {
                                mTitle.setText(it.getName());
                            }
                        } else {
                            if (!PhoneNumberUtils.isEmergencyNumber(currentNumber)) {
                                mTitle.setText(it.getName());
                            }
                        }
                    }
                }
                // 这里不展示地区
                View viewById = ((ViewGroup) mNetLocation.getParent()).findViewById(R.id.call_type_location);
                if (viewById != null) {
                    viewById.setVisibility(View.GONE);
                }

                CountryDetector instance = CountryDetector.getInstance(context);
                String countrySet = instance.getCurrentCountryIso();
                // formatNumber returns null when it cannot format, and the raw number is shown
                // instead.
                String number = PhoneNumberUtils.formatNumber(currentNumber, countrySet);
                if (number == null) {
                    number = currentNumber;
                }
                mNetLocation.setTextDirection(View.TEXT_DIRECTION_LTR);
                SpannableString ssb = new SpannableString(number);
                try {
                    if (!TextUtils.isEmpty(query)) {
                        // Highlights only the first literal occurrence in the formatted number, so
                        // digits typed without the separators that formatting inserts may not
                        // match; e.g. number "555-1234" with query "5-1" starts at 2 and spans 2
                        // to 5.
                        int startIndex = number.indexOf(query);
                        int queryLen = query.length();
                        if (startIndex != -1) {
                            // The highlight colour comes from the theme attribute
                            // os_platform_basic_color, resolved to a colour resource id.
                            int colorRes = ThemeUtils.resolveThemeResourceId(context.getTheme(), R.attr.os_platform_basic_color);
                            ssb.setSpan(new ForegroundColorSpan(context.getColor(colorRes)), startIndex, startIndex + queryLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                } catch (Exception e) {
                    // Any failure while building the span is logged, and the number is still shown
                    // without highlighting.
                    AppLogger.logCaught("TAG", "formattedNumber = " + number + " , query = " + query);
                }
                mNetLocation.setText(ssb);
                mNetLocation.setVisibility(View.VISIBLE);
                mNetLocation.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mNetLocation != null) {
                            mNetLocation.requestLayout();
                        }
                    }
                });
                return;
            } else if (IdentifyNumType.MARKER.name().equals(it.getType()) || IdentifyNumType.SELF_MARKER.name().equals(it.getType())) {
                if (!TextUtils.isEmpty(it.getMarkerDisplayName())) {
                    mNetLocation.setVisibility(View.VISIBLE);
                    mNetLocation.setText(it.getMarkerDisplayName());
                    mNetLocation.setTextColor(mNetLocation.getResources().getColor(R.color.app_aegis_call_list_text));
                } else {
                    mNetLocation.setVisibility(View.GONE);
                }
            } else {
                mNetLocation.setVisibility(View.GONE);
            }
        } else {
            mNetLocation.setVisibility(View.GONE);
        }

        if (mTitle != null) {
            mTitle.setTag(null);
        }
    }

}

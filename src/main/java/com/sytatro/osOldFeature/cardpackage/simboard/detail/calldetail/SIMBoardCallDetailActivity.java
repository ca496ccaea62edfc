/*
 * Shows one SIM's call statistics for a chosen month: total duration and call count in the header,
 * a six-bucket histogram of call times, and a ranking of the top three numbers. Requests go to the
 * presenter as loadContacts(rank, month argument, reason), and results arrive in showCallDetails,
 * which builds per-number CallSummary entries and uses the reason to choose what to redraw: 1 for
 * everything, 2 for the rank list, 3 for the histogram. updateRankList keeps the top three
 * summaries in summaryByNumber and asks loadBundles for their contact data; showContactInfo then
 * merges the returned bundles by index into rankItems for CallRankAdapter. monthOffset indexes
 * rangeLabels and drives the month label, the navigation buttons and the month argument 2 -
 * monthOffset; it is saved and restored across recreation.
 */
package com.sytatro.osOldFeature.cardpackage.simboard.detail.calldetail;

import org.greenrobot.eventbus.EventBus;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.common.collect.Lists;
import com.sh.smart.caller.R;
import com.sytatro.widget.HistogramChartView;
import com.transsion.widgetslib.view.OverBoundNestedScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CallDetails;
import unnamed.NameListPresenterContract;
import unnamed.NameListView;
import unnamed.NameListPresenter;
import unnamed.DisplayUtils;
import unnamed.AppSubcomponent;
import unnamed.ThemeResolver;
import unnamed.Analytics;
import unnamed.DensityUtil;
import unnamed.ScreenUtils;

public class SIMBoardCallDetailActivity extends AppCompatActivity implements NameListView,
    ViewSwitcher.ViewFactory, View.OnClickListener, AdapterView.OnItemSelectedListener {
  /**
   * Read from the detail_iccid extra in onCreate, -1 when absent; being static, it holds the value
   * from the most recently created instance.
   */
  public static int simIccid;
  public TextView durationText;
  public TextView timesText;
  public Spinner rankSpinner;
  public TextView spinnerText;
  public TextSwitcher dateSwitcher;
  public ImageView previousButton;
  public ImageView nextButton;
  public RecyclerView rankList;
  public TextView emptyTipText;
  public SwipeRefreshLayout refreshLayout;
  public HistogramChartView histogramView;
  /**
   * Index into rangeLabels for the shown month; loads pass 2 - monthOffset, so the default 2
   * requests month argument 0 and offset 0 requests 2.
   */
  public int monthOffset = 2;
  /**
   * Index j holds the label built from month argument monthCount - 1 - j.
   */
  public List<String> rangeLabels = Lists.newArrayList();
  public CallRankAdapter rankAdapter;
  public boolean isBurmese;
  public NameListPresenterContract presenter;
  /**
   * True until the first showCallDetails; while set, spinner selections only update the label and
   * load nothing.
   */
  public boolean initialLoad = true;
  /**
   * Reason code last sent with loadContacts from this class: 1 for the initial load, 2 for a
   * spinner change, 3 for month navigation.
   */
  public int loadReason;
  public Bundle savedState;
  /**
   * Top three summaries in rank order; showContactInfo pairs its values with the returned bundles
   * by index.
   */
  public Map<String, CallSummary> summaryByNumber = new LinkedHashMap<>();
  public List<CallSummary> rankItems = Lists.newArrayList();
  /**
   * Spinner position of the current ranking, used as the rank on the initial load.
   */
  public int selectedRank = 0;

  /**
   * Mutable per-number aggregate; showCallDetails fills it from calls and showContactInfo builds
   * new ones with contact data merged in.
   */
  public static class CallSummary {
    public String number;
    public long totalDuration;
    public int callCount;
    public android.net.Uri contactUri;
    public long photoId;
    public android.net.Uri photoUri;
    public String contactName;

    public CallSummary() {
    }

    public CallSummary(String number, long totalDuration, int callCount, android.net.Uri contactUri, long photoId, android.net.Uri photoUri, String contactName) {
      this.number = number;
      this.totalDuration = totalDuration;
      this.callCount = callCount;
      this.contactUri = contactUri;
      this.photoId = photoId;
      this.photoUri = photoUri;
      this.contactName = contactName;
    }
  }

  /**
   * Returns an empty string for an index outside rangeLabels, such as -1 or one past the end,
   * instead of throwing.
   */
  public final String getRangeLabel(int index) {
    if (index >= 0 && rangeLabels.size() > index) {
      return rangeLabels.get(index);
    }
    return "";
  }

  /**
   * Returns [start, end) pairs for each run of digits, e.g. "1h 23m" gives [0,1] and [3,5]. When
   * isBurmese is set, scanning stops at the first run equal to the given character, so that run
   * and all later runs get no range.
   */
  public List<int[]> findDigitRanges(String input) {
    List<int[]> ranges = Lists.newArrayList();
    Matcher matcher = Pattern.compile("\\d+").matcher(input);
    while (matcher.find()) {
      if (isBurmese && input.substring(matcher.start(), matcher.end()).equals("\u1094")) {
        break;
      }
      ranges.add(new int[] { matcher.start(), matcher.end() });
    }
    return ranges;
  }

  @Override
  public void setPresenter(NameListPresenterContract presenter) {
    this.presenter= presenter;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    simIccid = getIntent().getIntExtra("detail_iccid", -1);
    // The theme must be set before super.onCreate and setContentView so the inflated views use it.
    setTheme();
    super.onCreate(savedInstanceState);
    setContentView(ThemeResolver.osType.equals("xos") ? R.layout.sim_board_call_details_activity_xos
        : R.layout.sim_board_call_details_activity_hios);

    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayShowHomeEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowTitleEnabled(true);

    // presenter is assigned only through setPresenter, so the loadContacts calls below rely on
    // this constructor having called it with this view.
    new NameListPresenter(this, this);
    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.call_rank_spinner_items, R.layout.os_spinner_item_layout);
    isBurmese = Locale.getDefault().getLanguage().equals("my");
    refreshLayout = findViewById(R.id.refresh);
    durationText = findViewById(R.id.sim_board_head_talk_duration);
    timesText = findViewById(R.id.sim_board_head_talk_times);
    rankSpinner = findViewById(R.id.rank_spinner);
    spinnerText = findViewById(R.id.tv_spinner);
    dateSwitcher = findViewById(R.id.switcher);
    rankList = findViewById(R.id.rank_recycler_view);
    histogramView = findViewById(R.id.histogramChartView);
    emptyTipText = findViewById(R.id.rank_empty_tip);
    previousButton = findViewById(R.id.last);
    nextButton = findViewById(R.id.next);

    // The rank list does not scroll vertically by itself; it receives at most three items.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    rankList.setLayoutManager(linearLayoutManager);
    rankAdapter = new CallRankAdapter(this);
    rankList.setAdapter(rankAdapter);

    // Labels are built with the largest month argument first; with monthCount 3, index 0 is built
    // from argument 2 and index 2 from argument 0.
    for (int i = CallDetails.monthCount - 1; i >= 0; i--) {
      StringBuilder stringBuilder = new StringBuilder();
      CharSequence start = DisplayUtils.formatDate(this, DisplayUtils.getStartOfMonthMillis(i));
      CharSequence end = DisplayUtils.formatDate(this, DisplayUtils.getEndOfMonthMillis(i));
      String date = stringBuilder.append(start).append(" - ").append(end).toString();
      rangeLabels.add(date);
    }

    previousButton.setOnClickListener(this);
    nextButton.setOnClickListener(this);
    dateSwitcher.setFactory(this);
    // Starts on the last label, the one built from month argument 0.
    dateSwitcher.setText(getRangeLabel(CallDetails.monthCount - 1));

    rankSpinner.setOnItemSelectedListener(this);
    rankSpinner.setAdapter(adapter);
    // This selection can reach onItemSelected before any data arrives; initialLoad limits that
    // call to setting the label.
    rankSpinner.setSelection(0, true);

    String[] items = getResources().getStringArray(R.array.call_rank_spinner_items);
    int maxLength = 0;
    for (String item : items) {
      if (item.length() > maxLength) {
        maxLength = item.length();
      }
    }

    // The drop-down is 12dp per character of the longest item plus 32dp, capped at half of the screen width.
    // For example, a 10-character item gives 152dp before the cap.
    int dropDownWidth= DensityUtil.dpToPx(12f) * maxLength + DensityUtil.dpToPx(32f);
    int maxWidth= ScreenUtils.getScreenWidth() / 2;
    if (dropDownWidth > maxWidth) {
      dropDownWidth = maxWidth;
    }
    rankSpinner.setDropDownWidth(dropDownWidth);

    rankSpinner.setDropDownVerticalOffset(DensityUtil.dpToPx(48f));
    rankSpinner.setPopupBackgroundResource(R.drawable.os_popup_background);

    refreshLayout.setEnabled(false);
    int themeColor = AppSubcomponent.fromContext(this).getTheme().getAccentColor();
    refreshLayout.setColorSchemeColors(themeColor);
    refreshLayout.setProgressBackgroundColorSchemeColor(getColor(R.color.background_dialer_light));

    // Reason 1 redraws the header, histogram and rank list for month argument 0 and the current
    // ranking.
    loadReason = 1;
    presenter.loadContacts(selectedRank, 0, 1);
    savedState = savedInstanceState;
    // After recreation the saved month is restored and its histogram reloaded with reason 3;
    // getInt gives 0 if the key is missing.
    if (savedInstanceState != null) {
      monthOffset = savedInstanceState.getInt("SELECT_MONTH_AGO");
      dateSwitcher.setText(getRangeLabel(monthOffset));
      presenter.loadContacts(selectedRank, 2 - monthOffset, 3);
    }
    updateNavButtons();
    // Registration is paired with unregister in onDestroy.
    EventBus.getDefault().register(this);
    Analytics.sendEvent(101460000094L, "voice_show", null);
    OverBoundNestedScrollView view = findViewById(R.id.sim_board_call_detail_nsv);
    view.setUpOverScroll();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * The arguments are swapped so a larger callCount sorts first; counts 5, 2 and 7 come out as 7,
   * 5, 2.
   */
  public static int compareByCount(Map.Entry<String, CallSummary> a,
                                   Map.Entry<String, CallSummary> b) {
    return Long.compare(b.getValue().callCount, a.getValue().callCount);
  }

  /**
   * Returns null rather than an empty map for null or empty input; updateRankList relies on that
   * to show the empty tip. Collections.sort is stable, so equal counts keep the input map's
   * iteration order, and the LinkedHashMap keeps the sorted order.
   */
  public Map<String, CallSummary> sortByCount(Map<String, CallSummary> unsortedMap) {
    if (unsortedMap == null || unsortedMap.isEmpty()) {
      return null;
    }
    Map<String, CallSummary> result = new LinkedHashMap<>();
    List<Map.Entry<String, CallSummary>> entryList = new ArrayList<>(unsortedMap.entrySet());
    Collections.sort(entryList, (a, b) -> compareByCount(a, b));
    for (Map.Entry<String, CallSummary> entry : entryList) {
      result.put(entry.getKey(), entry.getValue());
    }
    return result;
  }

  /**
   * Buckets each call by four-hour steps since the start of the given month: bucket = elapsed
   * hours / 4 + 1, wrapped into 1 to 6. For example 10 hours gives 3; 30 hours gives 8, then 8 % 6
   * = 2; 44 hours gives 12, then 0, which becomes 6.
   */
  public final void updateHistogram(List<CallDetails.CallDetail> calls, int monthOffset) {
    long startOfMonth = DisplayUtils.getStartOfMonthMillis(monthOffset);
    SparseIntArray distribution = new SparseIntArray();
    for (CallDetails.CallDetail call : calls) {
      long diff = call.timestamp - startOfMonth;
      long fourHours = 4 * 60 * 60 * 1000;
      int relativeOffset = (int) (diff / fourHours + 1);
      if (relativeOffset > 6) {
        relativeOffset %= 6;
      }

      if (relativeOffset == 0) {
        relativeOffset = 6;
      }
      int count = distribution.get(relativeOffset);
      distribution.put(relativeOffset, count + 1);
    }

    // Each bucket 1 to 6 gets an explicit entry, 0 when no call fell in it, so the chart always
    // receives six keys.
    for (int i = 1; i <= 6; i++) {
      int chartCount = distribution.get(i);
      if (chartCount == 0) {
        distribution.put(i, 0);
      }
    }
    histogramView.setData(distribution);
  }

  /**
   * Both lines get the same styling: each digit run found by findDigitRanges is set to 36dp, the
   * theme's basic colour and a medium sans-serif face, while units and words keep the default
   * style.
   */
  public final void updateHeaderText(List<CallDetails.CallDetail> calls, long totalDuration) {
      String durationText = DisplayUtils.formatDuration(this,totalDuration * 1000);
      List<int[]> durationRanges = findDigitRanges(durationText);
      SpannableString durationSpan = new SpannableString(durationText);
      for (int[] range : durationRanges) {
        durationSpan.setSpan(new AbsoluteSizeSpan(36, true), range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        durationSpan.setSpan(new ForegroundColorSpan(getColor(ThemeResolver.resolveAttr(R.attr.os_platform_basic_color, this))),
            range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        durationSpan.setSpan(new TypefaceSpan("sans-serif-medium"), range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      this.durationText.setText(durationSpan);
      // The count is the number of calls in the list, not of distinct numbers; spaces are removed
      // before spans are placed, so the ranges index the shortened string.
      String timesText = getString(R.string.frequency, String.valueOf(calls.size())).replace(" ", "");
      List<int[]> timesRanges = findDigitRanges(timesText);
      SpannableString timesSpan = new SpannableString(timesText);
      for (int[] range : timesRanges) {
        timesSpan.setSpan(new AbsoluteSizeSpan(36, true), range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        timesSpan.setSpan(new ForegroundColorSpan(getColor(ThemeResolver.resolveAttr(R.attr.os_platform_basic_color, this))),
            range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        timesSpan.setSpan(new TypefaceSpan("sans-serif-medium"), range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      this.timesText.setText(timesSpan);
  }

  /**
   * Offset 0 dims and disables previous, and offset rangeLabels.size() - 1 does the same for next;
   * with one label both are disabled. These limits keep onClick's increment and decrement of
   * monthOffset inside rangeLabels.
   */
  public final void updateNavButtons() {
      if (this.monthOffset == 0) {
        previousButton.setAlpha(0.3f);
        previousButton.setClickable(false);
      } else {
        previousButton.setAlpha(1.0f);
        previousButton.setClickable(true);
      }
      if (this.monthOffset == this.rangeLabels.size() - 1) {
        nextButton.setAlpha(0.3f);
        nextButton.setClickable(false);
        return;
      }
      nextButton.setAlpha(1.0f);
      nextButton.setClickable(true);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getEventBus(String type) {
    "refresh_call_log_for_sim_board".equals(type);
    "update_contacts".equals(type);
  }

  /**
   * Factory for the TextSwitcher's children; it returns the switcher_text view found in the
   * inflated layout.
   */
  @Override
  public View makeView() {
    View v = View.inflate(SIMBoardCallDetailActivity.this, R.layout.text_switcher_text, null);
    TextView tv = v.findViewById(R.id.switcher_text);

    return tv;
  }

  /**
   * Durations add up per number, callCount counts calls, and the contact and photo fields are
   * overwritten by each later call for that number. For example calls A 60, A 30, B 10 give A 90
   * over 2 calls, B 10 over 1, and a total of 100.
   */
  @Override
  public void showCallDetails(List<CallDetails.CallDetail> calls, int reason) {
    initialLoad = false;
    long duration = 0;
    Map<String, CallSummary> summaryMap = new HashMap<>();
    for (CallDetails.CallDetail call : calls) {
      duration += call.duration;
      CallSummary callSummary = summaryMap.get(call.number);
      if (callSummary == null) {
        callSummary = new CallSummary();
        callSummary.totalDuration += call.duration;
        callSummary.number = call.number;
        callSummary.callCount += 1;
        callSummary.contactUri = call.contactUri;
        callSummary.contactName = call.contactName;
        callSummary.photoUri = call.photoUri;
        callSummary.photoId = call.photoId;
        summaryMap.put(call.number, callSummary);
      } else {
        callSummary.totalDuration += call.duration;
        callSummary.number = call.number;
        callSummary.callCount += 1;
        callSummary.contactUri = call.contactUri;
        callSummary.contactName = call.contactName;
        callSummary.photoUri = call.photoUri;
        callSummary.photoId = call.photoId;
      }
    }

    // The histogram month comes from monthOffset when the callback runs; any other reason leaves
    // the views unchanged.
    if (reason == 1) {
      updateHeaderText(calls, duration);
      updateHistogram(calls, 2 - this.monthOffset);
      updateRankList(summaryMap);
    } else if (reason == 2) {
      updateRankList(summaryMap);
    } else if (reason == 3) {
      updateHistogram(calls, 2 - this.monthOffset);
    }
  }

  /**
   * Keeps at most the first three entries of the sorted map.
   */
  public final void updateRankList(Map<String, CallSummary> summaryMap) {
    Map<String, CallSummary> sortedSummaryMap = sortByCount(summaryMap);
      // When there are no calls, the list is hidden and the empty tip shown; summaryByNumber keeps
      // its old contents and loadBundles is not called.
      if (sortedSummaryMap == null) {
        rankList.setVisibility(View.GONE);
        emptyTipText.setVisibility(View.VISIBLE);
        return;
      }

    rankList.setVisibility(View.VISIBLE);
    emptyTipText.setVisibility(View.GONE);
    // Refilled in rank order; the numbers passed to loadBundles follow the same order, which
    // showContactInfo relies on when it reads bundle i for entry i.
    summaryByNumber.clear();
    int i = 0;
    List<String> numbers = Lists.newArrayList();
    for (Map.Entry<String, CallSummary> entry : sortedSummaryMap.entrySet()) {
      i++;
      if (i > 3) break;
      numbers.add(entry.getValue().number);
      summaryByNumber.put(entry.getKey(), entry.getValue());
    }
    presenter.loadBundles(numbers);
  }

  @Override
  public void onClick(View v) {
    // Navigation loads with rank 0 and reason 3, so only the histogram is redrawn; the header
    // totals and rank list keep their current data.
    loadReason = 3;
    switch (v.getId()) {
      case R.id.last:
        // 按钮点击切换动画
        dateSwitcher.setInAnimation(this, android.R.anim.slide_in_left);
        dateSwitcher.setOutAnimation(this, android.R.anim.slide_out_right);
        --monthOffset;

        updateNavButtons();
        dateSwitcher.setText(getRangeLabel(monthOffset));
        presenter.loadContacts(0, 2 - monthOffset, loadReason); // 重新加载相应数据
        break;
      case R.id.next:
        // 按钮点击切换动画
        dateSwitcher.setInAnimation(this, R.anim.slide_in_right);
        dateSwitcher.setOutAnimation(this, R.anim.slide_out_left);
        ++monthOffset;

        updateNavButtons();
        dateSwitcher.setText(getRangeLabel(monthOffset));
        presenter.loadContacts(0, 2 - monthOffset, loadReason); // 重新加载相应数据
        break;
    }
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // The spinner's own selected view is hidden and its text is copied into
    // spinnerText.
    if (view instanceof TextView) {
      spinnerText.setText(((TextView) view).getText());
      view.setVisibility(View.INVISIBLE);
    }

    if (initialLoad) {
      return;
    }

    // Spinner changes always load month argument 0 with reason 2, which redraws only the rank
    // list; positions outside 0 to 2 load nothing but still update selectedRank.
    loadReason = 2;
    switch (position) {
      case 0:
        presenter.loadContacts(0, 0, 2);
        break;
      case 1:
        presenter.loadContacts(1, 0, 2);
        break;
      case 2:
        presenter.loadContacts(2, 0, 2);
        break;
    }
    selectedRank = position;
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        break;
      default:
        break;
    }

    // Home also reaches the superclass call after onBackPressed.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // The key must match the one read back in onCreate.
    outState.putInt("SELECT_MONTH_AGO", monthOffset);
  }

  /**
   * Expects maps to hold at least as many entries as summaryByNumber, with bundle i describing the
   * i-th ranked number. A null or empty bundle keeps the stored contact and photo fields but sets
   * the name to an empty string; a filled bundle replaces all four.
   */
  @Override
  public void showContactInfo(List<Bundle> maps) {
    rankItems.clear();
    for (int i = 0; i < summaryByNumber.size(); i++) {
      // values() of the LinkedHashMap iterate in rank order, so index i picks the i-th ranked
      // summary.
      CallSummary callSummary = (CallSummary) Arrays.asList(summaryByNumber.values().toArray()).get(i);
      long totalDuration = callSummary.totalDuration;
      String number = callSummary.number;
      int callCount = callSummary.callCount;
      android.net.Uri contactUri = callSummary.contactUri;
      long photoId = callSummary.photoId;
      android.net.Uri photoUri = callSummary.photoUri;
      String contactName = "";

      Bundle info = maps.get(i);
      if (info != null && !info.isEmpty()) {
        // uri 可能为"",转string，""->null,Uri.parse(null)会出错
        String newContactUri = info.getString("contact_uri", "");
        String newPhotoUri = info.getString("photo_uri", "");
        String newContactName = info.getString("contact_name");
        long newPhotoId = info.getLong("photo_id", 0);

        contactUri = newContactUri.isEmpty() ? null : Uri.parse(newContactUri);
        photoUri = newPhotoUri.isEmpty() ? null : Uri.parse(newPhotoUri);
        contactName = newContactName;
        photoId = newPhotoId;
      }

      // A new CallSummary is built, so the entries in summaryByNumber are not changed.
      rankItems.add(new CallSummary(number, totalDuration, callCount, contactUri, photoId, photoUri, contactName));
    }
     rankAdapter.updateItems(rankItems);
  }

  /**
   * This no-argument method differs from Activity.setTheme(int), which it calls with the style
   * resource before ThemeResolver.apply runs.
   */
  public final void setTheme() {
    int themeRes = AppSubcomponent.fromContext(this).getTheme().getStyleRes();
    setTheme(themeRes);
    ThemeResolver.apply(this);
  }
}

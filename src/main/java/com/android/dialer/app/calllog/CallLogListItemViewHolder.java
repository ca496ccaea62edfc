/*
 * Binds one call log row and turns taps on it into calls, detail requests or selection clicks. The
 * adapter fills the public fields (number, presentation, contactInfo, callEntry and others) before
 * any click runs. initPrimaryViewAction reads those fields to store a CallAction as the primary
 * view's tag, and placeCall and onClick read a tag back, prepare it and start its intent unless
 * isPopShown is set. Both call paths first hand the number to DualSimDialingManager and stop if it
 * reports the call handled. Call-type drawables are loaded lazily and kept per holder, and the
 * nested delete task removes rows by id off the main thread.
 */
package com.android.dialer.app.calllog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.provider.CallLog.Calls;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telecom.VideoProfile;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.dialer.logging.DialerImpression;
import com.android.incallui.autoanswer.AutoAnswerManager;
import com.android.incallui.call.CallManager;
import com.sh.smart.caller.R;
import com.torsario.base.widget.LetterTileDrawable;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.CallAccountCache;
import unnamed.CallAction;
import unnamed.CallDetailListener;
import unnamed.CallIntentStarter;
import unnamed.CallLogAegisItem;
import unnamed.CallLogEntry;
import unnamed.CallLogEntryProto;
import unnamed.CallLogItemBinding;
import unnamed.CallLogUpdater;
import unnamed.CallTriggerLogger;
import unnamed.CallLogContactInfo;
import unnamed.ContactSourceProvider;
import unnamed.DualSimDialingManager;
import unnamed.Analytics;
import unnamed.ContactSourceComponent;
import unnamed.ImpressionLogger;
import unnamed.AppLogger;
import unnamed.NumberValidator;
import unnamed.SimDetails;
import unnamed.TextFormatter;
import unnamed.ThemeResolver;

public final class CallLogListItemViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {
  public final CallLogItemBinding binding;

  public final View rootView;
  public final View primaryActionView;
  public final ImageView quickContactPhoto;
  /** The text view which displays the name of the contact */
  public final TextView nameView;
  public final Context context;
  /**
   * Used by buildDetailsProto: its sub number decides whether SIM details are added at all, and
   * its sub id becomes their color.
   */
  public final CallAccountCache simManager;
  /**
   * Checked for null in getContactType before asking whether it supports the contact's source
   * type.
   */
  public final ContactSourceProvider blockChecker;

  /** The label for the phone number. */
  public String numberLabel;
  public CallDetailListener detailListener;
  public final CallLogItemActionListener actionListener;
  public ImageView callDetailsButton;
  /** The rowId of the call log entries */
  public long rowId;
  public long[] rowIds;
  @Nullable public String number;
  public String postDialDigits;
  /** The formatted phone number. */
  public String displayNumber;
  public boolean isVoicemail;
  /** The type of call. */
  public int callType;
  public int slotId;
  public Integer subscriptionId;
  /** The contact info for this list item; may be null. */
  public volatile CallLogContactInfo contactInfo;
  public String cachedName;
  public PhoneAccountHandle phoneAccount;

  public List<CallRecord> callRecords;
  /**
   * When false, placeCall tags the intent with the call subject "Flash_Call"; the value is also
   * passed to every trigger log made by placeCall.
   */
  public boolean allowFlashCall;
  public boolean isRead;
  public String voicemailUri;
  public int presentation;
  public boolean isContact;
  @Nullable public CharSequence nameOrNumber;
  public CallLogEntry callEntry;
  public boolean selected;
  /**
   * While true, both call paths log and return instead of starting the call intent.
   */
  public boolean isPopShown;
  /**
   * These icon drawables stay null until getCallTypeIcon first needs them; after that the same
   * instance is reused for later binds of this holder.
   */
  public Drawable incomingIcon;
  public Drawable outgoingIcon;
  public Drawable missedIcon;
  public Drawable autoAnswerIcon;
  public Drawable flashSuccessIcon;
  public Drawable flashFailIcon;
  /**
   * Shown or hidden by setFlashCallShown, which also keeps the expanded flag in step.
   */
  public final FrameLayout splashCallLayout;
  public LottieAnimationView flashAnimation;

  public final CallLogOSSwipeMenuLayout swipeMenuLayout;
  public TextView aegisTextView;
  /** The number of calls in the row's group, set on each bind. */
  public int simSlot;
  /** Whether the flash-call animation covers the row. */
  public boolean expanded;

  /**
   * Its last result is attached to the call-details action built in setCallDetailsTag.
   */
  public CallLogAegisItem contactLookup;

  /**
   * The layout must contain enter_call_details, because that view is used without a null check;
   * quick_contact_photo may be missing.
   */
  public CallLogListItemViewHolder(
      Context context,
      CallAccountCache simManager,
      View rootView,
      View primaryActionView,
      CallLogItemBinding binding,
      CallLogItemActionListener actionListener) {
    super(rootView);
    this.context = context;
    this.simManager = simManager;
    this.actionListener = actionListener;
    this.blockChecker = ContactSourceComponent.get(context).getContactSourceProvider();
    this.rootView = rootView;
    quickContactPhoto = rootView.findViewById(R.id.quick_contact_photo);
    this.primaryActionView = primaryActionView;

    this.binding = binding;
    // Turn off elegant text height on the details text.
    binding.detailsView.setElegantTextHeight(false);

    // The photo view is optional, so it only receives this holder as its click listener when the
    // layout has one.
    if (quickContactPhoto != null) {
      quickContactPhoto.setOnClickListener(this);
    }
    callDetailsButton = rootView.findViewById(R.id.enter_call_details);
    callDetailsButton.setOnClickListener(this);

    primaryActionView.setOnClickListener(this);

    aegisTextView = rootView.findViewById(R.id.aegis_text);
    contactLookup = new CallLogAegisItem();
    splashCallLayout = rootView.findViewById(R.id.splash_call);
    swipeMenuLayout = rootView.findViewById(R.id.os_swipe_layout);
    nameView = rootView.findViewById(R.id.name);
  }

  /**
   * Finds primary_action_view and builds the binding from the same root view, so all views come
   * from one inflated row.
   */
  public static CallLogListItemViewHolder create(
      View view, Context context, CallAccountCache simManager, CallLogItemActionListener listener) {
    return new CallLogListItemViewHolder(
        context,
        simManager,
        view,
        view.findViewById(R.id.primary_action_view),
        CallLogItemBinding.fromView(view),
        listener);
  }

  /**
   * Copies the row's fields into a details proto and skips every optional field that is null or
   * empty. contactInfo must be non-null here.
   */
  public final CallLogEntryProto buildDetailsProto() {
    CallLogEntryProto.Builder builder = CallLogEntryProto.newBuilder();
    builder.setPhotoId(contactInfo.photoId);

    if (contactInfo.photoUri != null) {
      builder.setPhotoUri(contactInfo.photoUri.toString());
    }
    if (contactInfo.contactUri != null) {
      builder.setContactUri(contactInfo.contactUri.toString());
    }
    if (nameOrNumber != null) {
      // The cast requires nameOrNumber to hold a String at run time, not some other CharSequence.
      builder.setNameOrNumber((String) nameOrNumber);
    }
    builder.setContactType(getContactType());
    if (number != null) {
      builder.setNumber(number);
    }
    if (!TextUtils.isEmpty(postDialDigits)) {
      builder.setPostDialDigits(postDialDigits);
    }
    if (!TextUtils.isEmpty(displayNumber)) {
      builder.setDisplayNumber(displayNumber);
    }
    if (!TextUtils.isEmpty(contactInfo.name)) {
      builder.setContactName(contactInfo.name);
    }

    if (!TextUtils.isEmpty(contactInfo.nameAlternative)) {
      builder.setContactNameAlternative(contactInfo.nameAlternative);
    }
    builder.setIsSdn(contactInfo.isSdn);
    builder.setNumberLabel(numberLabel);
    // SIM details are added only when the account has a non-empty sub number; an empty result
    // leaves them out of the proto.
    String accountName = simManager.getSubNumber(phoneAccount);
    if (!TextUtils.isEmpty(accountName)) {
      SimDetails.Builder simDetails = SimDetails.newBuilder().setNetwork(accountName);
      int color = simManager.getSubId(phoneAccount);
      simDetails.setColor(color);
      builder.setSimDetails(simDetails.build());
    }

    return builder.build();
  }

  public final boolean hasPhoto() {
    return contactInfo != null && contactInfo.photo != null;
  }

  /**
   * Tries three ways to call, in order: a flash call through DualSimDialingManager, then its
   * placeCall, then the CallAction tag. The first one that succeeds ends the method. Each dual-SIM
   * path logs the trigger from its own callback.
   */
  public void placeCall() {
    if (DualSimDialingManager.getInstance().flashCallNumber(context,(String)callEntry.number,callEntry.accountId,contactInfo == null ? null : contactInfo.contactUri,(phoneNumber,simId) -> {
      CallTriggerLogger.log(getContext(CallLogListItemViewHolder.this),allowFlashCall,getNameView(CallLogListItemViewHolder.this).getText().toString(),
              "phone_recents_trigger");
    })){
      AppLogger.info("CallLogListItemViewHolder"," dual sim dialing");
      return;
    }
    if (DualSimDialingManager.getInstance().placeCall(context, (String) callEntry.number,(phoneNumber,simId) -> {
          CallTriggerLogger.log(getContext(CallLogListItemViewHolder.this),allowFlashCall,getNameView(CallLogListItemViewHolder.this).getText().toString(),
          		"phone_recents_trigger");
    })){
      AppLogger.info("CallLogListItemViewHolder"," dual sim dialing flash call");
      return;
    }
    // Rebuilds the tag from the current fields so the action matches the latest bind before it is
    // read back.
    initPrimaryViewAction();
    CallAction callAction = null;
    if (primaryActionView.getTag() instanceof CallAction) {
      callAction = ((CallAction) primaryActionView.getTag());
    }
    // A null tag means voicemail or a number that cannot be called, so nothing is dialed.
    if (callAction == null) {
      return;
    }
    callAction.prepare(context);
    Intent intent = callAction.getIntent(context);
    if (intent == null) {
      return;
    }

    intent.putExtra("number_presentation", presentation);
    // The call-subject extra is added only when allowFlashCall is false.
    if (!allowFlashCall){
      intent.putExtra(TelecomManager.EXTRA_CALL_SUBJECT, "Flash_Call");
    }

    // Logs the video impression only for ACTION_CALL intents that ask for a bidirectional video
    // state; -1 is the default when the extra is missing, so it never matches.
    if (Intent.ACTION_CALL.equals(intent.getAction())
        && intent.getIntExtra(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, -1)
            == VideoProfile.STATE_BIDIRECTIONAL) {
      ImpressionLogger.get(context).logImpression(DialerImpression.Type.IMS_VIDEO_REQUESTED_FROM_CALL_LOG);
    }
    if (!isPopShown) {
      CallIntentStarter.startCall(context, intent);
    }else {
      AppLogger.info("CallLogListItemViewHolder"," pop show not click");
    }
    // Logged even when isPopShown kept the call from starting.
    CallTriggerLogger.log(getContext(CallLogListItemViewHolder.this),allowFlashCall,getNameView(CallLogListItemViewHolder.this).getText().toString(),
    		"phone_recents_trigger");
  }

  /**
   * Passes false for the second and last flags. The third flag is true only when the provider
   * exists and supports contactInfo's source type.
   */
  public final int getContactType() {
    return LetterTileDrawable.getContactType(
        isContact,
        false,
        blockChecker != null && blockChecker.supportsSource(contactInfo.sourceType),
        presentation,
        false);
  }

  /**
   * Checks in order: a callSubject starting with "Flash_Call", then the 0x40000000 bit of
   * callEntry.features, then the callType argument. This argument shadows the field of the same
   * name.
   */
  @SuppressLint("UseCompatLoadingForDrawables")
  public final Drawable getCallTypeIcon(int callType) {
    if (!TextUtils.isEmpty(callEntry.callSubject)&&callEntry.callSubject.startsWith("Flash_Call")){
      // "Flash_Call_Success" gets the success icon. Any other subject with the prefix, such as
      // "Flash_Call" itself, gets the fail icon.
      if (TextUtils.equals(callEntry.callSubject,"Flash_Call_Success")){
        if (flashSuccessIcon == null) {
          flashSuccessIcon = context.getDrawable(ThemeResolver.resolveAttr(R.attr.flash_call_icon, context));
        }
          return flashSuccessIcon;
      }else{
        if (flashFailIcon == null) {
          flashFailIcon = context.getDrawable(ThemeResolver.resolveAttr(R.attr.flash_call_fail_icon, context));
        }
          return flashFailIcon;
      }
    }else if ( (callEntry.features & 0x40000000) == 0x40000000) {
      if (autoAnswerIcon == null) {
        autoAnswerIcon = context.getDrawable(ThemeResolver.resolveAttr(R.attr.auto_answer_icon, context));
      }
      return autoAnswerIcon;
    } else {
      switch (callType) {
        case Calls.INCOMING_TYPE:
        case Calls.ANSWERED_EXTERNALLY_TYPE:
          if (incomingIcon == null) {
            incomingIcon = context.getDrawable(ThemeResolver.resolveAttr(R.attr.incoming_icon, context));
          }
          return incomingIcon;
        case Calls.OUTGOING_TYPE:
          if (outgoingIcon == null) {
            outgoingIcon = context.getDrawable(ThemeResolver.resolveAttr(R.attr.outgoing_icon, context));
          }
          return outgoingIcon;
        case Calls.MISSED_TYPE:
        case Calls.BLOCKED_TYPE:
          if (missedIcon == null) {
            missedIcon = context.getDrawable(ThemeResolver.resolveAttr(R.attr.missed_icon, context));
          }
          return missedIcon;
        default:
          // Unknown call types are shown as missed calls.
          if (missedIcon == null) {
            missedIcon = context.getDrawable(ThemeResolver.resolveAttr(R.attr.missed_icon, context));
          }
          return missedIcon;
      }
    }
  }

  public CallLogContactInfo getContactInfo() {
    return contactInfo;
  }

  /**
   * Builds a fresh proto on every call, so the details action reflects the fields at click time.
   */
  public final void setCallDetailsTag(View button) {
    CallLogEntryProto callLogEntry = buildDetailsProto();
    button.setTag(CallAction.forCallDetails(callLogEntry, contactLookup.getLastResult()));
  }

  /**
   * Sets the primary view's tag to one of: null for voicemail or an uncallable number, a contact
   * action, a dual-SIM call, or a plain call. It also sets a matching content description.
   */
  public final void initPrimaryViewAction() {
    if (TextUtils.isEmpty(nameOrNumber)) {
      AppLogger.warn("CallLogListItemViewHolder.initPrimaryViewAction", "name or number is null");
    }
    // Shadows the field with "" when it is empty, so the description templates always receive a
    // value.
    CharSequence nameOrNumber =
        TextUtils.isEmpty(this.nameOrNumber) ? "" : this.nameOrNumber;
    // Clears the tag and returns.
    if (!TextUtils.isEmpty(voicemailUri)) {
      primaryActionView.setTag(null);
      // Voicemail entries only get a content description.
      primaryActionView.setContentDescription(
          TextUtils.expandTemplate(
              context.getString(R.string.description_voicemail_action), nameOrNumber));
      return;
    }

    // Returns without changing the content description, so the view keeps whatever description it
    // had from an earlier bind.
    if (!NumberValidator.canPlaceCall(number, presentation)) {
      primaryActionView.setTag(null);
      return;
    }

    if (isContact) {
      primaryActionView.setTag(CallAction.forContact());
    } else if (hasPhoto()) {
      // The dialed string is the number followed by postDialDigits; for example "5551234" and ",9"
      // give "5551234,9".
      primaryActionView.setTag(
          CallAction.forDualSimCall(
              number + postDialDigits,
              context,
              context.getSystemService(TelephonyManager.class)));
    } else {
      primaryActionView.setTag(CallAction.forCall(number + postDialDigits));
    }
    primaryActionView.setContentDescription(
        TextUtils.expandTemplate(
            context.getString(R.string.description_call_action),
            TextFormatter.format(nameOrNumber)));
  }

  /** Shows or hides the flash-call animation over the row. */
  public void setFlashCallShown(boolean shown) {
    expanded = shown;
    splashCallLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
  }

  public boolean isExpanded() {
    return expanded;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setDetailListener(CallDetailListener listener) {
    this.detailListener = listener;
  }

  /**
   * Any click is first sent to actionListener while selection mode is on. Otherwise it runs the
   * view-specific steps, then dispatches the clicked view's own CallAction tag.
   */
  @Override
  public void onClick(View view) {
    if (actionListener != null && actionListener.isInSelectionMode()) {
      actionListener.onItemClicked(this);
      return;
    }
    CallAction callAction = null;
    switch (view.getId()) {
      // After break, the code still reads this button's tag, so the details action just stored
      // here is prepared and launched too.
      case R.id.enter_call_details:
        setCallDetailsTag(view);
        if (detailListener != null) {
          detailListener.onCallDetailsRequested(rowId);
        }
        Analytics.sendEvent(101460000434L, "call_detail_cl", null);
        break;
      case R.id.primary_action_view:
        Analytics.sendEvent(101460000107L, "call_list_cl", null);

        // If auto-answer is running and an incoming call exists, the answer dialog is shown
        // instead of calling.
        if (context != null && AutoAnswerManager.getInstance().isAutoAnswering()
            && CallManager.getInstance().getIncomingCall() != null) {
          AutoAnswerManager.getInstance().showAnswerDialog(context);
          return;
        }

        // Unlike placeCall, this path adds no call subject and makes no trigger log.
        if (DualSimDialingManager.getInstance().callNumber(context,(String) callEntry.number,callEntry.accountId,contactInfo == null ? null : contactInfo.contactUri)){
          return;
        }

        initPrimaryViewAction();
    }

    // Clicks on the quick contact photo reach here directly, using whatever tag that view carries.
    if (view.getTag() instanceof CallAction) {
      callAction = ((CallAction) view.getTag());
    }

    if (callAction == null) {
      return;
    }

    callAction.prepare(context);
    Intent intent = callAction.getIntent(context);
    if (intent == null) {
      return;
    }
    intent.putExtra("number_presentation", presentation);
    if (Intent.ACTION_CALL.equals(intent.getAction())
        && intent.getIntExtra(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, -1)
            == VideoProfile.STATE_BIDIRECTIONAL) {
      ImpressionLogger.get(context).logImpression(DialerImpression.Type.IMS_VIDEO_REQUESTED_FROM_CALL_LOG);
    }
    if (!isPopShown) {
      CallIntentStarter.startCall(context, intent);
    }else {
      AppLogger.info("CallLogListItemViewHolder"," pop show not click");
    }

  }

  /**
   * callEntry.callTypes must have at least one entry, because index 0 is read before the loop.
   * Example: {INCOMING_TYPE, BLOCKED_TYPE} becomes BLOCKED_TYPE, which shows the missed icon.
   */
  public void updateIcon() {
    int[] callTypes = callEntry.callTypes;
    int callType = callTypes[0];
    // A blocked call anywhere in the group takes precedence.
    for (int type : callTypes) {
      if (type == Calls.BLOCKED_TYPE) {
        callType = Calls.BLOCKED_TYPE;
        break;
      }
    }
    if (quickContactPhoto != null) {
      quickContactPhoto.setImageDrawable(getCallTypeIcon(callType));
      // Set after the icon so the photo shows the call type only, even though the constructor
      // registered a click listener on it.
      quickContactPhoto.setClickable(false);
    }
  }

  /**
   * Static accessors used by the trigger-log callbacks in placeCall.
   */
  public static Context getContext(CallLogListItemViewHolder holder) {
    return holder.context;
  }

  public static TextView getNameView(CallLogListItemViewHolder holder) {
    return holder.nameView;
  }

  /**
   * A single record in the call log
   */
  public final static class CallRecord {
    public long id;
    public long date;
    public long duration;
    public int type;
    public long dataUsage;
    public int features;
  }

  /** Listener for actions on a call log entry. */
  public interface CallLogItemActionListener {
    /**
     * Called when a call log entry is clicked.
     *
     * @param viewHolder The call log entry view holder.
     */
    void onItemClicked(CallLogListItemViewHolder viewHolder);

    /** Whether selection mode is active. */
    boolean isInSelectionMode();

    void onPositionSelected(int position);

    void onSelectionStarted(int position);

  }

  /**
   * Deletes the given call log rows on a background thread, then refreshes the list if any row was
   * removed.
   */
  public static class CallLogDeleteTask extends AsyncTask<Void, Void, Boolean> {

    public final String ids;
    /**
     * The context is held weakly so a pending task does not keep it alive; a cleared reference
     * makes both phases do nothing.
     */
    public final WeakReference<Context> contextRef;

    public CallLogDeleteTask(Context context, long[] rowIds) {
      contextRef = new WeakReference<>(context);
      // The id list is built once here, so later changes to the passed array do not affect the
      // delete.
      ids = buildIdList(rowIds);
    }

    /**
     * Creates a String of comma separated IDs given an array of IDs
     */
    public final String buildIdList(long[] rowIds) {
      // Returns null for a null or empty array. doInBackground then deletes nothing and returns
      // false.
      if (rowIds == null || rowIds.length == 0) {
        return null;
      }
      StringBuilder ids = new StringBuilder();
      // Joins the ids with commas and no spaces; for example {3, 7, 12} becomes "3,7,12".
      for (long id : rowIds) {
        if (ids.length() != 0) {
          ids.append(",");
        }
        ids.append(id);
      }

      return ids.toString();
    }

    @SuppressLint("MissingPermission")
    @Override
    @RequiresPermission(Manifest.permission.WRITE_CALL_LOG)
    public Boolean doInBackground(Void... params) {
      if (contextRef == null) {
        return null;
      }

      Context context = contextRef.get();
      if (context == null) {
        return null;
      }

      // Remove the call logs entries.
      int rows = 0;
      if (ids != null) {
        // The joined ids go into an IN clause, so "3,7,12" yields "_id IN (3,7,12)".
        rows = context.getContentResolver().delete(Calls.CONTENT_URI, "_id IN (" + ids + ")", null);
      }

      // True only when at least one row was deleted; this is what decides whether onPostExecute
      // refreshes the list.
      return (rows > 0);
    }

    @Override
    public void onPostExecute(Boolean result) {
      // Only if reference is not null, the item has not gone away.
      if (Boolean.TRUE.equals(result) && contextRef != null && contextRef.get() != null) {
        // Update the call log list.
        CallLogUpdater.getInstance().update(contextRef.get());
      }
    }
  }
}

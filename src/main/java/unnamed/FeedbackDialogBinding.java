/*
 * Holds typed references to the feedback dialog layout's root LinearLayout and its two text views.
 * inflate builds the view hierarchy from the layout and passes it to bind. bind looks up each
 * required child by id and throws if one is absent, so a binding it returns has every view
 * present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedex.identifynum.sdk.R;

public final class FeedbackDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView incorrectCarrierName;

  @NonNull
  public final TextView reportThisNumber;

  public FeedbackDialogBinding(@NonNull LinearLayout root,
      @NonNull TextView incorrectCarrierName, @NonNull TextView reportThisNumber) {
    this.root = root;
    this.incorrectCarrierName = incorrectCarrierName;
    this.reportThisNumber = reportThisNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards still applies layout
    // params from parent, while this method decides whether to attach. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still set to the missing view,
    // so the exception below names that exact resource.
    missingId: {
      id = R.id.incorrect_carrier_name;
      TextView incorrectCarrierName = ViewBindings.findChildViewById(rootView, id);
      if (incorrectCarrierName == null) {
        break missingId;
      }

      id = R.id.report_this_number;
      TextView reportThisNumber = ViewBindings.findChildViewById(rootView, id);
      if (reportThisNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FeedbackDialogBinding((LinearLayout) rootView, incorrectCarrierName,
          reportThisNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

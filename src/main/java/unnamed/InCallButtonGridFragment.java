/*
 * Shows the in-call action buttons, either as six slots or, when more than six buttons are
 * visible, as ten slots with a "more" toggle that expands and collapses extra rows. The Presenter
 * is found in onCreate, attached in onViewCreated and detached in onDestroyView, and it supplies
 * the IncallButton that binds itself to each slot view. updateButtons picks the layout, rebuilds
 * the slot array through assignButtonSlots, then binds or hides each slot. Each toggle rebuilds
 * its animators in setupAnimations and starts them from the Lottie icon's start listener. The
 * shared expanded flag sets the direction of every toggle.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.torvavo.views.OSCheckableLabeledButton;
import com.sh.smart.caller.R;
import com.torsario.base.utils.Assert;

import java.util.ArrayList;
import java.util.List;

/** Fragment that displays a grid of buttons that the user can press during a call. */
public class InCallButtonGridFragment extends Fragment {

  /**
   * The thirteen slot views are looked up in onCreateView, and assignButtonSlots picks six or ten
   * of them as the active slots.
   */
  public OSCheckableLabeledButton oneButton;
  public OSCheckableLabeledButton twoButton;
  public OSCheckableLabeledButton threeButton;
  public OSCheckableLabeledButton fourButton;
  public OSCheckableLabeledButton fiveButton;
  public OSCheckableLabeledButton sixButton;

  public OSCheckableLabeledButton sevenButton;
  public OSCheckableLabeledButton eightButton;
  public OSCheckableLabeledButton nineButton;
  public OSCheckableLabeledButton tenButton;

  public OSCheckableLabeledButton fourAButton;
  public OSCheckableLabeledButton fourBButton;
  public OSCheckableLabeledButton fourCButton;

  /**
   * This is the toggle's tap target, and updateButtons reads its visibility back as the ten-slot
   * flag.
   */
  public LinearLayout moreLayout;
  public LottieAnimationView moreLottieView;

  public LinearLayout fourLineLayout;
  public LinearLayout threeLineLayout;
  public LinearLayout twoLineLayout;
  public LinearLayout oneLineLayout;
  public LinearLayout bottomOneLayout;
  public LinearLayout bottomTwoLayout;
  /**
   * It plays slideAnimator and fadeInAnimator together on oneLineLayout, and setupAnimations
   * replaces it on every animated toggle.
   */
  public AnimatorSet transitionSet;
  public ObjectAnimator bottomTwoFade;
  public ObjectAnimator bottomOneFade;
  /**
   * Holds the active slots in display order. It starts as six null entries until updateButtons
   * calls assignButtonSlots, which swaps in a new six- or ten-entry array.
   */
  public OSCheckableLabeledButton[] buttons = new OSCheckableLabeledButton[6];
  /**
   * Duration in milliseconds for slideAnimator and fadeAnimation.
   */
  public long durationLong = 250;
  /**
   * Duration in milliseconds for the alpha ObjectAnimators.
   */
  public long durationShort = 200;
  public AlphaAnimation fadeAnimation;
  public ObjectAnimator slideAnimator;
  public ObjectAnimator fadeInAnimator;
  /**
   * Every animator built in setupAnimations shares this cubic Bézier easing.
   */
  public PathInterpolator interpolator = new PathInterpolator(0.36f, 0.8f, 0.45f, 1.0f);
  /**
   * While true, oneLineLayout is hidden and bottomTwoLayout is shown. The flag flips only once a
   * toggle completes, and setupAnimations reads it to choose each animator's direction.
   */
  public boolean expanded = false;

  /**
   * The presenter supplies button models by id and is told when the fragment's view exists and
   * when it goes away.
   */
  public interface Presenter {

    IncallButton getButtonItem(int buttonId);

    void attach(InCallButtonGridFragment fragment);

    void detach();
  }

  public Presenter presenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The assert stops here if the lookup finds no Presenter, so the later attach and detach calls
    // can assume one.
    presenter = PresenterFactory.getParent(this, Presenter.class);
    Assert.isNotNull(presenter);
  }

  /**
   * when dialpad show ,disable incall button for accessibility
   */
  public void onInCallScreenDialpadVisibilityChange(boolean shown) {
    // This walks whatever array assignButtonSlots built last, so it covers six or ten views.
    // NO_HIDE_DESCENDANTS hides each button and its children from accessibility services.
    for (OSCheckableLabeledButton button : buttons) {
      button.setImportantForAccessibility(
          shown
              ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
              : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }
  }

  @Nullable
  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    // Only the two slide resources get the custom easing, and every other transition falls through
    // to the default handling.
    if (nextAnim == R.anim.os_incall_button_slide_in) {
      Animation animation =
          AnimationUtils.loadAnimation(
              getActivity(), R.anim.os_incall_button_slide_in);
      // Replaces the loaded animation's interpolator with a standard ease curve.
      animation.setInterpolator(new PathInterpolator(0.4f, 0f, 0.2f, 1f));
      return animation;
    } else if (nextAnim == R.anim.os_incall_button_slide_out) {
      Animation animation =
          AnimationUtils.loadAnimation(
              getActivity(), R.anim.os_incall_button_slide_out);
      animation.setInterpolator(new PathInterpolator(0.4f, 0f, 0.2f, 1f));
      return animation;
    } else {
      return super.onCreateAnimation(transit, enter, nextAnim);
    }
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The view is inflated unattached, and the fragment framework adds the returned view to
    // container.
    @SuppressWarnings("ResourceType")
    View view =
        inflater.inflate(
            R.layout.incall_button_grid_os,
            container /* root */,
            false /* attachToRoot */);

    oneButton = (OSCheckableLabeledButton) view.findViewById(R.id.one_button);
    twoButton = (OSCheckableLabeledButton) view.findViewById(R.id.two_button);
    threeButton = (OSCheckableLabeledButton) view.findViewById(R.id.three_button);
    fourButton = (OSCheckableLabeledButton) view.findViewById(R.id.four_button);
    fiveButton = (OSCheckableLabeledButton) view.findViewById(R.id.five_button);
    sixButton = (OSCheckableLabeledButton) view.findViewById(R.id.six_button);

    sevenButton = (OSCheckableLabeledButton) view.findViewById(R.id.seven_button);
    eightButton = (OSCheckableLabeledButton) view.findViewById(R.id.eight_button);
    nineButton = (OSCheckableLabeledButton) view.findViewById(R.id.nine_button);
    tenButton = (OSCheckableLabeledButton) view.findViewById(R.id.ten_button);

    fourAButton = (OSCheckableLabeledButton) view.findViewById(R.id.four_a_button);
    fourBButton = (OSCheckableLabeledButton) view.findViewById(R.id.four_b_button);
    fourCButton = (OSCheckableLabeledButton) view.findViewById(R.id.four_c_button);

    // These row containers are switched between VISIBLE, INVISIBLE and GONE by updateButtons and
    // the toggle animations.
    fourLineLayout = view.findViewById(R.id.four_line_ll);
    moreLayout = (LinearLayout) view.findViewById(R.id.more_ll);
    oneLineLayout = (LinearLayout) view.findViewById(R.id.one_line_ll);
    bottomOneLayout = (LinearLayout) view.findViewById(R.id.bottom_one_ll);
    twoLineLayout = (LinearLayout) view.findViewById(R.id.two_line_ll);
    threeLineLayout = (LinearLayout) view.findViewById(R.id.three_line_ll);
    bottomTwoLayout = (LinearLayout) view.findViewById(R.id.bottom_two_ll);

    moreLottieView = view.findViewById(R.id.more_lottie);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the attach in onViewCreated, so each view lifetime gets one attach and one
    // detach.
    presenter.detach();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The presenter is attached only after onCreateView has filled every view field it might use
    // through this fragment.
    presenter.attach(this);
    // The icon composition is not cached because each click swaps in a different asset.
    moreLottieView.setCacheComposition(false);
    moreLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A click is dropped when ClickUtil reports a fast click for the value 500, which keeps
        // toggles from stacking.
        if (ClickUtil.isFastClick(500)) {
          return;
        }
        Analytics.sendEvent(AppInfo.baseEventId, "incall_more_button_click", null);
        // The asset is chosen from the state before the flip, so the expanded state loads the open
        // asset and the collapsed state loads the close asset.
        moreLottieView.setAnimation(expanded ? "incall_more_open.json" : "incall_more_close.json");
        // With system animations on, new animators are built here and the Lottie start listener
        // launches them, and expanded flips in onAnimationEnd.
        if(AnimationScaleUtils.areAnimationsEnabled(getContext())){
          setupAnimations();
          moreLottieView.playAnimation();
        }else{
          // With animations off, the icon jumps to its last frame, the end visibilities are set
          // directly and the flag flips at once.
          moreLottieView.setProgress(1);
          // Leaving the expanded state restores oneLineLayout and bottomOneLayout and hides
          // bottomTwoLayout. Entering it does the reverse, and twoLineLayout is hidden in both
          // cases.
          if(expanded){
            oneLineLayout.setVisibility(View.VISIBLE);
            bottomOneLayout.setVisibility(View.VISIBLE);
            twoLineLayout.setVisibility(View.INVISIBLE);
            bottomTwoLayout.setVisibility(View.INVISIBLE);
          }else{
            oneLineLayout.setVisibility(View.INVISIBLE);
            bottomOneLayout.setVisibility(View.INVISIBLE);
            twoLineLayout.setVisibility(View.INVISIBLE);
            bottomTwoLayout.setVisibility(View.VISIBLE);
          }
          expanded = !expanded;
        }
      }
    });
    // This listener starts the animators that setupAnimations built, so setupAnimations must run
    // before playAnimation.
    moreLottieView.addAnimatorListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(@NonNull Animator animation) {
        // The bar being revealed waits 50 ms, bottomOne when collapsing and bottomTwo when
        // expanding, so the outgoing bar begins fading first. The animators are new on each
        // toggle, so the delay does not carry over.
        if (expanded) {
          bottomOneFade.setStartDelay(50);
        } else {
          bottomTwoFade.setStartDelay(50);
        }
        bottomTwoFade.start();
        bottomOneFade.start();
        transitionSet.start();
      }
      @Override
      public void onAnimationEnd(@NonNull Animator animation) {
        // The flip waits for the icon to finish, so the next click's setupAnimations reads the
        // settled direction.
        expanded = !expanded;
      }
      @Override
      public void onAnimationCancel(@NonNull Animator animation) {
      }
      @Override
      public void onAnimationRepeat(@NonNull Animator animation) {
      }
    });
  }

  /**
   * Builds new animators for the direction given by expanded and replaces the fields that the
   * Lottie listener starts, without starting any of them itself.
   */
  public final void setupAnimations() {

    // When collapsing (expanded true), oneLineLayout slides from 50 px below down to 0. When
    // expanding, it slides from 0 to 50.
    slideAnimator =
        ObjectAnimator.ofFloat(
            oneLineLayout,
            "translationY",
            expanded ? 50: 0,
            expanded ? 0: 50
        );
    slideAnimator.setDuration(durationLong);
    slideAnimator.setInterpolator(interpolator);

    // The alpha follows the slide, going 0 to 1 when collapsing and 1 to 0 when expanding.
    fadeInAnimator =
        ObjectAnimator.ofFloat(oneLineLayout,
            "alpha",
            expanded ? 0: 1,
            expanded ? 1f : 0);
    fadeInAnimator.setDuration(durationShort);
    fadeInAnimator.setInterpolator(interpolator);

    transitionSet = new AnimatorSet();
    // Only the fade-in is delayed by 50 ms, so the row starts moving before it becomes visible.
    if (expanded) {
      fadeInAnimator.setStartDelay(50);
    }
    transitionSet.playTogether(slideAnimator, fadeInAnimator);

    transitionSet.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(@NonNull Animator animation) {
        // The row is made visible at the start when it is appearing and hidden only at the end
        // when it is leaving, so it never disappears mid-slide.
        if (expanded) {
          oneLineLayout.setVisibility(View.VISIBLE);
        }
      }
      @Override
      public void onAnimationEnd(@NonNull Animator animation) {
        if (!expanded) {
          oneLineLayout.setVisibility(View.INVISIBLE);
        }
      }

      @Override
      public void onAnimationCancel(@NonNull Animator animation) {
      }
      @Override
      public void onAnimationRepeat(@NonNull Animator animation) {
      }
    });

    // bottomOneLayout fades in when collapsing and out when expanding.
    bottomOneFade =
        ObjectAnimator.ofFloat(bottomOneLayout,
            "alpha",
            expanded ? 0f: 1f,
            expanded ? 1f: 0f);
    bottomOneFade.setDuration(durationShort);
    bottomOneFade.setInterpolator(interpolator);
    bottomOneFade.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(@NonNull Animator animation) {
        if (expanded) {
          bottomOneLayout.setVisibility(View.VISIBLE);
        }
      }
      @Override
      public void onAnimationEnd(@NonNull Animator animation) {
        // Ends as GONE rather than INVISIBLE, so the bar gives up its space once it has faded out.
        if (!expanded) {
          bottomOneLayout.setVisibility(View.GONE);
        }
      }

      @Override
      public void onAnimationCancel(@NonNull Animator animation) {

      }

      @Override
      public void onAnimationRepeat(@NonNull Animator animation) {

      }
    });

    // bottomTwoLayout runs the other way, becoming visible at the start when expanding and GONE at
    // the end when collapsing.
    bottomTwoFade =
        ObjectAnimator.ofFloat(bottomTwoLayout,
            "alpha",
            expanded ? 1f: 0f,
            expanded ? 0f: 1f);
    bottomTwoFade.setDuration(durationShort);
    bottomTwoFade.setInterpolator(interpolator);
    bottomTwoFade.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(@NonNull Animator animation) {
        if (!expanded) {
          bottomTwoLayout.setVisibility(View.VISIBLE);
        }
      }
      @Override
      public void onAnimationEnd(@NonNull Animator animation) {
        if (expanded) {
          bottomTwoLayout.setVisibility(View.GONE);
        }
      }
      @Override
      public void onAnimationCancel(@NonNull Animator animation) {

      }

      @Override
      public void onAnimationRepeat(@NonNull Animator animation) {

      }
    });

    // Runs in the same direction as bottomTwoFade, from 1 to 0 when expanded and from 0 to 1
    // otherwise.
    fadeAnimation = new AlphaAnimation(
        expanded ? 1f: 0f,
        expanded ? 0f: 1f
    );
    fadeAnimation.setDuration(durationLong);
    fadeAnimation.setInterpolator(interpolator);
    fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Reads expanded at end time, INVISIBLE if set and VISIBLE if not.
        twoLineLayout.setVisibility(expanded ? View.INVISIBLE : View.VISIBLE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
  }

  public void updateButtons(List<IncallButton> buttons) {
    // Keeps the visible buttons in list order, and their count picks the layout while their order
    // fills the slots.
    List<IncallButton> visibleButtons = new ArrayList<>();
    for (IncallButton button : buttons) {
      if (button.isVisible()) {
        visibleButtons.add(button);
      }
      // 21 is the noise reduction button
      if(button.getId() == 21){
        ((IncallButton.NoiseReductionButton) button).refreshState();
      }
    }
    // More than six visible buttons shows the toggle and the ten-slot layout, and six or fewer
    // uses the six-slot layout. For example, with eight visible buttons slots 0 to 7 are bound and
    // slots 8 and 9 are hidden.
    moreLayout.setVisibility(visibleButtons.size() > 6 ? View.VISIBLE : View.INVISIBLE);
    // The visibility just set is read back, so one decision drives both the layout and the slot
    // assignment.
    if (moreLayout.getVisibility() == View.VISIBLE) {
      fourLineLayout.setVisibility(View.GONE);
      // twoLineLayout stays INVISIBLE, keeping its space, while expanded, and is GONE otherwise.
      twoLineLayout.setVisibility(expanded ? View.INVISIBLE : View.GONE);
      threeLineLayout.setVisibility(View.VISIBLE);
    } else {
      // Resets oneLineLayout, since an earlier expand can leave it INVISIBLE at alpha 0.
      oneLineLayout.setVisibility(View.VISIBLE);
      oneLineLayout.setAlpha(1.0f);
      twoLineLayout.setVisibility(View.GONE);
      fourLineLayout.setVisibility(View.VISIBLE);
      threeLineLayout.setVisibility(View.GONE);
    }

    // This must come after the layout decision and before the bind loop, which walks the array it
    // builds.
    assignButtonSlots(moreLayout.getVisibility() == View.VISIBLE);

    // Slots past the visible count become INVISIBLE. With more than ten visible buttons, only the
    // first ten are bound.
    for (int i = 0; i < this.buttons.length; ++i) {
      if (i < visibleButtons.size()) {
        this.buttons[i].setVisibility(View.VISIBLE);
        int buttonId = visibleButtons.get(i).getId();
        // The presenter's item for this id binds itself to the slot view.
        presenter.getButtonItem(buttonId).bindView(this.buttons[i]);
      } else {
        this.buttons[i].setVisibility(View.INVISIBLE);
      }
    }
  }

  public void setButtonColor(@ColorInt int color) {
  }

  /**
   * Makes a new array on every call, which replaces the one that
   * onInCallScreenDialpadVisibilityChange and getFirstButtonLabel read.
   */
  public final void assignButtonSlots(boolean moreLayoutShown) {
    if (moreLayoutShown) {
      // Ten-slot mode uses buttons one through ten in order.
      buttons = new OSCheckableLabeledButton[10];
      buttons[0] = oneButton;
      buttons[1] = twoButton;
      buttons[2] = threeButton;
      buttons[3] = fourButton;
      buttons[4] = fiveButton;
      buttons[5] = sixButton;
      buttons[6] = sevenButton;
      buttons[7] = eightButton;
      buttons[8] = nineButton;
      buttons[9] = tenButton;
    } else {
      // Six-slot mode uses the first three buttons followed by fourA, fourB and fourC.
      buttons = new OSCheckableLabeledButton[6];
      buttons[0] = oneButton;
      buttons[1] = twoButton;
      buttons[2] = threeButton;
      buttons[3] = fourAButton;
      buttons[4] = fourBButton;
      buttons[5] = fourCButton;
    }
  }

  public TextView getFirstButtonLabel() {
    // Returns null while slot zero is empty, as it is before the first updateButtons call.
    return buttons[0] == null ? null : buttons[0].getLabelView();
  }

}

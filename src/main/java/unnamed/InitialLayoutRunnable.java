/*
 * Runs once the search view is attached. It makes the view visible and sets the search container
 * background early when the action policy is 1 or the fragment is restoring. Unless restoring, it
 * starts the enter-search animator and hands the animation's end to AnimationEndListener.
 */
package unnamed;

import android.animation.Animator;
import android.content.res.Configuration;
import android.view.View;

import com.android.contacts.R;
import com.transsion.widgetslib.util.search.SearchAnimManager;

class InitialLayoutRunnable implements Runnable {
    /**
     * Captured in onViewCreated and read again by AnimationEndListener for its phone-width check.
     */
    final Configuration configuration;
    final View view;
    final ContactSearchFragment fragment;

    InitialLayoutRunnable(ContactSearchFragment fragment, View view, Configuration configuration) {
        this.fragment = fragment;
        this.view = view;
        this.configuration = configuration;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
        if (SearchAnimManager.getInstance().getActionPolicy() == 1
                || ContactSearchFragment.isRestoring(fragment)) {
            if (fragment.getActivity() != null) {
                if (ClickGuard.isDarkMode(fragment.getActivity())) {
                    ContactSearchFragment.getSearchContainer(fragment).setBackgroundResource(R.drawable.base_settings_global_background_dytheme);
                } else {
                    ContactSearchFragment.getSearchContainer(fragment).setBackgroundColor(
                            fragment.getActivity().getColor(ThemeResolver.resolveAttr(
                                    android.R.attr.windowBackground,
                                    fragment.getActivity())));
                }
            }
        }

        // A restored page gets no enter animation; onViewCreated already set its navigation bar
        // color.
        if (ContactSearchFragment.isRestoring(fragment)) {
            return;
        }

        final Animator animator = SearchAnimManager.getInstance().enterSearch();

        // When SearchAnimManager returns no animator, the end steps never run.
        if (animator == null) {
            return;
        }

        animator.addListener(new AnimationEndListener(this));
    }
}

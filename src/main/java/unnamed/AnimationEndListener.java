/*
 * Finishes the enter-search transition once its animator ends. If the fragment still has an
 * activity, it switches the search bar's IME status off, paints the search container for the dark
 * or light theme, recolors the navigation bar on phones and marks search active in the shared view
 * model. It reads the fragment and configuration through the InitialLayoutRunnable that created
 * it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.android.contacts.R;

/**
 * Attached by InitialLayoutRunnable to the animator from SearchAnimManager.enterSearch(), so it
 * runs only when the page was not restored.
 */
class AnimationEndListener extends AnimatorListenerAdapter {

    private final InitialLayoutRunnable runnable;

    AnimationEndListener(InitialLayoutRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // The animation can end after the fragment has lost its activity; then every step is
        // skipped.
        if (runnable.fragment.getActivity() != null) {
            ContactSearchFragment.getSearchBar(runnable.fragment).setImeStatus(false);
            if (ClickGuard.isDarkMode(runnable.fragment.getActivity())) {
                ContactSearchFragment.getSearchContainer(runnable.fragment).setBackgroundResource(R.drawable.base_settings_global_background_dytheme);
            } else {
                ContactSearchFragment.getSearchContainer(runnable.fragment).setBackgroundColor(
                        runnable.fragment.getActivity().getColor(ThemeResolver.resolveAttr(
                                android.R.attr.windowBackground,
                                runnable.fragment.getActivity())));
            }

            // Phones only: the smallest width is below 600 dp and the device is not flagged as a
            // tablet.
            if (runnable.configuration.smallestScreenWidthDp < 600
                    && !DebugFlags.isTablet(runnable.fragment.getActivity())) {
                runnable.fragment.getActivity().getWindow().setNavigationBarColor(
                        runnable.fragment.getActivity().getColor(ThemeResolver.resolveAttr(
                                android.R.attr.windowBackground,
                                runnable.fragment.getActivity())));
            }

            if (ContactSearchFragment.getViewModel(runnable.fragment) != null) {
                ContactSearchFragment.getViewModel(runnable.fragment).setSearchActive(true);
            }
        }
    }
}

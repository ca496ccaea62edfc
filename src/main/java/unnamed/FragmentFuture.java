package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Headless fragment that keeps a future's result across configuration changes. */
public final class FragmentFuture<OutputT> extends Fragment {
  /** Returns the headless fragment kept under tag, adding it if the manager has none yet. */
  @SuppressWarnings("unchecked")
  public static <OutputT> FragmentFuture<OutputT> create(FragmentManager fragmentManager, String tag) {
    Fragment existing = fragmentManager.findFragmentByTag(tag);
    if (existing instanceof FragmentFuture) {
      return (FragmentFuture<OutputT>) existing;
    }
    FragmentFuture<OutputT> fragment = new FragmentFuture<>();
    fragmentManager.beginTransaction().add(fragment, tag).commitNow();
    return fragment;
  }
}

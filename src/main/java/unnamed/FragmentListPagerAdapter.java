/*
 * Pages over the caller's fragment list, held by reference. Item ids come from each fragment's
 * hashCode, and POSITION_NONE makes every page get re-fetched when the data set changes.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

  public final List<LazyBindingFragment<?>> fragments;

  public FragmentListPagerAdapter(@NonNull FragmentManager fm, List<LazyBindingFragment<?>> fragmentList) {
    super(fm);
    this.fragments = fragmentList;
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @NonNull
  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public long getItemId(int position) {
    return fragments.get(position).hashCode();
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    return POSITION_NONE;
  }
}

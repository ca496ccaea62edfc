/*
 * Keeps one call-log contact-info cache per FragmentManager inside a fragment with no UI, found or
 * added under a fixed tag. onCreate builds the cache and retains the instance, so the field is
 * null until then.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class ExpirableCacheHeadlessFragment extends Fragment {
   public ExpirableCache<StringPair, CallLogContactInfo> cache;

   @NonNull
   public static ExpirableCacheHeadlessFragment obtain(FragmentManager manager) {
      ExpirableCacheHeadlessFragment found = (ExpirableCacheHeadlessFragment)manager.findFragmentByTag("ExpirableCacheHeadlessFragment");
      ExpirableCacheHeadlessFragment result = found;
      if (found == null) {
         found = new ExpirableCacheHeadlessFragment();
         // commitNow runs the add at once, so a following obtain finds this fragment by tag
         // instead of adding another.
         manager.beginTransaction().add(found, "ExpirableCacheHeadlessFragment").commitNowAllowingStateLoss();
         result = found;
      }

      return result;
   }

   public ExpirableCache<StringPair, CallLogContactInfo> getCache() {
      return this.cache;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.cache = ExpirableCache.create(100);
      // Keeps the cache alive across configuration changes.
      this.setRetainInstance(true);
   }
}

/*
 * Adapts a ViewPager2 to EdgeAwareScrollable by asking the pager whether it can scroll any further
 * along its current orientation. The constructor registers the instance as a page-change callback
 * on that pager.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class PagerEdgeListener extends ViewPager2.OnPageChangeCallback implements EdgeAwareScrollable {
   public final ViewPager2 viewPager;

   public PagerEdgeListener(ViewPager2 viewPager) {
      this.viewPager = viewPager;
      viewPager.registerOnPageChangeCallback(this);
      viewPager.getCurrentItem();
   }

   @Override
   public View getView() {
      return this.viewPager;
   }

   @Override
   public boolean isInAbsoluteEnd() {
      int orientation = this.viewPager.getOrientation();
      boolean atHorizontalEnd = false;
      boolean atVerticalEnd = false;
      // Orientation 1 is ViewPager2's vertical orientation, and any other value is treated as
      // horizontal; direction 1 checks forward, so the end is reached when no forward scroll is
      // possible.
      if (orientation == 1) {
         if (!this.viewPager.canScrollVertically(1)) {
            atVerticalEnd = true;
         }

         return atVerticalEnd;
      } else {
         if (!this.viewPager.canScrollHorizontally(1)) {
            atHorizontalEnd = true;
         }

         return atHorizontalEnd;
      }
   }

   @Override
   public boolean isInAbsoluteStart() {
      int orientation = this.viewPager.getOrientation();
      boolean atHorizontalStart = false;
      boolean atVerticalStart = false;
      if (orientation == 1) {
         // Direction -1 checks toward the start, so the start is reached when no backward scroll
         // is possible.
         if (!this.viewPager.canScrollVertically(-1)) {
            atVerticalStart = true;
         }

         return atVerticalStart;
      } else {
         if (!this.viewPager.canScrollHorizontally(-1)) {
            atHorizontalStart = true;
         }

         return atHorizontalStart;
      }
   }
}

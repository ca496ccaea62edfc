/*
 * Each time the pager's scroll state changes, this copies the pager's current item into
 * MyProfileActivity.mCurrentItem. The load task's context must therefore be a MyProfileActivity,
 * or the cast fails.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.transsion.contacts.myprofile.MyProfileActivity;

public class ProfilePageChangeListener extends ViewPager2.OnPageChangeCallback {

    private final ProfileLoadTask loadTask;

    public ProfilePageChangeListener(ProfileLoadTask loadTask) {
        this.loadTask = loadTask;
    }
    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        ((MyProfileActivity)this.loadTask.context).mCurrentItem = this.loadTask.pager.getCurrentItem();
    }
}

package com.transsion.widgetslib.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OSViewPagerTest {

  @Test
  public void jumpingToAPageFadesItIn() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    OSViewPager pager = new OSViewPager(activity);
    pager.setOffscreenPageLimit(2);
    pager.setAdapter(new PagerAdapter() {
      @Override public int getCount() { return 3; }

      @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
      }

      @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TextView page = new TextView(container.getContext());
        page.setText("page " + position);
        container.addView(page);
        return page;
      }
    });
    activity.setContentView(pager);
    ShadowLooper.idleMainLooper();

    pager.setCurrentItem(2);
    assertEquals(2, pager.getCurrentItem());
    View shown = pager.getChildAt(2);
    assertEquals(0f, shown.getAlpha(), 0f);
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    assertEquals(1f, shown.getAlpha(), 0f);
    assertEquals("page 2", ((TextView) shown).getText().toString());
  }
}

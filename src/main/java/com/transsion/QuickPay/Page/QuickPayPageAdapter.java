/*
 * Feeds ViewPager2 from a list of fragment instances that only grows. Each instance is held once,
 * and its index in the list is the page position the activity navigates to.
 */
package com.transsion.QuickPay.Page;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.common.collect.Lists;

import java.util.List;

public class QuickPayPageAdapter extends FragmentStateAdapter {

	private List<Fragment> mFragmentList = Lists.newArrayList();

	public QuickPayPageAdapter(@NonNull FragmentActivity fragmentActivity) {
		super(fragmentActivity);
	}

	public void addFragment(Fragment fragment) {
		// Duplicate adds are ignored, so a fragment keeps its first position and no refresh is
		// triggered.
		if (!mFragmentList.contains(fragment)) {
			mFragmentList.add(fragment);
			notifyDataSetChanged();
		}
	}

	public int getFragmentIndex(Fragment fragment) {
		return mFragmentList.indexOf(fragment);
	}

	@NonNull
	@Override
	public Fragment createFragment(int position) {
		// Hands back the stored instance rather than building a new one.
		return mFragmentList.get(position);
	}

	@Override
	public int getItemCount() {
		return mFragmentList.size();
	}

	public List<Fragment> getFragmentList() {
		return mFragmentList;
	}
}

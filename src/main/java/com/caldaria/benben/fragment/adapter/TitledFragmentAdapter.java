/*
 * Pager adapter that keeps fragments and titles as separate lists; the page count follows
 * fragments, and titles repeat by position modulo their size.
 */
package com.caldaria.benben.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;
	private List<String> titles;

	@Override
	public Fragment getItem(int paramInt) {
		return fragments.get(paramInt);
	}

	public TitledFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
		super(fm, 1);
		this.fragments = fragments;
		this.titles = titles;
	}

	public void setFragments(ArrayList<Fragment> fragments) {
		this.fragments = fragments;
		notifyDataSetChanged();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// For example, with five fragments and two titles, position 4 gives 4 % 2 = 0, the first
		// title; an empty titles list makes the modulo throw.
		return titles.get(position % titles.size());
	}

	// 获取数量
	@Override
	public int getCount() {
		return fragments.size();
	}

}

/*
 * Serves pager pages by position from a fragment list it holds, with the page count taken from
 * that list; setFragments swaps the list and calls notifyDataSetChanged so the pager re-reads the
 * count.
 */
package com.caldaria.benben.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;

	/**
	 * Leaves fragments null, so setFragments must run before the pager calls getCount or getItem.
	 */
	public FragmentListAdapter(FragmentManager paramfm) {
		super(paramfm, 1);
	}

	@Override
	public Fragment getItem(int paramInt) {
		return fragments.get(paramInt);
	}

	public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm, 1);
		this.fragments = fragments;
	}

	public void setFragments(ArrayList<Fragment> fragments) {
		this.fragments = fragments;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}

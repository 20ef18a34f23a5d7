package com.caldaria.benben.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.g_2;
import androidx.fragment.app.k_2;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends k_2 {

	private List<Fragment> fragments;

	/**
	 * This constructor leaves fragments null, so setFragments must run before getCount is called.
	 */
	public FragmentListAdapter(g_2 paramfm) {
		super(paramfm, 1);
	}

	@Override
	public Fragment a(int paramInt) {
		return fragments.get(paramInt);
	}

	public FragmentListAdapter(g_2 fm, List<Fragment> fragments) {
		super(fm, 1);
		this.fragments = fragments;
	}

	/**
	 * Replaces the whole list and tells the pager the page set changed.
	 */
	public void setFragments(ArrayList<Fragment> fragments) {
		this.fragments = fragments;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}

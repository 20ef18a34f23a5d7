/*
 * Feeds a pager with fragments and titles given at construction, taking the page count from
 * titles. For each position it also builds a custom tab view from the tab_custom_news layout, with
 * that position's title set on tv_tab_name.
 */
package com.caldaria.benben.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldaria.benben.R;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

	private List<? extends Fragment> fragments;
	private Context context;
	private String[] titles;

	@Override
	public Fragment getItem(int paramInt) {
		return fragments.get(paramInt);
	}

	public TabFragmentAdapter(List<? extends Fragment> fragments, String[] titles, FragmentManager fm, Context context) {
		// 1: only the current fragment is resumed
		super(fm, 1);
		this.context = context;
		this.fragments = fragments;
		this.titles = titles;
	}

	/**
	 * Inflates without a parent, so the caller must attach the returned view; pos must be a valid
	 * index into titles.
	 */
	public View createTabView(int pos) {
		View view = LayoutInflater.from(context).inflate(R.layout.tab_custom_news, null);
		TextView tv = view.findViewById(R.id.tv_tab_name);
		tv.setText(titles[pos]);
		return view;
	}

	@Override
	public int getCount() {
		// Because the count comes from titles, fragments needs at least titles.length entries or
		// getItem fails.
		return this.titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

}

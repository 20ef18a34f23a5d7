/*
 * Bundles what a tabbed course-detail screen uses: an AndroidX FragmentManager, a list of
 * fragments, tab title strings and the course detail. The two constructors fill different subsets
 * of these fields. Any field a constructor skips stays null until its setter is called.
 */
package com.caldaria.benben.bean.home_course;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caldaria.benben.common.base.BaseModel;

import java.util.ArrayList;

public class CourseDetailFragmentBean extends BaseModel {

    /**
     * Stored by reference: the list passed in is the same one returned, with no copy.
     */
    private ArrayList<Fragment> fragments;

    private FragmentManager manager;

    private ArrayList<String> titleNames;
    private CourseDetailBean courseDetailBean;

    public CourseDetailBean getCourseDetailBean() {
        return courseDetailBean;
    }

    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    public FragmentManager getManager() {
        return manager;
    }

    /**
     * Leaves fragments null, so getFragments returns null until setFragments is called.
     */
    public CourseDetailFragmentBean(FragmentManager manager,CourseDetailBean courseDetailBean, ArrayList<String> titleNames){
        this.manager=manager;
        this.courseDetailBean=courseDetailBean;
        this.titleNames=titleNames;
    }
    public ArrayList<String> getTitleNames() {
        return titleNames;
    }

    public void setCourseDetailBean(CourseDetailBean courseDetailBean) {
        this.courseDetailBean = courseDetailBean;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setManager(FragmentManager manager) {
        this.manager = manager;
    }

    public void setTitleNames(ArrayList<String> titleNames) {
        this.titleNames = titleNames;
    }
    /**
     * Leaves courseDetailBean null, so getCourseDetailBean returns null unless setCourseDetailBean
     * is called.
     */
    public CourseDetailFragmentBean(ArrayList<Fragment> fragments, FragmentManager manager, ArrayList<String> titleNames){
        this.fragments=fragments;
        this.manager=manager;
        this.titleNames=titleNames;
    }
}

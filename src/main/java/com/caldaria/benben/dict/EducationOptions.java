/*
 * Supplies fixed option lists for a linked education picker in three tiers: levels, grades per
 * level and a third tier. getEducationLevels gives the eight first-tier labels. getGradeGroups
 * gives one grade list per level in the same order, with empty lists for the last two.
 * getCascadeOptions gives, per level, one sub-list for each item of a source list, each sub-list
 * holding a single empty string. Each call builds its lists afresh, though within one result some
 * slots share a list instance; getGenders stands apart with two gender labels.
 */
package com.caldaria.benben.dict;

import java.util.ArrayList;
import java.util.List;

/**
 * 学历相关的联动数据
 */
public class EducationOptions {
    
    /**
     * 为每一项生成一个只含空字符串的子列表
     */
    private static List<List> buildSubLists(List<String> items) {
        // One list is created and the same instance is added for every item, so changing one
        // sub-list changes them all; for a three-item input the result is three references to one
        // [""] list.
        List<String> subItem = new ArrayList<>();
        subItem.add("");
        List<List> subItems = new ArrayList<>();
        // An empty items list gives an empty result.
        for (int i = 0; i < items.size(); i++) {
            subItems.add(subItem);
        }
        return subItems;
    }
    
    /**
     * Index i lines up with index i of getEducationLevels: 0 holds the six primary grades, 5 the
     * three graduate grades, and 6 and 7 are empty.
     */
    public static List<List> getGradeGroups() {
        List<List> options = new ArrayList<>();
        List<String> firstGrades = getPrimaryGrades();          // 小学
        List<String> secondGrades = getJuniorGrades();          // 初中
        List<String> thirdGrades = getSeniorGrades();           // 高中
        List<String> forthGrades = getUndergradGrades();        // 专科
        List<String> fifthGrades = getCollegeGrades();          // 本科
        List<String> sixthGrades = getGraduateGrades();         // 研究生
        List<String> empty = getEmptyList();                    // 博士 & 博士后
        options.add(firstGrades);
        options.add(secondGrades);
        options.add(thirdGrades);
        options.add(forthGrades);
        options.add(fifthGrades);
        options.add(sixthGrades);
        // The same empty list instance fills both of the last two slots, so adding to one shows in
        // the other.
        options.add(empty);
        options.add(empty);
        return options;
    }
    
    /**
     * 获取学历
     */
    public static List<String> getEducationLevels() {
        List<String> itemOptions = new ArrayList<>();
        itemOptions.add("小学");
        itemOptions.add("初中");
        itemOptions.add("高中");
        itemOptions.add("专科");
        itemOptions.add("本科");
        itemOptions.add("研究生");
        itemOptions.add("博士");
        itemOptions.add("博士后");
        return itemOptions;
    }
    
    /**
     * 获取性别
     */
    public static List<String> getGenders() {
        List<String> itemOptions = new ArrayList<>();
        itemOptions.add("男");
        itemOptions.add("女");
        return itemOptions;
    }
    
    /**
     * 获取空列表
     */
    public static List<String> getEmptyList() {
        // A new list is returned on each call, so callers can add to it without touching other
        // results.
        return new ArrayList<>();
    }
    
    /**
     * 第三级联动数据
     */
    public static List<List<List>> getCascadeOptions() {
        // Each entry holds one sub-list per item of its source list, all being the shared
        // single-empty-string list. The graduate entry is built the same way from the graduate grades.
        List<String> graduateGrades = getGraduateGrades();
        
        // 研究生
        List<List> phd = new ArrayList<>();
        // addAll copies the three references into phd, so phd is a new outer list while its three
        // entries are still the one shared [""] list.
        phd.addAll(buildSubLists(graduateGrades));

        List<List<List>> optionItem = new ArrayList<>();
        // Each entry has as many sub-lists as its source list has items: eight here, three for
        // junior, senior and 专科, and four for 本科.
        optionItem.add(buildSubLists(getEducationLevels()));    // 学历水平
        optionItem.add(buildSubLists(getJuniorGrades()));       // 初中
        optionItem.add(buildSubLists(getSeniorGrades()));       // 高中
        optionItem.add(buildSubLists(getUndergradGrades()));    // 专科
        optionItem.add(buildSubLists(getCollegeGrades()));      // 本科
        optionItem.add(phd);                                    // 研究生
        // getEmptyList is empty, so this entry and the next hold no sub-lists.
        optionItem.add(buildSubLists(getEmptyList()));          // 博士
        optionItem.add(buildSubLists(getEmptyList()));          // 博士后
        return optionItem;
    }
    
    public static List<String> getJuniorGrades() {
        List<String> firstOptions = new ArrayList<>();
        firstOptions.add("初一");
        firstOptions.add("初二");
        firstOptions.add("初三");
        return firstOptions;
    }
    
    public static List<String> getSeniorGrades() {
        List<String> firstOptions = new ArrayList<>();
        firstOptions.add("高一");
        firstOptions.add("高二");
        firstOptions.add("高三");
        return firstOptions;
    }
    
    /**
     * 小学年级
     */
    public static List<String> getPrimaryGrades() {
        List<String> cityOptions = new ArrayList<>();
        cityOptions.add("一年级");
        cityOptions.add("二年级");
        cityOptions.add("三年级");
        cityOptions.add("四年级");
        cityOptions.add("五年级");
        cityOptions.add("六年级");
        return cityOptions;
    }
    
    /**
     * 研究生年级
     */
    public static List<String> getGraduateGrades() {
        List<String> cityOptions = new ArrayList<>();
        cityOptions.add("研一");
        cityOptions.add("研二");
        cityOptions.add("研三");
        return cityOptions;
    }
    
    /**
     * 专科年级
     */
    public static List<String> getUndergradGrades() {
        List<String> cityOptions = new ArrayList<>();
        cityOptions.add("大一");
        cityOptions.add("大二");
        cityOptions.add("大三");
        return cityOptions;
    }
    
    /**
     * 本科年级
     */
    public static List<String> getCollegeGrades() {
        List<String> cityOptions = new ArrayList<>();
        // 专科 and 本科 share the first three labels; only this list adds 大四.
        cityOptions.add("大一");
        cityOptions.add("大二");
        cityOptions.add("大三");
        cityOptions.add("大四");
        return cityOptions;
    }
}

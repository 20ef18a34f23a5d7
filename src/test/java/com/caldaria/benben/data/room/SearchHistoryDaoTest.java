/*
 * Exercises the search-history table through its DAO: inserting, listing newest first, deleting
 * one entry and deleting all.
 */
package com.caldaria.benben.data.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryDaoTest {

    private static SearchHistoryBean entry(String key, long date) {
        SearchHistoryBean bean = new SearchHistoryBean();
        bean.setKeyName(key);
        bean.setDate(date);
        return bean;
    }

    private static List<String> keys(List<SearchHistoryBean> beans) {
        List<String> keys = new ArrayList<>();
        for (SearchHistoryBean bean : beans) keys.add(bean.getKeyName());
        return keys;
    }

    @Test
    public void keepsNewestFirstWithoutDuplicatesAndDeletes() {
        SearchHistoryDao dao = AbstractAppDataBase.getInstance().searchHistoryDao();
        // The database comes from a shared instance, so the table is cleared first to keep rows
        // left by other runs out of the assertions.
        dao.deleteAll();
        dao.insert(entry("java", 1));
        dao.insert(entry("kotlin", 2));
        // Inserting java again with date 3 leaves a single java row, now newer than kotlin at date
        // 2, so the list reads java, kotlin.
        dao.insert(entry("java", 3));
        assertEquals(List.of("java", "kotlin"), keys(dao.getAllByDateDesc()));

        // The date passed here differs from the stored one, and the row is still removed, so
        // deletion matches on the key name.
        dao.delete(entry("kotlin", 0));
        assertEquals(List.of("java"), keys(dao.getAllByDateDesc()));

        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
    }
}

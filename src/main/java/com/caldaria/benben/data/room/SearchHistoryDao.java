/*
 * Declares search-history operations, implemented by SearchHistoryDaoImpl. Inserts replace any row
 * with the same key_name, delete and update match by key_name, and findByKey returns at most one
 * row because key_name is the primary key. getAll has no ORDER BY, so its order is unspecified.
 */
package com.caldaria.benben.data.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SearchHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(SearchHistoryBean searchHistoryBean);

    @Delete
    void delete(SearchHistoryBean searchHistoryBean);

    @Update
    int update(SearchHistoryBean searchHistoryBean);

    @Query("SELECT * FROM SearchHistory WHERE key_name == :key")
    List<SearchHistoryBean> findByKey(String key);

    @Query("SELECT * FROM SearchHistory")
    List<SearchHistoryBean> getAll();

    @Query("SELECT * FROM SearchHistory order by date desc")
    List<SearchHistoryBean> getAllByDateDesc();

    @Query("DELETE FROM SearchHistory")
    void deleteAll();

}

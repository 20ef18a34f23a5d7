/*
 * Room entity for one search-history row, mapped to the SearchHistory table. The no-argument
 * constructor and setters let the DAO fill it from a cursor.
 */
package com.caldaria.benben.data.room;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "SearchHistory")
public class SearchHistoryBean {

    /**
     * This is the primary key, so a second insert with the same keyName replaces the earlier row
     * under the DAO's REPLACE strategy.
     */
    @NonNull
    @ColumnInfo(name = "key_name")
    @PrimaryKey
    private String keyName;

    @ColumnInfo(name = "date")
    private long date;

    @ColumnInfo(name = "user")
    private String user;

    public SearchHistoryBean(){
        this.keyName = null;
    }

    public long getDate() {
        return date;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getUser() {
        return user;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setUser(String user) {
        this.user = user;
    }
}

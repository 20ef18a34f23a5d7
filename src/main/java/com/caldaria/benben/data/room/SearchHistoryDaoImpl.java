/*
 * Implements the search-history DAO with explicitly bound SQL against a Room database. Each write
 * (insert, update, delete, deleteAll) runs in its own transaction and commits only when
 * setTransactionSuccessful is reached before endTransaction, so a thrown exception rolls back.
 * Reads acquire a pooled query, run it, and map each cursor row to a new SearchHistoryBean by
 * column name, closing the cursor and releasing the query in finally. The adapters and the shared
 * delete statement are built once in the constructor and reused across calls.
 */
package com.caldaria.benben.data.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    private final RoomDatabase db;

    /**
     * Binds key_name, date and user to positions 1 to 3 of an INSERT OR REPLACE.
     */
    private final EntityInsertionAdapter<SearchHistoryBean> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<SearchHistoryBean> deletionAdapter;

    /**
     * Binds the three columns, then binds key_name again as position 4 for the WHERE clause, so
     * the row is located by its current key.
     */
    private final EntityDeletionOrUpdateAdapter<SearchHistoryBean> updateAdapter;

    /**
     * Reusable compiled DELETE of all rows; each acquire must be paired with a release.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * The adapters read values only through getters and hold no per-call state, so every call on
     * this DAO shares them.
     */
    public SearchHistoryDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<SearchHistoryBean>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistoryBean value) {
                // Null strings are bound with bindNull rather than bindString. A null key then
                // violates the NOT NULL constraint on key_name when the statement executes.
                if (value.getKeyName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKeyName());
                }
                stmt.bindLong(2, value.getDate());
                if (value.getUser() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUser());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SearchHistory` (`key_name`,`date`,`user`) VALUES (?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SearchHistoryBean>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistoryBean value) {
                if (value.getKeyName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKeyName());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `SearchHistory` WHERE `key_name` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SearchHistoryBean>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistoryBean value) {
                if (value.getKeyName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKeyName());
                }
                stmt.bindLong(2, value.getDate());
                if (value.getUser() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUser());
                }
                // For example, key "a", date 10 and user null bind "a", 10, NULL, "a". UPDATE OR
                // ABORT aborts the statement if the change would break a constraint.
                if (value.getKeyName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getKeyName());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `SearchHistory` SET `key_name` = ?,`date` = ?,`user` = ? WHERE `key_name` = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM SearchHistory";
                return query;
            }
        };
    }

    @Override
    public void delete(SearchHistoryBean searchHistoryBean) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Deletes the row whose key_name matches the bean; finding no matching row is not an
            // error.
            deletionAdapter.handle(searchHistoryBean);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int update(SearchHistoryBean searchHistoryBean) {
        int total = 0;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle returns the number of rows changed: 1 if a row with this key exists, 0
            // otherwise.
            total += updateAdapter.handle(searchHistoryBean);
            db.setTransactionSuccessful();
            return total;
        } finally {
            db.endTransaction();
        }
    }


    @Override
    public long insert(SearchHistoryBean searchHistoryBean) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns the SQLite rowid of the inserted or replacing row.
            long _result = insertionAdapter.insertAndReturnId(searchHistoryBean);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<SearchHistoryBean> findByKey(String key) {
        final String _sql = "SELECT * FROM SearchHistory WHERE key_name == ?";
        // Pooled query with one argument slot; it is released in finally so the pool gets it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key is bound as NULL, and key_name == NULL is never true in SQL, so the result is
        // then empty.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column positions are looked up by name once, throwing if the cursor lacks one, and
            // then reused for every row.
            final int _cursorIndexOfKeyName = CursorUtil.getColumnIndexOrThrow(_cursor, "key_name");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            // The list is presized to the row count, which is at most one here since key_name is
            // the primary key.
            final List<SearchHistoryBean> _result = new ArrayList<SearchHistoryBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
                searchHistoryBean.setKeyName(_cursor.getString(_cursorIndexOfKeyName));
                searchHistoryBean.setDate(_cursor.getLong(_cursorIndexOfDate));
                searchHistoryBean.setUser(_cursor.getString(_cursorIndexOfUser));
                _result.add(searchHistoryBean);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is returned even when execution throws.
        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            // Removes every row; the affected-row count is discarded.
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(stmt);
        }
    }

    @Override
    public List<SearchHistoryBean> getAllByDateDesc() {
        // Newest first by stored date: dates 5, 9, 7 come back as 9, 7, 5, and equal dates have no
        // defined order.
        final String _sql = "SELECT * FROM SearchHistory order by date desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfKeyName = CursorUtil.getColumnIndexOrThrow(_cursor, "key_name");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final List<SearchHistoryBean> _result = new ArrayList<SearchHistoryBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
                searchHistoryBean.setKeyName(_cursor.getString(_cursorIndexOfKeyName));
                searchHistoryBean.setDate(_cursor.getLong(_cursorIndexOfDate));
                searchHistoryBean.setUser(_cursor.getString(_cursorIndexOfUser));
                _result.add(searchHistoryBean);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SearchHistoryBean> getAll() {
        // No ORDER BY, so rows come in whatever order SQLite returns them.
        final String _sql = "SELECT * FROM SearchHistory";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfKeyName = CursorUtil.getColumnIndexOrThrow(_cursor, "key_name");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final List<SearchHistoryBean> _result = new ArrayList<SearchHistoryBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
                searchHistoryBean.setKeyName(_cursor.getString(_cursorIndexOfKeyName));
                searchHistoryBean.setDate(_cursor.getLong(_cursorIndexOfDate));
                searchHistoryBean.setUser(_cursor.getString(_cursorIndexOfUser));
                _result.add(searchHistoryBean);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

/*
 * Stores and reads CacheEntry rows through a RoomDatabase passed to the constructor. The
 * constructor builds two reusable pieces once: an insertion adapter whose statement replaces a
 * conflicting row, and a shared delete-all statement. Reads acquire a RoomSQLiteQuery, run it, and
 * copy each cursor row into a new CacheEntry. They close the cursor and release the query in
 * finally, so both are returned even if reading a column throws.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import entity.CacheEntry;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Maps CacheEntry objects to rows of the Catalog table. The write follows the same shape, with
 * endTransaction() in finally, so it runs even when the insert throws.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CatalogDaoImpl implements CatalogDao {
    // Every query and transaction in this class runs on this database.
    private final RoomDatabase database;

    // Built once; each insert() call reuses it to bind one CacheEntry into its three placeholders.
    private final EntityInsertionAdapter<CacheEntry> insertionAdapter;

    // Acquired and released around each clearAll() call rather than compiled per call.
    private final SharedSQLiteStatement deleteAllStatement;

    public CatalogDaoImpl(final RoomDatabase __db) {
        database = __db;
        insertionAdapter = new EntityInsertionAdapter<CacheEntry>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes with an existing row on a unique or primary
                // key replace that row instead of failing the insert.
                return "INSERT OR REPLACE INTO `Catalog`(`id`,`key`,`value`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CacheEntry value) {
                // Placeholder indexes start at 1 and follow the column list above: 1 is id, 2 is
                // key, 3 is value. The id is bound as a long and never as NULL.
                stmt.bindLong(1, value.getId());
                // A null key or value is stored as SQL NULL rather than as a string.
                if (value.key == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.key);
                }
                if (value.value == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.value);
                }
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Catalog`";
            }
        };
    }

    @Override
    public void insert(final CacheEntry pattern) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(pattern);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<CacheEntry> getAll() {
        final String _sql = "select * from catalog";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            // Columns are located by name, so the column order that select * returns does not
            // matter.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
            // Sized from the row count, so the list does not have to grow while it is filled.
            final List<CacheEntry> _result = new ArrayList<CacheEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CacheEntry _item;
                _item = new CacheEntry();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _item.key = _cursor.getString(_cursorIndexOfKey);
                _item.value = _cursor.getString(_cursorIndexOfValue);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CacheEntry findByKey(final String key) {
        // A null key is bound as NULL. In SQL, `key` = NULL is never true, so such a lookup finds
        // no row and returns null.
        final String _sql = "select * from catalog where `key` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
            final CacheEntry _result;
            // Only the first matching row is read, and any others that share the key are ignored.
            // When no row matches, the method returns null.
            if (_cursor.moveToFirst()) {
                _result = new CacheEntry();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                _result.key = _cursor.getString(_cursorIndexOfKey);
                _result.value = _cursor.getString(_cursorIndexOfValue);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void clearAll() {
        // The statement is acquired before the transaction and handed back in finally, after
        // endTransaction(), so it is returned whether or not the delete succeeds.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every row; the count of deleted rows is not used.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }
}

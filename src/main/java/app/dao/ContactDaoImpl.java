/*
 * Maps Contact objects to and from the Contact table through a RoomDatabase passed in by the
 * caller. The constructor builds the write adapters and a shared delete-all statement. Each write
 * runs between beginTransaction() and endTransaction(), so a throw rolls it back. Each read
 * acquires a pooled RoomSQLiteQuery, copies cursor rows into new Contact objects, then closes the
 * cursor and releases the query in finally. The two single-row lookups return the first matching
 * row or null, and getAll returns every row.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.gallaren.sekeh.model.Contact;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each write adapter keeps its SQL in createQuery() and binds values in bind(). The binding is by
 * 1-based position, matching the order of the ? marks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDaoImpl implements ContactDao {
    // Every adapter, shared statement and query in this class runs against this database, and the
    // transactions begun here apply to it.
    private final RoomDatabase __db;

    // Used by insertAll; one prepared INSERT is bound once per Contact in the list.
    private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

    // Deletes the row whose id equals the Contact's id; a Contact whose id matches no row deletes
    // nothing.
    private final EntityDeletionOrUpdateAdapter<Contact> __deletionAdapterOfContact;

    private final EntityDeletionOrUpdateAdapter<Contact> __updateAdapterOfContact;

    // One statement reused across deleteAll calls; each acquire() must be paired with release() so
    // a later call can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ContactDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL in place of an id of 0, so a Contact whose id is still 0
                // is not written with id 0, while an id of 7 is written as 7. OR ABORT makes a
                // constraint conflict throw rather than overwrite the existing row.
                return "INSERT OR ABORT INTO `Contact`(`id`,`contactName`,`contactNumber`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Contact value) {
                statement.bindLong(1, value.getId());
                // A null name or number is bound as SQL NULL through bindNull rather than passed
                // to bindString.
                if (value.getContactName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getContactName());
                }
                if (value.getContactNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getContactNumber());
                }
            }
        };
        this.__deletionAdapterOfContact = new EntityDeletionOrUpdateAdapter<Contact>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Contact` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Contact value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfContact = new EntityDeletionOrUpdateAdapter<Contact>(__db) {
            @Override
            public String createQuery() {
                // The id is bound twice. Position 1 writes it into the row and position 4 selects
                // the row in WHERE, and both come from getId(). The key therefore stays the same,
                // and the row with that id receives the new name and number.
                return "UPDATE OR ABORT `Contact` SET `id` = ?,`contactName` = ?,`contactNumber` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Contact value) {
                statement.bindLong(1, value.getId());
                if (value.getContactName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getContactName());
                }
                if (value.getContactNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getContactNumber());
                }
                statement.bindLong(4, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No ? marks, so nothing is bound before executeUpdateDelete(); SQLite matches
                // table names without regard to case, so this reaches the Contact table.
                String _query = "delete from contact";
                return _query;
            }
        };
    }

    @Override
    public void deleteAll() {
        // The statement from acquire() goes back to release() in finally, so it is handed back on
        // every path, including when executeUpdateDelete() throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insertAll(List<Contact> contactList) {
        // The whole list is written between a single beginTransaction() and endTransaction() pair.
        // setTransactionSuccessful() is reached only if every item went through
        // insert(contactList) without throwing.
        __db.beginTransaction();
        try {
            // Every Contact goes through bind() and INSERT OR ABORT. If one conflicts, the
            // exception skips setTransactionSuccessful(), and endTransaction() rolls back the rows
            // already written from the same list.
            __insertionAdapterOfContact.insert(contactList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Contact findByNumber(String number) {
        // The argument is compared with the contactName column, so passing "x" returns the row
        // whose contactName is "x".
        final String _sql = "select * from contact where contactName = ?";
        // The second argument, 1, is the count of ? marks; the query object comes from a shared
        // pool and goes back through release() in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument binds NULL, and "= NULL" is never true in SQL, so no row matches and the
        // method returns null.
        if (number == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, number);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Indexes are looked up by name once, before rows are read; getColumnIndexOrThrow
            // throws if the result lacks that column.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfContactNumber = _cursor.getColumnIndexOrThrow("contactNumber");
            final Contact _result;
            // Only the first row is read: with several matches the rest are ignored, and with none
            // the result is null.
            if(_cursor.moveToFirst()) {
                _result = new Contact();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setContactName(_cursor.getString(_cursorIndexOfContactName));
                _result.setContactNumber(_cursor.getString(_cursorIndexOfContactNumber));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, on the normal path and
            // when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Contact> getAll() {
        final String _sql = "select * from contact";
        // Zero bind arguments, since the SQL has no ? marks.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfContactNumber = _cursor.getColumnIndexOrThrow("contactNumber");
            // The list is presized to the row count, so adding rows does not grow it.
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            // moveToNext() starts before the first row, so each row is visited once; an empty
            // table yields an empty list, not null.
            while(_cursor.moveToNext()) {
                final Contact _item;
                _item = new Contact();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setContactName(_cursor.getString(_cursorIndexOfContactName));
                _item.setContactNumber(_cursor.getString(_cursorIndexOfContactNumber));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Contact findByName(String name) {
        // The argument is compared with the contactNumber column, so passing "x" returns the row
        // whose contactNumber is "x".
        final String _sql = "select * from contact where contactNumber = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As in the other lookup, a null argument matches no row and leads to a null result.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfContactNumber = _cursor.getColumnIndexOrThrow("contactNumber");
            final Contact _result;
            // First match only; no rows gives null.
            if(_cursor.moveToFirst()) {
                _result = new Contact();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setContactName(_cursor.getString(_cursorIndexOfContactName));
                _result.setContactNumber(_cursor.getString(_cursorIndexOfContactNumber));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

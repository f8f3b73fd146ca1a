/*
 * Reads and writes Message rows of the inbox table for MessageDao through a RoomDatabase given to
 * the constructor. The constructor builds reusable pieces once: among them are an insertion
 * adapter, an id-based deletion adapter, and shared statements for marking a row read and for
 * emptying the table. The write methods acquire and release those pieces on each call. Queries
 * bind their arguments to a RoomSQLiteQuery and copy each cursor row field by field into a new
 * Message. Message type and expiry date pass through MessageTypeConverter and DateMillisConverter
 * in both directions, and boolean flags are stored as 0/1 integers.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.gallaren.sekeh.model.enumerate.MessageType;
import com.gallaren.sekeh.model.generals.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.converter.DateMillisConverter;
import app.converter.MessageTypeConverter;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Maps Message objects to rows of the `inbox` table and back. Every write has one shape:
 * beginTransaction() before the try, setTransactionSuccessful() as the last step inside it, and
 * endTransaction() in finally. So endTransaction() runs even when the statement throws, and
 * setTransactionSuccessful() is reached only when it does not.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InboxDaoImpl implements MessageDao {
    // Every statement, query and transaction here runs on this database, and the LiveData query
    // also uses its executor and invalidation tracker.
    private final RoomDatabase database;

    // Writes one Message as a full row, binding 15 columns in the order listed in its query.
    private final EntityInsertionAdapter<Message> insertionAdapter;

    // Deletes by id alone; insert(Message) goes through it.
    private final EntityDeletionOrUpdateAdapter<Message> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<Message> updateAdapter;

    // Sets read to 1 for a single id; delete(int) executes it.
    private final SharedSQLiteStatement markReadStatement;

    // Empties the inbox table; deleteAll() executes it.
    private final SharedSQLiteStatement deleteAllStatement;

    public InboxDaoImpl(final RoomDatabase __db) {
        database = __db;
        insertionAdapter = new EntityInsertionAdapter<Message>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `inbox`(`event`,`read`,`body`,`dateTime`,`expireDate`,`id`,`title`,`urlLink`,`urlTitle`,`showOnPopup`,`type`,`logoUrl`,`deep_link`,`menu_link`,`web_link`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Message value) {
                // event is a primitive int, so it is always bound and never NULL.
                stmt.bindLong(1, value.event);
                final int _tmp;
                // The read flag is stored as an integer: true becomes 1 and false becomes 0.
                _tmp = value.isRead() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                if (value.body == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.body);
                }
                if (value.dateTime == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.dateTime);
                }
                final Long _tmp_1;
                // The expiry date is stored as the Long that DateMillisConverter returns. A null
                // result is stored as NULL.
                _tmp_1 = DateMillisConverter.dateToMillis(value.expireDate);
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                // id is nullable, so a Message without an id is written with NULL in the id
                // column.
                if (value.id == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.id);
                }
                if (value.title == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.title);
                }
                if (value.urlLink == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.urlLink);
                }
                if (value.urlTitle == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.urlTitle);
                }
                final Integer _tmp_2;
                // showOnPopup has three states: null stays NULL, true becomes 1 and false becomes
                // 0.
                _tmp_2 = value.showOnPopup == null ? null : (value.showOnPopup ? 1 : 0);
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_2);
                }
                final String _tmp_3;
                // The type column holds the string from MessageTypeConverter.toName. getByTypes
                // and getUnreadCountLiveData convert their arguments the same way, so the stored
                // and queried strings are compared in one form.
                _tmp_3 = MessageTypeConverter.toName(value.type);
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_3);
                }
                if (value.logoUrl == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.logoUrl);
                }
                if (value.deep_link == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.deep_link);
                }
                if (value.menu_link == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.menu_link);
                }
                if (value.web_link == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.web_link);
                }
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<Message>(__db) {
            @Override
            public String createQuery() {
                // The row is matched on id alone; no other column of the Message is compared.
                return "DELETE FROM `inbox` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Message value) {
                // A null id binds NULL, and `id` = NULL matches no row, so such a call deletes
                // nothing.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<Message>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `inbox` SET `event` = ?,`read` = ?,`body` = ?,`dateTime` = ?,`expireDate` = ?,`id` = ?,`title` = ?,`urlLink` = ?,`urlTitle` = ?,`showOnPopup` = ?,`type` = ?,`logoUrl` = ?,`deep_link` = ?,`menu_link` = ?,`web_link` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Message value) {
                stmt.bindLong(1, value.event);
                final int _tmp;
                _tmp = value.isRead() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                if (value.body == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.body);
                }
                if (value.dateTime == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.dateTime);
                }
                final Long _tmp_1;
                _tmp_1 = DateMillisConverter.dateToMillis(value.expireDate);
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                if (value.id == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.id);
                }
                if (value.title == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.title);
                }
                if (value.urlLink == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.urlLink);
                }
                if (value.urlTitle == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.urlTitle);
                }
                final Integer _tmp_2;
                _tmp_2 = value.showOnPopup == null ? null : (value.showOnPopup ? 1 : 0);
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = MessageTypeConverter.toName(value.type);
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_3);
                }
                if (value.logoUrl == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.logoUrl);
                }
                if (value.deep_link == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.deep_link);
                }
                if (value.menu_link == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.menu_link);
                }
                if (value.web_link == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.web_link);
                }
                if (value.id == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.id);
                }
            }
        };
        markReadStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only the read column of the matching row changes; a missing id updates nothing.
                final String _query = "Update inbox Set read = 1 where id = ? ";
                return _query;
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from inbox";
                return _query;
            }
        };
    }

    // Removes every row of inbox in one statement inside one transaction.
    @Override
    public void deleteAll() {
        // acquire() hands out the statement built from createQuery(); release() in finally lets
        // later calls reuse it.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // _stmt came from acquire() before the try, so it is passed to release() even when
            // execution throws.
            deleteAllStatement.release(_stmt);
        }
    }

    // An empty list writes nothing but still opens and commits a transaction.
    @Override
    public void insertAll(final List<Message> patterns) {
        database.beginTransaction();
        try {
            // The whole list is written between one beginTransaction() and one
            // setTransactionSuccessful(), so setTransactionSuccessful() is reached only if every
            // element was written.
            insertionAdapter.insert(patterns);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Returns the largest id in inbox rather than a row count.
    @Override
    public int count2() {
        // An aggregate without GROUP BY always yields exactly one row, so moveToFirst() succeeds
        // even on an empty table. In that case the single value is NULL and the result is what
        // getInt returns for it.
        final String _sql = "select MAX(id) from inbox ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            if (_cursor.moveToFirst()) {
                final int _result;
                _result = _cursor.getInt(0);
                return _result;
            } else {
                return 0;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Deletes, through deletionAdapter, the row whose id equals pattern.id and returns the number
    // of rows removed. No row is inserted.
    @Override
    public int insert(final Message pattern) {
        // Stays 0 until handle() returns. If handle() throws, the exception leaves the method
        // after endTransaction() and nothing is returned.
        int __result = 0;
        database.beginTransaction();
        try {
            __result = deletionAdapter.handle(pattern);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return __result;
    }

    // Counts unread rows whose type is one of the given types and updates the count whenever the
    // inbox table changes.
    @Override
    public LiveData<Integer> getUnreadCountLiveData(final MessageType... types) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // For two types the SQL becomes "select count(*) from inbox where read= 0 and type
        // IN(?,?)", with _argCount 2. The loop below then binds the converted names at indexes 1
        // and 2.
        _stringBuilder.append("select count(*) from inbox where read= 0 and type IN(");
        final int _inputSize = types.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // The query and its bound arguments are built once here and reused by every compute() run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (MessageType _item : types) {
            final String _tmp = MessageTypeConverter.toName(_item);
            if (_tmp == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _tmp);
            }
            _argIndex++;
        }
        // ComputableLiveData runs compute() on the database's query executor and posts each result
        // to the returned LiveData.
        return new ComputableLiveData<Integer>(database.getQueryExecutor()) {
            // Kept in a field because addWeakObserver holds it only weakly. The field keeps it
            // alive for as long as this ComputableLiveData object exists.
            private InvalidationTracker.Observer observer;

            @Override
            protected Integer compute() {
                // The observer is created and registered only on the first compute(), so later
                // recomputations do not add duplicate observers.
                if (observer == null) {
                    observer = new InvalidationTracker.Observer("inbox") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // onInvalidated() calls invalidate(), which makes ComputableLiveData
                            // run compute() again and post the new count.
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                final Cursor _cursor = database.query(_statement);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // count(*) normally gives a number. A NULL value, or a result with no
                        // rows, is posted as null instead of 0.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. _statement stays bound for the next
                    // compute() and is released in finalize().
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    // Sets read = 1 on the row with this id, through markReadStatement. No row is deleted, and an
    // unknown id changes nothing.
    @Override
    public void delete(final int id) {
        final SupportSQLiteStatement _stmt = markReadStatement.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            // The statement is shared, so the id is rebound on every call before it runs.
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            markReadStatement.release(_stmt);
        }
    }

    // Returns every row whose stored type string equals the converted name of any argument, built
    // with the same placeholder scheme as getUnreadCountLiveData.
    @Override
    public List<Message> getByTypes(final MessageType... types) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select * from inbox where type IN(");
        final int _inputSize = types.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (MessageType _item : types) {
            // A type that converts to null is bound as NULL. type = NULL is never true inside IN,
            // so that argument matches no rows.
            final String _tmp = MessageTypeConverter.toName(_item);
            if (_tmp == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _tmp);
            }
            _argIndex++;
        }
        final Cursor _cursor = database.query(_statement);
        try {
            // Every column index is resolved by name once, before the row loop, and
            // getColumnIndexOrThrow fails fast if a column is absent.
            final int _cursorIndexOfEvent = _cursor.getColumnIndexOrThrow("event");
            final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("read");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
            final int _cursorIndexOfExpireDate = _cursor.getColumnIndexOrThrow("expireDate");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfUrlLink = _cursor.getColumnIndexOrThrow("urlLink");
            final int _cursorIndexOfUrlTitle = _cursor.getColumnIndexOrThrow("urlTitle");
            final int _cursorIndexOfShowOnPopup = _cursor.getColumnIndexOrThrow("showOnPopup");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logoUrl");
            final int _cursorIndexOfDeepLink = _cursor.getColumnIndexOrThrow("deep_link");
            final int _cursorIndexOfMenuLink = _cursor.getColumnIndexOrThrow("menu_link");
            final int _cursorIndexOfWebLink = _cursor.getColumnIndexOrThrow("web_link");
            final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Message _item_1;
                _item_1 = new Message();
                final int _tmpEvent;
                _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
                _item_1.event = _tmpEvent;
                final boolean _tmpRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfRead);
                // Any nonzero stored value reads as true, so both 1 and 2 give a read message.
                _tmpRead = _tmp != 0;
                _item_1.setRead(_tmpRead);
                _item_1.body = _cursor.getString(_cursorIndexOfBody);
                _item_1.dateTime = _cursor.getString(_cursorIndexOfDateTime);
                final Long _tmp_1;
                // A NULL expiry is kept as a null Long rather than read as 0, and then passed to
                // DateMillisConverter.millisToDate.
                if (_cursor.isNull(_cursorIndexOfExpireDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfExpireDate);
                }
                _item_1.expireDate = DateMillisConverter.millisToDate(_tmp_1);
                // id is an Integer field, so a NULL id stays null instead of becoming 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item_1.id = null;
                } else {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    _item_1.id = _tmpId;
                }
                _item_1.title = _cursor.getString(_cursorIndexOfTitle);
                _item_1.urlLink = _cursor.getString(_cursorIndexOfUrlLink);
                _item_1.urlTitle = _cursor.getString(_cursorIndexOfUrlTitle);
                final Boolean _tmpShowOnPopup;
                final Integer _tmp_2;
                // Mirrors the three-state write: NULL gives null, 0 gives false, and any other
                // integer gives true.
                if (_cursor.isNull(_cursorIndexOfShowOnPopup)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfShowOnPopup);
                }
                if (_tmp_2 == null) {
                    _tmpShowOnPopup = null;
                } else {
                    _tmpShowOnPopup = _tmp_2 != 0;
                }
                _item_1.showOnPopup = _tmpShowOnPopup;
                // The stored string is turned back into a MessageType by
                // MessageTypeConverter.fromName.
                _item_1.type = MessageTypeConverter.fromName(_cursor.getString(_cursorIndexOfType));
                _item_1.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                _item_1.deep_link = _cursor.getString(_cursorIndexOfDeepLink);
                _item_1.menu_link = _cursor.getString(_cursorIndexOfMenuLink);
                _item_1.web_link = _cursor.getString(_cursorIndexOfWebLink);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Ignores ids and returns the SUBTITLE rows that have not expired at currentTime, including
    // rows with no expiry.
    @Override
    public List<Message> getById(final long currentTime) {
        // expireDate holds the Long written by DateMillisConverter, so currentTime must use the
        // same unit. With currentTime 1000, a row expiring at 1500 is returned, one at 1000 is not
        // because the comparison is strict, and a NULL expiry is returned.
        final String _sql = "select * from inbox where type = 'SUBTITLE' AND (expireDate > ? OR expireDate ISNULL)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, currentTime);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfEvent = _cursor.getColumnIndexOrThrow("event");
            final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("read");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
            final int _cursorIndexOfExpireDate = _cursor.getColumnIndexOrThrow("expireDate");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfUrlLink = _cursor.getColumnIndexOrThrow("urlLink");
            final int _cursorIndexOfUrlTitle = _cursor.getColumnIndexOrThrow("urlTitle");
            final int _cursorIndexOfShowOnPopup = _cursor.getColumnIndexOrThrow("showOnPopup");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logoUrl");
            final int _cursorIndexOfDeepLink = _cursor.getColumnIndexOrThrow("deep_link");
            final int _cursorIndexOfMenuLink = _cursor.getColumnIndexOrThrow("menu_link");
            final int _cursorIndexOfWebLink = _cursor.getColumnIndexOrThrow("web_link");
            // The row mapping below matches getByTypes field for field.
            final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Message _item;
                _item = new Message();
                final int _tmpEvent;
                _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
                _item.event = _tmpEvent;
                final boolean _tmpIsRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfRead);
                // Any nonzero value in read gives true.
                _tmpIsRead = _tmp != 0;
                _item.setRead(_tmpIsRead);
                _item.body = _cursor.getString(_cursorIndexOfBody);
                _item.dateTime = _cursor.getString(_cursorIndexOfDateTime);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfExpireDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfExpireDate);
                }
                // A NULL expireDate reaches millisToDate as null.
                _item.expireDate = DateMillisConverter.millisToDate(_tmp_1);
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    _item.id = _tmpId;
                }
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.urlLink = _cursor.getString(_cursorIndexOfUrlLink);
                _item.urlTitle = _cursor.getString(_cursorIndexOfUrlTitle);
                final Boolean _tmpShowOnPopup;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfShowOnPopup)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfShowOnPopup);
                }
                // NULL gives null and 0 gives false; any other value gives true.
                if (_tmp_2 == null) {
                    _tmpShowOnPopup = null;
                } else {
                    _tmpShowOnPopup = _tmp_2 != 0;
                }
                _item.showOnPopup = _tmpShowOnPopup;
                // The type string goes back through fromName, the inverse direction of the toName
                // used on write.
                _item.type = MessageTypeConverter.fromName(_cursor.getString(_cursorIndexOfType));
                _item.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                _item.deep_link = _cursor.getString(_cursorIndexOfDeepLink);
                _item.menu_link = _cursor.getString(_cursorIndexOfMenuLink);
                _item.web_link = _cursor.getString(_cursorIndexOfWebLink);
                _result.add(_item);
            }
            // Rows come back in the order the cursor yields them, since the query has no ORDER BY.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

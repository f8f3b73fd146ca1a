/*
 * Stores and reads TransactionHistoryItem rows in the transaction_history table through a
 * RoomDatabase passed in by the caller. Writes run inside a beginTransaction/endTransaction pair
 * so that a throw rolls them back. The amount field is turned into text by a NumberFormatter on
 * the way in and parsed back on the way out; the other fields map one to one onto columns. Reads
 * acquire a pooled RoomSQLiteQuery and release it in finally, except getAllLiveData, which keeps
 * its query for the life of the LiveData and recomputes the list whenever transaction_history is
 * invalidated.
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

import app.converter.NumberFormatter;
import app.transaction.history.TransactionHistoryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Bindings in every adapter follow the column order of its SQL string and start at 1, with amount
 * at position 1 and id at position 2.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionHistoryDaoImpl implements TransactionHistoryDao {
  // The database that every adapter, statement and query here runs against, and whose transactions
  // the write methods begin and end.
  private final RoomDatabase __db;

  // Used by both insert and insertAll; the single prepared statement is bound once per item.
  private final EntityInsertionAdapter<TransactionHistoryItem> __insertionAdapterOfTransactionHistoryItem;

  // Removes the row whose id equals the item's id.
  private final EntityDeletionOrUpdateAdapter<TransactionHistoryItem> __deletionAdapterOfTransactionHistoryItem;

  // Used by update; it writes every column of the row found by the item's id.
  private final EntityDeletionOrUpdateAdapter<TransactionHistoryItem> __updateAdapterOfTransactionHistoryItem;

  // Shared by deleteAll calls; each acquire() must be paired with a release().
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared by deleteById calls; its one ? is rebound on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // One formatter instance is used by both adapters and both readers, so the amount text that is
  // written is the same text that parseAmount later reads back. The anonymous classes reach it
  // through the enclosing instance.
  private final NumberFormatter converter = new NumberFormatter();

  public TransactionHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransactionHistoryItem = new EntityInsertionAdapter<TransactionHistoryItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint is deleted and the new row
        // inserted, instead of the statement throwing. The id is bound as given, with no nullif,
        // so an id of 0 is written as 0.
        return "INSERT OR REPLACE INTO `transaction_history`(`amount`,`id`,`payload`,`error`,`score`,`status`,`title`,`trackingCode`,`referenceNumber`,`taxCode`,`transactionDateTime`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TransactionHistoryItem value) {
        String _tmp;
        // amount is stored as the text from formatAmount; a null result is bound as NULL.
        _tmp = converter.formatAmount(value.amount);
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        statement.bindLong(2, value.id);
        if (value.payload == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.payload);
        }
        if (value.error == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.error);
        }
        // score is bound directly as a long, with no null branch.
        statement.bindLong(5, value.score);
        if (value.status == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.status);
        }
        if (value.title == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.title);
        }
        if (value.trackingCode == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.trackingCode);
        }
        if (value.referenceNumber == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.referenceNumber);
        }
        if (value.taxCode == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.taxCode);
        }
        if (value.transactionDateTime == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.transactionDateTime);
        }
        if (value.type == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.type);
        }
      }
    };
    this.__deletionAdapterOfTransactionHistoryItem = new EntityDeletionOrUpdateAdapter<TransactionHistoryItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `transaction_history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TransactionHistoryItem value) {
        statement.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfTransactionHistoryItem = new EntityDeletionOrUpdateAdapter<TransactionHistoryItem>(__db) {
      @Override
      public String createQuery() {
        // Thirteen positions: 1 to 12 set every column, and 13 binds the id again for WHERE, so
        // the row keeps its key and gets the new values.
        return "UPDATE OR ABORT `transaction_history` SET `amount` = ?,`id` = ?,`payload` = ?,`error` = ?,`score` = ?,`status` = ?,`title` = ?,`trackingCode` = ?,`referenceNumber` = ?,`taxCode` = ?,`transactionDateTime` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TransactionHistoryItem value) {
        String _tmp;
        // Same conversion as the insert adapter, so amount text stays in one format whichever
        // write produced it.
        _tmp = converter.formatAmount(value.amount);
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        statement.bindLong(2, value.id);
        if (value.payload == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.payload);
        }
        if (value.error == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.error);
        }
        statement.bindLong(5, value.score);
        if (value.status == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.status);
        }
        if (value.title == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.title);
        }
        if (value.trackingCode == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.trackingCode);
        }
        if (value.referenceNumber == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.referenceNumber);
        }
        if (value.taxCode == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.taxCode);
        }
        if (value.transactionDateTime == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.transactionDateTime);
        }
        if (value.type == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.type);
        }
        // Position 13 selects the row; an item whose id matches no row updates nothing.
        statement.bindLong(13, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from transaction_history";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One ? mark, bound to the id inside deleteById before each run.
        String _query = "delete from transaction_history where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TransactionHistoryItem item) {
    // A single item goes through insert(item). insertAll passes the whole list to insert(items)
    // inside one beginTransaction() and endTransaction() pair.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTransactionHistoryItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<TransactionHistoryItem> items) {
    // Items are written in list order, so under OR REPLACE a later item that conflicts with an
    // earlier one in the same list overwrites it. A throw on any item skips
    // setTransactionSuccessful(), and the whole list rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTransactionHistoryItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TransactionHistoryItem item) {
    __db.beginTransaction();
    try {
      // handle() runs the UPDATE for this item; its row count is not used here, so an id matching
      // no row changes nothing and raises no error.
      __updateAdapterOfTransactionHistoryItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // As in deleteAll elsewhere, the statement from acquire() is passed back to release() in
    // finally on every path.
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
  public int getMaxId() {
    // An aggregate query returns one row even for an empty table, with MAX(id) as NULL. getInt
    // reads that NULL as 0, so an empty table gives 0 through this row rather than through the
    // else branch.
    final String _sql = "select MAX(id) from transaction_history ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // Guards against a cursor with no rows; the result is then 0 as well.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getLastDate() {
    // MAX over a text column compares strings character by character, so "9" ranks above "10"; the
    // result is the newest date only if the stored text sorts in time order.
    final String _sql = "select MAX(transactionDateTime) from transaction_history ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // On an empty table the single row holds NULL, and getString returns null for it.
      return _cursor.moveToFirst() ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TransactionHistoryItem>> getAllLiveData() {
    final String _sql = "select * from transaction_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute() on the database's query executor, so the cursor is read
    // off the caller's thread, and it publishes each result to the returned LiveData.
    return new ComputableLiveData<List<TransactionHistoryItem>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TransactionHistoryItem> compute() {
        // The observer is created only on the first compute(), so later recomputes do not register
        // a second one.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("transaction_history") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to transaction_history schedules a new compute(), so observers of the
              // LiveData receive a freshly read list.
              invalidate();
            }
          };
          // A weak observer lets the invalidation tracker drop it once this LiveData source is
          // unreachable. Registering it before the first query means a change made during that
          // query still triggers a recompute.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same _statement is reused on every recompute, so only the cursor is closed below and
        // the query stays acquired.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
          final int _cursorIndexOfError = _cursor.getColumnIndexOrThrow("error");
          final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfTrackingCode = _cursor.getColumnIndexOrThrow("trackingCode");
          final int _cursorIndexOfReferenceNumber = _cursor.getColumnIndexOrThrow("referenceNumber");
          final int _cursorIndexOfTaxCode = _cursor.getColumnIndexOrThrow("taxCode");
          final int _cursorIndexOfTransactionDateTime = _cursor.getColumnIndexOrThrow("transactionDateTime");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final List<TransactionHistoryItem> _result = new ArrayList<TransactionHistoryItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TransactionHistoryItem _item;
            _item = new TransactionHistoryItem();
            final String _tmp;
            // amount comes back as the stored text and is turned into the field's value by
            // parseAmount, reversing formatAmount.
            _tmp = _cursor.getString(_cursorIndexOfAmount);
            _item.amount = converter.parseAmount(_tmp);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.payload = _cursor.getString(_cursorIndexOfPayload);
            _item.error = _cursor.getString(_cursorIndexOfError);
            _item.score = _cursor.getInt(_cursorIndexOfScore);
            _item.status = _cursor.getString(_cursorIndexOfStatus);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.trackingCode = _cursor.getString(_cursorIndexOfTrackingCode);
            _item.referenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
            _item.taxCode = _cursor.getString(_cursorIndexOfTaxCode);
            _item.transactionDateTime = _cursor.getString(_cursorIndexOfTransactionDateTime);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query is released only once this LiveData source is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<TransactionHistoryItem> getAll() {
    // Same mapping as getAllLiveData, but read once on the calling thread, with the query released
    // at the end.
    final String _sql = "select * from transaction_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
      final int _cursorIndexOfError = _cursor.getColumnIndexOrThrow("error");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTrackingCode = _cursor.getColumnIndexOrThrow("trackingCode");
      final int _cursorIndexOfReferenceNumber = _cursor.getColumnIndexOrThrow("referenceNumber");
      final int _cursorIndexOfTaxCode = _cursor.getColumnIndexOrThrow("taxCode");
      final int _cursorIndexOfTransactionDateTime = _cursor.getColumnIndexOrThrow("transactionDateTime");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      // The list is presized to the row count; an empty table gives an empty list.
      final List<TransactionHistoryItem> _result = new ArrayList<TransactionHistoryItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransactionHistoryItem _item;
        _item = new TransactionHistoryItem();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAmount);
        // The same parseAmount step as in getAllLiveData, so both readers build amount the same
        // way.
        _item.amount = converter.parseAmount(_tmp);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.payload = _cursor.getString(_cursorIndexOfPayload);
        _item.error = _cursor.getString(_cursorIndexOfError);
        _item.score = _cursor.getInt(_cursorIndexOfScore);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.trackingCode = _cursor.getString(_cursorIndexOfTrackingCode);
        _item.referenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
        _item.taxCode = _cursor.getString(_cursorIndexOfTaxCode);
        _item.transactionDateTime = _cursor.getString(_cursorIndexOfTransactionDateTime);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, both on return and when reading throws.
      _statement.release();
    }
  }

  @Override
  public void deleteById(long id) {
    // The id is bound at position 1 before executeUpdateDelete() runs. An id that matches no row
    // deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Rebinding position 1 on each call replaces the id left from an earlier use of the shared
      // statement.
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }
}

/*
 * Stores CardModel rows in the `cards` table and reads them back, implementing CardDao on top of a
 * RoomDatabase. The constructor builds three adapters and three reusable delete statements. The
 * adapters insert a whole row, delete by `id`, and update by `id`. Every write method runs inside
 * a transaction, and the transaction commits only if setTransactionSuccessful is reached before
 * endTransaction. Read methods take a pooled query, run it, and map each cursor row by column name
 * into a new CardModel. While mapping, they turn the three flag columns from 0/1 integers into
 * booleans and rebuild cardAuthenticateData through CardAuthenticateJson.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.CardAuthenticateJson;

import com.gallaren.sekeh.model.generals.CardModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member works through the single database passed to the constructor, so an instance is tied
 * to that database for its whole life.
 */
public final class CardDaoImpl implements CardDao {
  /**
   * Database that every adapter, shared statement and query here runs against; its
   * beginTransaction and endTransaction pairs frame each write.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full row from a CardModel and is shared by insertCard and insertAll, so a column
   * change must be made in its createQuery and bind together.
   */
  private final EntityInsertionAdapter<CardModel> __insertionAdapterOfCardModel;

  /**
   * Deletes by primary key only: its bind reads nothing but getId, so the other fields of the
   * passed card do not affect which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<CardModel> __deletionAdapterOfCardModel;

  /**
   * Rewrites all twelve columns of the row whose id equals the model's id.
   */
  private final EntityDeletionOrUpdateAdapter<CardModel> __updateAdapterOfCardModel;

  /**
   * Reusable statement removing rows whose pan equals one bound argument; deleteByNumber acquires
   * and releases it on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByNumber;

  /**
   * Reusable statement with no arguments that empties the table; used by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement with no arguments that removes flagged rows; used by clearCards.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearCards;

  /**
   * Only builds the adapters and statements; no SQL is executed here.
   */
  public CardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the SQL and the mapping from a CardModel to its twelve
    // placeholders.
    this.__insertionAdapterOfCardModel = new EntityInsertionAdapter<CardModel>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the column list in order, so bind must fill positions 1 to 12 in
        // this same order. nullif(?, 0) makes an id of 0 reach the table as NULL, which for an
        // integer primary key lets SQLite assign a new one. OR ABORT makes a conflicting row, such
        // as a duplicate id, throw instead of being skipped or replaced.
        return "INSERT OR ABORT INTO `cards`(`id`,`cardAuthenticateData`,`pan`,`maskedPan`,`token`,`tokenExprDate`,`title`,`bankName`,`defaultCard`,`isTransfer`,`hasTsmToken`,`owner`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardModel value) {
        // Position 1 is the id; a new card with id 0 is stored as NULL through the nullif in the
        // query.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // The authentication data is stored as a JSON string, and a null result from toJson is
        // stored as SQL NULL.
        _tmp = CardAuthenticateJson.toJson(value.cardAuthenticateData);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Each nullable String field is bound as NULL when it is null, because the Android SQLite
        // binding rejects null in bindString.
        if (value.pan == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pan);
        }
        if (value.maskedPan == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.maskedPan);
        }
        if (value.token == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.token);
        }
        if (value.tokenExprDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tokenExprDate);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.bankName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.bankName);
        }
        final int _tmp_1;
        // Booleans are stored as 1 or 0; the readers below turn any nonzero value back into true.
        _tmp_1 = value.defaultCard ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isTransfer ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.hasTsmToken ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        // ownerName is written to the column named `owner`; the readers map it back the same way.
        if (value.ownerName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.ownerName);
        }
      }
    };
    // The delete adapter binds one argument, the id, to the statement below.
    this.__deletionAdapterOfCardModel = new EntityDeletionOrUpdateAdapter<CardModel>(__db) {
      @Override
      public String createQuery() {
        // Matches only on id; a card whose id has no row deletes nothing and raises no error.
        return "DELETE FROM `cards` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The update adapter reuses the insert's column order and adds the id once more for the WHERE
    // clause.
    this.__updateAdapterOfCardModel = new EntityDeletionOrUpdateAdapter<CardModel>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: 1 to 12 set the columns in the same order as the insert, and 13
        // is the WHERE id. Because positions 1 and 13 both get getId, the id column is rewritten
        // with its own value and an update cannot change it. There is no nullif here, so an id of
        // 0 is bound as 0 and matches only a row whose id is 0.
        return "UPDATE OR ABORT `cards` SET `id` = ?,`cardAuthenticateData` = ?,`pan` = ?,`maskedPan` = ?,`token` = ?,`tokenExprDate` = ?,`title` = ?,`bankName` = ?,`defaultCard` = ?,`isTransfer` = ?,`hasTsmToken` = ?,`owner` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardModel value) {
        // Same bindings as the insert for positions 1 to 12; keep both bind methods in step when
        // columns change.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = CardAuthenticateJson.toJson(value.cardAuthenticateData);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.pan == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pan);
        }
        if (value.maskedPan == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.maskedPan);
        }
        if (value.token == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.token);
        }
        if (value.tokenExprDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tokenExprDate);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.bankName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.bankName);
        }
        final int _tmp_1;
        _tmp_1 = value.defaultCard ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isTransfer ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.hasTsmToken ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.ownerName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.ownerName);
        }
        // Locates the row to update; with no matching id nothing changes and no exception follows.
        stmt.bindLong(13, value.getId());
      }
    };
    // Shared statements are compiled from createQuery and handed out through acquire and release
    // in the methods below.
    this.__preparedStmtOfDeleteByNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compares pan exactly; a null argument binds NULL, and `pan = NULL` is never true in SQL,
        // so nothing is deleted.
        final String _query = "Delete from cards where pan = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row is removed, whatever its flags.
        final String _query = "Delete from cards";
        return _query;
      }
    };
    this.__preparedStmtOfClearCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows whose hasTsmToken was stored as 1; rows with 0 stay.
        final String _query = "Delete from cards where hasTsmToken = 1";
        return _query;
      }
    };
  }

  @Override
  public void insertCard(CardModel card) {
    // Pattern shared by all writes: if the work throws, setTransactionSuccessful is skipped,
    // endTransaction rolls back, and the exception still reaches the caller.
    __db.beginTransaction();
    try {
      // Because of OR ABORT, a duplicate id throws here and nothing is committed.
      __insertionAdapterOfCardModel.insert(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCard(CardModel card) {
    __db.beginTransaction();
    try {
      // handle runs the delete bound from the card's id; the returned row count is ignored.
      __deletionAdapterOfCardModel.handle(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCard(CardModel models) {
    __db.beginTransaction();
    try {
      // The row is found by the model's id, and every other column is overwritten, including NULLs
      // for fields that are null in the model.
      __updateAdapterOfCardModel.handle(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByNumber(String code) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNumber.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null code is bound as SQL NULL, which matches no row.
      if (code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, code);
      }
      // executeUpdateDelete returns the number of rows removed, which is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByNumber.release(_stmt);
    }
  }

  @Override
  public void clearCards() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCards.acquire();
    __db.beginTransaction();
    try {
      // Runs the fixed hasTsmToken = 1 delete; there are no arguments to bind.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCards.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Empties the table in one statement inside its own transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(List<CardModel> card) {
    __db.beginTransaction();
    try {
      // Inserts the whole list in one transaction, so if any card throws, for example on a
      // duplicate id, the earlier rows of the same call are rolled back too. An empty list inserts
      // nothing and commits.
      __insertionAdapterOfCardModel.insert(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CardModel> getCards() {
    // Keeps rows whose isTransfer is not 1. A NULL isTransfer would also be left out, since NULL
    // <> 1 is not true in SQL, but the adapters here always write 0 or 1.
    final String _sql = "Select * from cards  where isTransfer <> 1 ";
    // Takes a pooled query with zero arguments; release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCardAuthenticateData = _cursor.getColumnIndexOrThrow("cardAuthenticateData");
      final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
      final int _cursorIndexOfMaskedPan = _cursor.getColumnIndexOrThrow("maskedPan");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfTokenExprDate = _cursor.getColumnIndexOrThrow("tokenExprDate");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankName");
      final int _cursorIndexOfDefaultCard = _cursor.getColumnIndexOrThrow("defaultCard");
      final int _cursorIndexOfIsTransfer = _cursor.getColumnIndexOrThrow("isTransfer");
      final int _cursorIndexOfHasTsmToken = _cursor.getColumnIndexOrThrow("hasTsmToken");
      final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("owner");
      // The list is sized from the row count so it need not grow; no matching rows gives an empty
      // list, never null.
      final List<CardModel> _result = new ArrayList<CardModel>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one and the loop
      // ends after the last.
      while(_cursor.moveToNext()) {
        final CardModel _item;
        _item = new CardModel();
        final int _tmpId;
        // The id is read with getInt, so it is handled as a 32-bit value.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        // The stored JSON string, or null for a NULL column, is turned back into the object by
        // CardAuthenticateJson.fromJson.
        _item.cardAuthenticateData = CardAuthenticateJson.fromJson(_cursor.getString(_cursorIndexOfCardAuthenticateData));
        _item.pan = _cursor.getString(_cursorIndexOfPan);
        _item.maskedPan = _cursor.getString(_cursorIndexOfMaskedPan);
        _item.token = _cursor.getString(_cursorIndexOfToken);
        _item.tokenExprDate = _cursor.getString(_cursorIndexOfTokenExprDate);
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.bankName = _cursor.getString(_cursorIndexOfBankName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultCard);
        // Any nonzero stored value gives true; 0, and NULL, which getInt reads as 0, give false.
        _item.defaultCard = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTransfer);
        _item.isTransfer = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasTsmToken);
        _item.hasTsmToken = _tmp_2 != 0;
        // Reads the `owner` column into ownerName, mirroring the write side.
        _item.ownerName = _cursor.getString(_cursorIndexOfOwnerName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so both happen even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CardModel> findByType(String type) {
    // LIKE uses the argument as given, so the caller must add any % or _ wildcards. Without them
    // this acts as an equality test, but one that ignores ASCII case under SQLite's default LIKE.
    // For example, '%1234' finds masked pans ending in 1234.
    final String _sql = "Select * from cards where maskedPan like ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Single argument, so its index is 1; null binds NULL, which LIKE never matches, giving an
    // empty list.
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCardAuthenticateData = _cursor.getColumnIndexOrThrow("cardAuthenticateData");
      final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
      final int _cursorIndexOfMaskedPan = _cursor.getColumnIndexOrThrow("maskedPan");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfTokenExprDate = _cursor.getColumnIndexOrThrow("tokenExprDate");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankName");
      final int _cursorIndexOfDefaultCard = _cursor.getColumnIndexOrThrow("defaultCard");
      final int _cursorIndexOfIsTransfer = _cursor.getColumnIndexOrThrow("isTransfer");
      final int _cursorIndexOfHasTsmToken = _cursor.getColumnIndexOrThrow("hasTsmToken");
      final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("owner");
      // Row mapping is the same as in getCards; change all copies of it together.
      final List<CardModel> _result = new ArrayList<CardModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CardModel _item;
        _item = new CardModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.cardAuthenticateData = CardAuthenticateJson.fromJson(_cursor.getString(_cursorIndexOfCardAuthenticateData));
        _item.pan = _cursor.getString(_cursorIndexOfPan);
        _item.maskedPan = _cursor.getString(_cursorIndexOfMaskedPan);
        _item.token = _cursor.getString(_cursorIndexOfToken);
        _item.tokenExprDate = _cursor.getString(_cursorIndexOfTokenExprDate);
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.bankName = _cursor.getString(_cursorIndexOfBankName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultCard);
        _item.defaultCard = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTransfer);
        _item.isTransfer = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasTsmToken);
        _item.hasTsmToken = _tmp_2 != 0;
        _item.ownerName = _cursor.getString(_cursorIndexOfOwnerName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CardModel findByName(String code) {
    // Matches the pan column exactly.
    final String _sql = "Select * from cards where pan = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // Null code binds NULL and finds nothing, so the method returns null.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCardAuthenticateData = _cursor.getColumnIndexOrThrow("cardAuthenticateData");
      final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
      final int _cursorIndexOfMaskedPan = _cursor.getColumnIndexOrThrow("maskedPan");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfTokenExprDate = _cursor.getColumnIndexOrThrow("tokenExprDate");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankName");
      final int _cursorIndexOfDefaultCard = _cursor.getColumnIndexOrThrow("defaultCard");
      final int _cursorIndexOfIsTransfer = _cursor.getColumnIndexOrThrow("isTransfer");
      final int _cursorIndexOfHasTsmToken = _cursor.getColumnIndexOrThrow("hasTsmToken");
      final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("owner");
      final CardModel _result;
      // Only the first row is mapped and any other matches are ignored; with no ORDER BY, which
      // row comes first is not fixed. No match returns null, so callers must check.
      if(_cursor.moveToFirst()) {
        _result = new CardModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        _result.cardAuthenticateData = CardAuthenticateJson.fromJson(_cursor.getString(_cursorIndexOfCardAuthenticateData));
        _result.pan = _cursor.getString(_cursorIndexOfPan);
        _result.maskedPan = _cursor.getString(_cursorIndexOfMaskedPan);
        _result.token = _cursor.getString(_cursorIndexOfToken);
        _result.tokenExprDate = _cursor.getString(_cursorIndexOfTokenExprDate);
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.bankName = _cursor.getString(_cursorIndexOfBankName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultCard);
        _result.defaultCard = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTransfer);
        _result.isTransfer = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasTsmToken);
        _result.hasTsmToken = _tmp_2 != 0;
        _result.ownerName = _cursor.getString(_cursorIndexOfOwnerName);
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
  public CardModel findByCode(String code) {
    // Exact, case-sensitive match on maskedPan, unlike the LIKE in findByType; if several cards
    // share a masked number, only one is returned.
    final String _sql = "Select * from cards where maskedPan = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCardAuthenticateData = _cursor.getColumnIndexOrThrow("cardAuthenticateData");
      final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
      final int _cursorIndexOfMaskedPan = _cursor.getColumnIndexOrThrow("maskedPan");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfTokenExprDate = _cursor.getColumnIndexOrThrow("tokenExprDate");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankName");
      final int _cursorIndexOfDefaultCard = _cursor.getColumnIndexOrThrow("defaultCard");
      final int _cursorIndexOfIsTransfer = _cursor.getColumnIndexOrThrow("isTransfer");
      final int _cursorIndexOfHasTsmToken = _cursor.getColumnIndexOrThrow("hasTsmToken");
      final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("owner");
      final CardModel _result;
      // An empty cursor makes moveToFirst false, giving a null result.
      if(_cursor.moveToFirst()) {
        _result = new CardModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        _result.cardAuthenticateData = CardAuthenticateJson.fromJson(_cursor.getString(_cursorIndexOfCardAuthenticateData));
        _result.pan = _cursor.getString(_cursorIndexOfPan);
        _result.maskedPan = _cursor.getString(_cursorIndexOfMaskedPan);
        _result.token = _cursor.getString(_cursorIndexOfToken);
        _result.tokenExprDate = _cursor.getString(_cursorIndexOfTokenExprDate);
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.bankName = _cursor.getString(_cursorIndexOfBankName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultCard);
        _result.defaultCard = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTransfer);
        _result.isTransfer = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasTsmToken);
        _result.hasTsmToken = _tmp_2 != 0;
        _result.ownerName = _cursor.getString(_cursorIndexOfOwnerName);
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
  public CardModel findByNumber(String code) {
    // Same as findByCode but also requires hasTsmToken = 1, so a card with the same maskedPan and
    // flag 0 gives null.
    final String _sql = "Select * from cards where maskedPan = ? and hasTsmToken = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // Reads one row at most, mapping it just as findByCode does.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCardAuthenticateData = _cursor.getColumnIndexOrThrow("cardAuthenticateData");
      final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
      final int _cursorIndexOfMaskedPan = _cursor.getColumnIndexOrThrow("maskedPan");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfTokenExprDate = _cursor.getColumnIndexOrThrow("tokenExprDate");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankName");
      final int _cursorIndexOfDefaultCard = _cursor.getColumnIndexOrThrow("defaultCard");
      final int _cursorIndexOfIsTransfer = _cursor.getColumnIndexOrThrow("isTransfer");
      final int _cursorIndexOfHasTsmToken = _cursor.getColumnIndexOrThrow("hasTsmToken");
      final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("owner");
      final CardModel _result;
      if(_cursor.moveToFirst()) {
        _result = new CardModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        _result.cardAuthenticateData = CardAuthenticateJson.fromJson(_cursor.getString(_cursorIndexOfCardAuthenticateData));
        _result.pan = _cursor.getString(_cursorIndexOfPan);
        _result.maskedPan = _cursor.getString(_cursorIndexOfMaskedPan);
        _result.token = _cursor.getString(_cursorIndexOfToken);
        _result.tokenExprDate = _cursor.getString(_cursorIndexOfTokenExprDate);
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.bankName = _cursor.getString(_cursorIndexOfBankName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultCard);
        _result.defaultCard = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTransfer);
        _result.isTransfer = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasTsmToken);
        _result.hasTsmToken = _tmp_2 != 0;
        _result.ownerName = _cursor.getString(_cursorIndexOfOwnerName);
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
  public List<CardModel> getAllCards() {
    // Returns only rows stored with hasTsmToken = 1, the same set that clearCards removes; cards
    // with the flag at 0 are not included.
    final String _sql = "Select * from cards where hasTsmToken = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCardAuthenticateData = _cursor.getColumnIndexOrThrow("cardAuthenticateData");
      final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
      final int _cursorIndexOfMaskedPan = _cursor.getColumnIndexOrThrow("maskedPan");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfTokenExprDate = _cursor.getColumnIndexOrThrow("tokenExprDate");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankName");
      final int _cursorIndexOfDefaultCard = _cursor.getColumnIndexOrThrow("defaultCard");
      final int _cursorIndexOfIsTransfer = _cursor.getColumnIndexOrThrow("isTransfer");
      final int _cursorIndexOfHasTsmToken = _cursor.getColumnIndexOrThrow("hasTsmToken");
      final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("owner");
      // No qualifying row gives an empty list.
      final List<CardModel> _result = new ArrayList<CardModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CardModel _item;
        _item = new CardModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.cardAuthenticateData = CardAuthenticateJson.fromJson(_cursor.getString(_cursorIndexOfCardAuthenticateData));
        _item.pan = _cursor.getString(_cursorIndexOfPan);
        _item.maskedPan = _cursor.getString(_cursorIndexOfMaskedPan);
        _item.token = _cursor.getString(_cursorIndexOfToken);
        _item.tokenExprDate = _cursor.getString(_cursorIndexOfTokenExprDate);
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.bankName = _cursor.getString(_cursorIndexOfBankName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultCard);
        _item.defaultCard = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTransfer);
        _item.isTransfer = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasTsmToken);
        _item.hasTsmToken = _tmp_2 != 0;
        _item.ownerName = _cursor.getString(_cursorIndexOfOwnerName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor first, then the pooled query; both run whether the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }
}

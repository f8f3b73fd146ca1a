/*
 * SQLite open helper at schema version 6. onCreate makes six tables, each with an integer id and
 * text columns, and every statement uses IF NOT EXISTS. onUpgrade drops tables chosen by the new
 * version and then reruns onCreate. Each constructor call also replaces a static AesCipher shared
 * by all instances.
 */
package app.storage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gallaren.sekeh.utils.AesCipher;

@Deprecated
public class SekkehDatabaseHelper extends SQLiteOpenHelper {

  /**
   * Static, so constructing any helper replaces the cipher seen by every instance.
   */
  private static AesCipher storage;
  private Context context;

  public SekkehDatabaseHelper(Context context) {
    super(context, "Sekkeh.db", null, 6);
    this.context = context;
    storage = new AesCipher(context);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    final String SQL_CREATE_TRANSACTION =
      "CREATE TABLE IF NOT EXISTS transactions (id integer primary key, carddata NVARCHAR);";
    final String SQL_CREATE_HISTORY_TRANSACTION =
      "CREATE TABLE IF NOT EXISTS historytransactions (id integer primary key, historydata NVARCHAR, status NVARCHAR, send BOOLEAN);";

    final String SQL_CREATE_CARDS =
      "CREATE TABLE IF NOT EXISTS cards (id integer primary key, carddata NVARCHAR);";
    final String SQL_CREATE_PACKAGES =
      "CREATE TABLE IF NOT EXISTS packages (id integer primary key, packageData NVARCHAR);";
    final String SQL_CREATE_INBOX =
      "CREATE TABLE IF NOT EXISTS inboxes (id integer primary key, data NVARCHAR);";
    final String SQL_CREATE_CONTACTS =
      "CREATE TABLE IF NOT EXISTS contacts (id integer primary key, data NVARCHAR);";


    db.execSQL(SQL_CREATE_TRANSACTION);
    db.execSQL(SQL_CREATE_HISTORY_TRANSACTION);
    db.execSQL(SQL_CREATE_CARDS);
    db.execSQL(SQL_CREATE_PACKAGES);
    db.execSQL(SQL_CREATE_INBOX);
    db.execSQL(SQL_CREATE_CONTACTS);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // newVersion is always 6 from the constructor, so in practice only historytransactions is
    // dropped. Cases 1 to 4 fall through, so version 1 would drop transactions, cards, packages
    // and inboxes. Versions 5 and 6 each drop one table, and any other value throws.
    switch (newVersion) {
      case 1:
        db.execSQL("DROP TABLE IF EXISTS transactions");
      case 2:
        db.execSQL("DROP TABLE IF EXISTS cards");
      case 3:
        db.execSQL("DROP TABLE IF EXISTS packages");
      case 4:
        db.execSQL("DROP TABLE IF EXISTS inboxes");
        break;
      case 5:
        db.execSQL("DROP TABLE IF EXISTS contacts");
        break;
      case 6:
        db.execSQL("DROP TABLE IF EXISTS historytransactions");
        break;
      default:
        throw new IllegalStateException(
          "onUpgrade() with unknown oldVersion " + newVersion);
    }
    // Because of IF NOT EXISTS, only the dropped tables come back, and they come back empty; all
    // other tables keep their rows.
    onCreate(db);
  }
}

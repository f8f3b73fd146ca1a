/*
 * Builds the Room schema at version 22 and hands Room an open helper. When a migration has run, it
 * checks each existing table against an expected shape. Each DAO getter lazily creates one
 * implementation per database instance and caches it. The open callback stores the opened database
 * and starts invalidation tracking before it forwards to the registered callbacks. clearAllTables
 * empties all five tables in one transaction, then checkpoints the log and compacts the file.
 */
package com.gallaren.sekeh.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.CardDao;
import app.dao.CardDaoImpl;
import app.dao.CatalogDao;
import app.dao.CatalogDaoImpl;
import app.dao.ContactDao;
import app.dao.ContactDaoImpl;
import app.dao.InboxDaoImpl;
import app.dao.MessageDao;
import app.dao.TransactionHistoryDao;
import app.dao.TransactionHistoryDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is volatile, so the unlocked null check in its getter sees a fully built
     * instance written by another thread. Each stays null until its getter is first called.
     */
    private volatile CardDao cardDao;

    private volatile TransactionHistoryDao inboxDao;

    /**
     * Declared as MessageDao, but getContactDao fills it with an InboxDaoImpl.
     */
    private volatile MessageDao contactDao;

    private volatile CatalogDao historyDao;

    /**
     * Holds the ContactDaoImpl that getCatalogDao creates.
     */
    private volatile ContactDao catalogDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 22 is the schema version. The two strings after the delegate are the identity hashes
        // that Room compares on open, and the first must equal the value that createAllTables
        // writes into room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(22) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every statement uses IF NOT EXISTS, so a table that already exists keeps its
                // rows. In cards, id autoincrements, and the three INTEGER NOT NULL columns reject
                // NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cardAuthenticateData` TEXT, `pan` TEXT, `maskedPan` TEXT, `token` TEXT, `tokenExprDate` TEXT, `title` TEXT, `bankName` TEXT, `defaultCard` INTEGER NOT NULL, `isTransfer` INTEGER NOT NULL, `hasTsmToken` INTEGER NOT NULL, `owner` TEXT)");
                // id is typed INTEGER and is the sole primary key, so SQLite makes it the rowid,
                // and a row inserted with a null id gets a generated value instead of being
                // rejected.
                db.execSQL("CREATE TABLE IF NOT EXISTS `inbox` (`event` INTEGER NOT NULL, `read` INTEGER NOT NULL, `body` TEXT, `dateTime` TEXT, `expireDate` INTEGER, `id` INTEGER, `title` TEXT, `urlLink` TEXT, `urlTitle` TEXT, `showOnPopup` INTEGER, `type` TEXT, `logoUrl` TEXT, `deep_link` TEXT, `menu_link` TEXT, `web_link` TEXT, PRIMARY KEY(`id`))");
                // id has no AUTOINCREMENT here, and a repeated id conflicts with the primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `transaction_history` (`amount` TEXT, `id` INTEGER NOT NULL, `payload` TEXT, `error` TEXT, `score` INTEGER NOT NULL, `status` TEXT, `title` TEXT, `trackingCode` TEXT, `referenceNumber` TEXT, `taxCode` TEXT, `transactionDateTime` TEXT, `type` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactName` TEXT, `contactNumber` TEXT)");
                // Catalog is keyed by the text key, not by id, so each key holds at most one row
                // while id values may repeat.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Catalog` (`id` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
                // room_master_table holds the identity hash in a single row, which Room reads on
                // later opens to confirm that the stored schema matches this code.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE overwrites that row instead of failing when it already exists.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"211c6cdabfb8d30bfa850da63f884c85\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops the same five tables when a destructive migration recreates the schema;
                // room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `cards`");
                db.execSQL("DROP TABLE IF EXISTS `inbox`");
                db.execSQL("DROP TABLE IF EXISTS `transaction_history`");
                db.execSQL("DROP TABLE IF EXISTS `Contact`");
                db.execSQL("DROP TABLE IF EXISTS `Catalog`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks is null when no callbacks were added to the builder; otherwise each
                // one is told, in the order added, that the database was just created.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored and invalidation tracking is started before the user
                // callbacks run, so callbacks that query tables work against a tracked database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase db) {
                // Each expected column is TableInfo.Column(name, type, notNull,
                // primaryKeyPosition); position 0 means the column is not in the key, so cards.id
                // with 1 is the first and only key column.
                HashMap<String, TableInfo.Column> _columnsCards = new HashMap<String, TableInfo.Column>(12);
                _columnsCards.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCards.put("cardAuthenticateData", new TableInfo.Column("cardAuthenticateData", "TEXT", false, 0));
                _columnsCards.put("pan", new TableInfo.Column("pan", "TEXT", false, 0));
                _columnsCards.put("maskedPan", new TableInfo.Column("maskedPan", "TEXT", false, 0));
                _columnsCards.put("token", new TableInfo.Column("token", "TEXT", false, 0));
                _columnsCards.put("tokenExprDate", new TableInfo.Column("tokenExprDate", "TEXT", false, 0));
                _columnsCards.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsCards.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0));
                _columnsCards.put("defaultCard", new TableInfo.Column("defaultCard", "INTEGER", true, 0));
                _columnsCards.put("isTransfer", new TableInfo.Column("isTransfer", "INTEGER", true, 0));
                _columnsCards.put("hasTsmToken", new TableInfo.Column("hasTsmToken", "INTEGER", true, 0));
                _columnsCards.put("owner", new TableInfo.Column("owner", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCards = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCards = new HashSet<TableInfo.Index>(0);
                // TableInfo.read loads the real table's columns, keys and indices, and equals
                // compares them with this expected shape.
                final TableInfo _infoCards = new TableInfo("cards", _columnsCards, _foreignKeysCards, _indicesCards);
                final TableInfo _existingCards = TableInfo.read(db, "cards");
                // Any difference, such as a missing column or a changed NOT NULL flag, stops the
                // open with an IllegalStateException that shows both shapes.
                if (!_infoCards.equals(_existingCards)) {
                    throw new IllegalStateException("Migration didn't properly handle cards(com.gallaren.sekeh.model.generals.CardModel).\n"
                            + " Expected:\n" + _infoCards + "\n"
                            + " Found:\n" + _existingCards);
                }
                // The same check repeats for inbox, whose id column is nullable but still sits at
                // primary key position 1.
                HashMap<String, TableInfo.Column> _columnsInbox = new HashMap<String, TableInfo.Column>(15);
                _columnsInbox.put("event", new TableInfo.Column("event", "INTEGER", true, 0));
                _columnsInbox.put("read", new TableInfo.Column("read", "INTEGER", true, 0));
                _columnsInbox.put("body", new TableInfo.Column("body", "TEXT", false, 0));
                _columnsInbox.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0));
                _columnsInbox.put("expireDate", new TableInfo.Column("expireDate", "INTEGER", false, 0));
                _columnsInbox.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsInbox.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsInbox.put("urlLink", new TableInfo.Column("urlLink", "TEXT", false, 0));
                _columnsInbox.put("urlTitle", new TableInfo.Column("urlTitle", "TEXT", false, 0));
                _columnsInbox.put("showOnPopup", new TableInfo.Column("showOnPopup", "INTEGER", false, 0));
                _columnsInbox.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsInbox.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0));
                _columnsInbox.put("deep_link", new TableInfo.Column("deep_link", "TEXT", false, 0));
                _columnsInbox.put("menu_link", new TableInfo.Column("menu_link", "TEXT", false, 0));
                _columnsInbox.put("web_link", new TableInfo.Column("web_link", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInbox = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInbox = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInbox = new TableInfo("inbox", _columnsInbox, _foreignKeysInbox, _indicesInbox);
                final TableInfo _existingInbox = TableInfo.read(db, "inbox");
                if (!_infoInbox.equals(_existingInbox)) {
                    throw new IllegalStateException("Migration didn't properly handle inbox(com.gallaren.sekeh.model.generals.Message).\n"
                            + " Expected:\n" + _infoInbox + "\n"
                            + " Found:\n" + _existingInbox);
                }
                // Same check for transaction_history, where id and score are the only notNull
                // columns.
                HashMap<String, TableInfo.Column> _columnsTransactionHistory = new HashMap<String, TableInfo.Column>(12);
                _columnsTransactionHistory.put("amount", new TableInfo.Column("amount", "TEXT", false, 0));
                _columnsTransactionHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsTransactionHistory.put("payload", new TableInfo.Column("payload", "TEXT", false, 0));
                _columnsTransactionHistory.put("error", new TableInfo.Column("error", "TEXT", false, 0));
                _columnsTransactionHistory.put("score", new TableInfo.Column("score", "INTEGER", true, 0));
                _columnsTransactionHistory.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                _columnsTransactionHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsTransactionHistory.put("trackingCode", new TableInfo.Column("trackingCode", "TEXT", false, 0));
                _columnsTransactionHistory.put("referenceNumber", new TableInfo.Column("referenceNumber", "TEXT", false, 0));
                _columnsTransactionHistory.put("taxCode", new TableInfo.Column("taxCode", "TEXT", false, 0));
                _columnsTransactionHistory.put("transactionDateTime", new TableInfo.Column("transactionDateTime", "TEXT", false, 0));
                _columnsTransactionHistory.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTransactionHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTransactionHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTransactionHistory = new TableInfo("transaction_history", _columnsTransactionHistory, _foreignKeysTransactionHistory, _indicesTransactionHistory);
                final TableInfo _existingTransactionHistory = TableInfo.read(db, "transaction_history");
                if (!_infoTransactionHistory.equals(_existingTransactionHistory)) {
                    throw new IllegalStateException("Migration didn't properly handle transaction_history(com.gallaren.sekeh.transaction.serviceModel.addModel.AddTransactionRequestModel).\n"
                            + " Expected:\n" + _infoTransactionHistory + "\n"
                            + " Found:\n" + _existingTransactionHistory);
                }
                // Contact must have exactly these three columns, with id as its key.
                HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(3);
                _columnsContact.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsContact.put("contactName", new TableInfo.Column("contactName", "TEXT", false, 0));
                _columnsContact.put("contactNumber", new TableInfo.Column("contactNumber", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContact = new TableInfo("Contact", _columnsContact, _foreignKeysContact, _indicesContact);
                final TableInfo _existingContact = TableInfo.read(db, "Contact");
                if (!_infoContact.equals(_existingContact)) {
                    throw new IllegalStateException("Migration didn't properly handle Contact(com.gallaren.sekeh.model.Contact).\n"
                            + " Expected:\n" + _infoContact + "\n"
                            + " Found:\n" + _existingContact);
                }
                // Catalog's key column is at primary key position 1, while id is NOT NULL at
                // position 0.
                HashMap<String, TableInfo.Column> _columnsCatalog = new HashMap<String, TableInfo.Column>(3);
                _columnsCatalog.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsCatalog.put("key", new TableInfo.Column("key", "TEXT", true, 1));
                _columnsCatalog.put("value", new TableInfo.Column("value", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCatalog = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCatalog = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCatalog = new TableInfo("Catalog", _columnsCatalog, _foreignKeysCatalog, _indicesCatalog);
                final TableInfo _existingCatalog = TableInfo.read(db, "Catalog");
                if (!_infoCatalog.equals(_existingCatalog)) {
                    throw new IllegalStateException("Migration didn't properly handle Catalog(com.gallaren.sekeh.data.room.models.Catalog).\n"
                            + " Expected:\n" + _infoCatalog + "\n"
                            + " Found:\n" + _existingCatalog);
                }
            }
        }, "211c6cdabfb8d30bfa850da63f884c85", "362dec4c139827965388cfc3ba8f9a5a");
        // The name comes from the builder's configuration; a null name gives an in-memory
        // database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration builds the actual helper, which calls _openCallback
        // on create, upgrade and open.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Lists the five tables whose writes notify observers; room_master_table is not watched.
        return new InvalidationTracker(this, "cards","inbox","transaction_history","Contact","Catalog");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries were allowed on the
        // builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes share one transaction, so a failure partway through leaves every
            // table as it was.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `cards`");
            _db.execSQL("DELETE FROM `inbox`");
            _db.execSQL("DELETE FROM `transaction_history`");
            _db.execSQL("DELETE FROM `Contact`");
            _db.execSQL("DELETE FROM `Catalog`");
            // Without this call, endTransaction rolls back, which is what happens when a DELETE
            // throws.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a rollback: the FULL checkpoint writes the write-ahead log back into
            // the main file, and the cursor is closed at once because its result is not read.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still
            // open, for example when clearAllTables is called from within another transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked locking: the unlocked read serves the common case, and the second check
     * inside synchronized(this) keeps two threads from both creating a CardDaoImpl.
     */
    @Override
    public CardDao getCardDao() {
        if (cardDao != null) {
            return cardDao;
        } else {
            synchronized(this) {
                if(cardDao == null) {
                    cardDao = new CardDaoImpl(this);
                }
                return cardDao;
            }
        }
    }

    /**
     * Builds a TransactionHistoryDaoImpl and caches it in inboxDao, with the same locking as
     * getCardDao.
     */
    @Override
    public TransactionHistoryDao getInboxDao() {
        if (inboxDao != null) {
            return inboxDao;
        } else {
            synchronized(this) {
                if(inboxDao == null) {
                    inboxDao = new TransactionHistoryDaoImpl(this);
                }
                return inboxDao;
            }
        }
    }

    /**
     * Builds an InboxDaoImpl and returns it as the MessageDao, cached once like the others.
     */
    @Override
    public MessageDao getContactDao() {
        if (contactDao != null) {
            return contactDao;
        } else {
            synchronized(this) {
                if(contactDao == null) {
                    contactDao = new InboxDaoImpl(this);
                }
                return contactDao;
            }
        }
    }

    /**
     * Caches one CatalogDaoImpl in historyDao.
     */
    @Override
    public CatalogDao getHistoryDao() {
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized(this) {
                if(historyDao == null) {
                    historyDao = new CatalogDaoImpl(this);
                }
                return historyDao;
            }
        }
    }

    /**
     * Caches one ContactDaoImpl in catalogDao. All five getters lock on this database object, so
     * during first creation they also wait on each other.
     */
    @Override
    public ContactDao getCatalogDao() {
        if (catalogDao != null) {
            return catalogDao;
        } else {
            synchronized(this) {
                if(catalogDao == null) {
                    catalogDao = new ContactDaoImpl(this);
                }
                return catalogDao;
            }
        }
    }
}

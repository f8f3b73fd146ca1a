/*
 * Declares five abstract DAO getters, one per DAO type, plus alias methods that each forward to
 * one of those getters, so an alias returns whatever its getter returns.
 */
package com.gallaren.sekeh.data.room;

import androidx.room.RoomDatabase;

import app.dao.CardDao;
import app.dao.CatalogDao;
import app.dao.ContactDao;
import app.dao.MessageDao;
import app.dao.TransactionHistoryDao;

/**
 * Getter names don't follow their return types. For example, getInboxDao returns a
 * TransactionHistoryDao and getCatalogDao returns a ContactDao. The other accessors are the names
 * the callers use for the same five DAOs.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract CardDao getCardDao();

    public abstract TransactionHistoryDao getInboxDao();

    public abstract MessageDao getContactDao();

    public abstract CatalogDao getHistoryDao();

    public abstract ContactDao getCatalogDao();

    /**
     * The four CardDao aliases below differ only in name, and each calls getCardDao.
     */
    public CardDao cardDao() {
        return getCardDao();
    }

    public CardDao dynamicPinDao() {
        return getCardDao();
    }

    public CardDao ibanDao() {
        return getCardDao();
    }

    public CardDao quavodexDao() {
        return getCardDao();
    }

    /**
     * messageDao returns the MessageDao from getContactDao, while contactDao and walletContactDao
     * return the ContactDao from getCatalogDao.
     */
    public MessageDao messageDao() {
        return getContactDao();
    }

    public ContactDao contactDao() {
        return getCatalogDao();
    }

    public ContactDao walletContactDao() {
        return getCatalogDao();
    }

    /**
     * The three TransactionHistoryDao aliases forward to getInboxDao.
     */
    public TransactionHistoryDao getTransactionDao() {
        return getInboxDao();
    }

    public TransactionHistoryDao transactionHistoryDao() {
        return getInboxDao();
    }

    public TransactionHistoryDao historyDao() {
        return getInboxDao();
    }

    /**
     * The four CatalogDao aliases forward to getHistoryDao.
     */
    public CatalogDao cacheDao() {
        return getHistoryDao();
    }

    public CatalogDao getCacheDao() {
        return getHistoryDao();
    }

    public CatalogDao sessionDao() {
        return getHistoryDao();
    }

    public CatalogDao noSqlDao() {
        return getHistoryDao();
    }

}

package com.gallaren.sekeh.data.room;

import androidx.room.RoomDatabase;

import app.dao.CardDao;
import app.dao.CatalogDao;
import app.dao.ContactDao;
import app.dao.MessageDao;
import app.dao.TransactionHistoryDao;

/**
 * Getter names don't follow their return types. For example, getInboxDao returns a
 * TransactionHistoryDao and getCatalogDao returns a ContactDao.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract CardDao getCardDao();

    public abstract TransactionHistoryDao getInboxDao();

    public abstract MessageDao getContactDao();

    public abstract CatalogDao getHistoryDao();

    public abstract ContactDao getCatalogDao();

}

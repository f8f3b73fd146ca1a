/*
 * Declares the reads and writes on stored TransactionHistoryItem records, including a LiveData
 * view of all rows and single-value lookups for the highest id and the stored date text.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.transaction.history.TransactionHistoryItem;

import java.util.List;

public interface TransactionHistoryDao {

    void insert(TransactionHistoryItem item);

    void insertAll(List<TransactionHistoryItem> items);

    void update(TransactionHistoryItem item);

    int getMaxId();

    /**
     * The newest transactionDateTime stored, or null when the table is empty.
     */
    String getLastDate();

    void deleteById(long id);

    void deleteAll();

    LiveData<List<TransactionHistoryItem>> getAllLiveData();

    List<TransactionHistoryItem> getAll();
}

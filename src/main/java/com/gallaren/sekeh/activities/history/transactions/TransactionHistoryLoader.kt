/*
 * Keeps a local transaction table in step with the server and gives callers the table's live
 * query. fetchTransactions builds its request from the last date stored in the DAO, relabels
 * validation payments in the response, inserts the rows and then returns the whole table.
 * deleteItems removes rows locally only after the server accepts the delete. Both network paths
 * report through the same callback: onStart on subscribe, then onSuccess with the DAO's live list
 * or onError with the server's exception. loadCachedTransactions answers from the database alone.
 */
package com.gallaren.sekeh.activities.history.transactions

import app.callback3.RequestCallback
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.generals.GenericRequestModel
import com.gallaren.sekeh.model.generals.ResponseModel
import com.gallaren.sekeh.transaction.serviceModel.getModel.DeleteTransactionsModel
import com.gallaren.sekeh.transaction.serviceModel.getModel.GetTransactionResponse
import com.gallaren.sekeh.transaction.serviceModel.getModel.GetTransactionsModel
import app.dao.AppDatabaseHolder
import app.transaction.history.TransactionHistoryItem
import listeners.LoadCallback as ResultCallback
import network.ApiClient
import network.ServiceEndpoint
import io.reactivex.disposables.Disposable
import app.transaction.TransactionType2

class TransactionHistoryLoader {

    companion object {

        fun fetchTransactions(callBack: ResultCallback<List<TransactionHistoryItem>>) {
            // The date is read before the request is built, so the request reflects the table as
            // it was at call time.
            val lastDate = AppDatabaseHolder.getDatabase().transactionDao.getLastDate()
            ApiClient<GetTransactionResponse>().send(
                object : RequestCallback<GetTransactionResponse> {
                    override fun onSubscribe(d: Disposable) {
                        callBack.onStart()
                    }

                    override fun onSuccess(response: GetTransactionResponse) {
                        // An empty response inserts nothing, but the caller still receives the
                        // live list below.
                        if (response.transactions.size > 0) {
                            response.transactions.forEach {
                                // Each VALIDATION_PAYMENT item has its type string replaced with
                                // the CUSTOMER_VALIDATION_PAYMENT name before saving, so the
                                // stored rows carry the customer variant.
                                if (it.transactionType == TransactionType2.VALIDATION_PAYMENT)
                                    it.type = TransactionType2.CUSTOMER_VALIDATION_PAYMENT.name
                            }
                            AppDatabaseHolder.getDatabase().transactionDao.insertAll(response.transactions)
                        }
                        // Returns the DAO's live query over all rows, not just this response, so
                        // observers see old and new rows together.
                        callBack.onSuccess(AppDatabaseHolder.getDatabase().transactionDao.getAllLiveData())
                    }

                    override fun onError(exception: ExceptionModel) {
                        callBack.onError(exception)
                    }
                },
                GenericRequestModel(
                    GetTransactionsModel.Builder()
                        .lastDate(lastDate)
                        .build()
                ),
                GetTransactionResponse::class.java,
                ServiceEndpoint.CallGetTransaction.value
            )
        }

        fun deleteItems(callBack: ResultCallback<List<TransactionHistoryItem>>, vararg ids: Long) {
            ApiClient<ResponseModel>().send(
                object : RequestCallback<ResponseModel> {
                    override fun onSubscribe(d: Disposable) {
                        callBack.onStart()
                    }

                    override fun onSuccess(response: ResponseModel) {
                        // Runs only on server success, so on error the local table keeps every
                        // row; with no ids the request is still sent and this loop does nothing.
                        ids.forEach {
                            AppDatabaseHolder.getDatabase().transactionDao.deleteById(it)
                        }
                        callBack.onSuccess(AppDatabaseHolder.getDatabase().transactionDao.getAllLiveData())

                    }

                    override fun onError(exception: ExceptionModel) {
                        callBack.onError(exception)
                    }

                },
                GenericRequestModel(
                    DeleteTransactionsModel.Builder()
                        .ids(*ids)
                        .build()
                ),
                ResponseModel::class.java,
                ServiceEndpoint.DeleteTransactionItems.value
            )
        }

        fun loadCachedTransactions(callBack: ResultCallback<List<TransactionHistoryItem>>) {
            // Makes no network call and does not call onStart; the caller gets onSuccess straight
            // away.
            callBack.onSuccess(AppDatabaseHolder.getDatabase().transactionDao.getAllLiveData())
        }
    }
}

package receipt2

import app.receipt2.ServiceReceipt
import app.transaction.history.TransactionHistoryItem

/**
 * The history item that stands for this receipt, built by ReceiptBuilder.buildReceipt.
 */
fun ServiceReceipt.build(): TransactionHistoryItem = ReceiptBuilder.buildReceipt(this)

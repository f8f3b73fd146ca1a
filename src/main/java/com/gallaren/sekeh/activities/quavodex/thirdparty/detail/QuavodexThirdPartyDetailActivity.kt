/*
 * Shows the details of a third-party cheque's receivers as a read-only list of key-value rows. The
 * presenter is built from the ChequeReceiverList passed in the intent and drives the screen
 * through setTitle and showItems. If the intent carries a masked card number, a matching bank icon
 * is shown. Close returns to the home screen instead of simply finishing.
 */
package com.gallaren.sekeh.activities.quavodex.thirdparty.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gallaren.eskeef.R
import com.gallaren.sekeh.activities.home.HomeActivity
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity
import com.gallaren.sekeh.activities.quavodex.model.ChequeReceiverList
import app.charity.extras.RequestParams
import app.keyvalue.KeyValueAdapter
import app.keyvalue.KeyValuePair
import billhistory.BillHistoryPresenter as PichakQueryContract
import app.quavodex.query.QuavodexQueryPresenter
import app.quavodex.query.QuavodexQueryView

class QuavodexThirdPartyDetailActivity : AppCompatActivity(), QuavodexQueryView {

    /**
     * Declared with the aliased contract type but assigned a QuavodexQueryPresenter in onCreate.
     */
    lateinit var presenter: PichakQueryContract


    val viewCache = mutableMapOf<Int, View?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quavodex_thirdparty_detail)
        // Throws if the request extra is missing or not a ChequeReceiverList.
        presenter = QuavodexQueryPresenter(
            this, intent.getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.name)
                    as ChequeReceiverList
        )
        (getViewById(R.id.closeButton) as AppCompatImageButton).setOnClickListener {
            navigateToHome()
        }


        // This extra is looked up by the key's value, not its name.
        val maskedPam = intent.getStringExtra(RequestParams.ParamKey.MASKED_PAN.value)
        if (maskedPam != null) {
            MerchantHistoryActivity.TransactionItem.loadBankIcon(
                getViewById(R.id.bankIcon) as AppCompatImageView, maskedPam
            )
        }


    }

    private fun navigateToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        // If HomeActivity is already in the task, the activities above it are finished and it
        // comes to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun setTitle(title: String) {
        (getViewById(R.id.titleText) as TextView).setText(title)
    }

    /**
     * Caches each view by id; a null lookup is retried next time because getOrPut treats a stored
     * null as absent.
     */
    fun getViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }


    override fun showItems(data: List<KeyValuePair<String, String>>) {
        // A new adapter is made on each call, so the previous rows are replaced.
        val adapter = KeyValueAdapter(data)
        (getViewById(R.id.detailList) as RecyclerView).apply {
            layoutManager =
                LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
            this.adapter = adapter
        }
    }
}

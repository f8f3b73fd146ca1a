/*
 * Lets the user pick cheque receivers by moving identities between two lists: a right-hand list of
 * candidates supplied by the presenter and a left-hand list of chosen receivers. The presenter is
 * built in onCreate and calls back through the IdentityView methods: showItems fills the lists,
 * showSearch filters candidates, and showAdded and showSelected drop one identity into a list.
 * Search text flows from the edit box to the presenter and back as a filter on the candidate
 * adapter. The add and submit buttons read the cheque data from the launching intent on each click
 * and hand it to the presenter along with the stored public key.
 */
package com.gallaren.sekeh.activities.quavodex.register.receivers

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gallaren.eskeef.R
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.enumerate.SnackMessageType
import com.gallaren.sekeh.utils.SekehUtils
import com.gallaren.sekeh.model.message.BpSmartSnackBar
import com.gallaren.sekeh.utils.AppPreferences
import com.gallaren.sekeh.activities.quavodex.model.ChequeInquiryResponse
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.ui.LoadingDialog
import app.charity.extras.RequestParams
import app.mostused.MostUsedRepository

import quavodex.identity.Identity
import quavodex.identity.IdentityAdapter
import quavodex.identity.IdentityPresenter
import quavodex.identity.IdentityView
import quavodex.identity.MostUsedRepositoryImpl
import quavodex.identity.SearchListener

class QuavodexRegisterReceiversInquiryActivity : AppCompatActivity(), IdentityView {
    /**
     * Typed as SearchListener for search, but both button handlers cast it to IdentityPresenter;
     * it is assigned in onCreate before any listener can fire.
     */
    private lateinit var presenter: SearchListener<Identity>
    /**
     * Maps a layout id to its view so each findViewById lookup is done once per id.
     */
    val viewCache = mutableMapOf<Int, View?>()
    /**
     * Built on first use and shared, so dismissWait closes the same dialog that showWait opened.
     */
    private val progressDialog by lazy { LoadingDialog(this) }

    /**
     * Holds the chosen receivers; only its items are sent on submit.
     */
    private val leftAdapter = IdentityAdapter()
    /**
     * Holds the candidate identities; this is the adapter that search filters.
     */
    private val rightAdapter = IdentityAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quavodex_register_receivers_inquiry)
        presenter = IdentityPresenter(
            this, MostUsedRepositoryImpl(MostUsedRepository.create(applicationContext))
        )

        (getViewById(R.id.addButton) as AppCompatImageButton).setOnClickListener {
            // Extras are read at click time; a missing chequeId or token makes the !! below throw.
            val id = intent.getStringExtra("chequeId")
            val receivers =
                intent.getSerializableExtra(RequestParams.ParamKey.ChequeStaticDataInquiryByDrawerResponse.name) as ChequeInquiryResponse
            val token = intent.getStringExtra("token")
            val publicKey = AppPreferences.getPublicKey(applicationContext)

            (presenter as IdentityPresenter).showAddIdentityDialog(
                publicKey, id!!, receivers.requestId, token!!
            )
        }

        (getViewById(R.id.submitButton) as RelativeLayout).setOnClickListener {
            // Copies the chosen items into a new list, casting each to Identity, so the presenter
            // gets its own list rather than the adapter's.
            val leftAdapterItems = ArrayList<Identity>()
            for (item in leftAdapter.items) leftAdapterItems.add(item as Identity)

            val id = intent.getStringExtra("chequeId")
            val receivers =
                intent.getSerializableExtra(RequestParams.ParamKey.ChequeStaticDataInquiryByDrawerResponse.name) as ChequeInquiryResponse
            val token = intent.getStringExtra("token")
            val maskedPam = intent.getStringExtra("maskedPan")
            // Falls back to 0 when the amount extra is missing.
            val cardAmount = intent.getLongExtra(RequestParams.ParamKey.AMOUNT.name, 0)
            val publicKey = AppPreferences.getPublicKey(applicationContext)

            (presenter as IdentityPresenter).submitReceivers(
                leftAdapterItems,
                receivers,
                id!!,
                token!!,
                maskedPam!!,
                publicKey,
                cardAmount
            )
        }

        (getViewById(R.id.closeButton) as AppCompatImageButton).setOnClickListener {
            finish()
        }

        (getViewById(R.id.searchEdit) as AppCompatEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Sends the full current text after every edit, deletions included; the presenter
                // answers through showSearch.
                presenter.onSearchChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Each call creates new layout managers and replaces both click listeners. The data items are
     * added to the candidate list.
     */
    override fun showItems(data: List<Identity>) {
        (getViewById(R.id.selectedList) as RecyclerView).apply {
            layoutManager =
                LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
            adapter = leftAdapter
        }
        (getViewById(R.id.identityList) as RecyclerView).apply {
            layoutManager =
                LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
            adapter = rightAdapter
        }

        // Items are appended to what the candidate adapter already holds.
        data.forEach { rightAdapter.add(it) }

        // Tapping a candidate adds it to the chosen list.
        rightAdapter.setOnItemClickListener {
            leftAdapter.add(it)
        }


        // Tapping a chosen item adds it to the candidate list.
        leftAdapter.setOnItemClickListener {
            rightAdapter.add(it)
        }
    }

    override fun showSearch(searchTerm: String) {
        rightAdapter.filter(searchTerm)
    }

    /**
     * A null result is looked up again next time, since getOrPut treats a stored null as absent.
     */
    fun getViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    private fun getProgressDialog(): Dialog = progressDialog

    override fun setTitle(title: String) = (getViewById(R.id.titleText) as TextView).setText(title)

    override fun showMsg(msg: String, snackMessageType: SnackMessageType) {
        BpSmartSnackBar(this).show(msg, snackMessageType)
    }

    override fun showWait() = getProgressDialog().show()

    override fun dismissWait() = getProgressDialog().dismiss()

    override fun startActivity(c: Class<*>, bundle: Bundle?) {
        // Extras are copied only when a bundle is given.
        val intent = Intent(this, c).apply {
            bundle?.let {
                putExtras(it)
            }
        }
        startActivity(intent)
    }

    override fun showMsg(messageId: Int, snackMessageType: SnackMessageType) = showMsg(getString(messageId), snackMessageType)

    override fun showError(exception: ExceptionModel?, retry: Runnable?) =
        SekehUtils.showErrorDialog(this, exception, supportFragmentManager, false, retry)

    /**
     * Same as startActivity above, but the result comes back to this activity under requestCode.
     */
    override fun startActivityForResult2(c: Class<*>?, requestCode: Int, bundle: Bundle?) {
        val intent = Intent(this, c).apply {
            bundle?.let {
                putExtras(it)
            }
        }
        startActivityForResult(intent, requestCode)
    }

    /**
     * Launches an implicit intent from the action and MIME type; the result comes back under
     * requestCode.
     */
    override fun showDialog(action: String?, requestCode: Int, type: String?) =
        startActivityForResult(Intent(action).setType(type), requestCode)

    /**
     * Shown with an empty tag, so the fragment can't be found by tag later.
     */
    override fun showBottomSheet(dialog: BottomSheetDialogFragment): Unit = dialog.show(
        supportFragmentManager, ""
    )

    /**
     * Puts the identity into the candidate list.
     */
    override fun showSelected(identity: Identity) {
        rightAdapter.add(identity)
    }

    override fun showAdded(identity: Identity) {
        // Marks the identity as selected before it enters the chosen list.
        identity.selected = true
        leftAdapter.add(identity)
    }
}

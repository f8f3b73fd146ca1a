/*
 * Lets the user build a list of cheque receivers, showing candidates in a search list and chosen
 * ones in a receivers list. onCreate inflates the layout, builds a ChequeTransferPresenter over
 * the most-used repository and wires the buttons and the search box to it. The presenter then
 * drives the screen through the IdentityView callbacks: showItems, showAdded, showSearch, waits,
 * messages and navigation. Both the add and confirm buttons read chequeId, token and the dynamic
 * cheque data from the launching intent. Because presenter is only assigned in onCreate, every
 * click and text handler relies on onCreate having run first.
 */
package com.gallaren.sekeh.activities.quavodex.transfer.receivers

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.charity.extras.RequestParams
import app.mostused.MostUsedRepository
import app.quavodex.transfer.ChequeTransferPresenter
import app.quavodex.transfer.LiveDataViewModel
import app.quavodex.transfer.TextInputListener
import app.ui.LoadingDialog
import com.gallaren.eskeef.R
import com.gallaren.sekeh.activities.quavodex.model.ChequeDynamicData
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.enumerate.SnackMessageType
import com.gallaren.sekeh.utils.SekehUtils
import com.gallaren.sekeh.model.message.BpSmartSnackBar
import com.gallaren.sekeh.utils.AppPreferences
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import quavodex.identity.Identity
import quavodex.identity.IdentityAdapter
import quavodex.identity.IdentityBase
import quavodex.identity.IdentityView
import quavodex.identity.MostUsedRepositoryImpl

class QuavodexReceiversActivity : AppCompatActivity(), IdentityView {

    /**
     * Built on first use, so the first showWait or dismissWait call creates the one LoadingDialog
     * that later calls reuse.
     */
    private val waitDialog: Dialog by lazy { LoadingDialog(this) }

    /**
     * Declared as TextInputListener, but the add and confirm handlers cast it to
     * ChequeTransferPresenter, so any other implementation would throw ClassCastException there.
     */
    private lateinit var presenter: TextInputListener<Identity>

    private val viewModel: LiveDataViewModel<Any> by viewModels()

    /**
     * Backs receiversList, the chosen receivers that confirm sends.
     */
    private val identityAdapter = IdentityAdapter()
    /**
     * Backs searchResultsList and is the adapter showSearch filters.
     */
    private val selectedAdapter = IdentityAdapter()

    /**
     * Wired to selectedAdapter clicks, so tapping a search result appends it to the receivers
     * list. Nothing here removes it from the search list.
     */
    private fun onIdentityItemClick(identity: IdentityBase<String>) {
        identityAdapter.add(identity)
    }

    /**
     * Wired to identityAdapter clicks, so tapping a receiver appends it to the search list while
     * it stays among the receivers.
     */
    private fun onSelectedItemClick(identity: IdentityBase<String>) {
        selectedAdapter.add(identity)
    }

    /**
     * A missing chequeId or token fails at the !! with a NullPointerException. A missing
     * dynamic-data extra fails at the non-null cast.
     */
    private fun onSubmitClick(view: View) {
        val chequeId = this.intent.getStringExtra("chequeId")
        val chequeDynamicData = this.intent.getSerializableExtra(RequestParams.ParamKey.ChequeDynamicDataInquiryByReceiverResponse.name) as ChequeDynamicData
        val token = this.intent.getStringExtra("token")
        val publicKey: String = AppPreferences.getPublicKey(this.applicationContext)

        (presenter as ChequeTransferPresenter).addIdentity(publicKey, chequeId!!, chequeDynamicData.requestId, token!!)
    }

    private fun onConfirmClick(view: View) {
        // Every receiver item must be an Identity, or the cast throws ClassCastException.
        val identities = identityAdapter.getItems().map { it as Identity }

        val chequeId = this.intent.getStringExtra("chequeId")
        val chequeDynamicData = this.intent.getSerializableExtra(RequestParams.ParamKey.ChequeDynamicDataInquiryByReceiverResponse.name) as ChequeDynamicData
        val token = this.intent.getStringExtra("token")
        val maskedPan = this.intent.getStringExtra("maskedPan")
        val publicKey: String = AppPreferences.getPublicKey(this.applicationContext)


        (presenter as ChequeTransferPresenter).submitSelection(ArrayList(identities), chequeDynamicData, chequeId!!, token!!, maskedPan!!, publicKey)
    }

    private fun onBackClick(view: View) { this.finish() }

    override fun showSelected(identity: Identity) {
        selectedAdapter.add(identity)
    }

    /**
     * Each call re-attaches layout managers and adapters to both lists, then appends data to the
     * search list before setting the click listeners.
     */
    override fun showItems(data: List<Identity>) {
        findViewById<RecyclerView>(R.id.receiversList)!!.layoutManager = LinearLayoutManager(
            this.applicationContext,LinearLayoutManager.VERTICAL, false
        )
        findViewById<RecyclerView>(R.id.receiversList)!!.adapter = identityAdapter

        findViewById<RecyclerView>(R.id.searchResultsList)!!.layoutManager = LinearLayoutManager(
            this.applicationContext,LinearLayoutManager.VERTICAL, false
        )
        findViewById<RecyclerView>(R.id.searchResultsList)!!.adapter = selectedAdapter
        data.forEach { selectedAdapter.add(it) }

        // Clicking an item in one list adds it to the other list
        selectedAdapter.setOnItemClickListener { onIdentityItemClick(it) }
        identityAdapter.setOnItemClickListener { onSelectedItemClick(it) }
    }

    /**
     * Only the search list is filtered; the receivers list is left as it is.
     */
    override fun showSearch(searchTerm: String) {
        selectedAdapter.filter(searchTerm)
    }

    override fun dismissWait() {
        waitDialog.dismiss()
    }

    override fun showBottomSheet(dialog: BottomSheetDialogFragment) {
        // Shown with an empty tag string.
        dialog.show(this.supportFragmentManager, "")
    }

    /**
     * setContentView must come before every findViewById, and presenter must exist before the
     * listeners below can fire.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_quavodex_transfer_receivers_inquiry)

        val mostUsedRepositoryImpl = MostUsedRepository.create(this.applicationContext)

        presenter = ChequeTransferPresenter(this, MostUsedRepositoryImpl(mostUsedRepositoryImpl))

        findViewById<AppCompatImageButton>(R.id.addButton)!!.setOnClickListener { onSubmitClick(it) }
        findViewById<RelativeLayout>(R.id.confirmButton)!!.setOnClickListener { onConfirmClick(it) }
        findViewById<AppCompatImageButton>(R.id.backButton)!!.setOnClickListener { onBackClick(it) }


        // After each edit the full current text goes to the presenter. A null Editable arrives as
        // the text "null", since toString is called on a nullable value.
        findViewById<AppCompatEditText>(R.id.searchInput)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) { presenter.onTextChanged(s.toString()) }
        })
    }

    override fun setTitle(title: String) {
        findViewById<TextView>(R.id.titleText)!!.text = title
    }

    override fun showMsg(msg: String, type: SnackMessageType) {
        BpSmartSnackBar(this).show(msg, type)
    }

    /**
     * Extras are copied only when a bundle is given; a null bundle starts the activity with none.
     */
    override fun startActivity(activityClass: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, activityClass)
        if (bundle != null)
            intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Resolves the string resource, then shows it through the text overload.
     */
    override fun showMsg(messageId: Int, type: SnackMessageType) = showMsg(getString(messageId), type)

    override fun showError(exception: ExceptionModel?, retry: Runnable?) =
        SekehUtils.showErrorDialog(this, exception, supportFragmentManager, false, retry)

    /**
     * Same as startActivity, but the result is returned under requestCode.
     */
    override fun startActivityForResult2(activityClass: Class<*>?, requestCode: Int, bundle: Bundle?) {
        val intent = Intent(this, activityClass)
        if (bundle != null)
            intent.putExtras(bundle)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Starts an implicit intent built only from the action and the MIME type, with the result
     * returned under requestCode.
     */
    override fun showDialog(action: String?, requestCode: Int, type: String?) =
        startActivityForResult(Intent(action).setType(type), requestCode)

    override fun showWait() {
        waitDialog.show()
    }

    /**
     * Sets the selected flag before adding, so the receivers list gets the identity already
     * marked.
     */
    override fun showAdded(identity: Identity) {
        identity.selected = true
        identityAdapter.add(identity)
    }

}

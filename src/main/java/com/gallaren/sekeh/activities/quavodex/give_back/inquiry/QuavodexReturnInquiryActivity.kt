/*
 * Runs a quavodex return inquiry by collecting a card number, a quavodex id and an amount, then
 * handing them to a presenter. The presenter is built at the end of onCreate. Through the
 * InquiryView methods it calls back into this activity to show waits, errors and messages, fill
 * fields and open other screens. Screens opened for a result report back to the presenter in two
 * ways: the launcher, using the last recorded request code, and the legacy onActivityResult. The
 * amount field is formatted with thousand separators, and its value is spelled out in words after
 * each change.
 */
package com.gallaren.sekeh.activities.quavodex.give_back.inquiry

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.gallaren.eskeef.R
import com.gallaren.sekeh.activities.ScanActivity
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity
import com.gallaren.sekeh.activities.quavodex.give_back.give_back.QuavodexGiveBackActivity
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.application.GetMenusModel
import com.gallaren.sekeh.model.enumerate.SnackMessageType
import com.gallaren.sekeh.model.message.BpSmartSnackBar
import com.gallaren.sekeh.utils.AppPreferences
import com.gallaren.sekeh.utils.FormatUtils
import com.gallaren.sekeh.utils.PersianNumberToLetterConverter
import com.gallaren.sekeh.utils.SekehUtils
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher
import app.dao.AppDatabaseHolder
import app.inquiry.presenter.QuanoMexPresenter
import app.inquiry.presenter.InquiryContract
import app.inquiry.presenter.InquiryView
import com.google.zxing.integration.android.IntentIntegrator
import app.ui.LoadingDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Quavodex return inquiry screen. Input, card picking and the inquiry are handed to
 * QuanoMexPresenter.
 */
class QuavodexReturnInquiryActivity : AppCompatActivity(), InquiryView {

    /**
     * Assigned at the end of onCreate. Every click handler and both result paths call into it.
     */
    private lateinit var presenter: InquiryContract
    /**
     * Set each time startActivityForResult2 launches a screen and never cleared here. A later
     * launcher result is therefore passed on with the last recorded code.
     */
    private var pendingRequestCode: Int? = null

    private val waitDialog by lazy { LoadingDialog(this) }
    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * is started. Results are delivered to handleActivityResult.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            handleActivityResult(result)
        }

    // --- View click handlers / helpers ---

    private fun handleActivityResult(result: ActivityResult) {
        // A result with no recorded request code is dropped. The result's data can be null, and it
        // is passed on as is.
        val requestCode = pendingRequestCode ?: return
        val data = result.data
        presenter.onActivityResult(requestCode, data)
    }

    private fun onInputClick(view: View) {
        presenter.openCardPicker()
    }

    /**
     * The integrator starts the scan screen through the legacy result API, so its result arrives
     * in onActivityResult below rather than through the launcher. It accepts all barcode formats,
     * uses camera 0 and plays no beep.
     */
    private fun onScanButtonClick(view: View) {
        val builder = IntentIntegrator(this)
        builder.setCaptureActivity(ScanActivity::class.java)
        builder.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
        builder.setPrompt(getString(omrecorder.R.string.app_name))
        builder.setCameraId(0)
        builder.setBeepEnabled(false)
        builder.initiateScan()
    }

    /**
     * Reads the stored public key and the three fields at click time. Any checks and the request
     * itself are left to the presenter.
     */
    private fun onInquiryClick(view: View) {
        val publicKey = AppPreferences.getPublicKey(applicationContext)
        presenter.inquireBalance(
            getCardNumber(),
            getQuavodexId(),
            getAmount(),
            publicKey
        )
    }

    private fun onBackClick(view: View) {
        finish()
    }

    // --- UI update helpers ---

    private fun displayAmountInWords(words: String) {
        val tvAmountInWords = findViewById<AppCompatTextView>(R.id.et_amount_words)!!
        // An empty conversion clears the field, and otherwise the words get the rial suffix.
        val text = if (!TextUtils.isEmpty(words)) "%s ريال".format(words) else ""
        tvAmountInWords.setText(text)
    }

    // --- Public API ---

    fun getAmount(): Long {
        // Separators and any other non-digits are dropped, so "1,250,000" gives 1250000. An empty
        // field gives 0, and more digits than a Long can hold make toLong throw.
        val raw = FormatUtils.keepDigitsOnly(findViewById<AppCompatEditText>(R.id.et_amount)!!.text.toString())
        return if (TextUtils.isEmpty(raw)) 0L else raw.toLong()
    }

    fun getQuavodexId(): String = findViewById<AppCompatEditText>(R.id.et_quavodex_id)!!.text.toString()

    /**
     * The dashes that setMaskedPan inserts are removed before the value goes to the presenter.
     */
    fun getCardNumber(): String =
        FormatUtils.removePatterns(
            findViewById<AppCompatEditText>(R.id.et_card_number)!!.text.toString(),
            "-"
        )

    override fun dismissWait() = waitDialog.dismiss()

    /**
     * The value is written into the quavodex id field, not the card number field.
     */
    override fun setCardNumber(cardNumber: String?) {
        findViewById<AppCompatEditText>(R.id.et_quavodex_id)!!.setText(cardNumber)
    }

    /**
     * The request code is recorded before launching so that handleActivityResult can pass it to
     * the presenter.
     */
    override fun startActivityForResult2(targetClass: Class<*>?, requestCode: Int, bundle: Bundle?) {
        val intent = Intent(this, targetClass)
        if (bundle != null) intent.putExtras(bundle)
        pendingRequestCode = requestCode
        resultLauncher.launch(intent)
    }

    override fun setMaskedPan(maskedPan: String?) {
        findViewById<AppCompatEditText>(R.id.et_card_number)!!.setText(
            FormatUtils.insertDashEvery5(
                FormatUtils.removePatterns(
                    maskedPan,
                    "-"
                )
            )
        )
        // The first six of the remaining digits choose the bank icon, so substring throws if the
        // mask keeps fewer than six digits.
        if (maskedPan != null) {
            findViewById<AppCompatImageView>(R.id.card_image)!!.apply {
                val digits = FormatUtils.keepDigitsOnly(maskedPan)
                val prefix6 = digits.substring(0, 6)
                MerchantHistoryActivity.TransactionItem.loadBankIcon(this, prefix6)
            }
        }
    }

    // --- Lifecycle overrides ---
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Receives results of screens started outside the launcher, such as the scan and
        // showDialog, and forwards them with their own request code.
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quavodex_receive_inquiry)

        // amount watcher: format and convert to words
        val etAmount = findViewById<AppCompatEditText>(R.id.et_amount)!!
        etAmount.addTextChangedListener(ThousandSeparatorWatcher(etAmount))
        // Runs after ThousandSeparatorWatcher, which was added first, so it sees the text after
        // that watcher has run.
        etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Each change schedules its own conversion 250 ms later, and earlier ones are not
                // cancelled. Each run reads the live editable at that moment, so the runs after
                // the last edit all show the final amount.
                Handler(Looper.getMainLooper()).postDelayed({
                    val serialAmount = FormatUtils.keepDigitsOnly(editable.toString())
                    val words = PersianNumberToLetterConverter().convert(serialAmount)
                    displayAmountInWords(words)
                }, 250)
            }
        })

        // card input
        findViewById<AppCompatEditText>(R.id.et_card_number)!!
            .setOnClickListener { view -> onInputClick(view) }

        // scan button
        findViewById<RelativeLayout>(R.id.btn_scan_code)!!
            .setOnClickListener { view -> onScanButtonClick(view) }

        // inquiry button
        findViewById<RelativeLayout>(R.id.btn_inquire)!!
            .setOnClickListener { view -> onInquiryClick(view) }

        // back
        findViewById<AppCompatImageButton>(R.id.iv_back)!!
            .setOnClickListener { view -> onBackClick(view) }

        // init presenter
        val title = intent.getStringExtra("title")
        // The cast throws if the "menu" extra is missing or of another type, while title may be
        // null.
        val menu =
            intent.getSerializableExtra("menu") as GetMenusModel.Menu
        // The presenter gets this activity as its view, together with the card dao, the menu and
        // the screen class it can open next.
        presenter = QuanoMexPresenter(
            this,
            null,
            title,
            AppDatabaseHolder.getDatabase().cardDao(),
            menu,
            QuavodexGiveBackActivity::class.java
        )
    }

    override fun getLifecycleOwner(): QuavodexReturnInquiryActivity = this

    override fun setTitle(title: String?) {
        findViewById<TextView>(R.id.tv_title)!!.setText(title)
    }

    override fun showError(ex: ExceptionModel?, callback: Runnable?) {
        SekehUtils.showErrorDialog(this, ex, supportFragmentManager, false, callback)
    }

    override fun showMsg(msg: String?, type: SnackMessageType?) {
        BpSmartSnackBar(this).show(msg, type)
    }

    override fun showWait() = waitDialog.show()

    override fun showMsg(messageId: Int, type: SnackMessageType?) = showMsg(getString(messageId), type)

    override fun showBottomSheet(sheet: BottomSheetDialogFragment) = sheet.show(supportFragmentManager, "")

    /**
     * Started through the legacy API, so its result reaches onActivityResult without touching
     * pendingRequestCode.
     */
    override fun showDialog(action: String?, requestCode: Int, type: String?) =
        startActivityForResult(Intent(action).setType(type), requestCode)

    /**
     * The inner call resolves to the framework startActivity(Intent), not back to this overload.
     */
    override fun startActivity(targetClass: Class<*>?, bundle: Bundle?) {
        val intent = Intent(this, targetClass)
        if (bundle != null) intent.putExtras(bundle)
        startActivity(intent)
    }
}

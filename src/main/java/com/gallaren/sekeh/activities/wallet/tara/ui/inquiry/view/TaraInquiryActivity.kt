/*
 * Runs a card-payment form. It shows an amount and a phone number from the launching intent,
 * collects card number (inputTwo), CVV2 (inputOne), expiry (labelText) and second password
 * (inputThree), and submits them through CardPaymentViewModel, opening the transaction detail
 * screen on success. Two presenters receive this activity as their view. The dynamic pin presenter
 * is triggered from statusText, and startTimer, setProgress and finishTimer drive a progress ring,
 * SMS consent and a row width animation. Cards chosen on the card list screen come back through
 * one shared launcher to the card presenter. onCreate must run first, because it fills the
 * lateinit fields and presenters that the click handlers and view callbacks rely on.
 */
package com.gallaren.sekeh.activities.wallet.tara.ui.inquiry.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.TitleViewModel
import app.cardpayment.CardPaymentViewModel
import app.databinding.FormBinding
import app.transaction.TransactionType
import app.common.resource.ResourceStatus
import app.ui.LoadingDialog
import app.dao.AppDatabaseHolder
import app.charity.extras.RequestParams
import app.charity.extras.RequestParams.ParamKey
import cardpayment.CardPaymentCallback
import cardpayment.CardPaymentPresenter
import cardpayment.CardPaymentView
import com.gallaren.eskeef.R
import com.gallaren.sekeh.activities.card.card.BestCardsActivity
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog
import listener.ItemClickListener as RecyclerItemClickListener
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.dynamic_pin.DynamicPinContract
import com.gallaren.sekeh.model.dynamic_pin.RequestDynamicPinPresenter
import com.gallaren.sekeh.model.enumerate.SnackMessageType
import com.gallaren.sekeh.model.generals.CardAuthenticateData
import com.gallaren.sekeh.model.generals.CardModel
import com.gallaren.sekeh.model.generals.PaymentTransactionModel
import com.gallaren.sekeh.model.message.BpSmartSnackBar
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity
import com.gallaren.sekeh.utils.AppStorage
import com.gallaren.sekeh.utils.FormatUtils
import com.gallaren.sekeh.utils.SekehUtils
import com.gallaren.sekeh.utils.JalaliDate
import com.google.gson.Gson
import sms.consent.SmsConsentActivity
import watcher.BankLogoWatcher2
import watcher.CardNumberFormatWatcher
import java.io.Serializable
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import app.ripple.TouchRipple

class TaraInquiryActivity : SmsConsentActivity(), DynamicPinContract.View, CardPaymentView{
    lateinit var activityContext: Context
    lateinit var binding: FormBinding
    lateinit var toolBarViewModel: TitleViewModel
    lateinit var waitDialog: LoadingDialog
    lateinit var snackBar: BpSmartSnackBar
    /**
     * Raw amount text from the AMOUNT extra. It is used for the title, the dynamic pin request and
     * payCard.
     */
    lateinit var amount: String
    private lateinit var dynamicPinPresenter: RequestDynamicPinPresenter
    /**
     * Assigned in onCreate. onCardSelectResult dereferences it with !!, so a result must not
     * arrive before onCreate.
     */
    private var cardPresenter: CardPaymentCallback? = null

    /**
     * Holds the value returned by the last animateViewWidth2 call, which stopCountdown hands back
     * to animateViewWidth. It stays 0 until the first animation starts.
     */
    private var countdownHandle = 0

    /**
     * Registered while the property initialises, which is before the activity starts, as the
     * result API requires. navigateTo and startActivityForResult2 both launch through it, so every
     * result reaches onCardSelectResult whatever request code was given.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCardSelectResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tara_inquiry)
        activityContext = this
        snackBar = BpSmartSnackBar(this)
        waitDialog = LoadingDialog(this)

        // Built directly by the factory rather than through a ViewModelProvider, so it is not
        // stored and each onCreate gets a new instance.
        toolBarViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            TitleViewModel::class.java
        )
        // Any value emitted here closes the activity, whatever the value is.
        toolBarViewModel.loadingState.observe(this) {
            finish()
        }
        toolBarViewModel.title = "کیف پول تارا"
        binding.setViewModel(toolBarViewModel)
        dynamicPinPresenter = RequestDynamicPinPresenter(
            this,
            AppDatabaseHolder.getInstance().cardDao(),
            SekehUtils.isHarimEnabled(),
            AppStorage(this).isFeatureEnabled()
        )
        cardPresenter = CardPaymentPresenter(this, AppDatabaseHolder.getInstance().cardDao(),false)

        // The amount is formatted as Rial text for the title view.
        amount = intent.getStringExtra(RequestParams.ParamKey.AMOUNT.name).toString()
        binding.titleText.text = FormatUtils.formatRialAmountText(amount)
        // The caption is set only when a PHONE extra exists, after normalising it to a 09-prefixed
        // mobile form.
        intent.getStringExtra(RequestParams.ParamKey.PHONE.name)
            ?.let { binding.captionText.setText(FormatUtils.normalizeMobileTo09(it)) }

        // Caps the formatted card text at 19 characters, which fits 16 digits with three
        // separators.
        binding.inputTwo.setFilters(arrayOf(InputFilter.LengthFilter(19)))
        // KEYCODE_DEL matches both the down and the up event, so the clearing below can run twice
        // per press without harm. Returning false leaves the event unconsumed, so the field still
        // applies the delete itself.
        binding.inputTwo.setOnKeyListener { view, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_DEL) { // Deleting a masked card number clears the whole card form
                val isMaskedCardNumber = SekehUtils.isMaskedCard(binding.inputTwo.text.toString())
                if (isMaskedCardNumber) {
                    binding.inputTwo.setText("")
                    binding.inputOne.setText("")
                    binding.labelText.text = ""
                    binding.inputThree.setText("")
                }

            }
            false
        }


        // Both watchers see every change to inputTwo, including text set from code by
        // setCardNumber and setMaskedPan.
        binding.inputTwo.addTextChangedListener(BankLogoWatcher2(binding.iconImage))
        binding.inputTwo.addTextChangedListener(CardNumberFormatWatcher(binding.inputTwo))

        // Scoped to this activity through ViewModelProvider, so the same instance and its LiveData
        // survive a configuration change.
        val viewModel = ViewModelProvider(this).get(
            CardPaymentViewModel::class.java
        )
        // Payment state drives the wait dialog. LOADING shows it, SUCCESS and ERROR dismiss it
        // before acting.
        viewModel.resultLiveData.observe(this) { result ->
            when (result.apiStatus) {
                ResourceStatus.SUCCESS -> {
                    waitDialog.dismiss()
                    val intent = Intent(this, ShowDetailHistoryActivity::class.java)
                    // The result data is serialised to JSON with Gson, and the detail screen reads
                    // it from the "transaction" extra. This activity stays open underneath.
                    intent.putExtra("transaction", Gson().toJson(result.data))
                    startActivity(intent)
                }
                ResourceStatus.ERROR -> {
                    waitDialog.dismiss()
                    SekehUtils.showErrorDialog(this, result.exception, supportFragmentManager, false, Runnable {
                        viewModel.resultLiveData
                    })
                }
                ResourceStatus.LOADING -> waitDialog.show()
            }
        }

        // A null snack model is ignored, so nothing is shown for a cleared message.
        viewModel.result.observe(this) { snackModel ->
            if (snackModel != null) {
                snackBar.show(snackModel.message, snackModel.snackMessageType)
            }
        }

        // Sends the stripped card number and the amount to the dynamic pin presenter, tagged with
        // the TARA_EWALLET_PAYMENT type name. The first argument is null and the last two are
        // empty.
        binding.statusText.setOnClickListener{
            dynamicPinPresenter.checkValidate(
                null,
                getCardNumber(),
                amount,
                TransactionType.TARA_EWALLET_PAYMENT.name,
                "",
                ""
            )
        }

        binding.rightIcon.setOnClickListener{
            dynamicPinPresenter.onPasteFromClipBoard(this)
        }

        binding.labelText.setOnClickListener{
            showExpiryPicker(binding.labelText.text.toString())
        }

        binding.footerLayout.setOnClickListener{
            onSubmitClick(viewModel =  viewModel)
        }

        binding.headerLayout.setOnClickListener {
            onSelectCardClick()
        }
    }

    /**
     * Opens the card list screen in selection mode. The chosen card comes back through
     * resultLauncher to onCardSelectResult.
     */
    private fun onSelectCardClick() {
        hideConfirmation()
        val params = HashMap<String, Serializable>()
        params["code"] = 2
        params["codeDestinationCard"] = 1
        params[ParamKey.SELECT.name] = true
        navigateTo(BestCardsActivity::class.java,params,1201)
    }

    private fun onSubmitClick(viewModel: CardPaymentViewModel) {
        // PAYERID picks the mode. Account mode uses ACCOUNT_NUMBER with an empty mobile, otherwise
        // the account is "0" and the mobile is the PHONE extra.
        val isAccountTransaction = intent.getBooleanExtra(ParamKey.PAYERID.name,false)
        val accountNumber = if(isAccountTransaction) intent.getStringExtra(ParamKey.ACCOUNT_NUMBER.name) else "0"
        val mobile = if(isAccountTransaction) "" else intent.getStringExtra(ParamKey.PHONE.name)
        val sourceMobileNumber = intent.getStringExtra(ParamKey.SOURCE_MOBILE.name)
        // In account mode a missing ACCOUNT_NUMBER extra leaves accountNumber null, and the click
        // then submits nothing and shows nothing.
        if (accountNumber != null) {
            viewModel.payCard(
                accountNumber,
                mobile,
                amount,
                CardAuthenticateData(binding.inputOne.text.toString(), getExpiry(), binding.inputThree.text.toString()),
                binding.inputTwo.text.toString(),
                AppDatabaseHolder.getInstance().cardDao(),
                sourceMobileNumber
            )
        }
    }


    /**
     * Strips "-" and space characters, so the formatted text "6037 9912 3456 7890" becomes
     * "6037991234567890".
     */
    override fun getCardNumber(): String {
        return FormatUtils.removePatterns(binding.inputTwo.text.toString(), "-"," ")
    }

    override fun setPan(pan: String?) {
    }

    override fun setMaskedPan(pan: String) {
        binding.inputTwo.setText(pan)
    }

    /**
     * Keeps only the digits of the slash-formatted expiry, so "08/11" yields "0811".
     */
    override fun getExpiry(): String {
        return FormatUtils.keepDigitsOnly(binding.labelText.text.toString())
    }

    override fun setSecondPin(pin: String?) {
        binding.inputThree.setText(pin)
    }

    /**
     * Visibility follows SekehUtils.isHarimEnabled() at call time and does not read the isHarim or
     * showMask arguments. Any exception hides the button.
     */
    override fun initDynamicPin(isHarim: Boolean, showMask: Boolean) {
        try {
            if (SekehUtils.isHarimEnabled())
                binding.statusText.visibility = View.VISIBLE
            else
                binding.statusText.visibility = View.GONE
        } catch (e: Exception) {
            binding.statusText.visibility = View.GONE
        }
    }

    /**
     * Resolves the string resource and reuses the text overload below.
     */
    override fun showMsg(strRes: Int, type: SnackMessageType?) {
        showMsg(getString(strRes), type)
    }

    override fun showMsg(msg: String?, type: SnackMessageType?) {
        BpSmartSnackBar(this).show(msg, type)
    }

    override fun showWait() {

    }

    override fun dismissWait() {

    }

    override fun startActivity(c: Class<*>?, extra: Bundle?) {
        TODO("Not yet implemented")
    }

    override fun showError(e: ExceptionModel?, tryAgainCallback: Runnable?) {
        SekehUtils.showErrorDialog(
            this,
            e,
            supportFragmentManager,
            false,
            tryAgainCallback
        )
    }

    /**
     * Restores the idle state and re-enables statusText, which startTimer disabled. The width
     * animation is reversed 100 ms later on the main thread.
     */
    override fun finishTimer(status: Boolean) {
        binding.leftIcon.visibility = View.VISIBLE
        binding.hintText.visibility = View.INVISIBLE
        binding.progressView.visibility = View.INVISIBLE
        binding.statusText.isEnabled = true
        Handler(Looper.getMainLooper()).postDelayed({
            stopCountdown()
        }, 100)
    }

    override fun startTimer() {
        // Starts SMS consent listening, so a received code arrives at onSmsCodeReceived and fills
        // the second password field.
        startSmsConsent()
        binding.statusText.isEnabled = false
        binding.progressView.setThickness(SekehUtils.dpToPx(8))
        binding.progressView.setIndeterminate(false)
        // The ring's scale runs from 0 to 100 and starts at 1, and setProgress then writes each
        // value directly onto that scale.
        binding.progressView.setMaxProgress(100.0F)
        binding.progressView.setProgress(1.0F)
        binding.progressView.visibility = View.VISIBLE
        binding.hintText.visibility = View.VISIBLE
        binding.leftIcon.visibility = View.INVISIBLE
        binding.rightIcon.visibility = View.VISIBLE
        scheduleCountdown(false)
    }

    /**
     * The long progress is converted to a float for the ring, and the current pin text is shown in
     * hintText.
     */
    override fun setProgress(progress: Long, currentPin: String?) {
        binding.progressView.setProgress(progress.toFloat())
        binding.hintText.text = currentPin
    }

    /**
     * After 1500 ms on the main thread this runs either the animation that ends with the hint
     * prompt (presicion true) or the silent one (false). startTimer passes false.
     */
    private fun scheduleCountdown(presicion: Boolean) {
        val handler = Handler(Looper.getMainLooper())
        val runnable = if (presicion) {
            Runnable { startCountdown() }
        } else {
            Runnable { startCountdownSilently() }
        }
        handler.postDelayed(runnable, 1500)
    }

    private fun startCountdown() {

        // Animates rowLayout over 500 with target 0, passes showDynamicPinHint as the callback,
        // and keeps the returned value for stopCountdown.
        countdownHandle = SekehUtils.animateViewWidth2(
            binding.rowLayout,
            500,
            0
        )
        {showDynamicPinHint()}
    }

    /**
     * Shows a tap-target prompt on the dynamic pin layout with a ripple focal and the warning
     * colour as background.
     */
    private fun showDynamicPinHint() {
        MaterialTapTargetPrompt.Builder(this)
            .setTarget(R.id.dynamicpinlayout)
            .setPrimaryText(getString(R.string.label_get_dynamic_pin))
            .setSecondaryText(getString(R.string.label_get_dynamic_pin_desc))
            .setPromptFocal(TouchRipple())
            .setBackgroundColour(resources.getColor(R.color.SnackBarWarning))
            .show()
    }

    /**
     * Same animation as startCountdown but with no callback, so no prompt appears.
     */
    private fun startCountdownSilently() {
        countdownHandle = SekehUtils.animateViewWidth2(
            binding.rowLayout,
            500,
            0,
            null
        )
    }

    /**
     * Animates rowLayout back using the stored countdownHandle. If called before any countdown
     * started, it uses 0.
     */
    private fun stopCountdown() {
        SekehUtils.animateViewWidth(
            binding.rowLayout,
            500,
            countdownHandle,
            null
        )
    }

    /**
     * The field is set to the given card number.
     */
    override fun setCardNumber(s: String?) {
        // setText runs both text watchers added in onCreate on the new value.
        binding.inputTwo.setText(s)
    }


    /**
     * The received code goes into inputThree, the field that getSecondPassword reads.
     */
    override fun onSmsCodeReceived(pan: String?) {
        binding.inputThree.setText(pan)
    }

    /**
     * Stored in slash format. getExpiry later strips it back to digits.
     */
    override fun setExpiryDate(expiry: String?) {
        binding.labelText.text = FormatUtils.formatDateWithSlash(expiry)
    }

    override fun getCvv2(): String = binding.inputOne.text.toString()

    override fun getSecondPassword(): String = binding.inputThree.text.toString()

    override fun setTitle(title: String?) {
        toolBarViewModel.title = title
    }

    /**
     * The optional bundle becomes the intent's extras, and the result goes to onCardSelectResult
     * like every other launch.
     */
    override fun startActivityForResult2(c: Class<*>?, requestCode: Int, bundle: Bundle?) {
        resultLauncher.launch(Intent(this, c).apply { bundle?.let { putExtras(it) } })
    }

    /**
     * Uses the older request-code API, so this result does not go through resultLauncher.
     */
    override fun showDialog(action: String?, requestCode: Int, type: String?) {
        startActivityForResult(Intent(action).setType(type), requestCode)
    }

    override fun setCvv2(cvv: String?) {
        binding.inputOne.setText(cvv)
    }

    override fun setCardInputEnabled(enabled: Boolean) {

    }

    override fun onPaymentDone(result: PaymentTransactionModel<*>?) {

    }

    override fun hideConfirmation() {

    }

    override fun getContext(): Context? {
        return null
    }

    /**
     * The earliest selectable date is today, and the picker opens on the field's current text, or
     * on today when the field is empty. The chosen value flows through onDateSelected to
     * setExpiryDate.
     */
    fun showExpiryPicker(exprDate: String) {
        val jalaliDate = JalaliDate()
        val validator = RecyclerItemClickListener<Any> { data -> onDateSelected(data) }
        val todayDate = jalaliDate.toIranianString()
        var currentData = exprDate

        if (exprDate.isEmpty() && FormatUtils.keepDigitsOnly(exprDate).isEmpty()) {
            currentData = jalaliDate.toIranianString()
        }
        showConfirmation(
            todayDate,
            currentData,
            validator
        )
    }

    private fun onDateSelected(data: Any) {
        setExpiryDate(data.toString())
    }

    /**
     * Days are hidden in the picker, and the range runs from minDate to a fixed upper bound. The
     * cast to a String listener is unchecked under type erasure, so it cannot fail here.
     */
    override fun showConfirmation(minDate: String?, currentDate: String?, listener: RecyclerItemClickListener<*>?) {
        DatePickerBottomSheetDialog()
            .setDayHidden(true)
            .setRange(minDate, "1420/12/29")
            .setCurrentDate(currentDate)
            .setButtonText("پایان")
            .setListener(listener as RecyclerItemClickListener<String>?)
            .show(supportFragmentManager, "")
    }


    /**
     * params must not be null, because it is dereferenced with !!. Each entry becomes a
     * Serializable extra under its key.
     */
    override fun navigateTo(c: Class<*>?, params: MutableMap<String, Serializable>?, requestCode: Int) {
        val intent = Intent(this, c)
        for (key in params!!.keys) {
            intent.putExtra(key, params[key])
        }
        resultLauncher.launch(intent)
    }

    /**
     * A result with no intent gives a null card. If the "card" extra is missing, Gson also returns
     * null for the null JSON string. Either way, the presenter receives null.
     */
    private fun onCardSelectResult(result: ActivityResult) {
        val resultIntent = result.data
        val card = if (resultIntent != null) {
            Gson().fromJson(
                resultIntent.getStringExtra("card"),
                CardModel::class.java
            )
        } else {
            null
        }

        cardPresenter!!.onCardSelected(card)
    }


}

/*
 * Collects a car plaque, national code and phone, sends a fine inquiry through the view model, and
 * routes each result to the fine list screen or to the card payment screen. The view model's live
 * data drive the screen: snack messages, the recent-inquiry list and a state that either shows a
 * result dialog or goes straight to payment. The favorites presenter fills the plaque and contact
 * fields. Results from the payment screen and the favorites screen come back through two activity
 * result launchers.
 */
package com.gallaren.sekeh.activities.car.fine.inquiry

import app.binding.BindingListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback3.ApiCallback
import com.gallaren.eskeef.R
import com.gallaren.sekeh.activities.PaymentCardNumberActivity
import com.gallaren.sekeh.activities.car.fine.list.FineListActivity
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaqueLetter
import com.gallaren.sekeh.databining.BaseActivity
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.enumerate.SnackMessageType
import com.gallaren.sekeh.model.favorite.MostUsedType
import com.gallaren.sekeh.model.generals.PaymentResponseModel
import com.gallaren.sekeh.model.message.BpSmartSnackBar
import com.gallaren.sekeh.model.most_usage.MostUsedModel
import com.gallaren.sekeh.utils.AppStorage
import com.gallaren.sekeh.utils.FormatUtils
import com.gallaren.sekeh.utils.SekehUtils
import com.google.gson.Gson
import app.databinding.InputFormBinding
import app.databinding.TicketCardBinding
import app.charity.extras.RequestParams
import app.fine.inquiry.FavoriteContract
import app.fine.inquiry.FavoritePresenter
import app.fine.inquiry.FavoriteView
import app.fine.inquiry.FineInquiryResultDialog
import app.fine.inquiry.FineInquiryViewModel
import listener.ItemClickListener as RecyclerItemClickListener
import app.mostused.MostUsedRepository
import app.mostused.PlaqueInfo
import app.receipt.CarFineBillReceipt
import app.receipt.CurrencyPair
import app.cards.Resource
import app.cards.Success
import app.common.resource.SnackBarResource
import app.transaction.TransactionType2

class FineInquiryActivity : BaseActivity<InputFormBinding, FineInquiryViewModel>(), FavoriteView {

    /**
     * Falls back to 0 when the config or its fee field is null; it is read lazily, first by the
     * view model factory.
     */
    private val feeLazy = lazy { SekehUtils.config?.veneshCarFineInquiryFee ?: 0L }
    /**
     * The presenter receives this activity as its view, so it calls back into setPlaques,
     * setSelectedCode and showPlaqueResult.
     */
    private val presenterLazy = lazy { FavoritePresenter(this) }
    /**
     * Each row is a plaque paired with a stored inquiry; a tap opens the fine list from that
     * stored data without a new inquiry, then asks for the recent list again.
     */
    private val adapterLazy = lazy {
        BindingListAdapter<Pair<String, CurrencyPair>, TicketCardBinding>(
            layoutId = R.layout.row_fine_inquiry,
            onItemClick = { (plaque, inquiry) ->
                val intent = Intent(this, FineListActivity::class.java)
                intent.putExtra(RequestParams.ParamKey.FINES.name, inquiry.fines)
                intent.putExtra(RequestParams.ParamKey.PHONE.name, inquiry.phone)
                intent.putExtra(RequestParams.ParamKey.NATIONAL_CODE.name, inquiry.nationalCode)
                intent.putExtra(RequestParams.ParamKey.PLAQUE.name, plaque)
                startActivity(intent)
                viewModel.getRecentInquiry()
            }
        )
    }
    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts; results other than RESULT_OK are ignored.
     */
    val paymentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val response = result.data?.getSerializableExtra(RequestParams.ParamKey.RESPONSE.name) as PaymentResponseModel

                val intent = Intent(this, FineListActivity::class.java)
                intent.putExtra(RequestParams.ParamKey.FINES.name, response.fineInquiry)
                // Phone, national code and plaque are read from the input fields when the result
                // arrives, so they reflect whatever is on screen at that moment.
                intent.putExtra(RequestParams.ParamKey.PHONE.name, phone)
                intent.putExtra(RequestParams.ParamKey.NATIONAL_CODE.name, nationalCode)
                intent.putExtra(RequestParams.ParamKey.PLAQUE.name, getPlaque())
                startActivity(intent)
                // Re-requests recent inquiries so the list picks up the inquiry that was just paid
                // for.
                viewModel.getRecentInquiry()
            }
        }



    val presenter: FavoriteContract by presenterLazy
    val adapter: BindingListAdapter<Pair<String, CurrencyPair>, TicketCardBinding> by adapterLazy
    val fineInquiryFee: Long by feeLazy

    // Plaque parts joined, with the center letter replaced by its code
    override fun getPlaque(): String = String.format(
            "%s%s%s%s",
            binding.mInputTwo.text.toString(),
            PlaqueLetter.codeFromLetter(binding.mActionText.text.toString()),
            binding.mInputFive.text.toString(),
            binding.mInputOne.text.toString()
        )

    /**
     * Read from the field on every access; no value is cached.
     */
    val nationalCode: String
        get() = binding.mInputThree.text.toString()

    val phone: String
        get() = binding.mInputFour.text.toString()

    override fun getLayoutId(): Int = R.layout.activity_fine_inquiry

    override fun getToolbarTitle(): String = "خلافی خودرو"

    override fun getViewModelClass(): Class<FineInquiryViewModel> = FineInquiryViewModel::class.java

    /**
     * The factory hands the fee to the view model, which forces feeLazy to resolve here.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory? = FineInquiryViewModel.Factory(fineInquiryFee)

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseActivity>.onCreate(savedInstanceState)
        binding.setItem(this.toolbarViewModel)

        // Null messages are skipped.
        viewModel.result.observe(this) { snackMessageModel: SnackBarResource? ->
            if (snackMessageModel != null) {
                snackBar.show(snackMessageModel.message, snackMessageModel.snackMessageType)
            }
        }
        // Both calls look up the same list view; the layout manager is set before the adapter.
        this.findViewById<RecyclerView>(R.id.recentInquiryList)!!
            .setLayoutManager(LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false))
        this.findViewById<RecyclerView>(R.id.recentInquiryList)!!
            .setAdapter(this.adapter)
        // Only a Success replaces the rows; any other Resource state leaves the current list as it
        // is.
        viewModel.liveInquiry.observe(this) { result: Resource<List<Pair<String, CurrencyPair>>>? ->
            if (result is Success<*>) {
                this.adapter.submitList((result as Success<*>).result as List<Pair<String, CurrencyPair>>)
            }
        }

        // An InquiryResult shows a dialog with the message and fee. Its first action opens the
        // fine list with the returned receipt, and its second opens payment with paymentModel,
        // which the assertion requires to be non-null. PaymentReady skips the dialog and goes
        // straight to payment.
        viewModel.state.observe(this, { uiState ->
            when (uiState) {
                is FineInquiryViewModel.UiState.InquiryResult -> {
                    val fineDialog = FineInquiryResultDialog.newInstance(
                        uiState.message.orEmpty(),
                        fineInquiryFee.toString(),
                        {
                            val intent = Intent(this, FineListActivity::class.java)
                            intent.putExtra(RequestParams.ParamKey.FINES.name, uiState.receipt)
                            intent.putExtra(RequestParams.ParamKey.PHONE.name, phone)
                            intent.putExtra(RequestParams.ParamKey.NATIONAL_CODE.name, nationalCode)
                            intent.putExtra(RequestParams.ParamKey.PLAQUE.name, getPlaque())
                            startActivity(intent)
                        },
                        { openPaymentCardScreen(uiState.paymentModel!!) }
                    )
                    fineDialog.show(supportFragmentManager, "")
                }

                is FineInquiryViewModel.UiState.PaymentReady -> openPaymentCardScreen(uiState.paymentModel)
            }
        })



        binding.btnBack.setOnClickListener { presenter.openVehicles() }
        binding.mActionText.setOnClickListener { presenter.showPlaque() }
        // The inquiry is built from whatever the fields hold at tap time.
        binding.container.setOnClickListener { viewModel.submitInquiry(getPlaque(), nationalCode, phone) }
        // Fills the phone field from the stored number, normalized by normalizeMobileTo09; does
        // nothing when no number is stored.
        binding.mIconOne.setOnClickListener {
            val phone = AppStorage(applicationContext).getPhoneNumber()
            phone?.let {
                val normalizedPhone = FormatUtils.normalizeMobileTo09(it)
                setPhone(normalizedPhone)
            }

        }
        // Fills the national code only when a profile with a national code exists.
        binding.mIconTwo.setOnClickListener {
            val profile = AppStorage(applicationContext).getUserProfile()
            profile?.nationalCode?.let { setNationalCode(it) }

        }
        // Hides the profile national code field when the stored profile has no national code.
        if (AppStorage(applicationContext).getUserProfile()?.nationalCode.isNullOrEmpty()) {
            findViewById<AppCompatEditText>(R.id.profileNationalCodeField)!!.visibility = View.GONE
        }
    }

    /**
     * Puts the transaction type and receipt in a bundle, then asks the most-used repository
     * whether this plaque entry is already saved before launching payment. Both callbacks launch
     * the payment screen; only the success path adds the saved flags and the favorite model.
     */
    private fun openPaymentCardScreen(carFineBillReceipt: CarFineBillReceipt) {
        val intent = Intent(
            this,
            PaymentCardNumberActivity::class.java
        )
        val bundle = Bundle()
        bundle.putSerializable(
            RequestParams.ParamKey.TRANSACTION_TYPE.getValue(),
            TransactionType2.ADVANCED_CAR_FINE_BILL_INQUIRY
        )
        bundle.putSerializable(
            RequestParams.ParamKey.REQUESTDATA.toString(),
            carFineBillReceipt
        )
        // The value is the plaque, phone and national code as JSON, with two empty strings in the
        // remaining PlaqueInfo slots.
        val model = MostUsedModel.Builder()
            .setTitle("پلاک ماشین")
            .setType(MostUsedType.VEHICLE)
            .setValue(Gson().toJson(PlaqueInfo(getPlaque(), "", "", phone, nationalCode)))
            .build()
        val mostUsedRepository = MostUsedRepository.create(this)
        // onStart shows the progress dialog, and both completion callbacks dismiss it before
        // launching.
        mostUsedRepository.isMostUsed(model, object : ApiCallback<Boolean?> {
            override fun onFailed(exceptionModel: ExceptionModel?, vararg params: Any?) {
                dialog.dismiss()
                intent.putExtras(bundle)
                paymentLauncher.launch(intent)
            }

            override fun onStart() {
                dialog.show()
            }

            override fun onSuccess(result: Boolean?) {
                dialog.dismiss()
                // Both flags get the same value: true only when result is exactly TRUE, so a null
                // result counts as false.
                bundle.putBoolean(
                    RequestParams.ParamKey.IS_BILL_SAVED.getValue(),
                    java.lang.Boolean.TRUE == result
                )
                bundle.putBoolean(
                    RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(),
                    java.lang.Boolean.TRUE == result
                )
                bundle.putSerializable(
                    RequestParams.ParamKey.FAVORITEPACKAGE.getValue(),
                    model
                )
                intent.putExtras(bundle)
                paymentLauncher.launch(intent)
            }
        })
    }

    fun setNationalCode(nationalId: String) {
        binding.mInputThree.setText(nationalId)
    }

    /**
     * Shows a bottom-sheet picker of plaque letters. On a pick it sets the letter, moves focus to
     * the field named as the letter view's next-focus-down, and opens the keyboard there after a
     * 100 ms delay on the main looper.
     */
    override fun setPlaques(letters: List<PlaqueLetter>) {
        ListPickerBottomSheetDialog<PlaqueLetter>()
            .setItems(letters)
            .setListener(RecyclerItemClickListener<PlaqueLetter> { data ->
                binding.mActionText.setText(data.letter)
                findViewById<View>(binding.mActionText.getNextFocusDownId())?.requestFocus()
                Handler(
                    Looper.getMainLooper()
                ).postDelayed(
                    SekehUtils.KeyboardUtils.createShowKeyboardTask(
                        findViewById<View>(
                            binding.mActionText.getNextFocusDownId()
                        )
                    ), 100
                )
            })
            .show(
                this.getSupportFragmentManager(),
                "حرف میانی"
            )
    }

    fun setPhone(phone: String) {
        binding.mInputFour.setText(phone)
    }

    /**
     * Reverses getPlaque by fixed positions: characters 0–2 go to the first field, 2–4 are a
     * letter code, 4–7 go to the third field and 7–9 to the last. For example, a string of "12" +
     * code + "345" + "67" fills the fields with 12, the letter, 345 and 67. A string shorter than
     * 9 characters makes substring throw.
     */
    override fun setSelectedCode(plaque: String) {
        binding.mInputTwo.setText(plaque.substring(0, 2))
        binding.mActionText.setText(
            PlaqueLetter.letterFromCode(
                plaque.substring(
                    2,
                    4
                )
            )
        )
        binding.mInputFive.setText(plaque.substring(4, 7))
        binding.mInputOne.setText(plaque.substring(7, 9))
    }

    /**
     * A null inquiry clears both fields.
     */
    override fun showPlaqueResult(inquiry: PlaqueInfo?) {
        binding.mInputThree.setText(inquiry?.nationalCode ?: "")
        binding.mInputFour.setText(inquiry?.phone ?: "")
    }

    /**
     * Uses genericLauncher so that a favorite picked on the target screen comes back to the
     * presenter.
     */
    override fun navigateTo(target: Class<*>?, data: Bundle?) {
        val intent = Intent(this, target)
        if (data != null) intent.putExtras(data)

        genericLauncher.launch(intent)
    }

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    override fun showMsg(messageId: Int, messageType: SnackMessageType?) {
        showMsg(getString(messageId), messageType)
    }

    override fun showMsg(msg: String?, messageType: SnackMessageType?) {
        BpSmartSnackBar(this).show(msg, messageType)

    }

    /**
     * Declared below its use in navigateTo, but still initialized during construction, so it is
     * registered before the activity starts. An OK result that carries a favorite package is
     * passed to the presenter as a MostUsedModel.
     */
    private val genericLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.value)?.let {
                    presenter.onFavoriteSelected(it as MostUsedModel)
                }
            }
        }
}

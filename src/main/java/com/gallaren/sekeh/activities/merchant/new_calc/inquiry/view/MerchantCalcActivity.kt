/*
 * Second calculator step: it takes the inquiry response and the account number from the intent and
 * builds its view model through a factory. Three bottom-sheet pickers each offer two fixed
 * options. A choice writes its title into the matching field and posts its boolean to one of the
 * view model's LiveData flags. Changes to typeSelected and permitSelected recompute whether the
 * form can be submitted. Calculate calls calcMerchant, and the calcResult observer opens
 * MerchantCalcResultActivity with the result. The companion's parseAccounts and AccountItem are
 * also used by the account screen.
 */
package com.gallaren.sekeh.activities.merchant.new_calc.inquiry.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.cards.Failure
import app.cards.Loading
import app.cards.Success
import com.gallaren.eskeef.R
import com.gallaren.sekeh.activities.merchant.new_calc.result.view.MerchantCalcResultActivity
import com.gallaren.sekeh.databining.BaseActivity
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog
import com.gallaren.sekeh.model.generals.SimpleData
import com.gallaren.sekeh.utils.SekehUtils
import app.databinding.TransferLayoutBinding
import app.charity.extras.RequestParams
import java.io.Serializable
import java.math.BigDecimal
import merchant.loan.AccountScoreResponse
import merchant.loan.MerchantLoanCalcModel
import app.math.MerchantCalcViewModel

class MerchantCalcActivity : BaseActivity<TransferLayoutBinding, MerchantCalcViewModel>() {

    /**
     * Lazy, so the intent is first read when getViewModelFactory touches primaryAmount; a missing
     * RESPONSE extra makes the cast throw at that point.
     */
    val loanResponse: AccountScoreResponse by lazy {
        intent.getSerializableExtra(RequestParams.ParamKey.RESPONSE.name) as AccountScoreResponse
    }

    private val primaryAmount: BigDecimal by lazy {
        loanResponse.accountScore
    }

    /**
     * rankId is passed to the factory as its second argument, after accountScore.
     */
    val secondaryAmount: BigDecimal by lazy {
        loanResponse.rankId
    }

    /**
     * Null when the ACCOUNT_NUMBER extra is absent; the factory receives it as nullable.
     */
    val accountNumber: String? by lazy {
        intent.getStringExtra(RequestParams.ParamKey.ACCOUNT_NUMBER.name)
    }

    override fun getToolbarTitle(): String = getString(R.string.calculator)

    override fun getLayoutId(): Int = R.layout.activity_merchant_calc

    override fun getViewModelClass(): Class<MerchantCalcViewModel> = MerchantCalcViewModel::class.java

    /**
     * Arguments are positional: accountScore, then rankId, then the account number; evaluating
     * them forces the lazy response read.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory = MerchantCalcViewModel.MerchantCalcViewModelFactory(
            primaryAmount,
            secondaryAmount,
            accountNumber
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds the toolbar and the presenter and registers the observers before any click
        // listener can trigger the view model.
        init()

        binding.cardInput.setOnClickListener { view ->
            showLicenseTypePicker(view)
        }

        binding.codeInput.setOnClickListener { view ->
            showCapitalTypePicker(view)
        }

        binding.nameInput.setOnClickListener { view ->
            showProfitRatePicker(view)
        }

        binding.amountLayout.setOnClickListener { view ->
            onCalculateClick(view)
        }
    }

    fun init() {
        binding.setViewModel(toolbarViewModel)
        binding.setPresenter(viewModel)
        observeViewModel()
    }

    private fun showLicenseTypePicker(view: View) {
        // Each option pairs a display title with a boolean, which reaches the view model as
        // isStatus.
        val items = listOf(
            MerchantLoanCalcModel("دارای مجوز فعالیت شغلی", true),
            MerchantLoanCalcModel("فاقد مجوز فعالیت شغلی", false)
        )

        ListPickerBottomSheetDialog<MerchantLoanCalcModel>()
            .setItems(items)
            .setListener {item ->
                onLicenseTypeSelected(item)
            }.show(supportFragmentManager, "")
    }

    private fun onLicenseTypeSelected(item: MerchantLoanCalcModel) {
        binding.cardInput.setText(item.title)
        // postValue hands the value to the main thread later, so permitSelected does not hold the
        // new value right away; its observer then calls updateCanSubmit.
        viewModel.permitSelected.postValue(item.isStatus)

    }

    private fun showCapitalTypePicker(view: View) {
        val items = listOf(
            MerchantLoanCalcModel("تسهیلات سرمایه ثابت", true),
            MerchantLoanCalcModel("تسهیلات سرمایه در گردش", false)
        )
        ListPickerBottomSheetDialog<MerchantLoanCalcModel>()
            .setItems(items)
            .setListener {items ->
                onCapitalTypeSelected(items)
            }.show(supportFragmentManager, "")
    }

    private fun onCapitalTypeSelected(item: MerchantLoanCalcModel) {
        binding.codeInput.setText(item.title)
        // typeSelected is observed below, so this choice also triggers updateCanSubmit.
        viewModel.typeSelected.postValue(item.isStatus)
    }

    private fun showProfitRatePicker(view: View) {
        val items = listOf(
            MerchantLoanCalcModel("نرخ سود عادی ۱۸% ", true),
            MerchantLoanCalcModel("نرخ سود ویژه (15% تا 17%)", false)
        )
        ListPickerBottomSheetDialog<MerchantLoanCalcModel>()
            .setItems(items)
            .setListener {items ->
                onProfitRateSelected(items)
            }.show(supportFragmentManager, "")
    }

    private fun onProfitRateSelected(item: MerchantLoanCalcModel) {
        binding.nameInput.setText(item.title)
        // rateSelected has no observer in this class; of the three flags, only typeSelected and
        // permitSelected trigger updateCanSubmit here.
        viewModel.rateSelected.postValue(item.isStatus)
    }

    private fun onCalculateClick(view: View) {
        // The view model computes from the flags posted by the three pickers plus the amounts and
        // account given to its factory.
        viewModel.calcMerchant()
    }

    private fun observeViewModel() {

        viewModel.getResult().observe(this) { snack ->
            snack?.let {
                snackBar.show(snack.message, snack.snackMessageType)
            }
        }

        // Null values are skipped; Loading shows the progress dialog, and both Success and Failure
        // dismiss it.
        viewModel.calcResult.observe(this) { result ->
            result?.let { data ->
                when (data) {
                    is Loading<*> -> {
                        dialog.show()
                    }
                    is Success<*> -> {
                        dialog.dismiss()
                        // The result screen reads the result under RESPONSE.name, the same key the
                        // account screen uses when it starts this activity.
                        intent = Intent(this, MerchantCalcResultActivity::class.java)
                        intent.putExtra(
                            RequestParams.ParamKey.RESPONSE.name,
                            data.result as Serializable
                        )
                        startActivity(intent)
                    }
                    is Failure<*> -> {
                        dialog.dismiss()
                        SekehUtils.showErrorDialog(this, data.exception, supportFragmentManager, false) {}
                    }
                }
            }
        }

        viewModel.typeSelected.observe(this) {
            viewModel.updateCanSubmit()
        }

        viewModel.permitSelected.observe(this) {
            viewModel.updateCanSubmit()
        }
    }

    /**
     * Picker item for the account screen; getData returns the raw account string, and the listener
     * there reads item.account.
     */
    class AccountItem(val account: String): SimpleData<String>() {
        override fun getData(): String {
            return this.account
        }
    }

    companion object {

        // Drops blank entries, entries starting with "IR" and entries of 20 or more characters
        private fun isValidAccount(account: String): Boolean {
            // Examples: " " is rejected as blank, "IR12" is rejected by its prefix, and an account
            // of exactly 20 characters is rejected while one of 19 passes.
            return account.isNotEmpty() &&
                    !account.isBlank() &&
                    !account.startsWith("IR") &&
                    account.length < 20
        }

        /**
         * The string is split on commas without trimming, so "123, 456" keeps " 456" with its
         * leading space; an empty input splits to [""], which is filtered out, leaving an empty
         * list.
         */
        fun parseAccounts(accountNumbers: String): List<String> =
            accountNumbers.split(",")
                .filter { isValidAccount(it) }
    }
}

/*
 * Lets the user choose a terminal, fill in one of its accounts and send that account for inquiry;
 * a successful inquiry opens MerchantCalcActivity with the response and the account. Tapping
 * layoutSecond launches MerchantListActivity through accountPickerLauncher. A returned Terminal
 * goes to viewModel.setTerminal, and terminalLiveData then sends it back to the observer, which
 * fills titleText directly or through a bottom-sheet picker. Tapping layoutFirst reads titleText
 * and calls inquireAccount. The inquiryResult observer shows or dismisses the progress dialog,
 * navigates on success and shows an error dialog on failure.
 */
package com.gallaren.sekeh.activities.merchant.new_calc.account.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import ui.merchant.calc.MerchantCalcAccountViewModel
import app.cards.Failure
import app.cards.Loading
import app.cards.Success
import com.gallaren.eskeef.R
import com.gallaren.sekeh.activities.merchant.MerchantListActivity
import com.gallaren.sekeh.activities.merchant.new_calc.inquiry.view.MerchantCalcActivity
import com.gallaren.sekeh.databining.BaseActivity
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog
import com.gallaren.sekeh.model.merchant.Terminal
import com.gallaren.sekeh.utils.SekehUtils
import app.databinding.CardTransferBinding
import app.charity.extras.RequestParams
import java.io.Serializable

class MerchantCalcAccountActivity : BaseActivity<CardTransferBinding, MerchantCalcAccountViewModel>() {

    /**
     * Read from the view each time it is used, so the value is whatever the picker or the user
     * last put in titleText.
     */
    private val accountInput
        get() = binding.titleText.text.toString()

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity is started; calling it later, for example in a click handler, throws
     * IllegalStateException.
     */
    private val accountPickerLauncher: ActivityResultLauncher<Intent> =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {result ->
        onTerminalResult(result)
    }

    override fun getToolbarTitle(): String = getString(R.string.calculator)


    override fun getLayoutId(): Int = R.layout.activity_merchant_calc_account


    override fun getViewModelClass(): Class<MerchantCalcAccountViewModel> = MerchantCalcAccountViewModel::class.java

    override fun getViewModelFactory(): Void? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.terminalLiveData.observe(this) { terminal: Terminal ->
            val accountNumbers = terminal.accounts

            // The comma-separated string is filtered by parseAccounts; for example "123,IR55,,456"
            // becomes ["123", "456"], so the picker branch runs.
            val accounts = MerchantCalcActivity.parseAccounts(accountNumbers)

            // Only a single surviving account skips the picker; zero accounts also fall into the
            // else branch, which shows the picker with an empty list.
            if (accounts.size == 1) {

                binding.titleText.text = accounts[0]
            } else {

                ListPickerBottomSheetDialog<MerchantCalcActivity.AccountItem>()
                    .setItems(accounts.map {
                        MerchantCalcActivity.AccountItem(it)
                    })
                    .setListener {item ->
                        binding.titleText.text = item.account
                    }.show(supportFragmentManager, "")
            }
        }

        // Null snack values are ignored, so only actual messages reach the snackbar.
        viewModel.getResult().observe(this) { snack ->
            snack?.let {
                snackBar.show(snack.message, snack.snackMessageType)
            }
        }

        viewModel.inquiryResult.observe(this) { result ->
            when (result) {

                is Loading<*> -> {
                    // Loading shows the shared progress dialog; both the Success and the Failure
                    // branch dismiss it.
                    dialog.show()
                }

                is Success<*> -> {
                    dialog.dismiss()

                    val intent = Intent(this@MerchantCalcAccountActivity, MerchantCalcActivity::class.java)
                    // The RESPONSE key uses .name, the same key MerchantCalcActivity reads with
                    // getSerializableExtra; the cast throws ClassCastException if the result is
                    // not Serializable.
                    intent.putExtra(RequestParams.ParamKey.RESPONSE.name, result.result as Serializable)
                    // The account is read when the response arrives, not when the button was
                    // pressed, so the extra carries the text currently in the field.
                    intent.putExtra(RequestParams.ParamKey.ACCOUNT_NUMBER.name, accountInput)
                    startActivity(intent)

                }

                is Failure<*> -> {
                    dialog.dismiss()
                    SekehUtils.showErrorDialog(this, result.exception, supportFragmentManager, false) {}
                }
            }
        }

        // Bind ViewModel to binding
        binding.setViewModel(toolbarViewModel)

        binding.layoutSecond.setOnClickListener {
            openTerminalList(it)
        }

        binding.layoutSecond.setOnClickListener { view ->
            openTerminalPicker(view)
        }

        binding.layoutFirst.setOnClickListener { view ->
            onInquiryClick(view)
        }

    }

    private fun openTerminalList(view: View) {
        val intent = Intent(this, MerchantListActivity::class.java)
        intent.putExtra(RequestParams.ParamKey.GET_TERMINAL.value, true)
        accountPickerLauncher.launch(intent)
    }

    private fun openTerminalPicker(view: View) {
        val intent = Intent(this, MerchantListActivity::class.java)
        intent.putExtra(RequestParams.ParamKey.GET_TERMINAL.value, true)
        accountPickerLauncher.launch(intent)
    }

    private fun onInquiryClick(view: View) {
        val accountNumber = accountInput
        // The text is passed exactly as typed or picked; this method performs no validation.
        viewModel.inquireAccount(accountNumber)
    }

    private fun onTerminalResult(result: ActivityResult) {
        // Only RESULT_OK is handled, so a cancelled list screen leaves the current terminal and
        // field unchanged.
        if (result.resultCode == RESULT_OK) {
            // The terminal is read under the TERMINAL_ID.value key and handed to the view model,
            // which republishes it through terminalLiveData.
            val terminal = result.data?.getSerializableExtra(RequestParams.ParamKey.TERMINAL_ID.value) as Terminal
            viewModel.setTerminal(terminal)
        }
    }
}

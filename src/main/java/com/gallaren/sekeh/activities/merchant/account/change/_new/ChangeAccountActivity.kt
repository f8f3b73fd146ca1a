/*
 * Lets the user pick one of a terminal's accounts and submit a change-account request with a typed
 * note for that terminal. The Terminal is read from the launching intent on each use. The picker
 * writes the chosen account number and IBAN into two text views, and the submit click reads the
 * IBAN back from the view. ChangeAccountViewModel drives the progress dialog through
 * accountChangeResult and the snackbar through result.
 */
package com.gallaren.sekeh.activities.merchant.account.change._new

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.cards.Failure
import app.cards.Loading
import app.cards.Success
import app.databinding.TransferFormBinding
import com.gallaren.eskeef.R
import com.gallaren.sekeh.activities.card.balance.models.AccountItem
import com.gallaren.sekeh.databining.BaseActivity
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog
import com.gallaren.sekeh.model.merchant.Terminal
import listener.ItemClickListener

class ChangeAccountActivity :
    BaseActivity<TransferFormBinding, ChangeAccountViewModel>() {

    override fun getLayoutId() = R.layout.activity_change_account_new
    override fun getViewModelClass() = ChangeAccountViewModel::class.java
    override fun getToolbarTitle() = "استعلام تغییر حساب"
    override fun getViewModelFactory() =
        ChangeAccountViewModel.ChangeAccountViewModelFactory()

    private fun setIban(iban: String) {
        // amountText is the only place the picked IBAN is kept; getIbanInput reads it back when
        // the request is built.
        binding.amountText.text = iban
    }

    private fun setAccountNumber(accountNumber: String) {
        binding.subtitleText.text = accountNumber
    }

    private fun getTerminal(): Terminal {
        // The non-null cast throws if the intent has no Terminal under "terminal".
        return intent.getSerializableExtra("terminal") as Terminal
    }

    private fun getNoteInput(): String {
        return binding.inputField.text.toString()
    }

    private fun getIbanInput(): String {
        return binding.amountText.text.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(toolbarViewModel)

        binding.setTitle(getTerminal().terminalId)

        // The IBAN text and note are passed as they stand, with the terminal id fetched again from
        // the intent.
        binding.container.setOnClickListener {
            viewModel.changeAccount(
                getIbanInput(),

                getNoteInput(),
                getTerminal().terminalId
            )
        }

        binding.iconView.setOnClickListener {
            val listPickerBottomSheetDialog: DialogFragment =
                ListPickerBottomSheetDialog<AccountItem>()
                    .setItems(getTerminal().accountIbanModels)
                    .setListener(ItemClickListener { item: AccountItem ->
                        runOnUiThread {
                            setAccountNumber(item.accountNumber)
                            setIban(item.iban)
                        }
                    })

            listPickerBottomSheetDialog.show(supportFragmentManager, "")

        }



        // Loading shows the progress dialog, Success and Failure both only dismiss it, and any
        // other state is ignored.
        viewModel.accountChangeResult.observe(this) { result ->
            when (result) {
                is Loading -> {
                    dialog.show()
                }

                is Success -> {
                    dialog.dismiss()
                }

                is Failure -> dialog.dismiss()

                else -> {}
            }
        }
        // Null snack data is skipped; otherwise its message and type go to the snackbar.
        viewModel.result.observe(this) { snackData ->
            snackData?.let {
                snackBar.show(it.message, snackData.snackMessageType)
            }
        }
    }
}

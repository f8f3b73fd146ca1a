/*
 * Lets the user pick one of a terminal's accounts and ask ChangeAccountViewModel to check its IBAN
 * for that terminal. It reuses the view model of the change-account screen, so progress arrives
 * through the same accountChangeResult stream. The Terminal comes from the launching intent's
 * "terminal" extra and is read again on each use. Picking an account puts its number in
 * primaryText and its IBAN in secondaryText. A click on the root layout sends that IBAN text, so
 * the user should pick an account before the check.
 */
package com.gallaren.sekeh.activities.merchant.account.status

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.cards.Failure
import app.cards.Loading
import app.cards.Success
import app.databinding.TitleLayoutBinding
import com.gallaren.eskeef.R
import com.gallaren.sekeh.activities.card.balance.models.AccountItem
import com.gallaren.sekeh.activities.merchant.account.change._new.ChangeAccountViewModel
import com.gallaren.sekeh.databining.BaseActivity
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog
import com.gallaren.sekeh.model.merchant.Terminal
import listener.ItemClickListener

class AccountStatusActivity
    : BaseActivity<TitleLayoutBinding, ChangeAccountViewModel>() {
    override fun getLayoutId() = R.layout.activity_account_status
    override fun getViewModelClass() = ChangeAccountViewModel::class.java
    override fun getToolbarTitle() = "استعلام"
    override fun getViewModelFactory(): ViewModelProvider.Factory =
        ChangeAccountViewModel.ChangeAccountViewModelFactory()

    private fun getTerminal(): Terminal {
        // The non-null cast throws if the intent lacks a Terminal under "terminal".
        return intent.getSerializableExtra("terminal") as Terminal
    }

    private fun getIbanInput(): String {
        // secondaryText is the only holder of the picked IBAN between the picker and the check
        // request.
        return binding.secondaryText.text.toString()
    }

    private fun setIban(iban: String) {
        binding.secondaryText.text = iban
    }

    private fun setAccountNumber(accountNumber: String) {
        binding.primaryText.text = accountNumber
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(toolbarViewModel)

        binding.setTitle(getTerminal().terminalId)

        // Any tap on the root layout starts a check with whatever IBAN text is shown.
        binding.rootLayout.setOnClickListener {
            viewModel.checkIban(
                getIbanInput(),
                getTerminal().terminalId
            )
        }

        binding.iconImage.setOnClickListener {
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

        // Loading shows the dialog, while Success and Failure both just dismiss it; other states
        // do nothing.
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


        // Only non-null snack data reaches the snackbar.
        viewModel.result.observe(this) { snackData ->
            snackData?.let {
                snackBar.show(it.message, snackData.snackMessageType)
            }
        }
    }
}

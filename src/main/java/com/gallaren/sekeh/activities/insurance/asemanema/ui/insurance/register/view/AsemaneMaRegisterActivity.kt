/*
 * Drives a registration form for an insurance plan. It binds the form and toolbar to the view
 * model, then reacts to the view model's LiveData streams. Bank, province and city loads open a
 * list picker whose choice goes back to the view model, and a failed load offers a retry. Other
 * flag streams open a two-option picker or the birth date picker, or fill the form from the stored
 * user profile. Once the order is saved, the save response, the form, and the plan, score and
 * branch from the launching intent are passed on to the payment screen.
 */
package com.gallaren.sekeh.activities.insurance.asemanema.ui.insurance.register.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gallaren.eskeef.R
import app.insurance3.Bank
import app.insurance3.City
import app.insurance3.Disease
import app.insurance3.InsurancePlan as Plan
import app.insurance3.Province2 as Province
import com.gallaren.sekeh.activities.insurance.asemanema.ui.insurance.payment.view.AsemaneMaPaymentActivity
import com.gallaren.sekeh.activities.profile.ProfileActivity
import com.gallaren.sekeh.databining.BaseActivity
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog
import listener.ItemClickListener as RecyclerItemClickListener
import com.gallaren.sekeh.model.merchant.Branch
import com.gallaren.sekeh.utils.AppStorage
import com.gallaren.sekeh.utils.JalaliDate
import com.gallaren.sekeh.utils.SekehUtils
import app.databinding.FormInputsBinding
import app.charity.extras.RequestParams
import app.cards.Failure
import app.cards.Loading
import app.cards.Success
import register.AsemaneMaRegisterViewModel
import java.io.Serializable

class AsemaneMaRegisterActivity : BaseActivity<FormInputsBinding, AsemaneMaRegisterViewModel>() {

    private fun init() {
        binding.setDetail(toolbarViewModel)
        binding.setFormState(viewModel)

        // The two fixed entries, one built with true and one with false, that the picker opened
        // under submitFlag offers.
        val iswedic = arrayListOf(Disease(true, "بله"), Disease(false, "خیر"))

        // Starts disabled; only a choice made in the submitFlag picker can enable it.
        binding.emailInput.isEnabled = false

        // Saving the order: Loading shows the shared progress dialog, Success moves on to payment,
        // and Failure shows an error dialog whose retry calls saveOrder again.
        viewModel.submitResult.observe(this) {
            when (it) {
                is Loading -> dialog.show()
                is Success -> {

                    dialog.dismiss()

                    // Plan, score and branch are read back from the intent that started this
                    // screen; score defaults to 0 when absent.
                    val insurancePlan =
                        intent.getSerializableExtra("Plan") as Plan
                    val score = intent.getIntExtra(RequestParams.ParamKey.SCORE.name, 0)
                    val branch = intent.getSerializableExtra(RequestParams.ParamKey.BRANCH.name) as Branch



                    // This local intent shadows the activity's own intent, so the extras above
                    // must be read before it is declared.
                    val intent = Intent(this@AsemaneMaRegisterActivity, AsemaneMaPaymentActivity::class.java)
                    // The save response and the current form value are cast to Serializable so
                    // they can travel as extras; a null form value is put as null.
                    intent.putExtra("SaveOrderResponse", it.result as Serializable?)
                    intent.putExtra(
                        "SaveOrderCommandParams",
                        viewModel.form.value as Serializable?
                    )

                    intent.putExtra(
                        "Plan",
                        insurancePlan
                    )
                    intent.putExtra(RequestParams.ParamKey.SCORE.name, score)
                    intent.putExtra(RequestParams.ParamKey.BRANCH.name, branch)

                    startActivity(intent)
                }
                is Failure -> {
                    dialog.dismiss()
                    SekehUtils.showErrorDialog(
                        this@AsemaneMaRegisterActivity,
                        it.exception,
                        supportFragmentManager,
                        false
                    ) {
                        viewModel.saveOrder()
                    }
                }
            }
        }

        // Loading carries a wait flag: true shows the progress dialog, and false or null hides it.
        // Provinces and cities follow the same pattern.
        viewModel.banks.observe(this) {
            when (it) {
                is Loading -> {
                    if (it.wait == true)
                        dialog.show()
                    else
                        dialog.dismiss()
                }
                is Success -> {
                    dialog.dismiss()
                    // The chosen bank goes straight to selectBank; the picker is shown with an
                    // empty tag.
                    ListPickerBottomSheetDialog<Bank>().setItems(it.result)
                        .setListener(RecyclerItemClickListener<Bank> { viewModel.selectBank(it) })
                        .show(supportFragmentManager, "")
                }

                is Failure -> {
                    dialog.dismiss()
                    SekehUtils.showErrorDialog(
                        this@AsemaneMaRegisterActivity,
                        it.exception,
                        supportFragmentManager,
                        false
                    ) {
                        viewModel.loadBanks()
                    }
                }
            }
        }

        viewModel.provinces.observe(this) {
            when (it) {
                is Loading -> {
                    if (it.wait == true)
                        dialog.show()
                    else
                        dialog.dismiss()
                }
                is Success -> {
                    dialog.dismiss()
                    ListPickerBottomSheetDialog<Province>().setItems(
                        it.result
                    )
                        .setListener(RecyclerItemClickListener<Province> { viewModel.selectProvince(it) })
                        .show(supportFragmentManager, "")
                }

                is Failure -> {
                    dialog.dismiss()
                    SekehUtils.showErrorDialog(
                        this@AsemaneMaRegisterActivity,
                        it.exception,
                        supportFragmentManager,
                        false
                    ) {
                        // The retry calls onProvinceClicked rather than a separate load method.
                        viewModel.onProvinceClicked()
                    }
                }
            }
        }

        viewModel.cities.observe(this) {
            when (it) {
                is Loading -> {
                    if (it.wait == true)
                        dialog.show()
                    else
                        dialog.dismiss()
                }
                is Success -> {
                    dialog.dismiss()
                    ListPickerBottomSheetDialog<City>().setItems(it.result)
                        .setListener(RecyclerItemClickListener<City> { viewModel.selectCity(it) })
                        .show(supportFragmentManager, "")
                }

                is Failure -> {
                    dialog.dismiss()
                    SekehUtils.showErrorDialog(
                        this@AsemaneMaRegisterActivity,
                        it.exception,
                        supportFragmentManager,
                        false
                    ) {
                        // The retry reuses the provinceId currently in the form, which is null
                        // when the form value itself is null.
                        viewModel.onCityClicked(viewModel.form.value?.provinceId)
                    }
                }
            }
        }

        // Null values are ignored; each non-null result shows its message with its own snack type.
        viewModel.result.observe(this) {
            it?.let {
                snackBar.show(it.message, it.snackMessageType)
            }
        }

        // Any non-null submitFlag value, whatever it holds, opens the two-option picker, and the
        // choice is passed to selectDocumentType.
        viewModel.submitFlag.observe(this) {
            it?.let {
                ListPickerBottomSheetDialog<Disease>().setItems(iswedic)
                    .setListener(RecyclerItemClickListener<Disease> { disease ->
                        viewModel.selectDocumentType(disease)
                        // the extra input is only editable when the chosen option declares a disease
                        disease?.let { b ->
                            binding.emailInput.isEnabled = b.hasDisease()
                        }
                    }).show(supportFragmentManager, "")
            }
        }

        // Any non-null cityFlag value opens the birth date picker.
        viewModel.cityFlag.observe(this) {
            it?.let {
                showBirthDatePicker()
            }
        }

        // On a non-null provinceFlag, the stored profile fills the form. Without a stored profile,
        // a warning snackbar offers a button that opens ProfileActivity.
        viewModel.provinceFlag.observe(this) {
            it?.let {
                val profile = AppStorage(this).userProfile
                if (profile != null)
                    viewModel.fillFromProfile(profile)
                else
                    snackBar.showBpSnackBarWarningRetryWithBtnName(
                        getString(R.string.label_profile_not_set),
                        getString(R.string.label_complete_profile)
                    ) { startActivity(Intent(this@AsemaneMaRegisterActivity, ProfileActivity::class.java)) }
                        .show(supportFragmentManager, "")
            }
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_asemane_ma_register

    override fun getToolbarTitle(): String = getString(R.string.label_asemanema_title)

    override fun getViewModelClass(): Class<AsemaneMaRegisterViewModel> =
        AsemaneMaRegisterViewModel::class.java

    /**
     * The factory gets the plan id (0 when absent) and the Plan extra. The cast to Plan is
     * non-null, so the screen expects that extra to be present.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory =
        AsemaneMaRegisterViewModel.AsemaneMaRegisterViewModelFactory(
            intent.getLongExtra("insurancePlanId", 0),
            intent.getSerializableExtra("Plan") as Plan
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init registers every observer with this activity as lifecycle owner, once per creation.
        init()
    }

    // birth date must lie between 100 and 10 years before today; the picker opens at the latter
    fun showBirthDatePicker() {
        // Both bounds keep today's Gregorian month and day and shift only the year. With Gregorian
        // year Y, the range runs from Y-100 to Y-10 before each bound is turned into an Iranian
        // string.
        val today = JalaliDate()
        val minDate = JalaliDate(today.gregorianYear - 100, today.gregorianMonth, today.gregorianDay)
        val currentDate = JalaliDate(today.gregorianYear - 10, today.gregorianMonth, today.gregorianDay)

        // The selectable range ends ten years back, where the picker also first opens.
        DatePickerBottomSheetDialog()
            .setRange(minDate.toIranianString(), currentDate.toIranianString())
            .setCurrentDate(currentDate.toIranianString())
            .setButtonText("پایان")
            .setListener { onBirthDateSelected(this, it) }
            .show(supportFragmentManager, "")
    }

    /**
     * Passes the picker's value, in its string form, to setBirthDate on the given activity's view
     * model.
     */
    private fun onBirthDateSelected(activity: AsemaneMaRegisterActivity, data: Any) {
        JalaliDate().setIranianFromString(data.toString())
        activity.viewModel.setBirthDate(data.toString())
    }
}

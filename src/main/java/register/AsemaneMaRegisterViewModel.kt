/*
 * Holds a passenger registration form for an insurance plan and turns it into a saved order. The
 * selection and fill methods change the single PassengerInfo held in form and repost it. The load
 * methods fetch banks, provinces and cities into Resource LiveData that move from Loading to
 * Success or Failure. saveOrder stamps the plan id and runs the validators in order. Only when all
 * of them pass does it send the form through CommandExecutor and report progress in submitResult.
 * The nested factory passes planId and plan into the constructor.
 */
package register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.generals.UserProfileModel
import com.gallaren.sekeh.utils.SekehUtils
import app.insurance3.Bank
import app.insurance3.City
import app.insurance3.Disease
import app.insurance3.InsurancePlan
import app.insurance3.PassengerInfo
import app.insurance3.Province2
import app.insurance3.SaveOrderResponse
import kotlinx.coroutines.launch
import network.request.CommandExecutor
import network.request.GetBanksCommand
import network.request.GetCitiesCommand
import network.request.GetProvincesCommand
import app.cards.Failure
import app.cards.Loading
import app.cards.Resource
import app.cards.Success
import app.common.resource.SnackBarResource
import app.validation.LengthValidator
import app.validation.NonEmptyValidator
import app.validation.TrueValidator
import app.validation.ValidationException
import viewmodel.RequestViewModel

class AsemaneMaRegisterViewModel(
    private val planId: Long,
    val plan: InsurancePlan
) : RequestViewModel() {

    /**
     * The empty form is set at construction, so form.value is available to every ?. update on form
     * from the start.
     */
    val form = MutableLiveData<PassengerInfo>(PassengerInfo())
    /**
     * Moves from Loading to Success with the save response, or to Failure when the command throws
     * ExceptionModel.
     */
    val submitResult = MutableLiveData<Resource<SaveOrderResponse>>()

    /**
     * Each list LiveData is set to Loading before its request, then to Success or Failure. Only
     * ExceptionModel is caught, so other exceptions do not become Failure.
     */
    val banks = MutableLiveData<Resource<List<Bank>>>()
    val provinces = MutableLiveData<Resource<List<Province2>>>()
    val cities = MutableLiveData<Resource<List<City>>>()

    /**
     * The notify methods below only ever post true, and nothing in this class resets these flags
     * to false.
     */
    val provinceFlag = MutableLiveData<Boolean>()
    val cityFlag = MutableLiveData<Boolean>()
    val submitFlag = MutableLiveData<Boolean>()

    fun selectProvince(province: Province2?) {
        province?.let {
            val f = form.value
            // The city name is cleared only when a different province is chosen, so a city from
            // the old province cannot pass the city check in saveOrder. cityId is left unchanged.
            if (f?.provinceId != it.provinceId) f?.cityName = null
            f?.provinceId = it.provinceId
            f?.provinceName = it.name
            // Reposts the same mutated instance so that observers of form see the change.
            form.postValue(f)
        }
    }

    /**
     * Each call starts a new coroutine in viewModelScope, which is cancelled when the view model
     * is cleared. Repeated calls are not deduplicated.
     */
    fun loadBanks() {
        viewModelScope.launch {
            banks.postValue(Loading())
            try {
                banks.postValue(Success(result = GetBanksCommand().awaitCommand()))
            } catch (e: ExceptionModel) {
                banks.postValue(Failure(exception = e))
            }
        }
    }

    fun notifyCityFlag() {
        cityFlag.postValue(true)
    }

    fun notifyProvinceFlag() {
        provinceFlag.postValue(true)
    }

    fun notifySubmitFlag() {
        submitFlag.postValue(true)
    }

    /**
     * Cities need a province id. Without one, no request starts and a warning snackbar is posted
     * to the inherited result LiveData instead.
     */
    fun onCityClicked(provinceId: Long?) {
        if (provinceId != null) {
            viewModelScope.launch {
                cities.postValue(Loading())
                try {
                    cities.postValue(Success(result = GetCitiesCommand(provinceId).awaitCommand()))
                } catch (e: ExceptionModel) {
                    cities.postValue(Failure(exception = e))
                }
            }
        } else {
            result.postValue(SnackBarResource.warn("در ابتدا نام استان را انتخاب کنید"))
        }
    }

    fun onProvinceClicked() {
        viewModelScope.launch {
            provinces.postValue(Loading())
            try {
                provinces.postValue(Success(result = GetProvincesCommand().awaitCommand()))
            } catch (e: ExceptionModel) {
                provinces.postValue(Failure(exception = e))
            }
        }
    }

    fun saveOrder() {
        // The plan id is written before validation, so it is set even when a check fails.
        form.value?.planId = planId
        // the sheba is validated without its country prefix
        if (form.value?.sheba?.startsWith("IR") == true) {
            // Example: a 26-character sheba that begins with IR becomes 24 characters here,
            // matching the exact length of 24 required below.
            form.value?.sheba = form.value?.sheba?.replace("IR", "")
        }
        // The checks run in this order, and the first ValidationException stops the rest. Its
        // message is shown as a warning snackbar and nothing is sent.
        try {
            NonEmptyValidator("کد ملی وارد نشده و یا نا معتبر می باشد.")
                .validate(form.value?.nationalCode)
            NonEmptyValidator("تاریخ تولد را وارد کنید").validate(
                form.value?.birthDate
            )
            // The national code is checked for presence above and for format here.
            TrueValidator("فرمت کد ملی صحیح نمی باشد").requireTrue(
                SekehUtils.isValidNationalCode(
                    form.value?.nationalCode
                )
            )
            NonEmptyValidator("نام  خود را وارد کنید.").validate(
                form.value?.firstName
            )
            NonEmptyValidator("نام خانوادگی خود را وارد کنید.").validate(
                form.value?.lastName
            )
            NonEmptyValidator("شماره شناسنامه وارد نشده و یا نا معتبر می باشد.").validate(
                form.value?.identityNumber
            )
            NonEmptyValidator("نام پدر خود را به زبان فارسی وارد کنید").validate(
                form.value?.fatherName
            )
            LengthValidator("شماره شبا را بدرستی وارد کنید.").setMaxLength(24).setMinLength(24)
                .validate(form.value?.sheba)
            NonEmptyValidator("نام بانک را انتخاب کنید").validate(form.value?.bankName)
            NonEmptyValidator("کد پستی  وارد نشده و یا نا معتبر می باشد").validate(
                form.value?.postalCode
            )
            // After the non-empty check above, the postal code must also be exactly 10 characters.
            LengthValidator("کد پستی  معتبر نمی باشد").setMaxLength(10).setMinLength(10)
                .validate(form.value?.postalCode)
            NonEmptyValidator("نام استان را وارد کنید").validate(form.value?.provinceName)
            NonEmptyValidator("نام شهر را وارد کنید").validate(form.value?.cityName)
            NonEmptyValidator("آدرس خود را وارد کنید").validate(form.value?.address)
        } catch (e: ValidationException) {
            result.postValue(SnackBarResource.warn(e.message))
            return
        }

        form.value?.let {
            viewModelScope.launch {
                submitResult.postValue(Loading())
                try {
                    // the prefix is put back before sending
                    it.sheba = "IR" + form.value?.sheba
                    submitResult.postValue(
                        Success(
                            result = CommandExecutor(it).awaitCommand()
                        )
                    )
                } catch (e: ExceptionModel) {
                    submitResult.postValue(Failure(exception = e))
                }
            }

        }
    }

    /**
     * A null bank is ignored. Otherwise both id and title are stored, since saveOrder checks
     * bankName.
     */
    fun selectBank(bank: Bank?) {
        bank?.let {
            val f = form.value
            f?.bankId = it.id
            f?.bankName = it.title
            form.postValue(f)
        }

    }

    fun setBirthDate(birthDate: String?) {
        birthDate?.let {
            val f = form.value
            f?.birthDate = it
            form.postValue(f)
        }

    }

    fun selectCity(city: City?) {
        city?.let {
            val f = form.value
            f?.cityId = it.id
            f?.cityName = it.name
            form.postValue(f)
        }
    }

    fun selectDocumentType(disease: Disease?) {
        disease?.let {
            val f = form.value
            // documentTypeId takes whatever hasDisease returns for the chosen item, and the name
            // comes from its title.
            f?.documentTypeId = it.hasDisease()
            f?.documentTypeName = it.title
            form.postValue(f)
        }
    }

    /**
     * Only the national code, birth date, first name and last name are copied. The other fields
     * keep what was entered.
     */
    fun fillFromProfile(profile: UserProfileModel?) {
        profile?.let {
            val f = form.value
            f?.nationalCode = it.nationalCode
            f?.birthDate = it.birthDate
            f?.firstName = it.name
            f?.lastName = it.family
            form.postValue(f)
        }
    }

    class AsemaneMaRegisterViewModelFactory(
        private val planId: Long,
        private val plan: InsurancePlan
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class that this view model cannot be assigned to is rejected with
            // IllegalArgumentException. The cast to T is unchecked.
            return if (modelClass.isAssignableFrom(AsemaneMaRegisterViewModel::class.java)) {
                AsemaneMaRegisterViewModel(planId, plan) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

}

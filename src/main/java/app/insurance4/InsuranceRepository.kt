/*
 * Loads insurance data from the server and hands each result to the caller through an ApiCallback.
 * Each public function in the companion builds its request parameters and wraps the caller's
 * callback in a nested RequestCallback adapter. It then sends the request through a fresh
 * ApiClient to one ServiceEndpoint. The adapters turn onSubscribe into onStart, success into
 * onSuccess (unwrapping data for list responses) and errors into onFailed. List responses go
 * through sendWithType with a TypeToken and single objects through send with a Class, while bank
 * and province lists are kept in companion state shared by every caller.
 */
package app.insurance4

import app.callback3.ApiCallback
import app.callback3.RequestCallback
import app.insurance3.Bank
import app.insurance3.City
import app.insurance3.GetCityCommandParams2
import app.insurance3.GetPlanCommandParams
import app.insurance3.GetPlansCommandParams
import app.insurance3.HeaderViewModel
import app.insurance3.Installment
import app.insurance3.InstallmentsCommandParams
import app.insurance3.InsuranceDebt
import app.insurance3.InsurancePlan
import app.insurance3.PassengerInfo
import app.insurance3.PaymentCommandParams2
import app.insurance3.Province2
import app.insurance3.PurchaseDetailParams
import app.insurance3.PurchaseDetailResponse
import app.insurance3.SaveOrderResponse
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.generals.GenericRequestModel
import com.gallaren.sekeh.model.generals.GenericResponseModel
import com.gallaren.sekeh.model.generals.GeneralRequestModel
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable
import network.ApiClient
import network.ServiceEndpoint

/**
 * The class holds no instance state: every function and cache lives on the companion, so calls
 * look like InsuranceRepository.loadBanks(...) and all callers share one set of cached lists.
 */
class InsuranceRepository {
    companion object {
        // Lookup lists reused once loaded; banks and provinces are stored on success, cities is only read.
        private var banks: List<Bank>? = null
        private var provinces: List<Province2>? = null
        private var cities: List<City>? = null

        /**
         * On a cache hit, callback.onSuccess runs directly inside this call and onStart is never
         * invoked. Callers must not rely on onStart to prepare state that onSuccess tears down. On
         * a miss, banks is filled only when BanksCallback.onSuccess runs, so two calls made before
         * the first answer arrives each send their own request.
         */
        fun loadBanks(callback: ApiCallback<List<Bank>>) {
            if (banks != null) {
                callback.onSuccess(banks)
            } else {
                // sendWithType takes a Type instead of a Class because GenericResponseModel<Bank>
                // is generic and its type argument is erased at runtime; the BanksTypeToken
                // subclass keeps it so Gson can build the right list element type.
                ApiClient<GenericResponseModel<Bank>>().sendWithType(
                    BanksCallback(callback),
                    GeneralRequestModel(),
                    BanksTypeToken().type,
                    ServiceEndpoint.MERCHENT_INSURANCE_BANKS.value
                )
            }
        }

        /**
         * Adapts ApiClient's RequestCallback to the caller's ApiCallback, and is the only code in
         * this file that writes banks.
         */
        class BanksCallback(private val callback: ApiCallback<List<Bank>>) :
            RequestCallback<GenericResponseModel<Bank>> {
            /**
             * onStart fires only here, when a request is actually subscribed, which is why the
             * cached path in loadBanks skips it.
             */
            override fun onSubscribe(disposable: Disposable) {
                callback.onStart()
            }

            override fun onSuccess(response: GenericResponseModel<Bank>) {
                // The cache is set before the caller is notified, so a loadBanks call made from
                // inside the caller's onSuccess already hits the cache. An empty list is non-null,
                // so a successful empty answer is cached, and later calls get that empty list
                // without any request.
                banks = response.data
                callback.onSuccess(response.data)
            }

            /**
             * The ExceptionModel is passed on unchanged and banks is left as it was, so after a
             * failure the next loadBanks call sends a new request.
             */
            override fun onError(exception: ExceptionModel) {
                callback.onFailed(exception)
            }

        }

        /**
         * Subclassing TypeToken is how Gson captures the full generic type; the class has no body
         * because only its supertype matters.
         */
        class BanksTypeToken : TypeToken<GenericResponseModel<Bank>>()

        /**
         * Follows the same cache-or-fetch flow as loadBanks. The provinces list takes no
         * parameters, so one cached list serves every caller.
         */
        fun loadProvinces(callback: ApiCallback<List<Province2>>) {
            if (provinces != null) {
                callback.onSuccess(provinces)
            } else {
                ApiClient<GenericResponseModel<Province2>>().sendWithType(
                    ProvincesCallback(callback),
                    GeneralRequestModel(),
                    ProvincesTypeToken().type,
                    ServiceEndpoint.MERCHENT_INSURANCE_PROVINCE.value
                )
            }
        }

        class ProvincesCallback(private val callback: ApiCallback<List<Province2>>) :
            RequestCallback<GenericResponseModel<Province2>> {
            override fun onSubscribe(disposable: Disposable) {
                callback.onStart()
            }

            override fun onSuccess(response: GenericResponseModel<Province2>) {
                // Provinces are cached with the same rule as banks: any non-null data, empty lists
                // included, is kept for later calls.
                provinces = response.data
                callback.onSuccess(response.data)
            }

            override fun onError(exception: ExceptionModel) {
                callback.onFailed(exception)
            }

        }

        class ProvincesTypeToken : TypeToken<GenericResponseModel<Province2>>()

        /**
         * Unlike banks and provinces, which send an empty GeneralRequestModel, this call wraps
         * provinceId in GetCityCommandParams2 and sends it as the body of a GenericRequestModel.
         */
        fun loadCities(provinceId: Long, callback: ApiCallback<List<City>>) {

            val cityParams = GetCityCommandParams2(provinceId)
            if (cities != null) {
                callback.onSuccess(cities)
            } else {
                ApiClient<GenericResponseModel<City>>().sendWithType(
                    CitiesCallback(callback),
                    GenericRequestModel(cityParams),
                    CitiesTypeToken().type,
                    ServiceEndpoint.MERCHENT_INSURANCE_CITY.value
                )
            }
        }

        class CitiesCallback(private val callback: ApiCallback<List<City>>) :
            RequestCallback<GenericResponseModel<City>> {
            override fun onSubscribe(disposable: Disposable) {
                callback.onStart()
            }

            /**
             * The city list is passed to the caller without being stored anywhere in this class.
             */
            override fun onSuccess(response: GenericResponseModel<City>) {
                callback.onSuccess(response.data)
            }

            override fun onError(exception: ExceptionModel) {
                callback.onFailed(exception)
            }
        }

        class CitiesTypeToken : TypeToken<GenericResponseModel<City>>()

        /**
         * Has no cache: every call reaches MERCHENT_INSURANCE_LIST, and the items come back as
         * HeaderViewModel entries inside a GenericResponseModel.
         */
        fun loadInsuranceList(callback: ApiCallback<List<HeaderViewModel>>) {
            ApiClient<GenericResponseModel<HeaderViewModel>>().sendWithType(
                InsuranceListCallback(callback),
                GeneralRequestModel(),
                InsuranceListTypeToken().type,
                ServiceEndpoint.MERCHENT_INSURANCE_LIST.value
            )
        }

        class InsuranceListCallback(private val callback: ApiCallback<List<HeaderViewModel>>) :
            RequestCallback<GenericResponseModel<HeaderViewModel>> {
            override fun onSubscribe(disposable: Disposable) {
                callback.onStart()
            }

            override fun onSuccess(response: GenericResponseModel<HeaderViewModel>) {
                callback.onSuccess(response.data)
            }

            override fun onError(exception: ExceptionModel) {
                callback.onFailed(exception)
            }

        }

        class InsuranceListTypeToken : TypeToken<GenericResponseModel<HeaderViewModel>>()

        /**
         * insuranceType is sent as-is inside GetPlansCommandParams, and every call goes to the
         * server.
         */
        fun loadPlans(insuranceType: String, callback: ApiCallback<List<InsurancePlan>>) {

            val plansParams = GetPlansCommandParams(insuranceType)
            ApiClient<GenericResponseModel<InsurancePlan>>().sendWithType(
                PlansCallback(callback),
                GenericRequestModel(plansParams),
                PlansTypeToken().type,
                ServiceEndpoint.MERCHENT_INSURANCE_PLAN.value
            )
        }

        class PlansCallback(private val callback: ApiCallback<List<InsurancePlan>>) :
            RequestCallback<GenericResponseModel<InsurancePlan>> {
            override fun onSubscribe(disposable: Disposable) {
                callback.onStart()
            }

            override fun onSuccess(response: GenericResponseModel<InsurancePlan>) {
                callback.onSuccess(response.data)
            }

            override fun onError(exception: ExceptionModel) {
                callback.onFailed(exception)
            }

        }

        class PlansTypeToken : TypeToken<GenericResponseModel<InsurancePlan>>()

        /**
         * A single plan arrives as a bare InsurancePlan rather than inside GenericResponseModel,
         * so plain send with InsurancePlan::class.java is enough and no TypeToken is needed.
         */
        fun loadPlanDetail(planId: Long, callback: ApiCallback<InsurancePlan>) {
            val planParams = GetPlanCommandParams(planId)
            ApiClient<InsurancePlan>().send(
                PlanDetailCallback(callback),
                GenericRequestModel(planParams),
                InsurancePlan::class.java,
                ServiceEndpoint.MERCHENT_INSURANCE_PLAN_DETAIL.value
            )
        }

        class PlanDetailCallback(private val callback: ApiCallback<InsurancePlan>) :
            RequestCallback<InsurancePlan> {
            override fun onSubscribe(disposable: Disposable) {
                callback.onStart()
            }

            /**
             * The whole response object goes to the caller; single-object adapters have no data
             * field to unwrap.
             */
            override fun onSuccess(response: InsurancePlan) {
                callback.onSuccess(response)
            }

            override fun onError(exception: ExceptionModel) {
                callback.onFailed(exception)
            }
        }

        /**
         * Fetches the caller's InsuranceDebt list with an empty GeneralRequestModel; nothing is
         * cached.
         */
        fun loadShoppingList(callback: ApiCallback<List<InsuranceDebt>>) {
            ApiClient<GenericResponseModel<InsuranceDebt>>().sendWithType(
                ShoppingListCallback(callback),
                GeneralRequestModel(),
                ShoppingListTypeToken().type,
                ServiceEndpoint.MERCHENT_INSURANCE_SHOPPING_LIST.value
            )
        }

        class ShoppingListCallback(private val callback: ApiCallback<List<InsuranceDebt>>) :
            RequestCallback<GenericResponseModel<InsuranceDebt>> {
            override fun onSubscribe(disposable: Disposable) {
                callback.onStart()
            }

            override fun onSuccess(response: GenericResponseModel<InsuranceDebt>) {
                callback.onSuccess(response.data)
            }

            override fun onError(exception: ExceptionModel) {
                callback.onFailed(exception)
            }
        }

        class ShoppingListTypeToken : TypeToken<GenericResponseModel<InsuranceDebt>>()

        /**
         * policyId, insuranceType and branchCode travel together in InstallmentsCommandParams, and
         * the server's answer is parsed as one Installment.
         */
        fun payInstallment(
            policyId: Long,
            insuranceType: String,
            branchCode: Number,
            callback: ApiCallback<Installment>
        ) {
            val installmentParams =
                InstallmentsCommandParams(policyId, insuranceType, branchCode)
            ApiClient<Installment>().send(
                PayInstallmentCallback(callback),
                GenericRequestModel(installmentParams),
                Installment::class.java,
                ServiceEndpoint.MERCHENT_INSURANCE_PAY_INSTALLMENT.value
            )
        }

        class PayInstallmentCallback(private val callback: ApiCallback<Installment>) :
            RequestCallback<Installment> {
            override fun onSubscribe(disposable: Disposable) {
                callback.onStart()
            }

            override fun onSuccess(response: Installment) {
                callback.onSuccess(response)
            }

            override fun onError(exception: ExceptionModel) {
                callback.onFailed(exception)
            }
        }

        /**
         * Differs from payInstallment in the id it sends (orderId in PaymentCommandParams2), its
         * endpoint and its adapter. Both functions parse the answer as Installment, so one kind of
         * caller callback serves both payment paths.
         */
        fun payBill(
            orderId: Long,
            insuranceType: String,
            branchCode: Number,
            callback: ApiCallback<Installment>
        ) {
            val paymentParams = PaymentCommandParams2(orderId, insuranceType, branchCode)
            ApiClient<Installment>().send(
                PaymentCallback(callback),
                GenericRequestModel(paymentParams),
                Installment::class.java,
                ServiceEndpoint.MERCHENT_INSURANCE_PAYMENT.value
            )
        }

        class PaymentCallback(private val callback: ApiCallback<Installment>) :
            RequestCallback<Installment> {
            override fun onSubscribe(disposable: Disposable) {
                callback.onStart()
            }

            override fun onSuccess(response: Installment) {
                callback.onSuccess(response)
            }

            override fun onError(exception: ExceptionModel) {
                callback.onFailed(exception)
            }
        }

        /**
         * policyId is wrapped in PurchaseDetailParams, and the answer is parsed straight into a
         * PurchaseDetailResponse.
         */
        fun loadPurchaseDetail(
            policyId: Long,
            callback: ApiCallback<PurchaseDetailResponse>
        ) {
            val detailParams = PurchaseDetailParams(policyId)
            ApiClient<PurchaseDetailResponse>().send(
                PurchaseDetailCallback(callback),
                GenericRequestModel(detailParams),
                PurchaseDetailResponse::class.java,
                ServiceEndpoint.MERCHENT_INSURANCE_PURCHASE_DETAIL.value
            )
        }

        class PurchaseDetailCallback(private val callback: ApiCallback<PurchaseDetailResponse>) :
            RequestCallback<PurchaseDetailResponse> {
            override fun onSubscribe(disposable: Disposable) {
                callback.onStart()
            }

            override fun onSuccess(response: PurchaseDetailResponse) {
                callback.onSuccess(response)
            }

            override fun onError(exception: ExceptionModel) {
                callback.onFailed(exception)
            }
        }

        /**
         * The PassengerInfo argument itself becomes the request body, with no checks made here, so
         * any field the caller leaves empty is sent empty.
         */
        fun saveOrder(
            saveOrderCommandParams: PassengerInfo,
            callback: ApiCallback<SaveOrderResponse>
        ) {
            // The order goes as the form holds it: its plan, bank, IBAN and identity number are
            // among the fields a copy through the constructor would leave out.
            ApiClient<SaveOrderResponse>().send(
                SaveOrderCallback(callback),
                GenericRequestModel(saveOrderCommandParams),
                SaveOrderResponse::class.java,
                ServiceEndpoint.MERCHENT_INSURANCE_SAVE_ORDER.value
            )
        }

        /**
         * Forwards the SaveOrderResponse untouched, in the same way as the other single-object
         * adapters.
         */
        class SaveOrderCallback(private val callback: ApiCallback<SaveOrderResponse>) :
            RequestCallback<SaveOrderResponse> {
            override fun onSubscribe(disposable: Disposable) {
                callback.onStart()
            }

            override fun onSuccess(response: SaveOrderResponse) {
                callback.onSuccess(response)
            }

            override fun onError(exception: ExceptionModel) {
                callback.onFailed(exception)
            }
        }
    }
}

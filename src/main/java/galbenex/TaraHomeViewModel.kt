/*
 * Requests the wallet balance as soon as the view model is built, publishes the request's
 * progress, and renders Code 128 barcode bitmaps on demand. On subscribe, the balance callback
 * gives the Disposable to the inherited manager and posts loading. Success or error then replaces
 * that value in responseLiveData, which callers read through the read-only responseResult. Barcode
 * bitmaps are built on the Default dispatcher and posted to barcodeLiveData. Nothing in this class
 * writes to intLiveData.
 */
package galbenex

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callback3.RequestCallback
import app.common.resource.Resource
import app.model.tara.WalletBalanceResponse
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.generals.GeneralRequestModel
import com.gallaren.sekeh.utils.BarcodeImages
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient
import network.ServiceEndpoint
import viewmodel.RequestViewModel

class TaraHomeViewModel : RequestViewModel() {
    private val responseLiveData: MutableLiveData<Resource<WalletBalanceResponse>> =
        MutableLiveData<Resource<WalletBalanceResponse>>()
    val intLiveData: MutableLiveData<Int> = MutableLiveData<Int>()
    val barcodeLiveData: MutableLiveData<Bitmap> =
        MutableLiveData<Bitmap>()

    /**
     * Kotlin runs initializers in declaration order, so the LiveData fields above already exist
     * when fetchBalance posts to them. Moving this block above them would leave them null.
     */
    init {
        fetchBalance()
    }

    val responseResult: LiveData<Resource<WalletBalanceResponse>>
        get() = responseLiveData

    private fun fetchBalance() {
        // The anonymous TypeToken subclass keeps the generic response type at runtime, so the
        // reply can be parsed as WalletBalanceResponse.
        ApiClient<WalletBalanceResponse>().sendWithType(object : RequestCallback<WalletBalanceResponse> {
            override fun onSuccess(response: WalletBalanceResponse) {
                // postValue is usable from whatever thread the callback runs on, and observers
                // receive the value on the main thread.
                responseLiveData.postValue(Resource.success(response))
            }

            override fun onSubscribe(d: Disposable) {
                manager.add(d)
                responseLiveData.postValue(Resource.loading(null))
            }

            override fun onError(exception: ExceptionModel) {
                responseLiveData.postValue(Resource.error(exception, null))
            }
        }, GeneralRequestModel(), object : TypeToken<WalletBalanceResponse?>() {}
            .getType(), ServiceEndpoint.TARA_BALANCE.getValue())
    }

    fun generateBarcode(content: String, width: Int, height: Int) {
        viewModelScope.launch {
            // Bitmap creation runs off the main thread
            withContext(Dispatchers.Default) {
                // postValue is needed here because this code runs on a Default worker thread, and
                // setValue only works on the main thread.
                barcodeLiveData.postValue(
                    BarcodeImages.createCode128Bitmap(
                        content, width, height
                    )
                )
            }
        }
    }
}

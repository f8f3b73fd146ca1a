/*
 * Drives a card-selection screen by setting the view's title and message on construction and
 * reacting to results from other screens. onDone launches BestCardsActivity with request code
 * 1201, and onActivityResult matches that same code to read back the chosen card. Code 1202 flips
 * a LiveData flag. A barcode scanner result goes through a ScanDispatcher whose router accepts
 * only text that has a line starting with 16 digits. The companion helpers apply that 16-digit
 * test.
 */
package app.cards

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.gallaren.sekeh.activities.card.card.BestCardsActivity
import com.gallaren.sekeh.model.application.GetMenusModel
import com.gallaren.sekeh.model.enumerate.SnackMessageType
import com.gallaren.sekeh.model.generals.CardModel
import com.gallaren.sekeh.utils.CardNumberUtils
import com.gallaren.sekeh.utils.Predicate
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import app.charity.extras.RequestParams.ParamKey.SCAN_RESULT
import app.charity.extras.RequestParams.ParamKey.SELECT
import app.charity.extras.RequestParams.ParamKey.TSM
import app.dao.CardDao
import app.scan.ScanDispatcher
import app.scan.ScanRouter

class CardSelectPresenter(
        private val view: BillHistoryView,
        private val cardNumber: String?,
        private val title: String?,
        private val menu: GetMenusModel.Menu?,
        private val cardDao: CardDao
) : ResultListener {

  /**
   * Starts with no value, so the first toggle reads null as false and posts true.
   */
  private val selected = MutableLiveData<Boolean>()

  init {
    // A null title falls back to the fixed default text.
    view.setTitle(title ?: "ثبت چک")
    view.showMessage(cardNumber)
  }

  override fun onDone() {
    val bundle = Bundle().apply {
      putSerializable("codeDestinationCard", 1)
      putInt(TSM.name, 1701)
      putBoolean(SELECT.name, true)
    }
    view.startActivityForResult2(BestCardsActivity::class.java, 1201, bundle)
  }

  override fun onActivityResult(requestCode: Int, data: Intent?) {
    when (requestCode) {
      1201 -> {
        // If the Intent or its "card" extra is missing, Gson gets null and returns null, so the
        // error snack is shown.
        val select =
          Gson().fromJson(data?.getStringExtra("card"), CardModel::class.java)
        if (select != null) {
          view.showMessage(select.maskedPan)
        } else {
          view.showMsg("مشکل در کارت انتخاب شده", SnackMessageType.ERROR)
        }

      }
      // toggles the selection flag, treating an unset value as false
      1202 -> {
        selected.postValue(!(selected.value ?: false))
      }

      // result of the barcode scanner
      IntentIntegrator.REQUEST_CODE -> {
        val result = data?.getStringExtra(SCAN_RESULT.value)
        val dispatcher = ScanDispatcher()
        // Both the predicate and the handler split text on newlines, but the handler only reads
        // datum[0] and shows null if no line matches.
        dispatcher.withRouter(
            ScanRouter.ScanRouterBuilder()
                .withDelimiter(",")
                .withPredicateHandler(Predicate<String> { datum ->
                  // accepted only when one of the lines holds a 16-digit card number
                  try {
                    hasCardNumber(datum.split(Regex("\n")).toTypedArray())
                  } catch (e: Exception) {
                    // Any exception while splitting or matching rejects the datum instead of
                    // ending the result handling.
                    false
                  }
                }, { datum ->
                  view.showMessage(
                      findCardNumber(
                          datum[0].split(Regex("\n")).toTypedArray()
                      )
                  )
                })
                .build()
        )
        // The result may be null when the scanner returns no data.
        dispatcher.dispatch(result)
      }
    }
  }

  companion object {

    /**
     * Returns the first element matching the 16-digit pattern, or null; for ["name",
     * "1234567812345678"] it returns the second element.
     */
    fun findCardNumber(elements: Array<String>): String? {
      return elements.firstOrNull {
        CardNumberUtils.matchesRegex(it, "^[0-9]{16}")
      }
    }

    /**
     * A matched element always has 16 characters and so is never empty, so this is true exactly
     * when findCardNumber would return non-null.
     */
    fun hasCardNumber(elements: Array<String>): Boolean {
      return !elements.firstOrNull {
        CardNumberUtils.matchesRegex(it, "^[0-9]{16}")
      }.isNullOrEmpty()
    }
  }
}

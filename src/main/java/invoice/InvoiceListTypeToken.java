package invoice;

import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.google.gson.reflect.TypeToken;

import app.model.tara.TaraInvoiceModel;

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can build
 * GenericResponseModel<TaraInvoiceModel> rather than a raw type.
 */
public final class InvoiceListTypeToken extends TypeToken<GenericResponseModel<TaraInvoiceModel>> {
    InvoiceListTypeToken() {
    }
}

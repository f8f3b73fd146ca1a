package invoice;

import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.google.gson.reflect.TypeToken;

import model.InvoiceModel;

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can build
 * GenericResponseModel<InvoiceModel> rather than a raw type.
 */
public final class InvoiceListTypeToken extends TypeToken<GenericResponseModel<InvoiceModel>> {
    InvoiceListTypeToken() {
    }
}

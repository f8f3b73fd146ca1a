package receipt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rows of a receipt, as a history item's payload and as the data the barcode screen shows.
 */
public class BarcodeRequest {

    @SerializedName("items")
    private List<HistoryItem> items;

    public BarcodeRequest() {
    }

    public BarcodeRequest(List<HistoryItem> items) {
        this.items = items;
    }

    public List<HistoryItem> getItems() {
        return items;
    }

    public void setItems(List<HistoryItem> items) {
        this.items = items;
    }
}

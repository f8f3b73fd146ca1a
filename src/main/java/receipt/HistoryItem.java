package receipt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.transaction.ReceiptItemType;

/**
 * One row of a receipt, kept as JSON in a history item's payload: its place among the rows, its
 * label, its kind, its value and the name of the page (receipt2.PageType) it shows on. Rows sort by
 * their index.
 */
public class HistoryItem implements Comparable<HistoryItem>, Serializable {

    @SerializedName("index")
    private int index;
    @SerializedName("label")
    private String label;
    @SerializedName("itemType")
    private ReceiptItemType itemType;
    @SerializedName("value")
    private String value;
    /** Rows built without a page show on both. */
    @SerializedName("page")
    private String page = receipt2.PageType.BOTH_PAGE.name();

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLabel() {
        return label;
    }

    /** The label; business rows use it as the key of their value (e.g. "PAYMENT_CODE"). */
    public String getKey() {
        return label;
    }

    public String getTitle() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTitle(String title) {
        this.label = title;
    }

    public ReceiptItemType getType() {
        return itemType;
    }

    public ReceiptItemType getInfo() {
        return itemType;
    }

    public void setItemType(ReceiptItemType itemType) {
        this.itemType = itemType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPageType() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    @Override
    public int compareTo(HistoryItem other) {
        return Integer.compare(index, other.index);
    }
}

package app.cip.model;

import sg.b_2;

import java.io.Serializable;

/**
 * One extra service item; quantity is kept as text and starts at "0", selected starts false.
 */
public class CipSubService implements Serializable {
    @b_2("subServiceId")
    private long subServiceId;
    @b_2("price")
    private long price;
    @b_2("priceWithDiscount")
    private long priceWithDiscount;
    @b_2("title")
    private String title;
    @b_2("quantity")
    private String quantity = "0";
    @b_2("isSelected")
    private boolean selected = false;

    public String getQuantity() {
        return quantity;
    }

    public long getPrice() {
        return price;
    }

    public long getPriceWithDiscount() {
        return priceWithDiscount;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Any text is accepted; nothing here checks that it is numeric.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

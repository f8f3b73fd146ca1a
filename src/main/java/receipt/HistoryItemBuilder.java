/*
 * Fills one HistoryItem through chained setters and returns it from build. setOrder sets the index
 * that rows sort by, and setPageType stores the page as its enum name.
 */
package receipt;

import app.transaction.ReceiptItemType;
import receipt2.PageType;

/**
 * Builds one receipt row.
 */
public class HistoryItemBuilder {

    /**
     * The one row of this builder: build returns this same instance each time, so setters called
     * after build still change the row already returned.
     */
    private final HistoryItem item = new HistoryItem();

    public HistoryItemBuilder setTitle(String title) {
        item.setLabel(title);
        return this;
    }

    public HistoryItemBuilder setValue(String value) {
        item.setValue(value);
        return this;
    }

    public HistoryItemBuilder setType(ReceiptItemType type) {
        item.setItemType(type);
        return this;
    }

    public HistoryItemBuilder setOrder(int order) {
        item.setIndex(order);
        return this;
    }

    public HistoryItemBuilder setPageType(PageType pageType) {
        item.setPage(pageType.name());
        return this;
    }

    public HistoryItem build() {
        return item;
    }
}

package receipt2;

/**
 * Which page of a receipt a row shows on: the first (the receipt), the second (the ticket or
 * barcode page), or both.
 */
public enum PageType {
    FIRST_PAGE,
    SECOND_PAGE,
    BOTH_PAGE
}

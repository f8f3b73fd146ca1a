package receipt2;

/**
 * Which page of a receipt a row shows on: the first (the receipt), the second (the ticket or
 * barcode page), both, or none (a value kept for the app, such as a payment code).
 */
public enum PageType {
    FIRST_PAGE,
    SECOND_PAGE,
    BOTH_PAGE,
    NONE_PAGE
}

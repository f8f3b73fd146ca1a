package model;

/**
 * One entry of a Tara wallet invoice list, as the invoice service returns it. Nothing in the app
 * reads its fields yet, so it holds none.
 */
public class InvoiceModel {
}

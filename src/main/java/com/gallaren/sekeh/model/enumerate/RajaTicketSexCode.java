package com.gallaren.sekeh.model.enumerate;

/**
 * Who may travel on the ticket; only these three constants exist.
 */
public enum RajaTicketSexCode {
    /**
     * just man ticket
     **/
    MAN,
    /**
     * just woman ticket
     **/
    WOMAN,
    /**
     * mix man and woman
     **/
    FAMILY
}

/*
 * Receives the numeric code extracted from a user-approved SMS.
 */
package sms.consent;

interface SmsCodeListener {
    void onSmsCodeReceived(String code);
}

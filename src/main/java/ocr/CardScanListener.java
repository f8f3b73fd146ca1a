package ocr;

/**
 * Receives a scanned card, on the main thread, once CameraController holds an accepted number.
 * expDate is "" when no date was read.
 */
public interface CardScanListener {
    void onCardScanned(String cardNumber, String expDate);
}

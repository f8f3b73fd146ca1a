package qr;

/**
 * Reads a scanned QR code, given as its lines. A card's code carries the card number on its last
 * line, sixteen characters long.
 */
public enum QrParser {
    CARD;

    public boolean matches(String[] lines) {
        return lines[lines.length - 1].length() == 16;
    }

    public String parse(String[] lines) {
        return lines[lines.length - 1];
    }
}

package app.card;

/**
 * Reads a card number from a scanned code's lines: the last line is the card number, masked or
 * not, when it holds exactly 16 characters.
 */
public final class CardScanParser {
    public static final Companion Companion = new Companion();

    private CardScanParser() {
    }

    public static final class Companion {
        private Companion() {
        }

        public boolean hasMaskedPan(String[] lines) {
            return lines[lines.length - 1].length() == 16;
        }

        public String getMaskedPan(String[] lines) {
            return lines[lines.length - 1];
        }
    }
}

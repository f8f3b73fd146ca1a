/*
 * Runs a TensorFlow model over a cropped image of one card line and turns the model's label output
 * into either a formatted card number or a date string. create loads the graph and checks for its
 * input and output nodes. recognize feeds the image as packed RGB bytes, fetches a 30-by-50 table
 * of labels, and decodes it row by row until a row yields a non-empty result. Decoding maps labels
 * 0 to 19 to digits, skips 20, treats 21 as a date separator, and stops a row at -1. The isTehran
 * flag passed with each call selects which validation rules apply.
 */
package ocr;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Trace;

import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

import org.tensorflow.Graph;
import org.tensorflow.contrib.android.TensorFlowInferenceInterface;

public class CardOcrEngine {
    private static final TaggedLogger LOG = new TaggedLogger();

    private TensorFlowInferenceInterface inferenceInterface;
    private Vector<String> labels = new Vector<String>();
    private String inputName;
    /**
     * Reallocated on every recognize call to hold the 1500 fetched labels.
     */
    private long[] outputBuffer;
    private String[] outputNames;
    /**
     * Set the first time isKnownBin runs, so knownPrefixes is sorted exactly once before any
     * binary search; binarySearch needs sorted input.
     */
    private boolean sorted = false;

    /**
     * Six-digit prefixes that a card number must start with when isTehran is false; only
     * isKnownBin searches them.
     */
    private String[] knownPrefixes = new String[]{"207177", "504706", "502229", "502806", "502908", "502910", "502938",
            "504172", "505416", "505785", "505801", "585983", "589210", "589463", "603769", "603770", "603799",
            "606373", "610433", "621986", "622106", "627353", "627381", "627412", "627488", "627648", "627760",
            "627884", "627961", "628023", "628157", "636214", "636795", "636949", "639194", "639217", "639346",
            "639347", "639370", "639599", "639607", "991975"};
    private boolean enableStats = false;

    /**
     * Counts positions from the left starting at 1 and doubles the odd ones, so for a 16-digit
     * number it doubles the same digits as the right-to-left Luhn rule. Numbers shorter than 16
     * are rejected, and a non-digit character makes parseInt throw.
     */
    private boolean checkLuhn(String cardNumber) {
        int digits = 0;
        if (cardNumber.length() < 16) {
            return false;
        }
        long sum = 0;
        for (int i = 0; i < cardNumber.length(); i++) {
            digits++;
            int ch = Integer.parseInt(cardNumber.substring(i, i + 1));
            int sub = ch;
            if (digits % 2 != 0) {
                sub = ch * 2;
                if (sub >= 10) {
                    sub = sub - 9;
                }
            }
            sum += sub;
        }

        return sum % 10 == 0;
    }

    /**
     * Groups 15 digits as 4-6-5 ('1234 567890 12345'), copies 19 digits unchanged through an
     * all-'#' mask, and otherwise adds a space after every fourth digit and trims the trailing
     * one. validate only passes 16-digit strings here, so those come out as four groups of four.
     */
    private String formatNumber(String text) {
        String numbers = text;
        String ret = "";
        switch (numbers.length()) {
            case 15:
                ret = numbers.substring(0, 4);
                ret += " " + numbers.substring(4, 10);
                ret += " " + numbers.substring(10, 15);
                break;
            case 19:
                ret = applyMask(numbers, "###################");
                break;
            default:
                for (int i = 0; i < numbers.length(); i++) {
                    ret += numbers.substring(i, i + 1);
                    if ((i + 1) % 4 == 0) {
                        ret += " ";
                    }
                }
        }
        return ret.trim();
    }

    /**
     * Concatenates the digit labels of one row: 20 and 21 are skipped, 10 to 19 fold to 0 to 9,
     * and -1 ends the row. For example, labels 14, 20, 3, -1 give '43'. validate then turns any
     * unacceptable number into an empty string.
     */
    private String decodeCardNumber(long[] output, boolean isTehran) {
        String text = "";
        for (int i = 0; i < output.length; i++) {
            long label = output[i];
            if (label == -1) {
                break;
            }
            if (label == 20 || label == 21) {
                continue;
            }
            if (label >= 10) {
                label = label - 10;
            }
            text += Long.toString(label);
        }

        text = validate(text, isTehran);
        return text;
    }

    /**
     * Builds a string from one row in which label 21 becomes '/', then reduces it to two parts and
     * range-checks them, returning an empty string for anything rejected.
     */
    private String decodeDate(long[] output, boolean isTehran) {
        String numbers = "";
        boolean hasSeperator = false;
        int i = 1;
        for (i = 1; i <= output.length; i++) {
            long label = output[i - 1];
            if (label == -1) {
                break;
            }
            if (label == 20) {
                continue;
            }
            if (label == 21) {
                numbers += "/";
                hasSeperator = true;
            } else {
                if (label >= 10) {
                    label = label - 10;
                }
                numbers += Long.toString(label);
            }
        }
        // The separator is not counted as a digit, and fewer than four digits always empties the
        // result.
        int digitLength = numbers.length();
        if (hasSeperator) {
            digitLength--;
        }
        if (digitLength >= 4) {
            if (hasSeperator) {
                if (digitLength < 4) {
                    numbers = "";
                }
            } else {
                StringBuilder numbersBuilder = new StringBuilder(numbers);
                // Without a separator, one is inserted: four digits become 2/2 ('0512' gives
                // '05/12'), six become 4/2 ('140305' gives '1403/05'), and five become 4/0x
                // ('14035' gives '1403/05'). Any other length is discarded.
                switch (digitLength) {
                    case 3:
                        numbersBuilder.insert(2, "/0");
                        numbers = numbersBuilder.toString();

                        break;
                    case 4:
                        numbersBuilder.insert(2, "/");
                        numbers = numbersBuilder.toString();
                        break;
                    case 5:
                        numbersBuilder.insert(4, "/0");
                        numbers = numbersBuilder.toString();
                        break;
                    case 6:
                        numbersBuilder.insert(4, "/");
                        numbers = numbersBuilder.toString();
                        break;
                    default:
                        numbers = "";
                        break;
                }
            }
        } else {
            numbers = "";
        }

        // Splits at the first '/' into the parts before and after it; later '/' characters are
        // dropped, so their digits merge into the second part.
        String valueFirstPart = "";
        String valueSecondPart = "";
        boolean isFirstPart = false;
        if (numbers.length() > 0) {
            for (i = 0; i < numbers.length(); i++) {
                if (!isFirstPart) {
                    String slash = numbers.substring(i, i + 1);
                    if (slash.compareTo("/") == 0) {
                        isFirstPart = true;
                    }
                }

                String slash = numbers.substring(i, i + 1);
                if (slash.compareTo("/") != 0) {
                    if (!isFirstPart) {
                        valueFirstPart += numbers.substring(i, i + 1);
                    } else {
                        valueSecondPart += numbers.substring(i, i + 1);
                    }
                }
            }

            // The first part must have 2 or 4 digits and the second 1 or 2, so '1403/5' passes
            // this check and '123/05' does not.
            if (valueFirstPart.length() == 0 ||
                    valueFirstPart.length() == 1 ||
                    valueFirstPart.length() == 3 ||
                    valueFirstPart.length() > 4 ||
                    valueSecondPart.length() == 0 ||
                    valueSecondPart.length() > 2) {
                numbers = "";
            } else {
                int valueFirstPartInt = Integer.parseInt(valueFirstPart);
                int valueSecondPartInt = Integer.parseInt(valueSecondPart);
                // With isTehran true, the parts are swapped before checking, so the part before
                // '/' must be 1 to 12 and the part after must be 0 to 30: '05/25' passes and
                // '25/05' does not.
                if (isTehran) {
                    int tmp = valueFirstPartInt;
                    valueFirstPartInt = valueSecondPartInt;
                    valueSecondPartInt = tmp;
                }

                if (isTehran) {
                    if (valueSecondPartInt < 1 || valueSecondPartInt > 12 ||
                            valueFirstPartInt < 0 || valueFirstPartInt > 30) {
                        numbers = "";
                    }
                } else {
                    // Otherwise, the first value must be at most 20 or at least 80, the second
                    // must be 1 to 12, and a four-digit first part must lie within 1380 to 1410:
                    // '1403/05' and '05/12' pass, while '50/12' fails.
                    if (!(valueFirstPartInt <= 20 || valueFirstPartInt >= 80) ||
                            valueSecondPartInt < 1 || valueSecondPartInt > 12 ||
                            ((valueFirstPart.length() == 4) && (valueFirstPartInt < 1380 || valueFirstPartInt > 1410))) {
                        numbers = "";
                    }
                }
            }
        }

        return numbers;
    }

    private boolean isValidNumber(String cardNumber) {
        return CardNumberValidator.isValid(cardNumber);
    }

    /**
     * Rejects numbers of eight digits or fewer, then looks up the first six digits in the sorted
     * prefix list.
     */
    private boolean isKnownBin(String cardNumber) {
        if (cardNumber.length() <= 8) {
            return false;
        }
        if (!sorted) {
            sorted = true;
            Arrays.sort(knownPrefixes);
        }

        String prefix = cardNumber.substring(0, 6);
        int position = Arrays.binarySearch(knownPrefixes, prefix);
        if (position < 0) {
            return false;
        }
        return true;
    }

    /**
     * With isTehran true, the number goes through CardNumberValidator (16 digits plus Luhn);
     * otherwise it must be 16 digits, pass checkLuhn and start with a known prefix. Accepted
     * numbers come back formatted and rejected ones as an empty string.
     */
    private String validate(String cardNumber, boolean isTehran) {
        if (isTehran) {
            if (isValidNumber(cardNumber)) {
                return formatNumber(cardNumber);
            } else {
                return "";
            }
        } else {
            if (cardNumber.length() != 16) {
                return "";
            }
            if (!checkLuhn(cardNumber)) {
                return "";
            }
            if (!isKnownBin(cardNumber)) {
                return "";
            }
            return formatNumber(cardNumber);
        }
    }

    private CardOcrEngine() {
    }

    /**
     * Throws RuntimeException when the loaded graph lacks the 'tensor_x' input node or the
     * 'result_out' output node.
     */
    public static CardOcrEngine create(
            AssetManager assetManager,
            String modelFilename) throws IOException {
        CardOcrEngine c = new CardOcrEngine();
        c.labels.add("???");
        c.labels.add("numbers");
        c.labels.add("date");
        c.inferenceInterface = new TensorFlowInferenceInterface(assetManager, modelFilename);
        final Graph g = c.inferenceInterface.graph();
        c.inputName = "tensor_x";
        if (g.operation(c.inputName) == null) {
            throw new RuntimeException("Failed to find input Node '" + c.inputName + "'");
        }
        if (g.operation("result_out") == null) {
            throw new RuntimeException("Failed to find output Node 'result_out'");
        }
        c.outputNames = new String[]{"result_out"};
        return c;
    }

    // '#' takes the next character of val; any other mask character is copied, and 'x' also skips one of val
    public static String applyMask(String val, String mask) {
        StringBuilder output = new StringBuilder();
        int v = 0;
        // val needs a character for every '#' and 'x' or charAt throws; for example, '1234' with
        // mask '##-##' gives '12-34', and with mask '#x#' gives '1x3', because 'x' consumes the
        // '2'.
        for (int m = 0; m < mask.length(); m++) {
            char maskChar = mask.charAt(m);
            if (maskChar == '#') {
                output.append(val.charAt(v));
            } else {
                output.append(maskChar);
                if (maskChar != 'x') {
                    continue;
                }
            }
            v++;
        }

        return output.toString();
    }

    /**
     * The bitmap must already be the cropped, upright line; its pixels are fed as a 1 x height x
     * width x 3 byte tensor in R, G, B order. Returns the first row that decodes to a non-empty
     * string, or an empty string when none does.
     */
    public String recognize(Bitmap bitmap, boolean isDate, boolean isTehran) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        byte[] bytes = new byte[bitmap.getWidth() * bitmap.getHeight() * 3];

        for (int i = 0; i < pixels.length; ++i) {
            bytes[i * 3 + 2] = (byte) (pixels[i] & 0xFF);
            bytes[i * 3 + 1] = (byte) ((pixels[i] >> 8) & 0xFF);
            bytes[i * 3 + 0] = (byte) ((pixels[i] >> 16) & 0xFF);
        }

        Trace.endSection();

        final boolean logStats = enableStats;

        inferenceInterface.feed(
                inputName,
                bytes,
                1,
                bitmap.getHeight(),
                bitmap.getWidth(),
                3);

        // Run the inference call.
        inferenceInterface.run(outputNames, logStats);

        // Copy the output Tensor back into the output array.
        final int numClasses = 50 * 30;
        // The fetched labels form 30 rows of 50, with row i at offsets 50i to 50i+49.
        outputBuffer = new long[numClasses];
        inferenceInterface.fetch(outputNames[0], outputBuffer);
        long[] output = new long[50];
        String numbers = "";
        // dates are read from the first 20 rows, card numbers from all 30
        for (int i = 0; i < (isDate ? 20 : numClasses / 50); i++) {
            // Copies a row up to its -1; the slots after it keep values from earlier rows, which
            // the decoders never read because they stop at the same -1.
            for (int j = 0; j < 50; j++) {
                output[j] = outputBuffer[i * 50 + j];
                if (output[j] == -1) {
                    break;
                }
            }
            if (isDate) {
                numbers = decodeDate(output, isTehran);
            } else {
                numbers = decodeCardNumber(output, isTehran);
            }
            if (numbers != "") {
                break;
            }
        }
        return numbers;
    }
}

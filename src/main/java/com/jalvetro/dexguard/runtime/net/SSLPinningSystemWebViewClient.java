/*
 * A Cordova web view client that sends some requests through a certificate-pinning loader and
 * passes all others to SystemWebViewClient. Both shouldInterceptRequest overloads test the request
 * against a string decoded at call time. On a match they call PinnedResourceLoader.load with the
 * URI, any method and headers, this client's SSLPinner and its listener list. The nested
 * RequestInterceptor handles the WebResourceRequest overload and reaches the two private fields
 * through the static accessors. The listener list is one LinkedList that add and remove change and
 * that is handed to the loader by reference. Static counters are stepped on every call but never
 * change the returned value.
 */
package com.jalvetro.dexguard.runtime.net;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.jalvetro.dexguard.runtime.FeistelState;
import com.jalvetro.dexguard.runtime.KeystreamState;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * Cordova {@link SystemWebViewClient} that loads matching requests through an {@link SSLPinner}.
 */
public class SSLPinningSystemWebViewClient extends SystemWebViewClient {

    // Counters that only drive the opaque branch checks below.
    private static int counter;
    private static int stateCounter = 1;
    private static int[] keyMaterial = {};
    /**
     * Raw LinkedList of callbacks. The same object is passed to PinnedResourceLoader on every
     * pinned load, so later add or remove calls are seen by later loads.
     */
    private final List<WrongSSLCertificateListener> wrongCertificateListeners = new LinkedList();
    /**
     * Built once by the primary constructor from the trust manager. It is read by the string
     * overload and by RequestInterceptor through access$7900.
     */
    private SSLPinner sslPinner;

    /**
     * Primary constructor. The other two only build a PublicKeyTrustManager from their argument
     * and delegate here.
     */
    public SSLPinningSystemWebViewClient(SystemWebViewEngine engine, PublicKeyTrustManager trustManager) {
        super(engine);
        this.sslPinner = new SSLPinner(trustManager);
    }

    public SSLPinningSystemWebViewClient(SystemWebViewEngine engine, int[] publicKeySHA1) {
        this(engine, new PublicKeyTrustManager(publicKeySHA1));
    }

    public SSLPinningSystemWebViewClient(SystemWebViewEngine engine, String[] certificate) {
        this(engine, new PublicKeyTrustManager(certificate));
    }

    // Decrypts an embedded string with a 16-round Feistel cipher over pairs of ints.
    private static String decryptString(int[] encrypted, int length) {
        // FeistelState keeps index, left and right in static fields shared by every caller, so the
        // lock stops two decryptions from overwriting each other's state.
        synchronized (FeistelState.lock) {
            char[] block = new char[4];
            // Each input int gives two chars, its high and low 16 bits. The array is sized for all
            // of them, and the final length argument trims it: four ints give eight chars, and
            // length 6 returns the first six.
            char[] decrypted = new char[(encrypted.length * 2)];
            // Works on a copy because mixKeys changes the key array after every block, and the
            // static key material must start fresh on each call.
            int[] keys = (int[]) keyMaterial.clone();
            FeistelState.index = 0;
            while (FeistelState.index < encrypted.length) {
                // Each pair of ints is one 64-bit block. It is split into four 16-bit chars and
                // rejoined as 32-bit left and right halves, so encrypted must hold an even count.
                block[0] = (char) (encrypted[FeistelState.index] >> 16);
                block[1] = (char) encrypted[FeistelState.index];
                block[2] = (char) (encrypted[FeistelState.index + 1] >> 16);
                block[3] = (char) encrypted[FeistelState.index + 1];
                FeistelState.left = (block[0] << 16) + block[1];
                FeistelState.right = (block[2] << 16) + block[3];
                FeistelState.mixKeys(keys);
                // Each round XORs the round key into left, feeds left through the round function
                // into right, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    FeistelState.left ^= keys[round];
                    FeistelState.right = FeistelState.roundFunction(FeistelState.left) ^ FeistelState.right;
                    int swap = FeistelState.right;
                    FeistelState.right = FeistelState.left;
                    FeistelState.left = swap;
                }
                // Undoes the last round's swap, then XORs keys 16 and 17 into the halves, so keys
                // needs at least 18 entries.
                int last = FeistelState.left;
                FeistelState.left = FeistelState.right;
                FeistelState.right = last;
                FeistelState.right = keys[16] ^ FeistelState.right;
                FeistelState.left = FeistelState.left ^ keys[17];
                block[0] = (char) (FeistelState.left >>> 16);
                block[1] = (char) FeistelState.left;
                block[2] = (char) (FeistelState.right >>> 16);
                block[3] = (char) FeistelState.right;
                // The schedule is mixed again after each block, so block two uses different keys
                // from block one and blocks must be decoded in order.
                FeistelState.mixKeys(keys);
                // index counts ints and moves by two, while output moves by four chars: index 2
                // writes decrypted[4..7].
                int offset = FeistelState.index * 2;
                decrypted[offset] = block[0];
                decrypted[offset + 1] = block[1];
                decrypted[offset + 2] = block[2];
                decrypted[offset + 3] = block[3];
                FeistelState.index += 2;
            }
            return new String(decrypted, 0, length);
        }
    }

    /**
     * Gives RequestInterceptor the private listener list. The counter arithmetic around it has no
     * effect on what is returned.
     */
    static List access$7200(SSLPinningSystemWebViewClient client) {
        int current = stateCounter;
        int next = current + 123;
        counter = next % 128;
        int parity = next % 2;
        List<WrongSSLCertificateListener> listeners = client.wrongCertificateListeners;
        int next2 = current + 59;
        counter = next2 % 128;
        int parity2 = next2 % 2;
        return listeners;
    }

    /**
     * Gives RequestInterceptor the private SSLPinner.
     */
    static SSLPinner access$7900(SSLPinningSystemWebViewClient client) {
        int next = counter + 47;
        stateCounter = next % 128;
        boolean even = next % 2 == 0;
        SSLPinner pinner = client.sslPinner;
        if (even) {
            int i = 61 / 0;
        }
        return pinner;
    }

    /**
     * Appends the listener on every path. A LinkedList keeps duplicates, so adding a listener
     * twice registers it twice.
     */
    public void addWrongCertificateListener(WrongSSLCertificateListener wrongSSLCertificateListener) {
        int next = stateCounter + 117;
        counter = next % 128;
        if (next % 2 == 0) {
            this.wrongCertificateListeners.add(wrongSSLCertificateListener);
        } else {
            this.wrongCertificateListeners.add(wrongSSLCertificateListener);
            int i = 65 / 0;
        }
        int next2 = counter + 27;
        stateCounter = next2 % 128;
        if (next2 % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Removes the first equal entry only. A listener that is not present leaves the list
     * unchanged.
     */
    public void removeWrongCertificateListener(WrongSSLCertificateListener wrongSSLCertificateListener) {
        int next = stateCounter + 31;
        counter = next % 128;
        if (next % 2 != 0) {
            this.wrongCertificateListeners.remove(wrongSSLCertificateListener);
            int i = 7 / 0;
        } else {
            this.wrongCertificateListeners.remove(wrongSSLCertificateListener);
        }
        int next2 = stateCounter + 121;
        counter = next2 % 128;
        if (next2 % 2 != 0) {
            int i2 = 15 / 0;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // A null result from RequestInterceptor means the request was not pinned, and the engine's
        // default handling is used instead.
        int next = counter + 107;
        stateCounter = next % 128;
        int parity = next % 2;
        int next2 = counter + 53;
        stateCounter = next2 % 128;
        if (next2 % 2 != 0) {
            WebResourceResponse response = RequestInterceptor.intercept(this, webResourceRequest);
            if (response == null) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }
            return response;
        }
        RequestInterceptor.intercept(this, webResourceRequest);
        throw null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // Older callback that carries only a URL string. A URL starting with the decoded prefix is
        // loaded through the pinner, and any other URL goes to super.
        int[] prefix = {};
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The decoded length is 6 plus the sign (-1, 0 or 1) of the packed position returned just
        // above.
        if (!url.startsWith(decryptString(prefix, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 6))) {
            WebResourceResponse response = super.shouldInterceptRequest(webView, url);
            int next = stateCounter + 17;
            counter = next % 128;
            if (next % 2 == 0) {
                return response;
            }
            throw null;
        }
        int next = counter + 119;
        stateCounter = next % 128;
        boolean even = next % 2 == 0;
        // Null method and headers are passed because this overload has neither.
        WebResourceResponse response = PinnedResourceLoader.load(Uri.parse(url), null, null, this.sslPinner, this.wrongCertificateListeners);
        if (even) {
            int i = 62 / 0;
        }
        return response;
    }

    @SuppressLint("NewApi")
    static final class RequestInterceptor {
        /**
         * These three static values are XORed into every character that decode produces.
         */
        private static long longKey;
        private static int intKey;
        private static char charKey = '\ua3df';
        private static int counter;
        private static int stateCounter = 1;

        /**
         * Compares the request scheme with a decoded string. On a match it loads through the
         * client's pinner with the request's method and headers. Otherwise it returns null so the
         * caller falls back.
         */
        static WebResourceResponse intercept(SSLPinningSystemWebViewClient client, WebResourceRequest request) {
            int next = stateCounter + 7;
            counter = next % 128;
            int parity = next % 2;
            String scheme = request.getUrl().getScheme();
            int offset = android.os.Process.getGidForName("") - 1346611254;
            if (scheme.equals(decode("", "", offset, "", (char) (-16718801 - Color.rgb(0, 0, 0))))) {
                int next2 = stateCounter + 105;
                counter = next2 % 128;
                boolean odd = next2 % 2 != 0;
                Uri url = request.getUrl();
                String method = request.getMethod();
                Map<String, String> requestHeaders = request.getRequestHeaders();
                if (!odd) {
                    return PinnedResourceLoader.load(url, method, requestHeaders,
                            SSLPinningSystemWebViewClient.access$7900(client),
                            SSLPinningSystemWebViewClient.access$7200(client));
                }
                PinnedResourceLoader.load(url, method, requestHeaders,
                        SSLPinningSystemWebViewClient.access$7900(client),
                        SSLPinningSystemWebViewClient.access$7200(client));
                throw null;
            }
            return null;
        }

        // Decodes an embedded string with a multiply-with-carry keystream.
        private static String decode(String seed, String state, int offset, String data, char mask) {
            // Null arguments become null arrays. The clone and length calls further down need all
            // three non-null.
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] stateChars = state != null ? state.toCharArray() : null;
            char[] seedChars = seed != null ? seed.toCharArray() : null;
            // KeystreamState index and current are shared statics, so decoding is serialized.
            synchronized (KeystreamState.lock) {
                char[] multipliers = seedChars.clone();
                char[] carries = stateChars.clone();
                // The mask is folded into the first multiplier and the offset into the third
                // carry, which shifts the keystream's starting state.
                multipliers[0] = (char) (mask ^ multipliers[0]);
                carries[2] += (char) offset;
                int length = dataChars.length;
                char[] decoded = new char[length];
                KeystreamState.index = 0;
                while (KeystreamState.index < length) {
                    int index = KeystreamState.index;
                    // Four-slot ring. Step i reads multiplier i%4 and carry (i+2)%4 and writes
                    // slot (i+3)%4: step 0 reads slot 0 and carry 2 and writes slot 3.
                    int carryIndex = (index + 2) % 4;
                    int target = (index + 3) % 4;
                    int product = multipliers[index % 4] * 32718;
                    char carry = carries[carryIndex];
                    // Multiply-with-carry step: value = (multiplier * 32718 + carry) mod 65535.
                    char value = (char) ((product + carry) % 65535);
                    KeystreamState.current = value;
                    // The new carry uses the target slot's old multiplier, so it must be computed
                    // before that multiplier is overwritten on the next line.
                    carries[target] = (char) ((multipliers[target] * 32718 + carry) / 65535);
                    multipliers[target] = value;
                    decoded[index] = (char) (int) (value ^ dataChars[index] ^ longKey ^ intKey ^ charKey);
                    KeystreamState.index = index + 1;
                }
                return new String(decoded);
            }
        }
    }
}

/*
 * Routes each WebView request one of three ways. If the URL scheme equals a string built at
 * runtime by decodeShifted, the request goes to SslPinnedRequestHandler with this client's
 * SSLPinner and listener list. If the full URL starts with assetPrefix, it is answered from the
 * AssetManager through an AssetInputStreamFactory. Anything else falls through to the Cordova
 * SystemWebViewClient. Two static counters, stateCounter and randomSeed, are rewritten modulo 128
 * by many methods and shared by every instance; their parity decides whether a method returns or
 * throws, so results depend on the order of calls.
 */
package com.jalvetro.dexguard.runtime.net;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.jalvetro.dexguard.runtime.DebugDetector;
import com.jalvetro.dexguard.runtime.encryption.AssetInputStreamFactory;
import com.jalvetro.dexguard.runtime.isDebuggableInternal;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class SSLPinningEncryptedSystemWebViewClient extends SystemWebViewClient {
    // --- BEGIN OF STATIC OBFUSCATED STRING DECRYPTION ---

    // The two counters drive the opaque branches below.
    private static int stateCounter = 0;private static int randomSeed = 1;private static char[] decodedStaticVariables = {};

/**
     * Decodes and returns the obfuscated String corresponding to the given id. 
     */
    private static String decodeString(boolean mirror,String s, int[] integerArray) {
	    try {
	        // A null s gives a null key, which skips the key stage in the seven-argument overload.
	        byte[] alternativeKey = s != null ? s.getBytes("") : null;

	        // The overload uses the shared static DebugDetector.CertificateChecker as its loop
	        // index, so the lock keeps two concurrent decodes from moving each other's index.
	        synchronized (DebugDetector.checkCertificate) {
	            return decodeString(decodedStaticVariables,
	                                alternativeKey,
	                                mirror,
	                                integerArray[0],
	                                integerArray[0x1],
	                                integerArray[0x2],
	                                integerArray[0x3]);
	        }
	    } catch (Throwable thrown) {
	        // rethrow never returns normally; the throw keyword only lets the compiler accept this
	        // path.
	        throw rethrow(thrown);
	    }
	}

/**
 * Stages run in a fixed order: key, rotate, mirror, subtract. Changing that order changes the
 * output.
 */
private static String decodeString(char[] s, byte[] alternativeKey, boolean mirror,int pos,int len,int key, int rot) {
        char[] data = new char[len];
        // Copies len chars starting at pos, so pos + len must stay within s.
        System.arraycopy(s,pos,data,0, len);

        // decrypt string with static key
        if (alternativeKey != null)
        {
            char[] temp = new char[len];
            char previous = '\0';
            // Each output char is twice the input minus the previous output, plus one where the
            // key byte is 0x01. For example, inputs 65 and 66 with zero key bytes give 130, then
            // 132 - 130 = 2. The key needs at least len bytes.
            for(DebugDetector.CertificateChecker = 0; DebugDetector.CertificateChecker < len; ++DebugDetector.CertificateChecker) {
            	if(alternativeKey[DebugDetector.CertificateChecker]!=0x01)
                    temp[DebugDetector.CertificateChecker] = (char) (data[DebugDetector.CertificateChecker] * 2 - previous);
                else temp[DebugDetector.CertificateChecker] = (char) (data[DebugDetector.CertificateChecker] * 2 + 1 - previous);
                previous = temp[DebugDetector.CertificateChecker];
            }
            data=temp;
        }

        // rotate
        if(rot> 0x0) {
            char[] temp = new char[len];
            System.arraycopy(data,0x0,temp,0x0,len);
            System.arraycopy(temp,0x0,data,len - rot,rot);
            // Rotates left by rot, which must not exceed len. With len 5 and rot 2, abcde becomes
            // cdeab.
            System.arraycopy(temp,rot,data,0x0,len - rot);
        }

        // mirror
        if(mirror) {
        	char[] temp = new char[len];
            // Reverses the chars, so abc becomes cba.
            for(DebugDetector.CertificateChecker = 0; DebugDetector.CertificateChecker < len; ++DebugDetector.CertificateChecker)
                temp[DebugDetector.CertificateChecker] = data[(len - DebugDetector.CertificateChecker) - 1];
            data=temp;
        }

        // Caesar cipher
        if(key>0x0)
        {
            // Subtracts key from every char; key 3 turns d into a.
            for(DebugDetector.CertificateChecker = 0; DebugDetector.CertificateChecker < len;++DebugDetector.CertificateChecker)
                data[DebugDetector.CertificateChecker]-=key;
        }

        return new String(data);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the same throwable, checked or not, propagates unchanged.
        throw (T) thrown;
    }

    // --- END OF OBFUSCTATED STRING DECRYPTION ---

    private SSLPinner sslPinner;
    /**
     * Created once in the constructor and changed only through add and remove. LinkedList does no
     * synchronization of its own.
     */
    private final List<WrongSSLCertificateListener> wrongCertificateListeners;
    private AssetManager assetManager;
    /**
     * Compared with the full URL string; its length is stripped off to get the asset path.
     */
    private String assetPrefix;
    private AssetInputStreamFactory assetStreamFactory;

    /**
     * All other constructors delegate here. The trust manager is wrapped in a new SSLPinner.
     */
    public SSLPinningEncryptedSystemWebViewClient(SystemWebViewEngine engine, AssetManager assets, String assetPrefix, AssetInputStreamFactory assetStreamFactory, PublicKeyTrustManager trustManager) {
        super(engine);
        assetManager = assets;
        sslPinner = new SSLPinner(trustManager);
        wrongCertificateListeners = new LinkedList<WrongSSLCertificateListener>();
        this.assetPrefix = assetPrefix;
        this.assetStreamFactory = assetStreamFactory;
    }

    public SSLPinningEncryptedSystemWebViewClient(SystemWebViewEngine engine, AssetManager assets, String assetPrefix, AssetInputStreamFactory assetStreamFactory, String[] trustedCertificates) {
        this(engine, assets, assetPrefix, assetStreamFactory, new PublicKeyTrustManager(trustedCertificates));
    }

    public SSLPinningEncryptedSystemWebViewClient(SystemWebViewEngine engine, AssetManager assets, String assetPrefix, AssetInputStreamFactory assetStreamFactory, int[] trustedCertificateHashes) {
        this(engine, assets, assetPrefix, assetStreamFactory, new PublicKeyTrustManager(trustedCertificateHashes));
    }

    /**
     * The overloads without a factory use DefaultAssetStreamFactory, which opens assets as stored.
     */
    public SSLPinningEncryptedSystemWebViewClient(SystemWebViewEngine engine, AssetManager assets, String assetPrefix, String[] trustedCertificates) {
        this(engine, assets, assetPrefix, new DefaultAssetStreamFactory(), new PublicKeyTrustManager(trustedCertificates));
    }

    public SSLPinningEncryptedSystemWebViewClient(SystemWebViewEngine engine, AssetManager assets, String assetPrefix, int[] trustedCertificateHashes) {
        this(engine, assets, assetPrefix, new DefaultAssetStreamFactory(), new PublicKeyTrustManager(trustedCertificateHashes));
    }

    public SSLPinningEncryptedSystemWebViewClient(SystemWebViewEngine engine, AssetManager assets, String assetPrefix, PublicKeyTrustManager trustManager) {
        this(engine, assets, assetPrefix, new DefaultAssetStreamFactory(), trustManager);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Advances the shared counters that later parity checks read.
        stateCounter = (randomSeed + 9) % 128;
        randomSeed = (stateCounter + 55) % 128;
        // A null result means this client did not handle the request, so the Cordova default runs.
        WebResourceResponse response = WebRequestInterceptor.intercept(this, request);
        if (response != null) {
            return response;
        }
        return super.shouldInterceptRequest(view, request);
    }

    @SuppressLint("NewApi")
    static final class WebRequestInterceptor {private static int stateB = 0;private static int keyOffset = 11;private static int stateC = 1; /**
     * Intercepts requests for the pinned scheme and for the encrypted assets.
     */
    static WebResourceResponse intercept(
        SSLPinningEncryptedSystemWebViewClient client,
        WebResourceRequest request) {
        // stateB depends only on stateC.
        stateB = (stateC + 117) % 128;
        String scheme = request.getUrl().getScheme();
        float minVolume = AudioTrack.getMinVolume();
        // A null scheme would throw here. The expected scheme comes from decodeShifted, whose
        // arguments are built from platform calls.
        if (scheme.equals(decodeShifted((ViewConfiguration.getScrollDefaultDelay() >> 16) + 123, false, -TextUtils.indexOf("", '0'), "", 5 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))) {
            // The scheme matched, so the request is made over a pinned connection.
            return SslPinnedRequestHandler.handleRequest(request.getUrl(),
                                             request.getMethod(),
                                             request.getRequestHeaders(),
                                             getSslPinner(client),
                                             getWrongCertificateListeners(client));
        }

        // This is a plain prefix test on the whole URL string, not on a parsed path.
        if (request.getUrl().toString().startsWith(getAssetPrefix(client))) {
            return loadAssetResponse(client, request.getUrl().toString());
        }

        // Not managed here, go on as usual.
        stateC = (stateB + 53) % 128;
        // stateC starts at 1, and each pass adds 170 modulo 128, which keeps it odd (1 becomes 118
        // for stateB, then 43). This branch therefore returns null.
        if (stateC % 2 != 0) {
            return null;
        }
        throw null;
    }

    /**
     * Adds offset, subtracts keyOffset, rotates left and then optionally mirrors. length must not
     * exceed the length of s, and the lock guards the shared static fields in
     * isDebuggableInternal.
     */
    private static String decodeShifted(int offset, boolean mirror,int rotation, String s, int length) {
        char[] data = s!=null?s.toCharArray():null;

        // Caesar cipher with static key
        synchronized (isDebuggableInternal.checkCertificate) {
            char[] temp = new char[length];
            for(isDebuggableInternal.CertificateChecker = 0; isDebuggableInternal.CertificateChecker < length; ++isDebuggableInternal.CertificateChecker) {
                isDebuggableInternal.values = data[isDebuggableInternal.CertificateChecker];
                temp[isDebuggableInternal.CertificateChecker] = (char) (isDebuggableInternal.values + offset);
                // The net shift per char is offset minus keyOffset (11).
                temp[isDebuggableInternal.CertificateChecker] -= keyOffset;
            }
            data=temp;

            // rotate
            if(rotation>0x0)
            {
                isDebuggableInternal.valueOf =rotation;
                temp = new char[length];
                System.arraycopy(data,0x0,temp,0x0,length);
                System.arraycopy(temp,0x0, data, length - isDebuggableInternal.valueOf, isDebuggableInternal.valueOf);
                // Left rotation: the first rotation chars move to the end.
                System.arraycopy(temp, isDebuggableInternal.valueOf, data,0x0, length - isDebuggableInternal.valueOf);
            }
            // mirror
            if(mirror) {
            	temp = new char[length];
                for(isDebuggableInternal.CertificateChecker = 0; isDebuggableInternal.CertificateChecker < length; ++isDebuggableInternal.CertificateChecker)
                    temp[isDebuggableInternal.CertificateChecker] = data[(length - isDebuggableInternal.CertificateChecker) - 1];
                data=temp;
            }

            return new String(data);
        }
    }

    }

    final static class DefaultAssetStreamFactory implements AssetInputStreamFactory {private static int counterA = 0;private static int counterB = 1; /**
     * Creates an InputStream by using a given AssetManager and an
     * asset path.
     */
    @Override
    public final InputStream createInputStream(AssetManager assetManager,
                                               String assetPath) throws IOException {
        counterB = (counterA + 93) % 128;
        if (counterB%2==0)
        {
            assetManager.open(assetPath);
            throw null;
        }
        // The stream is passed on exactly as AssetManager returns it.
        return assetManager.open(assetPath);
    }

    }

    private WebResourceResponse createAssetResponse(String url) {
        MimeTypeMap mime;
        String assetFilePath;
        String mimeType;
        stateCounter = (randomSeed + 55) % 128;
        mime = MimeTypeMap.getSingleton();
        // With prefix app/ and URL app/css/site.css, the asset path is css/site.css.
        assetFilePath = url.substring(this.assetPrefix.length());
        // Depending on the counter, a missing '?' or a missing '.' leaves the MIME type unknown.
        if ((stateCounter % 2 != 0 ? assetFilePath.lastIndexOf('?') : assetFilePath.lastIndexOf('.')) < 0) {
            mimeType = null;
        } else {
            // Takes the text after the last '.', for example css from site.css.
            mimeType = mime.getMimeTypeFromExtension(assetFilePath.substring(assetFilePath.lastIndexOf('.') +
                                                                             1));
        }

        WebResourceResponse response;
        try {
            InputStream encryptedInputStream = assetStreamFactory.createInputStream(assetManager,
                                                                                    assetFilePath);
			// The stream goes into the response and is read by the WebView.
			response = new WebResourceResponse(mimeType, decodeString(true, "", new int[]{}), encryptedInputStream);
        } catch (IOException e) {
            // A missing asset yields null, and shouldInterceptRequest then falls back to the
            // Cordova default.
            return null;
            // requested asset was not found.
        }
        // randomSeed is updated only when the asset opened.
        randomSeed = (stateCounter + 45) % 128;
        return response;
    }

    /**
     * Lets the nested interceptor read a private field. sum is odd only when stateCounter is even
     * on entry; otherwise a NullPointerException is thrown.
     */
    static String getAssetPrefix(SSLPinningEncryptedSystemWebViewClient client) {
        int sum = stateCounter + 117;
        randomSeed = sum % 128;
        String assetPrefix = client.assetPrefix;
        if (sum % 2 != 0) {
            stateCounter = (randomSeed + 95) % 128;
            return assetPrefix;
        }
        throw null;
    }

    static SSLPinner getSslPinner(SSLPinningEncryptedSystemWebViewClient client) {
        // Adding 89 and then 67 changes stateCounter by 156, which keeps its parity. It returns
        // when stateCounter was even on entry and otherwise throws ArithmeticException.
        randomSeed = (stateCounter + 89) % 128;
        SSLPinner sslPinner = client.sslPinner;
        stateCounter = (randomSeed + 67) % 128;
        if (stateCounter % 2 == 0) {
            return sslPinner;
        }
        throw new ArithmeticException("/ by zero");
    }

    /**
     * Both paths through createAssetResponse leave stateCounter with the parity it had on entry:
     * it gains 276 on success and 176 on IOException. So it returns only when that parity is even.
     */
    static WebResourceResponse loadAssetResponse(SSLPinningEncryptedSystemWebViewClient client, String url) {
        randomSeed = (stateCounter + 111) % 128;
        WebResourceResponse response = client.createAssetResponse(url);
        stateCounter = (randomSeed + 65) % 128;
        if (stateCounter % 2 == 0) {
            return response;
        }
        throw null;
    }

    static List<WrongSSLCertificateListener> getWrongCertificateListeners(SSLPinningEncryptedSystemWebViewClient client) {
        // Both sums are odd exactly when stateCounter is even, so it returns only then.
        int sum = stateCounter + 97;
        randomSeed = sum % 128;
        List<WrongSSLCertificateListener> listeners = client.wrongCertificateListeners;
        if (sum % 2 != 0) {
            sum = stateCounter + 57;
            randomSeed = sum % 128;
            if (sum % 2 != 0) {
                return listeners;
            }
        }
        throw null;
    }

    /**
     * This overload takes only a URL string. URLs starting with the decoded prefix go to the
     * pinned handler with null method and headers.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (!url.startsWith(decodeString(false, "", new int[]{}))) {
            if (url.startsWith(this.assetPrefix)) {
                stateCounter = (randomSeed + 23) % 128;
                // stateCounter is randomSeed plus 23, so it is even when randomSeed is odd.
                if (stateCounter%2==0)
                    return createAssetResponse(url);
                createAssetResponse(url);
                throw null;
            }
            WebResourceResponse response = super.shouldInterceptRequest(view, url);
            stateCounter = (randomSeed + 65) % 128;
            if (stateCounter % 2 == 0)
                return response;
            throw null;
        }
        return SslPinnedRequestHandler.handleRequest(Uri.parse(url),
                                         null,
                                         null,
                                         sslPinner,
                                         wrongCertificateListeners);
    }

    /**
     * stateCounter moves by 166, which keeps its parity. The listener is already added before the
     * odd case throws.
     */
    public void addWrongCertificateListener(WrongSSLCertificateListener callback) {
        randomSeed = (stateCounter + 97) % 128;
        wrongCertificateListeners.add(callback);
        stateCounter = (randomSeed + 69) % 128;
        if (stateCounter % 2 != 0)
        {
            throw null;
        }
    }

    /**
     * stateCounter moves by 204, which keeps its parity. The removal has already happened before
     * the odd case throws.
     */
    public void removeWrongCertificateListener(WrongSSLCertificateListener callback) {
        randomSeed = (stateCounter + 103) % 128;
        wrongCertificateListeners.remove(callback);
        stateCounter = (randomSeed + 101) % 128;
        if (stateCounter % 2 != 0)
        {
            throw null;
        }
    }
}

/*
 * Builds the TLS setup an OkHttp client uses to trust server certificates from a
 * password-protected BKS key store shipped as a raw resource. applySsl runs the steps in a fixed
 * order: load the store, build a trust manager factory from it, create a TLSv1.2 SSLContext from
 * its trust managers, then take the single X509TrustManager that OkHttp needs beside the socket
 * factory. Checked exceptions in the first three steps are printed rather than thrown, while the
 * trust manager check throws IllegalStateException.
 */
package network;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class SslSocketConfigurator {
    private final int certResId;
    private final Context appContext;
    private final String certPassword;

    public SslSocketConfigurator(Context appContext,
                                 int certResId,
                                 String certPassword) {
        // Keeps the application context instead of the one passed in, so the configurator does not
        // hold on to an Activity.
        this.appContext = appContext.getApplicationContext();
        this.certResId = certResId;
        this.certPassword = certPassword;
    }

    private KeyStore loadKeyStore() {
        KeyStore ksTrust = null;
        InputStream in = null;
        try {
            // BKS is the Bouncy Castle key store format that Android can load; the password must
            // match the one the resource was created with.
            ksTrust = KeyStore.getInstance("BKS");
            in = appContext.getResources().openRawResource(certResId);
            ksTrust.load(in, certPassword.toCharArray());
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
            e.printStackTrace();
        } finally {
            // The resource stream is closed whether or not loading succeeded.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ksTrust;
    }

    private TrustManagerFactory createTrustManagerFactory(KeyStore keyStore) {
        TrustManagerFactory trustManagerFactory = null;
        try {
            trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with this key store makes the store's certificates the trust anchors
            // for server checks.
            trustManagerFactory.init(keyStore);
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }
        return trustManagerFactory;
    }

    private SSLContext createSslContext(TrustManagerFactory trustManagerFactory) {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLSv1.2");
            // No key managers means no client certificate is offered, and a null SecureRandom lets
            // the platform pick its default.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
        return sslContext;
    }

    private X509TrustManager getX509TrustManager(TrustManagerFactory trustManagerFactory) {
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // OkHttp needs exactly one X509TrustManager; zero, several or a different kind is rejected
        // with the list of managers in the message.
        if (trustManagers == null || trustManagers.length != 1
                || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException(
                    "Wrong trust manager: " + Arrays.toString(trustManagers));
        } else {
            return (X509TrustManager) trustManagers[0];
        }
    }

    /**
     * Sets the socket factory and matching trust manager on the given builder and returns that
     * same builder for chaining.
     */
    public OkHttpClient.Builder applySsl(OkHttpClient.Builder builder) {

        TrustManagerFactory trustManagerFactory = createTrustManagerFactory(loadKeyStore());
        SSLContext sslContext = createSslContext(trustManagerFactory);
        X509TrustManager x509TrustManager = getX509TrustManager(trustManagerFactory);
        builder.sslSocketFactory(sslContext.getSocketFactory(), x509TrustManager);
        return builder;
    }
}

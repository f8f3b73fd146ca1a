/*
 * Wraps the platform's default TLS socket factory so that each socket it returns, when it is an
 * SSLSocket, has only TLSv1.1 and TLSv1.2 enabled; cipher suites pass through unchanged.
 * Separately, systemDefaultTrustManager builds an X509 trust manager from a BKS trust store kept
 * as a raw resource, chosen by the id given to the constructor. The two parts share only that id,
 * and the sockets made here do not use that trust manager.
 */
package com.gallaren.sekeh.controller.services;

import android.content.Context;

import com.gallaren.eskeef.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TLSSocketFactory extends SSLSocketFactory {

	private SSLSocketFactory internalSSLSocketFactory;
	/**
	 * Raw resource id of the BKS trust store; the value -1 selects R.raw.sekeh instead.
	 */
	private int bksFile;

	public TLSSocketFactory(int bksFile) throws KeyManagementException, NoSuchAlgorithmException {
		this.bksFile=bksFile;
		SSLContext context = SSLContext.getInstance("TLS");
		// Null arguments make the context use the default key managers, trust managers and random
		// source.
		context.init(null, null, null);
		internalSSLSocketFactory = context.getSocketFactory();
	}

	/**
	 * Null sockets and sockets that are not SSLSocket are returned untouched; setEnabledProtocols
	 * replaces the whole enabled list, so protocols not named here, such as TLSv1, end up
	 * disabled.
	 */
	private Socket enableTLSOnSocket(Socket socket) {
		if (socket != null && (socket instanceof SSLSocket)) {
			((SSLSocket) socket).setEnabledProtocols(new String[] { "TLSv1.1", "TLSv1.2" });
		}
		return socket;
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port));
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress address, int localPort) throws IOException,
			UnknownHostException {
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port, address, localPort));
	}

	@Override
	public Socket createSocket(InetAddress address, int port) throws IOException {
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(address, port));
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
			throws IOException {
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(address, port, localAddress, localPort));
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		// Layers TLS over an already connected socket s; autoClose decides whether closing the
		// returned socket also closes s.
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(s, host, port, autoClose));
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return internalSSLSocketFactory.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return internalSSLSocketFactory.getSupportedCipherSuites();
	}

	/**
	 * Loads the trust store, lets the default-algorithm TrustManagerFactory build managers from it
	 * and returns the one X509TrustManager it expects to get.
	 */
	public  X509TrustManager systemDefaultTrustManager(Context context) {
		try {
			KeyStore localTrustStore = KeyStore.getInstance("BKS");
			char[] passwd="123456".toCharArray();
			try {
				// If the resource cannot be read, the IOException is only printed and the store,
				// never loaded, is still passed on to the trust manager factory.
				try (InputStream in = context.getResources().openRawResource(bksFile==-1? R.raw.sekeh:bksFile)) {
					localTrustStore.load(in, passwd);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init(localTrustStore);
			TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
			// Exactly one manager, and of X509 type, is accepted; an empty array or more than one
			// manager leads to IllegalStateException.
			if (trustManagers.length == 1 && trustManagers[0] instanceof X509TrustManager) {
				return (X509TrustManager) trustManagers[0];
			}
			throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
		} catch (GeneralSecurityException e) {
			throw new AssertionError();
		}
	}

}

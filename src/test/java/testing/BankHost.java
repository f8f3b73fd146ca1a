package testing;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.rules.ExternalResource;

import java.security.Security;

import stubserver.BankServer;

/**
 * Test host: runs the bank's stand-in for one test and points the app at it through the settings
 * sekeh.baseUrl and sekeh.publicKey. BouncyCastle reads the app's BKS trust store.
 */
public class BankHost extends ExternalResource {
    public BankServer server;

    @Override
    protected void before() throws Throwable {
        Security.addProvider(new BouncyCastleProvider());
        // On a device Retrofit hands answers to the main looper (it knows Android by the VM's
        // name); OkHttp keeps the JVM's TLS, chosen first under the JVM's own name.
        okhttp3.internal.platform.Platform.get();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new retrofit2.Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
        server = new BankServer().start();
        System.setProperty("sekeh.baseUrl", server.baseUrl());
        System.setProperty("sekeh.publicKey", server.publicKeyBase64());
    }

    @Override
    protected void after() {
        server.stop();
    }
}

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
        // Android's VM name: Retrofit then hands its callbacks to the main looper, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        server = new BankServer().start();
        System.setProperty("sekeh.baseUrl", server.baseUrl());
        System.setProperty("sekeh.publicKey", server.publicKeyBase64());
    }

    @Override
    protected void after() {
        server.stop();
    }
}

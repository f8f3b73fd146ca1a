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
        answerOnMainThread();
        server = new BankServer().start();
        System.setProperty("sekeh.baseUrl", server.baseUrl());
        System.setProperty("sekeh.publicKey", server.publicKeyBase64());
    }

    /**
     * On the device Retrofit finds Dalvik and hands each answer to the main thread; on this JVM it
     * would call back on OkHttp's thread. Retrofit picks its platform once, from java.vm.name.
     */
    private static void answerOnMainThread() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, BankHost.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Override
    protected void after() {
        server.stop();
    }
}

// Stand-in for Firebase Performance Monitoring's FirebasePerfUrlConnection (firebase-perf is not
// served by the registry). The monitoring service is not rebuilt: the connection is handed back
// unchanged, so requests run as they would without monitoring.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}

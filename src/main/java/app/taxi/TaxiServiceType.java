/*
 * Maps the service codes "10" and "99" to TAXI and HIPER.
 */
package app.taxi;

public enum TaxiServiceType {
    TAXI("10"), HIPER("99");
    private String value;

    TaxiServiceType(String value) {
        this.value = value;
    }

    /**
     * Scans the constants and compares codes exactly, e.g. "10" gives TAXI. An unknown or null
     * code throws IllegalArgumentException.
     */
    public static TaxiServiceType by(String services) {
        for (TaxiServiceType service : TaxiServiceType.values()) {
            if (service.value.equals(services)) {
                return service;
            }
        }
        throw new IllegalArgumentException();
    }
}

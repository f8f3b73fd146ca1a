package charge;

/**
 * The kind of charge a charge screen lists, matched against ChargeType.type of the server's charge
 * data (0 is the plain SIM top-up).
 */
public enum ChargeTypeCode {
    INTERNET(1);

    private final int value;

    ChargeTypeCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

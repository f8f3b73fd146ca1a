/*
 * Kinds of municipal bills, each with a numeric code and a display title. MunicipalFinePayment
 * looks up a constant by name and shows its title.
 */
package app.inquiry3;

public enum FineType {
    RENOVATION(1, "نوسازی"),
    RESIDUE(2, "پسماند"),
    BUSINESS(3, "کسبی"),

    BUSINESS_RESIDUE(4, "پسماند کسبی");

    private final int code;
    private final String title;

    FineType(int code, String title) {
        this.code = code;
        this.title = title;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getTitle() {
        return this.title;
    }
}

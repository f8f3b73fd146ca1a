/*
 * A fixed set of insurance kinds, each paired with an index and a Persian display title. Indexes
 * run from 0 to 14 in declaration order, matching ordinal(), with Unknown last.
 */
package app.insurance3;

public enum InsuranceType {
    Health( 0 , "درمان تکمیلی" ),
    ThirdParty( 1 , "شخص ثالث" ),
    ResidentialAccident( 2 , "زلزله و آتش سوزی مسکونی" ),
    CommercialAccident( 3 , "آتش سوزی اصناف " ),
    Elevator( 4 , "آسانسور" ),
    ShortLife( 5 , "عمر کوتاه مدت" ),
    ForeignTravel( 6 , " مسافرت خارجی" ),
    DomesticTravel( 7 , "مسافرت داخلی" ),
    MedicalResponsibility( 8 , " مسئولیت پزشکی" ),
    IndividualEvents( 9 , " حوادث انفرادی" ),
    CarInsurance( 10 , " بیمه بدنه" ),
    MotorcycleInsurance( 11 , "موتور سیکلت" ),
    Responsibility( 12 , "مسئولیت" ),
    Retirement( 13 , "بازنشستگی" ),
    Unknown( 14 , "نامشخص" );

    private final int index;
    private final String title;

    /**
     * Some titles carry a leading or trailing space, and it is kept exactly as written.
     */
    InsuranceType(int index, String title ) {
        this.index = index;
        this.title = title;
    }

    public final int getIndex ( ) { return this.index; }

    public final String getTitle ( ) { return this.title; }

}

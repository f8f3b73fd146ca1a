/*
 * Holds fixed tables of int values as public static final arrays, which other code reads directly
 * by field name; the class computes and looks up nothing. All arrays are built once, when the
 * class is first initialized, because array fields are not compile-time constants and are
 * therefore not inlined into callers. Only the array references are final, so writing into an
 * element changes it for every reader in the process. Every non-empty array lists distinct values
 * in strictly ascending order, so where eight-digit and ten-digit values mix, the eight-digit ones
 * come first. Many arrays are empty, and several repeat or overlap the values of others.
 */
package app.attrs;

/**
 * Every member is static, so an instance carries no state; the implicit public no-argument
 * constructor still allows one to be created. A single element has no name and is reachable only
 * by its position, so inserting, removing or reordering a value shifts the position of every later
 * value in that array.
 */
public final class AttributeIds {
    /**
     * The values here interleave with those in attrIdsUpQ and attrIdsUpN0 without overlapping. For
     * example, 2130969174 and 2130969178 sit in attrIdsUpN0, 2130969176 and 2130969180 here, and
     * 2130969177, 2130969179 and 2130969181 in attrIdsUpQ.
     */
    public static final int[] attrIdsLoA = {2130969176, 2130969180, 2130969365,
            2130969369, 2130969418, 2130969423};
    /**
     * An empty array has length 0, so any index read on it throws ArrayIndexOutOfBoundsException,
     * while a loop over it runs zero times.
     */
    public static final int[] attrIdsLoB = {};
    /**
     * The single value here also opens attrIdsLoG0 and attrIdsUpM0, so a change to this array
     * alone leaves those two unchanged.
     */
    public static final int[] attrIdsLoC = {16842931};
    public static final int[] attrIdsLoD = {16843071};
    public static final int[] attrIdsLoE = {};
    public static final int[] attrIdsLoF = {2130968660, 2130968667, 2130968823,
            2130969137, 2130969748, 2130969893};
    public static final int[] attrIdsLoG = {2130969024, 2130969182};
    public static final int[] attrIdsLoH = {2130968616, 2130968618};
    public static final int[] attrIdsLoI = {16842755, 2130968579, 2130968945,
            2130968946, 2130969786};
    public static final int[] attrIdsLoJ = {2130968627};
    public static final int[] attrIdsLoK = {};
    /**
     * This array holds the same six values in the same order as attrIdsLoL2, but the two are
     * separate objects: Arrays.equals on them returns true, while == returns false.
     */
    public static final int[] attrIdsLoL = {16843036, 16843156, 16843157,
            16843158, 16843532, 16843533};
    public static final int[] attrIdsLoM = {16842960, 16843161};
    public static final int[] attrIdsLoN = {16843161, 16843849, 16843850,
            16843851};
    /**
     * Holds ten consecutive values, 2130968650 through 2130968659, so an element's position plus
     * 2130968650 gives its value. That only holds while no value is inserted or removed.
     */
    public static final int[] attrIdsLoO = {2130968650, 2130968651, 2130968652,
            2130968653, 2130968654, 2130968655, 2130968656, 2130968657,
            2130968658, 2130968659};
    public static final int[] attrIdsLoP = {};
    public static final int[] attrIdsLoQ = {2130969728, 2130969729, 2130969731,
            2130969732};
    public static final int[] attrIdsLoR = {2130969295, 2130969296, 2130969297};
    public static final int[] attrIdsLoS = {};
    public static final int[] attrIdsLoT = {16843033, 2130969718, 2130969877,
            2130969878};
    public static final int[] attrIdsLoU = {16843074, 2130969873, 2130969874,
            2130969875};
    /**
     * Seven values, all eight-digit. The run 16843117 to 16843120 fills positions 1 to 4, so
     * 16843666 is at position 5.
     */
    public static final int[] attrIdsLoV = {16842804, 16843117, 16843118,
            16843119, 16843120, 16843666, 16843667};
    public static final int[] attrIdsLoW = {};
    public static final int[] attrIdsLoX = {};
    public static final int[] attrIdsLoY = {2130968634, 2130968635, 2130968636};
    public static final int[] attrIdsLoZ = {2130969421, 2130969572, 2130969680};
    public static final int[] attrIdsUpA = {2130968944};
    public static final int[] attrIdsUpB = {};
    public static final int[] attrIdsUpC = {};
    public static final int[] attrIdsUpD = {};
    public static final int[] attrIdsUpE = {16843072, 2130969191};
    public static final int[] attrIdsUpF = {};
    public static final int[] attrIdsUpG = {2130968623};
    public static final int[] attrIdsUpH = {2130969586, 2130969666};
    public static final int[] attrIdsUpI = {};
    /**
     * Holds ten consecutive values from 2130968742 to 2130968751. attrIdsUpK, which follows,
     * resumes at 2130968753, so 2130968752 is absent from both; it appears instead in attrIdsLoA0.
     */
    public static final int[] attrIdsUpJ = {2130968742, 2130968743, 2130968744,
            2130968745, 2130968746, 2130968747, 2130968748, 2130968749,
            2130968750, 2130968751};
    public static final int[] attrIdsUpK = {16843016, 2130968753, 2130968754,
            2130968755};
    public static final int[] attrIdsUpL = {};
    /**
     * Shares 2130969645 and 2130969678 with attrIdsUpU0, and those two values keep ascending order
     * in both arrays. In this array they sit at positions 4 and 6; in attrIdsUpU0 they sit at
     * positions 1 and 2.
     */
    public static final int[] attrIdsUpM = {2130968758, 2130968778, 2130968779,
            2130968780, 2130969645, 2130969677, 2130969678};
    public static final int[] attrIdsUpN = {2130968804, 2130968805, 2130968806,
            2130968807, 2130968808};
    /**
     * Nine consecutive values from 2130968787 to 2130968795, so this array has length 9.
     */
    public static final int[] attrIdsUpO = {2130968787, 2130968788, 2130968789,
            2130968790, 2130968791, 2130968792, 2130968793, 2130968794,
            2130968795};
    public static final int[] attrIdsUpP = {2130968766, 2130969641, 2130969943};
    public static final int[] attrIdsUpQ = {2130969177, 2130969179, 2130969181};
    /**
     * Eleven consecutive values from 2130968920 to 2130968930. Position 10 therefore holds
     * 2130968930.
     */
    public static final int[] attrIdsUpR = {2130968920, 2130968921, 2130968922,
            2130968923, 2130968924, 2130968925, 2130968926, 2130968927,
            2130968928, 2130968929, 2130968930};
    public static final int[] attrIdsUpS = {2130968812, 2130968815};
    public static final int[] attrIdsUpT = {2130968813, 2130969352, 2130969646};
    public static final int[] attrIdsUpU = {};
    public static final int[] attrIdsUpV = {2130969233, 2130969234};
    public static final int[] attrIdsUpW = {2130969074, 2130969075, 2130969076,
            2130969077, 2130969078};
    public static final int[] attrIdsUpX = {16843173, 16843551, 16844359,
            2130968624, 2130969220};
    public static final int[] attrIdsUpY = {16843015, 2130968724, 2130968731,
            2130968732};
    public static final int[] attrIdsUpZ = {};
    /**
     * The longest table in the class. It opens with twenty-five eight-digit values, from 16842948
     * to 16844092, followed by ten-digit values from 2130968678 upward. The ten-digit values run
     * mostly consecutively but skip some numbers. For instance, 2130969106 is absent between
     * 2130969105 and 2130969107, and 2130969281 is absent between 2130969280 and 2130969282;
     * 2130969281 appears in attrIdsLoG0 instead.
     */
    public static final int[] attrIdsLoA0 = {16842948, 16842965, 16842966,
            16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039,
            16843040, 16843071, 16843072, 16843699, 16843700, 16843701,
            16843702, 16843840, 16844091, 16844092, 2130968678, 2130968679,
            2130968680, 2130968752, 2130968799, 2130968800, 2130968801,
            2130968802, 2130968803, 2130968878, 2130968881, 2130968882,
            2130969093, 2130969094, 2130969095, 2130969096, 2130969097,
            2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
            2130969103, 2130969104, 2130969105, 2130969107, 2130969108,
            2130969109, 2130969110, 2130969111, 2130969132, 2130969227,
            2130969235, 2130969236, 2130969237, 2130969238, 2130969239,
            2130969240, 2130969241, 2130969242, 2130969243, 2130969244,
            2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
            2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
            2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
            2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
            2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
            2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
            2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
            2130969280, 2130969282, 2130969283, 2130969284, 2130969285,
            2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
            2130969293, 2130969294, 2130969298};
    public static final int[] attrIdsLoB0 = {2130969593, 2130969594, 2130969595,
            2130969596};
    public static final int[] attrIdsLoC0 = {2130968884, 2130969561};
    public static final int[] attrIdsLoD0 = {};
    public static final int[] attrIdsLoE0 = {};
    public static final int[] attrIdsLoF0 = {2130969219, 2130969733};
    /**
     * Begins with 16842931, the same value that makes up all of attrIdsLoC. Its last three values,
     * 2130969281, 2130969291 and 2130969292, fill gaps left in attrIdsLoA0.
     */
    public static final int[] attrIdsLoG0 = {16842931, 2130969230, 2130969231,
            2130969232, 2130969281, 2130969291, 2130969292};
    public static final int[] attrIdsLoH0 = {};
    public static final int[] attrIdsLoI0 = {16842755};
    public static final int[] attrIdsLoJ0 = {2130968993};
    public static final int[] attrIdsLoK0 = {};
    public static final int[] attrIdsLoL0 = {2130968999};
    /**
     * Contains 2130968999, which is also the only value of attrIdsLoL0, at position 1 here.
     */
    public static final int[] attrIdsLoM0 = {2130968826, 2130968999, 2130969035,
            2130969143, 2130969671, 2130969675};
    /**
     * The single value of attrIdsLoP0, 2130968681, is position 0 of this array.
     */
    public static final int[] attrIdsLoN0 = {2130968681, 2130968682};
    public static final int[] attrIdsLoO0 = {};
    public static final int[] attrIdsLoP0 = {2130968681};
    /**
     * Thirty-nine consecutive values from 2130969376 to 2130969414, so the last index is 38 and
     * holds 2130969414.
     */
    public static final int[] attrIdsLoQ0 = {2130969376, 2130969377, 2130969378,
            2130969379, 2130969380, 2130969381, 2130969382, 2130969383,
            2130969384, 2130969385, 2130969386, 2130969387, 2130969388,
            2130969389, 2130969390, 2130969391, 2130969392, 2130969393,
            2130969394, 2130969395, 2130969396, 2130969397, 2130969398,
            2130969399, 2130969400, 2130969401, 2130969402, 2130969403,
            2130969404, 2130969405, 2130969406, 2130969407, 2130969408,
            2130969409, 2130969410, 2130969411, 2130969412, 2130969413,
            2130969414};
    public static final int[] attrIdsLoR0 = {2130969208, 2130969303};
    public static final int[] attrIdsLoS0 = {2130969114, 2130969115, 2130969116,
            2130969117, 2130969118, 2130969119, 2130969120};
    public static final int[] attrIdsLoT0 = {};
    public static final int[] attrIdsLoU0 = {16843017, 16843264, 2130969125};
    /**
     * This array and the next two nest. attrIdsLoW0 drops 16842960 from this one, and attrIdsLoX0
     * keeps only 16842755, which stays at position 0 in all three.
     */
    public static final int[] attrIdsLoV0 = {16842755, 16842960, 16842961};
    public static final int[] attrIdsLoW0 = {16842755, 16842961};
    public static final int[] attrIdsLoX0 = {16842755};
    public static final int[] attrIdsLoY0 = {};
    public static final int[] attrIdsLoZ0 = {16843173, 16844052};
    public static final int[] attrIdsUpA0 = {};
    public static final int[] attrIdsUpB0 = {2130969517, 2130969519, 2130969520,
            2130969523};
    public static final int[] attrIdsUpC0 = {};
    public static final int[] attrIdsUpD0 = {};
    /**
     * Created with new int[0] rather than {}, but the two forms are equivalent: both produce a
     * distinct length-0 array object. Comparing any two empty fields with == therefore yields
     * false.
     */
    public static final int[] attrIdsUpE0 = new int[0];
    public static final int[] attrIdsUpF0 = new int[0];
    public static final int[] attrIdsUpG0 = new int[0];
    public static final int[] attrIdsUpH0 = {};
    public static final int[] attrIdsUpI0 = {};
    public static final int[] attrIdsUpJ0 = {};
    public static final int[] attrIdsUpK0 = {};
    public static final int[] attrIdsUpL0 = {};
    public static final int[] attrIdsUpM0 = {16842931, 16842996, 16842997,
            16843137};
    public static final int[] attrIdsUpN0 = {2130969174, 2130969178};
    public static final int[] attrIdsUpO0 = {16843436, 16843437};
    public static final int[] attrIdsUpP0 = {2130968796, 2130969167, 2130969168};
    public static final int[] attrIdsUpQ0 = {2130968662, 2130968663, 2130968664,
            2130968665};
    public static final int[] attrIdsUpR0 = {2130969324, 2130969325, 2130969326,
            2130969327, 2130969328, 2130969329};
    public static final int[] attrIdsUpS0 = {16843296};
    public static final int[] attrIdsUpT0 = {};
    public static final int[] attrIdsUpU0 = {2130968757, 2130969645, 2130969678};
    public static final int[] attrIdsUpV0 = {};
    public static final int[] attrIdsUpW0 = {};
    public static final int[] attrIdsUpX0 = {};
    /**
     * Same two values as attrIdsLoA1, held in a separate array object.
     */
    public static final int[] attrIdsUpY0 = {2130968731, 2130969947};
    public static final int[] attrIdsUpZ0 = {2130968967, 2130968969, 2130968970,
            2130968972};
    public static final int[] attrIdsLoA1 = {2130968731, 2130969947};
    public static final int[] attrIdsLoB1 = {2130969654, 2130969657};
    /**
     * Shares its last two values, 16844159 and 2130969302, with attrIdsLoD1 and differs only in
     * the first value. That value is 16843958 here and 16842804 in attrIdsLoD1.
     */
    public static final int[] attrIdsLoC1 = {16843958, 16844159, 2130969302};
    public static final int[] attrIdsLoD1 = {16842804, 16844159, 2130969302};
    public static final int[] attrIdsLoE1 = {2130968814, 2130969218};
    public static final int[] attrIdsLoF1 = {2130969494, 2130969745, 2130969880};
    public static final int[] attrIdsLoG1 = {16842766, 16842960, 16843156,
            16843230, 16843231, 16843232};
    public static final int[] attrIdsLoH1 = {};
    public static final int[] attrIdsLoI1 = {};
    public static final int[] attrIdsLoJ1 = {2130969427, 2130969428, 2130969429,
            2130969430, 2130969431, 2130969432};
    public static final int[] attrIdsLoK1 = {};
    public static final int[] attrIdsLoL1 = {2130969446, 2130969447, 2130969448,
            2130969449, 2130969450, 2130969451, 2130969452, 2130969453};
    public static final int[] attrIdsLoM1 = {2130969505, 2130969508};
    public static final int[] attrIdsLoN1 = {};
    public static final int[] attrIdsLoO1 = {2130968632, 2130968932, 2130969227,
            2130969434, 2130969457, 2130969672};
    public static final int[] attrIdsLoP1 = {2130968951, 2130969228};
    public static final int[] attrIdsLoQ1 = {2130969787, 2130969788, 2130969789};
    public static final int[] attrIdsLoR1 = {2130968733, 2130969131, 2130969588,
            2130969834, 2130969853};
    public static final int[] attrIdsLoS1 = {};
    public static final int[] attrIdsLoT1 = {16842755, 16843245, 2130968637,
            2130969501};
    public static final int[] attrIdsLoU1 = {16844014, 2130968579, 2130969416,
            2130969945};
    public static final int[] attrIdsLoV1 = {2130969721};
    public static final int[] attrIdsLoW1 = {2130969491};
    public static final int[] attrIdsLoX1 = {2130968952};
    public static final int[] attrIdsLoY1 = {2130969130};
    public static final int[] attrIdsLoZ1 = {16843093, 16843097, 16843173,
            2130969323, 2130969654};
    public static final int[] attrIdsUpA1 = {};
    public static final int[] attrIdsUpB1 = {2130969136, 2130969196, 2130969375};
    public static final int[] attrIdsUpC1 = {};
    public static final int[] attrIdsUpD1 = {16842753, 16842960, 2130969620};
    public static final int[] attrIdsUpE1 = {2130968811, 2130969785};
    public static final int[] attrIdsUpF1 = {};
    /**
     * Sixteen consecutive values from 2130969540 to 2130969555.
     */
    public static final int[] attrIdsUpG1 = {2130969540, 2130969541, 2130969542,
            2130969543, 2130969544, 2130969545, 2130969546, 2130969547,
            2130969548, 2130969549, 2130969550, 2130969551, 2130969552,
            2130969553, 2130969554, 2130969555};
    public static final int[] attrIdsUpH1 = {};
    public static final int[] attrIdsUpI1 = {};
    public static final int[] attrIdsUpJ1 = {16843126, 16843465, 2130969514};
    public static final int[] attrIdsUpK1 = {2130969727};
    /**
     * Twenty-seven consecutive values from 2130969463 to 2130969489. The position of a value is
     * its difference from 2130969463; for example, 2130969475 sits at index 12.
     */
    public static final int[] attrIdsUpL1 = {2130969463, 2130969464, 2130969465,
            2130969466, 2130969467, 2130969468, 2130969469, 2130969470,
            2130969471, 2130969472, 2130969473, 2130969474, 2130969475,
            2130969476, 2130969477, 2130969478, 2130969479, 2130969480,
            2130969481, 2130969482, 2130969483, 2130969484, 2130969485,
            2130969486, 2130969487, 2130969488, 2130969489};
    public static final int[] attrIdsUpM1 = {16842972, 16843551, 2130969269,
            2130969457, 2130969957};
    public static final int[] attrIdsUpN1 = {2130969352};
    public static final int[] attrIdsUpO1 = {2130969420, 2130969948};
    public static final int[] attrIdsUpP1 = {2130969516, 2130969522};
    public static final int[] attrIdsUpQ1 = {};
    public static final int[] attrIdsUpR1 = {2130969621, 2130969622, 2130969623,
            2130969624, 2130969625};
    /**
     * One eight-digit value followed by twelve consecutive values from 2130969605 to 2130969616,
     * giving a length of 13.
     */
    public static final int[] attrIdsUpS1 = {16843037, 2130969605, 2130969606,
            2130969607, 2130969608, 2130969609, 2130969610, 2130969611,
            2130969612, 2130969613, 2130969614, 2130969615, 2130969616};
    public static final int[] attrIdsUpT1 = {2130969183};
    public static final int[] attrIdsUpU1 = {2130968688};
    public static final int[] attrIdsUpV1 = {};
    public static final int[] attrIdsUpW1 = {2130969629, 2130969890};
    public static final int[] attrIdsUpX1 = {2130969648, 2130969650, 2130969652};
    /**
     * Ten values from 2130968903 to 2130968913 with 2130968908 skipped. Position 5 therefore holds
     * 2130968909, not 2130968908.
     */
    public static final int[] attrIdsUpY1 = {2130968903, 2130968904, 2130968905,
            2130968906, 2130968907, 2130968909, 2130968910, 2130968911,
            2130968912, 2130968913};
    public static final int[] attrIdsUpZ1 = {};
    public static final int[] attrIdsLoA2 = {2130969659, 2130969660, 2130969661,
            2130969662, 2130969663, 2130969664, 2130969665};
    public static final int[] attrIdsLoB2 = {2130968728, 2130968866, 2130969628};
    public static final int[] attrIdsLoC2 = {};
    /**
     * Nineteen consecutive values from 2130969681 to 2130969699.
     */
    public static final int[] attrIdsLoD2 = {2130969681, 2130969682, 2130969683,
            2130969684, 2130969685, 2130969686, 2130969687, 2130969688,
            2130969689, 2130969690, 2130969691, 2130969692, 2130969693,
            2130969694, 2130969695, 2130969696, 2130969697, 2130969698,
            2130969699};
    public static final int[] attrIdsLoE2 = {2130969701, 2130969702, 2130969703};
    public static final int[] attrIdsLoF2 = {};
    public static final int[] attrIdsLoG2 = {16842930, 16843126, 16843131,
            16843362, 2130969570};
    public static final int[] attrIdsLoH2 = {2130969578, 2130969636, 2130969637};
    /**
     * Its last four values, 2130969708 to 2130969711, also end attrIdsLoJ2. They sit at positions
     * 3 to 6 here and at positions 1 to 4 there.
     */
    public static final int[] attrIdsLoI2 = {2130968809, 2130969079, 2130969080,
            2130969708, 2130969709, 2130969710, 2130969711};
    public static final int[] attrIdsLoJ2 = {2130969557, 2130969708, 2130969709,
            2130969710, 2130969711};
    public static final int[] attrIdsLoK2 = {16842960, 2130968883};
    public static final int[] attrIdsLoL2 = {16843036, 16843156, 16843157,
            16843158, 16843532, 16843533};
    public static final int[] attrIdsLoM2 = {16843161};
    public static final int[] attrIdsLoN2 = {2130968954};
    public static final int[] attrIdsLoO2 = {2130968975, 2130969082, 2130969417,
            2130969433};
    public static final int[] attrIdsLoP2 = {};
    public static final int[] attrIdsLoQ2 = {2130969947};
    public static final int[] attrIdsLoR2 = {16842754, 16842994, 16843087};
    /**
     * Twenty-six values from 2130969757 to 2130969784. 2130969779 and 2130969781 are skipped, so
     * from 2130969780 onward a value no longer equals 2130969757 plus its index.
     */
    public static final int[] attrIdsLoS2 = {2130969757, 2130969758, 2130969759,
            2130969760, 2130969761, 2130969762, 2130969763, 2130969764,
            2130969765, 2130969766, 2130969767, 2130969768, 2130969769,
            2130969770, 2130969771, 2130969772, 2130969773, 2130969774,
            2130969775, 2130969776, 2130969777, 2130969778, 2130969780,
            2130969782, 2130969783, 2130969784};
    public static final int[] attrIdsLoT2 = {};
    public static final int[] attrIdsLoU2 = {};
    public static final int[] attrIdsLoV2 = {2130969842};
    public static final int[] attrIdsLoW2 = {};
    public static final int[] attrIdsLoX2 = {16842804, 2130969011, 2130969012};
    public static final int[] attrIdsLoY2 = {};
    public static final int[] attrIdsLoZ2 = {};
    public static final int[] attrIdsUpA2 = {};
    public static final int[] attrIdsUpB2 = {};
    public static final int[] attrIdsUpC2 = {2130968883, 2130969598, 2130969599,
            2130969600, 2130969601};
    public static final int[] attrIdsUpD2 = {16842752, 16842970, 2130969518,
            2130969521, 2130969859};
    public static final int[] attrIdsUpE2 = {16842964, 2130968669, 2130968670};
    public static final int[] attrIdsUpF2 = {16842948};
    public static final int[] attrIdsUpG2 = {16842960, 16842994, 16842995};
    public static final int[] attrIdsUpH2 = {};
    public static final int[] attrIdsUpI2 = {};
    public static final int[] attrIdsUpJ2 = {2130968878};
    public static final int[] attrIdsUpK2 = {2130969927, 2130969928, 2130969929};
    /**
     * Thirteen consecutive values from 2130969930 to 2130969942.
     */
    public static final int[] attrIdsUpL2 = {2130969930, 2130969931, 2130969932,
            2130969933, 2130969934, 2130969935, 2130969936, 2130969937,
            2130969938, 2130969939, 2130969940, 2130969941, 2130969942};
    /**
     * This array, attrIdsUpN2 and attrIdsUpO2 split the range 2130969981 to 2130969989 between
     * them with no overlap. 981, 982, 984 and 987 fall here; 983, 985, 988 and 989 fall in
     * attrIdsUpN2; 986 falls in attrIdsUpO2.
     */
    public static final int[] attrIdsUpM2 = {2130969981, 2130969982, 2130969984,
            2130969987};
    public static final int[] attrIdsUpN2 = {2130969983, 2130969985, 2130969988,
            2130969989};
    /**
     * Holds only 2130969986, the one value of the 2130969981 to 2130969989 range that neither of
     * the two arrays above contains.
     */
    public static final int[] attrIdsUpO2 = {2130969986};
}

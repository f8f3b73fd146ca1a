// Stand-in for the OmRecorder library's own R class (the library is not served by any registry).
// A library's R ids are those of the app it is linked into; its app_name is the app's.
package omrecorder;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = com.gallaren.eskeef.R.string.app_name;

        private string() {
        }
    }
}

package uni.UNI162037A;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "uni.UNI162037A";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.1.9";
    public static final int VERSION_CODE = 119;
}

package sqip.internal;

/**
 * Base URLs of the payments API; a setting (system property "sqip.base_url" or setBaseUrl).
 */
public final class ConstantsModule {
    private static volatile String baseUrl = System.getProperty("sqip.base_url", "https://127.0.0.1/");

    private ConstantsModule() {
    }

    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    public static String provideBaseUrl() {
        return baseUrl;
    }

    public static String provideCardEntryBaseUrl() {
        return baseUrl;
    }
}

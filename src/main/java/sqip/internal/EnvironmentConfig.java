package sqip.internal;

public final class EnvironmentConfig {
    private EnvironmentConfig() {
    }

    /**
     * The payments API environment an application belongs to.
     */
    public enum Environment {
        PRODUCTION,
        SANDBOX,
        STAGING
    }
}

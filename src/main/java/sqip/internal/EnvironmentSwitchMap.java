/*
 * Maps each EnvironmentConfig.Environment ordinal to a case number: PRODUCTION to 1, SANDBOX to 2
 * and STAGING to 3. Any other constant, if there is one, stays at the array default of 0. A switch
 * reads the slot for a value's ordinal. The two arrays get identical contents, filled once in the
 * static initializer.
 */
package sqip.internal;

// Ordinal lookup tables used by switches over the environment enum.
public final class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$sqip$internal$EnvironmentConfig$Environment = new int[EnvironmentConfig.Environment.values().length];
    /**
     * Declared without an initializer; the static block assigns it after the first table is
     * filled.
     */
    public static final int[] $SwitchMap$sqip$internal$EnvironmentConfig$Environment$;

    static {
        $SwitchMap$sqip$internal$EnvironmentConfig$Environment[EnvironmentConfig.Environment.PRODUCTION.ordinal()] = 1;
        $SwitchMap$sqip$internal$EnvironmentConfig$Environment[EnvironmentConfig.Environment.SANDBOX.ordinal()] = 2;
        $SwitchMap$sqip$internal$EnvironmentConfig$Environment[EnvironmentConfig.Environment.STAGING.ordinal()] = 3;
        $SwitchMap$sqip$internal$EnvironmentConfig$Environment$ = new int[EnvironmentConfig.Environment.values().length];
        $SwitchMap$sqip$internal$EnvironmentConfig$Environment$[EnvironmentConfig.Environment.PRODUCTION.ordinal()] = 1;
        $SwitchMap$sqip$internal$EnvironmentConfig$Environment$[EnvironmentConfig.Environment.SANDBOX.ordinal()] = 2;
        $SwitchMap$sqip$internal$EnvironmentConfig$Environment$[EnvironmentConfig.Environment.STAGING.ordinal()] = 3;
    }
}

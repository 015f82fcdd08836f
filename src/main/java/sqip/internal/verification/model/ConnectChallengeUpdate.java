package sqip.internal.verification.model;

import kotlin.jvm.internal.Intrinsics;

import sqip.internal.verification.NudataVerification;

/**
 * Challenge update holding the challenge type and its nudata verification.
 */
public final class ConnectChallengeUpdate {
    private final ChallengeType type;
    private final NudataVerification nudataVerification;

    /**
     * Both arguments go through Intrinsics.checkParameterIsNotNull before either field is assigned.
     */
    public ConnectChallengeUpdate(ChallengeType type,
                                   NudataVerification nudata_verification) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(nudata_verification, "nudata_verification");
        this.type = type;
        this.nudataVerification = nudata_verification;
    }


    @Override public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ConnectChallengeUpdate ) {
                ConnectChallengeUpdate other = (ConnectChallengeUpdate)o;
                if (Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.nudataVerification,
                        other.nudataVerification)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Computes type hash * 31 + verification hash, and a null field adds 0. Enum hashCode is
     * identity based, so the result can differ between runs and should not be stored.
     */
    @Override public int hashCode() {
        ChallengeType challengeType = this.type;
        int result = (challengeType != null ? challengeType.hashCode() : 0) * 31;
        NudataVerification verification = this.nudataVerification;
        return result + (verification != null ? verification.hashCode() : 0);
    }

    @Override public String toString() {
        return "ConnectChallengeUpdate(type=" + this.type + ", nudata_verification=" + this.nudataVerification + ")";
    }
}

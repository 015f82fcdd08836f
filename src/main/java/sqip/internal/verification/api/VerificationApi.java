package sqip.internal.verification.api;

public interface VerificationApi extends sqip.internal.verification.request.VerificationApi {
}

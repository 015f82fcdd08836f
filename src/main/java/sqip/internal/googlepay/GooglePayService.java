package sqip.internal.googlepay;

import sqip.internal.device.GooglePayNonceService;

public interface GooglePayService extends GooglePayNonceService {
}

/*
 * Moshi bodies for the Google Pay nonce call: a NonceRequest nests a RequestInfo, which nests the
 * ClientContext token. The device profile may be null.
 */
package sqip.internal.device

import com.squareup.moshi.Json

/** The Google Pay nonce request body. */
internal data class NonceRequest(
  @Json(name = "idempotency_key") val idempotencyKey: String,
  @Json(name = "request_info") val requestInfo: RequestInfo,
  @Json(name = "device_profile") val deviceProfile: DeviceProfile?
)

internal data class RequestInfo(
  @Json(name = "request_id") val requestId: String,
  @Json(name = "client_context") val clientContext: ClientContext
)

internal data class ClientContext(val token: String)

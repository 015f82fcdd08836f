/*
 * Requests a card nonce for a Google Pay token and turns the server's reply into a NonceResult.
 * The Retrofit call is built once, when the object is constructed, with a new idempotency key,
 * request id and device profile. enqueue checks connectivity first and otherwise hands the call to
 * NonceCallback together with this object. parseResponse maps a successful body to
 * NonceResult.Success and an error body to a NonceResult.Error whose tag starts with
 * "google_pay_". Factory keeps the shared dependencies, so each new call needs only a token.
 */
package sqip.internal.device

import android.content.res.Resources
import com.squareup.moshi.JsonDataException
import nonce.Callback
import nonce.IdempotencyKey
import nonce.NonceCall
import nonce.NonceResult
import nonce.R
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Converter
import retrofit2.Response
import sqip.internal.CardConverter
import sqip.internal.DeviceInfoCollector
import sqip.internal.NetworkMonitor
import java.util.Locale
import java.util.UUID

/**
 * A [NonceCall] that requests a Google Pay card nonce, converting a Retrofit [Response] object
 * into a new result object.
 */
internal class GooglePayNonceCall(
  private val token: String,
  private val cardNonceErrorConverter: Converter<ResponseBody, ErrorBody>,
  private val nonceService: GooglePayNonceService,
  private val networkMonitor: NetworkMonitor,
  private val resources: Resources,
  private val deviceInfo: DeviceInfoCollector
) : NonceCall<NonceResult> {
  /**
   * Built eagerly in the initializer, so each instance owns exactly one Retrofit call; a Retrofit
   * Call can run only once, which is why retries go through clone.
   */
  private val nonceCall: Call<NonceResponse> = run {
    val idempotencyKey = IdempotencyKey.generate()
    val requestId = UUID.randomUUID().toString()

    val clientContext = ClientContext(token = token)
    val requestInfo = RequestInfo(requestId, clientContext)

    val deviceProfile = deviceInfo.collectDeviceInfo()

    nonceService.createNonce(
        NonceRequest(idempotencyKey = idempotencyKey,
            requestInfo = requestInfo,
            deviceProfile = deviceProfile
        )
    )
  }

  /**
   * Builds a new object instead of copying the call, so the clone gets a new idempotency key and
   * request id.
   */
  override fun clone() = GooglePayNonceCall(token, cardNonceErrorConverter, nonceService, networkMonitor, resources, deviceInfo)

  override fun enqueue(callback: Callback<NonceResult>) {
    // When offline, the callback gets the error synchronously on the calling thread and the
    // prepared call is never enqueued.
    if (!networkMonitor.isOnline()) {
      callback.onResult(noNetworkError())
      return
    }

    nonceCall.enqueue(NonceCallback(this, callback))
  }

  internal fun noNetworkError(): NonceResult.Error {
    return NonceResult.Error(
        NonceResult.Error.Code.NO_NETWORK,
        resources.getString(R.string.sqip_error_message_no_network),
        "google_pay_${NonceResult.Error.Code.NO_NETWORK.name.toLowerCase(Locale.US)}",
        resources.getString(R.string.sqip_error_message_no_network)
    )
  }

  /**
   * For example, tag "unexpected_json_error_response" becomes a USAGE_ERROR tagged
   * "google_pay_unexpected_json_error_response", and the tag is also formatted into the debug
   * message.
   */
  private fun unexpectedError(errorTag: String): NonceResult.Error {
    return developerError(
        errorTag,
        String.format(
            Locale.US, resources.getString(R.string.sqip_debug_message_unexpected), errorTag
        )
    )
  }

  private fun developerError(
    errorTag: String,
    debugMessage: String
  ): NonceResult.Error {
    return NonceResult.Error(
        NonceResult.Error.Code.USAGE_ERROR,
        String.format(resources.getString(R.string.sqip_developer_error_message), "google_pay_$errorTag"),
        "google_pay_$errorTag",
        debugMessage
    )
  }

  internal fun parseResponse(response: Response<NonceResponse>): NonceResult {
    return if (response.isSuccessful) {
      val nonceResponse = response.body()!!
      NonceResult.Success(nonceResponse.card_nonce, CardConverter.convert(nonceResponse.card))
    } else {
      val body = response.errorBody()!!

      // Only the first server error is used. An empty list makes first() throw
      // NoSuchElementException and malformed JSON throws JsonDataException; both return early from
      // parseResponse as unexpected errors.
      val squareError = try {
        cardNonceErrorConverter.convert(body)!!.errors.first()
      } catch (e: JsonDataException) {
        return unexpectedError("unexpected_json_error_response")
      } catch (e: NoSuchElementException) {
        return unexpectedError("unexpected_empty_response_error_list")
      }

      // UNSUPPORTED_CLIENT_VERSION is the only server code that gets its own result code; every
      // other code becomes a usage error.
      return if (squareError.codeAsEnum() == SquareError.Code.UNSUPPORTED_CLIENT_VERSION) {
        NonceResult.Error(
            NonceResult.Error.Code.UNSUPPORTED_SDK_VERSION,
            resources.getString(R.string.sqip_error_message_unsupported_client_version),
            "google_pay_${NonceResult.Error.Code.UNSUPPORTED_SDK_VERSION.name.toLowerCase(Locale.US)}",
            resources.getString(R.string.sqip_debug_message_unsupported_client_version)
        )
      } else {
        // Lowercasing with Locale.US keeps tags independent of the device locale: a code
        // "INVALID_REQUEST" yields tag "google_pay_invalid_request".
        developerError(squareError.code.toLowerCase(Locale.US), squareError.detail)
      }
    }
  }

  /**
   * Holds the dependencies that are the same for every call, so create needs only the token.
   */
  class Factory(private val cardNonceErrorConverter: Converter<ResponseBody, ErrorBody>,
    private val nonceService: GooglePayNonceService,
    private val networkMonitor: NetworkMonitor,
    private val resources: Resources,
    private val deviceInfo: DeviceInfoCollector
    ) {
      fun create(
          token: String
      ): GooglePayNonceCall {
        return GooglePayNonceCall(token, cardNonceErrorConverter, nonceService, networkMonitor, resources, deviceInfo)
      }
    }

  companion object
}

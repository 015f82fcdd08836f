package sqip.internal.device

import nonce.Callback
import nonce.NonceResult
import retrofit2.Call
import retrofit2.Response

/** Hands the Retrofit answer of a [GooglePayNonceCall] to its caller as a [NonceResult]. */
internal class NonceCallback(
  private val call: GooglePayNonceCall,
  private val callback: Callback<NonceResult>
) : retrofit2.Callback<NonceResponse> {
  override fun onResponse(retrofitCall: Call<NonceResponse>, response: Response<NonceResponse>) {
    callback.onResult(call.parseResponse(response))
  }

  override fun onFailure(retrofitCall: Call<NonceResponse>, t: Throwable) {
    callback.onResult(call.noNetworkError())
  }
}

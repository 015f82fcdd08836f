/*
 * Success body; ApiClient.parse accepts it only when both fields are non-null.
 */
package sqip.internal.device;

public final class CardNonceResponse {
    public String card_nonce;
    public ApiCard card;
}

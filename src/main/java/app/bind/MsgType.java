package app.bind;

/**
 * Message types under the names the 3DS client uses.
 */
public final class MsgType {

    public static final MessageType C_RES = MessageType.CHALLENGE_RESPONSE;

    private MsgType() {
    }
}

/*
 * Keeps one shared MessageType per registered code string and hands it back from fromValue; any
 * other code comes back as a fresh object that is never added to the lookup map.
 */
package app.bind;

import app.bind.core.StatusCode;
import app.bind.core.Texts;
import java.util.HashMap;
import java.util.Map;

public final class MessageType extends StatusCode<MessageType> {

    /**
     * Must stay declared above the constants: static fields initialize in source order, so moving
     * it below would leave it null when their constructors call put.
     */
    private static final Map<String, MessageType> instances = new HashMap<>();

    public static final MessageType AUTH_REQUEST = new MessageType("AReq", true);
    public static final MessageType AUTH_RESPONSE = new MessageType("ARes", true);
    public static final MessageType CHALLENGE_REQUEST = new MessageType("CReq", true);
    public static final MessageType CHALLENGE_RESPONSE = new MessageType("CRes", true);
    public static final MessageType PREAUTH_REQUEST = new MessageType("PReq", true);
    public static final MessageType PREAUTH_RESPONSE = new MessageType("PRes", true);
    public static final MessageType RESULT_REQUEST = new MessageType("RReq", true);
    public static final MessageType RESULT_RESPONSE = new MessageType("RRes", true);
    public static final MessageType ERROR = new MessageType("Erro", true);

    private MessageType(String value, boolean registered) {
        super(value, instances, registered);
        if (registered) {
            instances.put(value, this);
        }
    }

    /**
     * Null gives null because no null key is ever stored, and "AReq" gives AUTH_REQUEST. Anything
     * else gets a new instance on every call, including a non-String object, since it never equals
     * the String keys.
     */
    public static MessageType fromValue(Object value) {
        if (value == null || instances.containsKey(value)) {
            return instances.get(value);
        }

        return new MessageType(Texts.asText(value), false);
    }

}

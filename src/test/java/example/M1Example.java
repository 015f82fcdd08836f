/*
 * Takes a message kind from the first arg and the JSON from the rest. Gson parses the JSON into a
 * map, and the matching message type is built from it. Any kind other than version, ares or result
 * is read as an error message. A parse failure prints the exception message and stops. Otherwise
 * print walks the field rules, recursing into nested messages and skipping null values, and the
 * validity or the violations follow.
 */
package example;

import app.bind.AccountRequest;
import app.bind.AuthenticationRequest;
import app.bind.CallbackRecord;
import app.bind.ErrorMessage;
import app.bind.core.FieldRuleBase;
import com.google.gson.Gson;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;
import sdk.threeds.bind.errors.MessageParseException;

/**
 * M1: args are the message (version, ares, result or erro) and its JSON. Parses it as the 3DS
 * client does and prints each field, then the violations.
 */
public class M1Example {

    @SuppressWarnings("unchecked")
    public static void run(String[] args) {
        // Joining the remaining args with spaces undoes the split on spaces that ExampleMain
        // applies to the argument string.
        Map<String, Object> map = new Gson().fromJson(String.join(" ", Arrays.copyOfRange(args, 1, args.length)), Map.class);
        FieldRuleBase message;
        try {
            switch (args[0]) {
                case "version": message = AuthenticationRequest.fromMap(map); break;
                case "ares": message = AccountRequest.fromMap(map); break;
                case "result": message = CallbackRecord.fromMap(map); break;
                default: message = ErrorMessage.fromMap(map);
            }
        } catch (MessageParseException e) {
            System.out.println("MessageParseException: " + e.getMessage());
            return;
        }
        System.out.println(message.getClass().getSimpleName());
        print(message, "  ");
        System.out.println(message.isValid() ? "valid" : "violations: " + message.validate().getViolations());
    }

    private static void print(FieldRuleBase message, String indent) {
        // A TreeSet sorts the keys, so fields always print in name order.
        for (String key : new TreeSet<>(message.getFieldRules().keySet())) {
            Object value = message.getFieldRules().get(key).getGetter().apply(message);
            if (value instanceof FieldRuleBase) {
                System.out.println(indent + key + ":");
                print((FieldRuleBase) value, indent + "  ");
            } else if (value != null) {
                System.out.println(indent + key + " = " + value);
            }
        }
    }
}

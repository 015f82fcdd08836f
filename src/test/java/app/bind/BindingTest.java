/*
 * Supplies JSON helpers shared by the binding tests and checks how validate reports empty fields
 * versus absent ones.
 */
package app.bind;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class BindingTest {

    @SuppressWarnings("unchecked")
    static Map<String, Object> json(final String text) {
        // Parses JSON into a raw Map, the form fromMap takes; Gson returns JSON numbers in such a
        // map as Double.
        return new Gson().fromJson(text, Map.class);
    }

    static List<String> sorted(final List<String> list) {
        final List<String> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }

    @Test
    public void lengthAndRequiredViolations() {
        assertEquals(Collections.singletonList("errorMessage:MIN_LENGTH"),
                ErrorDetails.fromMap(json("{\"errorCode\":\"201\",\"errorMessage\":\"\"}")).validate().getViolations());
        final ErrorMessage error = ErrorMessage.fromMap(json("{\"errorComponent\":\"S\",\"errorDescription\":\"d\",\"errorDetail\":\"\"}"));
        // The absent errorCode reports ALLOW_EMPTY while the present but empty errorDetail reports
        // MIN_LENGTH; sorting makes the comparison independent of violation order.
        assertEquals(Arrays.asList("errorCode:ALLOW_EMPTY", "errorDetail:MIN_LENGTH"), sorted(error.validate().getViolations()));
    }
}

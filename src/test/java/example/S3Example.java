package example;

import com.privador.android.sdk.ReplyCheck;

import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * S3: an ACS reply (a JSON file given as the first argument, or a sample CRes) sent as JWE, or as
 * plain JSON with the argument "json", parsed and validated by the SDK.
 */
public final class S3Example {

    public static void run(String[] args) throws Exception {
        List<String> list = Arrays.asList(args);
        String json = null;
        for (String a : list) {
            if (!a.equals("json")) {
                json = new String(Files.readAllBytes(Paths.get(a)), StandardCharsets.UTF_8);
            }
        }
        if (json == null) {
            json = "{\"messageType\":\"CRes\",\"messageVersion\":\"2.1.0\","
                    + "\"sdkTransID\":\"" + UUID.randomUUID() + "\",\"threeDSServerTransID\":\"" + UUID.randomUUID()
                    + "\",\"acsTransID\":\"" + UUID.randomUUID() + "\",\"acsCounterAtoS\":\"000\","
                    + "\"challengeCompletionInd\":\"N\",\"acsUiType\":\"01\",\"challengeInfoHeader\":\"Verify\","
                    + "\"challengeInfoText\":\"Enter the code we sent\",\"challengeInfoLabel\":\"Code\","
                    + "\"submitAuthenticationLabel\":\"Submit\"}";
        }
        System.out.println("reply: " + json);
        System.out.println(ReplyCheck.run(RuntimeEnvironment.getApplication(), json, !list.contains("json")));
    }
}

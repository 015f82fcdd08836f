/*
 * Parses 3DS server messages from JSON maps with each type's fromMap, then checks the typed
 * getters, the mapping of codes to enum constants, and the violations validate reports as
 * field:RULE strings, nested ones as parent.child:RULE. Malformed or missing values become
 * violations, while a JSON value of the wrong type makes fromMap itself throw.
 */
package app.bind;

import static app.bind.BindingTest.json;
import static app.bind.BindingTest.sorted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import sdk.threeds.bind.errors.MessageParseException;

/**
 * The 3DS server messages as the client parses them.
 */
public class MessagesTest {

    static final String SERVER_ID = "8a880dc0-d2d2-4067-bcb1-b08d1690b26e";
    static final String ACS_ID = "d7c1ee99-9478-44a6-b1f2-391e29c6b340";
    /**
     * Transaction-id fields shared by several messages; the trailing comma lets a test append
     * further fields directly after them.
     */
    static final String IDS = "\"threeDSServerTransID\":\"" + SERVER_ID + "\",\"acsTransID\":\"" + ACS_ID + "\","
            + "\"dsTransID\":\"f25084f0-5b16-4c0a-ae5d-b24808a95e4b\",\"sdkTransID\":\"b2385523-a66c-4907-ac3c-91848e8c0067\",";
    /**
     * Has no closing brace: each ARes test appends its own fields and the brace.
     */
    static final String ARES = "{" + IDS + "\"messageType\":\"ARes\",\"messageVersion\":\"2.1.0\",\"acsReferenceNumber\":\"ACS-REF-1\",";

    @Test
    public void versionResponse() {
        final AuthenticationRequest svRes = AuthenticationRequest.fromMap(json("{\"threeDSServerTransID\":\"" + SERVER_ID + "\","
                + "\"threeDSServerStartVersion\":\"2.1.0\",\"threeDSServerEndVersion\":\"2.2.0\",\"acsStartProtocolVersion\":\"2.1.0\","
                + "\"acsEndProtocolVersion\":\"2.2.0\",\"dsStartProtocolVersion\":\"2.1.0\",\"dsEndProtocolVersion\":\"2.2.0\","
                + "\"threeDSMethodURL\":\"https://acs.test/method\",\"dsIdentifier\":\"A000000003\","
                + "\"messageExtension\":[{\"id\":\"ext-1\",\"name\":\"Extension\",\"criticalityIndicator\":false,\"data\":{\"k\":\"v\"}}]}"));
        // The violation list is the assertion message, so a failure names the offending fields.
        assertTrue(svRes.validate().getViolations().toString(), svRes.isValid());
        assertTrue(svRes.hasDsIdentifier());
        assertEquals("A000000003", svRes.getDsIdentifier());
        assertEquals(SERVER_ID, svRes.getThreeDSServerTransID().getValue());
        assertEquals("https://acs.test/method", svRes.getThreeDSMethodURL().getValue().toString());
        assertEquals("Extension", svRes.getMessageExtensions().get(0).getName());
    }

    @Test
    public void nestedListViolations() {
        // new char[65] holds 65 '\0' characters, which replace turns into a 65-character name of
        // 'n'; the loop then adds ten short entries, making 11 in all.
        final StringBuilder extensions = new StringBuilder("{\"id\":\"x\",\"name\":\"" + new String(new char[65]).replace('\0', 'n') + "\"}");
        for (int i = 0; i < 10; i++) {
            extensions.append(",{\"id\":\"e").append(i).append("\",\"name\":\"n\"}");
        }
        final AuthenticationRequest svRes = AuthenticationRequest.fromMap(json("{\"dsIdentifier\":\"A000000003\",\"messageExtension\":[" + extensions + "]}"));
        // One message yields three violations: the long name under the nested path
        // messageExtension.name, the 11-entry list itself, and the absent threeDSServerTransID;
        // the valid dsIdentifier adds none.
        assertEquals(Arrays.asList("messageExtension.name:MAX_LENGTH", "messageExtension:MAX_LENGTH", "threeDSServerTransID:ALLOW_EMPTY"),
                sorted(svRes.validate().getViolations()));
    }

    @Test
    public void frictionlessARes() {
        final AccountRequest aRes = AccountRequest.fromMap(json(ARES + "\"transStatus\":\"Y\",\"eci\":\"05\","
                + "\"authenticationValue\":\"MTIzNDU2Nzg5MDEyMzQ1Njc4OTA=\",\"authenticationType\":\"02\"}"));
        assertTrue(aRes.validate().getViolations().toString(), aRes.isValid());
        assertSame(TransStatus.STATUS_Y, aRes.getTransStatus());
        // Here transStatus is Y and isChallengeRequired is false; the next test sends C and
        // expects true.
        assertFalse(aRes.isChallengeRequired());
        assertEquals(ACS_ID, aRes.getAcsTransID().getValue());
        assertEquals(SERVER_ID, aRes.getThreeDSServerTransID().getValue());
    }

    @Test
    public void challengeARes() {
        final AccountRequest aRes = AccountRequest.fromMap(json(ARES + "\"transStatus\":\"C\",\"acsChallengeMandated\":\"Y\","
                + "\"acsURL\":\"https://acs.test/challenge\",\"acsSignedContent\":\"eyJhbGciOiJQUzI1NiJ9.e30.c2ln\","
                + "\"acsRenderingType\":{\"acsInterface\":\"01\",\"acsUiTemplate\":\"01\"}}"));
        assertTrue(aRes.validate().getViolations().toString(), aRes.isValid());
        assertSame(TransStatus.STATUS_C, aRes.getTransStatus());
        assertTrue(aRes.isChallengeRequired());
        assertEquals("eyJhbGciOiJQUzI1NiJ9.e30.c2ln", aRes.getAcsSignedContent());
        assertEquals("ACS-REF-1", aRes.getAcsReferenceNumber());
        // acsRenderingType is a nested JSON object parsed into its own type with its own getters.
        assertEquals("01", aRes.getAcsRenderingType().getAcsUiTemplate());
    }

    @Test
    public void finalResult() {
        // challengeResponse is parsed as a nested message, so its transStatus and its issuerImage
        // URL are read through that message's own getters.
        final CallbackRecord result = CallbackRecord.fromMap(json("{\"transStatus\":\"Y\",\"threeDSServerTransID\":\"" + SERVER_ID + "\","
                + "\"challengeResponse\":{\"messageType\":\"CRes\",\"transStatus\":\"Y\",\"challengeCompletionInd\":\"Y\","
                + "\"sdkTransID\":\"b2385523-a66c-4907-ac3c-91848e8c0067\",\"issuerImage\":{\"medium\":\"https://acs.test/m.png\"}}}"));
        assertTrue(result.validate().getViolations().toString(), result.isValid());
        assertSame(TransStatus.STATUS_Y, result.getTransStatus());
        assertSame(TransStatus.STATUS_Y, result.getChallengeResponse().getTransStatus());
        // The value Y of challengeCompletionInd maps to ColorValue.YES.
        assertSame(ColorValue.YES, result.getChallengeResponse().getChallengeCompletionInd());
        assertEquals("https://acs.test/m.png", result.getChallengeResponse().getIssuerImage().getMedium().getValue().toString());
    }

    @Test
    public void erro() {
        // IDS gives this error message the shared transaction ids; errorMessageType names the
        // message that failed, here CReq, which maps to CHALLENGE_REQUEST, while messageType Erro
        // maps to ERROR.
        final ErrorMessage error = ErrorMessage.fromMap(json("{" + IDS + "\"errorCode\":\"203\",\"errorComponent\":\"A\","
                + "\"errorDescription\":\"Data element not in the required format\",\"errorDetail\":\"sdkMaxTimeout\","
                + "\"errorMessageType\":\"CReq\",\"messageType\":\"Erro\",\"messageVersion\":\"2.1.0\"}"));
        assertTrue(error.validate().getViolations().toString(), error.isValid());
        assertSame(ErrorCode.CODE_203, error.getErrorCode());
        assertSame(Category.CODE_A, error.getErrorComponent());
        assertSame(MessageType.ERROR, error.getMessageType());
        assertSame(MessageType.CHALLENGE_REQUEST, error.getErrorMessageType());
        assertEquals(ACS_ID, error.getAcsTransID().getValue());
        assertEquals(SERVER_ID, error.getThreeDSServerTransID().getValue());
    }

    @Test
    public void invalidARes() {
        // Each field is either malformed or absent, and each gives one violation: not-a-uuid, 2.1,
        // no url and X give FORMAT, the three-digit eci 005 gives MAX_LENGTH, and the absent
        // dsTransID, sdkTransID and transStatus give ALLOW_EMPTY.
        final AccountRequest aRes = AccountRequest.fromMap(json("{\"threeDSServerTransID\":\"not-a-uuid\",\"acsTransID\":\"" + ACS_ID + "\","
                + "\"messageType\":\"ARes\",\"messageVersion\":\"2.1\",\"acsURL\":\"no url\",\"eci\":\"005\",\"acsChallengeMandated\":\"X\"}"));
        assertEquals(Arrays.asList("acsChallengeMandated:FORMAT", "acsURL:FORMAT", "dsTransID:ALLOW_EMPTY", "eci:MAX_LENGTH",
                "messageVersion:FORMAT", "sdkTransID:ALLOW_EMPTY", "threeDSServerTransID:FORMAT", "transStatus:ALLOW_EMPTY"),
                sorted(aRes.validate().getViolations()));
    }

    @Test(expected = MessageParseException.class)
    public void wrongTypeInARes() {
        // acsOperatorID arrives from Gson as a number rather than a string; this fails inside
        // fromMap with MessageParseException instead of being collected by validate.
        AccountRequest.fromMap(json(ARES + "\"transStatus\":\"Y\",\"acsOperatorID\":7}"));
    }
}

package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.FieldRuleSource;
import app.bind.core.RuleRegistryBase;
import app.bind.core.ValidationMode;
import app.bind.core.ValidationTarget;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.ConstraintType;
import app.bind.core.validation.rules.RuleSet;
import app.bind.core.validation.rules.RuleSet.Constraint.ConstraintBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the challenge message fields and exposes, through getFieldRules, one shared table of
 * per-key rule sets. Each rule set pairs a getter, setter and converter rule object (given to
 * withSetter, withGetter and withChecker in that order) with a format and a list of constraints,
 * and every key registered here is marked optional.
 */
public class ChallengeConfig extends RuleRegistryBase implements FieldRuleSource {
    /**
     * Static and shared by every instance, and filled once during class initialization. The map is
     * a HashMap, so iterating it does not follow the order in which the keys are put below.
     */
    protected static final Map<String, RuleSet<FieldRule>> RULES = new HashMap<>();

    private String acsTransId;
    private StringField uiCustomization;
    private String sdkAppId;
    private TransStatus deviceInfo;
    private String acsReferenceNumber;
    private String acsOperatorId;
    private String dsReferenceNumber;
    private String threeDsServerUrl;
    private MessageAddress authRequest;
    private ElementValue messageHandler;
    private String cardholderInfo;
    private ColorValue transactionData;
    private String merchantId;
    private String merchantName;
    private String purchaseAmount;
    private ColorValue secondaryTransactionData;
    private List<Object> messageExtensions;
    private String billingAddress;
    private String shippingAddress;
    private SecurityTier browserInfo;
    private MessageType threeDsRequestorInfo;
    private UrlField authenticationInfo;
    private String customerEmail;
    private String customerPhone;
    private SecurityTier sdkInfo;

    // Rules for each message key, added on top of the inherited base rules.
    static {
        // This copy must run before any put below. put replaces an existing entry, so a key that
        // appears both in BASE_RULES and here ends up with the rule set defined here. Moving this
        // line to the end would let the base entries overwrite those rule sets instead. Superclass
        // initialization finishes before this block runs, so BASE_RULES holds whatever
        // RuleRegistryBase's initialization left in it.
        RULES.putAll(BASE_RULES);
        // Each local map variable in this block is the same object as RULES, not a copy. Writing
        // through any of them changes the shared table.
        Map<String, RuleSet<FieldRule>> acsCounterAtoSRules = RULES;
        RuleSet acsCounterAtoSRuleSet = new RuleSet();
        acsCounterAtoSRuleSet.withSetter(new AcsCounterAtoSRule1());
        acsCounterAtoSRuleSet.withGetter(new AcsCounterAtoSRule2());
        acsCounterAtoSRuleSet.withChecker(new AcsCounterAtoSRule3());
        acsCounterAtoSRuleSet.optional();
        acsCounterAtoSRuleSet.withFormat(ValidationMode.TEXT);
        ConstraintBuilder acsCounterAtoSConstraint = new ConstraintBuilder();
        acsCounterAtoSConstraint.type(RuleSet.FieldType.STRING);
        acsCounterAtoSConstraint.source(RuleSet.ValueSource.T);
        // This is the only key in this block that uses a LENGTH option rather than MIN_LENGTH and
        // MAX_LENGTH, with the value 3.
        acsCounterAtoSConstraint.option(ConstraintType.LENGTH, 3);
        acsCounterAtoSRuleSet.addConstraint(acsCounterAtoSConstraint.build());
        ConstraintBuilder acsCounterAtoSConstraint1 = new ConstraintBuilder();
        acsCounterAtoSConstraint1.type(RuleSet.FieldType.OBJECT);
        acsCounterAtoSConstraint1.source(RuleSet.ValueSource.THIS);
        acsCounterAtoSRuleSet.addConstraint(acsCounterAtoSConstraint1.build());
        // Keys are matched as exact, case-sensitive strings. The key used for lookup is this
        // string literal, not the name of the rule classes.
        acsCounterAtoSRules.put("acsCounterAtoS", acsCounterAtoSRuleSet);
        Map<String, RuleSet<FieldRule>> acsHTMLRules = RULES;
        RuleSet acsHTMLRuleSet = new RuleSet();
        acsHTMLRuleSet.withSetter(new AcsHtmlRule1());
        acsHTMLRuleSet.withGetter(new AcsHtmlRule2());
        acsHTMLRuleSet.withChecker(new AcsHtmlRule3());
        acsHTMLRuleSet.optional();
        // This key's format comes from ValidationTarget, while the plain text keys use
        // ValidationMode. Both enums are passed to the same withFormat call.
        acsHTMLRuleSet.withFormat(ValidationTarget.HTML);
        ConstraintBuilder acsHTMLConstraint = new ConstraintBuilder();
        acsHTMLConstraint.type(RuleSet.FieldType.OBJECT);
        acsHTMLConstraint.source(RuleSet.ValueSource.T);
        // For this key the T constraint allows a length between 1 and 100000, the widest range in
        // the table. A label key by comparison is bounded by 1 and 45.
        acsHTMLConstraint.option(ConstraintType.MAX_LENGTH, 100000);
        acsHTMLConstraint.option(ConstraintType.MIN_LENGTH, 1);
        acsHTMLRuleSet.addConstraint(acsHTMLConstraint.build());
        ConstraintBuilder acsHTMLConstraint1 = new ConstraintBuilder();
        acsHTMLConstraint1.type(RuleSet.FieldType.OBJECT);
        acsHTMLConstraint1.source(RuleSet.ValueSource.THIS);
        acsHTMLRuleSet.addConstraint(acsHTMLConstraint1.build());
        // The key here is spelled "acsHTML", while its rule classes are named AcsHtml. A lookup
        // must use the upper-case spelling.
        acsHTMLRules.put("acsHTML", acsHTMLRuleSet);
        // This rule set and the others built with a single THIS constraint carry no length option.
        // Their only check in this block is the OBJECT type plus whatever their format and checker
        // enforce.
        RuleSet acsUiTypeRuleSet = new RuleSet();
        acsUiTypeRuleSet.withSetter(new AcsUiTypeRule1());
        acsUiTypeRuleSet.withGetter(new AcsUiTypeRule2());
        acsUiTypeRuleSet.withChecker(new AcsUiTypeRule3());
        acsUiTypeRuleSet.optional();
        acsUiTypeRuleSet.withFormat(ValidationTarget.UI_TYPE);
        ConstraintBuilder acsUiTypeConstraint = new ConstraintBuilder();
        acsUiTypeConstraint.type(RuleSet.FieldType.OBJECT);
        acsUiTypeConstraint.source(RuleSet.ValueSource.THIS);
        acsUiTypeRuleSet.addConstraint(acsUiTypeConstraint.build());
        RULES.put("acsUiType", acsUiTypeRuleSet);
        Map<String, RuleSet<FieldRule>> challengeAddInfoRules = RULES;
        RuleSet challengeAddInfoRuleSet = new RuleSet();
        challengeAddInfoRuleSet.withSetter(new ChallengeAddInfoRule1());
        challengeAddInfoRuleSet.withGetter(new ChallengeAddInfoRule2());
        challengeAddInfoRuleSet.withChecker(new ChallengeAddInfoRule3());
        challengeAddInfoRuleSet.optional();
        challengeAddInfoRuleSet.withFormat(ValidationMode.TEXT);
        ConstraintBuilder challengeAddInfoConstraint = new ConstraintBuilder();
        challengeAddInfoConstraint.type(RuleSet.FieldType.STRING);
        challengeAddInfoConstraint.source(RuleSet.ValueSource.T);
        // This key sets a MAX_LENGTH of 256 with no MIN_LENGTH, unlike the label and text keys
        // that pair a maximum with a minimum of 1.
        challengeAddInfoConstraint.option(ConstraintType.MAX_LENGTH, 256);
        challengeAddInfoRuleSet.addConstraint(challengeAddInfoConstraint.build());
        ConstraintBuilder challengeAddInfoConstraint1 = new ConstraintBuilder();
        challengeAddInfoConstraint1.type(RuleSet.FieldType.OBJECT);
        challengeAddInfoConstraint1.source(RuleSet.ValueSource.THIS);
        challengeAddInfoRuleSet.addConstraint(challengeAddInfoConstraint1.build());
        challengeAddInfoRules.put("challengeAddInfo", challengeAddInfoRuleSet);
        RuleSet challengeCompletionIndRuleSet = new RuleSet();
        challengeCompletionIndRuleSet.withSetter(new ChallengeCompletionIndRule1());
        challengeCompletionIndRuleSet.withGetter(new ChallengeCompletionIndRule2());
        challengeCompletionIndRuleSet.withChecker(new ChallengeCompletionIndRule3());
        challengeCompletionIndRuleSet.optional();
        challengeCompletionIndRuleSet.withFormat(ValidationTarget.INDICATOR);
        ConstraintBuilder challengeCompletionIndConstraint = new ConstraintBuilder();
        challengeCompletionIndConstraint.type(RuleSet.FieldType.OBJECT);
        challengeCompletionIndConstraint.source(RuleSet.ValueSource.THIS);
        challengeCompletionIndRuleSet.addConstraint(challengeCompletionIndConstraint.build());
        RULES.put("challengeCompletionInd", challengeCompletionIndRuleSet);
        Map<String, RuleSet<FieldRule>> challengeInfoHeaderRules = RULES;
        RuleSet challengeInfoHeaderRuleSet = new RuleSet();
        challengeInfoHeaderRuleSet.withSetter(new ChallengeInfoHeaderRule1());
        challengeInfoHeaderRuleSet.withGetter(new ChallengeInfoHeaderRule2());
        challengeInfoHeaderRuleSet.withChecker(new ChallengeInfoHeaderRule3());
        challengeInfoHeaderRuleSet.optional();
        challengeInfoHeaderRuleSet.withFormat(ValidationMode.TEXT);
        ConstraintBuilder challengeInfoHeaderConstraint = new ConstraintBuilder();
        challengeInfoHeaderConstraint.type(RuleSet.FieldType.STRING);
        challengeInfoHeaderConstraint.source(RuleSet.ValueSource.T);
        // Header, label and button keys share the bounds of 1 and 45. Body text keys use 256, or
        // 350 for challengeInfoText, so a 46-character header falls outside its bound while the
        // same string fits an info text.
        challengeInfoHeaderConstraint.option(ConstraintType.MAX_LENGTH, 45);
        challengeInfoHeaderConstraint.option(ConstraintType.MIN_LENGTH, 1);
        challengeInfoHeaderRuleSet.addConstraint(challengeInfoHeaderConstraint.build());
        ConstraintBuilder challengeInfoHeaderConstraint1 = new ConstraintBuilder();
        challengeInfoHeaderConstraint1.type(RuleSet.FieldType.OBJECT);
        challengeInfoHeaderConstraint1.source(RuleSet.ValueSource.THIS);
        challengeInfoHeaderRuleSet.addConstraint(challengeInfoHeaderConstraint1.build());
        challengeInfoHeaderRules.put("challengeInfoHeader", challengeInfoHeaderRuleSet);
        Map<String, RuleSet<FieldRule>> challengeInfoLabelRules = RULES;
        RuleSet challengeInfoLabelRuleSet = new RuleSet();
        challengeInfoLabelRuleSet.withSetter(new ChallengeInfoLabelRule1());
        challengeInfoLabelRuleSet.withGetter(new ChallengeInfoLabelRule2());
        challengeInfoLabelRuleSet.withChecker(new ChallengeInfoLabelRule3());
        challengeInfoLabelRuleSet.optional();
        challengeInfoLabelRuleSet.withFormat(ValidationMode.TEXT);
        ConstraintBuilder challengeInfoLabelConstraint = new ConstraintBuilder();
        challengeInfoLabelConstraint.type(RuleSet.FieldType.STRING);
        challengeInfoLabelConstraint.source(RuleSet.ValueSource.T);
        challengeInfoLabelConstraint.option(ConstraintType.MAX_LENGTH, 45);
        challengeInfoLabelConstraint.option(ConstraintType.MIN_LENGTH, 1);
        challengeInfoLabelRuleSet.addConstraint(challengeInfoLabelConstraint.build());
        ConstraintBuilder challengeInfoLabelConstraint1 = new ConstraintBuilder();
        challengeInfoLabelConstraint1.type(RuleSet.FieldType.OBJECT);
        challengeInfoLabelConstraint1.source(RuleSet.ValueSource.THIS);
        challengeInfoLabelRuleSet.addConstraint(challengeInfoLabelConstraint1.build());
        challengeInfoLabelRules.put("challengeInfoLabel", challengeInfoLabelRuleSet);
        Map<String, RuleSet<FieldRule>> challengeInfoTextRules = RULES;
        RuleSet challengeInfoTextRuleSet = new RuleSet();
        challengeInfoTextRuleSet.withSetter(new ChallengeInfoTextRule1());
        challengeInfoTextRuleSet.withGetter(new ChallengeInfoTextRule2());
        challengeInfoTextRuleSet.withChecker(new ChallengeInfoTextRule3());
        challengeInfoTextRuleSet.optional();
        challengeInfoTextRuleSet.withFormat(ValidationMode.TEXT);
        ConstraintBuilder challengeInfoTextConstraint = new ConstraintBuilder();
        challengeInfoTextConstraint.type(RuleSet.FieldType.STRING);
        challengeInfoTextConstraint.source(RuleSet.ValueSource.T);
        challengeInfoTextConstraint.option(ConstraintType.MAX_LENGTH, 350);
        challengeInfoTextConstraint.option(ConstraintType.MIN_LENGTH, 1);
        challengeInfoTextRuleSet.addConstraint(challengeInfoTextConstraint.build());
        ConstraintBuilder challengeInfoTextConstraint1 = new ConstraintBuilder();
        challengeInfoTextConstraint1.type(RuleSet.FieldType.OBJECT);
        challengeInfoTextConstraint1.source(RuleSet.ValueSource.THIS);
        challengeInfoTextRuleSet.addConstraint(challengeInfoTextConstraint1.build());
        challengeInfoTextRules.put("challengeInfoText", challengeInfoTextRuleSet);
        RuleSet challengeInfoTextIndicatorRuleSet = new RuleSet();
        challengeInfoTextIndicatorRuleSet.withSetter(new ChallengeInfoTextIndicatorRule1());
        challengeInfoTextIndicatorRuleSet.withGetter(new ChallengeInfoTextIndicatorRule2());
        challengeInfoTextIndicatorRuleSet.withChecker(new ChallengeInfoTextIndicatorRule3());
        challengeInfoTextIndicatorRuleSet.optional();
        challengeInfoTextIndicatorRuleSet.withFormat(ValidationTarget.INDICATOR);
        ConstraintBuilder challengeInfoTextIndicatorConstraint = new ConstraintBuilder();
        challengeInfoTextIndicatorConstraint.type(RuleSet.FieldType.OBJECT);
        challengeInfoTextIndicatorConstraint.source(RuleSet.ValueSource.THIS);
        challengeInfoTextIndicatorRuleSet.addConstraint(challengeInfoTextIndicatorConstraint.build());
        RULES.put("challengeInfoTextIndicator", challengeInfoTextIndicatorRuleSet);
        Map<String, RuleSet<FieldRule>> challengeSelectInfoRules = RULES;
        RuleSet challengeSelectInfoRuleSet = new RuleSet();
        challengeSelectInfoRuleSet.withSetter(new ChallengeSelectInfoRule1());
        challengeSelectInfoRuleSet.withGetter(new ChallengeSelectInfoRule2());
        challengeSelectInfoRuleSet.withChecker(new ChallengeSelectInfoRule3());
        challengeSelectInfoRuleSet.optional();
        // This is the only key with the LIST format. Its THIS constraint below is typed ARRAY,
        // where every other key uses OBJECT.
        challengeSelectInfoRuleSet.withFormat(ValidationMode.LIST);
        ConstraintBuilder challengeSelectInfoConstraint = new ConstraintBuilder();
        challengeSelectInfoConstraint.type(RuleSet.FieldType.OBJECT);
        challengeSelectInfoConstraint.source(RuleSet.ValueSource.T);
        // The ALLOW_EMPTY option takes an object rather than a number. Here it is attached to the
        // T constraint, whereas for messageType it sits on the THIS constraint.
        challengeSelectInfoConstraint.option(ConstraintType.ALLOW_EMPTY, new ChallengeSelectInfoAllowEmpty());
        challengeSelectInfoRuleSet.addConstraint(challengeSelectInfoConstraint.build());
        ConstraintBuilder challengeSelectInfoConstraint1 = new ConstraintBuilder();
        challengeSelectInfoConstraint1.type(RuleSet.FieldType.ARRAY);
        challengeSelectInfoConstraint1.source(RuleSet.ValueSource.THIS);
        challengeSelectInfoRuleSet.addConstraint(challengeSelectInfoConstraint1.build());
        challengeSelectInfoRules.put("challengeSelectInfo", challengeSelectInfoRuleSet);
        Map<String, RuleSet<FieldRule>> expandInfoLabelRules = RULES;
        RuleSet expandInfoLabelRuleSet = new RuleSet();
        expandInfoLabelRuleSet.withSetter(new ExpandInfoLabelRule1());
        expandInfoLabelRuleSet.withGetter(new ExpandInfoLabelRule2());
        expandInfoLabelRuleSet.withChecker(new ExpandInfoLabelRule3());
        expandInfoLabelRuleSet.optional();
        expandInfoLabelRuleSet.withFormat(ValidationMode.TEXT);
        ConstraintBuilder expandInfoLabelConstraint = new ConstraintBuilder();
        expandInfoLabelConstraint.type(RuleSet.FieldType.STRING);
        expandInfoLabelConstraint.source(RuleSet.ValueSource.T);
        expandInfoLabelConstraint.option(ConstraintType.MAX_LENGTH, 45);
        expandInfoLabelConstraint.option(ConstraintType.MIN_LENGTH, 1);
        expandInfoLabelRuleSet.addConstraint(expandInfoLabelConstraint.build());
        ConstraintBuilder expandInfoLabelConstraint1 = new ConstraintBuilder();
        expandInfoLabelConstraint1.type(RuleSet.FieldType.OBJECT);
        expandInfoLabelConstraint1.source(RuleSet.ValueSource.THIS);
        expandInfoLabelRuleSet.addConstraint(expandInfoLabelConstraint1.build());
        expandInfoLabelRules.put("expandInfoLabel", expandInfoLabelRuleSet);
        Map<String, RuleSet<FieldRule>> expandInfoTextRules = RULES;
        RuleSet expandInfoTextRuleSet = new RuleSet();
        expandInfoTextRuleSet.withSetter(new ExpandInfoTextRule1());
        expandInfoTextRuleSet.withGetter(new ExpandInfoTextRule2());
        expandInfoTextRuleSet.withChecker(new ExpandInfoTextRule3());
        expandInfoTextRuleSet.optional();
        expandInfoTextRuleSet.withFormat(ValidationMode.TEXT);
        ConstraintBuilder expandInfoTextConstraint = new ConstraintBuilder();
        expandInfoTextConstraint.type(RuleSet.FieldType.STRING);
        expandInfoTextConstraint.source(RuleSet.ValueSource.T);
        expandInfoTextConstraint.option(ConstraintType.MAX_LENGTH, 256);
        expandInfoTextConstraint.option(ConstraintType.MIN_LENGTH, 1);
        expandInfoTextRuleSet.addConstraint(expandInfoTextConstraint.build());
        ConstraintBuilder expandInfoTextConstraint1 = new ConstraintBuilder();
        expandInfoTextConstraint1.type(RuleSet.FieldType.OBJECT);
        expandInfoTextConstraint1.source(RuleSet.ValueSource.THIS);
        expandInfoTextRuleSet.addConstraint(expandInfoTextConstraint1.build());
        expandInfoTextRules.put("expandInfoText", expandInfoTextRuleSet);
        RuleSet issuerImageRuleSet = new RuleSet();
        issuerImageRuleSet.withSetter(new IssuerImageRule1());
        issuerImageRuleSet.withGetter(new IssuerImageRule2());
        issuerImageRuleSet.withChecker(new IssuerImageRule3());
        // issuerImage and psImage are the only keys marked nested, and both use the IMAGE format.
        // nested() is called before optional() for each.
        issuerImageRuleSet.nested();
        issuerImageRuleSet.optional();
        issuerImageRuleSet.withFormat(ValidationTarget.IMAGE);
        ConstraintBuilder issuerImageConstraint = new ConstraintBuilder();
        issuerImageConstraint.type(RuleSet.FieldType.OBJECT);
        issuerImageConstraint.source(RuleSet.ValueSource.THIS);
        issuerImageRuleSet.addConstraint(issuerImageConstraint.build());
        RULES.put("issuerImage", issuerImageRuleSet);
        RuleSet messageTypeRuleSet = new RuleSet();
        messageTypeRuleSet.withSetter(new MessageTypeRule1());
        messageTypeRuleSet.withGetter(new MessageTypeRule2());
        messageTypeRuleSet.withChecker(new MessageTypeRule3());
        messageTypeRuleSet.optional();
        messageTypeRuleSet.withFormat(ValidationTarget.MESSAGE_TYPE);
        ConstraintBuilder messageTypeConstraint = new ConstraintBuilder();
        messageTypeConstraint.type(RuleSet.FieldType.OBJECT);
        messageTypeConstraint.source(RuleSet.ValueSource.THIS);
        // ALLOW_EMPTY is set on the THIS constraint here because messageType has no separate T
        // constraint.
        messageTypeConstraint.option(ConstraintType.ALLOW_EMPTY, new MessageTypeAllowEmpty());
        messageTypeRuleSet.addConstraint(messageTypeConstraint.build());
        RULES.put("messageType", messageTypeRuleSet);
        Map<String, RuleSet<FieldRule>> oobAppURLRules = RULES;
        RuleSet oobAppURLRuleSet = new RuleSet();
        oobAppURLRuleSet.withSetter(new OobAppURLRule1());
        oobAppURLRuleSet.withGetter(new OobAppURLRule2());
        oobAppURLRuleSet.withChecker(new OobAppURLRule3());
        oobAppURLRuleSet.optional();
        oobAppURLRuleSet.withFormat(ValidationTarget.URL);
        ConstraintBuilder oobAppURLConstraint = new ConstraintBuilder();
        oobAppURLConstraint.type(RuleSet.FieldType.OBJECT);
        oobAppURLConstraint.source(RuleSet.ValueSource.T);
        // This URL key has a MAX_LENGTH of 256 and no MIN_LENGTH. Its key string is spelled
        // "oobAppURL", with an upper-case suffix.
        oobAppURLConstraint.option(ConstraintType.MAX_LENGTH, 256);
        oobAppURLRuleSet.addConstraint(oobAppURLConstraint.build());
        ConstraintBuilder oobAppURLConstraint1 = new ConstraintBuilder();
        oobAppURLConstraint1.type(RuleSet.FieldType.OBJECT);
        oobAppURLConstraint1.source(RuleSet.ValueSource.THIS);
        oobAppURLRuleSet.addConstraint(oobAppURLConstraint1.build());
        oobAppURLRules.put("oobAppURL", oobAppURLRuleSet);
        Map<String, RuleSet<FieldRule>> oobAppLabelRules = RULES;
        RuleSet oobAppLabelRuleSet = new RuleSet();
        oobAppLabelRuleSet.withSetter(new OobAppLabelRule1());
        oobAppLabelRuleSet.withGetter(new OobAppLabelRule2());
        oobAppLabelRuleSet.withChecker(new OobAppLabelRule3());
        oobAppLabelRuleSet.optional();
        oobAppLabelRuleSet.withFormat(ValidationMode.TEXT);
        ConstraintBuilder oobAppLabelConstraint = new ConstraintBuilder();
        oobAppLabelConstraint.type(RuleSet.FieldType.STRING);
        oobAppLabelConstraint.source(RuleSet.ValueSource.T);
        oobAppLabelConstraint.option(ConstraintType.MAX_LENGTH, 45);
        oobAppLabelConstraint.option(ConstraintType.MIN_LENGTH, 1);
        oobAppLabelRuleSet.addConstraint(oobAppLabelConstraint.build());
        ConstraintBuilder oobAppLabelConstraint1 = new ConstraintBuilder();
        oobAppLabelConstraint1.type(RuleSet.FieldType.OBJECT);
        oobAppLabelConstraint1.source(RuleSet.ValueSource.THIS);
        oobAppLabelRuleSet.addConstraint(oobAppLabelConstraint1.build());
        oobAppLabelRules.put("oobAppLabel", oobAppLabelRuleSet);
        Map<String, RuleSet<FieldRule>> oobContinueLabelRules = RULES;
        RuleSet oobContinueLabelRuleSet = new RuleSet();
        oobContinueLabelRuleSet.withSetter(new OobContinueLabelRule1());
        oobContinueLabelRuleSet.withGetter(new OobContinueLabelRule2());
        oobContinueLabelRuleSet.withChecker(new OobContinueLabelRule3());
        oobContinueLabelRuleSet.optional();
        oobContinueLabelRuleSet.withFormat(ValidationMode.TEXT);
        ConstraintBuilder oobContinueLabelConstraint = new ConstraintBuilder();
        oobContinueLabelConstraint.type(RuleSet.FieldType.STRING);
        oobContinueLabelConstraint.source(RuleSet.ValueSource.T);
        oobContinueLabelConstraint.option(ConstraintType.MAX_LENGTH, 45);
        oobContinueLabelConstraint.option(ConstraintType.MIN_LENGTH, 1);
        oobContinueLabelRuleSet.addConstraint(oobContinueLabelConstraint.build());
        ConstraintBuilder oobContinueLabelConstraint1 = new ConstraintBuilder();
        oobContinueLabelConstraint1.type(RuleSet.FieldType.OBJECT);
        oobContinueLabelConstraint1.source(RuleSet.ValueSource.THIS);
        oobContinueLabelRuleSet.addConstraint(oobContinueLabelConstraint1.build());
        oobContinueLabelRules.put("oobContinueLabel", oobContinueLabelRuleSet);
        RuleSet psImageRuleSet = new RuleSet();
        psImageRuleSet.withSetter(new PsImageRule1());
        psImageRuleSet.withGetter(new PsImageRule2());
        psImageRuleSet.withChecker(new PsImageRule3());
        psImageRuleSet.nested();
        psImageRuleSet.optional();
        psImageRuleSet.withFormat(ValidationTarget.IMAGE);
        ConstraintBuilder psImageConstraint = new ConstraintBuilder();
        psImageConstraint.type(RuleSet.FieldType.OBJECT);
        psImageConstraint.source(RuleSet.ValueSource.THIS);
        psImageRuleSet.addConstraint(psImageConstraint.build());
        RULES.put("psImage", psImageRuleSet);
        Map<String, RuleSet<FieldRule>> resendInformationLabelRules = RULES;
        RuleSet resendInformationLabelRuleSet = new RuleSet();
        resendInformationLabelRuleSet.withSetter(new ResendInformationLabelRule1());
        resendInformationLabelRuleSet.withGetter(new ResendInformationLabelRule2());
        resendInformationLabelRuleSet.withChecker(new ResendInformationLabelRule3());
        resendInformationLabelRuleSet.optional();
        resendInformationLabelRuleSet.withFormat(ValidationMode.TEXT);
        ConstraintBuilder resendInformationLabelConstraint = new ConstraintBuilder();
        resendInformationLabelConstraint.type(RuleSet.FieldType.STRING);
        resendInformationLabelConstraint.source(RuleSet.ValueSource.T);
        resendInformationLabelConstraint.option(ConstraintType.MAX_LENGTH, 45);
        resendInformationLabelConstraint.option(ConstraintType.MIN_LENGTH, 1);
        resendInformationLabelRuleSet.addConstraint(resendInformationLabelConstraint.build());
        ConstraintBuilder resendInformationLabelConstraint1 = new ConstraintBuilder();
        resendInformationLabelConstraint1.type(RuleSet.FieldType.OBJECT);
        resendInformationLabelConstraint1.source(RuleSet.ValueSource.THIS);
        resendInformationLabelRuleSet.addConstraint(resendInformationLabelConstraint1.build());
        resendInformationLabelRules.put("resendInformationLabel", resendInformationLabelRuleSet);
        // The key is spelled "sdkTransID", while the rule classes use SdkTransId. Lookups must
        // match the key string exactly.
        RuleSet sdkTransIDRuleSet = new RuleSet();
        sdkTransIDRuleSet.withSetter(new SdkTransIdRule1());
        sdkTransIDRuleSet.withGetter(new SdkTransIdRule2());
        sdkTransIDRuleSet.withChecker(new SdkTransIdRule3());
        sdkTransIDRuleSet.optional();
        sdkTransIDRuleSet.withFormat(ValidationTarget.TRANS_ID);
        ConstraintBuilder sdkTransIDConstraint = new ConstraintBuilder();
        sdkTransIDConstraint.type(RuleSet.FieldType.OBJECT);
        sdkTransIDConstraint.source(RuleSet.ValueSource.THIS);
        sdkTransIDRuleSet.addConstraint(sdkTransIDConstraint.build());
        RULES.put("sdkTransID", sdkTransIDRuleSet);
        Map<String, RuleSet<FieldRule>> submitAuthenticationLabelRules = RULES;
        RuleSet submitAuthenticationLabelRuleSet = new RuleSet();
        submitAuthenticationLabelRuleSet.withSetter(new SubmitAuthenticationLabelRule1());
        submitAuthenticationLabelRuleSet.withGetter(new SubmitAuthenticationLabelRule2());
        submitAuthenticationLabelRuleSet.withChecker(new SubmitAuthenticationLabelRule3());
        submitAuthenticationLabelRuleSet.optional();
        submitAuthenticationLabelRuleSet.withFormat(ValidationMode.TEXT);
        ConstraintBuilder submitAuthenticationLabelConstraint = new ConstraintBuilder();
        submitAuthenticationLabelConstraint.type(RuleSet.FieldType.STRING);
        submitAuthenticationLabelConstraint.source(RuleSet.ValueSource.T);
        submitAuthenticationLabelConstraint.option(ConstraintType.MAX_LENGTH, 45);
        submitAuthenticationLabelConstraint.option(ConstraintType.MIN_LENGTH, 1);
        submitAuthenticationLabelRuleSet.addConstraint(submitAuthenticationLabelConstraint.build());
        ConstraintBuilder submitAuthenticationLabelConstraint1 = new ConstraintBuilder();
        submitAuthenticationLabelConstraint1.type(RuleSet.FieldType.OBJECT);
        submitAuthenticationLabelConstraint1.source(RuleSet.ValueSource.THIS);
        submitAuthenticationLabelRuleSet.addConstraint(submitAuthenticationLabelConstraint1.build());
        submitAuthenticationLabelRules.put("submitAuthenticationLabel", submitAuthenticationLabelRuleSet);
        RuleSet transStatusRuleSet = new RuleSet();
        transStatusRuleSet.withSetter(new TransStatusRule1());
        transStatusRuleSet.withGetter(new TransStatusRule2());
        transStatusRuleSet.withChecker(new TransStatusRule3());
        transStatusRuleSet.optional();
        transStatusRuleSet.withFormat(ValidationTarget.TRANS_STATUS);
        ConstraintBuilder transStatusConstraint = new ConstraintBuilder();
        transStatusConstraint.type(RuleSet.FieldType.OBJECT);
        transStatusConstraint.source(RuleSet.ValueSource.THIS);
        transStatusRuleSet.addConstraint(transStatusConstraint.build());
        RULES.put("transStatus", transStatusRuleSet);
        RuleSet whitelistingInfoTextRuleSet = new RuleSet();
        whitelistingInfoTextRuleSet.withSetter(new WhitelistingInfoTextRule1());
        whitelistingInfoTextRuleSet.withGetter(new WhitelistingInfoTextRule2());
        whitelistingInfoTextRuleSet.withChecker(new WhitelistingInfoTextRule3());
        whitelistingInfoTextRuleSet.optional();
        whitelistingInfoTextRuleSet.withFormat(ValidationMode.TEXT);
        ConstraintBuilder whitelistingInfoTextConstraint = new ConstraintBuilder();
        // This key has a single constraint, so its MAX_LENGTH of 64 is attached to the THIS source
        // rather than to a T constraint as with the other text keys.
        whitelistingInfoTextConstraint.type(RuleSet.FieldType.OBJECT);
        whitelistingInfoTextConstraint.source(RuleSet.ValueSource.THIS);
        whitelistingInfoTextConstraint.option(ConstraintType.MAX_LENGTH, 64);
        whitelistingInfoTextRuleSet.addConstraint(whitelistingInfoTextConstraint.build());
        RULES.put("whitelistingInfoText", whitelistingInfoTextRuleSet);
        Map<String, RuleSet<FieldRule>> whyInfoLabelRules = RULES;
        RuleSet whyInfoLabelRuleSet = new RuleSet();
        whyInfoLabelRuleSet.withSetter(new WhyInfoLabelRule1());
        whyInfoLabelRuleSet.withGetter(new WhyInfoLabelRule2());
        whyInfoLabelRuleSet.withChecker(new WhyInfoLabelRule3());
        whyInfoLabelRuleSet.optional();
        whyInfoLabelRuleSet.withFormat(ValidationMode.TEXT);
        ConstraintBuilder whyInfoLabelConstraint = new ConstraintBuilder();
        whyInfoLabelConstraint.type(RuleSet.FieldType.STRING);
        whyInfoLabelConstraint.source(RuleSet.ValueSource.T);
        whyInfoLabelConstraint.option(ConstraintType.MAX_LENGTH, 45);
        whyInfoLabelConstraint.option(ConstraintType.MIN_LENGTH, 1);
        whyInfoLabelRuleSet.addConstraint(whyInfoLabelConstraint.build());
        ConstraintBuilder whyInfoLabelConstraint1 = new ConstraintBuilder();
        whyInfoLabelConstraint1.type(RuleSet.FieldType.OBJECT);
        whyInfoLabelConstraint1.source(RuleSet.ValueSource.THIS);
        whyInfoLabelRuleSet.addConstraint(whyInfoLabelConstraint1.build());
        whyInfoLabelRules.put("whyInfoLabel", whyInfoLabelRuleSet);
        Map<String, RuleSet<FieldRule>> whyInfoTextRules = RULES;
        RuleSet whyInfoTextRuleSet = new RuleSet();
        whyInfoTextRuleSet.withSetter(new WhyInfoTextRule1());
        whyInfoTextRuleSet.withGetter(new WhyInfoTextRule2());
        whyInfoTextRuleSet.withChecker(new WhyInfoTextRule3());
        whyInfoTextRuleSet.optional();
        whyInfoTextRuleSet.withFormat(ValidationMode.TEXT);
        ConstraintBuilder whyInfoTextConstraint = new ConstraintBuilder();
        whyInfoTextConstraint.type(RuleSet.FieldType.STRING);
        whyInfoTextConstraint.source(RuleSet.ValueSource.T);
        whyInfoTextConstraint.option(ConstraintType.MAX_LENGTH, 256);
        whyInfoTextConstraint.option(ConstraintType.MIN_LENGTH, 1);
        whyInfoTextRuleSet.addConstraint(whyInfoTextConstraint.build());
        ConstraintBuilder whyInfoTextConstraint1 = new ConstraintBuilder();
        whyInfoTextConstraint1.type(RuleSet.FieldType.OBJECT);
        whyInfoTextConstraint1.source(RuleSet.ValueSource.THIS);
        whyInfoTextRuleSet.addConstraint(whyInfoTextConstraint1.build());
        whyInfoTextRules.put("whyInfoText", whyInfoTextRuleSet);
    }

    /**
     * Plain getters return the stored value as is and may return null when the matching setter was
     * never called. Only getMessageExtensions, getBrowserInfo and getSdkInfo create a default.
     */
    public StringField getUiCustomization() {
        return this.uiCustomization;
    }

    public String getSdkAppId() {
        return this.sdkAppId;
    }

    public TransStatus getDeviceInfo() {
        return this.deviceInfo;
    }

    public String getAcsReferenceNumber() {
        return this.acsReferenceNumber;
    }

    public String getAcsOperatorId() {
        return this.acsOperatorId;
    }

    public String getDsReferenceNumber() {
        return this.dsReferenceNumber;
    }

    /**
     * Every instance returns the same static map, not a per-object copy. A change made through the
     * returned map is seen by all instances and by later calls.
     */
    @Override
    public Map<String, RuleSet<FieldRule>> getFieldRules() {
        return RULES;
    }

    /**
     * Each setter stores the result of ValueWrapper.wrap rather than the argument itself. The
     * matching getter therefore returns the wrapped value.
     */
    public void setBrowserInfo(SecurityTier value) {
        this.browserInfo = ValueWrapper.wrap(value);
    }

    public void setAuthRequest(MessageAddress value) {
        this.authRequest = ValueWrapper.wrap(value);
    }

    public void setTransactionData(ColorValue value) {
        this.transactionData = ValueWrapper.wrap(value);
    }

    /**
     * Goes through getMessageExtensions rather than the field so that the list exists before add
     * is called. On a fresh object the field is still null, and adding to it directly would throw.
     * Each element is passed through ValueWrapper.wrap, while a list obtained from the getter and
     * changed directly gets no wrapping.
     */
    public void addMessageExtension(Object value) {
        List<Object> listContainer = this.getMessageExtensions();
        listContainer.add(ValueWrapper.wrap(value));
    }

    public void setThreeDsServerUrl(String value) {
        this.threeDsServerUrl = ValueWrapper.wrap(value);
    }

    public void setThreeDsRequestorInfo(MessageType value) {
        this.threeDsRequestorInfo = ValueWrapper.wrap(value);
    }

    public void setMessageHandler(ElementValue value) {
        this.messageHandler = ValueWrapper.wrap(value);
    }

    /**
     * The stored field has type TransStatus, and the value passes through ValueWrapper.wrap like
     * every other setter.
     */
    public void setDeviceInfo(TransStatus value) {
        this.deviceInfo = ValueWrapper.wrap(value);
    }

    public void setAuthenticationInfo(UrlField value) {
        this.authenticationInfo = ValueWrapper.wrap(value);
    }

    public void setSdkInfo(SecurityTier value) {
        this.sdkInfo = ValueWrapper.wrap(value);
    }

    public void setSecondaryTransactionData(ColorValue value) {
        this.secondaryTransactionData = ValueWrapper.wrap(value);
    }

    public void setCardholderInfo(String value) {
        this.cardholderInfo = ValueWrapper.wrap(value);
    }

    public void setMerchantId(String value) {
        this.merchantId = ValueWrapper.wrap(value);
    }

    public void setUiCustomization(StringField value) {
        this.uiCustomization = ValueWrapper.wrap(value);
    }

    public void setMerchantName(String value) {
        this.merchantName = ValueWrapper.wrap(value);
    }

    public void setPurchaseAmount(String value) {
        this.purchaseAmount = ValueWrapper.wrap(value);
    }

    public void setBillingAddress(String value) {
        this.billingAddress = ValueWrapper.wrap(value);
    }

    public void setShippingAddress(String value) {
        this.shippingAddress = ValueWrapper.wrap(value);
    }

    public String getThreeDsServerUrl() {
        return this.threeDsServerUrl;
    }

    public void setCustomerEmail(String value) {
        this.customerEmail = ValueWrapper.wrap(value);
    }

    public MessageAddress getAuthRequest() {
        return this.authRequest;
    }

    public void setCustomerPhone(String value) {
        this.customerPhone = ValueWrapper.wrap(value);
    }

    public void setAcsTransId(String value) {
        this.acsTransId = ValueWrapper.wrap(value);
    }

    public ElementValue getMessageHandler() {
        return this.messageHandler;
    }

    public void setSdkAppId(String value) {
        this.sdkAppId = ValueWrapper.wrap(value);
    }

    public String getCardholderInfo() {
        return this.cardholderInfo;
    }

    public void setAcsReferenceNumber(String value) {
        this.acsReferenceNumber = ValueWrapper.wrap(value);
    }

    public ColorValue getTransactionData() {
        return this.transactionData;
    }

    public void setAcsOperatorId(String value) {
        this.acsOperatorId = ValueWrapper.wrap(value);
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public void setDsReferenceNumber(String value) {
        this.dsReferenceNumber = ValueWrapper.wrap(value);
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public String getPurchaseAmount() {
        return this.purchaseAmount;
    }

    public ColorValue getSecondaryTransactionData() {
        return this.secondaryTransactionData;
    }

    /**
     * Creates an empty ArrayList on first use, so this never returns null. It returns the live
     * list, so additions made by a caller change this object's extensions without going through
     * addMessageExtension.
     */
    public List<Object> getMessageExtensions() {
        if (this.messageExtensions == null) {
            this.messageExtensions = new ArrayList<Object>();
        }
        return this.messageExtensions;
    }

    public String getBillingAddress() {
        return this.billingAddress;
    }

    public String getShippingAddress() {
        return this.shippingAddress;
    }

    /**
     * Calling this getter changes state. When no value was set it stores and returns a new
     * SecurityTier, so it never returns null. That default is stored directly and is not passed
     * through ValueWrapper.wrap, unlike values given to setBrowserInfo.
     */
    public SecurityTier getBrowserInfo() {
        if (this.browserInfo == null) {
            this.browserInfo = new SecurityTier();
        }
        return this.browserInfo;
    }

    public MessageType getThreeDsRequestorInfo() {
        return this.threeDsRequestorInfo;
    }

    public String getCustomerEmail() {
        return this.customerEmail;
    }

    public UrlField getAuthenticationInfo() {
        return this.authenticationInfo;
    }

    public String getCustomerPhone() {
        return this.customerPhone;
    }

    /**
     * Like getBrowserInfo, this stores and returns a new unwrapped SecurityTier when none was set,
     * so it never returns null. A later setSdkInfo replaces that default.
     */
    public SecurityTier getSdkInfo() {
        if (this.sdkInfo == null) {
            this.sdkInfo = new SecurityTier();
        }
        return this.sdkInfo;
    }

    public String getAcsTransId() {
        return this.acsTransId;
    }
}

/*
 * Holds the values of one challenge message and, once per class load, builds a shared table that
 * maps each message key to the rules used to read, write, convert and check that value. The static
 * block copies the inherited BASE_RULES into RULES first, then adds one rule set for each of the
 * 25 fields, under a key with the same name as the field. Values enter through setters that store
 * the result of ValueWrapper.wrap, or through addChallengeSelectInfo for the list. getFieldRules
 * returns the same map to every instance. Three getters write a default into their field when it
 * is null, so reading can change an object's state.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.FieldRuleBase;
import app.bind.core.FieldRuleSource;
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
 * setGetter, setApplier and setConverter in that order) with a format and a list of constraints,
 * and every key registered here is marked optional.
 */
public class ChallengeConfig extends FieldRuleBase implements FieldRuleSource {
    /**
     * Static, so there is one map for the whole class, filled once during class initialization and
     * never rebuilt. Being protected, subclasses in other packages can reach it too. HashMap keeps
     * no key order, so the order in which the static block puts keys has no effect on lookups.
     */
    protected static final Map<String, RuleSet<FieldRule>> RULES = new HashMap<>();

    /**
     * Each field here has a RULES key spelled the same way, and each value arrives through a
     * setter that stores what ValueWrapper.wrap returned. challengeSelectInfo is the one
     * exception: it has no setter.
     */
    private String resendInformationLabel;
    /**
     * Typed StringField rather than String. Its rule set uses the TRANS_ID format and has only the
     * THIS constraint, so no length option is configured for it.
     */
    private StringField sdkTransID;
    private String oobAppLabel;
    private TransStatus transStatus;
    private String acsCounterAtoS;
    private String expandInfoLabel;
    private String oobContinueLabel;
    private String submitAuthenticationLabel;
    /**
     * MessageAddress value whose rule set carries the largest length limit in the table, as
     * configured in the static block below.
     */
    private MessageAddress acsHTML;
    private ElementValue acsUiType;
    private String challengeAddInfo;
    /**
     * Shares the ColorValue type and the INDICATOR format with challengeInfoTextIndicator.
     */
    private ColorValue challengeCompletionInd;
    private String challengeInfoLabel;
    private String challengeInfoHeader;
    private String whitelistingInfoText;
    private ColorValue challengeInfoTextIndicator;
    /**
     * Stays null until getChallengeSelectInfo or addChallengeSelectInfo runs. There is no setter,
     * so the list object can be filled or changed but never swapped for another list through this
     * class.
     */
    private List<Object> challengeSelectInfo;
    private String challengeInfoText;
    private String expandInfoText;
    /**
     * Null until setIssuerImage or getIssuerImage runs. After either call it holds a value,
     * because the getter fills in a default.
     */
    private SecurityTier issuerImage;
    /**
     * Its rule set has no T constraint. The ALLOW_EMPTY option sits on its THIS constraint
     * instead.
     */
    private MessageType messageType;
    private UrlField oobAppURL;
    private String whyInfoLabel;
    private String whyInfoText;
    /**
     * Handled like issuerImage: same SecurityTier type, same IMAGE format, and the same nested
     * marking in RULES.
     */
    private SecurityTier psImage;

    // Rules for each message key, added on top of the inherited base rules.
    static {
        // This copy must run before any put below. put replaces an existing entry, so a key that
        // appears both in BASE_RULES and here ends up with the rule set defined here. Moving this
        // line to the end would let the base entries overwrite those rule sets instead. Superclass
        // initialization finishes before this block runs, so BASE_RULES holds whatever
        // FieldRuleBase's initialization left in it.
        RULES.putAll(BASE_RULES);
        // Every key below follows the same steps: create a RuleSet, attach the three rule objects,
        // mark it optional (and nested for the two image keys), set a format, add one or two built
        // constraints, then put it under its key. The locals use the raw RuleSet type, so putting
        // them into the Map of RuleSet<FieldRule> compiles only as an unchecked conversion, with
        // no compile-time check of the rule objects' types.
        RuleSet acsCounterAtoSRuleSet = new RuleSet();
        acsCounterAtoSRuleSet.setGetter(new ChallengeConfigAcsCounterAtoSGetter());
        acsCounterAtoSRuleSet.setApplier(new ChallengeConfigAcsCounterAtoSSetter());
        acsCounterAtoSRuleSet.setConverter(new ChallengeConfigAcsCounterAtoSConverter());
        // Every rule set in this block calls optional, so none of these 25 keys is set up any
        // other way here. Entries that came only from BASE_RULES keep whatever settings they
        // already had.
        acsCounterAtoSRuleSet.optional();
        acsCounterAtoSRuleSet.setFormat(ValidationMode.TEXT);
        // A fresh builder is made for each constraint, so no options from one constraint carry
        // into the next one.
        ConstraintBuilder acsCounterAtoSConstraint = new ConstraintBuilder();
        acsCounterAtoSConstraint.setFieldType(RuleSet.FieldType.STRING);
        acsCounterAtoSConstraint.setValueSource(RuleSet.ValueSource.T);
        // acsCounterAtoS is the only key set with the LENGTH option, given one value of 3. The
        // other text keys use a MAX_LENGTH value, usually paired with a MIN_LENGTH value.
        acsCounterAtoSConstraint.setOption(ConstraintType.LENGTH, 3);
        acsCounterAtoSRuleSet.addConstraint(acsCounterAtoSConstraint.build());
        // The second constraint of a pair has no options. It reads from THIS where the first reads
        // from T, and the same split recurs in most keys below.
        ConstraintBuilder acsCounterAtoSConstraint1 = new ConstraintBuilder();
        acsCounterAtoSConstraint1.setFieldType(RuleSet.FieldType.OBJECT);
        acsCounterAtoSConstraint1.setValueSource(RuleSet.ValueSource.THIS);
        acsCounterAtoSRuleSet.addConstraint(acsCounterAtoSConstraint1.build());
        // Each key string is put exactly once in this block, so the order of the puts does not
        // change the final map. Only the earlier putAll decides which definition wins for a key
        // that BASE_RULES also holds.
        RULES.put("acsCounterAtoS", acsCounterAtoSRuleSet);
        RuleSet acsHTMLRuleSet = new RuleSet();
        acsHTMLRuleSet.setGetter(new ChallengeConfigAcsHTMLGetter());
        acsHTMLRuleSet.setApplier(new ChallengeConfigAcsHTMLSetter());
        acsHTMLRuleSet.setConverter(new ChallengeConfigAcsHTMLConverter());
        acsHTMLRuleSet.optional();
        // This key's format comes from ValidationTarget, while the plain text keys use
        // ValidationMode. Both enums are passed to the same setFormat call.
        acsHTMLRuleSet.setFormat(ValidationTarget.HTML);
        ConstraintBuilder acsHTMLConstraint = new ConstraintBuilder();
        // Typed OBJECT rather than STRING because the field is a MessageAddress, yet it still
        // carries length options. MAX_LENGTH 100000 is the largest limit anywhere in the table,
        // next to MIN_LENGTH 1.
        acsHTMLConstraint.setFieldType(RuleSet.FieldType.OBJECT);
        acsHTMLConstraint.setValueSource(RuleSet.ValueSource.T);
        acsHTMLConstraint.setOption(ConstraintType.MAX_LENGTH, 100000);
        acsHTMLConstraint.setOption(ConstraintType.MIN_LENGTH, 1);
        acsHTMLRuleSet.addConstraint(acsHTMLConstraint.build());
        ConstraintBuilder acsHTMLConstraint1 = new ConstraintBuilder();
        acsHTMLConstraint1.setFieldType(RuleSet.FieldType.OBJECT);
        acsHTMLConstraint1.setValueSource(RuleSet.ValueSource.THIS);
        acsHTMLRuleSet.addConstraint(acsHTMLConstraint1.build());
        RULES.put("acsHTML", acsHTMLRuleSet);
        // acsUiType has only the THIS constraint and no T constraint. The same single-constraint
        // shape is used for challengeCompletionInd, challengeInfoTextIndicator, issuerImage,
        // psImage, sdkTransID and transStatus.
        RuleSet acsUiTypeRuleSet = new RuleSet();
        acsUiTypeRuleSet.setGetter(new ChallengeConfigAcsUiTypeGetter());
        acsUiTypeRuleSet.setApplier(new ChallengeConfigAcsUiTypeSetter());
        acsUiTypeRuleSet.setConverter(new ChallengeConfigAcsUiTypeConverter());
        acsUiTypeRuleSet.optional();
        acsUiTypeRuleSet.setFormat(ValidationTarget.UI_TYPE);
        ConstraintBuilder acsUiTypeConstraint = new ConstraintBuilder();
        acsUiTypeConstraint.setFieldType(RuleSet.FieldType.OBJECT);
        acsUiTypeConstraint.setValueSource(RuleSet.ValueSource.THIS);
        acsUiTypeRuleSet.addConstraint(acsUiTypeConstraint.build());
        RULES.put("acsUiType", acsUiTypeRuleSet);
        RuleSet challengeAddInfoRuleSet = new RuleSet();
        challengeAddInfoRuleSet.setGetter(new ChallengeConfigChallengeAddInfoGetter());
        challengeAddInfoRuleSet.setApplier(new ChallengeConfigChallengeAddInfoSetter());
        challengeAddInfoRuleSet.setConverter(new ChallengeConfigChallengeAddInfoConverter());
        challengeAddInfoRuleSet.optional();
        challengeAddInfoRuleSet.setFormat(ValidationMode.TEXT);
        ConstraintBuilder challengeAddInfoConstraint = new ConstraintBuilder();
        challengeAddInfoConstraint.setFieldType(RuleSet.FieldType.STRING);
        challengeAddInfoConstraint.setValueSource(RuleSet.ValueSource.T);
        // Only MAX_LENGTH 256 is configured here, with no MIN_LENGTH. The header, label and other
        // text keys pair their maximum with a MIN_LENGTH of 1.
        challengeAddInfoConstraint.setOption(ConstraintType.MAX_LENGTH, 256);
        challengeAddInfoRuleSet.addConstraint(challengeAddInfoConstraint.build());
        ConstraintBuilder challengeAddInfoConstraint1 = new ConstraintBuilder();
        challengeAddInfoConstraint1.setFieldType(RuleSet.FieldType.OBJECT);
        challengeAddInfoConstraint1.setValueSource(RuleSet.ValueSource.THIS);
        challengeAddInfoRuleSet.addConstraint(challengeAddInfoConstraint1.build());
        RULES.put("challengeAddInfo", challengeAddInfoRuleSet);
        RuleSet challengeCompletionIndRuleSet = new RuleSet();
        challengeCompletionIndRuleSet.setGetter(new ChallengeConfigChallengeCompletionIndGetter());
        challengeCompletionIndRuleSet.setApplier(new ChallengeConfigChallengeCompletionIndSetter());
        challengeCompletionIndRuleSet.setConverter(new ChallengeConfigChallengeCompletionIndConverter());
        challengeCompletionIndRuleSet.optional();
        // INDICATOR is shared with challengeInfoTextIndicator. Both fields are ColorValue, and
        // both rule sets have only the THIS constraint.
        challengeCompletionIndRuleSet.setFormat(ValidationTarget.INDICATOR);
        ConstraintBuilder challengeCompletionIndConstraint = new ConstraintBuilder();
        challengeCompletionIndConstraint.setFieldType(RuleSet.FieldType.OBJECT);
        challengeCompletionIndConstraint.setValueSource(RuleSet.ValueSource.THIS);
        challengeCompletionIndRuleSet.addConstraint(challengeCompletionIndConstraint.build());
        RULES.put("challengeCompletionInd", challengeCompletionIndRuleSet);
        RuleSet challengeInfoHeaderRuleSet = new RuleSet();
        challengeInfoHeaderRuleSet.setGetter(new ChallengeConfigChallengeInfoHeaderGetter());
        challengeInfoHeaderRuleSet.setApplier(new ChallengeConfigChallengeInfoHeaderSetter());
        challengeInfoHeaderRuleSet.setConverter(new ChallengeConfigChallengeInfoHeaderConverter());
        challengeInfoHeaderRuleSet.optional();
        challengeInfoHeaderRuleSet.setFormat(ValidationMode.TEXT);
        ConstraintBuilder challengeInfoHeaderConstraint = new ConstraintBuilder();
        challengeInfoHeaderConstraint.setFieldType(RuleSet.FieldType.STRING);
        challengeInfoHeaderConstraint.setValueSource(RuleSet.ValueSource.T);
        // The 45 and 1 pair is repeated for challengeInfoHeader and for challengeInfoLabel,
        // expandInfoLabel, oobAppLabel, oobContinueLabel, resendInformationLabel,
        // submitAuthenticationLabel and whyInfoLabel. Changing the limit for one of them means
        // editing each block on its own.
        challengeInfoHeaderConstraint.setOption(ConstraintType.MAX_LENGTH, 45);
        challengeInfoHeaderConstraint.setOption(ConstraintType.MIN_LENGTH, 1);
        challengeInfoHeaderRuleSet.addConstraint(challengeInfoHeaderConstraint.build());
        ConstraintBuilder challengeInfoHeaderConstraint1 = new ConstraintBuilder();
        challengeInfoHeaderConstraint1.setFieldType(RuleSet.FieldType.OBJECT);
        challengeInfoHeaderConstraint1.setValueSource(RuleSet.ValueSource.THIS);
        challengeInfoHeaderRuleSet.addConstraint(challengeInfoHeaderConstraint1.build());
        RULES.put("challengeInfoHeader", challengeInfoHeaderRuleSet);
        RuleSet challengeInfoLabelRuleSet = new RuleSet();
        challengeInfoLabelRuleSet.setGetter(new ChallengeConfigChallengeInfoLabelGetter());
        challengeInfoLabelRuleSet.setApplier(new ChallengeConfigChallengeInfoLabelSetter());
        challengeInfoLabelRuleSet.setConverter(new ChallengeConfigChallengeInfoLabelConverter());
        challengeInfoLabelRuleSet.optional();
        challengeInfoLabelRuleSet.setFormat(ValidationMode.TEXT);
        ConstraintBuilder challengeInfoLabelConstraint = new ConstraintBuilder();
        challengeInfoLabelConstraint.setFieldType(RuleSet.FieldType.STRING);
        challengeInfoLabelConstraint.setValueSource(RuleSet.ValueSource.T);
        challengeInfoLabelConstraint.setOption(ConstraintType.MAX_LENGTH, 45);
        challengeInfoLabelConstraint.setOption(ConstraintType.MIN_LENGTH, 1);
        challengeInfoLabelRuleSet.addConstraint(challengeInfoLabelConstraint.build());
        ConstraintBuilder challengeInfoLabelConstraint1 = new ConstraintBuilder();
        challengeInfoLabelConstraint1.setFieldType(RuleSet.FieldType.OBJECT);
        challengeInfoLabelConstraint1.setValueSource(RuleSet.ValueSource.THIS);
        challengeInfoLabelRuleSet.addConstraint(challengeInfoLabelConstraint1.build());
        RULES.put("challengeInfoLabel", challengeInfoLabelRuleSet);
        RuleSet challengeInfoTextRuleSet = new RuleSet();
        challengeInfoTextRuleSet.setGetter(new ChallengeConfigChallengeInfoTextGetter());
        challengeInfoTextRuleSet.setApplier(new ChallengeConfigChallengeInfoTextSetter());
        challengeInfoTextRuleSet.setConverter(new ChallengeConfigChallengeInfoTextConverter());
        challengeInfoTextRuleSet.optional();
        challengeInfoTextRuleSet.setFormat(ValidationMode.TEXT);
        ConstraintBuilder challengeInfoTextConstraint = new ConstraintBuilder();
        challengeInfoTextConstraint.setFieldType(RuleSet.FieldType.STRING);
        challengeInfoTextConstraint.setValueSource(RuleSet.ValueSource.T);
        // 350 is the highest MAX_LENGTH among the TEXT keys. expandInfoText and whyInfoText use
        // 256 and the label keys use 45.
        challengeInfoTextConstraint.setOption(ConstraintType.MAX_LENGTH, 350);
        challengeInfoTextConstraint.setOption(ConstraintType.MIN_LENGTH, 1);
        challengeInfoTextRuleSet.addConstraint(challengeInfoTextConstraint.build());
        ConstraintBuilder challengeInfoTextConstraint1 = new ConstraintBuilder();
        challengeInfoTextConstraint1.setFieldType(RuleSet.FieldType.OBJECT);
        challengeInfoTextConstraint1.setValueSource(RuleSet.ValueSource.THIS);
        challengeInfoTextRuleSet.addConstraint(challengeInfoTextConstraint1.build());
        RULES.put("challengeInfoText", challengeInfoTextRuleSet);
        RuleSet challengeInfoTextIndicatorRuleSet = new RuleSet();
        challengeInfoTextIndicatorRuleSet.setGetter(new ChallengeConfigChallengeInfoTextIndicatorGetter());
        challengeInfoTextIndicatorRuleSet.setApplier(new ChallengeConfigChallengeInfoTextIndicatorSetter());
        challengeInfoTextIndicatorRuleSet.setConverter(new ChallengeConfigChallengeInfoTextIndicatorConverter());
        challengeInfoTextIndicatorRuleSet.optional();
        challengeInfoTextIndicatorRuleSet.setFormat(ValidationTarget.INDICATOR);
        ConstraintBuilder challengeInfoTextIndicatorConstraint = new ConstraintBuilder();
        challengeInfoTextIndicatorConstraint.setFieldType(RuleSet.FieldType.OBJECT);
        challengeInfoTextIndicatorConstraint.setValueSource(RuleSet.ValueSource.THIS);
        challengeInfoTextIndicatorRuleSet.addConstraint(challengeInfoTextIndicatorConstraint.build());
        RULES.put("challengeInfoTextIndicator", challengeInfoTextIndicatorRuleSet);
        RuleSet challengeSelectInfoRuleSet = new RuleSet();
        challengeSelectInfoRuleSet.setGetter(new ChallengeConfigChallengeSelectInfoGetter());
        challengeSelectInfoRuleSet.setApplier(new ChallengeConfigChallengeSelectInfoSetter());
        challengeSelectInfoRuleSet.setConverter(new ChallengeConfigChallengeSelectInfoConverter());
        challengeSelectInfoRuleSet.optional();
        // LIST is used only for this key, matching the List field that addChallengeSelectInfo
        // fills.
        challengeSelectInfoRuleSet.setFormat(ValidationMode.LIST);
        ConstraintBuilder challengeSelectInfoConstraint = new ConstraintBuilder();
        challengeSelectInfoConstraint.setFieldType(RuleSet.FieldType.OBJECT);
        challengeSelectInfoConstraint.setValueSource(RuleSet.ValueSource.T);
        // ALLOW_EMPTY is given a rule object instead of a number. What that option accepts is
        // decided by ChallengeConfigChallengeSelectInfoRequired, which messageType's
        // ChallengeConfigMessageTypeRequired parallels for its own key.
        challengeSelectInfoConstraint.setOption(ConstraintType.ALLOW_EMPTY, new ChallengeConfigChallengeSelectInfoRequired());
        challengeSelectInfoRuleSet.addConstraint(challengeSelectInfoConstraint.build());
        ConstraintBuilder challengeSelectInfoConstraint1 = new ConstraintBuilder();
        // ARRAY appears only here. Every other THIS constraint in the table uses OBJECT.
        challengeSelectInfoConstraint1.setFieldType(RuleSet.FieldType.ARRAY);
        challengeSelectInfoConstraint1.setValueSource(RuleSet.ValueSource.THIS);
        challengeSelectInfoRuleSet.addConstraint(challengeSelectInfoConstraint1.build());
        RULES.put("challengeSelectInfo", challengeSelectInfoRuleSet);
        RuleSet expandInfoLabelRuleSet = new RuleSet();
        expandInfoLabelRuleSet.setGetter(new ChallengeConfigExpandInfoLabelGetter());
        expandInfoLabelRuleSet.setApplier(new ChallengeConfigExpandInfoLabelSetter());
        expandInfoLabelRuleSet.setConverter(new ChallengeConfigExpandInfoLabelConverter());
        expandInfoLabelRuleSet.optional();
        expandInfoLabelRuleSet.setFormat(ValidationMode.TEXT);
        ConstraintBuilder expandInfoLabelConstraint = new ConstraintBuilder();
        expandInfoLabelConstraint.setFieldType(RuleSet.FieldType.STRING);
        expandInfoLabelConstraint.setValueSource(RuleSet.ValueSource.T);
        // Same 45 and 1 bounds as the other label keys.
        expandInfoLabelConstraint.setOption(ConstraintType.MAX_LENGTH, 45);
        expandInfoLabelConstraint.setOption(ConstraintType.MIN_LENGTH, 1);
        expandInfoLabelRuleSet.addConstraint(expandInfoLabelConstraint.build());
        ConstraintBuilder expandInfoLabelConstraint1 = new ConstraintBuilder();
        expandInfoLabelConstraint1.setFieldType(RuleSet.FieldType.OBJECT);
        expandInfoLabelConstraint1.setValueSource(RuleSet.ValueSource.THIS);
        expandInfoLabelRuleSet.addConstraint(expandInfoLabelConstraint1.build());
        RULES.put("expandInfoLabel", expandInfoLabelRuleSet);
        RuleSet expandInfoTextRuleSet = new RuleSet();
        expandInfoTextRuleSet.setGetter(new ChallengeConfigExpandInfoTextGetter());
        expandInfoTextRuleSet.setApplier(new ChallengeConfigExpandInfoTextSetter());
        expandInfoTextRuleSet.setConverter(new ChallengeConfigExpandInfoTextConverter());
        expandInfoTextRuleSet.optional();
        expandInfoTextRuleSet.setFormat(ValidationMode.TEXT);
        ConstraintBuilder expandInfoTextConstraint = new ConstraintBuilder();
        expandInfoTextConstraint.setFieldType(RuleSet.FieldType.STRING);
        expandInfoTextConstraint.setValueSource(RuleSet.ValueSource.T);
        // Same 256 maximum as whyInfoText, with a MIN_LENGTH of 1 that challengeAddInfo lacks.
        expandInfoTextConstraint.setOption(ConstraintType.MAX_LENGTH, 256);
        expandInfoTextConstraint.setOption(ConstraintType.MIN_LENGTH, 1);
        expandInfoTextRuleSet.addConstraint(expandInfoTextConstraint.build());
        ConstraintBuilder expandInfoTextConstraint1 = new ConstraintBuilder();
        expandInfoTextConstraint1.setFieldType(RuleSet.FieldType.OBJECT);
        expandInfoTextConstraint1.setValueSource(RuleSet.ValueSource.THIS);
        expandInfoTextRuleSet.addConstraint(expandInfoTextConstraint1.build());
        RULES.put("expandInfoText", expandInfoTextRuleSet);
        RuleSet issuerImageRuleSet = new RuleSet();
        issuerImageRuleSet.setGetter(new ChallengeConfigIssuerImageGetter());
        issuerImageRuleSet.setApplier(new ChallengeConfigIssuerImageSetter());
        issuerImageRuleSet.setConverter(new ChallengeConfigIssuerImageConverter());
        // nested is called only for issuerImage and psImage, both SecurityTier fields. These are
        // also the fields whose getters create a default object when none is set.
        issuerImageRuleSet.nested();
        issuerImageRuleSet.optional();
        issuerImageRuleSet.setFormat(ValidationTarget.IMAGE);
        ConstraintBuilder issuerImageConstraint = new ConstraintBuilder();
        issuerImageConstraint.setFieldType(RuleSet.FieldType.OBJECT);
        issuerImageConstraint.setValueSource(RuleSet.ValueSource.THIS);
        issuerImageRuleSet.addConstraint(issuerImageConstraint.build());
        RULES.put("issuerImage", issuerImageRuleSet);
        RuleSet messageTypeRuleSet = new RuleSet();
        messageTypeRuleSet.setGetter(new ChallengeConfigMessageTypeGetter());
        messageTypeRuleSet.setApplier(new ChallengeConfigMessageTypeSetter());
        messageTypeRuleSet.setConverter(new ChallengeConfigMessageTypeConverter());
        messageTypeRuleSet.optional();
        // MESSAGE_TYPE format with a single constraint, on THIS, which carries an ALLOW_EMPTY rule
        // object. There is no length or T constraint for this key.
        messageTypeRuleSet.setFormat(ValidationTarget.MESSAGE_TYPE);
        ConstraintBuilder messageTypeConstraint = new ConstraintBuilder();
        messageTypeConstraint.setFieldType(RuleSet.FieldType.OBJECT);
        messageTypeConstraint.setValueSource(RuleSet.ValueSource.THIS);
        messageTypeConstraint.setOption(ConstraintType.ALLOW_EMPTY, new ChallengeConfigMessageTypeRequired());
        messageTypeRuleSet.addConstraint(messageTypeConstraint.build());
        RULES.put("messageType", messageTypeRuleSet);
        // oobAppURL is put before oobAppLabel, out of name order, which does not matter because
        // RULES is a HashMap.
        RuleSet oobAppURLRuleSet = new RuleSet();
        oobAppURLRuleSet.setGetter(new ChallengeConfigOobAppURLGetter());
        oobAppURLRuleSet.setApplier(new ChallengeConfigOobAppURLSetter());
        oobAppURLRuleSet.setConverter(new ChallengeConfigOobAppURLConverter());
        oobAppURLRuleSet.optional();
        oobAppURLRuleSet.setFormat(ValidationTarget.URL);
        ConstraintBuilder oobAppURLConstraint = new ConstraintBuilder();
        // OBJECT on T because the field is a UrlField. It has only a MAX_LENGTH of 256, with no
        // minimum.
        oobAppURLConstraint.setFieldType(RuleSet.FieldType.OBJECT);
        oobAppURLConstraint.setValueSource(RuleSet.ValueSource.T);
        oobAppURLConstraint.setOption(ConstraintType.MAX_LENGTH, 256);
        oobAppURLRuleSet.addConstraint(oobAppURLConstraint.build());
        ConstraintBuilder oobAppURLConstraint1 = new ConstraintBuilder();
        oobAppURLConstraint1.setFieldType(RuleSet.FieldType.OBJECT);
        oobAppURLConstraint1.setValueSource(RuleSet.ValueSource.THIS);
        oobAppURLRuleSet.addConstraint(oobAppURLConstraint1.build());
        RULES.put("oobAppURL", oobAppURLRuleSet);
        RuleSet oobAppLabelRuleSet = new RuleSet();
        oobAppLabelRuleSet.setGetter(new ChallengeConfigOobAppLabelGetter());
        oobAppLabelRuleSet.setApplier(new ChallengeConfigOobAppLabelSetter());
        oobAppLabelRuleSet.setConverter(new ChallengeConfigOobAppLabelConverter());
        oobAppLabelRuleSet.optional();
        oobAppLabelRuleSet.setFormat(ValidationMode.TEXT);
        ConstraintBuilder oobAppLabelConstraint = new ConstraintBuilder();
        oobAppLabelConstraint.setFieldType(RuleSet.FieldType.STRING);
        oobAppLabelConstraint.setValueSource(RuleSet.ValueSource.T);
        // Same 45 and 1 bounds as the other label keys.
        oobAppLabelConstraint.setOption(ConstraintType.MAX_LENGTH, 45);
        oobAppLabelConstraint.setOption(ConstraintType.MIN_LENGTH, 1);
        oobAppLabelRuleSet.addConstraint(oobAppLabelConstraint.build());
        ConstraintBuilder oobAppLabelConstraint1 = new ConstraintBuilder();
        oobAppLabelConstraint1.setFieldType(RuleSet.FieldType.OBJECT);
        oobAppLabelConstraint1.setValueSource(RuleSet.ValueSource.THIS);
        oobAppLabelRuleSet.addConstraint(oobAppLabelConstraint1.build());
        RULES.put("oobAppLabel", oobAppLabelRuleSet);
        RuleSet oobContinueLabelRuleSet = new RuleSet();
        oobContinueLabelRuleSet.setGetter(new ChallengeConfigOobContinueLabelGetter());
        oobContinueLabelRuleSet.setApplier(new ChallengeConfigOobContinueLabelSetter());
        oobContinueLabelRuleSet.setConverter(new ChallengeConfigOobContinueLabelConverter());
        oobContinueLabelRuleSet.optional();
        oobContinueLabelRuleSet.setFormat(ValidationMode.TEXT);
        ConstraintBuilder oobContinueLabelConstraint = new ConstraintBuilder();
        oobContinueLabelConstraint.setFieldType(RuleSet.FieldType.STRING);
        oobContinueLabelConstraint.setValueSource(RuleSet.ValueSource.T);
        oobContinueLabelConstraint.setOption(ConstraintType.MAX_LENGTH, 45);
        oobContinueLabelConstraint.setOption(ConstraintType.MIN_LENGTH, 1);
        oobContinueLabelRuleSet.addConstraint(oobContinueLabelConstraint.build());
        ConstraintBuilder oobContinueLabelConstraint1 = new ConstraintBuilder();
        oobContinueLabelConstraint1.setFieldType(RuleSet.FieldType.OBJECT);
        oobContinueLabelConstraint1.setValueSource(RuleSet.ValueSource.THIS);
        oobContinueLabelRuleSet.addConstraint(oobContinueLabelConstraint1.build());
        RULES.put("oobContinueLabel", oobContinueLabelRuleSet);
        RuleSet psImageRuleSet = new RuleSet();
        psImageRuleSet.setGetter(new ChallengeConfigPsImageGetter());
        psImageRuleSet.setApplier(new ChallengeConfigPsImageSetter());
        psImageRuleSet.setConverter(new ChallengeConfigPsImageConverter());
        // Same shape as issuerImage: nested, optional, IMAGE format and one THIS constraint.
        psImageRuleSet.nested();
        psImageRuleSet.optional();
        psImageRuleSet.setFormat(ValidationTarget.IMAGE);
        ConstraintBuilder psImageConstraint = new ConstraintBuilder();
        psImageConstraint.setFieldType(RuleSet.FieldType.OBJECT);
        psImageConstraint.setValueSource(RuleSet.ValueSource.THIS);
        psImageRuleSet.addConstraint(psImageConstraint.build());
        RULES.put("psImage", psImageRuleSet);
        RuleSet resendInformationLabelRuleSet = new RuleSet();
        resendInformationLabelRuleSet.setGetter(new ChallengeConfigResendInformationLabelGetter());
        resendInformationLabelRuleSet.setApplier(new ChallengeConfigResendInformationLabelSetter());
        resendInformationLabelRuleSet.setConverter(new ChallengeConfigResendInformationLabelConverter());
        resendInformationLabelRuleSet.optional();
        resendInformationLabelRuleSet.setFormat(ValidationMode.TEXT);
        ConstraintBuilder resendInformationLabelConstraint = new ConstraintBuilder();
        resendInformationLabelConstraint.setFieldType(RuleSet.FieldType.STRING);
        resendInformationLabelConstraint.setValueSource(RuleSet.ValueSource.T);
        // Same 45 and 1 bounds as the other label keys.
        resendInformationLabelConstraint.setOption(ConstraintType.MAX_LENGTH, 45);
        resendInformationLabelConstraint.setOption(ConstraintType.MIN_LENGTH, 1);
        resendInformationLabelRuleSet.addConstraint(resendInformationLabelConstraint.build());
        ConstraintBuilder resendInformationLabelConstraint1 = new ConstraintBuilder();
        resendInformationLabelConstraint1.setFieldType(RuleSet.FieldType.OBJECT);
        resendInformationLabelConstraint1.setValueSource(RuleSet.ValueSource.THIS);
        resendInformationLabelRuleSet.addConstraint(resendInformationLabelConstraint1.build());
        RULES.put("resendInformationLabel", resendInformationLabelRuleSet);
        RuleSet sdkTransIDRuleSet = new RuleSet();
        sdkTransIDRuleSet.setGetter(new ChallengeConfigSdkTransIDGetter());
        sdkTransIDRuleSet.setApplier(new ChallengeConfigSdkTransIDSetter());
        sdkTransIDRuleSet.setConverter(new ChallengeConfigSdkTransIDConverter());
        sdkTransIDRuleSet.optional();
        // TRANS_ID format with only the THIS constraint, matching the StringField type of the
        // field.
        sdkTransIDRuleSet.setFormat(ValidationTarget.TRANS_ID);
        ConstraintBuilder sdkTransIDConstraint = new ConstraintBuilder();
        sdkTransIDConstraint.setFieldType(RuleSet.FieldType.OBJECT);
        sdkTransIDConstraint.setValueSource(RuleSet.ValueSource.THIS);
        sdkTransIDRuleSet.addConstraint(sdkTransIDConstraint.build());
        RULES.put("sdkTransID", sdkTransIDRuleSet);
        RuleSet submitAuthenticationLabelRuleSet = new RuleSet();
        submitAuthenticationLabelRuleSet.setGetter(new ChallengeConfigSubmitAuthenticationLabelGetter());
        submitAuthenticationLabelRuleSet.setApplier(new ChallengeConfigSubmitAuthenticationLabelSetter());
        submitAuthenticationLabelRuleSet.setConverter(new ChallengeConfigSubmitAuthenticationLabelConverter());
        submitAuthenticationLabelRuleSet.optional();
        submitAuthenticationLabelRuleSet.setFormat(ValidationMode.TEXT);
        ConstraintBuilder submitAuthenticationLabelConstraint = new ConstraintBuilder();
        submitAuthenticationLabelConstraint.setFieldType(RuleSet.FieldType.STRING);
        submitAuthenticationLabelConstraint.setValueSource(RuleSet.ValueSource.T);
        // Same 45 and 1 bounds as the other label keys.
        submitAuthenticationLabelConstraint.setOption(ConstraintType.MAX_LENGTH, 45);
        submitAuthenticationLabelConstraint.setOption(ConstraintType.MIN_LENGTH, 1);
        submitAuthenticationLabelRuleSet.addConstraint(submitAuthenticationLabelConstraint.build());
        ConstraintBuilder submitAuthenticationLabelConstraint1 = new ConstraintBuilder();
        submitAuthenticationLabelConstraint1.setFieldType(RuleSet.FieldType.OBJECT);
        submitAuthenticationLabelConstraint1.setValueSource(RuleSet.ValueSource.THIS);
        submitAuthenticationLabelRuleSet.addConstraint(submitAuthenticationLabelConstraint1.build());
        RULES.put("submitAuthenticationLabel", submitAuthenticationLabelRuleSet);
        RuleSet transStatusRuleSet = new RuleSet();
        transStatusRuleSet.setGetter(new ChallengeConfigTransStatusGetter());
        transStatusRuleSet.setApplier(new ChallengeConfigTransStatusSetter());
        transStatusRuleSet.setConverter(new ChallengeConfigTransStatusConverter());
        transStatusRuleSet.optional();
        // TRANS_STATUS format for the TransStatus field, with no length options.
        transStatusRuleSet.setFormat(ValidationTarget.TRANS_STATUS);
        ConstraintBuilder transStatusConstraint = new ConstraintBuilder();
        transStatusConstraint.setFieldType(RuleSet.FieldType.OBJECT);
        transStatusConstraint.setValueSource(RuleSet.ValueSource.THIS);
        transStatusRuleSet.addConstraint(transStatusConstraint.build());
        RULES.put("transStatus", transStatusRuleSet);
        RuleSet whitelistingInfoTextRuleSet = new RuleSet();
        whitelistingInfoTextRuleSet.setGetter(new ChallengeConfigWhitelistingInfoTextGetter());
        whitelistingInfoTextRuleSet.setApplier(new ChallengeConfigWhitelistingInfoTextSetter());
        whitelistingInfoTextRuleSet.setConverter(new ChallengeConfigWhitelistingInfoTextConverter());
        whitelistingInfoTextRuleSet.optional();
        whitelistingInfoTextRuleSet.setFormat(ValidationMode.TEXT);
        ConstraintBuilder whitelistingInfoTextConstraint = new ConstraintBuilder();
        // Unlike the other TEXT keys, this key has one constraint only: OBJECT on THIS, with
        // MAX_LENGTH 64 and no T constraint and no minimum.
        whitelistingInfoTextConstraint.setFieldType(RuleSet.FieldType.OBJECT);
        whitelistingInfoTextConstraint.setValueSource(RuleSet.ValueSource.THIS);
        whitelistingInfoTextConstraint.setOption(ConstraintType.MAX_LENGTH, 64);
        whitelistingInfoTextRuleSet.addConstraint(whitelistingInfoTextConstraint.build());
        RULES.put("whitelistingInfoText", whitelistingInfoTextRuleSet);
        RuleSet whyInfoLabelRuleSet = new RuleSet();
        whyInfoLabelRuleSet.setGetter(new ChallengeConfigWhyInfoLabelGetter());
        whyInfoLabelRuleSet.setApplier(new ChallengeConfigWhyInfoLabelSetter());
        whyInfoLabelRuleSet.setConverter(new ChallengeConfigWhyInfoLabelConverter());
        whyInfoLabelRuleSet.optional();
        whyInfoLabelRuleSet.setFormat(ValidationMode.TEXT);
        ConstraintBuilder whyInfoLabelConstraint = new ConstraintBuilder();
        whyInfoLabelConstraint.setFieldType(RuleSet.FieldType.STRING);
        whyInfoLabelConstraint.setValueSource(RuleSet.ValueSource.T);
        // Same 45 and 1 bounds as the other label keys.
        whyInfoLabelConstraint.setOption(ConstraintType.MAX_LENGTH, 45);
        whyInfoLabelConstraint.setOption(ConstraintType.MIN_LENGTH, 1);
        whyInfoLabelRuleSet.addConstraint(whyInfoLabelConstraint.build());
        ConstraintBuilder whyInfoLabelConstraint1 = new ConstraintBuilder();
        whyInfoLabelConstraint1.setFieldType(RuleSet.FieldType.OBJECT);
        whyInfoLabelConstraint1.setValueSource(RuleSet.ValueSource.THIS);
        whyInfoLabelRuleSet.addConstraint(whyInfoLabelConstraint1.build());
        RULES.put("whyInfoLabel", whyInfoLabelRuleSet);
        RuleSet whyInfoTextRuleSet = new RuleSet();
        whyInfoTextRuleSet.setGetter(new ChallengeConfigWhyInfoTextGetter());
        whyInfoTextRuleSet.setApplier(new ChallengeConfigWhyInfoTextSetter());
        whyInfoTextRuleSet.setConverter(new ChallengeConfigWhyInfoTextConverter());
        whyInfoTextRuleSet.optional();
        whyInfoTextRuleSet.setFormat(ValidationMode.TEXT);
        ConstraintBuilder whyInfoTextConstraint = new ConstraintBuilder();
        whyInfoTextConstraint.setFieldType(RuleSet.FieldType.STRING);
        whyInfoTextConstraint.setValueSource(RuleSet.ValueSource.T);
        // Same 256 maximum and minimum of 1 as expandInfoText.
        whyInfoTextConstraint.setOption(ConstraintType.MAX_LENGTH, 256);
        whyInfoTextConstraint.setOption(ConstraintType.MIN_LENGTH, 1);
        whyInfoTextRuleSet.addConstraint(whyInfoTextConstraint.build());
        ConstraintBuilder whyInfoTextConstraint1 = new ConstraintBuilder();
        whyInfoTextConstraint1.setFieldType(RuleSet.FieldType.OBJECT);
        whyInfoTextConstraint1.setValueSource(RuleSet.ValueSource.THIS);
        whyInfoTextRuleSet.addConstraint(whyInfoTextConstraint1.build());
        // Last put of the block. Afterwards RULES holds the BASE_RULES entries plus these 25 keys,
        // or fewer in total if a base key shares a name with one of them.
        RULES.put("whyInfoText", whyInfoTextRuleSet);
    }

    /**
     * Plain getters return the stored value as is and may return null when the matching setter was
     * never called. Only getChallengeSelectInfo, getIssuerImage and getPsImage create a default.
     */
    public StringField getSdkTransID() {
        // Returns the value setSdkTransID stored, which is the result of ValueWrapper.wrap, not
        // necessarily the object the caller passed in.
        return this.sdkTransID;
    }

    public String getOobAppLabel() {
        return this.oobAppLabel;
    }

    public TransStatus getTransStatus() {
        return this.transStatus;
    }

    public String getAcsCounterAtoS() {
        return this.acsCounterAtoS;
    }

    public String getExpandInfoLabel() {
        return this.expandInfoLabel;
    }

    public String getOobContinueLabel() {
        return this.oobContinueLabel;
    }

    @Override
    public Map<String, RuleSet<FieldRule>> getFieldRules() {
        // Returns the class-wide static map itself, so every instance gets the same object. Any
        // change made through it changes the rules for all ChallengeConfig objects. The map holds
        // rules only, never this instance's field values.
        return RULES;
    }

    public void setIssuerImage(SecurityTier value) {
        // Replaces any default that getIssuerImage may already have stored. After this, the getter
        // returns the wrapped value instead of that default.
        this.issuerImage = ValueWrapper.wrap(value);
    }

    public void setAcsHTML(MessageAddress value) {
        this.acsHTML = ValueWrapper.wrap(value);
    }

    public void setChallengeCompletionInd(ColorValue value) {
        this.challengeCompletionInd = ValueWrapper.wrap(value);
    }

    /**
     * Goes through getChallengeSelectInfo rather than the field so that the list exists before add
     * is called. On a fresh object the field is still null, and adding to it directly would throw.
     * Each element is passed through ValueWrapper.wrap, while a list obtained from the getter and
     * changed directly gets no wrapping.
     */
    public void addChallengeSelectInfo(Object value) {
        List<Object> listContainer = this.getChallengeSelectInfo();
        // ArrayList allows duplicates, so adding the same value twice gives two entries. Each
        // entry is what wrap returned for the value passed in.
        listContainer.add(ValueWrapper.wrap(value));
    }

    public void setSubmitAuthenticationLabel(String value) {
        // The same pattern as every other setter: the field takes ValueWrapper.wrap(value), and
        // the matching getter hands back exactly that result.
        this.submitAuthenticationLabel = ValueWrapper.wrap(value);
    }

    public void setMessageType(MessageType value) {
        this.messageType = ValueWrapper.wrap(value);
    }

    public void setAcsUiType(ElementValue value) {
        this.acsUiType = ValueWrapper.wrap(value);
    }

    public void setTransStatus(TransStatus value) {
        // transStatus has a plain getter, so until this runs, getTransStatus returns null.
        this.transStatus = ValueWrapper.wrap(value);
    }

    public void setOobAppURL(UrlField value) {
        this.oobAppURL = ValueWrapper.wrap(value);
    }

    public void setPsImage(SecurityTier value) {
        this.psImage = ValueWrapper.wrap(value);
    }

    public void setChallengeInfoTextIndicator(ColorValue value) {
        this.challengeInfoTextIndicator = ValueWrapper.wrap(value);
    }

    public void setChallengeAddInfo(String value) {
        this.challengeAddInfo = ValueWrapper.wrap(value);
    }

    public void setChallengeInfoLabel(String value) {
        this.challengeInfoLabel = ValueWrapper.wrap(value);
    }

    public void setSdkTransID(StringField value) {
        // Overwrites any earlier value. No check is made against the TRANS_ID rule here, since
        // these setters only store and do not validate.
        this.sdkTransID = ValueWrapper.wrap(value);
    }

    public void setChallengeInfoHeader(String value) {
        this.challengeInfoHeader = ValueWrapper.wrap(value);
    }

    public void setWhitelistingInfoText(String value) {
        // Stored without any length check. The 64 limit lives only in RULES and applies only where
        // those rules are run.
        this.whitelistingInfoText = ValueWrapper.wrap(value);
    }

    public void setChallengeInfoText(String value) {
        this.challengeInfoText = ValueWrapper.wrap(value);
    }

    public void setExpandInfoText(String value) {
        this.expandInfoText = ValueWrapper.wrap(value);
    }

    public String getSubmitAuthenticationLabel() {
        return this.submitAuthenticationLabel;
    }

    public void setWhyInfoLabel(String value) {
        this.whyInfoLabel = ValueWrapper.wrap(value);
    }

    public MessageAddress getAcsHTML() {
        return this.acsHTML;
    }

    public void setWhyInfoText(String value) {
        this.whyInfoText = ValueWrapper.wrap(value);
    }

    public void setResendInformationLabel(String value) {
        this.resendInformationLabel = ValueWrapper.wrap(value);
    }

    public ElementValue getAcsUiType() {
        return this.acsUiType;
    }

    public void setOobAppLabel(String value) {
        // Stores the wrapped label. The 45 and 1 bounds from RULES are not checked in this setter.
        this.oobAppLabel = ValueWrapper.wrap(value);
    }

    public String getChallengeAddInfo() {
        return this.challengeAddInfo;
    }

    public void setAcsCounterAtoS(String value) {
        // The LENGTH 3 option for this key is not enforced here, so any wrapped string is stored.
        this.acsCounterAtoS = ValueWrapper.wrap(value);
    }

    public ColorValue getChallengeCompletionInd() {
        return this.challengeCompletionInd;
    }

    public void setExpandInfoLabel(String value) {
        this.expandInfoLabel = ValueWrapper.wrap(value);
    }

    public String getChallengeInfoLabel() {
        return this.challengeInfoLabel;
    }

    public void setOobContinueLabel(String value) {
        this.oobContinueLabel = ValueWrapper.wrap(value);
    }

    public String getChallengeInfoHeader() {
        return this.challengeInfoHeader;
    }

    public String getWhitelistingInfoText() {
        return this.whitelistingInfoText;
    }

    public ColorValue getChallengeInfoTextIndicator() {
        return this.challengeInfoTextIndicator;
    }

    /**
     * Creates an empty ArrayList on first use, so this never returns null. It returns the live
     * list, so additions made by a caller change this object's extensions without going through
     * addChallengeSelectInfo.
     */
    public List<Object> getChallengeSelectInfo() {
        if (this.challengeSelectInfo == null) {
            // The null check runs on every call, but only the first call with a null field
            // allocates. Later calls return the same list instance.
            this.challengeSelectInfo = new ArrayList<Object>();
        }
        return this.challengeSelectInfo;
    }

    public String getChallengeInfoText() {
        return this.challengeInfoText;
    }

    public String getExpandInfoText() {
        return this.expandInfoText;
    }

    /**
     * Calling this getter changes state. When no value was set it stores and returns a new
     * SecurityTier, so it never returns null. That default is stored directly and is not passed
     * through ValueWrapper.wrap, unlike values given to setIssuerImage.
     */
    public SecurityTier getIssuerImage() {
        if (this.issuerImage == null) {
            // A default is created only while the field is null, so two reads in a row return the
            // same SecurityTier instance. A value stored by setIssuerImage is never overwritten
            // here.
            this.issuerImage = new SecurityTier();
        }
        return this.issuerImage;
    }

    public MessageType getMessageType() {
        return this.messageType;
    }

    public String getWhyInfoLabel() {
        return this.whyInfoLabel;
    }

    public UrlField getOobAppURL() {
        return this.oobAppURL;
    }

    public String getWhyInfoText() {
        return this.whyInfoText;
    }

    /**
     * Like getIssuerImage, this stores and returns a new unwrapped SecurityTier when none was set,
     * so it never returns null. A later setPsImage replaces that default.
     */
    public SecurityTier getPsImage() {
        if (this.psImage == null) {
            // The same null-only check as getIssuerImage. Once any value is present, this returns
            // it unchanged.
            this.psImage = new SecurityTier();
        }
        return this.psImage;
    }

    public String getResendInformationLabel() {
        // A plain getter with no default, so it returns null until setResendInformationLabel has
        // run.
        return this.resendInformationLabel;
    }
}

package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.FieldRuleSource;
import app.bind.core.ValidatedBase;
import app.bind.core.ValidationMode;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.ConstraintType;
import app.bind.core.validation.rules.RuleSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Error code, description, details and transaction ID, each checked against the rules below.
 */
public class ErrorSummary extends ValidatedBase implements FieldRuleSource
{

    /**
     * Separate from ErrorMessage's map. Because the field is protected and static and the class is
     * not final, a subclass sees and shares this same map.
     */
    protected static final Map<String, RuleSet<FieldRule>> fieldDefinitions = new HashMap<>();

    /**
     * Defaults go in first, so a default under "errorCode", "errorDescription", "errorDetails" or
     * "transactionID" is replaced by the rule below.
     */
    static
    {

        // Defaults
        fieldDefinitions.putAll(defaultRules);

        // 'errorCode'
        final RuleSet errorCodeRule = new RuleSet<>();
        // All four fields use ValidationMode.DEFAULT and the same two constraint sets: STRING on
        // source T with MIN_LENGTH 1, then OBJECT on source THIS. Here the STRING set is added
        // before the OBJECT set, the reverse of the order in ErrorMessage.
        errorCodeRule.withSource(new SummaryCodeGetter());
        errorCodeRule.withStep(new SummaryCodeSetter());
        errorCodeRule.withStep(new SummaryCodeConverter());
        errorCodeRule.asEndOfPipeline();
        errorCodeRule.setValidationMode(ValidationMode.DEFAULT);
        final RuleSet.ConstraintHelper.Builder errorCodeString = new RuleSet.ConstraintHelper.Builder();
        errorCodeString.setFieldType(RuleSet.FieldType.STRING);
        errorCodeString.setSource(RuleSet.ValueSource.T);
        // Only a lower bound is set. No MAX_LENGTH limits long text here, while a zero-length text
        // does not satisfy MIN_LENGTH 1.
        errorCodeString.withConstraint(ConstraintType.MIN_LENGTH, 1);
        errorCodeRule.constrainedBy(errorCodeString.build());
        final RuleSet.ConstraintHelper.Builder errorCodeObject = new RuleSet.ConstraintHelper.Builder();
        errorCodeObject.setFieldType(RuleSet.FieldType.OBJECT);
        errorCodeObject.setSource(RuleSet.ValueSource.THIS);
        errorCodeRule.constrainedBy(errorCodeObject.build());
        fieldDefinitions.put("errorCode", errorCodeRule);

        // 'errorDescription'
        final RuleSet errorDescriptionRule = new RuleSet<>();
        errorDescriptionRule.withSource(new SummaryDescriptionGetter());
        errorDescriptionRule.withStep(new SummaryDescriptionSetter());
        errorDescriptionRule.withStep(new SummaryDescriptionConverter());
        errorDescriptionRule.asEndOfPipeline();
        errorDescriptionRule.setValidationMode(ValidationMode.DEFAULT);
        final RuleSet.ConstraintHelper.Builder errorDescriptionString = new RuleSet.ConstraintHelper.Builder();
        errorDescriptionString.setFieldType(RuleSet.FieldType.STRING);
        errorDescriptionString.setSource(RuleSet.ValueSource.T);
        errorDescriptionString.withConstraint(ConstraintType.MIN_LENGTH, 1);
        errorDescriptionRule.constrainedBy(errorDescriptionString.build());
        final RuleSet.ConstraintHelper.Builder errorDescriptionObject = new RuleSet.ConstraintHelper.Builder();
        errorDescriptionObject.setFieldType(RuleSet.FieldType.OBJECT);
        errorDescriptionObject.setSource(RuleSet.ValueSource.THIS);
        errorDescriptionRule.constrainedBy(errorDescriptionObject.build());
        fieldDefinitions.put("errorDescription", errorDescriptionRule);

        // 'errorDetails'
        final RuleSet errorDetailsRule = new RuleSet<>();
        // The key is "errorDetails", plural, matching the field and setter in this class, unlike
        // "errorDetail" in ErrorMessage.
        errorDetailsRule.withSource(new SummaryDetailsGetter());
        errorDetailsRule.withStep(new SummaryDetailsSetter());
        errorDetailsRule.withStep(new SummaryDetailsConverter());
        errorDetailsRule.asEndOfPipeline();
        errorDetailsRule.setValidationMode(ValidationMode.DEFAULT);
        final RuleSet.ConstraintHelper.Builder errorDetailsString = new RuleSet.ConstraintHelper.Builder();
        errorDetailsString.setFieldType(RuleSet.FieldType.STRING);
        errorDetailsString.setSource(RuleSet.ValueSource.T);
        errorDetailsString.withConstraint(ConstraintType.MIN_LENGTH, 1);
        errorDetailsRule.constrainedBy(errorDetailsString.build());
        final RuleSet.ConstraintHelper.Builder errorDetailsObject = new RuleSet.ConstraintHelper.Builder();
        errorDetailsObject.setFieldType(RuleSet.FieldType.OBJECT);
        errorDetailsObject.setSource(RuleSet.ValueSource.THIS);
        errorDetailsRule.constrainedBy(errorDetailsObject.build());
        fieldDefinitions.put("errorDetails", errorDetailsRule);

        // 'transactionID'
        final RuleSet transactionIDRule = new RuleSet<>();
        // transactionID has the same shape as the other three. Its STRING set also sets MIN_LENGTH
        // 1 and no upper bound.
        transactionIDRule.withSource(new TransactionIdGetter());
        transactionIDRule.withStep(new TransactionIdSetter());
        transactionIDRule.withStep(new TransactionIdConverter());
        transactionIDRule.asEndOfPipeline();
        transactionIDRule.setValidationMode(ValidationMode.DEFAULT);
        final RuleSet.ConstraintHelper.Builder transactionIDString = new RuleSet.ConstraintHelper.Builder();
        transactionIDString.setFieldType(RuleSet.FieldType.STRING);
        transactionIDString.setSource(RuleSet.ValueSource.T);
        transactionIDString.withConstraint(ConstraintType.MIN_LENGTH, 1);
        transactionIDRule.constrainedBy(transactionIDString.build());
        final RuleSet.ConstraintHelper.Builder transactionIDObject = new RuleSet.ConstraintHelper.Builder();
        transactionIDObject.setFieldType(RuleSet.FieldType.OBJECT);
        transactionIDObject.setSource(RuleSet.ValueSource.THIS);
        transactionIDRule.constrainedBy(transactionIDObject.build());
        fieldDefinitions.put("transactionID", transactionIDRule);
    }

    /**
     * These fields are plain Strings, while ErrorMessage stores its IDs in StringField holders.
     */
    private String transactionID;
    private String errorDetails;
    private String errorDescription;
    private String errorCode;

    public ErrorSummary()
    {

    }

    @Override
    public Map<String, RuleSet<FieldRule>> getFieldRules()
    {
        // Returns the static map itself, shared by every instance and subclass.
        return fieldDefinitions;
    }

    /**
     * Like ErrorMessage, each setter stores its argument through ValueWrapper.wrap.
     */
    public void setErrorCode(final String errorCode)
    {
        this.errorCode = ValueWrapper.wrap(errorCode);
    }

    public void setErrorDescription(final String errorDescription)
    {
        this.errorDescription = ValueWrapper.wrap(errorDescription);
    }

    public void setErrorDetails(final String errorDetails)
    {
        this.errorDetails = ValueWrapper.wrap(errorDetails);
    }

    public void setTransactionID(final String transactionID)
    {
        this.transactionID = ValueWrapper.wrap(transactionID);
    }

    public String getErrorCode()
    {
        return errorCode;
    }

    public String getErrorDescription()
    {
        return errorDescription;
    }

    public String getErrorDetails()
    {
        return errorDetails;
    }

    public String getTransactionID()
    {
        return transactionID;
    }
}

/*
 * Declares a four-field error summary, all plain Strings, with a rule table built in the same
 * order as ErrorMessage's. The static block copies BASE_RULES and then adds one RuleSet per field.
 * Each RuleSet has its own getter, applier and converter, a DEFAULT format and two constraints.
 * getFieldRules hands out that static map; setters store values through ValueWrapper.wrap and
 * getters return them as stored. No factory method exists here, so instances start empty from the
 * public constructor.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.FieldRuleBase;
import app.bind.core.FieldRuleSource;
import app.bind.core.ValidationMode;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.ConstraintType;
import app.bind.core.validation.rules.RuleSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Error code, description, details and transaction ID, each checked against the rules below.
 */
public class ErrorSummary extends FieldRuleBase implements FieldRuleSource
{

    /**
     * Holds BASE_RULES plus the four rules below, keyed by field name. Because the class is not
     * final and the map is protected and static, a subclass sees and can change this same map.
     */
    protected static final Map<String, RuleSet<FieldRule>> fieldDefinitions = new HashMap<>();

    /**
     * Runs once at class initialisation. Copying BASE_RULES first lets a same-keyed rule below
     * replace a default.
     */
    static
    {

        // Defaults
        fieldDefinitions.putAll(BASE_RULES);

        // 'errorCode'
        final RuleSet errorCodeRule = new RuleSet<>();
        errorCodeRule.setGetter(new ErrorSummaryErrorCodeGetter());
        errorCodeRule.setApplier(new ErrorSummaryErrorCodeSetter());
        errorCodeRule.setConverter(new ErrorSummaryErrorCodeConverter());
        errorCodeRule.endAccessors();
        // All four rules here use ValidationMode.DEFAULT; none uses a ValidationTarget.
        errorCodeRule.setFormat(ValidationMode.DEFAULT);
        // Here the STRING constraint comes before the OBJECT one, the reverse of ErrorMessage's
        // errorDescription and errorDetail.
        final RuleSet.Constraint.ConstraintBuilder errorCodeString = new RuleSet.Constraint.ConstraintBuilder();
        errorCodeString.setFieldType(RuleSet.FieldType.STRING);
        errorCodeString.setValueSource(RuleSet.ValueSource.T);
        // Only a minimum is set, so an empty text of length 0 falls under it, while no upper
        // length bound exists for any field in this class.
        errorCodeString.setOption(ConstraintType.MIN_LENGTH, 1);
        errorCodeRule.addConstraint(errorCodeString.build());
        final RuleSet.Constraint.ConstraintBuilder errorCodeObject = new RuleSet.Constraint.ConstraintBuilder();
        errorCodeObject.setFieldType(RuleSet.FieldType.OBJECT);
        errorCodeObject.setValueSource(RuleSet.ValueSource.THIS);
        errorCodeRule.addConstraint(errorCodeObject.build());
        // The key equals the field name, as in ErrorMessage. A later put under the same key would
        // replace this rule.
        fieldDefinitions.put("errorCode", errorCodeRule);

        // 'errorDescription'
        final RuleSet errorDescriptionRule = new RuleSet<>();
        // errorDescription repeats the errorCode setup, with MIN_LENGTH 1 and then OBJECT, using
        // its own accessor classes.
        errorDescriptionRule.setGetter(new ErrorSummaryErrorDescriptionGetter());
        errorDescriptionRule.setApplier(new ErrorSummaryErrorDescriptionSetter());
        errorDescriptionRule.setConverter(new ErrorSummaryErrorDescriptionConverter());
        errorDescriptionRule.endAccessors();
        errorDescriptionRule.setFormat(ValidationMode.DEFAULT);
        final RuleSet.Constraint.ConstraintBuilder errorDescriptionString = new RuleSet.Constraint.ConstraintBuilder();
        errorDescriptionString.setFieldType(RuleSet.FieldType.STRING);
        errorDescriptionString.setValueSource(RuleSet.ValueSource.T);
        errorDescriptionString.setOption(ConstraintType.MIN_LENGTH, 1);
        errorDescriptionRule.addConstraint(errorDescriptionString.build());
        final RuleSet.Constraint.ConstraintBuilder errorDescriptionObject = new RuleSet.Constraint.ConstraintBuilder();
        errorDescriptionObject.setFieldType(RuleSet.FieldType.OBJECT);
        errorDescriptionObject.setValueSource(RuleSet.ValueSource.THIS);
        errorDescriptionRule.addConstraint(errorDescriptionObject.build());
        fieldDefinitions.put("errorDescription", errorDescriptionRule);

        // 'errorDetails'
        final RuleSet errorDetailsRule = new RuleSet<>();
        // The key is errorDetails, plural, which matches the field and accessor names in this
        // class.
        errorDetailsRule.setGetter(new ErrorSummaryErrorDetailsGetter());
        errorDetailsRule.setApplier(new ErrorSummaryErrorDetailsSetter());
        errorDetailsRule.setConverter(new ErrorSummaryErrorDetailsConverter());
        errorDetailsRule.endAccessors();
        errorDetailsRule.setFormat(ValidationMode.DEFAULT);
        final RuleSet.Constraint.ConstraintBuilder errorDetailsString = new RuleSet.Constraint.ConstraintBuilder();
        errorDetailsString.setFieldType(RuleSet.FieldType.STRING);
        errorDetailsString.setValueSource(RuleSet.ValueSource.T);
        errorDetailsString.setOption(ConstraintType.MIN_LENGTH, 1);
        errorDetailsRule.addConstraint(errorDetailsString.build());
        final RuleSet.Constraint.ConstraintBuilder errorDetailsObject = new RuleSet.Constraint.ConstraintBuilder();
        errorDetailsObject.setFieldType(RuleSet.FieldType.OBJECT);
        errorDetailsObject.setValueSource(RuleSet.ValueSource.THIS);
        errorDetailsRule.addConstraint(errorDetailsObject.build());
        fieldDefinitions.put("errorDetails", errorDetailsRule);

        // 'transactionID'
        final RuleSet transactionIDRule = new RuleSet<>();
        // transactionID is a plain String here, unlike the StringField transaction IDs in
        // ErrorMessage.
        transactionIDRule.setGetter(new ErrorSummaryTransactionIDGetter());
        transactionIDRule.setApplier(new ErrorSummaryTransactionIDSetter());
        transactionIDRule.setConverter(new ErrorSummaryTransactionIDConverter());
        transactionIDRule.endAccessors();
        transactionIDRule.setFormat(ValidationMode.DEFAULT);
        final RuleSet.Constraint.ConstraintBuilder transactionIDString = new RuleSet.Constraint.ConstraintBuilder();
        transactionIDString.setFieldType(RuleSet.FieldType.STRING);
        transactionIDString.setValueSource(RuleSet.ValueSource.T);
        transactionIDString.setOption(ConstraintType.MIN_LENGTH, 1);
        transactionIDRule.addConstraint(transactionIDString.build());
        final RuleSet.Constraint.ConstraintBuilder transactionIDObject = new RuleSet.Constraint.ConstraintBuilder();
        transactionIDObject.setFieldType(RuleSet.FieldType.OBJECT);
        transactionIDObject.setValueSource(RuleSet.ValueSource.THIS);
        transactionIDRule.addConstraint(transactionIDObject.build());
        fieldDefinitions.put("transactionID", transactionIDRule);
    }

    private String transactionID;
    private String errorDetails;
    private String errorDescription;
    private String errorCode;

    /**
     * Leaves all four fields null.
     */
    public ErrorSummary()
    {

    }

    /**
     * Returns the static map itself, so all instances and callers share one table.
     */
    @Override
    public Map<String, RuleSet<FieldRule>> getFieldRules()
    {
        return fieldDefinitions;
    }

    /**
     * Each setter stores what ValueWrapper.wrap returns for its argument. The MIN_LENGTH option is
     * not applied here.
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

    /**
     * Getters return the stored field as is, or null when it was never set.
     */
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

/*
 * Holds the values of one authentication request as a mutable bean and publishes a per-key table
 * of rule sets that the binding and validation core uses to read, write, convert and check each
 * property. fromMap creates an empty instance and hands it to MapBinder to fill. Each setter
 * passes its value through ValueWrapper.wrap before storing it. The rule table is built once in
 * the static initializer, on top of FieldRuleBase.BASE_RULES, and the same map is returned to
 * every instance. Message extensions have no setter and grow only through a list that is created
 * on first access.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.FieldRuleBase;
import app.bind.core.FieldRuleSource;
import app.bind.core.MapBinder;
import app.bind.core.ValidationMode;
import app.bind.core.ValidationTarget;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.ConstraintType;
import app.bind.core.validation.rules.RuleSet;
import app.bind.core.validation.rules.RuleSet.Constraint.ConstraintBuilder;
import app.bind.core.validation.rules.RuleSet.FieldType;
import app.bind.core.validation.rules.RuleSet.ValueSource;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AuthenticationRequest extends FieldRuleBase implements FieldRuleSource {

	/**
	 * Assigned only in the static initializer and never copied, so getFieldRules hands out this
	 * one HashMap for every instance, and any change a caller makes to it is seen by all
	 * instances.
	 */
	protected static final Map<String, RuleSet<FieldRule>> validationRules;

	private ThreeDSInfo threeDSServerStartVersion;
	private ThreeDSInfo threeDSServerEndVersion;
	private StringField threeDSServerTransID;
	private String dsStartProtocolVersion;
	private String dsEndProtocolVersion;
	private UrlField threeDSMethodURL;
	private String acsEndProtocolVersion;
	private String acsStartProtocolVersion;
	/**
	 * Stays null until getMessageExtensions first runs, so code in this class reads it through
	 * that getter rather than directly.
	 */
	private List<ProtocolMessage> messageExtensions;
	private Double acsVersion;
	private String dsIdentifier;

	/**
	 * Builds a fresh instance with every field null and lets MapBinder populate it from the given
	 * map. The same map object is passed as both of the binder's map arguments. The instance is
	 * returned even when the map has no matching keys.
	 */
	public static AuthenticationRequest fromMap(final Map<String, Object> map) {
		final AuthenticationRequest spec = new AuthenticationRequest();
		final MapBinder binder = new MapBinder();
		binder.bind(spec, map, map);
		return spec;
	}

	@Override
	public Map<String, RuleSet<FieldRule>> getFieldRules() {
		return validationRules;
	}

	/**
	 * Goes through getMessageExtensions rather than the field so the list exists before the add.
	 * The wrapped value, not the argument itself, is what ends up in the list.
	 */
	public void addMessageExtension(final ProtocolMessage messageExtension) {
		this.getMessageExtensions().add(ValueWrapper.wrap(messageExtension));
	}

	/**
	 * Like every setter here, it stores whatever ValueWrapper.wrap returns rather than the raw
	 * argument, so the matching getter returns that wrapped result.
	 */
	public void setThreeDSServerEndVersion(final ThreeDSInfo threeDSServerEndVersion) {
		this.threeDSServerEndVersion = ValueWrapper.wrap(threeDSServerEndVersion);
	}

	public void setThreeDSMethodURL(final UrlField threeDSMethodURL) {
		this.threeDSMethodURL = ValueWrapper.wrap(threeDSMethodURL);
	}

	public void setThreeDSServerTransID(final StringField threeDSServerTransID) {
		this.threeDSServerTransID = ValueWrapper.wrap(threeDSServerTransID);
	}

	/**
	 * Spelled with a capital ACS to match the "ACSVersion" rule key further down, while the
	 * protocol-version accessors use Acs.
	 */
	public void setACSVersion(final Double acsVersion) {
		this.acsVersion = ValueWrapper.wrap(acsVersion);
	}

	public void setThreeDSServerStartVersion(final ThreeDSInfo threeDSServerStartVersion) {
		this.threeDSServerStartVersion = ValueWrapper.wrap(threeDSServerStartVersion);
	}

	public void setDsEndProtocolVersion(final String dsEndProtocolVersion) {
		this.dsEndProtocolVersion = ValueWrapper.wrap(dsEndProtocolVersion);
	}

	public void setDsStartProtocolVersion(final String dsStartProtocolVersion) {
		this.dsStartProtocolVersion = ValueWrapper.wrap(dsStartProtocolVersion);
	}

	public void setAcsStartProtocolVersion(final String acsStartProtocolVersion) {
		this.acsStartProtocolVersion = ValueWrapper.wrap(acsStartProtocolVersion);
	}

	public void setDsIdentifier(final String dsIdentifier) {
		this.dsIdentifier = ValueWrapper.wrap(dsIdentifier);
	}

	public void setAcsEndProtocolVersion(final String acsEndProtocolVersion) {
		this.acsEndProtocolVersion = ValueWrapper.wrap(acsEndProtocolVersion);
	}

	public Double getACSVersion() {
		return this.acsVersion;
	}

	public String getDsEndProtocolVersion() {
		return this.dsEndProtocolVersion;
	}

	public String getDsStartProtocolVersion() {
		return this.dsStartProtocolVersion;
	}

	public String getAcsStartProtocolVersion() {
		return this.acsStartProtocolVersion;
	}

	public String getDsIdentifier() {
		return this.dsIdentifier;
	}

	public String getAcsEndProtocolVersion() {
		return this.acsEndProtocolVersion;
	}

	/**
	 * Creates the list lazily and returns the live list, not a copy, so entries a caller adds to
	 * the returned list bypass ValueWrapper.wrap, unlike those added through addMessageExtension.
	 */
	public List<ProtocolMessage> getMessageExtensions() {
		if (this.messageExtensions == null) {
			this.messageExtensions = new ArrayList<ProtocolMessage>();
		}
		return this.messageExtensions;
	}

	public UrlField getThreeDSMethodURL() {
		return this.threeDSMethodURL;
	}

	public ThreeDSInfo getThreeDSServerEndVersion() {
		return this.threeDSServerEndVersion;
	}

	public ThreeDSInfo getThreeDSServerStartVersion() {
		return this.threeDSServerStartVersion;
	}

	public StringField getThreeDSServerTransID() {
		return this.threeDSServerTransID;
	}

	/**
	 * True exactly when the stored field is non-null, which depends on what ValueWrapper.wrap
	 * returned when setDsIdentifier was last called.
	 */
	public boolean hasDsIdentifier() {
		return this.dsIdentifier != null;
	}

	static {
		// A static final field must be assigned exactly once, and this block is where that
		// happens. Because the block sits after all the instance code, the map is ready before any
		// instance can call getFieldRules.
		validationRules = new HashMap<String, RuleSet<FieldRule>>();
		// The base rules are copied in first so that a later put under the same key replaces the
		// inherited set rather than being overwritten by it.
		validationRules.putAll(FieldRuleBase.BASE_RULES);
		// Both locals are raw types and are reassigned for each field, so every put below stores a
		// newly built RuleSet, and each constraint comes from a fresh builder.
		RuleSet ruleSet;
		ConstraintBuilder builder;
		// Every set is built in the same order: first rule, further rules, endAccessors(), then the
		// target and the constraints.
		ruleSet = new RuleSet<>();
		ruleSet.setGetter(new AuthenticationRequestThreeDSServerStartVersionGetter());
		ruleSet.setApplier(new AuthenticationRequestThreeDSServerStartVersionSetter());
		ruleSet.setConverter(new AuthenticationRequestThreeDSServerStartVersionConverter());
		ruleSet.endAccessors();
		// The two server version fields are checked against ValidationTarget.VERSION, while the DS
		// and ACS protocol version strings use ValidationMode.REQUIRED together with explicit
		// length limits.
		ruleSet.setFormat(ValidationTarget.VERSION);
		// A single OBJECT constraint sourced from THIS, with no options, is the whole constraint
		// list for this field.
		builder = new ConstraintBuilder();
		builder.setFieldType(FieldType.OBJECT);
		builder.setValueSource(ValueSource.THIS);
		ruleSet.addConstraint(builder.build());
		// These string keys are how the rule sets are found in the map, and a name used twice
		// would silently replace the earlier set.
		validationRules.put("threeDSServerStartVersion", ruleSet);
		ruleSet = new RuleSet<>();
		ruleSet.setGetter(new AuthenticationRequestThreeDSServerEndVersionGetter());
		ruleSet.setApplier(new AuthenticationRequestThreeDSServerEndVersionSetter());
		ruleSet.setConverter(new AuthenticationRequestThreeDSServerEndVersionConverter());
		ruleSet.endAccessors();
		ruleSet.setFormat(ValidationTarget.VERSION);
		builder = new ConstraintBuilder();
		builder.setFieldType(FieldType.OBJECT);
		builder.setValueSource(ValueSource.THIS);
		ruleSet.addConstraint(builder.build());
		validationRules.put("threeDSServerEndVersion", ruleSet);
		ruleSet = new RuleSet<>();
		ruleSet.setGetter(new AuthenticationRequestThreeDSServerTransIDGetter());
		ruleSet.setApplier(new AuthenticationRequestThreeDSServerTransIDSetter());
		ruleSet.setConverter(new AuthenticationRequestThreeDSServerTransIDConverter());
		ruleSet.endAccessors();
		// The transaction id is checked against ValidationTarget.TRANS_ID.
		ruleSet.setFormat(ValidationTarget.TRANS_ID);
		builder = new ConstraintBuilder();
		builder.setFieldType(FieldType.OBJECT);
		builder.setValueSource(ValueSource.THIS);
		// Whether an empty value passes is decided by AuthenticationRequestThreeDSServerTransIDRequired
		// rather than by a fixed flag.
		builder.setOption(ConstraintType.ALLOW_EMPTY, new AuthenticationRequestThreeDSServerTransIDRequired());
		ruleSet.addConstraint(builder.build());
		validationRules.put("threeDSServerTransID", ruleSet);
		ruleSet = new RuleSet<>();
		ruleSet.setGetter(new AuthenticationRequestAcsStartProtocolVersionGetter());
		ruleSet.setApplier(new AuthenticationRequestAcsStartProtocolVersionSetter());
		ruleSet.setConverter(new AuthenticationRequestAcsStartProtocolVersionConverter());
		ruleSet.endAccessors();
		// Marks the ACS start version as required, in contrast with ACSVersion, which is the only
		// field in this class marked OPTIONAL.
		ruleSet.setFormat(ValidationMode.REQUIRED);
		builder = new ConstraintBuilder();
		builder.setFieldType(FieldType.STRING);
		builder.setValueSource(ValueSource.FIELD);
		// The string constraint bounds the length between MIN_LENGTH 5 and MAX_LENGTH 8. For
		// example, a 4-character value falls under the minimum, and a 9-character one exceeds the
		// maximum.
		builder.setOption(ConstraintType.MAX_LENGTH, 8);
		builder.setOption(ConstraintType.MIN_LENGTH, 5);
		ruleSet.addConstraint(builder.build());
		// A second constraint is added to the same set. It checks the value as an OBJECT from
		// THIS, while the previous one checked the FIELD as a STRING.
		builder = new ConstraintBuilder();
		builder.setFieldType(FieldType.OBJECT);
		builder.setValueSource(ValueSource.THIS);
		ruleSet.addConstraint(builder.build());
		validationRules.put("acsStartProtocolVersion", ruleSet);
		ruleSet = new RuleSet<>();
		ruleSet.setGetter(new AuthenticationRequestAcsEndProtocolVersionGetter());
		ruleSet.setApplier(new AuthenticationRequestAcsEndProtocolVersionSetter());
		ruleSet.setConverter(new AuthenticationRequestAcsEndProtocolVersionConverter());
		ruleSet.endAccessors();
		ruleSet.setFormat(ValidationMode.REQUIRED);
		builder = new ConstraintBuilder();
		builder.setFieldType(FieldType.STRING);
		builder.setValueSource(ValueSource.FIELD);
		builder.setOption(ConstraintType.MAX_LENGTH, 8);
		builder.setOption(ConstraintType.MIN_LENGTH, 5);
		ruleSet.addConstraint(builder.build());
		builder = new ConstraintBuilder();
		builder.setFieldType(FieldType.OBJECT);
		builder.setValueSource(ValueSource.THIS);
		ruleSet.addConstraint(builder.build());
		validationRules.put("acsEndProtocolVersion", ruleSet);
		ruleSet = new RuleSet<>();
		ruleSet.setGetter(new AuthenticationRequestThreeDSMethodURLGetter());
		ruleSet.setApplier(new AuthenticationRequestThreeDSMethodURLSetter());
		ruleSet.setConverter(new AuthenticationRequestThreeDSMethodURLConverter());
		ruleSet.endAccessors();
		// The method URL is validated against ValidationTarget.URL rather than against a length
		// rule.
		ruleSet.setFormat(ValidationTarget.URL);
		builder = new ConstraintBuilder();
		builder.setFieldType(FieldType.OBJECT);
		builder.setValueSource(ValueSource.THIS);
		ruleSet.addConstraint(builder.build());
		validationRules.put("threeDSMethodURL", ruleSet);
		ruleSet = new RuleSet<>();
		ruleSet.setGetter(new AuthenticationRequestDsStartProtocolVersionGetter());
		ruleSet.setApplier(new AuthenticationRequestDsStartProtocolVersionSetter());
		ruleSet.setConverter(new AuthenticationRequestDsStartProtocolVersionConverter());
		ruleSet.endAccessors();
		// The DS start and end versions get the same REQUIRED mode, 5 to 8 length bounds and
		// trailing OBJECT constraint as the ACS versions above.
		ruleSet.setFormat(ValidationMode.REQUIRED);
		builder = new ConstraintBuilder();
		builder.setFieldType(FieldType.STRING);
		builder.setValueSource(ValueSource.FIELD);
		builder.setOption(ConstraintType.MAX_LENGTH, 8);
		builder.setOption(ConstraintType.MIN_LENGTH, 5);
		ruleSet.addConstraint(builder.build());
		builder = new ConstraintBuilder();
		builder.setFieldType(FieldType.OBJECT);
		builder.setValueSource(ValueSource.THIS);
		ruleSet.addConstraint(builder.build());
		validationRules.put("dsStartProtocolVersion", ruleSet);
		ruleSet = new RuleSet<>();
		ruleSet.setGetter(new AuthenticationRequestDsEndProtocolVersionGetter());
		ruleSet.setApplier(new AuthenticationRequestDsEndProtocolVersionSetter());
		ruleSet.setConverter(new AuthenticationRequestDsEndProtocolVersionConverter());
		ruleSet.endAccessors();
		ruleSet.setFormat(ValidationMode.REQUIRED);
		builder = new ConstraintBuilder();
		builder.setFieldType(FieldType.STRING);
		builder.setValueSource(ValueSource.FIELD);
		builder.setOption(ConstraintType.MAX_LENGTH, 8);
		builder.setOption(ConstraintType.MIN_LENGTH, 5);
		ruleSet.addConstraint(builder.build());
		builder = new ConstraintBuilder();
		builder.setFieldType(FieldType.OBJECT);
		builder.setValueSource(ValueSource.THIS);
		ruleSet.addConstraint(builder.build());
		validationRules.put("dsEndProtocolVersion", ruleSet);
		ruleSet = new RuleSet<>();
		ruleSet.setGetter(new AuthenticationRequestMessageExtensionGetter());
		ruleSet.setApplier(new AuthenticationRequestMessageExtensionSetter());
		ruleSet.setConverter(new AuthenticationRequestMessageExtensionConverter());
		// markArray is called before endAccessors(), the only set here built that way.
		ruleSet.markArray();
		ruleSet.endAccessors();
		// This is the only set with an ARRAY field type, and it uses ValidationTarget.EXTENSION.
		ruleSet.setFormat(ValidationTarget.EXTENSION);
		builder = new ConstraintBuilder();
		builder.setFieldType(FieldType.ARRAY);
		builder.setValueSource(ValueSource.THIS);
		// MAX_LENGTH 10 applies to the list as a whole. For example, a request holding 11
		// extensions goes over the limit, whatever the size of each entry.
		builder.setOption(ConstraintType.MAX_LENGTH, 10);
		ruleSet.addConstraint(builder.build());
		builder = new ConstraintBuilder();
		builder.setFieldType(FieldType.OBJECT);
		builder.setValueSource(ValueSource.FIELD);
		// Each entry is checked as an object. AuthenticationRequestMessageExtensionRequired decides
		// whether an empty one is allowed.
		builder.setOption(ConstraintType.ALLOW_EMPTY, new AuthenticationRequestMessageExtensionRequired());
		ruleSet.addConstraint(builder.build());
		// Stored under the singular key "messageExtension", although the field and its getter use
		// the plural form.
		validationRules.put("messageExtension", ruleSet);
		ruleSet = new RuleSet<>();
		ruleSet.setGetter(new AuthenticationRequestACSVersionGetter());
		ruleSet.setApplier(new AuthenticationRequestACSVersionSetter());
		ruleSet.setConverter(new AuthenticationRequestACSVersionConverter());
		ruleSet.endAccessors();
		ruleSet.setFormat(ValidationMode.OPTIONAL);
		builder = new ConstraintBuilder();
		builder.setFieldType(FieldType.OBJECT);
		builder.setValueSource(ValueSource.THIS);
		ruleSet.addConstraint(builder.build());
		validationRules.put("ACSVersion", ruleSet);
		ruleSet = new RuleSet<>();
		ruleSet.setGetter(new AuthenticationRequestDsIdentifierGetter());
		ruleSet.setApplier(new AuthenticationRequestDsIdentifierSetter());
		ruleSet.setConverter(new AuthenticationRequestDsIdentifierConverter());
		ruleSet.endAccessors();
		// The DS identifier is required but, unlike the protocol version strings, carries no
		// length options, only the OBJECT constraint.
		ruleSet.setFormat(ValidationMode.REQUIRED);
		builder = new ConstraintBuilder();
		builder.setFieldType(FieldType.OBJECT);
		builder.setValueSource(ValueSource.THIS);
		ruleSet.addConstraint(builder.build());
		validationRules.put("dsIdentifier", ruleSet);
	}

}

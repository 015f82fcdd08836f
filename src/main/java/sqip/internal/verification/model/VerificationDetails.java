/*
 * Value object grouping a billing contact, an optional total and an intent string, with equality,
 * hashing and a text form covering all three fields. The intent field is a plain String and is
 * kept separate from the nested TransactionIntent enum.
 */
package sqip.internal.verification.model;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

import n.Contact;
import n.Money;

/**
 * Model containing the billing contact, the total and the intent used for verification.
 */
public final class VerificationDetails {
    /**
     * Only billingContact and intent go through Intrinsics.checkParameterIsNotNull in the constructor, so total may be null.
     */
    @Json(name = "billing_contact")
    private final Contact billingContact;
    private final Money total;
    private final String intent;

    /**
     * Both checks run before any field is assigned, so a null contact or intent throws and no
     * object is returned.
     */
    public VerificationDetails(Contact billing_contact, Money total, String intent) {
        Intrinsics.checkParameterIsNotNull(billing_contact, "billing_contact");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        this.billingContact = billing_contact;
        this.total = total;
        this.intent = intent;
    }

    @Override public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VerificationDetails) {
                VerificationDetails other = (VerificationDetails)o;
                // All three fields are compared with Intrinsics.areEqual, so two details that both
                // have a null total can still be equal.
                if (Intrinsics.areEqual(this.billingContact, other.billingContact) && Intrinsics.areEqual(this.total,
                        other.total) && Intrinsics.areEqual(this.intent, other.intent)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override public int hashCode() {
        Contact contact = this.billingContact;
        // The hash is (contact*31 + total)*31 + intent, where a null total contributes 0, and it
        // matches equals field by field.
        int result = (contact != null ? contact.hashCode() : 0) * 31;
        Money amount = this.total;
        result = (result + (amount != null ? amount.hashCode() : 0)) * 31;
        String text = this.intent;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override public String toString() {
        return "VerificationDetails(billing_contact=" + this.billingContact + ", total=" + this.total + ", intent=" + this.intent + ")";
    }

    /**
     * Whether the payment is a charge or the card is to be stored.
     */
    public enum TransactionIntent {
        STORE("STORE"),
        CHARGE("CHARGE");

        /**
         * The label holds the same text as the constant name, and no accessor for it is declared
         * here.
         */
        private final String label;

        TransactionIntent(String label) {
            this.label = label;
        }
    }
}

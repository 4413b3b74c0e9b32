/*
 * Turns a fixed list of autofill hint strings into Compose ContentType values through
 * FieldContentTypes.fromHint, once, during class initialisation. The password, e-mail address and
 * phone number results are exposed as static constants. INSTANCE holds no state, so callers read
 * the constants directly.
 */
package unnamed;

import androidx.compose.ui.autofill.ContentType;

public final class AutofillFieldNames {
    /**
     * Field initialisers and the static block run in textual order, so INSTANCE exists before the
     * block runs; it has no fields, so that order has no effect on it.
     */
    public static final AutofillFieldNames INSTANCE = new AutofillFieldNames();
    /**
     * These three constants are assigned exactly once in the static block below. If fromHint
     * throws there, class initialisation fails, and later uses of the class fail with
     * NoClassDefFoundError.
     */
    public static final ContentType PASSWORD;
    public static final ContentType EMAIL_ADDRESS;
    public static final ContentType PHONE_NUMBER;

    // Every hint is registered; only a few of them are kept as fields
    static {
        // Each hint is passed to fromHint exactly as written, so spelling and case, such as
        // "smsOTPCode", must stay as they are.
        FieldContentTypes.fromHint("username");
        PASSWORD = FieldContentTypes.fromHint("password");
        EMAIL_ADDRESS = FieldContentTypes.fromHint("emailAddress");
        FieldContentTypes.fromHint("newUsername");
        FieldContentTypes.fromHint("newPassword");
        FieldContentTypes.fromHint("postalAddress");
        FieldContentTypes.fromHint("postalCode");
        FieldContentTypes.fromHint("creditCardNumber");
        FieldContentTypes.fromHint("creditCardSecurityCode");
        FieldContentTypes.fromHint("creditCardExpirationDate");
        FieldContentTypes.fromHint("creditCardExpirationMonth");
        FieldContentTypes.fromHint("creditCardExpirationYear");
        FieldContentTypes.fromHint("creditCardExpirationDay");
        FieldContentTypes.fromHint("addressCountry");
        FieldContentTypes.fromHint("addressRegion");
        FieldContentTypes.fromHint("addressLocality");
        FieldContentTypes.fromHint("streetAddress");
        FieldContentTypes.fromHint("extendedAddress");
        FieldContentTypes.fromHint("extendedPostalCode");
        FieldContentTypes.fromHint("personName");
        FieldContentTypes.fromHint("personGivenName");
        FieldContentTypes.fromHint("personFamilyName");
        FieldContentTypes.fromHint("personMiddleName");
        FieldContentTypes.fromHint("personMiddleInitial");
        FieldContentTypes.fromHint("personNamePrefix");
        FieldContentTypes.fromHint("personNameSuffix");
        // The constant comes from "phoneNumber", not from the related "phoneNumberDevice" or
        // "phoneNational" hints that follow.
        PHONE_NUMBER = FieldContentTypes.fromHint("phoneNumber");
        FieldContentTypes.fromHint("phoneNumberDevice");
        FieldContentTypes.fromHint("phoneCountryCode");
        FieldContentTypes.fromHint("phoneNational");
        FieldContentTypes.fromHint("gender");
        FieldContentTypes.fromHint("birthDateFull");
        FieldContentTypes.fromHint("birthDateDay");
        FieldContentTypes.fromHint("birthDateMonth");
        FieldContentTypes.fromHint("birthDateYear");
        FieldContentTypes.fromHint("smsOTPCode");
    }
}

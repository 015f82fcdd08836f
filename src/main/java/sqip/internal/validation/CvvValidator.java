package sqip.internal.validation;

import sqip.internal.CardTextUtils;

/**
 * Digits only, as many as the brand's security code has.
 */
public final class CvvValidator implements Validator {
    private final d.h.CardBrand brand;

    public CvvValidator(d.h.CardBrand brand) {
        this.brand = brand;
    }

    @Override
    public boolean isValid(String text) {
        return text.matches("[0-9]*") && CardTextUtils.isFullCvcLength(brand, text.length());
    }
}

/*
 * Immutable set of input-method options: line mode, capitalization, auto-correct, keyboard type,
 * IME action and hint locales. Equality is field-wise, the hash is built with 31 as its
 * multiplier, and toString renders the int codes through helper formatters and always reports
 * platformImeOptions as null. g is a shared instance built from fixed values.
 */
package unnamed;

public final class ImeOptions {
  public static final ImeOptions g = new ImeOptions(false, 0, true, 1, 1, p42.f);
  public final boolean singleLine;
  public final int capitalization;
  public final boolean autoCorrect;
  public final int keyboardType;
  public final int imeAction;
  public final p42 hintLocales;

  public ImeOptions(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction,
      p42 hintLocales) {
    this.singleLine = singleLine;
    this.capitalization = capitalization;
    this.autoCorrect = autoCorrect;
    this.keyboardType = keyboardType;
    this.imeAction = imeAction;
    this.hintLocales = hintLocales;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ImeOptions)) return false;
    ImeOptions that = (ImeOptions) other;

    return singleLine == that.singleLine
        && capitalization == that.capitalization
        && autoCorrect == that.autoCorrect
        && keyboardType == that.keyboardType
        && imeAction == that.imeAction
        && mq1.h(hintLocales, that.hintLocales);
  }

  @Override
  public final int hashCode() {
    // Fields are folded in declaration order with 31 as the multiplier, so swapping two fields'
    // values changes the hash.
    int result = Boolean.hashCode(singleLine) * 31;
    result = z24.e(yu0.b(capitalization, result, 31), 31, autoCorrect);
    result = yu0.b(keyboardType, result, 31);
    // 961 = 31 * 31: the absent platform options contribute 0.
    result = yu0.b(imeAction, result, 961);
    return hintLocales.c.hashCode() + result;
  }

  @Override
  public final String toString() {
    return "ImeOptions(singleLine=" + singleLine
        + ", capitalization=" + jc6.x(capitalization)
        + ", autoCorrect=" + autoCorrect
        + ", keyboardType=" + xt1.a(keyboardType)
        + ", imeAction=" + il1.a(imeAction)
        + ", platformImeOptions=null, hintLocales=" + hintLocales
        + ")";
  }
}

/*
 * Final class with nothing declared in its body, not even constants.
 */
package stark.vlist.gsy;

public final class R$styleable {}

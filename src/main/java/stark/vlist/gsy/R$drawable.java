/*
 * Final class with nothing inside it, no fields or methods.
 */
package stark.vlist.gsy;

public final class R$drawable {}

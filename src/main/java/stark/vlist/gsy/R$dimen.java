/*
 * Declares an empty final class; it has no fields or methods.
 */
package stark.vlist.gsy;

public final class R$dimen {}

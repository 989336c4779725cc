/*
 * Final class with an empty body and no members at all.
 */
package stark.vlist.gsy;

public final class R$animator {}

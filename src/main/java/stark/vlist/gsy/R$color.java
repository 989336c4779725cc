/*
 * An empty final class in this package, with no members.
 */
package stark.vlist.gsy;

public final class R$color {}

/*
 * Empty final class in this package that declares no members.
 */
package stark.vlist.gsy;

public final class R$style {}

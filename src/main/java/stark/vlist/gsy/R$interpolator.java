/*
 * Empty final class; its body declares no members of any kind.
 */
package stark.vlist.gsy;

public final class R$interpolator {}

/*
 * Final class left empty: it lists no ids or other members.
 */
package stark.vlist.gsy;

public final class R$id {}

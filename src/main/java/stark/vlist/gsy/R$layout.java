/*
 * Final class with no members; no layout constants are declared here.
 */
package stark.vlist.gsy;

public final class R$layout {}

/*
 * Empty final class; no attributes or other members are declared.
 */
package stark.vlist.gsy;

public final class R$attr {}

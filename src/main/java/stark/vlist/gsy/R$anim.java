/*
 * Empty final class that declares no fields, methods or constructors.
 */
package stark.vlist.gsy;

public final class R$anim {}

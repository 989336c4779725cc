/*
 * Empty final class with no fields, methods or constructors declared.
 */
package stark.vlist.gsy;

public final class R$font {}

/*
 * An empty final class, declaring no fields, methods or constructors.
 */
package stark.vlist.gsy;

public final class R$menu {}

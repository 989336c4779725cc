/*
 * An empty final class with no fields, methods or constructors.
 */
package stark.vlist.gsy;

public final class R$xml {}

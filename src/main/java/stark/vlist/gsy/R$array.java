/*
 * Declares nothing: an empty final class with no fields or methods.
 */
package stark.vlist.gsy;

public final class R$array {}

/*
 * Declares an empty final class that holds no constants or methods.
 */
package stark.vlist.gsy;

public final class R$integer {}

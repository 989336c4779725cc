/*
 * Final class with an empty body and no constants or methods.
 */
package stark.vlist.gsy;

public final class R$plurals {}

/*
 * Final class whose body is empty, holding no constants or methods.
 */
package stark.vlist.gsy;

public final class R$bool {}

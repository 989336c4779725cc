/*
 * Declares an empty final class; no string constants live here.
 */
package stark.vlist.gsy;

public final class R$string {}

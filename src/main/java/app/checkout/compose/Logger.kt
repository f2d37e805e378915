/*
 * Passes the name unchanged to Zf.d_2.c and returns its logger.
 */
package app.checkout.compose

fun getLogger2(name: String): Zf.b_2 = Zf.d_2.c(name)

/*
 * Declares bringIntoViewLocal, built by e_2.a from a block returning null.
 */
package app.bringintoview

import t2.e_2
import t2.m_2

val bringIntoViewLocal: m_2<BringIntoViewRequester?> = e_2.a {
  null
}

// Stand-in for the Criteo publisher SDK (not served): the marker annotation that the vendored CriteoMedia carries.
package com.criteo.publisher.annotation

@Retention(AnnotationRetention.BINARY)
annotation class Internal(val value: String)

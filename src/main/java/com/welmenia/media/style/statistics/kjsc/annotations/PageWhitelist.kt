/*
 * Marker annotation for classes, kept at runtime for reflective lookup.
 */
package com.welmenia.media.style.statistics.kjsc.annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PageWhitelist

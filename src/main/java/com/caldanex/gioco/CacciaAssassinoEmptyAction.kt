/*
 * Holds a lambda that takes no arguments, does nothing, and returns Unit.
 */
package com.caldanex.gioco

val cacciaAssassinoEmptyAction = {}

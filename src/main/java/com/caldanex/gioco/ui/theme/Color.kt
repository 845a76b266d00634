/*
 * Top-level Compose colors with no logic, grouped into a light set and a dark set that use the
 * same Material-style role names, plus one separate seed color. They take effect only where a
 * color scheme is built from them, so renaming a value breaks any code that refers to it by name.
 */
package com.caldanex.gioco.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Color(Long) reads the literal as ARGB. For example, 0xFF4C57A9 has alpha 0xFF (fully opaque),
 * red 0x4C=76, green 0x57=87 and blue 0xA9=169.
 */
val md_theme_light_primary = Color(0xFF4C57A9)
val md_theme_light_onPrimary = Color(0xFFFFFFFF)
val md_theme_light_primaryContainer = Color(0xFFDFE0FF)
val md_theme_light_onPrimaryContainer = Color(0xFF000C61)
val md_theme_light_secondary = Color(0xFF006874)
val md_theme_light_onSecondary = Color(0xFFFFFFFF)
val md_theme_light_secondaryContainer = Color(0xFF97F0FF)
val md_theme_light_onSecondaryContainer = Color(0xFF001F24)
val md_theme_light_tertiary = Color(0xFF6B5F00)
val md_theme_light_onTertiary = Color(0xFFFFFFFF)
val md_theme_light_tertiaryContainer = Color(0xFFFEE409)
val md_theme_light_onTertiaryContainer = Color(0xFF201C00)
val md_theme_light_error = Color(0xFFBA1A1A)
val md_theme_light_errorContainer = Color(0xFFFFDAD6)
val md_theme_light_onError = Color(0xFFFFFFFF)
val md_theme_light_onErrorContainer = Color(0xFF410002)
val md_theme_light_background = Color(0xFFFFFBFF)
val md_theme_light_onBackground = Color(0xFF0A0C1B)
val md_theme_light_surface = Color(0xFFFFFBFF)
val md_theme_light_onSurface = Color(0xFF0A0C1B)
val md_theme_light_surfaceVariant = Color(0xFFE3E1EC)

val md_theme_light_onSurfaceVariant = Color(0xFF191B2E)
val md_theme_light_outline = Color(0xFF777680)
val md_theme_light_inverseOnSurface = Color(0xFFF1EFFF)
val md_theme_light_inverseSurface = Color(0xFF1E2578)
/**
 * inversePrimary repeats the dark primary (0xFFBCC2FF), and the dark inversePrimary repeats this
 * set's primary, so the two sets swap these values.
 */
val md_theme_light_inversePrimary = Color(0xFFBCC2FF)
val md_theme_light_shadow = Color(0xFF000000)
/**
 * surfaceTint has the same value as primary.
 */
val md_theme_light_surfaceTint = Color(0xFF4C57A9)
val md_theme_light_outlineVariant = Color(0xFFC7C5D0)
val md_theme_light_scrim = Color(0xFF000000)


/**
 * The dark set mirrors the light role names one for one, so either set can fill the same scheme
 * slots.
 */
val md_theme_dark_primary = Color(0xFFBCC2FF)
val md_theme_dark_onPrimary = Color(0xFF1A2678)
val md_theme_dark_primaryContainer = Color(0xFF333F90)
val md_theme_dark_onPrimaryContainer = Color(0xFFDFE0FF)
val md_theme_dark_secondary = Color(0xFF4FD8EB)
val md_theme_dark_onSecondary = Color(0xFF00363D)
val md_theme_dark_secondaryContainer = Color(0xFFFBE100)
val md_theme_dark_onSecondaryContainer = Color(0xFF505153)
val md_theme_dark_tertiary = Color(0xFFDFC700)
val md_theme_dark_onTertiary = Color(0xFF373100)
val md_theme_dark_tertiaryContainer = Color(0xFF504700)
val md_theme_dark_onTertiaryContainer = Color(0xFFFEE409)
val md_theme_dark_error = Color(0xFFFFB4AB)
val md_theme_dark_errorContainer = Color(0xFF93000A)
val md_theme_dark_onError = Color(0xFF690005)
val md_theme_dark_onErrorContainer = Color(0xFFFFDAD6)
/**
 * background and surface share 0xFF0A0C1B, which is also the value of the light onBackground and
 * onSurface.
 */
val md_theme_dark_background = Color(0xFF0A0C1B)
val md_theme_dark_onBackground = Color(0xFFE0E0FF)
val md_theme_dark_surface = Color(0xFF0A0C1B)
val md_theme_dark_onSurface = Color(0xFFE0E0FF)
val md_theme_dark_surfaceVariant = Color(0xFF191B2E)
val md_theme_dark_onSurfaceVariant = Color(0xFFC7C5D0)
val md_theme_dark_outline = Color(0xFF90909A)
val md_theme_dark_inverseOnSurface = Color(0xFF0A0C1B)
val md_theme_dark_inverseSurface = Color(0xFFE0E0FF)
val md_theme_dark_inversePrimary = Color(0xFF4C57A9)
val md_theme_dark_shadow = Color(0xFF000000)
val md_theme_dark_surfaceTint = Color(0xFFBCC2FF)
val md_theme_dark_outlineVariant = Color(0xFF191B2E)
val md_theme_dark_scrim = Color(0xFF000000)
/**
 * Unlike the other colors, the alpha byte here is 0x4B (75 of 255, about 29% opacity), so this
 * color is partly transparent.
 */
val seed = Color(0x4B000F77)

package app.design.theme

import androidx.compose.material3.Typography

/** The type scale of AppTheme: Material 3's, in the font the system uses. */
val AppTypography = Typography()

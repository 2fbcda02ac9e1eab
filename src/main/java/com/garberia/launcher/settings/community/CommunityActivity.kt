/*
 * Shows the community screen inside the app theme as this activity's content, and finishes the
 * activity when that screen calls back.
 */
package com.garberia.launcher.settings.community

import android.os.Bundle
import androidx.activity.compose.setContent
import screen.CommunityScreen
import app.design.theme.AppTheme

class CommunityActivity : CommunitySettingsBase() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContent {
			AppTheme {
				CommunityScreen(
					onBack = ::finish,
				)
			}
		}
	}
}

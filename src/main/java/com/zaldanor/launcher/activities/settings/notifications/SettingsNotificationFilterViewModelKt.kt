package com.zaldanor.launcher.activities.settings.notifications

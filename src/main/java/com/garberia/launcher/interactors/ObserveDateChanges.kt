package com.garberia.launcher.interactors

import android.content.Context
import android.content.Intent
import com.garberia.launcher.common.extensions.registerReceiverAsFlow
import com.garberia.launcher.interactors.utils.DateDataUtils
import com.garberia.launcher.values.DateData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

/**
 * A System Use Case that is triggered when:
 * [Intent.ACTION_TIME_CHANGED]
 * [Intent.ACTION_DATE_CHANGED]
 * [Intent.ACTION_TIMEZONE_CHANGED]
 * [Intent.ACTION_LOCALE_CHANGED]
 */
@Singleton
class ObserveDateChanges @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * One receiver is shared by all collectors and is unregistered when the last one leaves. A
     * collector joining while the flow is active gets the latest date from the replay cache. With
     * replay expiration at zero, a collector arriving after the last one left gets no cached date
     * and starts from a fresh value that onStart emits.
     */
    private val flow: SharedFlow<DateData> = context.registerReceiverAsFlow(
        Intent.ACTION_TIME_CHANGED,
        Intent.ACTION_DATE_CHANGED,
        Intent.ACTION_TIMEZONE_CHANGED,
        Intent.ACTION_LOCALE_CHANGED
    )
        .map { DateDataUtils.getLatestDisplayDate() }
        .onStart { emit(DateDataUtils.getLatestDisplayDate()) }
        .shareIn(MainScope(), SharingStarted.WhileSubscribed(replayExpirationMillis = 0), replay = 1)

    /**
     * Always returns the same shared instance, so collectors never register receivers of their
     * own.
     */
    operator fun invoke(): Flow<DateData> {
        return flow
    }
}

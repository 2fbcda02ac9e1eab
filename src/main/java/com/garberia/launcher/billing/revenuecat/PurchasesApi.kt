/*
 * Keeps the billing SDK configured and synced, and restores the pro state when it is lost.
 * initialize combines network status with a retry counter, and each pair that passes the filter
 * calls configurePurchases while the ready flag is false. configurePurchases syncs purchases. On
 * success it records pro status in prefs and analytics and sets the ready flag. Errors that are
 * worth retrying call scheduleRetry, which waits and then feeds a higher count back into the same
 * flow. Screen unlocks check the cached entitlement against prefs and, if pro has vanished, clear
 * the ready flag and start the retry chain again.
 */
package com.garberia.launcher.billing.revenuecat

import android.content.Context
import android.content.Intent
import app.intents.ProviderHolder
import com.garberia.launcher.billing.extensions.awaitGetCustomerInfo
import com.garberia.launcher.billing.extensions.findActiveProEntitlement
import com.garberia.launcher.billing.extensions.hasPro
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.common.extensions.screenUnlockBroadcastAsFlow
import com.garberia.launcher.interactors.NetworkStatus
import com.garberia.launcher.interactors.ObserveNetworkConnectivity
import com.zaldanor.launcher.prefs.Prefs
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.EntitlementVerificationMode
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.Store
import com.revenuecat.purchases.VerificationResult
import com.revenuecat.purchases.syncPurchasesWith
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import timber.log.Timber

/**
 * Wrapper class around [Purchases] API.
 *
 * Handles initialization, recoverable errors and retries.
 * Handles recovery of lost pro entitlements.
 */
@Singleton
class PurchasesApi @Inject constructor(
    private val observeNetworkConnectivity: ObserveNetworkConnectivity,
    private val prefs: Prefs,
    private val analyticsLogger: AnalyticsLogger,
    dispatchers: ProviderHolder,
) {

    /**
     * SupervisorJob keeps the retry jobs and the two long-lived collectors independent, so a
     * failure in one child does not cancel the others.
     */
    private val scope = CoroutineScope(dispatchers.primaryProvider + SupervisorJob())

    /**
     * Count Value class for retries.
     */
    @JvmInline
    private value class Count(val value: Int) {
        // Returns a new Count rather than mutating, so the count captured by a callback stays the
        // count that attempt used.
        operator fun plus(plus: Int): Count {
            return Count(value + plus)
        }
    }

    /**
     * No replay and no buffer: each emitted count is delivered only to the combine collector
     * started in initialize, and an emit with no collector is dropped.
     */
    private val retryFlow = MutableSharedFlow<Count>()

    /**
     * Holds only the latest delayed retry, and is read through isInitialized checks because it
     * stays unset until the first scheduleRetry.
     */
    private lateinit var pendingRetryJob: Job
    private lateinit var purchases: Purchases
    /**
     * Remembered only to suppress repeated analytics events, so consecutive failures with the same
     * code log one SYNC_PURCHASE_ERROR.
     */
    private var lastError: PurchasesError? = null
    /**
     * False until a sync succeeds; reset to false when a lost pro status is detected, which
     * reopens the initialize pipeline.
     */
    private val isReadyStateFlow = MutableStateFlow(false)

    private fun cancelRetry() {
        if (::pendingRetryJob.isInitialized) {
            pendingRetryJob.cancel()
        }
    }

    /**
     * Runs once per attempt: it configures the SDK again each time, then starts an asynchronous
     * sync whose callbacks decide between recording the result and scheduling another attempt.
     */
    private fun configurePurchases(
        configuration: PurchasesConfiguration,
        firebaseAppInstanceId: String,
        retryCount: Count
    ) {
        Timber.i("Syncing purchases...")
        Purchases.configure(configuration)

        val purchases = Purchases.sharedInstance
            .apply {
                setFirebaseAppInstanceID(firebaseAppInstanceId)
            }
            .apply {
                // Exactly one of the two callbacks below runs for this sync. The retryCount it
                // closes over is the count this attempt was started with.
                this.syncPurchasesWith(
                    onError = { error ->
                        Timber.e(error.toString())
                        // Reset user property in case this status has changed
                        analyticsLogger.setUserProperty("hasBillingConnected", false)
                        // Log only when the error code differs from the previous one
                        if (error.code !== lastError?.code) {
                            // The underlying message defaults to an empty string so the map never
                            // holds a null value.
                            analyticsLogger.log(
                                AnalyticsEvents.SYNC_PURCHASE_ERROR,
                                mapOf(
                                    "code" to error.code,
                                    "message" to error.message,
                                    "underlyingErrorMessage" to (error.underlyingErrorMessage ?: "")
                                )
                            )
                            lastError = error
                        }
                        // Retry on recoverable errors
                        when (error.code) {
                            // These codes are treated as transient and lead to another attempt
                            // with the next count. Any other code stops the chain until the
                            // network status changes or a screen unlock restarts it.
                            PurchasesErrorCode.UnknownError,
                            PurchasesErrorCode.StoreProblemError,
                            PurchasesErrorCode.NetworkError,
                            PurchasesErrorCode.UnexpectedBackendResponseError,
                            PurchasesErrorCode.InsufficientPermissionsError,
                            PurchasesErrorCode.UnknownBackendError,
                            PurchasesErrorCode.PaymentPendingError,
                            PurchasesErrorCode.OperationAlreadyInProgressError,
                            PurchasesErrorCode.PurchaseNotAllowedError,
                            PurchasesErrorCode.ProductNotAvailableForPurchaseError,
                            PurchasesErrorCode.InvalidCredentialsError,
                            PurchasesErrorCode.CustomerInfoError -> {
                                scheduleRetry(retryCount)
                            }
                            // Do not retry on other errors
                            else -> Timber.w("Not retrying for $error")
                        }
                    },
                    onSuccess = { customerInfo ->
                        cancelRetry()
                        val proEntitlement = customerInfo.findActiveProEntitlement()
                        val verification = customerInfo.entitlements.verification
                        val hasPurchasedPro = proEntitlement?.isActive == true &&
                            verification != VerificationResult.FAILED
                        val isVerified = verification.isVerified
                        Timber.i("Purchases API available!")
                        Timber.i("Has purchased pro: $hasPurchasedPro")
                        Timber.i("Entitlement is verified : $isVerified")
                        Timber.d("Entitlement details : $proEntitlement")
                        // User properties
                        analyticsLogger.setUserProperty("isPro", hasPurchasedPro)
                        analyticsLogger.setUserProperty("isVerified", isVerified)
                        analyticsLogger.setUserProperty("hasBillingConnected", true)
                        analyticsLogger.log(
                            AnalyticsEvents.SYNC_PURCHASE_SUCCESS,
                            mapOf("isPro" to hasPurchasedPro, "isVerified" to isVerified, "retries" to retryCount)
                        )
                        // Update status in prefs
                        prefs.hasBillingConnected = true
                        prefs.hasSyncedPurchases = true
                        prefs.hasProPack1 = if (hasPurchasedPro) 1 else 0
                        isReadyStateFlow.value = true
                    }
                )
            }

        this.purchases = purchases
    }

    /**
     * Gate used by the initialize filter and by invoke; true only after a successful sync has not
     * since been invalidated.
     */
    private val hasFullyConfigured: Boolean
        get() = isReadyStateFlow.value


    /**
     * Replaces any pending retry, so at most one delayed retry is waiting at a time.
     */
    private fun scheduleRetry(retryCount: Count) {
        cancelRetry()

        pendingRetryJob = scope.launch {
            // Linear wait: count 0 becomes attempt 1 after 2000 ms, and count 3 becomes attempt 4
            // after 8000 ms.
            val nextCount = retryCount + 1

            // Linear backoff, 2 seconds per attempt
            val delay = nextCount.value * 2_000L

            Timber.d("Retry attempt $nextCount - retrying for ${delay.toInt()}ms")

            delay(delay)

            // The emitted count reaches combine, where it pairs with the current network status
            // and triggers configurePurchases if still unconfigured.
            retryFlow.emit(nextCount)
        }
    }


    /**
     * Blocks the calling thread until customer info is read from cache or fetched. Any thrown
     * exception, or null info, yields false.
     */
    fun hasCachedProPurchase(): Boolean {
        return runCatching {
            runBlocking {
                val customerInfo =
                    Purchases.sharedInstance.awaitGetCustomerInfo(CacheFetchPolicy.CACHED_OR_FETCHED)
                // An entitlement whose verification failed is not counted as pro, matching the
                // rule used in the sync success path.
                customerInfo?.hasPro() == true &&
                    customerInfo.entitlements.verification != VerificationResult.FAILED
            }
        }.getOrDefault(false)
    }

    /**
     * Handles initializing [Purchases] configuration.
     *
     * Handles:
     * 1. Retries on recoverable errors.
     * 2. Initial configuration once network becomes available.
     * 3. Handles lost entitlements (makes re-sync happen).
     */
    fun initialize(
        context: Context,
        firebaseAppInstanceId: String,
        userId: String
    ) {
        // Sets the SDK's log level before any configuration is built or applied.
        Purchases.logLevel = LogLevel.INFO

        val configuration = PurchasesConfiguration.Builder(
            context,
            "REVENUECAT_API_KEY"
        ).apply {
            appUserID(userId)
            observerMode(false)
            store(Store.PLAY_STORE)
            // In informational mode the verification result is only reported; this class applies
            // it itself by excluding FAILED results.
            entitlementVerificationMode(EntitlementVerificationMode.INFORMATIONAL)
        }.build()


        // combine waits for a value from both sides. The retry side yields Count(0) on
        // subscription, so the first network status alone starts attempt 0.
        combine(
            observeNetworkConnectivity(),
            retryFlow.asSharedFlow().onSubscription { emit(Count(0)) }
        ) { status, retry -> status to retry }
            .distinctUntilChanged()
            .filter {
                // Once a sync has succeeded, network changes and stray retries pass through
                // without reconfiguring, until the ready flag is cleared again.
                !hasFullyConfigured
            }
            .onEach { (status, retry) ->

                when (status) {
                    // With connectivity present, every new status/count pair starts a fresh
                    // attempt.
                    NetworkStatus.AVAILABLE -> {
                        // Internet is available, configure!
                        configurePurchases(configuration, firebaseAppInstanceId, retry)
                    }

                    // When offline, an attempt is made only if billing connected at some earlier
                    // point, relying on the SDK's cached data. First-time users wait for
                    // connectivity.
                    NetworkStatus.UNAVAILABLE -> {
                        if (prefs.hasBillingConnected) {
                            // Previous attempt was made, it's reasonable to expect cached config is available
                            Timber.w("No connection available, but client has connected previously")
                            configurePurchases(configuration, firebaseAppInstanceId, retry)
                        } else {
                            Timber.w("No connection available, waiting to initialize billing...")
                        }
                    }

                    else -> Unit
                }

            }.launchIn(scope)

        // We resync purchases as soon as screen gets unlocked to recover the state and lost entitlements
        context
            .screenUnlockBroadcastAsFlow()
            .filter {
                // Fires only when prefs claim pro and billing has connected before, but the cached
                // entitlement no longer shows pro. The check blocks inside the filter.
                it == Intent.ACTION_SCREEN_ON && prefs.hasBillingConnected &&
                    prefs.hasProPack1 == 1 &&
                    !hasCachedProPurchase()
            }
            .onEach {
                Timber.i("Pro status lost, re-syncing...")
                analyticsLogger.log(AnalyticsEvents.PRO_STATUS_LOST)

                // Clearing the flag lets the retry-driven emission pass the initialize filter
                // again.
                isReadyStateFlow.value = false

                // Does not interrupt a retry chain that is already waiting; otherwise it starts
                // from count 0, so the next attempt runs after 2000 ms.
                if (!::pendingRetryJob.isInitialized || !pendingRetryJob.isActive) {
                    scheduleRetry(Count(0))
                }
            }.catch { err ->
                if (err.javaClass.name.contains("JobCancellationException")) {
                    Timber.w(err)
                } else {
                    Timber.e(err)
                }
            }
            .launchIn(scope)
    }

    /**
     * Invokes provided block only once [Purchases] has been configured.
     */
    suspend operator fun <T> invoke(block: suspend Purchases.() -> T): T? {
        // Becomes usable after the first configuration attempt assigns purchases, even if that
        // attempt's sync has not succeeded. Before that it returns null without running block.
        return if (hasFullyConfigured || ::purchases.isInitialized) {
            purchases.block()
        } else {
            null
        }
    }

    /**
     * The RevenueCat user id, or null before [Purchases] has been configured.
     */
    fun getUserId(): String? = if (::purchases.isInitialized) purchases.appUserID else null

    /**
     * Read-only view, so callers can observe the ready flag but only this class changes it.
     */
    fun observeIsConfigured(): StateFlow<Boolean> {
        return isReadyStateFlow.asStateFlow()
    }
}

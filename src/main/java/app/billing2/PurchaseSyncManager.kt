/*
 * Keeps the app's pro status in step with the RevenueCat Purchases client by syncing purchases,
 * falling back to a restore, and retrying failed attempts with a growing delay. logOut starts the
 * driving loop: network availability is combined with a retry counter, and each distinct pair
 * either triggers a cached check plus a sync, or only a cached check when offline. A failed sync
 * passes through processSyncError, which may call scheduleRetry; that emits the next count into
 * retryChannel and so re-enters the loop. Success goes through handleSyncSuccess, which cancels
 * any pending retry and writes preferences, analytics properties and proStatusState, exposed as
 * customerInfo2. Screen-on broadcasts restart the retry cycle from zero.
 */
package app.billing2

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.toAnalyticsValue
import app.backup.NetworkStatusMonitor
import app.backup.ScreenOnObserver
import app.billing.awaitRestorePurchases
import app.billing.awaitSyncPurchases
import app.billing.getProEntitlement
import app.billing.isProActiveBlocking
import app.billing.isVerified
import app.intents.ProviderHolder
import app.prefs.AppPreferences
import app.purchase.PurchaseService
import app.retry.RetryPolicy
import app.util.isPlayServicesAvailable
import app.util.showToastText
import com.garberia.launcher.common.extensions.getOrNullAndLog
import com.garberia.launcher.interactors.NetworkStatus
import com.garberia.launcher.values.Product
import com.zaldanor.launcher.R.string as StringRes
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.ExperimentalPreviewRevenueCatPurchasesAPI
import com.revenuecat.purchases.awaitLogIn
import com.revenuecat.purchases.awaitLogOut
import com.revenuecat.purchases.interfaces.RedeemWebPurchaseListener
import com.revenuecat.purchases.parseAsDeepLink
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Collaborators are injected; canDelayPurchaseRetries decides whether retries wait before firing,
 * and dispatchers supplies the context for the scope and for syncing.
 */
@OptIn(ExperimentalPreviewRevenueCatPurchasesAPI::class)
class PurchaseSyncManager(
    private val context: Context,
    private val prefs: AppPreferences,
    private val analyticsLogger: AnalyticsLogger,
    private val purchases: Purchases,
    private val observeScreenOnBroadcasts: ScreenOnObserver,
    private val observeNetworkConnectivity: NetworkStatusMonitor,
    private val dispatchers: ProviderHolder,
    private val canDelayPurchaseRetries: RetryPolicy
) : PurchaseService {

    // Internal purchase tracking state
    private val scope = CoroutineScope(dispatchers.primaryProvider + SupervisorJob())
    /**
     * Carries the next retry count into the combine in logOut; with no replay or buffer, an
     * emission made while nothing is collecting is not delivered.
     */
    private val retryChannel = MutableSharedFlow<Count>()
    /**
     * Backs customerInfo2; checkCachedProStatus, handleSyncSuccess and the screen-on check all
     * write it.
     */
    private val proStatusState = MutableStateFlow(false)
    /**
     * Holds at most one scheduled retry, because scheduleRetry and handleSyncSuccess cancel the
     * previous job before anything new happens.
     */
    private var pendingRetryJob: Job? = null
    /**
     * Last error code logged to analytics, used to skip logging a repeat of the same code;
     * handleSyncSuccess does not reset it.
     */
    private var purchasesError: PurchasesError? = null

    /**
     * Wraps a retry count when it is passed into log text, analytics parameters and retryChannel.
     */
    @JvmInline
    private value class Count(val value: Int)

    /**
     * Handles a successful customer info result.
     *
     * @param customerInfo The returned [CustomerInfo] data.
     * @param retries The current number of retries, or `0` if not yet retried.
     */
    private fun handleSyncSuccess(customerInfo: CustomerInfo, retries: Int) {
        cancelPendingRetry()
        /**
         * A missing pro entitlement counts as not pro, because null is not equal to true.
         */
        val proEntitlement = customerInfo.getProEntitlement()
        val hasPool2Pro = proEntitlement?.isActive == true
        val isVerified = customerInfo.entitlements.verification.isVerified
        Timber.i("Purchases API available!")
        Timber.i("Has purchased pro: $hasPool2Pro")
        Timber.i("Entitlement is verified : $isVerified")
        Timber.d("Entitlement details : $proEntitlement")
        val proStatus = if (hasPool2Pro) Product.Paid.Pro else Product.Free
        analyticsLogger.setUserProperty("isPro", hasPool2Pro)
        analyticsLogger.setUserProperty("pro_status", proStatus.toAnalyticsValue())
        analyticsLogger.setUserProperty("isVerified", isVerified)
        analyticsLogger.setUserProperty("hasBillingConnected", true)
        analyticsLogger.logEvent(
            AnalyticsEvent.SYNC_PURCHASE_SUCCESS,
            mapOf(
                "isPro" to hasPool2Pro,
                "isVerified" to isVerified,
                "retries" to Count(retries)
            )
        )
        /**
         * Both flags are set on every success; the offline branch in logOut reads them to choose
         * its log message, and the screen-on check reads hasBillingConnected.
         */
        prefs.hasBillingConnected = true
        prefs.hasSyncedPurchases = true
        if (hasPool2Pro) {
            // Only ever set to 1 here, so a later loss of pro is found by the screen-on check
            // rather than by this method.
            prefs.iapHasProPack1 = 1
        }
        proStatusState.value = true
    }

    /**
     * Schedules a retry on the syncing operation after a set interval.
     *
     * @param retries The current number of retries.
     */
    private fun scheduleRetry(retries: Int) {
        cancelPendingRetry()
        pendingRetryJob = scope.launch {
            val nextRetries = retries + 1
            // Delay grows linearly with the attempt number: retries 0 gives attempt 1 and 2000 ms,
            // retries 2 gives attempt 3 and 6000 ms.
            val delayMs = nextRetries.toLong() * 2000
            Timber.d("Retry attempt ${Count(nextRetries)} - retrying for ${delayMs.toInt()}ms")
            // When the policy returns false the count is emitted at once, so the next sync follows
            // without waiting.
            if (canDelayPurchaseRetries()) {
                delay(delayMs)
            }
            // The combine in logOut receives this count and calls syncPurchases with it, so a
            // chain of failures runs counts 1, 2, 3 and so on.
            retryChannel.emit(Count(nextRetries))
        }
    }

    private fun cancelPendingRetry() {
        pendingRetryJob?.cancel()
    }

    private fun checkCachedProStatus(isOnline: Boolean) {
        Timber.v("Checking cached pro status...")
        // Offline this reports whatever isProActiveBlocking returns for isOnline false, so the
        // cached status can still be shown.
        val hasCachedPro = purchases.isProActiveBlocking(isOnline)
        proStatusState.value = hasCachedPro
    }

    /**
     * The parameter shadows the purchases field; the loop in logOut passes that same field.
     */
    private suspend fun syncPurchases(purchases: Purchases, retries: Int) {
        withContext(dispatchers.primaryProvider) {
            Timber.i("Syncing purchases...")
            val r = runCatching {
                val syncResult = purchases.awaitSyncPurchases()
                // Fall back to a restore when the sync failed or its entitlements are unverified
                if (context.isPlayServicesAvailable() &&
                    (syncResult.isFailure || syncResult.getOrNull()?.isVerified == false)
                ) {
                    purchases.awaitRestorePurchases().getOrThrow()
                } else {
                    if (syncResult.isFailure) {
                        // The elvis supplies an UnknownError exception so a throwable always
                        // exists for the caller to route.
                        throw syncResult.exceptionOrNull()
                            ?: PurchasesException(PurchasesError(PurchasesErrorCode.UnknownError))
                    }
                    syncResult.getOrThrow()
                }
            }
            r.onSuccess {
                handleSyncSuccess(customerInfo = it, retries)
            }
            // PurchasesException goes through the error-code table in processSyncError; any other
            // throwable schedules a retry without a code check.
            r.exceptionOrNull()?.let {
                when (it) {
                    is PurchasesException -> processSyncError(it, retries)
                    else -> {
                        scheduleRetry(retries)
                    }
                }
            }
        }
    }

    private fun onRedeemResult(result: RedeemWebPurchaseListener.Result) {
        when (result) {
            is RedeemWebPurchaseListener.Result.Success -> {
                // A redeemed web purchase is handled like a sync success, reporting zero retries.
                handleSyncSuccess(result.customerInfo, 0)
            }

            is RedeemWebPurchaseListener.Result.Error -> {
                // A redeem error goes through the normal error path with retries 0, so a retryable
                // code schedules a sync after 2000 ms, and the user also sees a toast with the
                // numeric error code.
                processSyncError(PurchasesException(result.error), 0)
                context.showToastText(
                    context.getString(StringRes.web_purchase_redeem_error, result.error.code.code),
                    Toast.LENGTH_LONG
                )
            }
        }
    }

    private fun processSyncError(e: PurchasesException, retries: Int) {
        Timber.e(e.toString())
        analyticsLogger.setUserProperty("hasBillingConnected", false)
        // Only a change of code is logged: NetworkError twice in a row logs once, and NetworkError
        // then StoreProblemError logs twice.
        if (e.code != purchasesError?.code) {
            analyticsLogger.logEvent(
                AnalyticsEvent.SYNC_PURCHASE_ERROR,
                mapOf(
                    "code" to e.code,
                    "message" to e.message,
                    "underlyingErrorMessage" to (e.underlyingErrorMessage ?: "")
                )
            )
            purchasesError = e.error
        }
        // Codes in this list schedule another attempt; every other code stops the retry chain at
        // this point.
        when (e.code) {
            PurchasesErrorCode.StoreProblemError,
            PurchasesErrorCode.UnknownError,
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
                scheduleRetry(retries)
            }

            else -> {
                Timber.w("Not retrying for $e")
            }
        }
    }

    override suspend fun logIn(
        firebaseAppInstanceId: String,
        userId: String?
    ) {
        // With no userId, an identified client is logged out so that RevenueCat assigns an
        // anonymous ID, and an anonymous client is left untouched.
        if (userId == null) {
            if (purchases.isAnonymous) {
                Timber.v("Configured with userId ${purchases.appUserID}")
            } else {
                Timber.i("Legacy user ID detected, switching to anonymous ID")
                runCatching { purchases.awaitLogOut() }
                    .onSuccess {
                        Timber.i("Replaced user ID with anonymousId=${purchases.appUserID}")
                        purchases.isAnonymous
                    }
                    .getOrNullAndLog()
            }
        } else {
            // Login failures are handed to getOrNullAndLog rather than thrown, so the call below
            // runs whether or not login succeeded.
            runCatching { purchases.awaitLogIn(userId) }
                .onSuccess {
                    Timber.d("Login complete: userId=$userId, FirebaseInstanceId=$firebaseAppInstanceId")
                    Timber.v(it.toString())
                }
                .getOrNullAndLog()
        }
        // Runs in every branch, after any login or logout attempt.
        purchases.setFirebaseAppInstanceID(firebaseAppInstanceId)
    }

    override fun logOut() {
        // combine emits only after both inputs have produced a value; the onSubscription emission
        // of Count(0) gives the retry side a value at once, so the first network status can start
        // a sync.
        combine(
            observeNetworkConnectivity.availabilityFlow(),
            retryChannel
                .asSharedFlow()
                .onSubscription {
                    emit(Count(0))
                }
        ) { availability, retryCount ->
            Pair(availability, retryCount)
        }
            .distinctUntilChanged()
            .onEach { (availability, retryCount) ->
                when (availability) {
                    NetworkStatus.AVAILABLE -> {
                        checkCachedProStatus(isOnline = true)
                        // The sync suspends inside onEach, so the next pair is handled only after
                        // this attempt finishes.
                        syncPurchases(purchases, retryCount.value)
                    }

                    NetworkStatus.UNAVAILABLE -> {
                        if (prefs.hasBillingConnected && prefs.hasSyncedPurchases) {
                            Timber.w("No connection available, but client has connected previously")
                        } else {
                            Timber.w("No connection available, waiting to initialize billing...")
                        }
                        checkCachedProStatus(isOnline = false)
                    }

                    else -> {}
                }
            }
            .catch {
                // Cancellation exceptions are matched by class name and not logged; any other
                // error is logged, after which the flow stops.
                if (!it.javaClass.name.contains("JobCancellationException")) {
                    Timber.e(it)
                }
            }
            .launchIn(scope)
        observeScreenOnBroadcasts()
            .onEach {
                Timber.v(
                    "billingConnected=%s, hasProPack1=%s, !hasCachedProPurchase=%s",
                    prefs.hasBillingConnected,
                    prefs.iapHasProPack1,
                    !purchases.isProActiveBlocking()
                )
                // Example: billing connected and iapHasProPack1 equal to 1, but
                // isProActiveBlocking returning false, sets the state to false and logs
                // PRO_STATUS_LOST.
                if (prefs.hasBillingConnected &&
                    prefs.iapHasProPack1 == 1 &&
                    !purchases.isProActiveBlocking()
                ) {
                    Timber.i("Pro status lost, re-syncing...")
                    analyticsLogger.logEvent(AnalyticsEvent.PRO_STATUS_LOST)
                    proStatusState.value = false
                }
                // restart the retry cycle from zero
                scheduleRetry(retries = 0)
            }
            .catch {
                if (!it.javaClass.name.contains("JobCancellationException")) {
                    Timber.e(it)
                }
            }
            .launchIn(scope)
    }

    /**
     * Read from the Purchases client on each access.
     */
    override val appUserId: String
        get() = purchases.appUserID

    override fun redeemWebPurchase(deepLink: Intent) {
        // Only an intent that parses as a WebPurchaseRedemption link reaches redeemWebPurchase;
        // the result is passed to onRedeemResult.
        purchases.redeemWebPurchase((deepLink.parseAsDeepLink() as? Purchases.DeepLink.WebPurchaseRedemption)!!) {
            onRedeemResult(it)
        }
    }

    /**
     * Applies the same parse as redeemWebPurchase, so a true result here means the cast there
     * succeeds.
     */
    override fun isWebPurchaseLink(deepLink: Intent): Boolean =
        deepLink.parseAsDeepLink() is Purchases.DeepLink.WebPurchaseRedemption

    /**
     * Read-only view of proStatusState for observers.
     */
    override val customerInfo2: StateFlow<Boolean>
        get() = proStatusState.asStateFlow()
}

/*
 * Runs SDK initialization inside a JavaScript engine and turns the script's callbacks into one
 * suspended result. The controller registers itself as a script-visible object, and initialize
 * suspends on a single continuation field. Success, failure, script-update and engine-error
 * callbacks all go through complete, which resumes that continuation once and detaches the engine
 * listener. javascriptUpgradeFailed arms a new continuation and hands the error back to the
 * script, so its outcome also arrives through complete. The other script callbacks forward
 * configuration to the delegator or logging on this controller's coroutine scope.
 */
package initialization

import android.annotation.SuppressLint
import android.content.Context
import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import com.hyprmx.android.sdk.assert_.ThreadAssert
import com.hyprmx.android.sdk.core.js.JSEngine
import com.hyprmx.android.sdk.core.js.JSEngineListener
import com.hyprmx.android.sdk.utility.HyprMXErrorType
import com.hyprmx.android.sdk.utility.HyprMXLog
import com.hyprmx.android.sdk.utility.HyprMXProperties
import errorcapture.ErrorCaptureController
import platform.InitializationParams
import platform.PlatformData
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.json.JSONObject

@SuppressLint("AddJavascriptInterface")
internal class InitializationController(
    private val jsEngine: JSEngine,
    private val platformData: PlatformData,
    private val errorCaptureController: ErrorCaptureController,
    private val context: Context,
    scope: CoroutineScope,
    assert: ThreadAssert,
) : InitializationListener, JSEngineListener, CoroutineScope {

    /**
     * coroutineContext below delegates to this named scope, so every launch in the class runs on
     * it.
     */
    private val scope = scope + CoroutineName("InitializationController")
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    /**
     * Set by initialize; the script's configuration callbacks read it, so initialize must run
     * before they fire.
     */
    private lateinit var initializationDelegator: InitializationDelegator

    /**
     * Holds the caller waiting for an outcome; complete reads and clears it.
     */
    var continuation: Continuation<InitializationResult>? = null

    init {
        // Registered at construction so the script can reach this object under that name before
        // initialize evaluates anything.
        jsEngine.addJavascriptInterface(this, HYPR_INIT_LISTENER_JS_VAR)
    }

    override suspend fun initialize(
        initializationDelegator: InitializationDelegator,
        params: InitializationParams,
    ) = suspendCoroutine<InitializationResult> {
        this.initializationDelegator = initializationDelegator
        continuation = it
        // With explicit port 8443 this yields "host:8443"; without one, URL.port is -1 and only
        // the host is kept.
        val baseUrl = URL(HyprMXProperties.baseUrl).run {
            if (port == -1) host else "$host:$port"
        }

        // The listener is attached before evaluation so engine errors raised by the script reach
        // onError and resolve the continuation.
        jsEngine.addListener(this)
        // Evaluation is launched, so the suspend block returns first and the caller stays
        // suspended until a callback calls complete.
        launch {
            jsEngine.evaluate(
                """
          const HYPRInitializationController = new InitializationController("$baseUrl");
          HYPRInitializationController.initialize(${params.build()});"""
            )
        }
    }

    @Suppress("unused") // Called from JavaScript
    @RetainMethodSignature
    fun initializationSuccessWithPlacements(placementsJsonString: String, initializationTime: Int) {
        // Stored before completing so the time is in place when the awaiting caller resumes.
        platformData.initializationTime = initializationTime
        complete(InitializationResult.Success(placementsJsonString))
    }

    override suspend fun javascriptUpgradeFailed(error: String) =
        suspendCoroutine<InitializationResult> {
            HyprMXLog.e(error)
            // The new continuation receives whichever outcome the script reports after handling
            // the failure.
            continuation = it
            errorCaptureController.captureError(HyprMXErrorType.HYPRErrorTypeSDKInternalError, error, 4)
            launch {
                // JSONObject.quote turns the message into a valid JS string literal, so quotes or
                // newlines in it cannot break the statement.
                jsEngine.evaluate("HYPRInitializationController.javascriptUpgradeFailed(${JSONObject.quote(error)});")
            }
        }

    override fun onError(error: String) {
        complete(InitializationResult.Failure(error))
    }

    fun complete(result: InitializationResult) {
        // Reading and then clearing the field means only the first outcome resumes the caller;
        // later ones are captured as internal errors instead of resuming twice.
        val localContinuation = continuation
        if (localContinuation == null) {
            errorCaptureController.captureError(
                HyprMXErrorType.HYPRErrorTypeSDKInternalError,
                "Initialization received complete already. Ignoring ${result::class.java.simpleName}",
                4,
            )
            return
        }
        continuation = null
        localContinuation.resume(result)
        // Detaching here stops later engine errors from reaching complete for this run.
        jsEngine.removeListener(this)
    }

    @Suppress("unused") // Called from JavaScript
    @RetainMethodSignature
    fun initializationFailed(error: String) {
        // Errors carrying the abort prefix end initialization as Complete rather than Failure.
        if (error.contains(INITIALIZATION_ABORTED_PREFIX)) {
            complete(InitializationResult.Complete)
        } else {
            complete(InitializationResult.Failure(error))
        }
    }

    @Suppress("unused") // Called from JavaScript
    @RetainMethodSignature
    fun initializeOMSDK(omSdkUrl: String, omPartnerName: String, omApiVersion: String) {
        // Script callbacks hand work to this controller's scope instead of running the delegator
        // call directly.
        launch {
            initializationDelegator.initializeOMSDK(omSdkUrl, omPartnerName, omApiVersion)
        }
    }

    @Suppress("unused") // Called from JavaScript
    @RetainMethodSignature
    fun setCompletionEndpoint(completionEndpoint: String) {
        launch {
            initializationDelegator.setCompletionEndpoint(completionEndpoint)
        }
    }

    @Suppress("unused") // Called from JavaScript
    @RetainMethodSignature
    fun setDurationUpdateEndpoint(durationUpdateEndpoint: String) {
        launch {
            initializationDelegator.setDurationUpdateEndpoint(durationUpdateEndpoint)
        }
    }

    @Suppress("unused") // Called from JavaScript
    @RetainMethodSignature
    fun setEnableAllLogs(enabled: Boolean) {
        launch {
            HyprMXLog.setAllLoggingEnabled(context, enabled)
        }
    }

    @Suppress("unused") // Called from JavaScript
    @RetainMethodSignature
    fun setSharingEndpoint(sharingEndpoint: String) {
        launch {
            initializationDelegator.setSharingEndpoint(sharingEndpoint)
        }
    }

    @Suppress("unused") // Called from JavaScript
    @RetainMethodSignature
    fun updateJavascript(url: String, javascriptVersion: Int, minJavascriptVersion: Int) {
        HyprMXLog.d("updateJavascript to version $javascriptVersion")
        // A script update ends this run with the new script's URL and version bounds as the
        // result.
        complete(InitializationResult.JavascriptUpdate(url, javascriptVersion, minJavascriptVersion))
    }

    companion object {
        private const val HYPR_INIT_LISTENER_JS_VAR = "HYPRInitListener"
        private const val INITIALIZATION_ABORTED_PREFIX = ""
    }
}

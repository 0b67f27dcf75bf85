/*
 * Bridges Google Play Games leaderboards to native code. Each public static entry point checks its
 * arguments, gets a LeaderboardsClient from the given Activity and starts an asynchronous load or
 * submit. It then reports the outcome through a matching pair of native success and failure
 * callbacks keyed by the caller's callbackId. Loaded leaderboards, variants and scores become JSON
 * strings, and platform constants are translated to and from small integer codes (time span 1
 * daily, 2 weekly, 3 all time). The two UI entry points instead start LeaderboardsActivity with
 * intent extras, and the package-private on* methods pass that screen's opened, failed and closed
 * events on to native code.
 */
package com.melvorix.playgamesservices;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaderboardsModule {
    /**
     * UI event callbacks carry no callbackId, so the native side receives only which event
     * happened and, for failures, a message.
     */
    private static native void nativeOnShowAllLeaderboardsUIOpened();
    private static native void nativeOnShowAllLeaderboardsUIFailed(String error);
    private static native void nativeOnShowAllLeaderboardsUIClosed();

    private static native void nativeOnShowLeaderboardUIOpened();
    private static native void nativeOnShowLeaderboardUIFailed(String error);
    private static native void nativeOnShowLeaderboardUIClosed();

    /**
     * Returns null only when activity is null; otherwise the client comes straight from PlayGames
     * for that Activity.
     */
    private static LeaderboardsClient getClient(Activity activity) {
        if (activity == null) return null;
        return PlayGames.getLeaderboardsClient(activity);
    }

    /**
     * Sends a JSON array of every leaderboard to the success callback, or a message to the failure
     * callback, for the given callbackId. forceReload is passed through to loadLeaderboardMetadata
     * unchanged.
     */
    @SuppressWarnings("deprecation")
    public static void GetAllLeaderboards(Activity activity, boolean forceReload, String callbackId) {
        if (activity == null) {
            nativeOnGetAllLeaderboardsFailed(callbackId, "Activity is null");
            return;
        }

        LeaderboardsClient client = getClient(activity);
        if (client == null) {
            nativeOnGetAllLeaderboardsFailed(callbackId, "LeaderboardsClient is null");
            return;
        }

        // Success and failure listeners are registered without an executor, so Play services runs
        // them on the main thread after the task completes.
        client.loadLeaderboardMetadata(forceReload)
            .addOnSuccessListener(annotatedData -> {
                // Declared outside the try so the finally block can release the buffer even when
                // serializing one of its entries throws.
                LeaderboardBuffer leaderboards = null;
                try {
                    JSONArray arr = new JSONArray();
                    // A null result is not an error here: the array stays empty and the success
                    // callback receives "[]".
                    if (annotatedData != null) {
                        leaderboards = annotatedData.get();
                    }
                    if (leaderboards != null) {
                        for (Leaderboard l : leaderboards) {
                            arr.put(serializeLeaderboard(l));
                        }
                    }
                    // Reached only after every leaderboard has been serialized, so the native side
                    // gets either the full array or a failure, never a partial list.
                    nativeOnGetAllLeaderboardsSuccess(callbackId, arr.toString());
                } catch (Exception e) {
                    nativeOnGetAllLeaderboardsFailed(callbackId, e.getMessage());
                } finally {
                    // The buffer is released whether serialization succeeded or failed; entries
                    // read from it must not be used after this point.
                    if (leaderboards != null) leaderboards.release();
                }
            })
            .addOnFailureListener(e ->
                nativeOnGetAllLeaderboardsFailed(
                    callbackId,
                    (e != null && e.getMessage() != null) ? e.getMessage() : "Failed to load leaderboards"
                )
            );
    }

    /**
     * Reports the signed-in player's score on one leaderboard variant. timeSpan and collection use
     * the plugin codes and are converted by unmapTimeSpan and unmapCollection before the call.
     */
    public static void GetCurrentPlayerScore(Activity activity, String leaderboardId, int timeSpan, int collection, String callbackId) {
        // A null or empty id fails at once with the same message as a null activity, so the native
        // side cannot tell which argument was bad.
        if (activity == null || leaderboardId == null || leaderboardId.isEmpty()) {
            nativeOnGetCurrentPlayerScoreFailed(callbackId, "Invalid parameters");
            return;
        }

        LeaderboardsClient client = getClient(activity);
        if (client == null) {
            nativeOnGetCurrentPlayerScoreFailed(callbackId, "LeaderboardsClient is null");
            return;
        }

        client.loadCurrentPlayerLeaderboardScore(leaderboardId, unmapTimeSpan(timeSpan), unmapCollection(collection))
            .addOnSuccessListener(annotatedData -> {
                try {
                    // A missing result is treated as success with hasScore false and a null JSON
                    // string. This is how "the player has no score yet" differs from a load
                    // failure.
                    if (annotatedData == null) {
                        nativeOnGetCurrentPlayerScoreSuccess(callbackId, false, null);
                        return;
                    }
                    LeaderboardScore score = annotatedData.get();
                    if (score == null) {
                        nativeOnGetCurrentPlayerScoreSuccess(callbackId, false, null);
                        return;
                    }
                    // Only this branch passes hasScore true, always together with a serialized
                    // score object.
                    nativeOnGetCurrentPlayerScoreSuccess(callbackId, true, serializeScore(score).toString());
                } catch (Exception e) {
                    // Falls back to a fixed message because some exceptions carry no message.
                    nativeOnGetCurrentPlayerScoreFailed(callbackId, e.getMessage() != null ? e.getMessage() : "Failed to parse player score");
                }
            })
            .addOnFailureListener(e ->
                nativeOnGetCurrentPlayerScoreFailed(
                    callbackId,
                    (e != null && e.getMessage() != null) ? e.getMessage() : "Failed to load player score"
                )
            );
    }

    /**
     * Loads metadata for a single leaderboard and reports it as one JSON object with the same
     * shape as the entries produced by GetAllLeaderboards.
     */
    @SuppressWarnings("deprecation")
    public static void GetLeaderboard(Activity activity, String leaderboardId, boolean forceReload, String callbackId) {
        if (activity == null) {
            nativeOnGetLeaderboardFailed(callbackId, "Activity is null");
            return;
        }

        // Checked separately from activity, so each case sends its own failure message.
        if (leaderboardId == null || leaderboardId.isEmpty()) {
            nativeOnGetLeaderboardFailed(callbackId, "LeaderboardId is null or empty");
            return;
        }

        LeaderboardsClient client = getClient(activity);
        if (client == null) {
            nativeOnGetLeaderboardFailed(callbackId, "LeaderboardsClient is null");
            return;
        }

        client.loadLeaderboardMetadata(leaderboardId, forceReload)
            .addOnSuccessListener(annotatedData -> {
                try {
                    // Unlike GetCurrentPlayerScore, a missing leaderboard is reported through the
                    // failure callback rather than as an empty success.
                    Leaderboard leaderboard = annotatedData != null ? annotatedData.get() : null;
                    if (leaderboard == null) {
                        nativeOnGetLeaderboardFailed(callbackId, "Leaderboard metadata is empty");
                        return;
                    }
                    nativeOnGetLeaderboardSuccess(callbackId, serializeLeaderboard(leaderboard).toString());
                } catch (Exception e) {
                    nativeOnGetLeaderboardFailed(callbackId, e.getMessage());
                }
            })
            .addOnFailureListener(e ->
                nativeOnGetLeaderboardFailed(
                    callbackId,
                    (e != null && e.getMessage() != null) ? e.getMessage() : "Failed to load leaderboard metadata"
                )
            );
    }

    /**
     * Loads a page of scores around the current player's position. maxResults and forceReload are
     * passed through unchanged, and the callback receives a JSON array of score objects.
     */
    @SuppressWarnings("deprecation")
    public static void GetPlayerCenteredScores(
        Activity activity,
        String leaderboardId,
        int timeSpan,
        int collection,
        int maxResults,
        boolean forceReload,
        String callbackId) {
        if (activity == null || leaderboardId == null || leaderboardId.isEmpty()) {
            nativeOnGetPlayerCenteredScoresFailed(callbackId, "Invalid parameters");
            return;
        }

        LeaderboardsClient client = getClient(activity);
        if (client == null) {
            nativeOnGetPlayerCenteredScoresFailed(callbackId, "LeaderboardsClient is null");
            return;
        }

        client.loadPlayerCenteredScores(
            leaderboardId,
            unmapTimeSpan(timeSpan),
            unmapCollection(collection),
            maxResults,
            forceReload
        )
            .addOnSuccessListener(annotatedData -> {
                LeaderboardScoreBuffer scores = null;
                try {
                    if (annotatedData != null) {
                        // If get() returns null, requireNonNull throws a NullPointerException, and
                        // the catch below turns it into a failure callback. Only a null
                        // annotatedData yields an empty-array success.
                        scores = Objects.requireNonNull(annotatedData.get()).getScores();
                    }
                    // serializeScores accepts a null buffer and returns an empty array, so the
                    // annotatedData-null case reaches here as "[]".
                    nativeOnGetPlayerCenteredScoresSuccess(callbackId, serializeScores(scores).toString());
                } catch (Exception e) {
                    nativeOnGetPlayerCenteredScoresFailed(callbackId, e.getMessage());
                } finally {
                    // Releasing in finally keeps the buffer from leaking when serialization throws
                    // partway through.
                    if (scores != null) {
                        scores.release();
                    }
                }
            })
            .addOnFailureListener(e ->
                nativeOnGetPlayerCenteredScoresFailed(
                    callbackId,
                    (e != null && e.getMessage() != null) ? e.getMessage() : "Failed to load player-centered scores"
                )
            );
    }

    /**
     * Same flow as GetPlayerCenteredScores, but loads from the top of the leaderboard instead of
     * around the player.
     */
    @SuppressWarnings("deprecation")
    public static void GetTopScores(
        Activity activity,
        String leaderboardId,
        int timeSpan,
        int collection,
        int maxResults,
        boolean forceReload,
        String callbackId
    ) {
        if (activity == null || leaderboardId == null || leaderboardId.isEmpty()) {
            nativeOnGetTopScoresFailed(callbackId, "Invalid parameters");
            return;
        }

        LeaderboardsClient client = getClient(activity);
        if (client == null) {
            nativeOnGetTopScoresFailed(callbackId, "LeaderboardsClient is null");
            return;
        }

        client.loadTopScores(
            leaderboardId,
            unmapTimeSpan(timeSpan),
            unmapCollection(collection),
            maxResults,
            forceReload
        )
            .addOnSuccessListener(annotatedData -> {
                LeaderboardScoreBuffer scores = null;
                try {
                    if (annotatedData != null) {
                        // A null get() result becomes a NullPointerException here and is reported
                        // through the failure callback.
                        scores = Objects.requireNonNull(annotatedData.get()).getScores();
                    }
                    nativeOnGetTopScoresSuccess(callbackId, serializeScores(scores).toString());
                } catch (Exception e) {
                    nativeOnGetTopScoresFailed(callbackId, e.getMessage());
                } finally {
                    if (scores != null) {
                        scores.release();
                    }
                }
            })
            .addOnFailureListener(e ->
                nativeOnGetTopScoresFailed(
                    callbackId,
                    (e != null && e.getMessage() != null) ? e.getMessage() : "Failed to load top scores"
                )
            );
    }

    /**
     * Opens the all-leaderboards screen by starting LeaderboardsActivity with mode 0. Only a
     * failure to start is reported here; opened, closed and later failures arrive through the
     * package-private on* relays.
     */
    public static void ShowAllLeaderboardsUI(Activity activity) {
        if (activity == null) {
            nativeOnShowAllLeaderboardsUIFailed("Activity is null");
            return;
        }

        try {
            Intent intent = new Intent(activity, LeaderboardsActivity.class);
            intent.putExtra("mode", 0);
            // NEW_TASK lets the activity start even when the given Activity is not the foreground
            // task root.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            // Exceptions from startActivity, such as the activity not being found, are reported
            // through the UI failure callback instead of escaping to the native caller.
            nativeOnShowAllLeaderboardsUIFailed(
                e.getMessage() != null ? e.getMessage() : "Failed to start LeaderboardsActivity"
            );
        }
    }

    /**
     * Opens one leaderboard by starting LeaderboardsActivity with mode 1. timeSpan and collection
     * are sent as the raw plugin codes, not as Play Games constants, so no unmapping happens here.
     */
    public static void ShowLeaderboardUI(Activity activity, String leaderboardId, int timeSpan, int collection) {
        if (activity == null || leaderboardId == null || leaderboardId.isEmpty()) {
            nativeOnShowLeaderboardUIFailed("Invalid parameters");
            return;
        }

        try {
            Intent intent = new Intent(activity, LeaderboardsActivity.class);
            intent.putExtra("mode", 1);
            intent.putExtra("leaderboard_id", leaderboardId);
            intent.putExtra("time_span", timeSpan);
            intent.putExtra("collection", collection);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            nativeOnShowLeaderboardUIFailed(
                e.getMessage() != null ? e.getMessage() : "Failed to start LeaderboardsActivity"
            );
        }
    }

    /**
     * Fire-and-forget submission. It has no callbackId and no callbacks, and invalid input or a
     * null client returns silently.
     */
    public static void SubmitScore(Activity activity, String leaderboardId, long score) {
        if (activity == null || leaderboardId == null || leaderboardId.isEmpty()) return;

        LeaderboardsClient client = getClient(activity);
        if (client == null) return;

        // The call's result is not observed, so the caller never learns whether the submission
        // reached the server.
        client.submitScore(leaderboardId, score);
    }

    /**
     * Submits a score and reports the per-time-span outcome as JSON, for example
     * {"leaderboardId":"x","playerId":"p","results":{"1":{...},"2":{...},"3":{...}}}.
     */
    public static void SubmitScoreImmediate(Activity activity, String leaderboardId, long score, String callbackId) {
        if (activity == null || leaderboardId == null || leaderboardId.isEmpty()) {
            nativeOnSubmitScoreImmediateFailed(callbackId, "Invalid parameters");
            return;
        }

        LeaderboardsClient client = getClient(activity);
        if (client == null) {
            nativeOnSubmitScoreImmediateFailed(callbackId, "LeaderboardsClient is null");
            return;
        }

        client.submitScoreImmediate(leaderboardId, score)
            .addOnSuccessListener(data -> {
                try {
                    JSONObject result = new JSONObject();
                    // The id is taken from the argument rather than from the returned data, so it
                    // always echoes exactly what the caller sent.
                    result.put("leaderboardId", leaderboardId);
                    result.put("playerId", data.getPlayerId());
                    JSONObject variantObj = new JSONObject();
                    // Keys 1, 2 and 3 match the plugin time span codes used by
                    // serializeLeaderboardVariant and unmapTimeSpan, so the native side reads
                    // results with the same numbers it uses for requests.
                    writeSubmissionResult(variantObj, data, LeaderboardVariant.TIME_SPAN_DAILY, 1);
                    writeSubmissionResult(variantObj, data, LeaderboardVariant.TIME_SPAN_WEEKLY, 2);
                    writeSubmissionResult(variantObj, data, LeaderboardVariant.TIME_SPAN_ALL_TIME, 3);
                    result.put("results", variantObj);
                    nativeOnSubmitScoreImmediateSuccess(callbackId, result.toString());
                } catch (Exception e) {
                    nativeOnSubmitScoreImmediateFailed(callbackId, e.getMessage());
                }
            })
            .addOnFailureListener(e ->
                nativeOnSubmitScoreImmediateFailed(
                    callbackId,
                    (e != null && e.getMessage() != null) ? e.getMessage() : "Submit score failed"
                )
            );
    }

    // Stores the result for the given time span under the plugin's time span key
    private static void writeSubmissionResult(JSONObject target, ScoreSubmissionData data, int timeSpan, int key) throws JSONException {
        // A time span with no result is skipped, so "results" can hold fewer than three keys; with
        // weekly missing it would contain only "1" and "3".
        ScoreSubmissionData.Result result = data.getScoreResult(timeSpan);
        if (result == null) {
            return;
        }

        JSONObject resultObj = new JSONObject();
        resultObj.put("rawScore", result.rawScore);
        resultObj.put("formattedScore", result.formattedScore);
        resultObj.put("newBest", result.newBest);
        // scoreTag is omitted entirely when it is null or empty, rather than written as an empty
        // string.
        if (result.scoreTag != null && !result.scoreTag.isEmpty()) {
            resultObj.put("scoreTag", result.scoreTag);
        }

        // JSON object keys must be strings, so the integer code is written as "1", "2" or "3".
        target.put(String.valueOf(key), resultObj);
    }

    /**
     * Builds the leaderboard object used by both GetAllLeaderboards and GetLeaderboard.
     * iconImageUrl is present only when an icon URI exists, and each variant becomes one element
     * of "variants".
     */
    private static JSONObject serializeLeaderboard(Leaderboard leaderboard) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("id", leaderboard.getLeaderboardId());
        obj.put("name", leaderboard.getDisplayName());
        if (leaderboard.getIconImageUri() != null) {
            obj.put("iconImageUrl", leaderboard.getIconImageUri().toString());
        }
        // Written as the plugin code from mapScoreOrder, not as the Play Games constant.
        obj.put("scoreOrder", mapScoreOrder(leaderboard.getScoreOrder()));

        JSONArray variants = new JSONArray();
        for (LeaderboardVariant variant : leaderboard.getVariants()) {
            variants.put(serializeLeaderboardVariant(variant));
        }
        obj.put("variants", variants);
        return obj;
    }

    /**
     * Converts one variant to plugin codes. Only COLLECTION_FRIENDS becomes 2; a raw 0 or any
     * other value becomes 1. unmapCollection later reads plugin 2 as COLLECTION_FRIENDS and 0, 1
     * or anything else as COLLECTION_PUBLIC.
     */
    private static JSONObject serializeLeaderboardVariant(LeaderboardVariant v) throws JSONException {
        JSONObject obj = new JSONObject();
        // Only the friends collection maps to 2
        if (v.getCollection() != LeaderboardVariant.COLLECTION_FRIENDS) {
            obj.put("collection", 1);
        } else {
            obj.put("collection", 2);
        }

        // An unrecognised time span falls through to 3, the same code as all time, so the output
        // always holds 1, 2 or 3.
        switch (v.getTimeSpan()) {
            case LeaderboardVariant.TIME_SPAN_DAILY:
                obj.put("timeSpan", 1);
                break;
            case LeaderboardVariant.TIME_SPAN_WEEKLY:
                obj.put("timeSpan", 2);
                break;
            case LeaderboardVariant.TIME_SPAN_ALL_TIME:
            default:
                obj.put("timeSpan", 3);
                break;
        }

        obj.put("numScores", v.getNumScores());
        // The four player fields are written only when player info exists; otherwise only
        // hasPlayerInfo false is present, and readers must check it before using them.
        if (v.hasPlayerInfo()) {
            obj.put("hasPlayerInfo", true);
            obj.put("displayPlayerRank", v.getDisplayPlayerRank());
            obj.put("displayPlayerScore", v.getDisplayPlayerScore());
            obj.put("playerRank", v.getPlayerRank());
            obj.put("rawPlayerScore", v.getRawPlayerScore());
        } else {
            obj.put("hasPlayerInfo", false);
        }
        return obj;
    }

    /**
     * Shared by the single current-player score and by each entry in score lists. The two image
     * URL keys appear only when the matching URI is non-null.
     */
    private static JSONObject serializeScore(LeaderboardScore score) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("displayRank", score.getDisplayRank());
        obj.put("displayScore", score.getDisplayScore());
        obj.put("rank", score.getRank());
        obj.put("rawScore", score.getRawScore());
        obj.put("scoreHolderDisplayName", score.getScoreHolderDisplayName());
        obj.put("timestampMillis", score.getTimestampMillis());
        if (score.getScoreHolderHiResImageUri() != null) {
            obj.put("scoreHolderHiResImageURL", score.getScoreHolderHiResImageUri().toString());
        }
        if (score.getScoreHolderIconImageUri() != null) {
            obj.put("scoreHolderIconImageURL", score.getScoreHolderIconImageUri().toString());
        }
        return obj;
    }

    /**
     * A null buffer yields an empty array, which is how callers report "no scores" as success. The
     * buffer is only read here; releasing it is left to the caller.
     */
    private static JSONArray serializeScores(LeaderboardScoreBuffer scores) throws JSONException {
        JSONArray arr = new JSONArray();
        if (scores != null) {
            for (LeaderboardScore score : scores) {
                arr.put(serializeScore(score));
            }
        }
        return arr;
    }

    /**
     * Plugin score order: 1 when smaller is better, 0 when larger is better. Any unrecognised
     * value also gives 0.
     */
    private static int mapScoreOrder(int scoreOrder) {
        switch (scoreOrder) {
            case Leaderboard.SCORE_ORDER_SMALLER_IS_BETTER:
                return 1;
            case Leaderboard.SCORE_ORDER_LARGER_IS_BETTER:
            default:
                return 0;
        }
    }

    /**
     * Inverse of the variant time span mapping: 1 daily, 2 weekly, and 3 or any other value, such
     * as 0 or 7, falls back to all time.
     */
    static int unmapTimeSpan(int timeSpan) {
        switch (timeSpan) {
            case 1:
                return LeaderboardVariant.TIME_SPAN_DAILY;
            case 2:
                return LeaderboardVariant.TIME_SPAN_WEEKLY;
            case 3:
            default:
                return LeaderboardVariant.TIME_SPAN_ALL_TIME;
        }
    }

    /**
     * Only plugin code 2 selects COLLECTION_FRIENDS; 0, 1 and any other value select
     * COLLECTION_PUBLIC.
     */
    static int unmapCollection(int collection) {
        switch (collection) {
            case 2:
                return LeaderboardVariant.COLLECTION_FRIENDS;
            case 1:
            case 0:
            default:
                return LeaderboardVariant.COLLECTION_PUBLIC;
        }
    }

    // Native callbacks for submit score immediate
    private static native void nativeOnSubmitScoreImmediateSuccess(String callbackId, String json);
    /**
     * Called for argument errors, a null client, serialization exceptions and task failures alike.
     */
    private static native void nativeOnSubmitScoreImmediateFailed(String callbackId, String error);

    // Native callbacks for get all leaderboards
    private static native void nativeOnGetAllLeaderboardsSuccess(String callbackId, String json);
    /**
     * Each get-all request ends in exactly one call to either this or the success callback, keyed
     * by its callbackId.
     */
    private static native void nativeOnGetAllLeaderboardsFailed(String callbackId, String error);

    // Native callbacks for get specific leaderboard
    private static native void nativeOnGetLeaderboardSuccess(String callbackId, String json);
    /**
     * Also used when a load succeeds but returns no leaderboard.
     */
    private static native void nativeOnGetLeaderboardFailed(String callbackId, String error);

    // Native callbacks for get current player score
    private static native void nativeOnGetCurrentPlayerScoreSuccess(String callbackId, boolean hasScore, String json);
    /**
     * Failure is reserved for bad arguments, a null client and exceptions. An absent score goes
     * through the success callback with hasScore false.
     */
    private static native void nativeOnGetCurrentPlayerScoreFailed(String callbackId, String error);

    // Native callbacks for get player-centered scores
    private static native void nativeOnGetPlayerCenteredScoresSuccess(String callbackId, String json);
    /**
     * Paired with the success callback above; the error text may come from a NullPointerException
     * when the loaded data is empty.
     */
    private static native void nativeOnGetPlayerCenteredScoresFailed(String callbackId, String error);

    // Native callbacks for get top scores
    private static native void nativeOnGetTopScoresSuccess(String callbackId, String json);
    /**
     * Paired with the success callback above, with the same outcomes as the player-centered
     * variant.
     */
    private static native void nativeOnGetTopScoresFailed(String callbackId, String error);

    /**
     * Package-private relays from here down let other classes in this package raise the native UI
     * events without calling the private native methods directly.
     */
    static void onShowAllLeaderboardsUIOpened() {
        nativeOnShowAllLeaderboardsUIOpened();
    }

    /**
     * The message is passed on unchanged.
     */
    static void onShowAllLeaderboardsUIFailed(String error) {
        nativeOnShowAllLeaderboardsUIFailed(error);
    }

    /**
     * Closes the all-leaderboards event sequence started by ShowAllLeaderboardsUI.
     */
    static void onShowAllLeaderboardsUIClosed() {
        nativeOnShowAllLeaderboardsUIClosed();
    }

    /**
     * Single-leaderboard counterpart of onShowAllLeaderboardsUIOpened.
     */
    static void onShowLeaderboardUIOpened() {
        nativeOnShowLeaderboardUIOpened();
    }

    /**
     * The message is passed on unchanged to the single-leaderboard failure callback.
     */
    static void onShowLeaderboardUIFailed(String error) {
        nativeOnShowLeaderboardUIFailed(error);
    }

    /**
     * Closes the single-leaderboard event sequence started by ShowLeaderboardUI.
     */
    static void onShowLeaderboardUIClosed() {
        nativeOnShowLeaderboardUIClosed();
    }
}

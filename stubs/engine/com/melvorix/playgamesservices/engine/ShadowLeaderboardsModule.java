/*
 * Stand-in for the game engine's native side: a Robolectric shadow of LeaderboardsModule's native
 * callbacks, registered by robolectric.properties. It records each callback, its name and
 * arguments in order, and prints it as one line. Robolectric does not reset it: clear the record
 * before each run.
 */
package com.melvorix.playgamesservices.engine;

import com.melvorix.playgamesservices.LeaderboardsModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LeaderboardsModule.class)
public class ShadowLeaderboardsModule {
    /** One callback that reached the engine. */
    public record Call(String name, List<Object> args) {
        @Override
        public String toString() {
            return name + args;
        }
    }

    public static final List<Call> calls = new ArrayList<>();

    private static void record(String name, Object... args) {
        Call call = new Call(name, Arrays.asList(args));
        calls.add(call);
        System.out.println(call);
    }

    @Implementation
    protected static void nativeOnShowAllLeaderboardsUIOpened() {
        record("nativeOnShowAllLeaderboardsUIOpened");
    }

    @Implementation
    protected static void nativeOnShowAllLeaderboardsUIFailed(String error) {
        record("nativeOnShowAllLeaderboardsUIFailed", error);
    }

    @Implementation
    protected static void nativeOnShowAllLeaderboardsUIClosed() {
        record("nativeOnShowAllLeaderboardsUIClosed");
    }

    @Implementation
    protected static void nativeOnShowLeaderboardUIOpened() {
        record("nativeOnShowLeaderboardUIOpened");
    }

    @Implementation
    protected static void nativeOnShowLeaderboardUIFailed(String error) {
        record("nativeOnShowLeaderboardUIFailed", error);
    }

    @Implementation
    protected static void nativeOnShowLeaderboardUIClosed() {
        record("nativeOnShowLeaderboardUIClosed");
    }

    @Implementation
    protected static void nativeOnSubmitScoreImmediateSuccess(String callbackId, String json) {
        record("nativeOnSubmitScoreImmediateSuccess", callbackId, json);
    }

    @Implementation
    protected static void nativeOnSubmitScoreImmediateFailed(String callbackId, String error) {
        record("nativeOnSubmitScoreImmediateFailed", callbackId, error);
    }

    @Implementation
    protected static void nativeOnGetAllLeaderboardsSuccess(String callbackId, String json) {
        record("nativeOnGetAllLeaderboardsSuccess", callbackId, json);
    }

    @Implementation
    protected static void nativeOnGetAllLeaderboardsFailed(String callbackId, String error) {
        record("nativeOnGetAllLeaderboardsFailed", callbackId, error);
    }

    @Implementation
    protected static void nativeOnGetLeaderboardSuccess(String callbackId, String json) {
        record("nativeOnGetLeaderboardSuccess", callbackId, json);
    }

    @Implementation
    protected static void nativeOnGetLeaderboardFailed(String callbackId, String error) {
        record("nativeOnGetLeaderboardFailed", callbackId, error);
    }

    @Implementation
    protected static void nativeOnGetCurrentPlayerScoreSuccess(String callbackId, boolean hasScore, String json) {
        record("nativeOnGetCurrentPlayerScoreSuccess", callbackId, hasScore, json);
    }

    @Implementation
    protected static void nativeOnGetCurrentPlayerScoreFailed(String callbackId, String error) {
        record("nativeOnGetCurrentPlayerScoreFailed", callbackId, error);
    }

    @Implementation
    protected static void nativeOnGetPlayerCenteredScoresSuccess(String callbackId, String json) {
        record("nativeOnGetPlayerCenteredScoresSuccess", callbackId, json);
    }

    @Implementation
    protected static void nativeOnGetPlayerCenteredScoresFailed(String callbackId, String error) {
        record("nativeOnGetPlayerCenteredScoresFailed", callbackId, error);
    }

    @Implementation
    protected static void nativeOnGetTopScoresSuccess(String callbackId, String json) {
        record("nativeOnGetTopScoresSuccess", callbackId, json);
    }

    @Implementation
    protected static void nativeOnGetTopScoresFailed(String callbackId, String error) {
        record("nativeOnGetTopScoresFailed", callbackId, error);
    }
}

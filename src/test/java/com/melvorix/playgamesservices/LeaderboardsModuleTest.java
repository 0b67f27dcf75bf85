package com.melvorix.playgamesservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.melvorix.playgamesservices.engine.ShadowLeaderboardsModule;
import com.melvorix.playgamesservices.engine.ShadowLeaderboardsModule.Call;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardsModuleTest {
    private Activity game;
    private LeaderboardsClient playGames;

    @Before
    public void setUp() {
        // The record is a static list that outlives each test, so without this a test would also
        // see the callbacks of the tests before it.
        ShadowLeaderboardsModule.calls.clear();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        playGames = PlayGames.getLeaderboardsClient(game);
        // The JSON gives this board scoreOrder 0 and "lap" scoreOrder 1, as the first test checks.
        playGames.defineLeaderboard("points", "Points", Leaderboard.SCORE_ORDER_LARGER_IS_BETTER);
        playGames.defineLeaderboard("lap", "Lap", Leaderboard.SCORE_ORDER_SMALLER_IS_BETTER);
    }

    @Test
    public void getAllLeaderboardsListsEachWithItsVariants() throws Exception {
        // submit signs in each player before submitting, so p1, the last one, is the signed-in
        // player when the boards load.
        submit("p2", "points", 90);
        submit("p1", "points", 40);
        LeaderboardsModule.GetAllLeaderboards(game, false, "all");

        JSONArray boards = new JSONArray(json("nativeOnGetAllLeaderboardsSuccess", "all"));
        assertEquals(2, boards.length());
        JSONObject points = boards.getJSONObject(0);
        assertEquals("points", points.getString("id"));
        assertEquals(0, points.getInt("scoreOrder"));
        assertEquals(1, boards.getJSONObject(1).getInt("scoreOrder"));

        // Public variants (code 1) hold both players, friends variants (code 2) the signed-in one.
        JSONArray variants = points.getJSONArray("variants");
        Set<String> spansAndCollections = new HashSet<>();
        for (int i = 0; i < variants.length(); i++) {
            JSONObject v = variants.getJSONObject(i);
            int collection = v.getInt("collection");
            spansAndCollections.add(v.getInt("timeSpan") + "/" + collection);
            // With p2 on 90 and p1 on 40, the public ranking is 90 then 40, so p1 is rank 2 of 2;
            // the friends collection holds p1 alone, so it is rank 1 of 1.
            assertEquals(collection == 1 ? 2 : 1, v.getInt("numScores"));
            assertEquals(collection == 1 ? 2 : 1, v.getLong("playerRank"));
            assertEquals(40, v.getLong("rawPlayerScore"));
        }
        // Two collections times three time spans make six variants, and each pair appears once.
        assertEquals(Set.of("1/1", "1/2", "2/1", "2/2", "3/1", "3/2"), spansAndCollections);
        // No one has a lap score, so even the signed-in player has no info in its variant.
        assertFalse(boards.getJSONObject(1).getJSONArray("variants").getJSONObject(0).getBoolean("hasPlayerInfo"));
    }

    @Test
    public void getLeaderboardSendsThatLeaderboard() throws Exception {
        LeaderboardsModule.GetLeaderboard(game, "lap", true, "one");

        JSONObject lap = new JSONObject(json("nativeOnGetLeaderboardSuccess", "one"));
        assertEquals("lap", lap.getString("id"));
        assertEquals(1, lap.getInt("scoreOrder"));
        assertEquals(6, lap.getJSONArray("variants").length());
    }

    @Test
    public void currentPlayerScoreHasNoneBeforeASubmitThenTheScore() throws Exception {
        playGames.signIn("p1", "Ada");
        LeaderboardsModule.GetCurrentPlayerScore(game, "points", 3, 0, "before");
        // args writes a null argument as "null", so this matches a callback that has no score
        // JSON.
        assertEquals(List.of("before", false, "null"), args("nativeOnGetCurrentPlayerScoreSuccess", "before"));

        // submit signs p1 in again with the id as display name, which is why the holder name below
        // is p1 and not Ada.
        submit("p1", "points", 75);
        LeaderboardsModule.GetCurrentPlayerScore(game, "points", 3, 0, "after");
        List<Object> after = args("nativeOnGetCurrentPlayerScoreSuccess", "after");
        assertEquals(true, after.get(1));
        JSONObject score = new JSONObject((String) after.get(2));
        assertEquals(75, score.getLong("rawScore"));
        assertEquals(1, score.getLong("rank"));
        assertEquals("p1", score.getString("scoreHolderDisplayName"));
    }

    @Test
    public void playerCenteredScoresSurroundTheSignedInPlayer() throws Exception {
        // Scores 10 to 50 rank p5 first and p3 third, at index 2; a window of 3 starts at max(0,
        // min(2 - 1, 5 - 3)) = 1, which gives ranks 2 to 4.
        for (int p = 1; p <= 5; p++) submit("p" + p, "points", p * 10);
        playGames.signIn("p3", "p3");
        LeaderboardsModule.GetPlayerCenteredScores(game, "points", 3, 0, 3, false, "around");

        assertEquals(List.of("40@2", "30@3", "20@4"), scoresAndRanks(json("nativeOnGetPlayerCenteredScoresSuccess", "around")));
    }

    @Test
    public void topScoresOfASmallerIsBetterBoardRankTheLowestFirst() throws Exception {
        submit("p1", "lap", 30);
        submit("p2", "lap", 10);
        submit("p3", "lap", 20);
        // On a smaller-is-better board the ranking is 10, 20, 30, and a maxResults of 2 keeps the
        // first two.
        LeaderboardsModule.GetTopScores(game, "lap", 3, 0, 2, false, "top");

        assertEquals(List.of("10@1", "20@2"), scoresAndRanks(json("nativeOnGetTopScoresSuccess", "top")));
    }

    @Test
    public void submitScoreStoresTheScoreWithoutACallback() throws Exception {
        submit("p1", "points", 90);
        submit("p1", "points", 70);
        // SubmitScore sends no callback of any kind to the engine.
        assertTrue(ShadowLeaderboardsModule.calls.isEmpty());

        LeaderboardsModule.GetTopScores(game, "points", 3, 0, 10, false, "top");
        // Both of p1's scores are stored, but only the best, 90, is ranked, so the later 70 does
        // not replace it.
        assertEquals(List.of("90@1"), scoresAndRanks(json("nativeOnGetTopScoresSuccess", "top")));
    }

    @Test
    public void submitScoreImmediateReportsEachTimeSpanAndNewBest() throws Exception {
        playGames.signIn("p1", "Ada");
        LeaderboardsModule.SubmitScoreImmediate(game, "lap", 50, "first");
        JSONObject first = new JSONObject(json("nativeOnSubmitScoreImmediateSuccess", "first"));
        assertEquals("lap", first.getString("leaderboardId"));
        assertEquals("p1", first.getString("playerId"));
        JSONObject results = first.getJSONObject("results");
        // Results are keyed by the plugin's time span codes written as strings.
        for (String span : new String[] {"1", "2", "3"}) {
            assertEquals(50, results.getJSONObject(span).getLong("rawScore"));
            assertEquals("50", results.getJSONObject(span).getString("formattedScore"));
            assertTrue(results.getJSONObject(span).getBoolean("newBest"));
        }

        LeaderboardsModule.SubmitScoreImmediate(game, "lap", 60, "worse");
        JSONObject worse = new JSONObject(json("nativeOnSubmitScoreImmediateSuccess", "worse"));
        // On lap, 60 is worse than the earlier 50, so it is not a new best.
        assertFalse(worse.getJSONObject("results").getJSONObject("3").getBoolean("newBest"));
    }

    @Test
    public void showAllLeaderboardsUIOpensThePlayGamesScreenThenCloses() {
        LeaderboardsModule.ShowAllLeaderboardsUI(game);
        // openPlayGamesScreen both opens and closes the screen, so the record holds opened and
        // then closed.
        Intent screen = openPlayGamesScreen();

        assertEquals(LeaderboardsClient.ACTION_SHOW_ALL_LEADERBOARDS, screen.getAction());
        assertEquals(List.of("nativeOnShowAllLeaderboardsUIOpened[]", "nativeOnShowAllLeaderboardsUIClosed[]"), recorded());
    }

    @Test
    public void showLeaderboardUIOpensThatLeaderboardForTheSpanAndCollection() {
        LeaderboardsModule.ShowLeaderboardUI(game, "points", 1, 2);
        Intent screen = openPlayGamesScreen();

        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARD, screen.getAction());
        assertEquals("points", screen.getStringExtra("leaderboard_id"));
        // Codes 1 and 2 reach the Play Games intent already turned into constants by
        // LeaderboardsActivity.
        assertEquals(LeaderboardVariant.TIME_SPAN_DAILY, screen.getIntExtra("time_span", -1));
        assertEquals(LeaderboardVariant.COLLECTION_FRIENDS, screen.getIntExtra("collection", -1));
        assertEquals(List.of("nativeOnShowLeaderboardUIOpened[]", "nativeOnShowLeaderboardUIClosed[]"), recorded());
    }

    @Test
    public void argumentChecksReportTheirMessages() {
        LeaderboardsModule.GetAllLeaderboards(null, false, "a");
        LeaderboardsModule.GetLeaderboard(null, "points", false, "b");
        LeaderboardsModule.GetLeaderboard(game, "", false, "c");
        LeaderboardsModule.GetCurrentPlayerScore(game, null, 3, 0, "d");
        LeaderboardsModule.GetPlayerCenteredScores(game, "", 3, 0, 5, false, "e");
        LeaderboardsModule.GetTopScores(null, "points", 3, 0, 5, false, "f");
        LeaderboardsModule.SubmitScoreImmediate(game, "", 1, "g");
        // SubmitScore has no callback, so this check records nothing: ten calls give nine lines.
        LeaderboardsModule.SubmitScore(null, "points", 1);
        LeaderboardsModule.ShowAllLeaderboardsUI(null);
        LeaderboardsModule.ShowLeaderboardUI(game, "", 1, 1);

        // An empty id in GetLeaderboard has its own message, while the other calls with a null or
        // empty id report Invalid parameters.
        assertEquals(List.of(
            "nativeOnGetAllLeaderboardsFailed[a, Activity is null]",
            "nativeOnGetLeaderboardFailed[b, Activity is null]",
            "nativeOnGetLeaderboardFailed[c, LeaderboardId is null or empty]",
            "nativeOnGetCurrentPlayerScoreFailed[d, Invalid parameters]",
            "nativeOnGetPlayerCenteredScoresFailed[e, Invalid parameters]",
            "nativeOnGetTopScoresFailed[f, Invalid parameters]",
            "nativeOnSubmitScoreImmediateFailed[g, Invalid parameters]",
            "nativeOnShowAllLeaderboardsUIFailed[Activity is null]",
            "nativeOnShowLeaderboardUIFailed[Invalid parameters]"), recorded());
    }

    @Test
    public void anUnknownLeaderboardFailsEachLoadAndSubmit() {
        playGames.signIn("p1", "Ada");
        LeaderboardsModule.GetLeaderboard(game, "nope", false, "a");
        LeaderboardsModule.GetCurrentPlayerScore(game, "nope", 3, 0, "b");
        LeaderboardsModule.GetPlayerCenteredScores(game, "nope", 3, 0, 5, false, "c");
        LeaderboardsModule.GetTopScores(game, "nope", 3, 0, 5, false, "d");
        LeaderboardsModule.SubmitScoreImmediate(game, "nope", 1, "e");

        assertEquals(List.of(
            "nativeOnGetLeaderboardFailed[a, Leaderboard metadata is empty]",
            "nativeOnGetCurrentPlayerScoreFailed[b, Unknown leaderboard: nope]",
            "nativeOnGetPlayerCenteredScoresFailed[c, Unknown leaderboard: nope]",
            "nativeOnGetTopScoresFailed[d, Unknown leaderboard: nope]",
            "nativeOnSubmitScoreImmediateFailed[e, Unknown leaderboard: nope]"), recorded());
    }

    @Test
    public void collectionCodeTwoLoadsTheFriendsCollection() throws Exception {
        submit("p1", "points", 80);
        submit("p2", "points", 20);
        // p2 is signed in last, so collection code 2 holds only p2's 20, while code 1 ranks both
        // players.
        LeaderboardsModule.GetTopScores(game, "points", 3, 2, 10, false, "friends");
        LeaderboardsModule.GetTopScores(game, "points", 3, 1, 10, false, "public");

        assertEquals(List.of("20@1"), scoresAndRanks(json("nativeOnGetTopScoresSuccess", "friends")));
        assertEquals(List.of("80@1", "20@2"), scoresAndRanks(json("nativeOnGetTopScoresSuccess", "public")));
    }

    /** Signs the player in and submits through the plug-in's fire-and-forget entry point. */
    private void submit(String playerId, String leaderboardId, long score) {
        // The id doubles as display name, and the player stays signed in after the call.
        playGames.signIn(playerId, playerId);
        LeaderboardsModule.SubmitScore(game, leaderboardId, score);
    }

    /** Launches the LeaderboardsActivity that the plug-in started and closes the Play Games screen it opens. */
    private Intent openPlayGamesScreen() {
        // Each call takes the next intent the module started on the game, so each UI call is
        // consumed once.
        Intent started = shadowOf(game).getNextStartedActivity();
        ActivityController<LeaderboardsActivity> screen = Robolectric.buildActivity(LeaderboardsActivity.class, started).setup();
        // The Play Games intent arrives through a Task listener, so startActivityForResult has not
        // happened until the looper runs.
        idle();
        Intent playGamesScreen = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // Any result for this request reaches onActivityResult, which reports closed and finishes
        // the activity.
        shadowOf(screen.get()).receiveResult(playGamesScreen, Activity.RESULT_CANCELED, null);
        assertTrue(screen.get().isFinishing());
        return playGamesScreen;
    }

    private static List<String> recorded() {
        // Idling first delivers any callbacks still queued on the main looper.
        idle();
        List<String> lines = new ArrayList<>();
        for (Call call : ShadowLeaderboardsModule.calls) lines.add(call.toString());
        return lines;
    }

    /** The arguments of the callback of that name for callbackId, null ones written "null". */
    private static List<Object> args(String name, String callbackId) {
        idle();
        for (Call call : ShadowLeaderboardsModule.calls) {
            // The callback id is the first argument and the first match wins, so tests give each
            // call its own id.
            if (call.name().equals(name) && call.args().get(0).equals(callbackId)) {
                List<Object> args = new ArrayList<>();
                for (Object arg : call.args()) args.add(arg == null ? "null" : arg);
                return args;
            }
        }
        // The message lists every recorded call, to show what arrived instead.
        throw new AssertionError("no " + name + " for " + callbackId + " in " + ShadowLeaderboardsModule.calls);
    }

    /** The JSON of the callback of that name for callbackId. */
    private static String json(String name, String callbackId) {
        List<Object> args = args(name, callbackId);
        // The JSON is the last argument, after the callback id and, for the current player's
        // score, after the hasScore flag.
        return (String) args.get(args.size() - 1);
    }

    private static List<String> scoresAndRanks(String json) throws Exception {
        JSONArray scores = new JSONArray(json);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < scores.length(); i++) {
            // Each score is written as raw score, "@" and rank, for example 40@2.
            out.add(scores.getJSONObject(i).getLong("rawScore") + "@" + scores.getJSONObject(i).getLong("rank"));
        }
        return out;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

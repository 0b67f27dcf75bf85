/*
 * Stand-in for Play Games Services v2 (no registry here serves it): a plain in-memory leaderboard
 * service. Leaderboards are defined by id, display name and score order, one player is signed in,
 * and scores are stored as submitted; every answer is computed from what is stored, through real
 * Tasks, so listeners run on the main thread. Every score counts in all three time spans. There is
 * no friends list: the friends collection holds the signed-in player alone. The Play Games screens
 * are not rebuilt: their intents only name the screen and carry what was asked for.
 * defineLeaderboard and signIn belong to the stand-in alone.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LeaderboardsClient {
    public static final String ACTION_SHOW_ALL_LEADERBOARDS = "com.google.android.gms.games.SHOW_ALL_LEADERBOARDS";
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";

    private static final int[] TIME_SPANS = {
        LeaderboardVariant.TIME_SPAN_DAILY, LeaderboardVariant.TIME_SPAN_WEEKLY, LeaderboardVariant.TIME_SPAN_ALL_TIME
    };

    /** One page of loaded scores. */
    public static final class LeaderboardScores {
        private final LeaderboardScoreBuffer scores;

        LeaderboardScores(LeaderboardScoreBuffer scores) {
            this.scores = scores;
        }

        public LeaderboardScoreBuffer getScores() {
            return scores;
        }
    }

    private record Submission(String playerId, String playerName, long score, long timestampMillis) {
    }

    private record Board(String id, String displayName, int scoreOrder, List<Submission> submissions) {
        /** Orders scores best first; ties go to the earlier submission. */
        Comparator<Submission> order() {
            Comparator<Submission> byScore = Comparator.comparingLong(Submission::score);
            if (scoreOrder == Leaderboard.SCORE_ORDER_LARGER_IS_BETTER) byScore = byScore.reversed();
            return byScore.thenComparingLong(Submission::timestampMillis);
        }
    }

    private final Map<String, Board> boards = new LinkedHashMap<>();
    private String playerId;
    private String playerName;

    LeaderboardsClient() {
    }

    /** Stand-in only: defines a leaderboard, or starts an existing one afresh with no scores. */
    public void defineLeaderboard(String id, String displayName, int scoreOrder) {
        boards.put(id, new Board(id, displayName, scoreOrder, new ArrayList<>()));
    }

    /** Stand-in only: the player whose scores are submitted and centred on from now on. */
    public void signIn(String playerId, String displayName) {
        this.playerId = playerId;
        this.playerName = displayName;
    }

    public Task<AnnotatedData<LeaderboardBuffer>> loadLeaderboardMetadata(boolean forceReload) {
        List<Leaderboard> all = new ArrayList<>();
        for (Board board : boards.values()) all.add(metadata(board));
        return Tasks.forResult(new AnnotatedData<>(new LeaderboardBuffer(all)));
    }

    /** An unknown id gives no data. */
    public Task<AnnotatedData<Leaderboard>> loadLeaderboardMetadata(String leaderboardId, boolean forceReload) {
        Board board = boards.get(leaderboardId);
        return Tasks.forResult(new AnnotatedData<>(board == null ? null : metadata(board)));
    }

    /** Gives no data while the signed-in player has no score in that collection. */
    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String leaderboardId, int timeSpan, int collection) {
        Board board = boards.get(leaderboardId);
        if (board == null) return unknown(leaderboardId);
        List<Submission> ranked = ranked(board, collection);
        int player = playerIndex(ranked);
        return Tasks.forResult(new AnnotatedData<>(player < 0 ? null : score(ranked, player)));
    }

    public Task<AnnotatedData<LeaderboardScores>> loadTopScores(
        String leaderboardId, int timeSpan, int collection, int maxResults, boolean forceReload) {
        Board board = boards.get(leaderboardId);
        if (board == null) return unknown(leaderboardId);
        List<Submission> ranked = ranked(board, collection);
        return page(ranked, 0, Math.min(maxResults, ranked.size()));
    }

    /** A window of at most maxResults scores with the signed-in player's in its middle, where it fits. */
    public Task<AnnotatedData<LeaderboardScores>> loadPlayerCenteredScores(
        String leaderboardId, int timeSpan, int collection, int maxResults, boolean forceReload) {
        Board board = boards.get(leaderboardId);
        if (board == null) return unknown(leaderboardId);
        List<Submission> ranked = ranked(board, collection);
        int player = playerIndex(ranked);
        if (player < 0) return page(ranked, 0, 0);
        int from = Math.max(0, Math.min(player - maxResults / 2, ranked.size() - maxResults));
        return page(ranked, from, Math.min(ranked.size(), from + maxResults));
    }

    public void submitScore(String leaderboardId, long score) {
        submitScoreImmediate(leaderboardId, score);
    }

    /** Reports, for each time span, the score and whether it beats the player's earlier best. */
    public Task<ScoreSubmissionData> submitScoreImmediate(String leaderboardId, long score) {
        Board board = boards.get(leaderboardId);
        if (board == null) return unknown(leaderboardId);
        if (playerId == null) return Tasks.forException(new IllegalStateException("No player is signed in"));
        Submission submission = new Submission(playerId, playerName, score, System.currentTimeMillis());
        List<Submission> earlier = ranked(board, LeaderboardVariant.COLLECTION_FRIENDS);
        boolean newBest = earlier.isEmpty() || board.order().compare(submission, earlier.get(0)) < 0;
        board.submissions().add(submission);
        Map<Integer, ScoreSubmissionData.Result> results = new HashMap<>();
        for (int timeSpan : TIME_SPANS) {
            results.put(timeSpan, new ScoreSubmissionData.Result(score, String.valueOf(score), newBest, null));
        }
        return Tasks.forResult(new ScoreSubmissionData(playerId, results));
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return Tasks.forResult(new Intent(ACTION_SHOW_ALL_LEADERBOARDS));
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId, int timeSpan, int collection) {
        return Tasks.forResult(new Intent(ACTION_SHOW_LEADERBOARD)
            .putExtra("leaderboard_id", leaderboardId)
            .putExtra("time_span", timeSpan)
            .putExtra("collection", collection));
    }

    private static <T> Task<T> unknown(String leaderboardId) {
        return Tasks.forException(new IllegalArgumentException("Unknown leaderboard: " + leaderboardId));
    }

    /** The ranked scores from index from up to index to, as one loaded page. */
    private static Task<AnnotatedData<LeaderboardScores>> page(List<Submission> ranked, int from, int to) {
        List<LeaderboardScore> page = new ArrayList<>();
        for (int i = from; i < to; i++) page.add(score(ranked, i));
        return Tasks.forResult(new AnnotatedData<>(new LeaderboardScores(new LeaderboardScoreBuffer(page))));
    }

    private static LeaderboardScore score(List<Submission> ranked, int index) {
        Submission s = ranked.get(index);
        return new LeaderboardScore(index + 1, s.score(), s.playerName(), s.timestampMillis());
    }

    private Leaderboard metadata(Board board) {
        ArrayList<LeaderboardVariant> variants = new ArrayList<>();
        for (int collection : new int[] {LeaderboardVariant.COLLECTION_PUBLIC, LeaderboardVariant.COLLECTION_FRIENDS}) {
            // Every score counts in all three time spans, so one ranking serves them all.
            List<Submission> ranked = ranked(board, collection);
            int player = playerIndex(ranked);
            for (int timeSpan : TIME_SPANS) {
                variants.add(new LeaderboardVariant(timeSpan, collection, ranked.size(), player < 0 ? null : score(ranked, player)));
            }
        }
        return new Leaderboard(board.id(), board.displayName(), board.scoreOrder(), variants);
    }

    /** Each player's best score in the collection, best first. */
    private List<Submission> ranked(Board board, int collection) {
        Map<String, Submission> best = new HashMap<>();
        for (Submission s : board.submissions()) {
            if (collection == LeaderboardVariant.COLLECTION_FRIENDS && !s.playerId().equals(playerId)) continue;
            best.merge(s.playerId(), s, (a, b) -> board.order().compare(a, b) <= 0 ? a : b);
        }
        List<Submission> ranked = new ArrayList<>(best.values());
        ranked.sort(board.order());
        return ranked;
    }

    /** The signed-in player's place in a ranked list, or -1. */
    private int playerIndex(List<Submission> ranked) {
        for (int i = 0; i < ranked.size(); i++) {
            if (ranked.get(i).playerId().equals(playerId)) return i;
        }
        return -1;
    }
}

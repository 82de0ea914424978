/*
 * Robolectric tests that drive MainActivity through its real layout. launch can first write a
 * saved name to the file the activity reads, then builds the activity. The helpers click buttons
 * by their labels, pick a right or wrong answer by comparing button text with correctAnswers at
 * questionIndex, and fill in the name dialog. Time moves only when a test idles the main looper,
 * so countdowns, animations and delayed steps run only inside idle.
 */
package triv.quiz.song.EROSRAMAZZOTTI;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * answer scans the buttons in this order and taps the first one that matches.
	 */
	static final int[] ANSWER_BUTTONS = {R.id.answerButton1, R.id.answerButton2, R.id.answerButton3, R.id.answerButton4};

	@Before
	public void setUp(){
		// The host's part: tells Robolectric's media shadow what the raw sounds hold.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		// score is static, so it carries over between activities and tests unless it is zeroed
		// here.
		MainActivity.score = 0;
	}

	/**
	 * A saved name makes the activity skip the name dialog. With null nothing is written, so a
	 * name that an earlier launch in the same test saved is still found.
	 */
	static MainActivity launch(String savedName) throws Exception {
		if(savedName != null){
			FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("playaNameFile1", Context.MODE_PRIVATE);
			out.write(savedName.getBytes());
			out.close();
		}
		// setup() drives the activity through create, start, resume and visible, so the menu is
		// laid out when this returns.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static void idle(long ms){
		// Runs main-looper tasks that fall due within ms of fake time. A task posted with a delay
		// never runs unless a test idles past that delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static String text(MainActivity a, int id){
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Clicks the button that shows the label, as a person would. */
	static void click(MainActivity a, String label){
		// The label doubles as the failure message, and idle(0) then runs whatever the click
		// posted.
		assertTrue(label, click(a.getWindow().getDecorView(), label));
		idle(0);
	}

	/**
	 * Depth-first search of the view tree. performClick returns false when no listener ran, and
	 * the loop then goes on to the next siblings.
	 */
	static boolean click(View v, String label){
		if(v instanceof Button && ((Button) v).getText().toString().equals(label)){
			return v.performClick();
		}
		if(v instanceof ViewGroup){
			for(int i = 0; i < ((ViewGroup) v).getChildCount(); i++){
				if(click(((ViewGroup) v).getChildAt(i), label)) return true;
			}
		}
		return false;
	}

	static void answer(MainActivity a, boolean right){
		String correct = a.correctAnswers[a.questionIndex];
		for(int id : ANSWER_BUTTONS){
			// When right is true this picks the first button showing the correct text, otherwise
			// the first button showing any other text.
			if(text(a, id).equals(correct) == right){
				a.findViewById(id).performClick();
				return;
			}
		}
		fail("no such answer");
	}

	static void nameDialogOk(String name){
		// This takes the most recent dialog, and the title check makes sure it is the name prompt.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Name for High Scores", shadowOf(dialog).getTitle().toString());
		((EditText) dialog.findViewById(R.id.editText1)).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
	}

	@Test
	public void launchAsksForANameOnceAndSavesIt() throws Exception {
		MainActivity a = launch(null);
		assertNotNull(a.findViewById(R.id.totalScoreTv));
		nameDialogOk("Maria");
		assertEquals("New Name: Maria", ShadowToast.getTextOfLatestToast());
		assertEquals("Maria", a.loadName());
		assertEquals("Total Score: 0.0", text(a, R.id.totalScoreTv));

		// reset clears the shadow's dialog record, so the null below shows that the second launch
		// found the saved name and opened no dialog.
		ShadowAlertDialog.reset();
		launch(null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void anEmptyNameBecomesAnon() throws Exception {
		MainActivity a = launch(null);
		nameDialogOk("");
		assertEquals("Anon", MainActivity.playerName);
		assertEquals("Anon", a.loadName());
		assertEquals("New Name: Anon", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void startQuizShowsTheFirstQuestionShuffled() throws Exception {
		MainActivity a = launch("Maria");
		click(a, "Start Quiz");
		assertEquals("1 / 88", text(a, R.id.totalTextView));
		assertEquals(a.questionTexts[0], text(a, R.id.questionTextView));
		assertEquals("SCORE: 0.0", text(a, R.id.scoreTextView));
		assertEquals("35", text(a, R.id.countDownTextView));
		Set<String> shown = new HashSet<String>();
		for(int id : ANSWER_BUTTONS){
			shown.add(text(a, id));
		}
		// The sets are compared because shuffling changes the order, but each choice of question 0
		// must still appear exactly once.
		Set<String> choices = new HashSet<String>(java.util.Arrays.asList(a.answerChoices[0]));
		assertEquals(choices, shown);
		// The countdown starts at 35, and 10000 ms of idling brings it to 25, one step per second.
		idle(10000);
		assertEquals("25", text(a, R.id.countDownTextView));
	}

	@Test
	public void answerOrderIsAlwaysAPermutation(){
		// The activity is made with new and never created, so shuffleAnswerOrder needs no layout.
		// Two hundred runs give a repeated slot many chances to show.
		MainActivity a = new MainActivity();
		for(int i = 0; i < 200; i++){
			a.shuffleAnswerOrder();
			Set<Integer> used = new HashSet<Integer>();
			for(int slot : a.answerOrder) used.add(slot);
			assertEquals(4, used.size());
		}
	}

	@Test
	public void rightAnswerScoresAndMovesOn() throws Exception {
		MainActivity a = launch("Maria");
		click(a, "Start Quiz");
		// This answers with 500 ms left, so idle(600) below carries the clock past the countdown's
		// end.
		idle(34500);
		answer(a, true);
		assertEquals("GOOD!", text(a, R.id.rightWrongTextViewAnimat));
		assertEquals(R.raw.yes, shadowOf(a.mediaPlayer).getSourceResId());
		assertTrue(a.mediaPlayer.isPlaying());
		// A second tap during the animation, and the countdown's end, change nothing.
		answer(a, true);
		idle(600);
		assertEquals(1, a.rightCount);
		assertEquals(0, a.wrongCount);
		assertEquals(1.0f, MainActivity.score, 0);
		// By 1500 ms in total the next question is up, the same wait the other tests use.
		idle(900);
		assertEquals("2 / 88", text(a, R.id.totalTextView));
		assertEquals("SCORE: 1.0", text(a, R.id.scoreTextView));
		assertEquals(View.INVISIBLE, a.findViewById(R.id.rightWrongTextViewAnimat).getVisibility());
	}

	@Test
	public void wrongAnswerVibratesAndMovesOn() throws Exception {
		MainActivity a = launch("Maria");
		click(a, "Start Quiz");
		answer(a, false);
		assertEquals("NOPE!", text(a, R.id.rightWrongTextViewAnimat));
		// The shadow records the last vibration length, which is 750 ms for a wrong answer.
		assertEquals(750, shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals(1, a.wrongCount);
		assertEquals(0f, MainActivity.score, 0);
		idle(1500);
		assertEquals("2 / 88", text(a, R.id.totalTextView));
	}

	@Test
	public void timeOutCountsWrongAndMovesOn() throws Exception {
		MainActivity a = launch("Maria");
		click(a, "Start Quiz");
		// With one second left no timeout has been counted yet, and the idle(1100) below passes
		// the 35 s mark.
		idle(34000);
		assertEquals(0, a.wrongCount);
		// Holds the animation frames, so the tap lands while SLOW! shows.
		ShadowChoreographer.setPaused(true);
		idle(1100);
		assertEquals("SLOW!", text(a, R.id.rightWrongTextViewAnimat));
		// The timeout has already added the wrong answer, and this tap during SLOW! adds neither a
		// right nor a wrong.
		answer(a, true);
		assertEquals(1, a.wrongCount);
		assertEquals(0, a.rightCount);
		ShadowChoreographer.setPaused(false);
		idle(1500);
		assertEquals("2 / 88", text(a, R.id.totalTextView));
	}

	@Test
	public void theQuizEndsAfterQuestion88AndKeepsTheScore() throws Exception {
		MainActivity a = launch("Maria");
		click(a, "Start Quiz");
		for(int q = 1; q <= 88; q++){
			assertEquals(q + " / 88", text(a, R.id.totalTextView));
			// Questions 1 to 8 are answered wrong and 9 to 88 right, giving 80 right and 8 wrong.
			answer(a, q > 8);
			idle(1500);
		}
		assertEquals("Right Answers - 80", text(a, R.id.textView7));
		assertEquals("Wrong Answers - 8", text(a, R.id.textView8));
		// 80 right earns 80 points, and the 80 tier doubles that into a 160 bonus, so New Points
		// is 240 and, from a score of 0, New Score is 240.0.
		assertEquals("BONUS: 160", text(a, R.id.textView4));
		assertEquals("New Points 240", text(a, R.id.textView5));
		assertEquals("New Score - 240.0", text(a, R.id.textView6));
		assertEquals(R.raw.end, shadowOf(a.mediaPlayer).getSourceResId());
		assertTrue(a.mediaPlayer.isPlaying());
		// A minute later the end screen still shows the same score.
		idle(60000);
		assertEquals("New Score - 240.0", text(a, R.id.textView6));

		click(a, "Main Menu");
		assertEquals("Total Score: 240.0", text(a, R.id.totalScoreTv));
		assertEquals(View.INVISIBLE, a.findViewById(R.id.resumeButton).getVisibility());

		// A new process starts with score 0: the stored best stays.
		MainActivity.score = 0;
		MainActivity b = launch(null);
		click(b, "High Scores");
		assertEquals("Maria - 240.0", text(b, R.id.scoresTextView).trim());
	}

	@Test
	public void bonusTiers() throws Exception {
		MainActivity a = launch("Maria");
		click(a, "Start Quiz");
		// The rows pair rightCount with the expected bonus: 88 gives three times, 80 twice, 79 and
		// 71 once, and 70 half. They test both sides of the 80 and 71 edges and both ends.
		int[][] rightAndBonus = {{88, 264}, {80, 160}, {79, 79}, {71, 71}, {70, 35}, {0, 0}};
		for(int[] row : rightAndBonus){
			// rightCount is set directly and showEndGame is called again for each row, with no
			// questions answered.
			a.rightCount = row[0];
			a.showEndGame();
			assertEquals("BONUS: " + row[1], text(a, R.id.textView4));
		}
	}

	@Test
	public void backResumesTheSameQuestion() throws Exception {
		MainActivity a = launch("Maria");
		click(a, "Start Quiz");
		answer(a, true);
		idle(1500);
		String question = text(a, R.id.questionTextView);
		a.onBackPressed();
		assertEquals(View.VISIBLE, a.findViewById(R.id.resumeButton).getVisibility());
		assertFalse(a.isFinishing());
		// Idling longer than the 35 s countdown while on the menu still leaves question 2 and
		// rightCount 1 in place for Resume.
		idle(40000);
		click(a, "Resume");
		assertEquals("2 / 88", text(a, R.id.totalTextView));
		assertEquals(question, text(a, R.id.questionTextView));
		assertEquals(1, a.rightCount);
	}

	@Test
	public void helpOpensAndReturnsToTheMenu() throws Exception {
		MainActivity a = launch("Maria");
		click(a, "Help");
		// totalScoreTv is found only on the menu layout, so this check tells which screen is up.
		assertNull(a.findViewById(R.id.totalScoreTv));
		a.onBackPressed();
		assertNotNull(a.findViewById(R.id.totalScoreTv));
		click(a, "Help");
		click(a, "Main Menu");
		assertNotNull(a.findViewById(R.id.totalScoreTv));
		assertFalse(a.isFinishing());
	}

	@Test
	public void moreAppsOpensTheStorePage() throws Exception {
		MainActivity a = launch("Maria");
		click(a, "More Apps");
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getData().toString().startsWith("https://play.google.com/store/apps/developer"));
	}

	@Test
	public void backOnTheMenuClosesTheApp() throws Exception {
		MainActivity a = launch("Maria");
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}

	@Test
	public void scoresListBestFirstAndANewNameKeepsTheEntry() throws Exception {
		MainActivity a = launch("Maria");
		// A second player id written straight to the store, so the list holds two entries.
		new HighScoreStore().submitScore("Luca", "12.0", "other-player");
		click(a, "High Scores");
		// Entries are sorted by score, 12.0 before 0.0, and trim drops the trailing newline.
		assertEquals("Luca - 12.0\nMaria - 0.0", text(a, R.id.scoresTextView).trim());
		// The button label carries the current name on its third line.
		click(a, "Change\nName\n(Maria)");
		nameDialogOk("Giulia");
		click(a, "High Scores");
		// The player id is the same, so the new name replaces Maria in the existing entry instead
		// of adding another one.
		assertEquals("Luca - 12.0\nGiulia - 0.0", text(a, R.id.scoresTextView).trim());
	}

	@Test
	public void aLowerScoreKeepsTheHigherStoredOne() throws Exception {
		MainActivity a = launch("Maria");
		String id = HighScoreStore.getPlayerId();
		a.highScoreStore.submitScore("Maria", "12.0", id);
		a.highScoreStore.submitScore("Maria", "3.0", id);
		// The menu shows the last submitted score while the store keeps 12.0.
		assertEquals("Total Score: 3.0", text(a, R.id.totalScoreTv));
		click(a, "High Scores");
		assertEquals("Maria - 12.0", text(a, R.id.scoresTextView).trim());
	}
}

/*
 * Runs a timed, four-choice music quiz inside a single activity that swaps layouts to move between
 * the menu, quiz, help, scores and end screens. onCreate loads the stored scores and the saved
 * player name, asks for a name when none is kept, starts the ad SDK and shows the menu. startQuiz
 * fills three parallel question arrays, shuffles their rows together, then showNextQuestion shows
 * one row at a time with its answers in random button order and a 35-second countdown. A button
 * press or the timer running out sets questionAnswered and updates the counts. A feedback
 * animation then runs, and its end either shows the next row or calls showEndGame, which adds a
 * bonus to the static score and submits it. currentScreen tells onBackPressed whether Back returns
 * to the menu or leaves the activity.
 */
package triv.quiz.song.EROSRAMAZZOTTI;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.Random;

public class MainActivity extends Activity{
	/**
	 * Row of the question on screen. startQuiz sets it to -1 so the first increment in
	 * showNextQuestion gives row 0, and resumeQuiz lowers it by one so the same row is shown
	 * again.
	 */
	int questionIndex;
	
	/*-------------
	 All vars of this APP
	---------------*/

	HighScoreStore  highScoreStore;
	
	/**  First id passed to StartAppSDK.init */
	final String appId 		= "YOUR_APP_ID";
	
	/**  Second id passed to StartAppSDK.init */
	final String appKey 	= "YOUR_APP_KEY";
	
	/**
	 * Sizes the arrays below when the activity object is built, at 100 rows. loadQuestions later
	 * lowers it to 88, so rows 88 to 99 keep their null entries and are never reached by shuffling
	 * or play.
	 */
	int questionCount = 100;

	/*--------- 
	 	These vars hold all the Questions, like text, correct and incorrect answers.
	 */
	String[][] answerChoices = new String[questionCount][4];
	/**
	 * Parallel to questionTexts and answerChoices: row i of all three describes one question. An
	 * answer is judged by string equality with this entry, not by the position of the choice.
	 */
	String[] correctAnswers = new String[questionCount];
	String[] questionTexts = new String[questionCount];
	
	/**
	 * Shared by playEndSound and playYesSound. Each of them releases whatever player is here
	 * before creating a new one, so a new sound cuts off the one before it.
	 */
	MediaPlayer mediaPlayer;
	
	/**
	 * selectedAnswerIndex is the button slot (0 to 3) that was pressed. answerOrder maps that slot
	 * to a column of answerChoices.
	 */
	int rightCount, wrongCount, selectedAnswerIndex;
	// Set once the shown question is answered or timed out, until the next one shows.
	boolean questionAnswered;
	/**
	 * Static, and never reset by startQuiz, so points carry over from one quiz to the next while
	 * the process lives. Each right answer adds 1 during play, and showEndGame adds the bonus.
	 */
	static float score = 0;
	/**
	 * Filled from the name file in onCreate and replaced by the name dialog. It is passed to every
	 * score submission.
	 */
	static String playerName ="";
	static Context activityContext;
	/**
	 * Looked up again each time the menu layout is set, because setContentView builds new view
	 * objects.
	 */
	static TextView totalScoreView;
	
	//ad
	private StartAppAd adService = new StartAppAd(this);
	//customize these vars
	final int timeLimitSeconds = 35;
	/**
	 * Null until the first startCountdown call. showMainMenu and showNextQuestion wrap cancel() in
	 * try/catch, so the NullPointerException thrown before any question has been shown is caught
	 * there.
	 */
	CountDownTimer countDownTimer;
	

/**
 * Builds a random permutation of 0 to 3 in answerOrder by drawing again until each slot differs
 * from the slots filled before it. Example: 2 is drawn first, then 0, then 3, and the last loop
 * keeps drawing until it gets 1, the only value left. That gives {2,0,3,1}, so button 1 shows
 * choice column 2 and button 4 shows column 1.
 */
void shuffleAnswerOrder(){
		
		answerOrder[0] = new Random().nextInt(4);
		do{
			answerOrder[1] = new Random().nextInt(4);	
		}
		while(answerOrder[1] == answerOrder[0]);
		// The last two loops reject more draws as fewer values remain. The final one accepts only
		// one of four values, so it takes four draws on average.
		do{
			answerOrder[2] = new Random().nextInt(4);	
		}
		while(answerOrder[2] == answerOrder[0] || answerOrder[2] == answerOrder[1]);
		do{
			answerOrder[3] = new Random().nextInt(4);	
		}
		while(answerOrder[3] == answerOrder[0] || answerOrder[3] == answerOrder[1] || answerOrder[3] == answerOrder[2]);

}

/**
 * Index is the button slot and the value is the answerChoices column shown on that button. It is
 * refilled for each question by shuffleAnswerOrder.
 */
int[] answerOrder = new int[4];
/**
 * 0 while the main menu is shown, and 1 on the quiz, help and scores screens. onBackPressed
 * returns to the menu only when this is 1.
 */
int currentScreen = 0;

/**
 * Rewrites rows 0 to 87 in their fixed order, which also undoes the row shuffle from any earlier
 * quiz. For each row it sets the correct answer, the question text and four choices. The correct
 * answer must match one choice character for character, escapes included, or no button can be
 * judged right for that row.
 */
void loadQuestions(){

correctAnswers[0] = "Donde Hay M\u00fasica (album)" ;
questionTexts[0] = "Which EROS RAMAZZOTTI album does the song \"Yo Sin Ti\" belong to?" ;
answerChoices[0][0] = "Donde Hay M\u00fasica (album)";
answerChoices[0][1] = "Tutte Storie (album)";
answerChoices[0][2] = "Musica \u00c8 (album)";
answerChoices[0][3] = "In Ogni Senso (album)";
correctAnswers[1] = "Calma Apparente" ;
questionTexts[1] = "Which EROS RAMAZZOTTI Song belongs to the album \"Calma Apparente (album)\"?" ;
answerChoices[1][0] = "Calma Apparente";
answerChoices[1][1] = "Canzone Per Lei";
answerChoices[1][2] = "Appunti E Note";
answerChoices[1][3] = "Dos Minutos";
correctAnswers[2] = "Cuori Agitati" ;
questionTexts[2] = "What is the first song on the album \"Cuori Agitati (album)\"?" ;
answerChoices[2][0] = "Cuori Agitati";
answerChoices[2][1] = "Respiro Nel Blu";
answerChoices[2][2] = "Buongiorno Bambina";
answerChoices[2][3] = "Ora";
correctAnswers[3] = "Terra Promessa" ;
questionTexts[3] = "What is the last song on the album \"Cuori Agitati (album)\"?" ;
answerChoices[3][0] = "Terra Promessa";
answerChoices[3][1] = "Libert\u00e0 Libert\u00e0";
answerChoices[3][2] = "Dritto Per Quell'unica Via";
answerChoices[3][3] = "Quando L'amore";
correctAnswers[4] = "Io Sono Te" ;
questionTexts[4] = "Match the Lyrics to the song: \"olte ti sembra di sostenere il cielo,e che sotto quel peso non ci sia nessuno ma guarda fuori! c'\u00e8 u...\"" ;
answerChoices[4][0] = "Io Sono Te";
answerChoices[4][1] = "Somos De Hoy";
answerChoices[4][2] = "Lettera Al Futuro";
answerChoices[4][3] = "Si Bastasen Un Par De Canciones";
// Years and song counts are stored as text too, and are compared with String.equals like every
// other answer.
correctAnswers[5] = "1985" ;
questionTexts[5] = "What year was the album \"Cuori Agitati (album)\" released?" ;
answerChoices[5][0] = "1985";
answerChoices[5][1] = "1984";
answerChoices[5][2] = "1982";
answerChoices[5][3] = "1987";
correctAnswers[6] = "10" ;
questionTexts[6] = "How many songs are on the album \"Cuori Agitati (album)\"?" ;
answerChoices[6][0] = "10";
answerChoices[6][1] = "12";
answerChoices[6][2] = "13";
answerChoices[6][3] = "16";
correctAnswers[7] = "In Ogni Senso (album)" ;
questionTexts[7] = "Which EROS RAMAZZOTTI album does the song \"Oggi Che Giorno \u00c8\" belong to?" ;
answerChoices[7][0] = "In Ogni Senso (album)";
answerChoices[7][1] = "Todo Historias (album)";
answerChoices[7][2] = "Musica Es (album)";
answerChoices[7][3] = "Calma Apparente (album)";
correctAnswers[8] = "Un Angel No Es" ;
questionTexts[8] = "Which EROS RAMAZZOTTI Song belongs to the album \"Estilo Libre (album)\"?" ;
answerChoices[8][0] = "Un Angel No Es";
answerChoices[8][1] = "Bucaneve";
answerChoices[8][2] = "L'ultimo Metr\u00f2";
answerChoices[8][3] = "E Mi Ribello";
correctAnswers[9] = "Ahora T\u00fa" ;
questionTexts[9] = "What is the first song on the album \"H\u00e9roes De Hoy (album)\"?" ;
answerChoices[9][0] = "Ahora T\u00fa";
answerChoices[9][1] = "Un Nuovo Amore";
answerChoices[9][2] = "Un Cuore Con Le Ali";
answerChoices[9][3] = "Fuggo Dal Nulla";
correctAnswers[10] = "H\u00e9roes De Hoy" ;
questionTexts[10] = "What is the last song on the album \"H\u00e9roes De Hoy (album)\"?" ;
answerChoices[10][0] = "H\u00e9roes De Hoy";
answerChoices[10][1] = "Lacrime Di Giovent\u00f9";
answerChoices[10][2] = "E Mi Ribello";
answerChoices[10][3] = "Emociones Cu\u00e1ntas Emociones";
correctAnswers[11] = "Hasta El \u00c9xtasis" ;
questionTexts[11] = "Match the Lyrics to the song: \"\u00edes provoc\u00e1ndome Tus ojos me encadenar\u00e1n me voy pero t\u00fa sabes bien que siempre volver\u00e9...   [Nicole ...\"" ;
answerChoices[11][0] = "Hasta El \u00c9xtasis";
answerChoices[11][1] = "Flor Inesperada";
answerChoices[11][2] = "Una Tormenta De Estrellas";
answerChoices[11][3] = "Nostalsong";
correctAnswers[12] = "1986" ;
questionTexts[12] = "What year was the album \"H\u00e9roes De Hoy (album)\" released?" ;
answerChoices[12][0] = "1986";
answerChoices[12][1] = "1984";
answerChoices[12][2] = "1987";
answerChoices[12][3] = "1989";
correctAnswers[13] = "9" ;
questionTexts[13] = "How many songs are on the album \"H\u00e9roes De Hoy (album)\"?" ;
answerChoices[13][0] = "9";
answerChoices[13][1] = "8";
answerChoices[13][2] = "11";
answerChoices[13][3] = "13";
correctAnswers[14] = "Nuovi Eroi (album)" ;
questionTexts[14] = "Which EROS RAMAZZOTTI album does the song \"Adesso Tu\" belong to?" ;
answerChoices[14][0] = "Nuovi Eroi (album)";
answerChoices[14][1] = "Calma Apparente (album)";
answerChoices[14][2] = "Musica Es (album)";
answerChoices[14][3] = "9 (album)";
correctAnswers[15] = "Lettera Al Futuro" ;
questionTexts[15] = "Which EROS RAMAZZOTTI Song belongs to the album \"Dove C'\u00e8 Musica (album)\"?" ;
answerChoices[15][0] = "Lettera Al Futuro";
answerChoices[15][1] = "Completamente Enamorados";
answerChoices[15][2] = "Querida Profe";
answerChoices[15][3] = "Somos De Hoy";
correctAnswers[16] = "Un Cuore Con Le Ali" ;
questionTexts[16] = "What is the first song on the album \"Nuovi Eroi (album)\"?" ;
answerChoices[16][0] = "Un Cuore Con Le Ali";
answerChoices[16][1] = "Un Nuovo Amore";
answerChoices[16][2] = "E Mi Ribello";
answerChoices[16][3] = "Fuggo Dal Nulla";
correctAnswers[17] = "Nuovi Eroi" ;
questionTexts[17] = "What is the last song on the album \"Nuovi Eroi (album)\"?" ;
answerChoices[17][0] = "Nuovi Eroi";
answerChoices[17][1] = "Adesso Tu";
answerChoices[17][2] = "Emozione Dopo Emozione";
answerChoices[17][3] = "Lacrime Di Giovent\u00f9";
correctAnswers[18] = "1986" ;
questionTexts[18] = "What year was the album \"Nuovi Eroi (album)\" released?" ;
answerChoices[18][0] = "1986";
answerChoices[18][1] = "1985";
answerChoices[18][2] = "1982";
answerChoices[18][3] = "1988";
correctAnswers[19] = "9" ;
questionTexts[19] = "How many songs are on the album \"Nuovi Eroi (album)\"?" ;
answerChoices[19][0] = "9";
answerChoices[19][1] = "7";
answerChoices[19][2] = "5";
answerChoices[19][3] = "10";
correctAnswers[20] = "Estilo Libre (album)" ;
questionTexts[20] = "Which EROS RAMAZZOTTI album does the song \"El Alma De Los Arboles\" belong to?" ;
answerChoices[20][0] = "Estilo Libre (album)";
answerChoices[20][1] = "En Todos Los Sentidos (album)";
answerChoices[20][2] = "Calma Apparente (album)";
answerChoices[20][3] = "9 (album)";
correctAnswers[21] = "Un Angelo Non \u00c8" ;
questionTexts[21] = "Which EROS RAMAZZOTTI Song belongs to the album \"Stilelibero (album)\"?" ;
answerChoices[21][0] = "Un Angelo Non \u00c8";
answerChoices[21][1] = "La \u00daltima Revoluci\u00f3n";
answerChoices[21][2] = "Un Attimo Di Pace";
answerChoices[21][3] = "Carta Al Futuro";
correctAnswers[22] = "Mi Vida Es Un Absurbo" ;
questionTexts[22] = "What is the first song on the album \"En Ciertos Momentos (album)\"?" ;
answerChoices[22][0] = "Mi Vida Es Un Absurbo";
answerChoices[22][1] = "Ok Ya Voy";
answerChoices[22][2] = "La Luce Buona Delle Stelle";
answerChoices[22][3] = "El Juego De La No Verdad";
correctAnswers[23] = "Una Historia Importante" ;
questionTexts[23] = "What is the last song on the album \"En Ciertos Momentos (album)\"?" ;
answerChoices[23][0] = "Una Historia Importante";
answerChoices[23][1] = "Mientras El Cuerpo Resista";
answerChoices[23][2] = "Ojos De Esperanza";
answerChoices[23][3] = "Dialogo";
correctAnswers[24] = "1987" ;
questionTexts[24] = "What year was the album \"En Ciertos Momentos (album)\" released?" ;
answerChoices[24][0] = "1987";
answerChoices[24][1] = "1986";
answerChoices[24][2] = "1983";
answerChoices[24][3] = "1988";
correctAnswers[25] = "11" ;
questionTexts[25] = "How many songs are on the album \"En Ciertos Momentos (album)\"?" ;
answerChoices[25][0] = "11";
answerChoices[25][1] = "9";
answerChoices[25][2] = "8";
answerChoices[25][3] = "13";
correctAnswers[26] = "Musica Es (album)" ;
questionTexts[26] = "Which EROS RAMAZZOTTI album does the song \"Completamente Enamorados\" belong to?" ;
answerChoices[26][0] = "Musica Es (album)";
answerChoices[26][1] = "Tutte Storie (album)";
answerChoices[26][2] = "9 (album)";
answerChoices[26][3] = "Somos (album)";
correctAnswers[27] = "Ok Ci Sto" ;
questionTexts[27] = "Which EROS RAMAZZOTTI Song belongs to the album \"In Certi Momenti (album)\"?" ;
answerChoices[27][0] = "Ok Ci Sto";
answerChoices[27][1] = "Mamar\u00e0";
answerChoices[27][2] = "Fuoco Nel Fuoco";
answerChoices[27][3] = "Yo Soy T\u00fa";
correctAnswers[28] = "Questo Mio Vivere Un Po' Fuori" ;
questionTexts[28] = "What is the first song on the album \"In Certi Momenti (album)\"?" ;
answerChoices[28][0] = "Questo Mio Vivere Un Po' Fuori";
answerChoices[28][1] = "Ok Ci Sto";
answerChoices[28][2] = "La Luce Buona Delle Stelle";
answerChoices[28][3] = "Il Gioco Della Verit\u00e0";
correctAnswers[29] = "Senza Perderci Di Vista" ;
questionTexts[29] = "What is the last song on the album \"In Certi Momenti (album)\"?" ;
answerChoices[29][0] = "Senza Perderci Di Vista";
answerChoices[29][1] = "Occhi Di Speranza";
answerChoices[29][2] = "Libero Dialogo";
answerChoices[29][3] = "Cose Che Ho Visto";
correctAnswers[30] = "1987" ;
questionTexts[30] = "What year was the album \"In Certi Momenti (album)\" released?" ;
answerChoices[30][0] = "1987";
answerChoices[30][1] = "1986";
answerChoices[30][2] = "1989";
answerChoices[30][3] = "1991";
correctAnswers[31] = "10" ;
questionTexts[31] = "How many songs are on the album \"In Certi Momenti (album)\"?" ;
answerChoices[31][0] = "10";
answerChoices[31][1] = "12";
answerChoices[31][2] = "14";
answerChoices[31][3] = "15";
correctAnswers[32] = "9 (album)" ;
questionTexts[32] = "Which EROS RAMAZZOTTI album does the song \"Un'emozione Per Sempre\" belong to?" ;
answerChoices[32][0] = "9 (album)";
answerChoices[32][1] = "Musica Es (album)";
answerChoices[32][2] = "Stilelibero (album)";
answerChoices[32][3] = "Alas Y Raices (album)";
correctAnswers[33] = "En Compa\u00f1a" ;
questionTexts[33] = "Which EROS RAMAZZOTTI Song belongs to the album \"Todo Historias (album)\"?" ;
answerChoices[33][0] = "En Compa\u00f1a";
answerChoices[33][1] = "Dritto Per Quell'unica Via";
answerChoices[33][2] = "L'ultima Rivoluzione";
answerChoices[33][3] = "Non Possiamo Chiudere Gli Occhi";
correctAnswers[34] = "Musica \u00c8" ;
questionTexts[34] = "What is the first song on the album \"Musica \u00c8 (album)\"?" ;
answerChoices[34][0] = "Musica \u00c8";
answerChoices[34][1] = "Ti Sposer\u00f2 Perch\u00e9";
answerChoices[34][2] = "In Segno D\u00b4amicizia";
answerChoices[34][3] = "Solo Con Te";
correctAnswers[35] = "Voglio Volare" ;
questionTexts[35] = "What is the last song on the album \"Musica \u00c8 (album)\"?" ;
answerChoices[35][0] = "Voglio Volare";
answerChoices[35][1] = "Uno Di Noi";
answerChoices[35][2] = "Solo Con Te";
answerChoices[35][3] = "In Segno D\u00b4amicizia";
correctAnswers[36] = "1988" ;
questionTexts[36] = "What year was the album \"Musica \u00c8 (album)\" released?" ;
answerChoices[36][0] = "1988";
answerChoices[36][1] = "1987";
answerChoices[36][2] = "1990";
answerChoices[36][3] = "1991";
correctAnswers[37] = "6" ;
questionTexts[37] = "How many songs are on the album \"Musica \u00c8 (album)\"?" ;
answerChoices[37][0] = "6";
answerChoices[37][1] = "5";
answerChoices[37][2] = "3";
answerChoices[37][3] = "7";
correctAnswers[38] = "Dove C'\u00e8 Musica (album)" ;
questionTexts[38] = "Which EROS RAMAZZOTTI album does the song \"Questo Immenso Show\" belong to?" ;
answerChoices[38][0] = "Dove C'\u00e8 Musica (album)";
answerChoices[38][1] = "H\u00e9roes De Hoy (album)";
answerChoices[38][2] = "Estilo Libre (album)";
answerChoices[38][3] = "Tutte Storie (album)";
correctAnswers[39] = "Ora" ;
questionTexts[39] = "Which EROS RAMAZZOTTI Song belongs to the album \"Cuori Agitati (album)\"?" ;
answerChoices[39][0] = "Ora";
answerChoices[39][1] = "Balla Solo La Tua Musica";
answerChoices[39][2] = "Il Buio Ha I Tuoi Occhi";
answerChoices[39][3] = "Nell'azzurrit\u00e0";
correctAnswers[40] = "Musica Es" ;
questionTexts[40] = "What is the first song on the album \"Musica Es (album)\"?" ;
answerChoices[40][0] = "Musica Es";
answerChoices[40][1] = "As\u00ed Son Los Amigos";
answerChoices[40][2] = "Somos De Hoy";
answerChoices[40][3] = "Completamente Enamorados";
correctAnswers[41] = "Nada Sin Ti" ;
questionTexts[41] = "What is the last song on the album \"Musica Es (album)\"?" ;
answerChoices[41][0] = "Nada Sin Ti";
answerChoices[41][1] = "Y Me Rebelo";
answerChoices[41][2] = "Por Ti Me Casar\u00e9";
answerChoices[41][3] = "Completamente Enamorados";
correctAnswers[42] = "1988" ;
questionTexts[42] = "What year was the album \"Musica Es (album)\" released?" ;
answerChoices[42][0] = "1988";
answerChoices[42][1] = "1987";
answerChoices[42][2] = "1985";
answerChoices[42][3] = "1990";
correctAnswers[43] = "7" ;
questionTexts[43] = "How many songs are on the album \"Musica Es (album)\"?" ;
answerChoices[43][0] = "7";
answerChoices[43][1] = "6";
answerChoices[43][2] = "4";
answerChoices[43][3] = "9";
correctAnswers[44] = "Ali E Radici (album)" ;
questionTexts[44] = "Which EROS RAMAZZOTTI album does the song \"Come Gioielli\" belong to?" ;
answerChoices[44][0] = "Ali E Radici (album)";
answerChoices[44][1] = "In Ogni Senso (album)";
answerChoices[44][2] = "Dove C'\u00e8 Musica (album)";
answerChoices[44][3] = "Musica Es (album)";
correctAnswers[45] = "Una Storia Importante" ;
questionTexts[45] = "Which EROS RAMAZZOTTI Song belongs to the album \"Cuori Agitati (album)\"?" ;
answerChoices[45][0] = "Una Storia Importante";
answerChoices[45][1] = "L'ultima Rivoluzione";
answerChoices[45][2] = "Questo Immenso Show";
answerChoices[45][3] = "Cose Che Ho Visto";
correctAnswers[46] = "Si Bastasen Un Par De Canciones" ;
questionTexts[46] = "What is the first song on the album \"En Todos Los Sentidos (album)\"?" ;
answerChoices[46][0] = "Si Bastasen Un Par De Canciones";
answerChoices[46][1] = "Una Calle Al Cielo";
answerChoices[46][2] = "Amor En Contra";
answerChoices[46][3] = "Toma La Luna";
correctAnswers[47] = "Sonar Es Gratis" ;
questionTexts[47] = "What is the last song on the album \"En Todos Los Sentidos (album)\"?" ;
answerChoices[47][0] = "Sonar Es Gratis";
answerChoices[47][1] = "Dime Que Dia Es";
answerChoices[47][2] = "C\u00e1ntico";
answerChoices[47][3] = "Querida Profe";
correctAnswers[48] = "1990" ;
questionTexts[48] = "What year was the album \"En Todos Los Sentidos (album)\" released?" ;
answerChoices[48][0] = "1990";
answerChoices[48][1] = "1988";
answerChoices[48][2] = "1986";
answerChoices[48][3] = "1992";
correctAnswers[49] = "12" ;
questionTexts[49] = "How many songs are on the album \"En Todos Los Sentidos (album)\"?" ;
answerChoices[49][0] = "12";
answerChoices[49][1] = "13";
answerChoices[49][2] = "15";
answerChoices[49][3] = "17";
correctAnswers[50] = "Stilelibero (album)" ;
questionTexts[50] = "Which EROS RAMAZZOTTI album does the song \"Nell'azzurrit\u00e0\" belong to?" ;
answerChoices[50][0] = "Stilelibero (album)";
answerChoices[50][1] = "Somos (album)";
answerChoices[50][2] = "Dove C'\u00e8 Musica (album)";
answerChoices[50][3] = "Musica \u00c8 (album)";
correctAnswers[51] = "Libert\u00e0 Libert\u00e0" ;
questionTexts[51] = "Which EROS RAMAZZOTTI Song belongs to the album \"Cuori Agitati (album)\"?" ;
answerChoices[51][0] = "Libert\u00e0 Libert\u00e0";
answerChoices[51][1] = "Voglio Volare";
answerChoices[51][2] = "Oggi Che Giorno \u00c8";
answerChoices[51][3] = "Piccola Pietra";
correctAnswers[52] = "Se Bastasse Una Canzone" ;
questionTexts[52] = "What is the first song on the album \"In Ogni Senso (album)\"?" ;
answerChoices[52][0] = "Se Bastasse Una Canzone";
answerChoices[52][1] = "C'\u00e9 Una Strada In Cielo";
answerChoices[52][2] = "Amore Contro";
answerChoices[52][3] = "Dammi La Luna";
correctAnswers[53] = "Andare...In Ogni Senso" ;
questionTexts[53] = "What is the last song on the album \"In Ogni Senso (album)\"?" ;
answerChoices[53][0] = "Andare...In Ogni Senso";
answerChoices[53][1] = "Oggi Che Giorno \u00c8";
answerChoices[53][2] = "C\u00e1ntico";
answerChoices[53][3] = "Cara Prof";
correctAnswers[54] = "1990" ;
questionTexts[54] = "What year was the album \"In Ogni Senso (album)\" released?" ;
answerChoices[54][0] = "1990";
answerChoices[54][1] = "1989";
answerChoices[54][2] = "1987";
answerChoices[54][3] = "1991";
correctAnswers[55] = "12" ;
questionTexts[55] = "How many songs are on the album \"In Ogni Senso (album)\"?" ;
answerChoices[55][0] = "12";
answerChoices[55][1] = "10";
answerChoices[55][2] = "9";
answerChoices[55][3] = "7";
correctAnswers[56] = "En Ciertos Momentos (album)" ;
questionTexts[56] = "Which EROS RAMAZZOTTI album does the song \"Las Cosas Que He Visto\" belong to?" ;
answerChoices[56][0] = "En Ciertos Momentos (album)";
answerChoices[56][1] = "Todo Historias (album)";
answerChoices[56][2] = "Calma Apparente (album)";
answerChoices[56][3] = "9 (album)";
correctAnswers[57] = "La Aurora" ;
questionTexts[57] = "Which EROS RAMAZZOTTI Song belongs to the album \"Donde Hay M\u00fasica (album)\"?" ;
answerChoices[57][0] = "La Aurora";
answerChoices[57][1] = "Nada Sin Ti";
answerChoices[57][2] = "Non Ti Prometto Niente";
answerChoices[57][3] = "Memorie";
correctAnswers[58] = "Cosas De La Vida" ;
questionTexts[58] = "What is the first song on the album \"Todo Historias (album)\"?" ;
answerChoices[58][0] = "Cosas De La Vida";
answerChoices[58][1] = "A Medio Camino";
answerChoices[58][2] = "Otra Como T\u00fa";
answerChoices[58][3] = "Recuerdos";
correctAnswers[59] = "Silver Y Missie" ;
questionTexts[59] = "What is the last song on the album \"Todo Historias (album)\"?" ;
answerChoices[59][0] = "Silver Y Missie";
answerChoices[59][1] = "La \u00daltima Revoluci\u00f3n";
answerChoices[59][2] = "Exodos";
answerChoices[59][3] = "Nada De Malo";
correctAnswers[60] = "1993" ;
questionTexts[60] = "What year was the album \"Todo Historias (album)\" released?" ;
answerChoices[60][0] = "1993";
answerChoices[60][1] = "1992";
answerChoices[60][2] = "1990";
answerChoices[60][3] = "1995";
correctAnswers[61] = "13" ;
questionTexts[61] = "How many songs are on the album \"Todo Historias (album)\"?" ;
answerChoices[61][0] = "13";
answerChoices[61][1] = "11";
answerChoices[61][2] = "10";
answerChoices[61][3] = "8";
correctAnswers[62] = "In Certi Momenti (album)" ;
questionTexts[62] = "Which EROS RAMAZZOTTI album does the song \"Occhi Di Speranza\" belong to?" ;
answerChoices[62][0] = "In Certi Momenti (album)";
answerChoices[62][1] = "Alas Y Raices (album)";
answerChoices[62][2] = "Musica Es (album)";
answerChoices[62][3] = "Cuori Agitati (album)";
correctAnswers[63] = "Otra Como T\u00fa" ;
questionTexts[63] = "Which EROS RAMAZZOTTI Song belongs to the album \"Todo Historias (album)\"?" ;
answerChoices[63][0] = "Otra Como T\u00fa";
answerChoices[63][1] = "Noi";
answerChoices[63][2] = "Bucaneve";
answerChoices[63][3] = "Amore Contro";
correctAnswers[64] = "Cose Della Vita" ;
questionTexts[64] = "What is the first song on the album \"Tutte Storie (album)\"?" ;
answerChoices[64][0] = "Cose Della Vita";
answerChoices[64][1] = "A Mezza Via";
answerChoices[64][2] = "Memorie";
answerChoices[64][3] = "In Compagnia";
correctAnswers[65] = "Silver E Missie" ;
questionTexts[65] = "What is the last song on the album \"Tutte Storie (album)\"?" ;
answerChoices[65][0] = "Silver E Missie";
answerChoices[65][1] = "L'ultima Rivoluzione";
answerChoices[65][2] = "Esodi";
answerChoices[65][3] = "Niente Di Male";
correctAnswers[66] = "1993" ;
questionTexts[66] = "What year was the album \"Tutte Storie (album)\" released?" ;
answerChoices[66][0] = "1993";
answerChoices[66][1] = "1992";
answerChoices[66][2] = "1995";
answerChoices[66][3] = "1996";
correctAnswers[67] = "12" ;
questionTexts[67] = "How many songs are on the album \"Tutte Storie (album)\"?" ;
answerChoices[67][0] = "12";
answerChoices[67][1] = "11";
answerChoices[67][2] = "9";
answerChoices[67][3] = "7";
correctAnswers[68] = "Donde Hay M\u00fasica (album)" ;
questionTexts[68] = "Which EROS RAMAZZOTTI album does the song \"Pero Ella\" belong to?" ;
answerChoices[68][0] = "Donde Hay M\u00fasica (album)";
answerChoices[68][1] = "Calma Apparente (album)";
answerChoices[68][2] = "Noi (album)";
answerChoices[68][3] = "Nuovi Eroi (album)";
correctAnswers[69] = "Huracan Meri" ;
questionTexts[69] = "Which EROS RAMAZZOTTI Song belongs to the album \"Donde Hay M\u00fasica (album)\"?" ;
answerChoices[69][0] = "Huracan Meri";
answerChoices[69][1] = "Buongiorno Bambina";
answerChoices[69][2] = "Dos Minutos";
answerChoices[69][3] = "Un Cuore Con Le Ali";
correctAnswers[70] = "Donde Hay M\u00fasica" ;
questionTexts[70] = "What is the first song on the album \"Donde Hay M\u00fasica (album)\"?" ;
answerChoices[70][0] = "Donde Hay M\u00fasica";
answerChoices[70][1] = "Estrella Gemela";
answerChoices[70][2] = "La Cosa M\u00e1s Bella";
answerChoices[70][3] = "La Aurora";
correctAnswers[71] = "Buena Vida" ;
questionTexts[71] = "What is the last song on the album \"Donde Hay M\u00fasica (album)\"?" ;
answerChoices[71][0] = "Buena Vida";
answerChoices[71][1] = "Huracan Meri";
answerChoices[71][2] = "Pero Ella";
answerChoices[71][3] = "Yo Sin Ti";
correctAnswers[72] = "1996" ;
questionTexts[72] = "What year was the album \"Donde Hay M\u00fasica (album)\" released?" ;
answerChoices[72][0] = "1996";
answerChoices[72][1] = "1994";
answerChoices[72][2] = "1992";
answerChoices[72][3] = "1998";
correctAnswers[73] = "12" ;
questionTexts[73] = "How many songs are on the album \"Donde Hay M\u00fasica (album)\"?" ;
answerChoices[73][0] = "12";
answerChoices[73][1] = "10";
answerChoices[73][2] = "9";
answerChoices[73][3] = "14";
correctAnswers[74] = "En Ciertos Momentos (album)" ;
questionTexts[74] = "Which EROS RAMAZZOTTI album does the song \"Las Cosas Que He Visto\" belong to?" ;
answerChoices[74][0] = "En Ciertos Momentos (album)";
answerChoices[74][1] = "Calma Apparente (album)";
answerChoices[74][2] = "En Todos Los Sentidos (album)";
answerChoices[74][3] = "H\u00e9roes De Hoy (album)";
correctAnswers[75] = "Calma Apparente" ;
questionTexts[75] = "Which EROS RAMAZZOTTI Song belongs to the album \"Calma Apparente (album)\"?" ;
answerChoices[75][0] = "Calma Apparente";
answerChoices[75][1] = "Estrella Gemela";
answerChoices[75][2] = "Fuego En El Fuego";
answerChoices[75][3] = "Para Mi Sera Por Siempre";
correctAnswers[76] = "Dove C'\u00e8 Musica" ;
questionTexts[76] = "What is the first song on the album \"Dove C'\u00e8 Musica (album)\"?" ;
answerChoices[76][0] = "Dove C'\u00e8 Musica";
answerChoices[76][1] = "Stella Gemella";
answerChoices[76][2] = "Pi\u00f9 Bella Cosa";
answerChoices[76][3] = "L'aurora";
correctAnswers[77] = "Buona Vita" ;
questionTexts[77] = "What is the last song on the album \"Dove C'\u00e8 Musica (album)\"?" ;
answerChoices[77][0] = "Buona Vita";
answerChoices[77][1] = "L'uragano Meri";
answerChoices[77][2] = "Lei Per\u00f2";
answerChoices[77][3] = "Yo Sin T\u00ec";
correctAnswers[78] = "1996" ;
questionTexts[78] = "What year was the album \"Dove C'\u00e8 Musica (album)\" released?" ;
answerChoices[78][0] = "1996";
answerChoices[78][1] = "1997";
answerChoices[78][2] = "1999";
answerChoices[78][3] = "2001";
correctAnswers[79] = "12" ;
questionTexts[79] = "How many songs are on the album \"Dove C'\u00e8 Musica (album)\"?" ;
answerChoices[79][0] = "12";
answerChoices[79][1] = "13";
answerChoices[79][2] = "15";
answerChoices[79][3] = "17";
correctAnswers[80] = "Calma Apparente (album)" ;
questionTexts[80] = "Which EROS RAMAZZOTTI album does the song \"Bambino Nel Tempo\" belong to?" ;
answerChoices[80][0] = "Calma Apparente (album)";
answerChoices[80][1] = "Todo Historias (album)";
answerChoices[80][2] = "Donde Hay M\u00fasica (album)";
answerChoices[80][3] = "In Ogni Senso (album)";
correctAnswers[81] = "Dolce Barbara" ;
questionTexts[81] = "Which EROS RAMAZZOTTI Song belongs to the album \"In Ogni Senso (album)\"?" ;
answerChoices[81][0] = "Dolce Barbara";
answerChoices[81][1] = "I Belong To You";
answerChoices[81][2] = "Parla Con Me";
answerChoices[81][3] = "Respiro Nel Blu";
correctAnswers[82] = "La Sombra Del Gigante" ;
questionTexts[82] = "What is the first song on the album \"Estilo Libre (album)\"?" ;
answerChoices[82][0] = "La Sombra Del Gigante";
answerChoices[82][1] = "Fuego En El Fuego";
answerChoices[82][2] = "El Alma De Los Arboles";
answerChoices[82][3] = "Un Angel No Es";
correctAnswers[83] = "Para Mi Sera Por Siempre" ;
questionTexts[83] = "What is the last song on the album \"Estilo Libre (album)\"?" ;
answerChoices[83][0] = "Para Mi Sera Por Siempre";
answerChoices[83][1] = "Mujer Amiga Mia";
answerChoices[83][2] = "Azul Sin Par";
answerChoices[83][3] = "Y En El Este Una Luz";
correctAnswers[84] = "2000" ;
questionTexts[84] = "What year was the album \"Estilo Libre (album)\" released?" ;
answerChoices[84][0] = "2000";
answerChoices[84][1] = "1999";
answerChoices[84][2] = "1996";
answerChoices[84][3] = "1995";
correctAnswers[85] = "12" ;
questionTexts[85] = "How many songs are on the album \"Estilo Libre (album)\"?" ;
answerChoices[85][0] = "12";
answerChoices[85][1] = "11";
answerChoices[85][2] = "8";
answerChoices[85][3] = "13";
correctAnswers[86] = "Cuori Agitati (album)" ;
questionTexts[86] = "Which EROS RAMAZZOTTI album does the song \"Buongiorno Bambina\" belong to?" ;
answerChoices[86][0] = "Cuori Agitati (album)";
answerChoices[86][1] = "Ali E Radici (album)";
answerChoices[86][2] = "Todo Historias (album)";
answerChoices[86][3] = "Noi (album)";
correctAnswers[87] = "Abr\u00e1zame" ;
questionTexts[87] = "Which EROS RAMAZZOTTI Song belongs to the album \"Somos (album)\"?" ;
answerChoices[87][0] = "Abr\u00e1zame";
answerChoices[87][1] = "Occhi Di Speranza";
answerChoices[87][2] = "I Belong To You";
answerChoices[87][3] = "Amarte Es Total";
// From here on, shuffling, the end-of-quiz check, the "n / total" label and the bonus ratio all
// use this value instead of the array length. Rows are indexed from 0, so with 88 the questions
// played are rows 0 to 87.
questionCount = 88;
}

	/**
	 * Order matters here. The score store must exist before showMainMenu, which submits a score.
	 * The name must be loaded before that submission and before the check that decides whether to
	 * ask for one.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityContext = MainActivity.this;
		
		highScoreStore = new HighScoreStore();
		highScoreStore.loadScores();
		playerName = loadName();
		// loadName returns "" when the name file can't be read, as on first launch, so playerName
		// is not null here. "Anon" is what a blank dialog entry saves, so a player who left the
		// name blank is asked again on every launch.
		if(playerName.equals("") || playerName.equals("Anon")){
			promptForName();
		}
		// The SDK is set up with the two ids declared above before the menu and the splash are
		// shown.
		StartAppSDK.init(this, appId, appKey, true);
		// When promptForName ran just above, its dialog sits over this menu. Pressing OK in it
		// calls showMainMenu again, so the menu picks up the new name.
		showMainMenu();
		//startapp
		StartAppAd.showSplash(this, savedInstanceState);
	}
	
	/**
	 * The quiz layout must be set first, because showNextQuestion looks up its views.
	 * loadQuestions must run before shuffleQuestions, since it sets questionCount to 88, which
	 * bounds the shuffle. Right and wrong counts restart here, but score does not.
	 */
	void startQuiz(){
		setContentView(R.layout.trivia_quiz);
		loadQuestions();
		shuffleQuestions();
		currentScreen = 1;
		questionIndex = -1;
		rightCount = 0;
		wrongCount = 0;
		showNextQuestion();
		// Set after the first question is shown. From then until showEndGame, the menu shows the
		// Resume button.
		quizInProgress = true;
		}
/**
 * Lowering questionIndex before showNextQuestion raises it again, so the same row reappears with a
 * fresh answer order and a full 35 seconds. Counts and score are kept as they were.
 */
void resumeQuiz(){
		setContentView(R.layout.trivia_quiz);
		currentScreen = 1;
		questionIndex--;
		showNextQuestion();
	 	}


		/**
		 * Public with a single View parameter, the signature that a layout's android:onClick
		 * handler needs. The same holds for the other public ...Button methods and the
		 * openPlayerHighScoresScreen and downloadMoreMusicQuizApps handlers.
		 */
		public void beginTheQuizButton(View v){
			
			startQuiz();
		}
		/**
		 * Defaults to false, so the Resume button stays hidden until a quiz has started.
		 */
		boolean quizInProgress;
		
		public void resumeTheQuizButton(View v){
			resumeQuiz();	
		}
		/**
		 * Marked as screen 1 so that Back from help goes to the menu instead of leaving the
		 * activity.
		 */
		public void openTheHelpScreenButton(View v){
			currentScreen = 1;
			setContentView(R.layout.help);//help
		}
		/**
		 * Leaving a quiz through this method cancels its timer, so the timeout for the question
		 * that was left cannot fire later and count a wrong answer. It also submits the current
		 * score on every visit to the menu.
		 */
		void showMainMenu(){
			setContentView(R.layout.activity_main);
			totalScoreView =  findViewById(R.id.totalScoreTv);
			Button resume = findViewById(R.id.resumeButton);
			if(quizInProgress){
				// Otherwise INVISIBLE, which keeps the button's space in the layout.
				resume.setVisibility(View.VISIBLE);
			}
			else{
				resume.setVisibility(View.INVISIBLE);	
			}
			//timer
			try{
				countDownTimer.cancel();
			}
			catch(Exception e){
				
			}
			
			//update scores
			highScoreStore.submitScore(MainActivity.playerName, ""+score, HighScoreStore.getPlayerId());
			currentScreen = 0;
		}
	
		//animations & splash
		void showWrongAnswerAnimation(){
			
			// On a wrong answer, this runs the shared feedback animation in red with "NOPE!" and
			// vibrates for 750 ms. When the animation ends, the listener may show an ad, hides the
			// feedback text, then shows the next row or the end screen.
			Animation slideUp = AnimationUtils.loadAnimation(this,R.anim.animationrightwrong);
			slideUp.setAnimationListener(new AnimationListener() {
				 public void onAnimationStart(Animation animation) {
				 }

				 public void onAnimationRepeat(Animation animation) {
				 }

				 public void onAnimationEnd(Animation animation) {
					 // An ad follows a wrong answer on every third question: rows 2, 5, 8 and so
					 // on, which are shown to the player as questions 3, 6, 9.
					 if((questionIndex +1)%3 == 0){
							showAd();
						}
					// Take any action after completing the animation

					 TextView feedbackView = findViewById(R.id.rightWrongTextViewAnimat);

					feedbackView.setVisibility(View.INVISIBLE);	
					 
					// With questionCount 88, row 86 still moves on to row 87. Once row 87 has been
					// answered, the end screen follows. This keeps questionIndex inside the filled
					// rows.
					if(questionIndex < questionCount - 1){
					showNextQuestion();
					}
					else{
					showEndGame();	
					}
				 }
			});		
			// reset() puts the animation back at its start. clearAnimation() removes any animation
			// still running on the same view, so the new one starts from the beginning.
			slideUp.reset();
			TextView feedbackView = findViewById(R.id.rightWrongTextViewAnimat);
			feedbackView.setTextColor(Color.RED);
			feedbackView.setText("NOPE!");
			feedbackView.setVisibility(View.VISIBLE);
			feedbackView.clearAnimation();
			feedbackView.startAnimation(slideUp);
			//vibrate
      Vibrator v = (Vibrator) MainActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
      // Uses the platform vibrator service, which requires the VIBRATE permission in the manifest.
      v.vibrate(750);
		}
		
/**
 * Same flow as the wrong-answer animation, but green with "GOOD!", the yes sound and no vibration.
 * An ad appears only on every seventh question: rows 6, 13, 20 and so on.
 */
void showCorrectAnswerAnimation(){
			playYesSound();
			Animation slideUp = AnimationUtils.loadAnimation(this,R.anim.animationrightwrong);
			slideUp.setAnimationListener(new AnimationListener() {
				 public void onAnimationStart(Animation animation) {
				 }

				 public void onAnimationRepeat(Animation animation) {
				 }

				 public void onAnimationEnd(Animation animation) {
				// Take any action after completing the animation

					 if((questionIndex +1)%7 == 0){
							showAd();
							}
					
					 		TextView feedbackView = findViewById(R.id.rightWrongTextViewAnimat);

					 		feedbackView.setVisibility(View.INVISIBLE);	
					 
					if(questionIndex < questionCount - 1){
					showNextQuestion();
					}
						else{
						showEndGame();	
						}

				 }

			});
			
			slideUp.reset();
			TextView feedbackView = findViewById(R.id.rightWrongTextViewAnimat);
			feedbackView.setTextColor(Color.GREEN);
			feedbackView.setText("GOOD!");
			feedbackView.setVisibility(View.VISIBLE);
			feedbackView.clearAnimation();
			feedbackView.startAnimation(slideUp);
		}	

/**
 * Runs when the countdown ends with no answer given. It shows "SLOW!" in red, vibrates, and counts
 * a wrong answer without touching score. Ads follow the same every-seventh-row rule as for right
 * answers.
 */
void showTimeoutAnimation(){
			Animation slideUp = AnimationUtils.loadAnimation(this,R.anim.animationrightwrong);

			slideUp.setAnimationListener(new AnimationListener() {
				 public void onAnimationStart(Animation animation) {
				 }

				 public void onAnimationRepeat(Animation animation) {
				 }

				 public void onAnimationEnd(Animation animation) {
					 if((questionIndex +1)%7 == 0){
							showAd();
						}
					 		TextView feedbackView = findViewById(R.id.rightWrongTextViewAnimat);

					 		feedbackView.setVisibility(View.INVISIBLE);	
					 
					// Take any action after completing the animation

					if(questionIndex < questionCount - 1){
					showNextQuestion();
					}
						else{
						showEndGame();	
						}

				 }

			});
			// The animation ends later, after this method has returned, so the wrongCount
			// increment below is already done when the next question shows the counts.
			slideUp.reset();
			TextView feedbackView = findViewById(R.id.rightWrongTextViewAnimat);
			feedbackView.setTextColor(Color.RED);
			feedbackView.setText("SLOW!");
			feedbackView.setVisibility(View.VISIBLE);
			feedbackView.clearAnimation();
			feedbackView.startAnimation(slideUp);
		
			//increment wrong answers because time limit reached
			wrongCount++;
			//vibrate
			 Vibrator v = (Vibrator) MainActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
      v.vibrate(750);
		}

		
	
		/**
		 * Turns off quizInProgress so the menu hides Resume, then shows the end layout. It adds a
		 * bonus to the static score and displays the totals, plays the end sound, submits the
		 * score and stops the timer.
		 */
		void showEndGame(){
			//End Game
			//end of questions
			quizInProgress = false;
			setContentView(R.layout.end_game);	
			//process score
			TextView rightAnswersView = findViewById(R.id.textView7);
			TextView wrongAnswersView = findViewById(R.id.textView8);
			TextView bonusView = findViewById(R.id.textView4);
			TextView newPointsView = findViewById(R.id.textView5);
			TextView newScoreView = findViewById(R.id.textView6);
			//bonus - 3x if 100%, 2x for 90% or more, 1x for 80% or more, else half
			int bonus = 0;
				
				// The ratio is exactly 1.0 only when every question counted by questionCount was
				// answered right. Example with 88 questions: 88 right gives a bonus of 264, 80
				// right (0.909) gives 160, 71 right (0.807) gives 71, and 61 right gives (int)30.5
				// = 30.
				if((float)rightCount/questionCount == 1.0f ){
					bonus = rightCount * 3;
				}
				else if((float)rightCount/questionCount >= 0.90){
					// The ratio is a float compared with the double 0.90. 80 of 88 (0.909) reaches
					// this branch, but 79 of 88 (0.898) falls to the 80% branch and gets a bonus
					// of 79.
					bonus = rightCount * 2;
				}
				else if((float)rightCount/questionCount >= 0.80){
					bonus = rightCount * 1;
				}
				else{
					bonus = (int)(rightCount * .5);
				}
				// Only the bonus is added here, because each right answer already added 1 to score
				// during play.
				score = score + bonus;
				
				//show score
				rightAnswersView.setText("Right Answers - " + rightCount);
				wrongAnswersView.setText("Wrong Answers - " + wrongCount);
				bonusView.setText("BONUS: " + bonus);
				// Points earned this quiz are the bonus plus one per right answer. For example, 80
				// right gives 160 + 80 = 240.
				newPointsView.setText("New Points " +(bonus + rightCount) );
				newScoreView.setText("New Score - " + score);
				//play sound ending
				playEndSound();
				//update scores
				highScoreStore.submitScore(MainActivity.playerName, ""+score, HighScoreStore.getPlayerId());
						// By the time this runs, at least one question has been shown, so the
						// timer exists and the call is not wrapped like the others.
						countDownTimer.cancel();
		}
		
/**
 * Starts a 35 000 ms countdown that ticks once a second. The view is looked up once and captured
 * by the timer, so the ticks update the countdown label of the layout that was current at the
 * start.
 */
void startCountdown(){
	final TextView countdownView = findViewById(R.id.countDownTextView);
	countDownTimer =  new CountDownTimer(timeLimitSeconds * 1000, 1000) {

     public void onTick(long millisUntilFinished) {
     	// Shows whole seconds left, rounded down. For example, 34 999 ms left shows "34".
     	countdownView.setText("" + (int)(millisUntilFinished/1000) ); 
	}

     public void onFinish() {
     // An answer that came in first has already set the flag, so the timeout is not counted a
     // second time for the same question.
     if(questionAnswered) return;
     // Setting the flag before the animation makes any button press during the "SLOW!" animation
     // return at once.
     questionAnswered = true;
     // Any exception from showTimeoutAnimation is caught and dropped here, so a failed timeout
     // does not crash the activity.
     try{
     	showTimeoutAnimation();
     }
     catch(Exception e){
     		
     	}

	}
	};

	countDownTimer.start();
	
}

/**
 * Order of steps: pick a new answer order, move to the next row, reopen the question for input,
 * fill the views, then restart the timer. Callers make sure questionIndex + 1 is below
 * questionCount before calling.
 */
void showNextQuestion(){
		shuffleAnswerOrder();
		questionIndex++;	
		//sets the selectedAnswerIndex to first thing in array
		selectedAnswerIndex = 0;
		// Clearing the flag re-enables the four answer buttons and lets the timer's onFinish count
		// a timeout.
		questionAnswered = false;
		TextView questionTextView = findViewById(R.id.questionTextView);
		TextView rightWrongTextView = findViewById(R.id.correctIncorrectTextView);
		TextView totalTextView = findViewById(R.id.totalTextView);
		TextView scoreTextView = findViewById(R.id.scoreTextView);
		Button answerButton1 = findViewById(R.id.answerButton1);
		Button answerButton2 = findViewById(R.id.answerButton2);
		Button answerButton3 = findViewById(R.id.answerButton3);
		Button answerButton4 = findViewById(R.id.answerButton4);
		questionTextView.setText(questionTexts[questionIndex]); 
		
		// Button n shows the column named by answerOrder[n-1]. For the order {2,0,3,1}, button 1
		// shows choice 2 and button 2 shows choice 0.
		answerButton1.setText(answerChoices[questionIndex][answerOrder[0]]); 
		answerButton2.setText(answerChoices[questionIndex][answerOrder[1]]); 
		answerButton3.setText(answerChoices[questionIndex][answerOrder[2]]); 
		answerButton4.setText(answerChoices[questionIndex][answerOrder[3]]); 
		// Shows the right count in green and the wrong count in red-orange. For example, 3 right
		// and 1 wrong reads "3 / 1".
		rightWrongTextView.setText(Html.fromHtml("<font color=\"#00FF44\">"+rightCount+"</font> / <font color=\"#FF4400\">"+wrongCount+"</font>"));
		// Shown 1-based, for example "1 / 88" for row 0.
		totalTextView.setText((questionIndex+1)+ " / " + questionCount);
		scoreTextView.setText("SCORE: " + score);
	
		//start timer
		try{
		// The old timer is cancelled before a new one starts, so only one timer runs. Otherwise an
		// earlier timer's onFinish could land on this question after questionAnswered has been
		// reset, and count a timeout for it.
		countDownTimer.cancel();
		}catch(Exception e){
			
		}
		startCountdown();
		
	}
/**
 * Ignores the press if the question is already settled. Otherwise it marks the question answered
 * and judges the choice shown on button 1 through answerOrder. With answerOrder {2,0,3,1}, it
 * compares answerChoices[row][2] with correctAnswers[row].
 */
public void onAnswerButton1Clicked(View v){

		if(questionAnswered) return;
		questionAnswered = true;
		//check the chosen answer through the shuffled order
		selectedAnswerIndex = 0;
			
		if(answerChoices[questionIndex][answerOrder[selectedAnswerIndex]].equals(correctAnswers[questionIndex])){
			// A right answer adds one point at once. The bonus comes only at the end of the quiz.
			score = score + 1;
			rightCount++;
			showCorrectAnswerAnimation();
		}
		else{
			wrongCount++;
			showWrongAnswerAnimation();
		}
}
/**
 * Same as button 1, using slot 1 of answerOrder.
 */
public void onAnswerButton2Clicked(View v){
	if(questionAnswered) return;
	questionAnswered = true;
	selectedAnswerIndex = 1;
	
	if(answerChoices[questionIndex][answerOrder[selectedAnswerIndex]].equals(correctAnswers[questionIndex])){
			score = score + 1;
			rightCount++;
			showCorrectAnswerAnimation();
		}
		else{
			wrongCount++;
			showWrongAnswerAnimation();
		}
}
/**
 * Same as button 1, using slot 2 of answerOrder.
 */
public void onAnswerButton3Clicked(View v){
	if(questionAnswered) return;
	questionAnswered = true;
	selectedAnswerIndex = 2;
	
	if(answerChoices[questionIndex][answerOrder[selectedAnswerIndex]].equals(correctAnswers[questionIndex])){
			score = score + 1;
			rightCount++;
			showCorrectAnswerAnimation();
		}
		else{
			wrongCount++;
			showWrongAnswerAnimation();
		}
}
/**
 * Same as button 1, using slot 3 of answerOrder.
 */
public void onAnswerButton4Clicked(View v){
	if(questionAnswered) return;
	questionAnswered = true;
	selectedAnswerIndex = 3;
	
	if(answerChoices[questionIndex][answerOrder[selectedAnswerIndex]].equals(correctAnswers[questionIndex])){
			score = score + 1;
			rightCount++;
			showCorrectAnswerAnimation();
		}
		else{
			wrongCount++;
			showWrongAnswerAnimation();
		}
}
/**
 * Passes the pause on to the ad object, after the platform's own handling.
 */
@Override
public void onPause() {
    super.onPause();
    adService.onPause();
}

/**
 * Passes the resume on to the ad object, after the platform's own handling.
 */
@Override  
public void onResume() {
   super.onResume();
   adService.onResume();
}

/**
 * From the quiz, help or scores screens, Back goes to the menu, which also cancels the timer and
 * submits the score. From the menu, the ad object sees the press first, then the default behaviour
 * finishes the activity.
 */
@Override  
public void onBackPressed() {
   if(currentScreen == 1)
       showMainMenu();
   else{
       adService.onBackPressed();
        super.onBackPressed();
   }
   

}

public void downloadMoreMusicQuizApps(View v){
	// Opens the address with ACTION_VIEW. startActivity throws ActivityNotFoundException if no
	// installed app handles it.
	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example Quiz Studio"));
startActivity(browserIntent);	

}

public void mainTheMenuButton(View v){
	
	showMainMenu();	
}

void showAd(){
	adService.showAd();
	// Loads the next ad right after showing one, so one is prepared for the next call.
	adService.loadAd();
}

void playEndSound(){
	// Releases the previous player, then creates a new one in the field. On completion it rewinds
	// instead of releasing.
	if(mediaPlayer != null) mediaPlayer.release();
	mediaPlayer = MediaPlayer.create(this, R.raw.end);
	mediaPlayer.start();
	mediaPlayer.setOnCompletionListener(new OnCompletionListener() { 
		@Override
		public void onCompletion(MediaPlayer mp) {
 			mediaPlayer.pause();
 			mediaPlayer.seekTo(0);
		}
	});
}

/**
 * Same pattern as playEndSound, with the yes sound. It is called at the start of every
 * correct-answer animation, so it replaces any sound still playing.
 */
void playYesSound(){
	if(mediaPlayer != null) mediaPlayer.release();
	mediaPlayer = MediaPlayer.create(this, R.raw.yes);
	mediaPlayer.start();
	mediaPlayer.setOnCompletionListener(new OnCompletionListener() { 
		@Override
		public void onCompletion(MediaPlayer mp) {
 			mediaPlayer.pause();
 			mediaPlayer.seekTo(0);
		}
	});
}

/**
 * Swaps 900 random pairs of rows within the first questionCount rows. The same pair is swapped in
 * all three arrays and in all four choice columns, which keeps each question with its own answer
 * and choices. A draw where first equals second leaves that row as it was. For example, drawing 5
 * and 40 exchanges rows 5 and 40 in full.
 */
void shuffleQuestions(){
	for(int i = 0; i<900;i++){
		int first = new Random().nextInt(questionCount);
		int second = new Random().nextInt(questionCount);
		
		String tempCA = correctAnswers[first];
		correctAnswers[first] = correctAnswers[second];
		correctAnswers[second] = tempCA;
		
		String tempQT = questionTexts[first];
		questionTexts[first] = questionTexts[second];
		questionTexts[second] = tempQT;
		
		// tempCA is reused for the choice columns, since they are Strings as well.
		tempCA = answerChoices[first][0];
		answerChoices[first][0] = answerChoices[second][0];
		answerChoices[second][0] = tempCA;
		
		tempCA = answerChoices[first][1];
		answerChoices[first][1] = answerChoices[second][1];
		answerChoices[second][1] = tempCA;
		
		tempCA = answerChoices[first][2];
		answerChoices[first][2] = answerChoices[second][2];
		answerChoices[second][2] = tempCA;
		
		tempCA = answerChoices[first][3];
		answerChoices[first][3] = answerChoices[second][3];
		answerChoices[second][3] = tempCA;
		}
	}

public void openPlayerHighScoresScreen(View v){
	showScoresScreen();
	}

/**
 * Marked as screen 1 so that Back returns to the menu. The change-name button shows the current
 * name on its third line, for example "Change\nName\n(Anon)".
 */
public void showScoresScreen(){
	setContentView(R.layout.scores_layout);
	highScoreStore.loadScores();	
	Button changeName = findViewById(R.id.changeNicknameButton);
	changeName.setText("Change\nName\n("+playerName+")");
	currentScreen = 1;
}

public void getPlayerNameButton(View v){
	promptForName();
}
	/**
	 * Builds a dialog around the addname layout. It has no cancel button and can't be dismissed
	 * outside OK, so OK is the only way out. The entered name, or "Anon" for an empty field, is
	 * saved to the name file, set in playerName, and the menu is shown again so the next score
	 * submission uses it.
	 */
	public void promptForName (){
	    AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
	    alert.setTitle("Name for High Scores");
	    final View dialogView = getLayoutInflater().inflate(R.layout.addname, null);    		   
            alert.setView(dialogView);
	        
	              //no cancel
	    alert.setCancelable(false);
	    
	    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int whichButton) {
	            	   EditText editText1 = dialogView.findViewById(R.id.editText1);

	                   // Only a completely empty field counts as blank. A name made only of spaces
	                   // is kept as entered.
	                   if(!editText1.getText().toString().equals("")){
	                       //player name not blank
	                	   playerName = editText1.getText().toString();
	                	   saveName();
	                       setPlayerName(playerName);
	                       // Rebuilding the menu here also submits the current score under the new
	                       // name.
	                       showMainMenu();
	                       Toast.makeText(MainActivity.this.getApplicationContext(), "New Name: "+ playerName, Toast.LENGTH_SHORT).show();
	                       dialog.cancel();

	                   }
	                   else{
	                	   //blank name
	                       playerName = "Anon";
	                       // Saving "Anon" means onCreate will ask for a name again on the next
	                       // launch.
	                       saveName();
	                       setPlayerName(playerName);
	                       showMainMenu();
	                       Toast.makeText(MainActivity.this.getApplicationContext(), "New Name: "+ playerName, Toast.LENGTH_SHORT).show();
	                       dialog.cancel();

	                   }
	               }
	   });
	        AlertDialog d = alert.create();
	        d.show();
	}

	/**
	 * Writes playerName to a file in the app's private storage. MODE_PRIVATE replaces any earlier
	 * contents. The bytes use the platform default charset, the same one loadName reads with. A
	 * failure is only printed, and the name is then not kept for the next launch.
	 */
	void saveName(){
	      
	        String filename = "playaNameFile1";
	        FileOutputStream outputStream;

	        try {
	            outputStream = openFileOutput(filename, Context.MODE_PRIVATE);
	            outputStream.write(playerName.getBytes());
	            outputStream.close();
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	}
	
	/**
	 * Static, so it sets the shared playerName field that every score submission reads.
	 */
	static void setPlayerName(String s){
    playerName = s;
}
	/**
	 * Reads the name saved by saveName. Any failure, including a missing file on first launch, is
	 * printed and leaves the result as "".
	 */
	String loadName(){
       
        String ret = "";

        try {
            FileInputStream inputStream = openFileInput("playaNameFile1");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            //only the first line holds the name
            ret = new String(bufferedReader.readLine());
            // The readers wrap this stream, so closing it ends the read.
            inputStream.close();
        }
        catch (Exception e)
        {e.printStackTrace();}

        return ret;
}
}

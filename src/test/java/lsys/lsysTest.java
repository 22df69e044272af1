/*
 * Each test builds the program afresh through its launcher, drives the window by dispatching
 * action, item and mouse events on the AWT event thread, and checks field text, enabled states,
 * process counters and pixels of the view's off-screen buffer. The helpers share one pattern: work
 * is done with invokeAndWait, so a handler's exception comes back wrapped in
 * InvocationTargetException, and anything that happens later (resizing, the run thread, the
 * screen) is polled by attend. After each test the run is stopped and the window disposed. One
 * test runs main in a child JVM to check that closing the window ends the program with status 0.
 */
package lsys;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

//--------------------------------------------- TESTS ------------------------------------------------------
//-----------------------------------------------------------------------------------------------------------
// each test starts the program as main does, then uses the window as a user does, under Xvfb
public class lsysTest
{
	private lsysUI ui;
	private Robot robot;

	@Before
	public void demarre() throws Exception
		{
		// A new launcher per test, so every test starts from the default preset and values.
		ui=new lsysLaunch().vaUI;
		robot=new Robot();
		// Lets the window appear and lay out before any event is sent.
		robot.waitForIdle();
		}

	@After
	public void ferme() throws Exception
		{
		// Ends any run first, so no generation thread outlives the disposed window.
		ui.lSys.stop();
		EventQueue.invokeAndWait(() -> ui.dispose());
		}

	//------------------- the window -------------------

	@Test
	public void demarrage()
		{
		Dimension ecran=Toolkit.getDefaultToolkit().getScreenSize();
		// Three quarters of the screen, at least 600 by 450: a 1024x768 screen gives 768x576, a
		// 640x480 screen gives 600x450.
		assertEquals(new Dimension(Math.max((int)(ecran.width*0.75),600),Math.max((int)(ecran.height*0.75),450)),ui.getSize());
		assertEquals("L-systèmes 0.1",ui.getTitle());
		assertEquals("Plante 1",ui.chRegle.getSelectedItem());
		assertEquals("F",ui.txtAxiome.getText());
		assertEquals("F",ui.txtR1A.getText());
		assertEquals("FF[c+F][c-F]",ui.txtR1R.getText());
		assertEquals("24",ui.txtNbDir.getText());
		assertEquals("6",ui.txtIteration.getText());
		assertEquals("500.0",ui.txtPosX.getText());
		assertFalse(ui.btnGo.isEnabled()||ui.btnPas.isEnabled()||ui.btnAff.isEnabled());
		}

	@Test
	public void choixDUnePreset() throws Exception
		{
		// Builds a genome first, so the checks show that choosing a preset clears it back to ""
		// and length "0".
		construit();
		assertEquals(13,ui.chRegle.getItemCount());
		EventQueue.invokeAndWait(() ->
			{
			ui.chRegle.select(2);
			// Choice.select fires no ItemEvent, so the event a user's choice would produce is sent
			// by hand.
			ui.chRegle.dispatchEvent(new ItemEvent(ui.chRegle,ItemEvent.ITEM_STATE_CHANGED,"Koch",ItemEvent.SELECTED));
			});
		assertEquals("F+F+F+F+F",ui.txtAxiome.getText());
		assertEquals("F-F++F-F",ui.txtR1R.getText());
		assertEquals("5",ui.txtNbDir.getText());
		assertEquals("",ui.txtGenome.getText());
		assertEquals("0",ui.txtLenGenome.getText());
		}

	@Test
	public void saisieEtValidation() throws Exception
		{
		saisit(ui.txtNbDir,"12");
		// Editing a field without validating is expected to lock building, running and the preset
		// list, but not the fields or Valide.
		assertFalse(ui.btnConstruit.isEnabled()||ui.btnGo.isEnabled()||ui.chRegle.isEnabled());
		assertTrue(ui.txtAxiome.isEnabled()&&ui.btnValide.isEnabled());
		clic(ui.btnValide);
		assertEquals(12,ui.lSys.nbDir);
		assertTrue(ui.btnConstruit.isEnabled()&&ui.chRegle.isEnabled()&&ui.txtAxiome.isEnabled());
		}

	@Test
	public void validationRefuseUnChampVide() throws Exception
		{
		saisit(ui.txtNbDir,"");
		// echecDe returns the exception thrown by the Valide handler; here an empty number and an
		// empty rule left side.
		assertEquals(NumberFormatException.class,echecDe(ui.btnValide).getClass());
		saisit(ui.txtNbDir,"24");
		saisit(ui.txtR2A,"");
		assertEquals(StringIndexOutOfBoundsException.class,echecDe(ui.btnValide).getClass());
		// A failed validation leaves the lock in place.
		assertFalse(ui.btnConstruit.isEnabled()||ui.chRegle.isEnabled());
		assertTrue(ui.btnValide.isEnabled());
		}

	@Test
	public void leBufferSuitLaTaille() throws Exception
		{
		Dimension avant=ui.lSys.lsysVue.getSize();
		EventQueue.invokeAndWait(() -> ui.setSize(ui.getWidth()+100,ui.getHeight()+80));
		// The view follows the frame's layout asynchronously, so its width is polled before the
		// height is read.
		attend(() -> ui.lSys.lsysVue.getWidth()==avant.width+100);
		robot.waitForIdle();
		assertEquals(avant.height+80,ui.lSys.lsysVue.getHeight());
		// the buffer covers the new size: its last pixel is the background
		assertEquals(Color.black,pixel(ui.lSys.lsysVue.getWidth()-1,ui.lSys.lsysVue.getHeight()-1));
		}

	@Test
	public void fermerLaFenetreFinitLeProgramme() throws Exception
		{
		// Same JVM and classpath, running this class's main; output is discarded so the child
		// never blocks on a full pipe.
		Process p=new ProcessBuilder(System.getProperty("java.home")+"/bin/java","-cp",System.getProperty("java.class.path"),
								lsysTest.class.getName()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		boolean fini=p.waitFor(60,TimeUnit.SECONDS);
		// Kills the child if it is still running after the wait.
		p.destroyForcibly();
		assertTrue(fini);
		// 0 is the status Cui's window listener passes to System.exit.
		assertEquals(0,p.exitValue());
		}

	//program started as main does, then its window closed
	public static void main(String[] args) throws Exception
		{
		lsysLaunch l=new lsysLaunch();
		// The closing event reaches the window listener as if the user had closed the window.
		EventQueue.invokeAndWait(() -> l.vaUI.dispatchEvent(new WindowEvent(l.vaUI,WindowEvent.WINDOW_CLOSING)));
		}

	//------------------- the L-system -------------------

	@Test
	public void construit() throws Exception
		{
		construitAvec("2");
		// Axiom F, two passes of F -> FF[c+F][c-F]: the rule has 4 F and 8 other symbols, so
		// 4*12+8 = 56.
		assertEquals("FF[c+F][c-F]FF[c+F][c-F][c+FF[c+F][c-F]][c-FF[c+F][c-F]]",ui.txtGenome.getText());
		assertEquals("56",ui.txtLenGenome.getText());
		assertTrue(ui.btnGo.isEnabled()&&ui.btnPas.isEnabled()&&ui.btnAff.isEnabled());
		}

	@Test
	public void premiereRegleQuiConvientEtUneFoisParPassage() throws Exception
		{
		// Expected F_ -> FF_ -> FFFF_: F takes the first rule that fits (FF, not G), each pass
		// rewrites a symbol once, and "_" stays as it is.
		regles("F_",2,"_","Z","F","FF","F","G");
		construitLeGenome();
		assertEquals("FFFF_",ui.txtGenome.getText());
		}

	@Test
	public void pasAPas() throws Exception
		{
		construit();
		clic(ui.btnPas);
		// Genome length, then symbols drawn so far.
		assertEquals("56/1",ui.txtLenGenome.getText());
		// the first F is drawn, and on the screen at once
		vueLsys v=ui.lSys.lsysVue;
		Point p=v.getLocationOnScreen();
		int x=v.lToRX(500), y=v.lToRY(1000-3.5f);
		// The buffer is checked at once; the screen, which repaints later, is polled through the
		// robot.
		assertEquals(v.getCouleur(0),pixel(x,y));
		attend(() -> robot.getPixelColor(p.x+x,p.y+y).equals(v.getCouleur(0)));
		clic(ui.btnPas);
		assertEquals("56/2",ui.txtLenGenome.getText());
		}

	@Test
	public void goJusquAuBout() throws Exception
		{
		construitAvec("3");
		EventQueue.invokeAndWait(() ->
			{
			// Dispatch and checks run in one event-queue task, so the states are read right after
			// the click, before later queued events are handled.
			ui.btnGo.dispatchEvent(new ActionEvent(ui.btnGo,ActionEvent.ACTION_PERFORMED,""));
			assertEquals("Stop",ui.btnGo.getLabel());
			assertFalse(ui.btnConstruit.isEnabled()||ui.btnPas.isEnabled()||ui.txtAxiome.isEnabled());
			assertTrue(ui.btnGo.isEnabled());
			});
		attend(() -> !ui.lSys.isRunning);
		assertEquals("Go",ui.btnGo.getLabel());
		assertTrue(ui.btnConstruit.isEnabled()&&ui.btnPas.isEnabled());
		int n=ui.lSys.genome.length();
		// A run that is left alone ends by itself once every symbol is drawn.
		assertEquals(n+"/"+n,ui.txtLenGenome.getText());
		}

	@Test
	public void stopPuisGoReprend() throws Exception
		{
		construitLeGenome();
		clic(ui.btnGo);
		attend(() -> ui.lSys.generation>10);
		clic(ui.btnGo);
		// Read right after Stop; unchanged 100 ms later means no thread still steps.
		int arret=ui.lSys.generation;
		assertEquals("Go",ui.btnGo.getLabel());
		assertTrue(ui.btnConstruit.isEnabled()&&ui.btnPas.isEnabled()&&ui.btnAff.isEnabled());
		Thread.sleep(100);
		assertEquals(arret,ui.lSys.generation);
		clic(ui.btnGo);
		// Go resumes: the counter does not go back.
		assertTrue(ui.lSys.generation>=arret);
		attend(() -> ui.lSys.generation>arret+10);
		}

	@Test
	public void afficheToutDUnCoup() throws Exception
		{
		construitAvec("3");
		clic(ui.btnAff);
		assertEquals("Stop",ui.btnGo.getLabel());
		attend(() -> !ui.lSys.isRunning);
		assertEquals("Go",ui.btnGo.getLabel());
		assertTrue(ui.btnConstruit.isEnabled()&&ui.btnAff.isEnabled());
		vueLsys v=ui.lSys.lsysVue;
		assertEquals(v.getCouleur(0),pixel(v.lToRX(500),v.lToRY(1000-3.5f)));
		}

	@Test
	public void crochetsEtDeplacementSansTrait() throws Exception
		{
		// One pass with the later rules marked "_" and empty, so the genome stays the axiom; 4
		// directions, length 100 and ratio 1 give equal right-angle segments.
		regles("F[c+F]FcfF",1,"_","","_","","_","");
		saisit(ui.txtNbDir,"4");
		saisit(ui.txtLg,"100");
		saisit(ui.txtRatioLg,"1");
		saisit(ui.txtPosY,"100");
		clic(ui.btnValide);
		construitLeGenome();
		// One step per symbol, so every symbol is drawn.
		for (int i=0;i<ui.lSys.genome.length();i++) clic(ui.btnPas);
		vueLsys v=ui.lSys.lsysVue;
		// the branch, in colour 1, goes left from (500,200)
		assertEquals(v.getCouleur(1),pixel(v.lToRX(450),v.lToRY(800)));
		// after ']': back at (500,200), heading up, colour 0
		assertEquals(v.getCouleur(0),pixel(v.lToRX(500),v.lToRY(750)));
		// 'f' moves without drawing, and the colour comes back to 0
		assertEquals(Color.black,pixel(v.lToRX(500),v.lToRY(650)));
		assertEquals(v.getCouleur(0),pixel(v.lToRX(500),v.lToRY(550)));
		}

	//------------------- helpers -------------------

	//gives the field the focus and types the value
	private void saisit(TextField champ, String valeur) throws Exception
		{
		// The value is set only once the field owns the focus, as when a user types into it.
		EventQueue.invokeAndWait(() -> champ.requestFocus());
		attend(() -> champ.isFocusOwner());
		EventQueue.invokeAndWait(() -> champ.setText(valeur));
		}

	//axiom, iterations and the first three rules, then Valide
	private void regles(String axiome, int iteration, String... r) throws Exception
		{
		saisit(ui.txtAxiome,axiome);
		saisit(ui.txtIteration,""+iteration);
		TextField[] champs={ui.txtR1A,ui.txtR1R,ui.txtR2A,ui.txtR2R,ui.txtR3A,ui.txtR3R};
		// Values fill the rule fields in pairs, left side then right side, in order.
		for (int i=0;i<r.length;i++) saisit(champs[i],r[i]);
		clic(ui.btnValide);
		}

	private void construitAvec(String iterations) throws Exception
		{
		saisit(ui.txtIteration,iterations);
		clic(ui.btnValide);
		construitLeGenome();
		}

	private void construitLeGenome() throws Exception
		{
		// Construit is clicked through a single MOUSE_CLICKED event at (5,5), not an action event.
		EventQueue.invokeAndWait(() -> ui.btnConstruit.dispatchEvent(
			new MouseEvent(ui.btnConstruit,MouseEvent.MOUSE_CLICKED,0,0,5,5,1,false)));
		}

	private void clic(Button bouton) throws Exception
		{
		EventQueue.invokeAndWait(() -> bouton.dispatchEvent(new ActionEvent(bouton,ActionEvent.ACTION_PERFORMED,"")));
		}

	private Throwable echecDe(Button bouton) throws Exception
		{
		try
			{
			clic(bouton);
			}
		catch (InvocationTargetException e)
			{
			return e.getCause();
			}
		// Reached only when the click threw nothing.
		fail("no failure");
		return null;
		}

	//colour of a pixel of the view's buffer
	private Color pixel(int x, int y) throws Exception
		{
		// The image only reaches (x,y) and is filled blue first, so a pixel the view's buffer does
		// not cover reads blue, not the background.
		BufferedImage image=new BufferedImage(x+1,y+1,BufferedImage.TYPE_INT_RGB);
		Graphics g=image.getGraphics();
		g.setColor(Color.blue);
		g.fillRect(0,0,x+1,y+1);
		EventQueue.invokeAndWait(() -> ui.lSys.lsysVue.paint(g));
		return new Color(image.getRGB(x,y));
		}

	private void attend(Callable<Boolean> condition) throws Exception
		{
		// Up to 300 tries 100 ms apart, about 30 seconds; the last assert evaluates the condition
		// once more.
		for (int i=0;i<300&&!condition.call();i++) Thread.sleep(100);
		assertTrue(condition.call());
		}
	}

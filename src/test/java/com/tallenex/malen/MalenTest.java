/*
 * Tests the running paint program end to end. start() writes temporary template pictures, points
 * the template path property at them and launches Malen.main once, so every test shares the same
 * frames and static state: current window, pen colour, tool, brush size and canvas. Tests act only
 * through Swing: they dispatch synthetic mouse events to components and call KeyListeners
 * directly. They read results by painting a component into an offscreen image or by sampling the
 * screen with Robot. Each interaction runs inside invokeAndWait so it has finished on the event
 * thread before the next assertion, and tests that rely on colour, tool or canvas set them first
 * because state carries over between tests.
 */
package com.tallenex.malen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static javax.swing.SwingUtilities.invokeAndWait;

import com.tallenex.lib.Pixel;
import com.tallenex.malen.button.BrushButton;
import com.tallenex.malen.button.ToolButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Testet die Aufgaben von Malen am echten Programm, so wie Malen.main es aufbaut:
 * Klicks auf seine Knoepfe, Tasten an seinen KeyListener, Maus auf der Zeichenflaeche.
 */
public class MalenTest {

	/**
	 * WHITE doubles as a 24-bit mask; colours are compared after "& WHITE" so the alpha byte from
	 * getRGB is ignored.
	 */
	private static final int WHITE = 0xFFFFFF, BLACK = 0, RED = 0xFF0000, BLUE = 0x0000FF;

	/**
	 * Kept so pictureViewerAcceptsOnlyPictures can pass the same directory to accept.
	 */
	private static File gsTemplates;

	/** Legt eigene Vorlagen an und startet das Programm wie Malen.main. */
	@BeforeClass
	public static void start() throws Exception {
		gsTemplates = Files.createTempDirectory("templates").toFile();
		// One wide red PNG and one tall blue GIF; the text file beside them is no picture, so the
		// template test expects exactly two buttons.
		ImageIO.write(picture(200, 100, Color.RED), "png", new File(gsTemplates, "breit.png"));
		ImageIO.write(picture(100, 200, Color.BLUE), "gif", new File(gsTemplates, "hoch.gif"));
		Files.write(new File(gsTemplates, "liesmich.txt").toPath(), "kein Bild".getBytes());
		// Must be set before main so the program reads the temporary folder; the path ends in a
		// separator.
		Variable.gsProp.setProperty("option.template.path", gsTemplates.getPath() + File.separator);
		Malen.main(new String[0]);
		// An empty task returns only after events queued during startup have run.
		invokeAndWait(() -> { });
	}

	@Test
	public void startButtonsOpenCanvasAndOption() throws Exception {
		show(GUI.START);
		click(named("option"));
		assertEquals(GUI.OPTION, GUI.getCurrentWindow());
		show(GUI.START);
		click(named("canvas"));
		assertEquals(GUI.CANVAS, GUI.getCurrentWindow());
	}

	@Test
	public void spaceAndEscapeSwitchWindows() throws Exception {
		show(GUI.CANVAS);
		// Keys go straight to the listeners of the shown window, so focus plays no part.
		key(GUICanvas.gsInstance, KeyEvent.VK_SPACE, ' ');
		assertEquals(GUI.OPTION, GUI.getCurrentWindow());
		key(optionWindow(), KeyEvent.VK_SPACE, ' ');
		assertEquals(GUI.CANVAS, GUI.getCurrentWindow());
		key(GUICanvas.gsInstance, KeyEvent.VK_ESCAPE, (char) KeyEvent.VK_ESCAPE);
		assertEquals(GUI.START, GUI.getCurrentWindow());
		key(startWindow(), KeyEvent.VK_ESCAPE, (char) KeyEvent.VK_ESCAPE);
		// Escape on the start window leads to OPTION, not to CANVAS.
		assertEquals(GUI.OPTION, GUI.getCurrentWindow());
	}

	@Test
	public void toolsDrawOnTheCanvas() throws Exception {
		// Reset on the event thread so earlier tests leave no strokes, colour or size behind.
		invokeAndWait(() -> { GUICanvas.clear(); GUIOption.setColor(BLACK); GUIOption.setBrushSize(8); });
		List<ToolButton> tools = find(ToolButton.class);
		// Button order in the component tree matches the tool constants, as the next assertion
		// checks index by index.
		assertEquals(8, tools.size());
		for (int tool = 0; tool < 8; tool++) {
			ToolButton button = tools.get(tool);
			invokeAndWait(() -> button.doClick());
			assertEquals(tool, GUIOption.getTool());
			// Jedes Werkzeug bekommt ein eigenes Feld von (x,200) bis (x+100,300).
			int x = 20 + tool * 150;
			if (tool == GUIOption.DOT) {
				mouse(MouseEvent.MOUSE_CLICKED, x + 50, 250);
				// The probe sits 3 px off the click, which still lies inside a dot drawn with
				// brush size 8.
				assertEquals(BLACK, canvas().getRGB(x + 53, 253) & WHITE);
			} else if (tool == GUIOption.SPRAY) {
				mouse(MouseEvent.MOUSE_PRESSED, x + 50, 250);
				// Spray only puts dots down while pressed, so the waits give it time to paint into
				// the 90 by 90 square checked below.
				Thread.sleep(500);
				mouse(MouseEvent.MOUSE_RELEASED, x + 50, 250);
				Thread.sleep(200);
				assertTrue(count(canvas(), x + 10, 210, 90, 90, BLACK) > 0);
			} else {
				// Gezogen von (x,200) ueber (x+100,220) nach (x+100,300)
				mouse(MouseEvent.MOUSE_PRESSED, x, 200);
				mouse(MouseEvent.MOUSE_DRAGGED, x + 100, 220);
				mouse(MouseEvent.MOUSE_DRAGGED, x + 100, 300);
				// Probe points on the drawn stroke: the free stroke's first segment (x,200) to
				// (x+100,220) passes (x+50,210); the line (x,200) to (x+100,300) passes
				// (x+50,250); box shapes have their left side at x, mid height 250.
				int on = (tool == GUIOption.FREE) ? 210 : 250;
				int edge = (tool <= GUIOption.LINE) ? x + 50 : x;
				if (tool != GUIOption.FREE) {
					// Vorschau im XOR-Modus; die Vorschau zu (x+100,220) ist wieder geloescht
					assertEquals(WHITE ^ 0x808080, canvas().getRGB(edge, on) & WHITE);
					// The preview for the first drag must be gone: (x+50,210) was on the line to
					// (x+100,220), and y 220 was the bottom of the earlier box.
					assertEquals(WHITE, canvas().getRGB(x + 50, tool == GUIOption.LINE ? 210 : 220) & WHITE);
				}
				// Only the release commits the shape; before it the canvas held the preview.
				mouse(MouseEvent.MOUSE_RELEASED, x + 100, 300);
				assertEquals(BLACK, canvas().getRGB(edge, on) & WHITE);
				// Die Mitte (x+50,250) liegt auf der Linie und in den gefuellten Formen
				boolean centre = tool == GUIOption.LINE || tool == GUIOption.RECTANGLE_FILL || tool == GUIOption.CIRCLE_FILL;
				// Outline shapes leave the centre white; the line and the filled shapes cover it.
				assertEquals(centre ? BLACK : WHITE, canvas().getRGB(x + 50, 250) & WHITE);
				if (tool == GUIOption.LINE) {
					// Ein Klick ohne Ziehen bei (x,400) zieht keine Linie zum Ende der vorigen bei (x+100,300)
					mouse(MouseEvent.MOUSE_PRESSED, x, 400);
					mouse(MouseEvent.MOUSE_RELEASED, x, 400);
					// (x+50,350) is the midpoint between (x,400) and the previous end (x+100,300).
					assertEquals(WHITE, canvas().getRGB(x + 50, 350) & WHITE);
				}
			}
		}
	}

	@Test
	public void brushButtonsSetTheStrokeWidth() throws Exception {
		invokeAndWait(() -> { GUICanvas.clear(); GUIOption.setColor(BLACK); GUIOption.setTool(GUIOption.FREE); });
		// Expected widths in the order the brush buttons appear in the tree.
		int[] sizes = { 1, 2, 4, 6, 8, 10, 12, 14, 16, 18 };
		List<BrushButton> brushes = find(BrushButton.class);
		for (int i = 0; i < sizes.length; i++) {
			BrushButton brush = brushes.get(i);
			invokeAndWait(() -> brush.doClick());
			assertEquals(sizes[i], GUIOption.getBrushSize());
		}
		mouse(MouseEvent.MOUSE_PRESSED, 100, 500);
		mouse(MouseEvent.MOUSE_DRAGGED, 300, 500);
		mouse(MouseEvent.MOUSE_RELEASED, 300, 500);
		// The horizontal stroke at y 500 with width 18 covers 18 rows of the column x 200, y 400
		// to 599.
		assertEquals(18, count(canvas(), 200, 400, 1, 200, BLACK));
	}

	@Test
	public void clickOnTheColourStripSetsThePenColour() throws Exception {
		// refresh makes the strip's border show black before the click.
		invokeAndWait(() -> { GUIOption.setColor(BLACK); GUIOption.refresh(); });
		show(GUI.OPTION);
		// Klick auf das letzte rot gemalte Pixel des Streifens
		BufferedImage strip = paint(optionWindow());
		int x = 0;
		// Scans row 60 and keeps the last x whose pixel is pure red.
		for (int i = 0; i < strip.getWidth(); i++) if ((strip.getRGB(i, 60) & WHITE) == RED) x = i;
		// Samples the screen at (x,15), above the strip, to see its border colour as shown.
		assertEquals(BLACK, screen(x, 15, BLACK));
		// The press picks the colour under it.
		mouse(optionWindow(), MouseEvent.MOUSE_PRESSED, x, 60);
		assertEquals(RED, GUIOption.getColor().getRGB() & WHITE);
		// Der Rahmen des Farbstreifens zeigt die neue Farbe
		assertEquals(RED, screen(x, 15, RED));
	}

	@Test
	public void newFillsTheCanvasWithItsBackground() throws Exception {
		show(GUI.OPTION);
		// Red beforehand lets the check tell the configured background apart from a colour left
		// over.
		invokeAndWait(() -> GUICanvas.setBackgroundColor(Color.RED));
		click(named("new"));
		// new fills with the colour stored under "canvas.background", not with the red just set.
		assertEquals(Variable.getColor("canvas.background").getRGB(), canvas().getRGB(640, 500));
	}

	@Test
	public void backgroundFillsTheCanvasWithThePenColour() throws Exception {
		show(GUI.OPTION);
		invokeAndWait(() -> { GUICanvas.clear(); GUIOption.setColor(BLUE); });
		click(named("background"));
		// background fills with the pen colour, here blue.
		assertEquals(BLUE, canvas().getRGB(640, 500) & WHITE);
	}

	@Test
	public void saveWritesTheCanvasAsJpeg() throws Exception {
		File home = Files.createTempDirectory("home").toFile();
		String oldHome = System.getProperty("user.home");
		// Saving goes under user.home, so it points at an empty temp folder; the finally block
		// restores it for other tests.
		System.setProperty("user.home", home.getPath());
		try {
			show(GUI.OPTION);
			invokeAndWait(() -> GUICanvas.setBackgroundColor(Color.BLUE));
			click(named("save"));
			File[] saved = new File(home, "Examplesoft/Malen").listFiles();
			assertEquals(1, saved.length);
			assertTrue(saved[0].getName().endsWith(".jpg"));
			BufferedImage image = ImageIO.read(saved[0]);
			assertEquals(GUI.getSize().width, image.getWidth());
			Color c = new Color(image.getRGB(640, 500));
			// JPEG is lossy, so blue is checked with a tolerance instead of exactly.
			assertTrue(c.getBlue() > 200 && c.getRed() < 50 && c.getGreen() < 50);
		} finally {
			System.setProperty("user.home", oldHome);
		}
	}

	@Test
	public void templateButtonsDrawTheirPictureOnTheCanvas() throws Exception {
		// Buttons inside the first PictureViewer, one per picture file in the template folder.
		List<JButton> buttons = find(JButton.class, find(PictureViewer.class).get(0));
		assertEquals(2, buttons.size());
		Set<Integer> drawn = new HashSet<>();
		for (JButton button : buttons) {
			show(GUI.OPTION);
			click(button);
			assertEquals(GUI.CANVAS, GUI.getCurrentWindow());
			// Records the centre colour each template button leaves on the canvas.
			drawn.add(canvas().getRGB(GUI.getSize().width / 2, GUI.getSize().height / 2) & WHITE);
		}
		// A set: each colour must appear, in any button order.
		assertEquals(new HashSet<>(Arrays.asList(RED, BLUE)), drawn);
	}

	// --- Regeln, auf denen die Aufgaben ruhen ---

	@Test
	public void setVisibleKeepsTrackOfTheCurrentWindow() throws Exception {
		// All steps run in one event-thread task. Hiding a window that is not current leaves the
		// current one; hiding the current one gives NONE; START is shown again at the end.
		invokeAndWait(() -> {
			GUI.setVisible(GUI.START, true);
			assertEquals(GUI.START, GUI.getCurrentWindow());
			GUI.setVisible(GUI.OPTION, false);
			assertEquals(GUI.START, GUI.getCurrentWindow());
			GUI.setVisible(GUI.START, false);
			assertEquals(GUI.NONE, GUI.getCurrentWindow());
			GUI.setVisible(GUI.START, true);
		});
	}

	@Test
	public void colourStripTakesOnlyClicksInsideItsBounds() throws Exception {
		show(GUI.OPTION);
		paint(optionWindow());
		int right = OptionColor.px;
		// Each point lies one pixel outside a side: left 19, right px+1, top 19, bottom 101, with
		// the strip's inside spanning x 20 to px and y 20 to 100.
		int[][] outside = { { 19, 60 }, { right + 1, 60 }, { bandX(2), 19 }, { bandX(2), 101 } };
		for (int[] p : outside) {
			invokeAndWait(() -> GUIOption.setColor(BLUE));
			mouse(optionWindow(), MouseEvent.MOUSE_PRESSED, p[0], p[1]);
			assertEquals(BLUE, GUIOption.getColor().getRGB() & WHITE);
		}
		// The corner (20,20) is inside and reads black there.
		mouse(optionWindow(), MouseEvent.MOUSE_PRESSED, 20, 20);
		assertEquals(BLACK, GUIOption.getColor().getRGB() & WHITE);
	}

	@Test
	public void pictureViewerAcceptsOnlyPictures() {
		PictureViewer viewer = find(PictureViewer.class).get(0);
		// Extensions match in any letter case.
		for (String name : new String[] { "a.jpg", "b.JPEG", "c.gif", "d.Png" }) {
			assertTrue(name, viewer.accept(gsTemplates, name));
		}
		// Only the last extension counts, and a name without a dot is rejected.
		for (String name : new String[] { "e.txt", "f.jpg.bak", "gif" }) {
			assertFalse(name, viewer.accept(gsTemplates, name));
		}
	}

	@Test
	public void setTemplateFitsThePictureWithABorder() throws Exception {
		int w = GUI.getSize().width, h = GUI.getSize().height;
		invokeAndWait(() -> { GUICanvas.clear(); GUICanvas.setTemplate(picture(200, 100, Color.RED)); });
		BufferedImage wide = canvas();
		// A 2:1 picture fills the width less 25 px each side; its height is (w-50)/2 and it is
		// centred vertically. For w 800, h 600: height 375, top 112.
		int top = (h - (w - 50) / 2) / 2;
		assertEquals(WHITE, wide.getRGB(24, h / 2) & WHITE);
		assertEquals(RED, wide.getRGB(25, h / 2) & WHITE);
		assertEquals(WHITE, wide.getRGB(w / 2, top - 2) & WHITE);
		assertEquals(RED, wide.getRGB(w / 2, top + 2) & WHITE);

		invokeAndWait(() -> { GUICanvas.clear(); GUICanvas.setTemplate(picture(100, 200, Color.BLUE)); });
		BufferedImage tall = canvas();
		// A 1:2 picture fills the height less 25 px each side; its width is (h-50)/2, centred
		// horizontally.
		int left = (w - (h - 50) / 2) / 2;
		assertEquals(WHITE, tall.getRGB(w / 2, 24) & WHITE);
		assertEquals(BLUE, tall.getRGB(w / 2, 25) & WHITE);
		assertEquals(WHITE, tall.getRGB(left - 2, h / 2) & WHITE);
		assertEquals(BLUE, tall.getRGB(left + 2, h / 2) & WHITE);

		// Quer, aber schmaler als die Flaeche: passt in die Hoehe, nicht in die Breite
		invokeAndWait(() -> { GUICanvas.clear(); GUICanvas.setTemplate(picture(120, 100, Color.RED)); });
		BufferedImage narrow = canvas();
		assertEquals(WHITE, narrow.getRGB(w / 2, 24) & WHITE);
		assertEquals(RED, narrow.getRGB(w / 2, 25) & WHITE);
		assertEquals(WHITE, narrow.getRGB(w / 2, h - 24) & WHITE);
	}

	@Test
	public void getColorOfAMissingKeyIsNull() {
		assertNull(Variable.getColor("gibt.es.nicht"));
	}

	@Test
	public void pixelReadsTheColourAtAPoint() {
		BufferedImage image = picture(2, 1, Color.RED);
		image.setRGB(1, 0, BLUE);
		Pixel pixel = new Pixel(image);
		assertEquals(RED, pixel.get(0, 0) & WHITE);
		assertEquals(BLUE, pixel.get(1, 0) & WHITE);
		pixel.setPixel(0, 0);
		assertEquals(RED, pixel.get() & WHITE);
	}

	// --- Hilfen ---

	private static void show(int window) throws Exception {
		invokeAndWait(() -> GUI.setVisible(window, true));
	}

	private static BufferedImage picture(int w, int h, Color c) {
		// TYPE_INT_RGB has no alpha, so every pixel is exactly the fill colour.
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(c);
		g.fillRect(0, 0, w, h);
		return image;
	}

	/** x-Position im Fenster, an der OptionListener die Mitte des Farbbandes liest. */
	private static int bandX(int band) {
		// Centre of band n is 12 + n*120 + 60 in strip units, scaled by (px-20)/ix; band 2 gives
		// 312*(px-20)/ix.
		return (12 + band * 120 + 60) * (OptionColor.px - 20) / OptionColor.ix;
	}

	private static BufferedImage paint(Component c) throws Exception {
		// Paints the component itself, not the screen, so the result does not depend on window
		// position or overlap.
		BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		invokeAndWait(() -> {
			Graphics g = image.getGraphics();
			c.paint(g);
			g.dispose();
		});
		return image;
	}

	/** Wartet bis zu zwei Sekunden, dass der Bildschirm am Punkt die Farbe zeigt, und liefert die gezeigte. */
	private static int screen(int x, int y, int rgb) throws Exception {
		Robot robot = new Robot();
		int seen = -1;
		// At most 40 tries of 50 ms; returns the last colour read, which differs from rgb after a
		// timeout, so the caller's assertion fails.
		for (int i = 0; i < 40 && seen != rgb; i++) {
			Thread.sleep(50);
			seen = robot.getPixelColor(x, y).getRGB() & WHITE;
		}
		return seen;
	}

	private static BufferedImage canvas() throws Exception {
		return paint(GUICanvas.gsInstance);
	}

	private static int count(BufferedImage image, int x, int y, int w, int h, int rgb) {
		int n = 0;
		for (int i = x; i < x + w; i++) {
			for (int j = y; j < y + h; j++) {
				if ((image.getRGB(i, j) & WHITE) == rgb) n++;
			}
		}
		return n;
	}

	private static void mouse(int id, int x, int y) throws Exception {
		mouse(GUICanvas.gsInstance, id, x, y);
	}

	private static void mouse(Component c, int id, int x, int y) throws Exception {
		// Button 1 stays held for every event except release; click count is 1; dispatchEvent
		// delivers synchronously on the event thread.
		invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(),
				id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	private static void click(Component c) throws Exception {
		// Press, release and click at (5,5), inside any button.
		mouse(c, MouseEvent.MOUSE_PRESSED, 5, 5);
		mouse(c, MouseEvent.MOUSE_RELEASED, 5, 5);
		mouse(c, MouseEvent.MOUSE_CLICKED, 5, 5);
	}

	private static void key(Component window, int code, char c) throws Exception {
		invokeAndWait(() -> {
			KeyEvent e = new KeyEvent(window, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, code, c);
			// Listeners are called directly rather than through the event queue.
			for (KeyListener l : window.getKeyListeners()) l.keyReleased(e);
		});
	}

	private static Window optionWindow() {
		// The option window is the one holding the colour strip.
		return SwingUtilities.getWindowAncestor(find(OptionColor.class).get(0));
	}

	private static Window startWindow() {
		// The start window is the one holding the button named "canvas".
		return SwingUtilities.getWindowAncestor(named("canvas"));
	}

	private static Component named(String name) {
		for (Component c : find(Component.class)) {
			if (name.equals(c.getName())) return c;
		}
		// Returns the first match in frame and depth-first order, and fails if there is none.
		throw new AssertionError("no component " + name);
	}

	private static <T> List<T> find(Class<T> type) {
		List<T> found = new ArrayList<>();
		// Searches all frames, hidden ones too.
		for (Frame f : Frame.getFrames()) found.addAll(find(type, f));
		return found;
	}

	private static <T> List<T> find(Class<T> type, Container root) {
		List<T> found = new ArrayList<>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) found.add(type.cast(c));
			// Pre-order: a match comes before its children, so results follow component order,
			// which the tool and brush indices rely on.
			if (c instanceof Container) found.addAll(find(type, (Container) c));
		}
		return found;
	}
}

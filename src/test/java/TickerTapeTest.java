/*
 * Runs the stub host's main with a set of properties and takes the applet from the first window.
 * It lets the applet scroll for a second, stops it and paints it into a 400×40 image to check the
 * frame, background and LED colours. It then clicks the applet and captures the line the stub
 * prints for the opened link.
 */
import static org.junit.Assert.*;

import java.applet.Applet;
import java.awt.*;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.*;
import org.junit.Test;

public class TickerTapeTest {

	@Test
	public void showsTheMessageAsLedsAndOpensItsLink() throws Exception {
		Fusion.main(new String[] { "Text for Message 1=Hello", "URL for Message 1=http://localhost/a.html _blank",
			"Speed=50", "Frame Color=1", "Background Color=11", "LED Color=10" });
		Applet applet = (Applet) Frame.getFrames()[0].getComponent(0);
		Thread.sleep(1000);
		// After stop, run leaves its loop once the current 20 ms sleep ends (1000 / speed 50), so
		// the 100 ms wait lets the thread finish before the test paints.
		applet.stop();
		Thread.sleep(100);
		BufferedImage shot = new BufferedImage(400, 40, BufferedImage.TYPE_INT_RGB);
		applet.paint(shot.getGraphics());
		assertEquals(Color.blue.getRGB(), shot.getRGB(0, 0));
		// Pixel (0,0) lies in the frame border, while (4,4) falls inside the background fill,
		// which starts one cell in from the edge.
		assertEquals(Color.white.getRGB(), shot.getRGB(4, 4));
		int lit = 0;
		for (int x=0; x<400*40; x++)
			if (shot.getRGB(x % 400, x / 400) == Color.red.getRGB())
				lit++;
		assertTrue(lit > 20);

		PrintStream out = System.out;
		ByteArrayOutputStream opened = new ByteArrayOutputStream();
		System.setOut(new PrintStream(opened));
		applet.dispatchEvent(new MouseEvent(applet, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		System.setOut(out);
		assertEquals("Open http://localhost/a.html in \"_blank\"", opened.toString().trim());
	}
}

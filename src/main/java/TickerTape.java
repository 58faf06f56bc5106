import java.applet.Applet;
import java.awt.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import java.net.URL;

/**
 * Ticker Tape applet: scrolls its messages from right to left as LEDs
 */
public class TickerTape extends Applet implements Runnable {

	int speed, ledType, ledSize, cell, rows, cols;
	int msg, pos;	// the message on show, and its column on the tape
	Color frameColor, backColor, ledColor;
	BufferedImage text, buffer;	// the message's lit LEDs, and the tape drawn off screen
	volatile Thread runner;

	public void init() {
		// speed, ledtype and LEDsize must be numeric; speed must be above 0, as run sleeps 1000 /
		// speed ms.
		speed = Integer.parseInt(getParameter("speed"));
		ledType = Integer.parseInt(getParameter("ledtype"));
		ledSize = Integer.parseInt(getParameter("LEDsize"));
		frameColor = color("framecolor", Color.lightGray);
		backColor = color("backcolor", Color.black);
		ledColor = color("ledcolor", Color.green);
		// One pixel gap per LED and a one-cell frame on each side. At 400x40 with LEDsize 2: cell
		// 3, rows 11, cols 131.
		cell = ledSize + 1;
		rows = getSize().height / cell - 2;
		cols = getSize().width / cell - 2;
		buffer = new BufferedImage(getSize().width, getSize().height, BufferedImage.TYPE_INT_RGB);
		next();
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				String link = getParameter("link" + msg);
				if (link != null && link.length() > 0) {
					try {
						getAppletContext().showDocument(new URL(getDocumentBase(), link), getParameter("target" + msg));
					} catch (Exception ex) {}
				}
			}
		});
	}

	// the java.awt.Color constant named by the param
	Color color(String name, Color def) {
		try {
			return (Color) Color.class.getField(getParameter(name)).get(null);
		} catch (Exception e) {
			return def;
		}
	}

	// puts the next message at the right end of the tape, lit where a font of the tape's height draws it
	synchronized void next() {
		// msg starts at 0, so the first call shows message 1; past the last text it wraps back to
		// 1.
		if (getParameter("text" + ++msg) == null)
			msg = 1;
		String s = getParameter("text" + msg);
		if (s == null)
			s = "";
		Font font = new Font("SansSerif", Font.PLAIN, rows);
		FontMetrics fm = getFontMetrics(font);
		// The extra column keeps the width above 0 for an empty message.
		text = new BufferedImage(fm.stringWidth(s) + 1, rows, BufferedImage.TYPE_INT_RGB);
		Graphics g = text.getGraphics();
		g.setFont(font);
		g.drawString(s, 0, rows - fm.getDescent());
		pos = cols;
	}

	public void start() {
		runner = new Thread(this);
		runner.start();
	}

	public void stop() {
		runner = null;
	}

	public void run() {
		while (runner == Thread.currentThread()) {
			if (--pos + text.getWidth() < 0)
				next();
			repaint();
			try {
				Thread.sleep(1000 / speed);
			} catch (InterruptedException e) {}
		}
	}

	/**
	 * Skips the background clear, as paint covers the whole area.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	public synchronized void paint(Graphics g) {
		Graphics b = buffer.getGraphics();
		b.setColor(frameColor);
		b.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());
		b.setColor(backColor);
		b.fillRect(cell, cell, cols * cell, rows * cell);
		b.setColor(ledColor);
		int size = ledType == 2 ? cell : ledSize;	// type 2's cells join into a plain font
		for (int x=Math.max(0, -pos); x<text.getWidth() && pos+x<cols; x++) {
			for (int y=0; y<rows; y++) {
				// Any non-black pixel counts as lit; the image starts black.
				if ((text.getRGB(x, y) & 0xffffff) == 0)
					continue;
				if (ledType == 0)
					b.fillOval((pos+x+1) * cell, (y+1) * cell, size, size);
				else
					b.fillRect((pos+x+1) * cell, (y+1) * cell, size, size);
			}
		}
		g.drawImage(buffer, 0, 0, this);
	}
}

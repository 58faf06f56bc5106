// Stand-in for NetObjects Fusion, the start: hosts the Ticker Tape component on a page, publishes it,
// then shows the published applet in a window as a browser would, like Fusion's preview.
// java Fusion "Name=Value" ... sets inspector properties; a Link's value is a URL, optionally then a space and a target frame.
import RenreRix.RenreRix_2;
import com.netobjects.nfc.api.*;
import java.applet.*;
import java.awt.*;
import java.awt.event.*;
import java.io.InputStream;
import java.net.*;
import java.util.*;

public class Fusion implements AppletStub, AppletContext {

	DDrawJava obj;	// the page object whose applet the browser shows
	URL base;

	/**
	 * Always true in this stub, unlike a browser, where an applet is active only between start and
	 * stop.
	 */
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return base; }
	public URL getCodeBase() { return base; }
	public String getParameter(String name) { return obj.params.get(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int w, int h) {}
	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return null; }
	public void showDocument(URL url) { showDocument(url, ""); }
	/**
	 * Only prints the URL and target in this stub, unlike a browser, which opens the document.
	 */
	public void showDocument(URL url, String target) { System.out.println("Open " + url + " in \"" + target + "\""); }
	public void showStatus(String status) {}
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return null; }

	public static void main(String args[]) throws Exception {
		DAssetManager assets = new DAssetManager();
		RenreRix_2 ticker = new RenreRix_2();
		System.out.println("Installed: " + ticker.onInstall(assets, ""));
		DLayout page = new DLayout();
		ticker.onDrop(page, new DRect(0, 0, 400, 40), 1);

		CStringArray names = new CStringArray(), types = new CStringArray();
		for (int a=0; a<args.length; a++) {
			int eq = args[a].indexOf('=');
			String name = args[a].substring(0, eq), value = args[a].substring(eq + 1);
			names.clear();
			types.clear();
			ticker.onInspect(names, types);
			int i = names.indexOf(name);
			if (i >= 0 && types.get(i).equals("Link")) {
				String link[] = (value + " ").split(" ", 2);
				value = Integer.toString(assets.AddLink(link[0], link[1].trim()));
			}
			ticker.PropertyListener(name, value, 0, 0, null);
		}

		names.clear();
		types.clear();
		ticker.onInspect(names, types);
		for (int i=0; i<names.size(); i++)
			System.out.println(names.get(i) + " (" + types.get(i) + ") = " + ticker.PropertyListener(names.get(i), "", 1, 0, null));

		ticker.onPublish(assets, 0);
		for (DDrawJava obj : page.objects) {
			Fusion browser = new Fusion();
			browser.obj = obj;
			int slash = obj.appletFileName.lastIndexOf('/') + 1;
			String code = obj.appletFileName.substring(slash);
			browser.base = new URL(obj.appletFileName.substring(0, slash));
			Dimension size = new Dimension(obj.rect.getRight() - obj.rect.getLeft(), obj.rect.getBottom() - obj.rect.getTop());
			System.out.println("<applet code=\"" + code + "\" codebase=\"" + browser.base + "\" width=\"" + size.width + "\" height=\"" + size.height + "\">");
			for (Map.Entry<String,String> p : obj.params.entrySet())
				System.out.println("<param name=\"" + p.getKey() + "\" value=\"" + p.getValue() + "\">");
			System.out.println("</applet>");

			// the browser: loads the applet from the codebase and shows it in a window of the object's size
			Applet applet = (Applet) new URLClassLoader(new URL[] { browser.base }).loadClass(code.replace(".class", "")).getDeclaredConstructor().newInstance();
			applet.setStub(browser);
			applet.setPreferredSize(size);
			Frame frame = new Frame(code);
			frame.add(applet);
			frame.pack();
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) { System.exit(0); }
			});
			applet.init();
			frame.setVisible(true);
			applet.start();
		}
	}
}

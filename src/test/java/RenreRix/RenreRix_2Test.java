/*
 * Each test drives the ticker component through the stub host. The drop helper installs the
 * component, places it on the page and gives message 1 some text and a link. The get and set
 * helpers read or write one inspector property through PropertyListener, with 1 as the third
 * argument for a read and 0 for a write. JUnit builds a new instance for each test, so every test
 * starts with a fresh asset store, page and component.
 */
package RenreRix;

import static org.junit.Assert.*;

import com.netobjects.nfc.api.*;
import java.lang.reflect.Field;
import org.junit.Test;

public class RenreRix_2Test {

	DAssetManager assets = new DAssetManager();
	DLayout page = new DLayout();
	RenreRix_2 ticker = new RenreRix_2();

	// installs the ticker and drops it as a prototype, with message 1 linked to url in frame target
	void drop(String url, String target) {
		assertEquals("Ticker Tape", ticker.onInstall(assets, ""));
		// The rectangle runs from (10,20) to (410,60), and dropPutsTheAppletOnThePage checks its
		// bottom of 60 on the placed object.
		ticker.onDrop(page, new DRect(10, 20, 410, 60), 1);
		set("Text for Message 1", "Hello");
		set("URL for Message 1", Integer.toString(assets.AddLink(url, target)));
	}

	String get(String name) {
		return ticker.PropertyListener(name, "", 1, 0, null);
	}

	void set(String name, String value) {
		ticker.PropertyListener(name, value, 0, 0, null);
	}

	@Test
	public void dropPutsTheAppletOnThePage() {
		drop("", "");
		DDrawJava applet = page.objects.get(0);
		assertEquals(applet.getCodeBase() + "TickerTape.jpg", applet.imageFile);
		assertEquals(applet.getCodeBase() + "TickerTape.class", applet.appletFileName);
		assertEquals(60, applet.rect.getBottom());
		set("LED/Font Size", "0");
		// Expects this second drop, with no rectangle and flag 0, to leave a single object on the
		// page and to make the size read back as 2 rather than the 0 just set.
		ticker.onDrop(page, null, 0);
		assertEquals(1, page.objects.size());
		assertEquals("2", get("LED/Font Size"));
	}

	@Test
	public void inspectorListGrowsWithMessages() {
		drop("", "");
		set("Number of Messages", "3");
		CStringArray names = new CStringArray(), types = new CStringArray();
		ticker.onInspect(names, types);
		assertEquals(13, names.size());
		assertEquals("URL for Message 3", names.get(6));
		assertEquals("Link", types.get(6));
	}

	@Test
	public void propertiesAreClamped() {
		drop("http://localhost/a.html", "_blank");
		assertEquals("_blank", ticker.linkTargets[0]);
		// The strings come in threes: the property, the value written and the value expected back.
		// For example, Speed set to 99 should read back 50.
		String cases[] = { "Speed", "0", "1", "Speed", "99", "50", "LED Type", "-1", "0", "LED Type", "7", "2",
			"Number of Messages", "60", "50", "LED/Font Size", "-3", "0" };
		for (int i=0; i<cases.length; i+=3) {
			set(cases[i], cases[i+1]);
			assertEquals(cases[i], cases[i+2], get(cases[i]));
		}
	}

	@Test
	public void publishHandsTheAppletItsParams() {
		drop("http://localhost/a.html", "_blank");
		set("Number of Messages", "2");
		set("Background Color", "12");
		ticker.onPublish(assets, 0);
		// The params map keeps insertion order, so its string shows the params in the order they
		// were added. Message 2 was never given text or a link, so its three params are empty.
		assertEquals("{speed=25, framecolor=lightGray, backcolor=yellow, ledcolor=green, ledtype=0, LEDsize=2, "
			+ "text1=Hello, link1=http://localhost/a.html, target1=_blank, text2=, link2=, target2=}",
			page.objects.get(0).params.toString());
	}

	@Test
	public void copyKeepsItsOwnLinks() throws Exception {
		drop("http://localhost/a.html", "_top");
		// Fusion copies the component field for field, then calls onCopy on the copy
		RenreRix_2 copy = new RenreRix_2();
		for (Field f : RenreRix_2.class.getDeclaredFields())
			if (!f.getName().equals("serialVersionUID"))
				f.set(copy, f.get(ticker));
		copy.onCopy();
		// In the stub, RemoveAsset drops one reference, and a link reads as empty only once none
		// remain. Finalizing the original first therefore checks that the copy still holds
		// references of its own to publish.
		ticker.onFinalize();
		copy.onPublish(assets, 0);
		assertEquals("Hello", copy.theJavaApplet.params.get("text1"));
		assertEquals("http://localhost/a.html", copy.theJavaApplet.params.get("link1"));
		assertEquals("_top", copy.theJavaApplet.params.get("target1"));
	}

	@Test
	public void finalizeReleasesTheLinks() {
		drop("http://localhost/a.html", "");
		ticker.onFinalize();
		assertEquals("", assets.GetAssetLocation(1, 0, 1));
	}
}

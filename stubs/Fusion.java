// Stand-in for NetObjects Fusion, the start: hosts the Ticker Tape component on a page and publishes it.
// java Fusion "Name=Value" ... sets each inspector property; a Link's value is a URL, then optionally a space and a target frame.
import RenreRix.RenreRix_2;
import com.netobjects.nfc.api.*;
import java.util.Map;

public class Fusion {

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
				int sp = value.indexOf(' ');
				if (sp < 0)
					value = Integer.toString(assets.AddLink(value, ""));
				else
					value = Integer.toString(assets.AddLink(value.substring(0, sp), value.substring(sp + 1)));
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
			int slash = obj.appletFileName.lastIndexOf('/') + 1;
			System.out.println("<applet code=\"" + obj.appletFileName.substring(slash) + "\" codebase=\"" + obj.appletFileName.substring(0, slash)
				+ "\" width=\"" + (obj.rect.getRight() - obj.rect.getLeft()) + "\" height=\"" + (obj.rect.getBottom() - obj.rect.getTop()) + "\">");
			for (Map.Entry<String,String> p : obj.params.entrySet())
				System.out.println("<param name=\"" + p.getKey() + "\" value=\"" + p.getValue() + "\">");
			System.out.println("</applet>");
		}
	}
}

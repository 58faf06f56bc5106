// Stand-in for NetObjects Fusion: its store of link assets, each with a URL, a target frame and a reference count.
package com.netobjects.nfc.api;

import java.util.HashMap;

public class DAssetManager {
	static class Link { String url, target; int refs = 1; }
	HashMap<Integer,Link> links = new HashMap<Integer,Link>();
	int lastId;

	// adds a link and returns its new id
	public int AddLink(String url, String target) {
		Link link = new Link();
		link.url = url;
		link.target = target;
		links.put(++lastId, link);
		return lastId;
	}

	public void CopyAsset(int id) {
		Link link = links.get(id);
		if (link != null) link.refs++;
	}

	public void RemoveAsset(int id) {
		Link link = links.get(id);
		if (link != null && --link.refs == 0) links.remove(id);
	}

	public String GetAssetLocation(int id, int flags, int kind) {
		Link link = links.get(id);
		return link == null ? "" : link.url;
	}

	public String GetAssetRelativeLocation(int id, int flags, int kind) {
		return GetAssetLocation(id, flags, kind);
	}

	public String GetTargetFromLink(int id) {
		Link link = links.get(id);
		return link == null ? "" : link.target;
	}

	// the stand-in's pages have no frames
	public int LinkHasFrames(int id) { return 0; }
}

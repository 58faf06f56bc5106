/*
 * Stores the settings of a scrolling-message component and turns them into parameters for a Java
 * applet embedded in a page layout. onInstall sets the message cap and the asset manager; onDrop
 * fills in defaults, allocates the message arrays and places a DDrawJava object. The inspector
 * calls onInspect to get the property list and PropertyListener to read or write each property,
 * with messages addressed by a 1-based number in the property name. onPublish writes every setting
 * as an applet parameter, while onCopy duplicates and onFinalize releases the asset references
 * held by the messages. The three message arrays are parallel and share one index.
 */
package RenreRix;

import com.netobjects.nfc.api.CStringArray;
import com.netobjects.nfc.api.ComponentApp;
import com.netobjects.nfc.api.DAssetManager;
import com.netobjects.nfc.api.DDrawJava;
import com.netobjects.nfc.api.DLayout;
import com.netobjects.nfc.api.DRect;
import com.netobjects.nfc.api.IDInspector;

/**
 * Ticker Tape Component
 */
public class RenreRix_2 extends ComponentApp {

	/**
	 * The three colour fields hold indexes into the thirteen names SetColor maps. PropertyListener
	 * keeps Speed in 1..50, LEDType in 0..2 and LEDSize at 0 or more.
	 */
	int Speed,Frame,Background,LED,LEDType,LEDSize;
	/**
	 * numImages counts the slots in use; the arrays themselves are MaxImages long, and onInstall
	 * sets that to 50.
	 */
	int numImages;
	int	MaxImages;
	DAssetManager assetMan;
	DDrawJava	theJavaApplet;
	String imageNames[];
	String linkTargets[];
	/**
	 * Asset ids from the asset manager, with -1 for no link; the copy and release loops skip both
	 * 0 and -1.
	 */
	int imageURLs[];

	// allocates the message arrays with the given size
	void allocateImageArray(int newNumImages)
	{
		int i;
		imageNames = new String[newNumImages];
		imageURLs = new int[newNumImages];
		linkTargets = new String[newNumImages];

		// Each slot starts as -1 with empty strings, so later loops over the first newNumImages
		// slots never meet a null entry.
		for (i=0; i<newNumImages; i++) {
			imageURLs[i] = -1;
			imageNames[i] = new String("");
			linkTargets[i] = new String("");
		}
	}

	//public callback functions
	public void onCopy(){
		String	oldImageNames[];
		int	oldImageURLs[];
		String	oldLinkTargets[];

		// The old arrays are kept here because allocateImageArray replaces the fields, and the
		// entries are then copied back up to numImages.
		oldImageNames = imageNames;
		oldImageURLs = imageURLs;
		oldLinkTargets = linkTargets;

		allocateImageArray(MaxImages);

		for (int i =0; i<numImages; i++) {
			imageNames[i] = new String(oldImageNames[i]);
			linkTargets[i] = new String(oldLinkTargets[i]);
			// Only real asset ids are copied, and each is registered again with CopyAsset so the
			// copy holds its own reference; the other slots keep the -1 set during allocation.
			if (oldImageURLs[i] != 0 && oldImageURLs[i] != -1) {
				imageURLs[i] = oldImageURLs[i]; 
				assetMan.CopyAsset(oldImageURLs[i]);
			}
		}		
	}


	public void onDrop(DLayout layout, DRect rect,int isPrototype){
		// Any Throwable is caught and dropped, so a failed placement leaves the fields as far as
		// they had been set.
		try {		
			// When isPrototype is not 1 the existing state is kept, and only a zero LEDSize is
			// given the default of 2.
			if (isPrototype != 1) {

				if (LEDSize == 0)	LEDSize = 2;
				return;
			}

			// Defaults: one message, Speed 25, and colour indexes 6, 0 and 5, which SetColor turns
			// into lightGray, black and green.
			numImages = 1;
			Speed = 25;
			Frame = 6;
			Background = 0;
			LED = 5;
			LEDType = 0;
			LEDSize = 2;

			allocateImageArray(MaxImages);
			// create applet
			theJavaApplet = new DDrawJava();
			theJavaApplet.setImageFile(theJavaApplet.getCodeBase() + "TickerTape.jpg");
			theJavaApplet.setStretch(2);
			theJavaApplet.setAppletFileName(theJavaApplet.getCodeBase() + "TickerTape.class"); 
			// The applet takes the full rectangle of the drop.
			theJavaApplet.SetPositionRect(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
			layout.AddObject(theJavaApplet);
		}	
		catch (Throwable th) {

		}
	}


	/**
	 * Releases the asset id held by each used slot, skipping 0 and -1 as onCopy does.
	 */
	protected void onFinalize(){
		for (int i =0; i<numImages; i++) {
			if (imageURLs[i] != 0 && imageURLs[i] != -1)
				assetMan.RemoveAsset(imageURLs[i]);
		}
	}

	/**
	 * The nth property name pairs with the nth type, and each message adds two entries between
	 * "Number of Messages" and "Speed". These names must match the ones PropertyListener compares
	 * against.
	 */
	public void onInspect(CStringArray property_list,CStringArray type_list){

		int i;

		// Number of Messages
		property_list.Set("Number of Messages");
		type_list.Set("Collection");
				
    for (i=0; i<numImages; i++) {
				property_list.Set("Text for Message " + Integer.toString(i+1));
				type_list.Set("String");
				property_list.Set("URL for Message " + Integer.toString(i+1));
				type_list.Set("Link");
		}

		// Speed
		property_list.Set("Speed");
		type_list.Set("Collection"); 
		// Frame/Background/LED colors, LED type and size
		property_list.Set("Frame Color");
		// A colour's place in this set is its stored index, so orange is saved as 8, which matches
		// SetColor.
		type_list.Set("Set(black|blue|cyan|darkGray|gray|green|lightGray|magenta|orange|pink|red|white|yellow)");
		property_list.Set("Background Color");
		type_list.Set("Set(black|blue|cyan|darkGray|gray|green|lightGray|magenta|orange|pink|red|white|yellow)");
		property_list.Set("LED Color");
		type_list.Set("Set(black|blue|cyan|darkGray|gray|green|lightGray|magenta|orange|pink|red|white|yellow)");
		property_list.Set("LED Type");
		type_list.Set("Collection"); 
		property_list.Set("LED/Font Size");
		type_list.Set("Collection"); 
	}

	public String onInstall(DAssetManager assetManagerObj,String argsString)  {
		// This must be set before onDrop or onCopy allocates, since both size the arrays with
		// MaxImages.
		MaxImages = 50;
		assetMan = assetManagerObj;
		return "Ticker Tape";
	}

	public void onPublish(DAssetManager assetManagerObj,int flags){

		// When no target array exists yet, numImages empty targets are created so the loop below
		// can read one for each message.
		if (linkTargets == null) {
			linkTargets = new String[numImages];
			for (int i=0; i<numImages; i++)
				linkTargets[i] = new String("");
		}

		theJavaApplet.AddParam("speed","int",Integer.toString(Speed));
		SetColor("framecolor",Frame);
		SetColor("backcolor",Background);
		SetColor("ledcolor",LED);
		theJavaApplet.AddParam("ledtype","int",Integer.toString(LEDType));
		theJavaApplet.AddParam("LEDsize","int",Integer.toString(LEDSize));
		// Parameter numbers start at 1, so slot 0 gives text1, link1 and target1.
		for (int i=0; i<numImages; i++)	{
			theJavaApplet.AddParam("text" + Integer.toString(i+1),"String",imageNames[i]);
			String	url;
			// A real asset id is resolved to a location with the publish flags; -1 gives an empty
			// link.
			if (imageURLs[i] != -1)
				url = assetMan.GetAssetRelativeLocation(imageURLs[i],flags,1);
			else
				url = new String("");
			theJavaApplet.AddParam("link" + Integer.toString(i+1),"String",url);

			theJavaApplet.AddParam("target" + Integer.toString(i+1),"String",linkTargets[i]);
		}
	}	

	public void  onUnInstall(DAssetManager assetManagerObj)
	{
	}

	/*=================================
	 PropertyListener :
	 called by the inspector for the property named inName.
	 inMode == 1 : returns the property's current value as a string.
	 otherwise   : stores inValue into the property and returns "".
	 */

	public String	PropertyListener(String inName,String inValue,int inMode,int flags,IDInspector component){
		// Read mode returns values as decimal strings, and unknown names fall through to "".
		if (inMode == 1) {
			if (inName.compareTo("Number of Messages") == 0)
				return Integer.toString(numImages);
			else if (inName.compareTo("Speed") == 0)
				return Integer.toString(Speed);
			else if (inName.compareTo("Frame Color") == 0)
				return Integer.toString(Frame);
			else if (inName.compareTo("Background Color") == 0)
				return Integer.toString(Background);
			else if (inName.compareTo("LED Color") == 0)
				return Integer.toString(LED);
			else if (inName.compareTo("LED Type") == 0)
				return Integer.toString(LEDType);
			else if (inName.compareTo("LED/Font Size") == 0)
				return Integer.toString(LEDSize);

			for (int i =0; i<numImages; i++) {
				// Message names are rebuilt for each slot, so "URL for Message 3" matches i = 2
				// and returns the raw asset id rather than a location.
				if (inName.compareTo("Text for Message " + Integer.toString(i+1)) == 0)
					return new String(imageNames[i]);
				else if (inName.compareTo("URL for Message " + Integer.toString(i+1)) == 0)
					return Integer.toString(imageURLs[i]);
			}
			return "";

		}

		if (inName.compareTo("Number of Messages") == 0) {
			// parseInt throws on a value that is not a number, and that exception is not caught
			// here. A count above the cap is cut back, so 80 becomes 50.
			numImages = Integer.parseInt(inValue,10);
			if (numImages > MaxImages)
				numImages = MaxImages;
			// Slots from the new count up to MaxImages lose their text and id, so lowering the
			// count from 5 to 3 empties messages 4 and 5.
			for (int i=numImages; i<MaxImages; i++) {
				imageURLs[i] = -1;
				imageNames[i] = "";
			}
		} 
		else if (inName.compareTo("Speed") == 0) {
			Speed = Integer.parseInt(inValue,10);
			// The value is clamped, so 0 becomes 1 and 75 becomes 50.
			if (Speed < 1)
				Speed = 1;
			else if (Speed > 50)
				Speed = 50;
		}	       
		else if (inName.compareTo("Frame Color") == 0) {
			Frame = Integer.parseInt(inValue,10);
		}	       
		else if (inName.compareTo("Background Color") == 0) {
			Background = Integer.parseInt(inValue,10);
		}	       
		else if (inName.compareTo("LED Color") == 0) {
			LED = Integer.parseInt(inValue,10);
		}	       
		else if (inName.compareTo("LED Type") == 0)	{
			LEDType = Integer.parseInt(inValue,10);
			if (LEDType < 0)
				LEDType = 0;
			else if (LEDType > 2)
				LEDType = 2;
		}	       
		else if (inName.compareTo("LED/Font Size") == 0)	{
			LEDSize = Integer.parseInt(inValue,10);
			if (LEDSize < 0)
				LEDSize = 0;
		} else {		
			for (int i =0; i<numImages; i++) {
				if (inName.compareTo("Text for Message " + Integer.toString(i+1)) == 0)
					imageNames[i] = inValue;
				if (inName.compareTo("URL for Message " + Integer.toString(i+1)) == 0)	{
					imageURLs[i] = Integer.parseInt(inValue,10);
					// A target is read from the link only when LinkHasFrames returns 0; in any
					// other case the target is empty.
					if (assetMan.LinkHasFrames(imageURLs[i]) == 0)
						linkTargets[i] = assetMan.GetTargetFromLink(imageURLs[i]);
					else
						linkTargets[i] = new String("");

					String	path;
					if (imageURLs[i] != -1)
						path = assetMan.GetAssetLocation(imageURLs[i],0,1);
					else
						path = new String("");
				}
			}
		}
		return "";
	}

	/**
	 * Maps indexes 0..12 to the colour names in the inspector's set; any other index adds no
	 * parameter at all.
	 */
	private void SetColor(String	    inAttribName,int	index) {

		if (index == 0) {
			theJavaApplet.AddParam(inAttribName,"String","black");
			return;
		} 
		if (index == 1)	{
			theJavaApplet.AddParam(inAttribName,"String","blue");
			return;
		}
		if (index == 2)	{
			theJavaApplet.AddParam(inAttribName,"String","cyan");
			return;
		}
		if (index == 3)	{
			theJavaApplet.AddParam(inAttribName,"String","darkGray");
			return;
		}
		if (index == 4)	{
			theJavaApplet.AddParam(inAttribName,"String","gray");
			return;
		}
		if (index == 5)	{
			theJavaApplet.AddParam(inAttribName,"String","green");
			return;
		}  
		if (index == 6)	{
			theJavaApplet.AddParam(inAttribName,"String","lightGray");
			return;
		} 
		if (index == 7)	{
			theJavaApplet.AddParam(inAttribName,"String","magenta");
			return;
		} 
		if (index == 8)	{
			theJavaApplet.AddParam(inAttribName,"String","orange");
			return;
		} 
		if (index == 9)	{
			theJavaApplet.AddParam(inAttribName,"String","pink");
			return;
		} 
		if (index == 10) {
			theJavaApplet.AddParam(inAttribName,"String","red");
			return;
		} 
		if (index == 11) {
			theJavaApplet.AddParam(inAttribName,"String","white");
			return;
		} 
		if (index == 12) {
			theJavaApplet.AddParam(inAttribName,"String","yellow");
			return;
		} 
	}

  static final long serialVersionUID = -3238717140016679597L;
}

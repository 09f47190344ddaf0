package demo.ecthk.popapp;

import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.TiStylesheet;

/**
 * Registers the picker's two button styles under the "picker" class key. Each entry gets its own
 * font dictionary, so editing one button's style leaves the other unchanged.
 */
public final class ApplicationStylesheet extends TiStylesheet {

public ApplicationStylesheet() {
HashMap<String, KrollDict> tags = new HashMap<String, KrollDict>();
KrollDict ids = null;
KrollDict properties = null;
tags.put("btnPickCancel", ids = new KrollDict());
ids.put("color", "#000000");
ids.put("font", properties = new KrollDict());
properties.put("fontWeight", "bold");
properties.put("fontSize", "12");
ids.put("backgroundImage", "../images/btn_white_border.png");

tags.put("btnPickDone", ids = new KrollDict());
ids.put("color", "#000000");
ids.put("font", properties = new KrollDict());
properties.put("fontWeight", "bold");
properties.put("fontSize", "12");
ids.put("backgroundImage", "../images/btn_white_border.png");

this.classesMap.put("picker", tags);
}
}

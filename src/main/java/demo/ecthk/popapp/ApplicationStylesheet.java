/*
 * Builds style rules for picker controls when constructed: the class names btnPickCancel and
 * btnPickDone get identical black, bold, size-12 text and one shared background image path, and
 * the set is stored under "picker" in the inherited classesMap.
 */
package demo.ecthk.popapp;

import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet {

public ApplicationStylesheet() {
HashMap<String, KrollDict> styles = new HashMap<String, KrollDict>();
KrollDict style = null;
KrollDict font = null;
// Assigning inside put means the lines that follow fill in the dict already stored in the map.
styles.put("btnPickCancel", style = new KrollDict());
style.put("color", "#000000");
style.put("font", font = new KrollDict());
font.put("fontWeight", "bold");
font.put("fontSize", "12");
style.put("backgroundImage", "../images/btn_white_border.png");

styles.put("btnPickDone", style = new KrollDict());
style.put("color", "#000000");
style.put("font", font = new KrollDict());
font.put("fontWeight", "bold");
font.put("fontSize", "12");
style.put("backgroundImage", "../images/btn_white_border.png");

this.classesMap.put("picker", styles);
}
}

// Stand-in for the Titanium SDK's TiStylesheet: the app's styles, by file and class name.
package org.appcelerator.titanium;

import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;

public class TiStylesheet {
    protected final HashMap<String, HashMap<String, KrollDict>> classesMap = new HashMap<>();

    /** The style of a class in a file. */
    public KrollDict getClassStyle(String file, String className) {
        return classesMap.get(file).get(className);
    }
}

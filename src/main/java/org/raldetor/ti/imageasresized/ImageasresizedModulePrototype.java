/*
 * Binds the image module's Java methods and its exampleProp property into Rhino JavaScript. One
 * shared prototype instance is kept in a static field. findPrototypeId maps a method name to a
 * numeric id, initPrototypeId registers that id with its name and arity, and execIdCall routes
 * each call by id to a wrapper. Each wrapper checks the argument count, converts the JavaScript
 * arguments by position, calls the ImageasresizedModule proxy, and converts the returned TiBlob
 * back. Any Throwable inside a wrapper is rethrown as a script error. The property takes a
 * parallel path through instance ids and getter_exampleProp and setter_exampleProp.
 */
package org.raldetor.ti.imageasresized;

import org.appcelerator.kroll.KrollModulePrototype;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.appcelerator.titanium.TiBlob;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

/**
 * Unknown method ids and foreign function tags are passed to KrollModulePrototype through super
 * calls.
 */
public class ImageasresizedModulePrototype extends KrollModulePrototype
{
    // ProxyPrototype Implementation
    private static ImageasresizedModulePrototype imageasresizedModulePrototype;
    private static final String  TAG = "ImageasresizedModulePrototype";
    /**
     * initPrototypeId tags every function it creates with this value, and execIdCall uses the tag
     * to tell this class's methods from inherited ones.
     */
    private static final String  CLASS_TAG = "ImageasresizedModule";
    /**
     * This is read once when the class loads, and the Log.d calls below run only when it is true.
     */
    private static final boolean DBG = TiConfig.LOGD;

    /**
     * Gets the one instance of the prototype associated with this class. This is used
     * internally when creating the JavaScript object that represents this proxy.
     * @return the proxy prototype
     */
    public static ImageasresizedModulePrototype getProxyPrototype() {
        // Returns null until the first exact-class constructor runs, and null again after dispose.
        return imageasresizedModulePrototype;
    }

    /**
     * Disposes the prototype instance.
     */
    public static void dispose() {
        if (DBG) {
            Log.d(TAG, "dispose()");
        }

        // Once the field is cleared, the next construction of exactly this class becomes the new
        // shared instance.
        imageasresizedModulePrototype = null;
    }

    public ImageasresizedModulePrototype()
    {
        // Only the first instance of exactly this class becomes the shared prototype and is
        // registered; subclass instances and later instances skip this step. For example, after
        // two constructions the field still points at the first instance.
        if (imageasresizedModulePrototype == null && getClass().equals(ImageasresizedModulePrototype.class)) {
            imageasresizedModulePrototype = this;

            KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
        }
        // This is set for every instance, including those that did not become the shared
        // prototype.
        isModule = true;
    }
 
    public Scriptable getPrototype()
    {
        // The shared instance chains to the base module prototype, and any other instance chains
        // to the shared one.
        return (this == imageasresizedModulePrototype) ? KrollModulePrototype.getProxyPrototype() : imageasresizedModulePrototype;
    }

    protected Class<? extends Proxy> getParent()
    {
        return KrollModulePrototype.class;
    }
    
    protected KrollProxySupport createProxy(String creationUrl, Object[] args)
    {
        // The created proxy is an ImageasresizedModule, which is why each wrapper can cast the
        // result of getProxy to that type.
        return KrollProxy.createProxy(ImageasresizedModule.class, getRhinoObject(), args, creationUrl);
    }
    

    // Method Implementations
    public Object imageAsCropped(Context cx, Scriptable instance, Object[] args)
    {
        if (DBG) {
            Log.d(TAG, "imageAsCropped()");
        }

        Object result;

        try {
            // instance is whatever execIdCall found on the prototype chain. A null or a non-Proxy
            // value fails here and ends up in the catch as a script error.
            ImageasresizedModule proxy = (ImageasresizedModule) ((Proxy) instance).getProxy();

            // Six is a minimum, not an exact count, so extra arguments are ignored. Arguments are
            // read by position; the order is x, y, path, width, height, quality.
            if (args.length < 6) {
                throw new IllegalArgumentException("imageAsCropped: Invalid number of arguments. Expected 6 but got " + args.length);
            }
            else {
                // argIndex advances by one on each read, so every argument is consumed in the
                // declared order.
                int argIndex = 0;

                // Process "x" argument at index 0.
                int x = TypeConverter.jsObjectToJavaInt(args[argIndex++], instance);

                // Process "y" argument at index 1.
                int y = TypeConverter.jsObjectToJavaInt(args[argIndex++], instance);

                // Process "path" argument at index 2.
                String path = TypeConverter.jsObjectToJavaString(args[argIndex++], instance);

                // Process "width" argument at index 3.
                int width = TypeConverter.jsObjectToJavaInt(args[argIndex++], instance);

                // Process "height" argument at index 4.
                int height = TypeConverter.jsObjectToJavaInt(args[argIndex++], instance);

                // Process "quality" argument at index 5.
                int quality = TypeConverter.jsObjectToJavaInt(args[argIndex++], instance);

                // Call the Java proxy.
                TiBlob tiBlob = proxy.imageAsCropped(x,y,path,width,height,quality);

                // Convert the Java proxy return value to a JavaScript object.
                result = TypeConverter.javaObjectToJsObject(tiBlob, this);
            }
        }
        catch (Throwable t) {
            // throwAsScriptRuntimeEx always throws, so the caller sees a JavaScript error, never
            // undefined. The Undefined assignment only gives result a definite value for the
            // compiler.
            Context.throwAsScriptRuntimeEx(t);
            result = Undefined.instance;
        }

        return result;
    }
    
    public Object cameraImageAsResized(Context cx, Scriptable instance, Object[] args)
    {
        if (DBG) {
            Log.d(TAG, "cameraImageAsResized()");
        }

        Object result;

        try {
            ImageasresizedModule proxy = (ImageasresizedModule) ((Proxy) instance).getProxy();

            // Four arguments are read in the order image, width, height, quality, and any beyond
            // four are ignored.
            if (args.length < 4) {
                throw new IllegalArgumentException("cameraImageAsResized: Invalid number of arguments. Expected 4 but got " + args.length);
            }
            else {
                // The converted image argument is cast to TiBlob. Any other converted type throws
                // ClassCastException, which the catch reports as a script error.
                int argIndex = 0;

                // Process "image" argument at index 0.
                TiBlob src = (TiBlob) TypeConverter.jsObjectToJavaObject(args[argIndex++], instance);

                // Process "width" argument at index 1.
                int width = TypeConverter.jsObjectToJavaInt(args[argIndex++], instance);

                // Process "height" argument at index 2.
                int height = TypeConverter.jsObjectToJavaInt(args[argIndex++], instance);

                // Process "quality" argument at index 3.
                int quality = TypeConverter.jsObjectToJavaInt(args[argIndex++], instance);

                // Call the Java proxy.
                TiBlob tiBlob = proxy.cameraImageAsResized(src,width,height,quality);

                // Convert the Java proxy return value to a JavaScript object.
                result = TypeConverter.javaObjectToJsObject(tiBlob, this);
            }
        }
        catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
            result = Undefined.instance;
        }

        return result;
    }
    
    public Object cameraImageAsCropped(Context cx, Scriptable instance, Object[] args)
    {
        if (DBG) {
            Log.d(TAG, "cameraImageAsCropped()");
        }

        Object result;

        try {
            ImageasresizedModule proxy = (ImageasresizedModule) ((Proxy) instance).getProxy();

            // Six arguments are read in the order image, x, y, width, height, quality. Unlike
            // imageAsCropped, the source is a blob and comes first, and there is no path.
            if (args.length < 6) {
                throw new IllegalArgumentException("cameraImageAsCropped: Invalid number of arguments. Expected 6 but got " + args.length);
            }
            else {
                int argIndex = 0;

                // Process "image" argument at index 0.
                TiBlob src = (TiBlob) TypeConverter.jsObjectToJavaObject(args[argIndex++], instance);

                // Process "x" argument at index 1.
                int x = TypeConverter.jsObjectToJavaInt(args[argIndex++], instance);

                // Process "y" argument at index 2.
                int y = TypeConverter.jsObjectToJavaInt(args[argIndex++], instance);

                // Process "width" argument at index 3.
                int width = TypeConverter.jsObjectToJavaInt(args[argIndex++], instance);

                // Process "height" argument at index 4.
                int height = TypeConverter.jsObjectToJavaInt(args[argIndex++], instance);

                // Process "quality" argument at index 5.
                int quality = TypeConverter.jsObjectToJavaInt(args[argIndex++], instance);

                // Call the Java proxy.
                TiBlob tiBlob = proxy.cameraImageAsCropped(src,x,y,width,height,quality);

                // Convert the Java proxy return value to a JavaScript object.
                result = TypeConverter.javaObjectToJsObject(tiBlob, this);
            }
        }
        catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
            result = Undefined.instance;
        }

        return result;
    }
 
    public Object example(Context cx, Scriptable instance, Object[] args)
    {
        if (DBG) {
            Log.d(TAG, "example()");
        }

        Object result;

        try {
            // args is never read, so any arguments passed are ignored.
            ImageasresizedModule proxy = (ImageasresizedModule) ((Proxy) instance).getProxy();

            // Call the Java proxy. A Java String is returned as it is, with no TypeConverter call.
            result = proxy.example();
        }
        catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
            result = Undefined.instance;
        }

        return result;
    }

    
    public Object imageAsResized(Context cx, Scriptable instance, Object[] args)
    {
        if (DBG) {
            Log.d(TAG, "imageAsResized()");
        }

        Object result;

        try {
            ImageasresizedModule proxy = (ImageasresizedModule) ((Proxy) instance).getProxy();

            // The argument order differs from imageAsCropped: width and height come before path
            // here.
            if (args.length < 4) {
                throw new IllegalArgumentException("imageAsResized: Invalid number of arguments. Expected 4 but got " + args.length);
            }
            else {
                int argIndex = 0;

                // Process "width" argument at index 0.
                int width = TypeConverter.jsObjectToJavaInt(args[argIndex++], instance);

                // Process "height" argument at index 1.
                int height = TypeConverter.jsObjectToJavaInt(args[argIndex++], instance);

                // Process "path" argument at index 2.
                String path = TypeConverter.jsObjectToJavaString(args[argIndex++], instance);

                // Process "quality" argument at index 3.
                int quality = TypeConverter.jsObjectToJavaInt(args[argIndex++], instance);

                // Call the Java proxy.
                TiBlob tiBlob = proxy.imageAsResized(width,height,path,quality);

                // Convert the Java proxy return value to a JavaScript object.
                result = TypeConverter.javaObjectToJsObject(tiBlob, this);
            }
        }
        catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
            result = Undefined.instance;
        }

        return result;
    }

    public String getter_exampleProp()
    {
        if (DBG) {
            Log.d(TAG, "get exampleProp");
        }

        // This uses this prototype's own proxy rather than a passed instance, so
        // getInstanceIdValue decides which prototype's proxy answers by choosing the object it
        // calls on.
        ImageasresizedModule proxy = (ImageasresizedModule) getProxy();

        return proxy.getExampleProp();
    } 
 
    public void setter_exampleProp(Object jsObject)
    {
        if (DBG) {
            Log.d(TAG, "set exampleProp");
        }
        ImageasresizedModule proxy = (ImageasresizedModule) getProxy();

        // Any JavaScript value is first converted to a Java String and then stored on the proxy.
        String exampleProp = TypeConverter.jsObjectToJavaString(jsObject, this);
        proxy.setExampleProp(exampleProp);

        return;
    }

    /**
     * The ids run from 1 to 6 with no gaps. They must agree with the cases in findPrototypeId,
     * initPrototypeId and execIdCall, and MAX_PROTOTYPE_ID must equal the largest.
     */
    private static final int
        Id_constructor = 1,
        Id_imageAsCropped = 2,
        Id_cameraImageAsResized = 3,
        Id_cameraImageAsCropped = 4,
        Id_example = 5,
        Id_imageAsResized = 6;

    public static final int MAX_PROTOTYPE_ID = Id_imageAsResized;

    protected int findPrototypeId(String methodName)
    {
        int id = 0;
        String s = null;
        // The name is sorted first by length and then by one distinguishing character. For
        // example, "imageAsResized" has length 14 and charAt(7) is 'R', which gives id 6. Likewise
        // "cameraImageAsCropped" has length 20 and charAt(13) is 'C', which gives id 4.
        switch (methodName.length()) {
            case 11: s = "constructor"; id = Id_constructor; break;
            case 7: s = "example"; id = Id_example; break;
            case 14: // imageAsCropped | imageAsResized
                char ch = methodName.charAt(7);
                if (ch == 'C') { s = "imageAsCropped"; id = Id_imageAsCropped; }
                else if (ch == 'R') { s = "imageAsResized"; id = Id_imageAsResized; }
                break;
            case 20: // cameraImageAsResized | cameraImageAsCropped
                ch = methodName.charAt(13);
                if (ch == 'R') {
                    s = "cameraImageAsResized"; id = Id_cameraImageAsResized;
                }
                else if (ch == 'C') {
                    s = "cameraImageAsCropped"; id = Id_cameraImageAsCropped;
                }
                break;
        }
        // Length and one character only pick a candidate, so the full name is still compared. The
        // identity test skips equals when the very same String object is passed. For example,
        // "imageAsCxxxxxx" picks imageAsCropped as its candidate, fails equals, and returns 0.
        if (s != null && s != methodName && !s.equals(methodName))
        {
          id = 0;
        }
        // A return of 0 means the name is not one of this class's methods.
        return id;
    }

    protected int getMaxPrototypeId()
    {
        return MAX_PROTOTYPE_ID;
    }

    protected void initPrototypeId(int id)
    {
        String s;
        int arity;
        switch (id) {
            // The arities 6, 4, 6, 0 and 4 match the minimum argument counts that the wrappers
            // check.
            case Id_constructor: arity=0; s="constructor"; break;
            case Id_imageAsCropped: arity=6; s="imageAsCropped"; break;
            case Id_cameraImageAsResized: arity=4; s="cameraImageAsResized"; break;
            case Id_cameraImageAsCropped: arity=6; s="cameraImageAsCropped"; break;
            case Id_example: arity=0; s="example"; break;
            case Id_imageAsResized: arity=4; s="imageAsResized"; break;
            // Ids this switch does not know go to the base class unchanged, and no method is
            // registered here for them.
            default: super.initPrototypeId(id); return;
        }
        initPrototypeMethod(CLASS_TAG, id, s, arity);
    }

    public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        // Functions created by other classes carry a different tag and are handed to the base
        // class.
        if (!f.hasTag(CLASS_TAG)) {
            return super.execIdCall(f, cx, scope, thisObj, args);
        }
        // thisObj may be a script object that inherits from the prototype. The loop climbs
        // getPrototype until it finds an ImageasresizedModulePrototype, or ends at null, in which
        // case the wrapper's cast fails and becomes a script error. The constructor case does not
        // use thisObj.
        while (thisObj != null && !(thisObj instanceof ImageasresizedModulePrototype))
            thisObj = thisObj.getPrototype();
        int methodId = f.methodId();
        switch (methodId) {
            case Id_constructor: return jsConstructor(scope, args);
            case Id_imageAsCropped: return imageAsCropped(cx, thisObj, args);
            case Id_cameraImageAsResized: return cameraImageAsResized(cx, thisObj, args);
            case Id_cameraImageAsCropped: return cameraImageAsCropped(cx, thisObj, args);
            case Id_example: return example(cx, thisObj, args);
            case Id_imageAsResized: return imageAsResized(cx, thisObj, args);
        }
        // This is reached only for an id that carries this tag but has no case above.
        throw new IllegalArgumentException(String.valueOf(methodId));
    }
    

    // IdScriptableObject Implement

    private static final int
            ISTART = 0,
            Id_exampleProp = 1;

    /**
     * Because ISTART is 0, the single instance id, exampleProp, is 1, and it is also the maximum.
     */
    public static final int MAX_INSTANCE_ID = (ISTART + 1);

    protected int getMaxInstanceId()
    {
        return MAX_INSTANCE_ID;
    }

    protected int findInstanceIdInfo(String s)
    {
        int id;

        // Interning lets the == comparison below match by identity, because string literals are
        // already interned.
        s = s.intern();
        id=0;
        if (s == "exampleProp") { id = Id_exampleProp; }

        // Returning zero marks the name as not an instance property. Otherwise the id is packed
        // with PERMANENT, which makes exampleProp undeletable.
        return (id == 0) ? id : instanceIdInfo(ScriptableObject.PERMANENT, id);
    }

    protected String getInstanceIdName(int id)
    {
        switch (id) {
            case Id_exampleProp: return "exampleProp";
        }

        throw new IllegalArgumentException(String.valueOf(id));
    }

    protected Object getInstanceIdValue(int id, Scriptable start)
    {
        ImageasresizedModulePrototype instance = this;

        // This is the same prototype-chain walk as in execIdCall. If no match is found, the value
        // is read through this prototype.
        while (start != null && !(start instanceof ImageasresizedModulePrototype))
            start = start.getPrototype();

        if (start instanceof ImageasresizedModulePrototype) {
            instance = (ImageasresizedModulePrototype) start;
        }

        switch (id) {
            case Id_exampleProp: return instance.getter_exampleProp();
        }

        throw new IllegalArgumentException(String.valueOf(id));
    }

    protected void setInstanceIdValue(int id, Scriptable start, Object value)
    {
        ImageasresizedModulePrototype instance = this;

        // This mirrors getInstanceIdValue, so reads and writes of exampleProp reach the same
        // instance.
        while (start != null && !(start instanceof ImageasresizedModulePrototype))
            start = start.getPrototype();

        if (start instanceof ImageasresizedModulePrototype) {
            instance = (ImageasresizedModulePrototype) start;
        }

        switch (id) {
            case Id_exampleProp:
                instance.setter_exampleProp(value);
                return;
        }

        throw new IllegalArgumentException(String.valueOf(id));
    }

    public String getClassName() {
            // The reported class name is the same string as CLASS_TAG.
            return "ImageasresizedModule";
        }

}

/*
 * Adds no behavior of its own; everything is inherited unchanged from TiRootActivity.
 */
package demo.ecthk.popapp;

import org.appcelerator.titanium.TiRootActivity;

public final class PopAppActivity extends TiRootActivity
{
}

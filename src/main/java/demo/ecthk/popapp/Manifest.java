/*
 * Exposes the C2D_MESSAGE permission name as a compile-time string constant.
 */
package demo.ecthk.popapp;

public final class Manifest {

public final static class permission {
    public static final String C2D_MESSAGE = "demo.ecthk.popapp.permission.C2D_MESSAGE";

}
}

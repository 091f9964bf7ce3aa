/*
 * Plain holder of surface, text, background and accent styles; every field starts null.
 */
package app.core;

public final class ConsentConfig {
    public SurfaceStyle surface;
    public ColorStyle text;
    public BackgroundStyle background;
    public ColorStyle accent;
}

package app.core;

/**
 * Mutable track metadata; every field is null until assigned.
 */
public final class TrackInfo2 {
   public String title;
   public String path;
   public String album;
   public String artist;
}

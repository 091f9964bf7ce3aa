package app.core;

/**
 * Mutable track metadata; every field is null until assigned. The preference adapter keeps its row kinds in it too:
 * the preference's class name, its layout and its widget layout; two of them with the same values are one kind.
 */
public final class TrackInfo2 {
   public String title;
   public String path;
   public String album;
   public String artist;
   public String name;
   public int groupId;
   public int itemIndex;

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof TrackInfo2)) {
         return false;
      }
      TrackInfo2 that = (TrackInfo2) other;
      return groupId == that.groupId && itemIndex == that.itemIndex && java.util.Objects.equals(name, that.name)
              && java.util.Objects.equals(title, that.title) && java.util.Objects.equals(path, that.path)
              && java.util.Objects.equals(album, that.album) && java.util.Objects.equals(artist, that.artist);
   }

   @Override
   public int hashCode() {
      return java.util.Objects.hash(name, groupId, itemIndex, title, path, album, artist);
   }
}

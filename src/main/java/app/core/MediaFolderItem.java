/*
 * Represents one folder of media as a list row: its File, a display name, a hidden flag, a count
 * and the list of MediaWrapper entries it holds. The constructor fills defaults from a bit mask.
 * equals and hashCode tie identity to the absolute path, the hidden flag and the list. The diff
 * callbacks reuse equals for identity but compare only the name for content, and getTotalDuration
 * sums the entries' lengths once, keeping the sum in cachedTotalDuration.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class MediaFolderItem implements DiffItem, MixItem {
   public final File file;
   public final String name;
   public boolean isHidden;
   public final int num;
   public final List dataList;
   // -1 until the total duration has been computed
   public long cachedTotalDuration;

   /**
    * Each set bit in defaultMask replaces the passed argument with a default: 4 gives isHidden
    * false, 8 gives num 0 and 16 gives an empty list, so mask 24 keeps isHidden but uses num 0 and
    * an empty list. A null dataList still fails after the mask is applied.
    */
   public MediaFolderItem(File file, String name, boolean isHidden, int num, List dataList, int defaultMask) {
      if((defaultMask & 4) != 0) {
         isHidden = false;
      }

      if((defaultMask & 8) != 0) {
         num = 0;
      }

      if((defaultMask & 16) != 0) {
         dataList = CollectionsKt.emptyList();
      }

      if(dataList == null) {
         Intrinsics.throwParameterIsNullNPE("dataList");
         throw null;
      } else {
         this.file = file;
         this.name = name;
         this.isHidden = isHidden;
         this.num = num;
         this.dataList = dataList;
         this.cachedTotalDuration = -1L;
      }
   }

   @Override
   public boolean areItemsTheSame(Object other) {
      return Intrinsics.areEqual(this, (MediaFolderItem)other);
   }

   @Override
   public boolean areContentsTheSame(Object other) {
      // Content equality looks only at the name; num is compared by neither this nor equals.
      return Intrinsics.areEqual(this.name, ((MediaFolderItem)other).name);
   }

   public final File getFile() {
      return this.file;
   }

   @Override
   public long getModifiedTime() {
      return this.file.lastModified();
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public int getMediaCount() {
      return this.dataList.size();
   }

   @Override
   public final long getTotalDuration() {
      // The sum is taken once: entries of length 1000 and 2500 cache 3500, and an empty list
      // caches 0. This method never resets the cache, so later changes inside dataList are not
      // reflected.
      long cached = this.cachedTotalDuration;
      if(cached != -1L) {
         return cached;
      } else {
         long total = 0L;

         long sum;
         for(Iterator iterator = this.dataList.iterator(); iterator.hasNext(); total = sum) {
            MediaWrapper media = (MediaWrapper)iterator.next();
            sum = total + media.getLength();
         }

         this.cachedTotalDuration = total;
         return total;
      }
   }

   public final int getNum() {
      return this.num;
   }

   @Override
   public int hashCode() {
      // Hashing only the list stays consistent with equals, because items that are equal must have
      // equal lists.
      return this.dataList.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if(!(other instanceof MediaFolderItem)) {
         return false;
      } else if(this == other) {
         return true;
      } else if(Intrinsics.areEqual(this.file.getAbsolutePath(), ((MediaFolderItem)other).file.getAbsolutePath()) && this.isHidden == ((MediaFolderItem)other).isHidden && Intrinsics.areEqual(this.dataList, ((MediaFolderItem)other).dataList)) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder("MediaFolderItem(file=")).append(this.file).append(", name=");
      builder.append(this.name);
      builder.append(", isHidden=");
      builder.append(this.isHidden);
      builder.append(", num=");
      builder.append(this.num);
      builder.append(", dataList=");
      builder.append(this.dataList);
      builder.append(')');
      return builder.toString();
   }
}

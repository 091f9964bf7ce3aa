/*
 * Holds one entry of a sheet list: title, icon and type numbers, an enabled flag, a label and a
 * Function0 action. The constructor fills defaults from a bit mask. equals, hashCode and toString
 * are built from title, icon, type, enable and action, leaving label out.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class SheetItemBean {
   public String label;
   public int title;
   public final int icon;
   public final int type;
   public boolean enable;
   public final Function0 action;

   /**
    * Mask bit 2 sets icon to 0, bit 4 sets type to 0 and bit 8 makes enable true; without bit 8,
    * enable starts false. For example, mask 6 zeroes icon and type and leaves enable false. label
    * is not set here.
    */
   public SheetItemBean(int title, int icon, int type, Function0 action, int defaultMask) {
      if((defaultMask & 2) != 0) {
         icon = 0;
      }

      if((defaultMask & 4) != 0) {
         type = 0;
      }

      // enable is only set when its default is requested through the mask
      boolean enable;
      if((defaultMask & 8) != 0) {
         enable = true;
      } else {
         enable = false;
      }

      this.title = title;
      this.icon = icon;
      this.type = type;
      this.enable = enable;
      this.action = action;
   }

   @Override
   public int hashCode() {
      int titleValue = this.title;
      int iconValue = this.icon;
      int typeValue = this.type;
      int enableHash;
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Because title and
      // enable can change, changing either alters the hash of an item already stored in a
      // hash-based collection.
      if(this.enable) {
         enableHash = 1231;
      } else {
         enableHash = 1237;
      }

      return (((titleValue * 31 + iconValue) * 31 + typeValue) * 31 + enableHash) * 31 + this.action.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      boolean same = true;
      if(this == other) {
         return true;
      } else if(!(other instanceof SheetItemBean)) {
         return false;
      } else {
         SheetItemBean item = (SheetItemBean)other;
         boolean result;
         // Fields are checked in the same order hashCode combines them, and the first mismatch
         // decides; action equality goes through Intrinsics.areEqual.
         if(this.title != item.title) {
            result = false;
         } else if(this.icon != item.icon) {
            result = false;
         } else if(this.type != item.type) {
            result = false;
         } else if(this.enable != item.enable) {
            result = false;
         } else if(!Intrinsics.areEqual(this.action, item.action)) {
            result = false;
         } else {
            result = same;
         }

         return result;
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder("SheetItemBean(title=")).append(this.title).append(", icon=");
      builder.append(this.icon);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", enable=");
      builder.append(this.enable);
      builder.append(", action=");
      builder.append(this.action);
      builder.append(')');
      return builder.toString();
   }
}

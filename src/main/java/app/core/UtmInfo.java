/*
 * Immutable record of install-referrer UTM fields plus the source they came from, with value
 * equality. The equals method checks from first and then the five UTM strings in a fixed order,
 * and hashCode folds the same six fields in the same order with multiplier 31.
 */
package app.core;

public final class UtmInfo {
   public final String utmCampaign;
   public final String utmTerm;
   public final String utmSource;
   public final String utmMedium;
   public final ReferrerSource from;
   public final String utmContent;

   public UtmInfo(ReferrerSource from, String utmSource, String utmMedium, String utmCampaign, String utmContent, String utmTerm) {
      this.from = from;
      this.utmSource = utmSource;
      this.utmMedium = utmMedium;
      this.utmCampaign = utmCampaign;
      this.utmContent = utmContent;
      this.utmTerm = utmTerm;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof UtmInfo)) {
         return false;
      } else {
         UtmInfo info = (UtmInfo)other;
         // The from field is compared by reference, so two UtmInfo objects match only when they
         // share the same from instance or both have it null.
         if(this.from != info.from) {
            return false;
         } else if(!Checks.areEqual(this.utmSource, info.utmSource)) {
            return false;
         } else if(!Checks.areEqual(this.utmMedium, info.utmMedium)) {
            return false;
         } else if(!Checks.areEqual(this.utmCampaign, info.utmCampaign)) {
            return false;
         } else if(!Checks.areEqual(this.utmContent, info.utmContent)) {
            return false;
         } else {
            return Checks.areEqual(this.utmTerm, info.utmTerm);
         }
      }
   }

   @Override
   public int hashCode() {
      // The from field is hashed directly and must be non-null here, although equals accepts a
      // null from.
      int result = this.from.hashCode() * 31;
      result = HashUtils.combine(this.utmSource, result, 31);
      // A null field adds 0 before the multiply. So with r as the result after utmSource and the
      // last four fields null, the hash comes out as r * 31 * 31 * 31, which is r * 29791.
      result = (result + (this.utmMedium == null ? 0 : this.utmMedium.hashCode())) * 31;
      result = (result + (this.utmCampaign == null ? 0 : this.utmCampaign.hashCode())) * 31;
      result = (result + (this.utmContent == null ? 0 : this.utmContent.hashCode())) * 31;
      return result + (this.utmTerm == null ? 0 : this.utmTerm.hashCode());
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The label reads UtmData, not UtmInfo. Each string is wrapped in single quotes, and a null
      // field prints as 'null'.
      builder.append("UtmData{from=");
      builder.append(this.from);
      builder.append(", utm_source='");
      builder.append(this.utmSource);
      builder.append('\'');
      builder.append(", utm_medium='");
      builder.append(this.utmMedium);
      builder.append('\'');
      builder.append(", utm_campaign='");
      builder.append(this.utmCampaign);
      builder.append('\'');
      builder.append(", utm_content='");
      builder.append(this.utmContent);
      builder.append('\'');
      builder.append(", utm_term='");
      builder.append(this.utmTerm);
      builder.append('\'');
      builder.append('}');
      return builder.toString();
   }
}

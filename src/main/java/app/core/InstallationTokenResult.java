/*
 * Holds an installation token and its expiration and creation timestamps as an immutable value,
 * comparing, hashing and printing all three fields.
 */
package app.core;

public final class InstallationTokenResult {
   public final String token;
   public final long tokenExpirationTimestamp;
   public final long tokenCreationTimestamp;

   public InstallationTokenResult(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
      this.token = token;
      this.tokenExpirationTimestamp = tokenExpirationTimestamp;
      this.tokenCreationTimestamp = tokenCreationTimestamp;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if(other == this) {
         equal = true;
      } else if(other instanceof InstallationTokenResult) {
         InstallationTokenResult result = (InstallationTokenResult)other;
         // token must be non-null on this side, since both equals and hashCode call methods on it.
         if(!this.token.equals(result.token) || this.tokenExpirationTimestamp != result.tokenExpirationTimestamp || this.tokenCreationTimestamp != result.tokenCreationTimestamp) {
            equal = false;
         }
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      int hash = this.token.hashCode();
      // Each stage XORs in a field and multiplies by 1000003. Each long is first folded as value ^
      // (value >>> 32), so its high bits also affect the hash.
      int result = (hash ^ 1000003) * 1000003;
      long expiration = this.tokenExpirationTimestamp;
      long mixed = (long)result ^ expiration ^ expiration >>> 32;
      result = (int)(mixed * 1000003L);
      long creation = this.tokenCreationTimestamp;
      return result ^ (int)(creation ^ creation >>> 32);
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("InstallationTokenResult{token=")).append(this.token);
      builder.append(", tokenExpirationTimestamp=");
      builder.append(this.tokenExpirationTimestamp);
      builder.append(", tokenCreationTimestamp=");
      builder.append(this.tokenCreationTimestamp);
      builder.append("}");
      return builder.toString();
   }
}

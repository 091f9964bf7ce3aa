/*
 * Immutable value object pairing a client type with Android client details, compared, hashed and
 * printed by those two fields. The equals and hashCode methods follow a value-type scheme: fields
 * are checked in declaration order, a null field matches only a null field, and each field hash is
 * folded in with the multiplier 1000003.
 */
package app.core;

public final class ClientInfo extends ClientInfoRequest {
   public final ClientType clientType;
   public final AndroidClientInfo androidClientInfo;

   public ClientInfo(ClientType clientType, AndroidClientInfo androidClientInfo) {
      this.clientType = clientType;
      this.androidClientInfo = androidClientInfo;
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(other instanceof ClientInfoRequest) {
         // The request is cast to ClientInfo to read both fields, so the comparison relies on any
         // ClientInfoRequest arriving here being a ClientInfo.
         ClientInfoRequest request = (ClientInfoRequest)other;
         ClientType clientType = this.clientType;
         if(clientType == null) {
            if(((ClientInfo)request).clientType != null) {
               return false;
            }
         } else if(!clientType.equals(((ClientInfo)request).clientType)) {
            return false;
         }

         AndroidClientInfo androidClientInfo = this.androidClientInfo;
         if(androidClientInfo == null) {
            if(((ClientInfo)request).androidClientInfo == null) {
               return true;
            }
         } else if(androidClientInfo.equals(((ClientInfo)request).androidClientInfo)) {
            return true;
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      ClientType clientType = this.clientType;
      int hash;
      if(clientType == null) {
         hash = 0;
      } else {
         hash = clientType.hashCode();
      }

      // Multiplication binds tighter than XOR, so the result is (clientTypeHash ^ 1000003) *
      // 1000003 ^ androidHash, with int overflow wrapping. With both fields null this is 1000003 *
      // 1000003, which wraps to -721379959.
      int prefix = hash ^ 1000003;
      AndroidClientInfo androidClientInfo = this.androidClientInfo;
      if(androidClientInfo != null) {
         hash = androidClientInfo.hashCode();
      } else {
         hash = 0;
      }

      return hash ^ prefix * 1000003;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ClientInfo{clientType=");
      builder.append(this.clientType);
      builder.append(", androidClientInfo=");
      builder.append(this.androidClientInfo);
      builder.append("}");
      return builder.toString();
   }
}

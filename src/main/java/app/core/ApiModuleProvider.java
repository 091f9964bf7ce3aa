/*
 * Supplies one dependency, chosen by kind, and builds it from the value of the wrapped provider.
 * That value's type must fit the kind, or the cast throws ClassCastException. Kinds 0 and 1 build
 * Retrofit services on a client made by a ClientFactory, each with an RxJava call adapter and a
 * Gson converter, against different base URLs. Kinds 2 and 3 wrap a DAO in a new view holder or
 * repository, and any other kind wraps a UserDataStore in a TaskRepository. Each call to get
 * builds a new object.
 */
package app.core;

import com.tordevio.larkplayer.data.remote.ApiService;
import com.tordevio.larkplayer.data.remote.ProtoBufApiService;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModuleProvider implements ValueProvider {
   public final AdvertisingIdProvider module;
   
   public final ValueProvider provider;
   
   public final int kind;
   
   public ApiModuleProvider(AdvertisingIdProvider module, ValueProvider provider, int kind) {
	this.kind = kind;
	  this.module = module;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
	  ValueProvider provider = this.provider;
	  switch(kind) {
         case 0:{
            ClientFactory clientFactory = (ClientFactory)provider.get();
            RetrofitBuilder builder = new RetrofitBuilder();
            builder.client(clientFactory.buildClient());
            // Kind 0 uses ApiService's fixed default URL. Kind 1 reads its base URL from
            // AppVersionUtils on each call.
            builder.baseUrl(ApiService.defaultUrl);
            RxJavaCallAdapterFactory adapterFactory = RxJavaCallAdapterFactory.create();
            // The call adapter lets service methods return RxJava types. The converter uses the
            // shared Gson instance from GsonHolder.
            builder.callAdapterFactories.add(adapterFactory);
            builder.addConverterFactory(GsonConverterFactory.create(GsonHolder.gson));
            ApiService apiService = (ApiService)builder.build().create(ApiService.class);
            Checks.checkNotNullWithMessage(apiService,
                "Cannot return null from a non-@Nullable @Provides method");
            return apiService;
         }	
         case 1:{
        ClientFactory clientFactory = (ClientFactory)provider.get();
        RetrofitBuilder builder = new RetrofitBuilder();
        builder.client(clientFactory.buildClient());
        builder.baseUrl(AppVersionUtils.getBaseUrl());
        RxJavaCallAdapterFactory adapterFactory = RxJavaCallAdapterFactory.create();
        builder.callAdapterFactories.add(adapterFactory);
        builder.addConverterFactory(GsonConverterFactory.create(GsonHolder.gson));
        ProtoBufApiService apiService = (ProtoBufApiService)builder.build().create(ProtoBufApiService.class);
        Checks.checkNotNullWithMessage(apiService,
                "Cannot return null from a non-@Nullable @Provides method");
        return apiService;
        }
		case 2:{
		MessageDao messageDao = (MessageDao)provider.get();
		return new MessageViewHolder(messageDao);
		}
		
		case 3:{
        LarkCoinDao larkCoinDao = (LarkCoinDao)provider.get();
        return new LarkCoinRepository(larkCoinDao);
				}
		// Every kind other than 0 to 3 lands here, so the provider must then yield a
		// UserDataStore.
		default:{
               UserDataStore userDataStore = (UserDataStore)provider.get();
               return new TaskRepository(userDataStore);
         }
      }
   }
}

/*
 * Provider that builds one of four values, selected by index. Index 0 builds a Retrofit
 * JsonApiService from the client factory the wrapped provider returns; every other index reads a
 * DAO from the UserDatabase that the wrapped provider returns. Each result is checked for null
 * before it is returned.
 */
package app.core;

import com.tordevio.larkplayer.data.remote.JsonApiService;
import com.tordevio.larkplayer.module.base.dao.UserDatabase;
import com.google.gson.Gson;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class ServiceProviderFactory implements ValueProvider{

    /**
     * Selects the switch branch in get; 0, 1 and 2 are distinct cases and any other value falls to
     * the default.
     */
    public final int index;
  public final AdvertisingIdProvider module;
  /**
   * Must return a ClientFactory when index is 0 and a UserDatabase for any other index, or the
   * casts in get fail.
   */
  public final ValueProvider provider;

  public ServiceProviderFactory(
          AdvertisingIdProvider module, ValueProvider provider, int index) {
      this.index = index;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
      switch (this.index) {
          // Each call builds a new Retrofit instance, using the shared base URL, a Gson converter
          // and an RxJava call adapter on the SchedulerProvider scheduler.
          case 0:
          var client = (ClientFactory) provider.get();
          // getClass() throws if module is null, so a missing module fails here.
          module.getClass();
          RetrofitBuilder builder = new RetrofitBuilder();
                  builder.client(client.buildClient());
                  builder.baseUrl(AppVersionUtils.getBaseUrl());
                  var gson = new Gson();
                  GsonAdapterFactory gsonAdapterFactory = new GsonAdapterFactory(gson);
                  builder.converterFactories.add(gsonAdapterFactory);
                  builder.addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(SchedulerProvider.getInstance().scheduler));
                  var retrofit = builder.build();
                  var api = (JsonApiService) retrofit.create(JsonApiService.class);
                  Intrinsics.checkNotNull(api,
                          "Cannot return null from a non-@Nullable @Provides method");
                  return api;
          case 1:
              var database = (UserDatabase) provider.get();
              module.getClass();
              var trackDao = database.getTrackDao();
              Intrinsics.checkNotNull(
                      trackDao,
                      "Cannot return null from a non-@Nullable @Provides method");
              return trackDao;
          case 2:
              database = (UserDatabase) provider.get();
              module.getClass();
              var taskDao = database.getLarkTaskDao();
              Intrinsics.checkNotNull(
                      taskDao,
                      "Cannot return null from a non-@Nullable @Provides method");
              return taskDao;
          // Any index other than 0, 1 or 2 returns the message DAO.
          default:
              database = (UserDatabase) provider.get();
              module.getClass();
              var messageDao = database.getMessageDao();
              Intrinsics.checkNotNull(
                      messageDao,
                      "Cannot return null from a non-@Nullable @Provides method");
              return messageDao;
      }
  }

}

package app.core;

public interface ConfigDefaults2 {
   RetryConfig defaults = createDefaults();

   static RetryConfig createDefaults() {
      RetryConfig config = new RetryConfig();
      config.initialDelay = 250000;
      config.maxDelay = 750000;
      config.maxRetries = 4;
      config.retryDelay = 250000;
      config.timeout = 50000000;
      config.multiplier = 2;
      return config;
   }
}

package app.core;

/** The shared configuration object that AppHelper3.getInstance creates on first use. */
public final class ConfigProvider5 {
    public static ConfigProvider5 instance;
}

package cn.tellanor.client.mobile.util.config;

/**
 * The mobile version's client settings. This program fetches none of them, so each stays at its default: the
 * detail page's game bar is off.
 */
public class AppCore {
    private static final AppCore INSTANCE = new AppCore();
    private final Config config = new Config();

    public static AppCore getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        boolean gameBarEnabled;

        public boolean isGameBarEnabled() {
            return gameBarEnabled;
        }
    }
}

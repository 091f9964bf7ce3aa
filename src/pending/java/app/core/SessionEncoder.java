package app.core;

import java.io.IOException;

import app.core.uf3;
import app.core.zj0;

/**
 * Writes a session report field by field under fixed key names, in declaration order.
 */
public final class SessionEncoder implements Encoder {

	public static final SessionEncoder INSTANCE = new SessionEncoder();
	public static final EncoderUtil SDK_VERSION_KEY = EncoderUtil.of("sdkVersion");
	public static final EncoderUtil GMP_APP_ID_KEY = EncoderUtil.of("gmpAppId");
	public static final EncoderUtil PLATFORM_KEY = EncoderUtil.of("platform");
	public static final EncoderUtil INSTALLATION_UUID_KEY = EncoderUtil.of("installationUuid");
	public static final EncoderUtil BUILD_VERSION_KEY = EncoderUtil.of("buildVersion");
	public static final EncoderUtil DISPLAY_VERSION_KEY = EncoderUtil.of("displayVersion");
	public static final EncoderUtil SESSION_KEY = EncoderUtil.of("session");
	public static final EncoderUtil NDK_PAYLOAD_KEY = EncoderUtil.of("ndkPayload");

	@Override
	public final void encode(Object value, Object context) throws IOException {
		zj0 report = (zj0) value;
		uf3 encoderContext = (uf3) context;

		// The value must be a SessionData, or the cast throws ClassCastException.
		SessionData data = (SessionData) report;

		String sdkVersion = data.sdkVersion;
		encoderContext.d(SDK_VERSION_KEY, sdkVersion);

		String gmpAppId = data.gmpAppId;
		encoderContext.d(GMP_APP_ID_KEY, gmpAppId);

		// The platform is written with a different context method than the other fields.
		encoderContext.b(PLATFORM_KEY, data.platform);

		encoderContext.d(INSTALLATION_UUID_KEY, data.installationUuid);

		encoderContext.d(BUILD_VERSION_KEY, data.buildVersion);

		encoderContext.d(DISPLAY_VERSION_KEY, data.displayVersion);

		encoderContext.d(SESSION_KEY, data.session);

		encoderContext.d(NDK_PAYLOAD_KEY, data.ndkPayload);
	}
}

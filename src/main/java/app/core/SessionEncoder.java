/*
 * Writes a crash report as eight named fields for Firebase's encoder framework; the shared
 * stateless INSTANCE casts the report to SessionData and adds each field under its descriptor's
 * name, in the order the descriptors are declared.
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoder;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

import app.core.CrashlyticsReport;

public final class SessionEncoder implements ObjectEncoder {

	public static final SessionEncoder INSTANCE = new SessionEncoder();
	/**
	 * Each descriptor's name becomes the key its value is written under, so renaming one changes
	 * the encoded output.
	 */
	public static final FieldDescriptor SDK_VERSION_KEY = FieldDescriptor.of("sdkVersion");
	public static final FieldDescriptor GMP_APP_ID_KEY = FieldDescriptor.of("gmpAppId");
	public static final FieldDescriptor PLATFORM_KEY = FieldDescriptor.of("platform");
	public static final FieldDescriptor INSTALLATION_UUID_KEY = FieldDescriptor.of("installationUuid");
	public static final FieldDescriptor BUILD_VERSION_KEY = FieldDescriptor.of("buildVersion");
	public static final FieldDescriptor DISPLAY_VERSION_KEY = FieldDescriptor.of("displayVersion");
	public static final FieldDescriptor SESSION_KEY = FieldDescriptor.of("session");
	public static final FieldDescriptor NDK_PAYLOAD_KEY = FieldDescriptor.of("ndkPayload");

	@Override
	public final void encode(Object value, Object context) throws IOException {
		CrashlyticsReport report = (CrashlyticsReport) value;
		com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;

		// A report of any other subtype fails here with a ClassCastException.
		SessionData data = (SessionData) report;

		String sdkVersion = data.sdkVersion;
		encoderContext.add(SDK_VERSION_KEY, sdkVersion);

		String gmpAppId = data.gmpAppId;
		encoderContext.add(GMP_APP_ID_KEY, gmpAppId);

		encoderContext.add(PLATFORM_KEY, data.platform);

		encoderContext.add(INSTALLATION_UUID_KEY, data.installationUuid);

		encoderContext.add(BUILD_VERSION_KEY, data.buildVersion);

		encoderContext.add(DISPLAY_VERSION_KEY, data.displayVersion);

		encoderContext.add(SESSION_KEY, data.session);

		encoderContext.add(NDK_PAYLOAD_KEY, data.ndkPayload);
	}
}

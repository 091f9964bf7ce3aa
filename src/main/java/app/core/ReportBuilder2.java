/*
 * Holds five untyped slots that different callers fill and read in different roles. As a builder,
 * setters write the slots and each build method checks the required ones, throwing
 * IllegalStateException that names every missing property. As a fragment TransitionCallback, the
 * five-argument View constructor supplies what endTransition finishes. With a Context in
 * contextHolder, getPackageInfo2 caches the app's PackageInfo in statusCode, which
 * verifyVersionCodes and verifySignatures compare against APK files; verifyVersionCodes also needs
 * a FlexibleDelegate in extraData to hold each manifest parser. A slot holding the wrong type
 * fails with ClassCastException when it is read.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.play.core.splitinstall.internal.zzbl;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ReportBuilder2 implements TransitionCallback {
   public Object contextHolder;
   public Object extraData;
   public Object sessionData;
   public Object statusCode;
   public Object typeName;

   public ReportBuilder2(Object sessionData, Object typeName, Object contextHolder, Object extraData, Object statusCode) {
      this.sessionData = sessionData;
      this.typeName = typeName;
      this.contextHolder = contextHolder;
      this.extraData = extraData;
      this.statusCode = statusCode;
   }

   /**
    * Copies an existing SessionEvent into the slots, so a modified copy can be built with
    * buildSessionEvent.
    */
   public ReportBuilder2(SessionEvent event) {
      this.sessionData = event.timestamp;
      this.typeName = event.type;
      this.contextHolder = event.app;
      this.extraData = event.device;
      this.statusCode = event.log;
   }

   /**
    * Copies an existing AppData in the slot order that buildExecution reads back.
    */
   public ReportBuilder2(AppData application) {
      this.sessionData = application.execution;
      this.typeName = application.attributes;
      this.contextHolder = application.keys;
      this.extraData = application.background;
      this.statusCode = application.uiOrientation;
   }

   /**
    * Each crypto constructor fills exactly one slot and leaves the rest null; the slot used
    * differs for a Signature, a Cipher or a Mac.
    */
   public ReportBuilder2(java.security.Signature signature) {
      this.sessionData = signature;
      this.typeName = null;
      this.contextHolder = null;
      this.extraData = null;
      this.statusCode = null;
   }

   public ReportBuilder2(Cipher cipher) {
      this.sessionData = null;
      this.typeName = cipher;
      this.contextHolder = null;
      this.extraData = null;
      this.statusCode = null;
   }

   public ReportBuilder2(Mac mac) {
      this.sessionData = null;
      this.typeName = null;
      this.contextHolder = mac;
      this.extraData = null;
      this.statusCode = null;
   }

   /**
    * Slot mapping for endTransition: view to sessionData, container to typeName, animation info to
    * contextHolder, operation to extraData, controller to statusCode.
    */
   public ReportBuilder2(View view, ViewGroup container, Object animationInfo, Object controller, androidx.fragment.app.SpecialEffectsController.Operation operation) {
      this.statusCode = controller;
      this.sessionData = view;
      this.typeName = container;
      this.contextHolder = animationInfo;
      this.extraData = operation;
   }

   public ReportBuilder2() {
   }

   /** An authentication result: the crypto object that it unlocked and how the user authenticated. */
   public Object result;
   public int code;

   public ReportBuilder2(Object result, int code) {
      this.result = result;
      this.code = code;
   }

   @Override
   public final void endTransition() {
      ((View)this.sessionData).clearAnimation();
      ((ViewGroup)this.typeName).endViewTransition((View)this.sessionData);
      // Runs after the animation is cleared and the container's view transition has ended,
      // completing the effect held in contextHolder.
      androidx.fragment.app.DefaultSpecialEffectsControllerAccess.completeAnimationEffect(this.contextHolder);
      if (Log.isLoggable("FragmentManager", 2)) {
         Objects.toString((androidx.fragment.app.SpecialEffectsController.Operation)this.extraData);
      }
   }

   public final SessionEvent buildSessionEvent() {
      // Each absent required slot appends its property name; e.g. null sessionData and typeName
      // give " timestamp type" and the message "Missing required properties: timestamp type".
      // statusCode is optional here and may pass through as null.
      String missing = "";
      if (this.sessionData == null) {
         missing = " timestamp";
      }

      String updated = missing;
      if (this.typeName == null) {
         updated = missing.concat(" type");
      }

      missing = updated;
      if (this.contextHolder == null) {
         missing = HashUtils.concat(updated, " app");
      }

      if (this.extraData == null) {
         missing = HashUtils.concat(missing, " device");
      }

      if (missing.isEmpty()) {
         return new SessionEvent((Long)this.sessionData, (String)this.typeName, (AppData)this.contextHolder, (DeviceState)this.extraData, (LogSection)this.statusCode);
      } else {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      }
   }

   public final AppData buildExecution() {
      // Only execution (sessionData) and uiOrientation (statusCode) are required; the two
      // ApplicationInfo2 slots and the Boolean may be null.
      String missing = "";
      if (this.sessionData == null) {
         missing = " execution";
      }

      String updated = missing;
      if (this.statusCode == null) {
         updated = missing.concat(" uiOrientation");
      }

      if (updated.isEmpty()) {
         return new AppData((CrashReportBase)this.sessionData, (ApplicationInfo2)this.typeName, (ApplicationInfo2)this.contextHolder, (Boolean)this.extraData, (Integer)this.statusCode);
      } else {
         throw new IllegalStateException("Missing required properties:".concat(updated));
      }
   }

   public final ExecutionData buildSignal() {
      // Only signal (extraData) and binaries (statusCode) are required; the other three slots may
      // be null.
      String missing = "";
      if (this.extraData == null) {
         missing = " signal";
      }

      String updated = missing;
      if (this.statusCode == null) {
         updated = missing.concat(" binaries");
      }

      if (updated.isEmpty()) {
         return new ExecutionData((ApplicationInfo2)this.sessionData, (AbstractError)this.typeName, (AppExitInfo)this.contextHolder, (SignalInfo)this.extraData, (ApplicationInfo2)this.statusCode);
      } else {
         throw new IllegalStateException("Missing required properties:".concat(updated));
      }
   }

   public final ExceptionInfo buildFrames() {
      // Requires type, frames and overflowCount; typeName and extraData may stay null.
      String missing = "";
      if (this.sessionData == null) {
         missing = " type";
      }

      String updated = missing;
      if (this.contextHolder == null) {
         updated = missing.concat(" frames");
      }

      missing = updated;
      if (this.statusCode == null) {
         missing = HashUtils.concat(updated, " overflowCount");
      }

      if (missing.isEmpty()) {
         return new ExceptionInfo((String)this.sessionData, (String)this.typeName, (ApplicationInfo2)this.contextHolder, (AbstractError)this.extraData, (Integer)this.statusCode);
      } else {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      }
   }

   public final FrameInfo buildFrameSymbol() {
      // Checks pc, symbol, offset and importance; contextHolder is optional and is passed as a
      // String.
      String missing = "";
      if (this.sessionData == null) {
         missing = " pc";
      }

      String updated = missing;
      if (this.typeName == null) {
         updated = missing.concat(" symbol");
      }

      missing = updated;
      if (this.extraData == null) {
         missing = HashUtils.concat(updated, " offset");
      }

      updated = missing;
      if (this.statusCode == null) {
         updated = HashUtils.concat(missing, " importance");
      }

      if (updated.isEmpty()) {
         return new FrameInfo((Long)this.sessionData, (String)this.typeName, (String)this.contextHolder, (Long)this.extraData, (Integer)this.statusCode);
      } else {
         throw new IllegalStateException("Missing required properties:".concat(updated));
      }
   }

   public final boolean verifyVersionCodes(File[] files) throws IOException, XmlPullParserException {
      PackageInfo info = this.getPackageInfo2();
      long installedVersion;
      // API 28 and later report the full 64-bit version code; older releases report only the int
      // versionCode.
      if (Build.VERSION.SDK_INT >= 28) {
         installedVersion = info.getLongVersionCode();
      } else {
         installedVersion = (long)info.versionCode;
      }

      Object instance;
      try {
         // AssetManager's no-argument constructor is reached by reflection; any failure there is
         // rethrown as zzbl with the class name.
         Constructor<AssetManager> constructor = AssetManager.class.getDeclaredConstructor();
         if (!constructor.isAccessible()) {
            constructor.setAccessible(true);
         }
         instance = constructor.newInstance();
      } catch (Exception e) {
         throw new zzbl(String.format("Failed to invoke default constructor on class %s", AssetManager.class.getName()), e);
      }

      AssetManager manager = (AssetManager)instance;
      try {
      // Files are checked from last to first, each through the same AssetManager, which the outer
      // finally closes even on an early return or exception.
      int index = files.length;
      while (--index >= 0) {
         FlexibleDelegate delegate = (FlexibleDelegate)this.extraData;
         File file = files[index];
         // adds the APK to the asset manager and opens its manifest
         delegate.second = manager.openXmlResourceParser(((Integer)ReflectUtils.invokeMethod(manager, "addAssetPath", Integer.class, String.class, file.getPath())).intValue(), "AndroidManifest.xml");
         // The parser is read back from the delegate, and a null parser stops the check with an
         // XmlPullParserException.
         FlexibleDelegate parserHolder = (FlexibleDelegate)this.extraData;
         if (parserHolder.second == null) {
            throw new XmlPullParserException("Manifest file needs to be loaded before parsing.");
         }

         try {
         while (true) {
            // Skips events that are not tags; the first start tag must be manifest, and reaching
            // the end of the document or any other first tag throws.
            int event = ((XmlPullParser)parserHolder.second).next();
            if (event != XmlPullParser.START_TAG) {
               if (event != XmlPullParser.END_DOCUMENT) {
                  continue;
               }
            } else if (((XmlPullParser)parserHolder.second).getName().equals("manifest")) {
               String versionCode = ((XmlPullParser)parserHolder.second).getAttributeValue("http://schemas.android.com/apk/res/android", "versionCode");
               String versionCodeMajor = ((XmlPullParser)parserHolder.second).getAttributeValue("http://schemas.android.com/apk/res/android", "versionCodeMajor");
               if (versionCode == null) {
                  throw new XmlPullParserException("Manifest entry doesn't contain 'versionCode' attribute.");
               }

               int minor;
               try {
                  minor = Integer.parseInt(versionCode);
               } catch (NumberFormatException e) {
                  throw new XmlPullParserException(String.format("Couldn't parse versionCode to int: %s", e.getMessage()));
               }

               long apkVersion;
               try {
                  // Without versionCodeMajor the value is versionCode itself; with it, major fills
                  // the high 32 bits and minor the low 32, e.g. major 1 and minor 5 give
                  // 4294967301.
                  apkVersion = versionCodeMajor == null ? minor : minor & 0xffffffffL | (long)Integer.parseInt(versionCodeMajor) << 32;
               } catch (NumberFormatException e) {
                  throw new XmlPullParserException(String.format("Couldn't parse versionCodeMajor to int: %s", e.getMessage()));
               }

               // One mismatching APK ends the check with false; its parser is still closed by the
               // finally below.
               if (installedVersion != apkVersion) {
                  return false;
               }
               break;
            }

            throw new XmlPullParserException("Couldn't find manifest entry at top-level.");
         }
         } finally {
            ((XmlResourceParser)parserHolder.second).close();
         }
      }

      // Reached only when every file matched, which includes an empty array.
      return true;
      } finally {
         manager.close();
      }
   }

   public final boolean verifySignatures(File[] files) {
      PackageInfo info = this.getPackageInfo2();
      List<X509Certificate> installed = null;
      // Turns each installed signature into an X509 certificate; a missing PackageInfo leaves the
      // list null, and the method then returns false.
      if (info != null && info.signatures != null) {
         ArrayList<X509Certificate> certificates = new ArrayList<>();
         for (Signature signature : info.signatures) {
            X509Certificate certificate = null;
            try {
               certificate = (X509Certificate)CertificateFactory.getInstance("X509").generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
            } catch (CertificateException e) {
               // unreadable signatures are skipped
            }

            if (certificate != null) {
               certificates.add(certificate);
            }
         }

         installed = certificates;
      }

      // With no usable installed certificate, the result is false before any file is read.
      if (installed != null && !installed.isEmpty()) {
         int index = files.length;
         while (--index >= 0) {
            File file = files[index];
            try {
               X509Certificate[][] chains = CoroutineCompletion.readCertificateChains(file.getAbsolutePath());
               // A file passes only if it yields a non-empty first chain and each installed
               // certificate equals the leaf (chain[0]) of some chain.
               if (chains != null && chains.length != 0 && chains[0].length != 0 && !installed.isEmpty()) {
                  nextCertificate:
                  for (X509Certificate certificate : installed) {
                     for (X509Certificate[] chain : chains) {
                        if (chain[0].equals(certificate)) {
                           continue nextCertificate;
                        }
                     }

                     return false;
                  }

                  // Only a passing file continues; a null or empty result, a missing leaf or an
                  // exception all fall through to return false.
                  continue;
               }
            } catch (Exception e) {
               // any failure while reading the APK counts as a mismatch
            }

            return false;
         }

         // Every file passed; an empty files array also yields true here.
         return true;
      } else {
         return false;
      }
   }

   public final PackageInfo getPackageInfo2() {
      // Caches the PackageInfo in statusCode so later calls skip the lookup; on
      // NameNotFoundException nothing is cached, and the next call tries again.
      if (this.statusCode == null) {
         try {
            // 64 = PackageManager.GET_SIGNATURES
            this.statusCode = ((Context)this.contextHolder).getPackageManager().getPackageInfo(((Context)this.contextHolder).getPackageName(), 64);
         } catch (PackageManager.NameNotFoundException e) {
            return null;
         }
      }

      return (PackageInfo)this.statusCode;
   }

   public final void setAppInfo(AbstractError value) {
      this.extraData = value;
   }

   public final void setAuxData(ApplicationInfo2 value) {
      this.typeName = value;
   }

   /**
    * Required by buildSignal, so null is rejected at once with a NullPointerException.
    */
   public final void setBinaries(ApplicationInfo2 value) {
      if (value == null) {
         throw new NullPointerException("Null binaries");
      } else {
         this.statusCode = value;
      }
   }

   /**
    * setCount, setOrientation and setOverflowCount all box into statusCode, which buildExecution,
    * buildFrames and buildFrameSymbol read as an Integer.
    */
   public final void setCount(int value) {
      this.statusCode = value;
   }

   public final void setDevice(DeviceState value) {
      this.extraData = value;
   }

   /**
    * Fills contextHolder, the AppData that buildSessionEvent requires as app.
    */
   public final void setExecutionData(AppData value) {
      this.contextHolder = value;
   }

   public final void setFlag(Boolean value) {
      this.extraData = value;
   }

   public final void setFrameData(ExceptionInfo value) {
      this.typeName = value;
   }

   public final void setFrameList(ApplicationInfo2 value) {
      this.contextHolder = value;
   }

   /**
    * Rejects null because buildFrames requires frames in contextHolder.
    */
   public final void setFrames(ApplicationInfo2 value) {
      if (value == null) {
         throw new NullPointerException("Null frames");
      } else {
         this.contextHolder = value;
      }
   }

   /**
    * Stores into statusCode, which buildSessionEvent reads as its optional LogSection.
    */
   public final void setImportance(LogSection value) {
      this.statusCode = value;
   }

   public final void setLoadState(AppExitInfo value) {
      this.contextHolder = value;
   }

   /**
    * Writes sessionData, the type String of buildFrames; a null value is rejected with the message
    * "Null type".
    */
   public final void setName(String value) {
      if (value != null) {
         this.sessionData = value;
      } else {
         throw new NullPointerException("Null type");
      }
   }

   /**
    * Boxes into extraData, the Long offset read by buildFrameSymbol.
    */
   public final void setOffset(long value) {
      this.extraData = value;
   }

   public final void setOrientation(int value) {
      this.statusCode = value;
   }

   public final void setOverflowCount(int value) {
      this.statusCode = value;
   }

   /**
    * Boxes into sessionData, the Long pc read by buildFrameSymbol.
    */
   public final void setPc(long value) {
      this.sessionData = value;
   }

   public final void setSessionData(ApplicationInfo2 value) {
      this.sessionData = value;
   }

   public final void setSignal(ExecutionData value) {
      this.sessionData = value;
   }

   public final void setSignalData(SignalInfo value) {
      this.extraData = value;
   }

   /**
    * Writes typeName, the symbol that buildFrameSymbol requires; unlike setSymbolName, it rejects
    * null.
    */
   public final void setSymbol(String value) {
      if (value != null) {
         this.typeName = value;
      } else {
         throw new NullPointerException("Null symbol");
      }
   }

   public final void setSymbolName(String value) {
      this.typeName = value;
   }

   /**
    * Writes contextHolder, which buildFrameSymbol passes on as an optional String.
    */
   public final void setTag(String value) {
      this.contextHolder = value;
   }

   /**
    * Boxes into sessionData, the Long timestamp that buildSessionEvent requires.
    */
   public final void setTimestamp(long value) {
      this.sessionData = value;
   }

   /**
    * Writes typeName for buildSessionEvent and rejects null, since type is required there.
    */
   public final void setType(String value) {
      if (value != null) {
         this.typeName = value;
      } else {
         throw new NullPointerException("Null type");
      }
   }
}

/*
 * Parses width and height from free-form resolution strings. Also runs a caller-supplied action
 * against a MediaMetadataRetriever whose data source is a readable file path or, failing that, a
 * content URI. Both methods return null instead of throwing: parse failures are reported or
 * printed, and retriever errors go to an optional callback.
 */
package app.core;

import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ResolutionParser {
    public static final Pattern RESOLUTION_PATTERN;
    static {
        // Possessive quantifiers match the whole string as digits, at least one non-digit
        // separator, then digits, with optional outer spaces. '1920x1080' and ' 1280 - 720 '
        // match; '1920x1080p' does not.
        Pattern pattern2 = Pattern.compile("^\\s*+(\\d++)\\D++(\\d++)\\s*+$");
        RESOLUTION_PATTERN = pattern2;
    }

    /**
     * 解析视频分辨率字符串，返回宽高整数对
     * 支持格式: "1920x1080", "720*1280", "1280-720" 等
     *
     * @param resolutionStr 分辨率字符串
     * @return 宽高对 (Pair<宽度, 高度>)，解析失败返回 null
     */
    public static Pair2 parseResolution(String resolutionStr) {
        if (resolutionStr == null || StringUtils.isBlank(resolutionStr)) {
            return null;
        }

        Matcher matcher = RESOLUTION_PATTERN.matcher(resolutionStr);
        if (!matcher.find() || matcher.groupCount() < 2) {
            // Only non-blank strings that fail the pattern are reported; null or blank input
            // returns null without a report.
            SystemUtils.reportCaughtException(new IllegalStateException("resolution Pattern match failed: " + resolutionStr));
            return null;
        }

        try {
            String groupValue1 = matcher.group(1);
            Integer num = groupValue1 != null ? Integer.parseInt(groupValue1) : null;
            String groupValue2 = matcher.group(2);
            Integer num2 = groupValue2 != null ? Integer.parseInt(groupValue2) : null;
            // Numbers too large for int throw NumberFormatException and give null, and a zero side
            // such as '0x720' also gives null.
            if (num != null && num2 != null && num.intValue() > 0 && num2.intValue() > 0) {
                return new Pair2(num, num2);
            }
            return null;
        } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
            return null;
        }
    }

    /**
     * 使用 MediaMetadataRetriever 从多种来源获取数据并执行操作，自动管理资源释放 先尝试使用
     * setDataSource(path)，如果文件不可读则尝试使用 ContentResolver 打开文件描述符
     *
     * @param retriever MediaMetadataRetriever 实例
     * @param path 文件路径
     * @param uri 文件 URI（可以为 null）
     * @param block 要执行的操作
     * @param onError 出错时的回调（可以为 null）
     * @return 返回操作的结果，如果操作抛出异常或没有可用的来源则返回 null
     */
    public static Object withMetadataRetriever(
            MediaMetadataRetriever retriever, String path, Uri uri, NoArgFunction block, OneArgFunction onError) {
        Exception error;
        try {
            File file = new File(path);
            if (file.exists() && file.canRead()) {
                retriever.setDataSource(path);
                return block.invoke();
            }
            if (uri == null) {
                return null;
            }
            // Read-only descriptor from the application content resolver. It is closed right after
            // setDataSource and before block runs, and it is also closed when setDataSource
            // throws.
            AssetFileDescriptor descriptor = AppGlobals.appContext.getContentResolver().openAssetFileDescriptor(uri, "r", null);
            if (descriptor != null) {
                try {
                    retriever.setDataSource(descriptor.getFileDescriptor());
                } catch (Throwable throwable) {
                    CoreUtils.closeFinally(descriptor, throwable);
                    throw throwable;
                }
                CoreUtils.closeFinally(descriptor, null);
            }
            return block.invoke();
        } catch (Exception exception) {
            error = exception;
        }

        if (onError != null) {
            onError.invoke(error);
        }
        return null;
    }
}

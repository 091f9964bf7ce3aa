package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Storage locations, and the rules that tell a removable storage mount from a system one. */
public final class StoragePaths {
    /** The primary shared storage. */
    public static final String DEFAULT_PATH = Environment.getExternalStorageDirectory().getPath();
    public static final String rootPath = DEFAULT_PATH;

    /** File systems that never hold user media. */
    public static final String[] MOUNT_POINTAS_FSTYPE_BLACKLIST = {"tmpfs"};
    /** Mount points that only mirror or guard other storage. */
    public static final String[] MOUNT_POINT_BLACKLIST = {
        "/mnt/secure", "/mnt/shell", "/mnt/asec", "/mnt/obb", "/mnt/media_rw/extSdCard", "/mnt/media_rw/sdcard", "/storage/emulated"
    };
    /** Devices of removable storage. */
    public static final String[] DEV_MOUNT_STRING = {"/dev/block/vold", "/dev/fuse", "/mnt/media_rw"};
    /** File systems of removable storage. */
    public static final String[] MOUNT_POINT_AS_LOCAISATION_WHITELIST = {
        "vfat", "exfat", "sdcardfs", "fuse", "ntfs", "fat32", "ext3", "ext4", "esdfs"
    };
    /** Mount point prefixes of removable storage. */
    public static final String[] DEV_LOCATION_STRING = {"/mnt", "/Removable", "/storage"};
    /** Other names of the primary storage, dropped when it is listed under its own name. */
    public static final List<String> filteredFolders = Arrays.asList(
        "/sdcard", "/mnt/sdcard", "/storage/sdcard0", "/storage/self/primary", "/mnt/user/0/primary"
    );
    /** Where the app keeps the images it saves, such as playlist covers. */
    public static final String imageDirectory = DEFAULT_PATH + "/" + Environment.DIRECTORY_PICTURES;

    private StoragePaths() {
    }

    /** The roots of every shared storage volume the app can write to, the primary one first. */
    public static List<String> getExternalVolumePaths() {
        ArrayList<String> paths = new ArrayList<>();
        File[] dirs = LarkPlayerApplication.instance.getExternalFilesDirs(null);
        if (dirs == null) {
            return paths;
        }
        for (File dir : dirs) {
            if (dir == null) {
                continue;
            }
            String path = dir.getAbsolutePath();
            int index = path.indexOf("/Android/data/");
            if (index > 0) {
                paths.add(path.substring(0, index));
            }
        }
        return paths;
    }

    /** The root of the storage volume that holds the uri's file, or the primary storage. */
    public static String getStorageRoot(Uri uri, Context context) {
        String path = uri == null ? null : uri.getPath();
        if (path != null) {
            for (String root : getExternalVolumePaths()) {
                if (path.startsWith(root)) {
                    return root;
                }
            }
        }
        return DEFAULT_PATH;
    }
}

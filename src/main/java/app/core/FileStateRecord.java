/*
 * Holds four numbers describing a file's state and saves them as a 24-byte binary file. The write
 * order is version, flags, createdTime, fileSize, and read expects the same order. Equality and
 * hashing cover all four fields.
 */
package app.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileStateRecord {
    public final long createdTime;
    public final long fileSize;
    public final int version;

    public final int flags;

    public FileStateRecord(int version, long createdTime, int flags, long fileSize) {
        this.version = version;
        this.flags = flags;
        this.createdTime = createdTime;
        this.fileSize = fileSize;
    }

    /**
     * The second int read is flags, passed in the constructor's third position. A file shorter
     * than 24 bytes makes the reads throw EOFException.
     */
    public static FileStateRecord read(File file) throws IOException {
        try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file))) {
            int readInt = dataInputStream.readInt();
            int readInt2 = dataInputStream.readInt();
            return new FileStateRecord(readInt, dataInputStream.readLong(), readInt2, dataInputStream.readLong());
        }
    }

    public final void write(File file) throws IOException {
        // Any existing file is deleted before the new bytes are written.
        file.delete();
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file))) {
            dataOutputStream.writeInt(this.version);
            dataOutputStream.writeInt(this.flags);
            dataOutputStream.writeLong(this.createdTime);
            dataOutputStream.writeLong(this.fileSize);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (!(obj instanceof FileStateRecord)) {
            return false;
            }
            FileStateRecord record = (FileStateRecord) obj;
            if (this.flags == record.flags && this.createdTime == record.createdTime && this.version == record.version && this.fileSize == record.fileSize) {
            return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.flags), Long.valueOf(this.createdTime), Integer.valueOf(this.version), Long.valueOf(this.fileSize));
    }
}

/*
 * Collects settings for a DeletePermanentlyDialog through setters and creates the dialog with
 * build. Callers set the title, message, content, icon and position source, and may replace the
 * default icon resource. useVideoType switches the type from its "music" default. build passes
 * every field positionally to the dialog constructor. equals, hashCode and toString cover all ten
 * fields, so two builders with the same settings compare equal and hash alike.
 */
package app.core;

import android.os.Parcelable;

import com.tordevio.larkplayer.gui.dialogs.DeletePermanentlyDialog;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class DeleteDialogBuilder {
    public String content;
    public String title;
    public String message;
    public Object iconObject;
    /**
     * bgColor, subContent and isUnknown are final and fixed in the constructor, so every built
     * dialog gets null, null and false for them.
     */
    public final Integer bgColor;
    public int defaultIconRes;
    public final String subContent;
    public String positionSource;
    public final boolean isUnknown;
    public String type;

    public DeleteDialogBuilder() {
        // Until setDefaultIconRes is called, the icon resource is the default video cover
        // drawable, whatever the type.
        this.defaultIconRes = R.drawable.ic_default_video_cover;
        this.bgColor = null;
        this.subContent = null;
        this.isUnknown = false;
        this.type = "music";
    }

    public DeletePermanentlyDialog build() {
        // The argument order must match the dialog constructor: icon resource, background color,
        // icon object, title, message, content, sub-content, position source, type, then the
        // unknown flag.
        return new DeletePermanentlyDialog(this.defaultIconRes, this.bgColor, this.iconObject, this.title, this.message, this.content, this.subContent, this.positionSource, this.type, this.isUnknown);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteDialogBuilder)) {
            return false;
        }
        DeleteDialogBuilder other = (DeleteDialogBuilder) obj;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        // Icon objects compare with their own equals, so a Parcelable that does not override it
        // only matches itself.
        if (!Intrinsics.areEqual(this.iconObject, other.iconObject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bgColor, other.bgColor)) {
            return false;
        }
        if (this.defaultIconRes != other.defaultIconRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, other.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subContent, other.subContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positionSource, other.positionSource)) {
            return false;
        }
        if (this.isUnknown != other.isUnknown) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        return true;
    }

    public void setContent(String str) {
        this.content = str;
    }

    public void setDefaultIconRes(int defaultIconRes) {
        this.defaultIconRes = defaultIconRes;
    }

    public void setIconObject(Parcelable parcelable) {
        this.iconObject = parcelable;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void setPositionSource(String str) {
        this.positionSource = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals using the usual multiply-by-31 chain. A
        // null field adds 0, and isUnknown adds 1231 or 1237, as Boolean.hashCode does.
        String title = this.title;
        int result = (title == null ? 0 : title.hashCode()) * 31;
        String message = this.message;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        Object iconObject = this.iconObject;
        result = (result + (iconObject == null ? 0 : iconObject.hashCode())) * 31;
        Integer bgColor = this.bgColor;
        result = ((result + (bgColor == null ? 0 : bgColor.hashCode())) * 31 + this.defaultIconRes) * 31;
        String content = this.content;
        result = (result + (content == null ? 0 : content.hashCode())) * 31;
        String subContent = this.subContent;
        result = (result + (subContent == null ? 0 : subContent.hashCode())) * 31;
        String positionSource = this.positionSource;
        result = ((result + (positionSource == null ? 0 : positionSource.hashCode())) * 31 + (this.isUnknown ? 1231 : 1237)) * 31;
        String type = this.type;
        return result + (type != null ? type.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Builder(title=");
        builder.append(this.title);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", iconObject=");
        builder.append(this.iconObject);
        builder.append(", bgColor=");
        builder.append(this.bgColor);
        builder.append(", defaultIconRes=");
        builder.append(this.defaultIconRes);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", subContent=");
        builder.append(this.subContent);
        builder.append(", positionSource=");
        builder.append(this.positionSource);
        builder.append(", isUnKnow=");
        builder.append(this.isUnknown);
        builder.append(", type=");
        // The type and the closing ')' are passed to HashUtils.appendAndClose to end the text.
        return HashUtils.appendAndClose(builder, this.type, ')');
    }

    /**
     * Switches the type from the constructor's "music" to "video"; nothing in this class switches
     * it back.
     */
    public void useVideoType() {
        this.type = "video";
    }
}

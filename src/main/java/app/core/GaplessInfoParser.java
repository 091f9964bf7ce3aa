package app.core;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.InternalFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoParser {
  /**
   * Skips a leading space and the first 8-hex-digit field. Groups 1 and 2 capture delay and
   * padding. For example, " 00000000 00000210 00000A5C" gives delay 528 and padding 2652.
   */
  public static final Pattern gaplessPattern = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
  /**
   * -1 means no frame has parsed yet.
   */
  public int encoderDelay = -1;
  public int encoderPadding = -1;

  /**
   * Parses the given metadata, and updates encoder delay and padding values. Entries are checked
   * in the order they appear, and the first iTunSMPB CommentFrame or InternalFrame that parses
   * is used.
   *
   * @param metadata <t>Metadata</t> containing iTunes gapless metadata
   */
  public final void parseMetadata(Metadata metadata) {
    for (int i = 0; i < metadata.length(); i++) {
      Metadata.Entry entry = metadata.get(i);
      if (entry instanceof CommentFrame) {
        CommentFrame commentFrame = (CommentFrame) entry;
        if ("iTunSMPB".equals(commentFrame.description) && parseGaplessInfo(commentFrame.text)) {
          return;
        }
      } else if (entry instanceof InternalFrame) {
        InternalFrame internalFrame = (InternalFrame) entry;
        if ("com.apple.iTunes".equals(internalFrame.domain)
            && "iTunSMPB".equals(internalFrame.description)
            && parseGaplessInfo(internalFrame.text)) {
          return;
        }
      }
    }
  }

  /**
   * Parses encoder delay and padding from an iTunSMPB value.
   *
   * @param gaplessInfoHolder Text of the iTunSMPB frame
   * @return Whether the relevant fields were found
   */
  public final boolean parseGaplessInfo(String gaplessInfoHolder) {
    Matcher matcher = gaplessPattern.matcher(gaplessInfoHolder);
    // find() with the ^ anchor needs the match at the start but allows trailing text.
    if (matcher.find()) {
      try {
        // Eight hex digits can exceed Integer.MAX_VALUE. parseInt then throws, and the entry is
        // rejected.
        int encoderDelayCandidate = Integer.parseInt(matcher.group(1), 16);
        int encoderPaddingCandidate = Integer.parseInt(matcher.group(2), 16);
        // An all-zero pair counts as absent, so earlier values stay and later entries are still
        // tried.
        if (encoderDelayCandidate > 0 || encoderPaddingCandidate > 0) {
          this.encoderDelay = encoderDelayCandidate;
          this.encoderPadding = encoderPaddingCandidate;
          return true;
        }
      } catch (NumberFormatException ignored) {
      }
    }
    return false;
  }
}

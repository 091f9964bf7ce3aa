/*
 * Decodes a 32-bit MPEG audio frame header into version, layer, sample rate, bitrate, channel
 * count, samples per frame and frame length in bytes. parseHeader first asks MpegAudioTables to
 * vet the header, then rejects reserved field values before any field is written, so a false
 * return leaves the previous values intact. Layer name, sample rate, bitrate and samples per frame
 * come from MpegAudioTables, indexed by header bits, and the frame size is computed from bitrate
 * and sample rate.
 */
package app.core;

public final class Mp3FrameHeader {
   public String layer;
   public int channels;
   public int sampleRate;
   public int frameSize;
   public int bitrate;
   public int version;
   public int samplesPerFrame;

   public final boolean parseHeader(int header) {
      if (!MpegAudioTables.isValidHeader(header)) {
         return false;
      } else {
         // Bits 19-20 hold the version: 1 is reserved, 3 is MPEG-1, 2 is MPEG-2 and 0 is MPEG-2.5,
         // which the sample-rate division below mirrors.
         int version = header >>> 19 & 3;
         if (version == 1) {
            return false;
         } else {
            // Bits 17-18 hold the layer: 3 is Layer I, 2 Layer II and 1 Layer III, so 3 - layerIdx
            // gives a zero-based layer index; 0 is reserved.
            int layerIdx = header >>> 17 & 3;
            if (layerIdx == 0) {
               return false;
            } else {
               // Index 0 (free format) and 15 are rejected; the remaining 1..14 index the bitrate
               // tables after subtracting 1.
               int bitratei = header >>> 12 & 15;
               if (bitratei == 0 || bitratei == 15) {
                  return false;
               } else {
                  // Sample-rate index 3 is reserved.
                  int ratei = header >>> 10 & 3;
                  if (ratei == 3) {
                     return false;
                  } else {
                     this.version = version;
                     this.layer = MpegAudioTables.LAYER_NAMES[3 - layerIdx];
                     this.sampleRate = MpegAudioTables.SAMPLE_RATES[ratei];
                     // Table rates are halved for MPEG-2 and quartered for MPEG-2.5.
                     if (version == 2) {
                        this.sampleRate /= 2;
                     } else if (version == 0) {
                        this.sampleRate /= 4;
                     }

                     // The padding bit adds one slot to the frame: one byte, or four bytes for
                     // Layer I.
                     int padding = header >>> 9 & 1;
                     this.samplesPerFrame = MpegAudioTables.getSamplesPerFrame(version, layerIdx);
                     if (layerIdx == 3) {
                        if (version == 3) {
                           this.bitrate = MpegAudioTables.BITRATES_V1_L1[bitratei - 1];
                        } else {
                           this.bitrate = MpegAudioTables.BITRATES_V2_L1[bitratei - 1];
                        }

                        this.frameSize = (12 * this.bitrate / this.sampleRate + padding) * 4;
                     } else if (version == 3) {
                        if (layerIdx == 2) {
                           this.bitrate = MpegAudioTables.BITRATES_V1_L2[bitratei - 1];
                        } else {
                           this.bitrate = MpegAudioTables.BITRATES_V1_L3[bitratei - 1];
                        }

                        // For example, bitrate 128000 at 44100 Hz gives 144 * 128000 / 44100,
                        // which truncates to 417, plus padding.
                        this.frameSize = 144 * this.bitrate / this.sampleRate + padding;
                     } else {
                        this.bitrate = MpegAudioTables.BITRATES_V2[bitratei - 1];
                        // The lower-rate versions use 72 for Layer III, half of Layer II's 144,
                        // matching the smaller sample count per frame there.
                        int fsMult = layerIdx == 1 ? 72 : 144;
                        this.frameSize = fsMult * this.bitrate / this.sampleRate + padding;
                     }

                     // Channel mode 3 is single channel; stereo, joint stereo and dual channel all
                     // count as 2.
                     this.channels = (header >> 6 & 3) != 3 ? 2 : 1;
                     return true;
                  }
               }
            }
         }
      }
   }
}

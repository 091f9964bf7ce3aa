/*
 * Stores sample bytes in a singly linked chain of fixed-size AllocationNodes, each covering an
 * absolute byte range and backed by a PooledAllocator buffer. preallocate attaches a pooled buffer
 * to the write node and links its successor; the static read helpers walk the chain from a given
 * node to copy bytes across node edges; discardDownTo returns fully consumed nodes to the pool.
 * readData decodes one sample, first its encryption header if flagged, then an optional
 * supplemental-data split, into a media3 DecoderInputBuffer.
 */
package app.core;

import android.media.MediaCodec;

import androidx.media3.extractor.TrackOutput;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SampleDataQueue {
  public final Allocator allocator;
  public final int allocationLength;

  public final DataChunk scratch;

  public AllocationNode readAllocationNode;
  public AllocationNode lastReadAllocationNode;
  public AllocationNode writeAllocationNode;
  public long totalBytesWritten;

  public SampleDataQueue(Allocator allocator) {
    this.allocator = allocator;
    // The allocator must be a PooledAllocator; its buffer length fixes every node's span.
    allocationLength = ((PooledAllocator) allocator).individualAllocationLength;
    scratch = new DataChunk(32);
    // The first node covers positions 0 up to allocationLength, and the read, last-read and write
    // pointers all begin there.
    AllocationNode firstAllocationNode = new AllocationNode(0L, allocationLength);
    readAllocationNode = firstAllocationNode;
    lastReadAllocationNode = firstAllocationNode;
    writeAllocationNode = firstAllocationNode;
  }

  public static AllocationNode readToBuffer(
      AllocationNode allocationNode, long absolutePosition, ByteBuffer target, int length) {
    // Advance to the node that contains the start position.
    while (absolutePosition >= allocationNode.endPosition) {
      allocationNode = (AllocationNode) allocationNode.next;
    }
    int remaining = length;
    while (remaining > 0) {
      // Copies at most up to the node's end, then moves on: with 100-byte nodes, reading 80 bytes
      // from position 150 copies 50 from [100,200) and 30 from [200,300).
      int toCopy = Math.min(remaining, (int) (allocationNode.endPosition - absolutePosition));
      target.put(((Allocation) allocationNode.allocation).bytes,
          allocationNode.translateOffset(absolutePosition), toCopy);
      remaining -= toCopy;
      absolutePosition += toCopy;
      if (absolutePosition == allocationNode.endPosition) {
        allocationNode = (AllocationNode) allocationNode.next;
      }
    }
    // Returns the node where reading stopped so a following read can resume there without walking
    // from the start.
    return allocationNode;
  }

  public static AllocationNode readToByteArray(AllocationNode allocationNode, long absolutePosition,
      byte[] target, int length) {
    // Advance to the node that contains the start position.
    while (absolutePosition >= allocationNode.endPosition) {
      allocationNode = (AllocationNode) allocationNode.next;
    }

    int remaining = length;
    while (remaining > 0) {
      int toCopy = Math.min(remaining, (int) (allocationNode.endPosition - absolutePosition));
      // length - remaining is how far into target this chunk lands.
      System.arraycopy(((Allocation) allocationNode.allocation).bytes,
          allocationNode.translateOffset(absolutePosition), target, length - remaining, toCopy);
      remaining -= toCopy;
      absolutePosition += toCopy;
      if (absolutePosition == allocationNode.endPosition) {
        allocationNode = (AllocationNode) allocationNode.next;
      }
    }
    return allocationNode;
  }

  public static AllocationNode readEncryptionData(
      AllocationNode allocationNode, androidx.media3.decoder.DecoderInputBuffer sampleHolder, BufferExtras extrasHolder,
      DataChunk scratch) {
    long offset = extrasHolder.offset;

    // Read the signal byte.
    scratch.reset(1);
    allocationNode = readToByteArray(allocationNode, offset, scratch.data, 1);
    offset += 1;
    byte signalByte = scratch.data[0];
    // The high bit flags subsample encryption and the low seven bits give the IV size in bytes,
    // e.g. 0x88 means subsamples with an 8-byte IV.
    boolean subsampleEncryption = (signalByte & 0x80) != 0;
    int ivSize = signalByte & 0x7F;

    // Read the initialization vector.
    androidx.media3.decoder.CryptoInfo cryptoInfoHolder = sampleHolder.cryptoInfo;
    // The IV array is kept at 16 bytes and zeroed on reuse, so an IV shorter than 16 leaves zero
    // padding at the end.
    if (cryptoInfoHolder.iv == null) {
      cryptoInfoHolder.iv = new byte[16];
    } else {
      Arrays.fill(cryptoInfoHolder.iv, (byte) 0);
    }
    allocationNode = readToByteArray(allocationNode, offset, cryptoInfoHolder.iv, ivSize);
    offset += ivSize;

    // Read the subsample count, if present.
    int subsampleCount;
    if (subsampleEncryption) {
      scratch.reset(2);
      allocationNode = readToByteArray(allocationNode, offset, scratch.data, 2);
      offset += 2;
      // A two-byte unsigned count, so at most 65535 subsamples.
      subsampleCount = scratch.readUnsignedShort();
    } else {
      subsampleCount = 1;
    }

    // Write the clear and encrypted subsample sizes.
    int[] clearDataSizes = cryptoInfoHolder.numBytesOfClearData;
    // Existing arrays are reused when long enough; slots past subsampleCount keep their old
    // values.
    if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
      clearDataSizes = new int[subsampleCount];
    }
    int[] encryptedDataSizes = cryptoInfoHolder.numBytesOfEncryptedData;
    if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
      encryptedDataSizes = new int[subsampleCount];
    }
    if (subsampleEncryption) {
      // Each entry is a 2-byte clear size followed by a 4-byte encrypted size, so 3 subsamples
      // take 18 bytes.
      int subsampleDataLength = 6 * subsampleCount;
      scratch.reset(subsampleDataLength);
      allocationNode = readToByteArray(allocationNode, offset, scratch.data, subsampleDataLength);
      offset += subsampleDataLength;
      scratch.setPosition(0);
      for (int i = 0; i < subsampleCount; i++) {
        clearDataSizes[i] = scratch.readUnsignedShort();
        encryptedDataSizes[i] = scratch.readInt();
      }
    } else {
      clearDataSizes[0] = 0;
      // Without subsamples the whole remainder is encrypted: a 1000-byte sample with an 8-byte IV
      // spends 9 header bytes, leaving 991.
      encryptedDataSizes[0] = extrasHolder.size - ((int) (offset - extrasHolder.offset));
    }

    // Populate the cryptoInfo.
    TrackOutput.CryptoData cryptoData = extrasHolder.cryptoData;
    byte[] encryptionKey = cryptoData.encryptionKey;
    byte[] iv = cryptoInfoHolder.iv;
    cryptoInfoHolder.set(subsampleCount, clearDataSizes, encryptedDataSizes, encryptionKey, iv, cryptoData.cryptoMode, cryptoData.encryptedBlocks, cryptoData.clearBlocks);

    // Adjust the offset ready to read the sample data.
    int sampleSize = (int) (offset - extrasHolder.offset);
    extrasHolder.offset += sampleSize;
    extrasHolder.size -= sampleSize;

    return allocationNode;
  }

  public static AllocationNode readSampleWithMetadata(
      AllocationNode allocationNode, androidx.media3.decoder.DecoderInputBuffer sampleHolder, BufferExtras extrasHolder,
      DataChunk scratch) {
    // 1073741824 is the encrypted buffer flag.
    if (sampleHolder.isEncrypted()) {
      allocationNode = readEncryptionData(allocationNode, sampleHolder, extrasHolder, scratch);
    }

    // The layout is a 4-byte sample length, the sample itself, then supplemental data filling
    // whatever size remains.
    if (sampleHolder.hasSupplementalData()) {
      // The sample data size is stored in the first four bytes.
      scratch.reset(4);
      AllocationNode node = readToByteArray(allocationNode, extrasHolder.offset, scratch.data, 4);
      int sampleSize = scratch.readInt();
      extrasHolder.offset += 4;
      extrasHolder.size -= 4;

      sampleHolder.ensureSpaceForWrite(sampleSize);
      node = readToBuffer(node, extrasHolder.offset, sampleHolder.data, sampleSize);
      extrasHolder.offset += sampleSize;
      extrasHolder.size -= sampleSize;

      sampleHolder.resetSupplementalData(extrasHolder.size);
      return readToBuffer(node, extrasHolder.offset, sampleHolder.supplementalData,
          extrasHolder.size);
    }

    sampleHolder.ensureSpaceForWrite(extrasHolder.size);
    return readToBuffer(allocationNode, extrasHolder.offset, sampleHolder.data, extrasHolder.size);
  }

  /**
   * Discards up to but not including an absolute position of the read side.
   *
   * @param absolutePosition The absolute position up to which data should be discarded.
   */
  public void discardDownTo(long absolutePosition) {
    // -1 means there is nothing to discard.
    if (absolutePosition == -1) {
      return;
    }
    AllocationNode node;
    while (true) {
      node = readAllocationNode;
      if (absolutePosition < node.endPosition) {
        break;
      }
      Allocation allocation = (Allocation) node.allocation;
      PooledAllocator pool = (PooledAllocator) allocator;
      // The buffer goes back on the pool's available stack under its lock, and notifyAll wakes any
      // thread waiting on the pool.
      synchronized (pool) {
        pool.availableAllocations[pool.availableCount++] = allocation;
        pool.allocatedCount--;
        pool.notifyAll();
      }
      AllocationNode released = readAllocationNode;
      // Clearing allocation and next unlinks the released node so it keeps no buffer reachable.
      released.allocation = null;
      AllocationNode next = (AllocationNode) released.next;
      released.next = null;
      readAllocationNode = next;
    }
    // If the last-read node was among those released, it moves up to the new read node so reads
    // never start in a returned buffer.
    if (lastReadAllocationNode.startPosition < node.startPosition) {
      lastReadAllocationNode = node;
    }
  }

  public void readData(androidx.media3.decoder.DecoderInputBuffer sample, BufferExtras extrasHolder) {
    // Reading starts from lastReadAllocationNode, at the offset and for the size held in
    // extrasHolder.
    readSampleWithMetadata(lastReadAllocationNode, sample, extrasHolder, scratch);
  }

  public int preallocate(int requested) {
    AllocationNode node = writeAllocationNode;
    if ((Allocation) node.allocation == null) {
      PooledAllocator pool = (PooledAllocator) allocator;
      Allocation allocation;
      synchronized (pool) {
        int allocatedCount = ++pool.allocatedCount;
        int availableCount = pool.availableCount;
        // Reuses the top of the available stack and clears that slot; otherwise allocates a fresh
        // array.
        if (availableCount > 0) {
          Allocation[] available = pool.availableAllocations;
          availableCount--;
          pool.availableCount = availableCount;
          allocation = available[availableCount];
          allocation.getClass();
          pool.availableAllocations[pool.availableCount] = null;
        } else {
          allocation = new Allocation(new byte[pool.individualAllocationLength], 0);
          Allocation[] available = pool.availableAllocations;
          // The available array doubles once more buffers are out than it can hold, so
          // discardDownTo has room to push them back.
          if (allocatedCount > available.length) {
            pool.availableAllocations = Arrays.copyOf(available, available.length * 2);
          }
        }
      }
      // The successor starts where this node ends, keeping the chain's ranges contiguous.
      AllocationNode nextAllocationNode = new AllocationNode(writeAllocationNode.endPosition,
          allocationLength);
      node.allocation = allocation;
      node.next = nextAllocationNode;
    }
    // Caps the request at the space left in the write node: a node ending at 200 with 170 bytes
    // written turns a request of 64 into 30.
    return Math.min(requested, (int) (writeAllocationNode.endPosition - totalBytesWritten));
  }
}

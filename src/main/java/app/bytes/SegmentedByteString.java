/*
 * Represents one byte sequence spread across several arrays. The directories table gives, for each
 * segment i, the cumulative logical end at index i and the start position inside segments[i] at
 * index segments.length + i. Bulk methods such as toByteArrayInternal, hashCode and digest walk
 * every segment in order, while getByte, writeTo and rangeEquals pick a starting segment with
 * mp.c_2.b and map logical offsets to array indices.
 */
package app.bytes;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import java.security.MessageDigest;

public final class SegmentedByteString extends ByteString {
  /**
   * Backing arrays; only the slices the directory table describes belong to the value.
   */
  private final transient byte[][] segments;
  /**
   * Needs at least 2 × segments.length ints: cumulative ends first, then start positions. Example:
   * segments {a, b} with {3, 5, 0, 2} means a[0..3) followed by b[2..4), five bytes.
   */
  private final transient int[] directories;

  public SegmentedByteString(byte[][] segments, int[] directory) {
    super(j.o());
    Intrinsics.checkNotNullParameter(segments, "segments");
    Intrinsics.checkNotNullParameter(directory, "directory");
    this.segments = segments;
    this.directories = directory;
  }

  /**
   * Flattens every segment into one contiguous ByteString; toAsciiLowercase, utf8, base64 and
   * toString each build this full copy first.
   */
  private final ByteString toByteStringInternal() {
    return new ByteString(toByteArrayInternal());
  }

  @Override
  public ByteString toAsciiLowercase() {
    return toByteStringInternal().toAsciiLowercase();
  }

  @Override
  public void writeTo(Buffer buffer, int offset, int byteCount) {
      Intrinsics.checkNotNullParameter(buffer, "buffer");
      int offset2 = offset;
      int end = offset + byteCount;
      int segment = mp.c_2.b(this, offset2);
      while (offset2 < end) {
        // segmentEnd holds the byte count taken from this segment and segmentStart its first array
        // index. With the example table, offset 2 and byteCount 3 starting in segment 0 give
        // a[2..3), then b[2..4).
        int segmentOffset = segment == 0 ? 0 : getDirectories()[segment - 1];
        int segmentSize = getDirectories()[segment] - segmentOffset;
        int segmentPos = getDirectories()[getSegments().length + segment];
        int segmentEnd;
        segmentEnd = Math.min(end, segmentOffset + segmentSize) - offset2;
        int segmentStart = segmentPos + (offset2 - segmentOffset);
        byte[] segmentByte = getSegments()[segment];
        Segment sourceSegment = new Segment(segmentByte, segmentStart, segmentStart + segmentEnd, true, false);
        Segment head = buffer.d;
        // An empty buffer takes the Segment as buffer.d with g and f pointing to itself; otherwise
        // it is passed to c on head.g.
        if (head == null) {
          sourceSegment.g = sourceSegment;
          sourceSegment.f = sourceSegment;
          buffer.d = sourceSegment;
        } else {
          Intrinsics.checkNotNull(head);
          Segment tail = head.g;
          Intrinsics.checkNotNull(tail);
          tail.c(sourceSegment);
        }
        segment = segment + 1;
        offset2 = offset2 + segmentEnd;
      }
      // Size grows once, by the full byteCount, after every segment is linked.
      buffer.g0(buffer.size() + (long) byteCount);
    }

    public final int[] getDirectories() {
      return this.directories;
    }

    public final byte[][] getSegments() {
      return this.segments;
  }

  public byte[] toByteArrayInternal() {
        // Each segment contributes its cumulative end minus the previous one, read from its start
        // position; the example copies a[0..3) then b[2..4) into result[0..5).
        byte[] result = new byte[E()];
        int segmentCount = getSegments().length;
        int segmentIndex = 0;
        int segmentStart = 0;
        int resultPos = 0;
        while (segmentIndex < segmentCount) {
          int segmentPos = getDirectories()[segmentCount + segmentIndex];
          int segmentEnd = getDirectories()[segmentIndex];
          byte[] segmentData = getSegments()[segmentIndex];
          int length = segmentEnd - segmentStart;
          ArraysKt.copyInto(segmentData, result, resultPos, segmentPos, segmentPos + length);
          resultPos += length;
          segmentIndex++;
          segmentStart = segmentEnd;
        }
        return result;
  }

  @Override
  public String utf8() {
    return toByteStringInternal().utf8();
  }

  @Override
  public boolean equals(Object other) {
    // Also equal to a ByteString of another kind when E() matches and rangeEquals agrees over that
    // whole range.
    return other == this || other instanceof ByteString &&
            ((ByteString)other).E() == E() &&
            this.rangeEquals(0, (ByteString)other, 0, E());
  }

  @Override
  public int hashCode() {
    // A nonzero p() is returned directly; otherwise the hash, 31 * result + byte over every
    // logical byte starting from 1, is passed to A().
    int result = p();
    if (result != 0) {
      return result;
    }
    int max = getSegments().length;
    int offset = 0;
    int pos = 0;
    for(result = 1; offset < max; ++offset) {
      int segmentOffset = getDirectories()[max + offset];
      int segmentSize = getDirectories()[offset];
      byte[] segmentData = getSegments()[offset];
      int segmentPos = segmentOffset;
      // One past this segment's last byte: its length, cumulative end minus pos, added to its
      // start position.
      int segmentEnd = segmentSize - pos + segmentOffset;

      while(segmentPos < segmentEnd) {
        result = 31 * result + segmentData[segmentPos++];
      }

      pos = segmentSize;
    }

    A(result);
    return result;
  }

  @Override
  public ByteString digest(String algorithm) {
    try {
      Intrinsics.checkNotNullParameter(algorithm, "algorithm");
      // An unknown algorithm throws NoSuchAlgorithmException, which the catch rethrows unchanged
      // though undeclared.
      MessageDigest digest = MessageDigest.getInstance(algorithm);
      int segmentCount = getSegments().length;
      int i = 0;

      for(int pos = 0; i < segmentCount; ++i) {
        int segmentPos = getDirectories()[segmentCount + i];
        int segmentEnd = getDirectories()[i];
        digest.update(getSegments()[i], segmentPos, segmentEnd - pos);

        pos = segmentEnd;
      }

      byte[] digestBytes = digest.digest();
      Intrinsics.checkNotNullExpressionValue(digestBytes, "digestBytes");
      return new ByteString(digestBytes);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public int size() {
    // The last cumulative end in the table is the total byte count.
    return getDirectories()[getSegments().length - 1];
  }

  @Override
  public String base64() {
    return toByteStringInternal().base64();
  }

  @Override
  public byte[] toByteArray() {
    return toByteArrayInternal();
  }

  @Override
  public String toString() {
    return toByteStringInternal().toString();
  }

  @Override
  public byte getByte(int pos) {
      Util.b(getDirectories()[getSegments().length - 1], pos, 1L);
      int segment = mp.c_2.b(this, pos);
      // Index is pos minus the segment's logical start plus its start position; pos 4 in the
      // example lands in b at 4 - 3 + 2 = 3.
      int segmentOffset = segment == 0 ? 0 : getDirectories()[segment - 1];
      int segmentPos = getDirectories()[getSegments().length + segment];
      return getSegments()[segment][pos - segmentOffset + segmentPos];
  }

  @Override
  public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
      Intrinsics.checkNotNullParameter(other, "other");
      // Only this side's range is checked; other's bounds are left to other.rangeEquals, called
      // once per chunk.
      if (offset >= 0 && offset <= this.E() - byteCount) {
        int end = offset + byteCount;
        int current = mp.c_2.b(this, offset);

        for(; offset < end; ++current) {
          int segmentOffset;
          if (current == 0) {
            segmentOffset = 0;
          } else {
            segmentOffset = getDirectories()[current - 1];
          }

          int segmentSize = getDirectories()[current] - segmentOffset;
          int segmentPos = getDirectories()[getSegments().length + current];
          // byteCount is reused as the chunk length, so both offsets advance by it.
          byteCount = Math.min(end, segmentOffset + segmentSize) - offset;
          if (!other.rangeEquals(otherOffset, getSegments()[current], segmentPos + (offset - segmentOffset), byteCount)) {
            return false;
          }

          otherOffset += byteCount;
          offset += byteCount;
        }

        return true;
      } else {
        return false;
      }
    }

  @Override
  public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
      Intrinsics.checkNotNullParameter(other, "other");
      // Both ranges must fit their bounds, otherwise false is returned without reading a byte.
      if (offset >= 0 && offset <= this.E() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
        int end = offset + byteCount;
        int current = mp.c_2.b(this, offset);

        for(; offset < end; ++current) {
          int segmentOffset;
          if (current == 0) {
            segmentOffset = 0;
          } else {
            segmentOffset = getDirectories()[current - 1];
          }

          int segmentSize = getDirectories()[current] - segmentOffset;
          int segmentPos = getDirectories()[getSegments().length + current];
          byteCount = Math.min(end, segmentOffset + segmentSize) - offset;
          if (!Util.a(getSegments()[current], segmentPos + (offset - segmentOffset), other, otherOffset, byteCount)) {
            return false;
          }

          otherOffset += byteCount;
          offset += byteCount;
        }

        return true;
      } else {
        return false;
      }
    }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}

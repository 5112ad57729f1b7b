/*
 * Loads the public suffix rules, two sorted lists of '\n'-separated entries packed in a gzip
 * resource, and searches them as raw bytes without building a string per entry. readTheList fills
 * both byte arrays, publishes them under the instance lock and then releases readCompleteLatch.
 * binarySearch looks up a host's labels, joined with '.', in either list.
 */
package c.h0.j;

import c.h0.Util;

import d.GzipSource;
import d.Okio;
import d.RealBufferedSource;
import d.Timeout;

import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Fields are public and mutable; INSTANCE is the shared copy, made at class load and holding no
 * lists until readTheList runs on it.
 */
public final class PublicSuffixDatabase {
  /**
   * A single-byte '*' label.
   */
  public static final byte[] WILDCARD_LABEL = {'*'};

  public static final String[] EMPTY_RULE = new String[0];

  public static final String[] PREVAILING_RULE = {"*"};

  public static final PublicSuffixDatabase INSTANCE = new PublicSuffixDatabase();

  public final AtomicBoolean listRead = new AtomicBoolean(false);

  /** Released once the lists have been read. */
  public final CountDownLatch readCompleteLatch = new CountDownLatch(1);

  // The two lists read from publicsuffixes.gz, held as sorted '\n'-separated entries.
  public byte[] publicSuffixListBytes;
  public byte[] publicSuffixExceptionListBytes;

  /** Reads both lists from the bundled publicsuffixes.gz resource. */
  public final void readTheList() {
    // The locals collect the bytes first, so the fields are assigned only after both reads have
    // succeeded.
    byte[] publicSuffixListBytes;
    byte[] publicSuffixExceptionListBytes;

    // A missing resource returns here, leaving both lists null and the latch never counted down.
    final InputStream inputStream = PublicSuffixDatabase.class.getResourceAsStream("publicsuffixes.gz");
    if (inputStream == null) {
      return;
    }

    // All reads below go through this buffered source, which supplies readInt and readFully over
    // the decompressed stream.
    RealBufferedSource bufferedSource =
        new RealBufferedSource(new GzipSource(Okio.source(inputStream, new Timeout())));
    try {
      // Each list is a length read with readInt followed by exactly that many bytes. The main list
      // comes first, then the exception list, so the reads must keep this order.
      int totalBytes = bufferedSource.readInt();
      // A negative length makes this allocation throw NegativeArraySizeException before anything
      // is stored.
      publicSuffixListBytes = new byte[totalBytes];
      bufferedSource.readFully(publicSuffixListBytes);

      int totalExceptionBytes = bufferedSource.readInt();
      publicSuffixExceptionListBytes = new byte[totalExceptionBytes];
      bufferedSource.readFully(publicSuffixExceptionListBytes);
    } finally {
      // Runs even when a read throws. The exception then propagates before the fields are set or
      // the latch released.
      Util.closeQuietly(bufferedSource);
    }

    // Both fields are set under one lock, so a reader synchronized on this sees either neither
    // list or both.
    synchronized (this) {
      this.publicSuffixListBytes = publicSuffixListBytes;
      this.publicSuffixExceptionListBytes = publicSuffixExceptionListBytes;
    }

    // Counted down only after both fields are set, so a thread that waited on readCompleteLatch
    // can read them.
    readCompleteLatch.countDown();
  }

  /**
   * Binary-searches {@code bytesToSearch}, a sorted list of '\n'-separated entries, for the entry
   * equal to {@code labels} from {@code labelIndex} on, joined with '.'. Returns null if absent.
   */
  public static String binarySearch(byte[] bytesToSearch, byte[][] labels, int labelIndex) {
    int low = 0;
    int high = bytesToSearch.length;
    while (low < high) {
      // Example: list "com\nnet\norg\n" is 12 bytes; mid is 6, the 't' of "net", the walk stops at
      // the '\n' at 3, and mid becomes 4, the start of "net".
      int mid = (low + high) / 2;
      // Step back to the start of the entry that contains mid.
      while (mid > -1 && bytesToSearch[mid] != '\n') {
        mid--;
      }
      // mid now points just past the '\n', or at 0 when the walk ran off the front (mid == -1).
      mid++;

      // Find the '\n' that ends this entry.
      int end = 1;
      // end starts at 1 because an entry is never empty. Every entry, including the last, must end
      // with '\n'.
      while (bytesToSearch[mid + end] != '\n') {
        end++;
      }
      // For "net" at 4 this gives entryEnd 7, the index of its '\n', and entryLength 3.
      int entryEnd = mid + end;
      int entryLength = entryEnd - mid;

      // Compare unsigned bytes; the labels are joined by an implicit '.'.
      int currentLabel = labelIndex;
      // labelByte walks the current label and entryByte walks the entry; expectDot makes the next
      // step compare '.' instead of a label byte.
      int labelByte = 0;
      int entryByte = 0;
      boolean expectDot = false;
      int compareResult;
      while (true) {
        int byte0;
        if (expectDot) {
          byte0 = '.';
          expectDot = false;
        } else {
          // & 0xff gives 0-255, so bytes above 0x7f sort after ASCII, as the entry bytes do.
          byte0 = labels[currentLabel][labelByte] & 0xff;
        }
        // Negative means the labels sort before this entry, positive means after.
        compareResult = byte0 - (bytesToSearch[mid + entryByte] & 0xff);
        if (compareResult != 0) {
          break;
        }
        entryByte++;
        labelByte++;
        // The entry is used up; the leftover lengths below decide which side the labels fall on.
        if (entryByte == entryLength) {
          break;
        }
        // The current label is finished: stop after the last label, or move on with an implied '.'
        // compared next.
        if (labels[currentLabel].length == labelByte) {
          if (currentLabel == labels.length - 1) {
            break;
          }
          currentLabel++;
          expectDot = true;
          // -1 because labelByte++ runs after the implied '.' is compared, so the next label
          // starts at byte 0.
          labelByte = -1;
        }
      }

      // The search goes on below this entry when the labels sort first, and past entryEnd when
      // they sort after.
      if (compareResult < 0) {
        high = mid - 1;
      } else if (compareResult > 0) {
        low = entryEnd + 1;
      } else {
        // The common prefix matches; compare what is left on both sides.
        int entryBytesLeft = entryLength - entryByte;
        int labelBytesLeft = labels[currentLabel].length - labelByte;
        for (int i = currentLabel + 1; i < labels.length; i++) {
          labelBytesLeft += labels[i].length;
        }
        if (labelBytesLeft < entryBytesLeft) {
          high = mid - 1;
        } else if (labelBytesLeft > entryBytesLeft) {
          low = entryEnd + 1;
        } else {
          // The entry is decoded as UTF-8 from its own bytes, without its trailing '\n'.
          return new String(bytesToSearch, mid, entryLength, Util.UTF_8);
        }
      }
    }
    // Reached when low meets high with no equal entry; an empty array returns null at once.
    return null;
  }
}

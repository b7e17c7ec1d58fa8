/*
 * Reads text lines and matches leading bytes against a set of options in a segmented byte buffer,
 * and also holds a table of hex digit bytes. selectPrefix walks two structures in step: the
 * buffer's segments, starting at head and linked in a ring, and the int trie in options.t. It
 * tracks the longest option matched so far. Neither method changes the options, and selectPrefix
 * never calls skip on the buffer.
 */
package buffer;

import ub.g_2;

import vc.d;
import vc.p_2;
import vc.u_2;

public final class BufferUtils {
    /**
     * Index n holds the byte of the lowercase hex digit for value n; for example, index 11 holds
     * 'b'.
     */
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(bc.a_2.b);
        g_2.e("this as java.lang.String).getBytes(charset)", bytes);
        HEX_DIGITS = bytes;
    }

    public static final String readUtf8Line(d buffer, long newline) {
        long skipCount;
        g_2.f("<this>", buffer);
        String line;
        // A newline at index 0 has nothing before it. Otherwise, when F(newline - 1) returns 13
        // (carriage return), the line is read one shorter, so the CR LF pair is dropped as a unit.
        if (newline <= 0 || buffer.F(newline - 1) != 13) {
            line = buffer.T(newline);
            skipCount = 1;
        } else {
            line = buffer.T(newline - 1);
            skipCount = 2;
        }
        // Only the terminator is skipped here. For example, with newline 3 and 13 before it, T
        // gets 2 and 2 bytes are skipped.
        buffer.skip(skipCount);
        return line;
    }

    /**
     * Returns the index of the option matched, -1 when none matches, or -2 when selectTruncated is
     * set and the data ends before the trie can decide.
     */
    public static final int selectPrefix(d buffer, p_2 options, boolean selectTruncated) {
        g_2.f("<this>", buffer);
        g_2.f("options", options);
        u_2 head = buffer.s;
        // An empty buffer matches nothing, or reports truncation when asked.
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }
        int pos = head.b;
        int limit = head.c;
        byte[] data = head.a;
        u_2 segment = head;
        int prefixIndex = -1;
        int triePos = 0;
        outer:
        while (true) {
            // Each node starts with two entries. The first is a count whose sign picks scan or
            // select. The second is the option index that ends at this node, or -1.
            int prefixPos = triePos + 1;
            int[] trie = options.t;
            int scanOrSelect = trie[triePos];
            int childPos = prefixPos + 1;
            int possiblePrefixIndex = trie[prefixPos];
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // Data ran out exactly at a node boundary. Any prefix recorded just above still
            // counts.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // Scan node: the next bytes must match a fixed run of trie entries.
                int scanEnd = scanOrSelect * -1 + childPos;
                while (true) {
                    nextPos = pos + 1;
                    int byteValue = data[pos] & 0xff;
                    int nextChildPos = childPos + 1;
                    if (byteValue != trie[childPos]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextChildPos == scanEnd;
                    // At the end of a segment, reading moves to the next segment in the ring.
                    // Coming back to head means the data is used up, and a scan that is not yet
                    // complete exits as truncated.
                    if (nextPos == limit) {
                        g_2.c(segment);
                        segment = segment.f;
                        g_2.c(segment);
                        nextPos = segment.b;
                        limit = segment.c;
                        data = segment.a;
                        if (segment == head) {
                            if (!scanComplete) {
                                break outer;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextChildPos];
                        break;
                    }
                    pos = nextPos;
                    childPos = nextChildPos;
                }
            } else {
                // Select node: pick the child whose byte matches the current one.
                nextPos = pos + 1;
                int byteValue = data[pos] & 0xff;
                // A select node lists scanOrSelect bytes and then the same number of next steps.
                // For example, with {2, -1, 'a', 'b', 0, 1} and the input 'b', the match at
                // childPos 3 gives trie[5] = 1.
                int selectEnd = childPos + scanOrSelect;
                while (true) {
                    if (childPos == selectEnd) {
                        return prefixIndex;
                    }
                    if (byteValue == trie[childPos]) {
                        nextStep = trie[childPos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.f;
                            g_2.c(segment);
                            nextPos = segment.b;
                            limit = segment.c;
                            data = segment.a;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    childPos++;
                }
            }
            // A nonnegative step is a final option index. A negative step is minus the position of
            // the next node.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // The loop ends here when the data ran out mid-scan or at a node boundary, so the caller
        // can ask for more bytes.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}

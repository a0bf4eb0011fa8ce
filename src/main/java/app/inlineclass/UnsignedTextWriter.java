/*
 * Writes byte, short, int and long values as unsigned decimal text through the TextWriter print
 * methods. When hexOutput is true, the same decimal digits go through printQuoted instead of
 * print, so the flag changes only the quoting and not the base.
 */
package app.inlineclass;

import json.JsonState;

public final class UnsignedTextWriter extends TextWriter {
    public final boolean hexOutput;

    public UnsignedTextWriter(JsonState json, boolean hexOutput) {
        super(json);
        this.hexOutput = hexOutput;
    }

    @Override
    public final void writeByte(byte b) {
        if (hexOutput) {
            // Masking with 0xFF widens the byte without sign extension, so byte -1 is written as
            // 255 and not as -1.
            printQuoted(String.valueOf(b & 0xFF));
        } else {
            print(String.valueOf(b & 0xFF));
        }
    }

    @Override
    public final void writeInt(int i) {
        // toUnsignedString reads the bit pattern as unsigned, so int -1 becomes 4294967295.
        String unsigned = Integer.toUnsignedString(i);
        if (hexOutput) {
            printQuoted(unsigned);
        } else {
            print(unsigned);
        }
    }

    @Override
    public final void writeLong(long l) {
        String unsigned = Long.toUnsignedString(l);
        if (hexOutput) {
            printQuoted(unsigned);
        } else {
            print(unsigned);
        }
    }

    @Override
    public final void writeShort(short s) {
        if (hexOutput) {
            printQuoted(String.valueOf(s & 0xFFFF));
        } else {
            print(String.valueOf(s & 0xFFFF));
        }
    }
}

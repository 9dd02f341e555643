// Stand-in for the ad SDK's wire-format output; hands on to protobuf-javanano.
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class ss {
    private interface Write {
        void run() throws IOException;
    }

    private final CodedOutputByteBufferNano o;

    public ss(CodedOutputByteBufferNano o) {
        this.o = o;
    }

    private static void w(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            // CodedOutputByteBufferNano declares IOException on its writers; this stub rethrows it
            // unchecked, so callers of the a methods see no checked exception.
            throw new UncheckedIOException(e);
        }
    }

    public void a(int field, int value) { w(() -> o.writeInt32(field, value)); }
    public void a(int field, long value) { w(() -> o.writeInt64(field, value)); }
    public void a(int field, boolean value) { w(() -> o.writeBool(field, value)); }
    public void a(int field, float value) { w(() -> o.writeFloat(field, value)); }
    public void a(int field, String value) { w(() -> o.writeString(field, value)); }

    public void a(int field, su<?> message) {
        w(() -> {
            o.writeTag(field, 2);
            o.writeRawVarint32(message.b());
        });
        message.a(this);
    }

    public static int b(int field, int value) { return CodedOutputByteBufferNano.computeInt32Size(field, value); }
    public static int b(int field, long value) { return CodedOutputByteBufferNano.computeInt64Size(field, value); }
    public static int b(int field, boolean value) { return CodedOutputByteBufferNano.computeBoolSize(field, value); }
    public static int b(int field, float value) { return CodedOutputByteBufferNano.computeFloatSize(field, value); }
    public static int b(int field, String value) { return CodedOutputByteBufferNano.computeStringSize(field, value); }
    public static int b(int value) { return CodedOutputByteBufferNano.computeInt32SizeNoTag(value); }
    public static int b(String value) { return CodedOutputByteBufferNano.computeStringSizeNoTag(value); }

    public static int c(int field, su<?> message) {
        int size = message.b();
        return CodedOutputByteBufferNano.computeTagSize(field) + CodedOutputByteBufferNano.computeRawVarint32Size(size) + size;
    }
}

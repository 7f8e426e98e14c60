/*
 * Reads one JSON element from a Gson JsonReader, mapping I/O and parse exceptions to Gson's own
 * exception types, and also provides a Writer that forwards all output to any Appendable.
 * parseJsonElement peeks first, so end of input before any token returns JsonNull, while end of
 * input after parsing began is a syntax error. AppendableWriter wraps char-array writes in a
 * reused CharSequence, so no String is built unless the destination asks for one.
 */
package com.ixvonix.lib;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

public final class JsonElementReader {

    /**
     * flush and close do nothing, so flushing or closing the wrapped destination stays with the
     * caller.
     */
    public static final class AppendableWriter extends Writer {
        public final ReusableCharSequence charBuffer = new ReusableCharSequence();
        public final Appendable appendable;

        // Exposes a char array as a CharSequence without copying it for every write.
        public static final class ReusableCharSequence implements CharSequence {
            public String cachedString;
            public char[] chars;

            @Override
            public int length() {
                // Length is that of the whole array, not of the written slice; write passes the
                // slice bounds to append separately.
                return this.chars.length;
            }

            @Override
            public char charAt(int i10) {
                return this.chars[i10];
            }

            @Override
            public CharSequence subSequence(int i10, int i11) {
                return new String(this.chars, i10, i11 - i10);
            }

            @Override
            public String toString() {
                // Built from the whole array on first use and reused until write swaps in a new
                // array and clears it.
                if (this.cachedString == null) {
                    this.cachedString = new String(this.chars);
                }
                return this.cachedString;
            }
        }

        public AppendableWriter(Appendable appendable) {
            this.appendable = appendable;
        }

        @Override
        public void write(char[] cArr, int i10, int i11) throws IOException {
            // The array is held, not copied, so the sequence is only valid during this append;
            // clearing the cached string stops toString from returning the text of an earlier
            // array.
            this.charBuffer.chars = cArr;
            this.charBuffer.cachedString = null;
            // Writer takes offset and count while Appendable takes start and end, hence i10 + i11:
            // offset 2 and count 3 append chars 2 through 4.
            this.appendable.append(this.charBuffer, i10, i10 + i11);
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }

        @Override
        public Writer append(CharSequence charSequence, int i10, int i11) throws IOException {
            this.appendable.append(charSequence, i10, i11);
            return this;
        }

        @Override
        public Writer append(CharSequence charSequence) throws IOException {
            this.appendable.append(charSequence);
            return this;
        }

        @Override
        public void write(int i10) throws IOException {
            this.appendable.append((char) i10);
        }

        @Override
        public void write(String str, int i10, int i11) throws IOException {
            Objects.requireNonNull(str);
            this.appendable.append(str, i10, i10 + i11);
        }
    }

    public static JsonElement parseJsonElement(JsonReader jsonReader) throws JsonParseException {
        // Stays true until a first token was seen, so an empty document can be told apart from a truncated one.
        boolean isEmpty = true;
        try {
            jsonReader.peek();
            isEmpty = false;
            return (JsonElement) TypeAdapters.JSON_ELEMENT.read(jsonReader);
        } catch (EOFException e) {
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            return JsonNull.INSTANCE;
        } catch (MalformedJsonException e) {
            // Malformed input and unparsable numbers both become JsonSyntaxException, while other
            // I/O failures become JsonIOException.
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
